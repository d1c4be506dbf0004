/*
 * Wraps text in the HTML tag chosen by a SpanStyle. The two color styles use the style's value as
 * the attribute name and format the color with ColorUtils.toHex.
 */
package app.util2;

import android.os.Build;

import androidx.annotation.ColorInt;

/**
 * Класс для работы с HTML.
 */
public abstract class HtmlFormatter {

    public enum SpanStyle {

        /**
         * Only BACKGROUND and COLOR have their value read; the empty values of FONT_BOLD and
         * FONT_UNDER_ITALIC are never used.
         */
        BACKGROUND("background"), COLOR("color"), FONT_BOLD(""), FONT_UNDER_ITALIC("");

        private final String value;

        SpanStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * Функция задает стиль для HTML текста
     *
     * @param text  Значение
     * @param color Цвет RGB
     * @param style Стиль
     * @return Веренет html текст в заданном стиле
     */
    public static String applyStyle(String text, @ColorInt int color, SpanStyle style) {
        String ret = text;

        switch (style) {
            case FONT_UNDER_ITALIC: {
                ret = String.format("<u>%s</u>", text);
                break;
            }
            case COLOR: {
                ret = String.format("<font %s='%s'>%s</font>", style.getValue(), ColorUtils.toHex(color), text);
                break;
            }
            case BACKGROUND: {
                // On API 24 and above the background becomes a CSS span. Below that the text is
                // only underlined, giving the same output as FONT_UNDER_ITALIC.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    ret = String.format("<span style='%s:%s;'>%s</span>", style.getValue(), ColorUtils.toHex(color), text);
                else
                    ret = String.format("<u>%s</u>", text);
                break;
            }
            case FONT_BOLD: {
                ret = String.format("<strong>%s</strong>", text);
                break;
            }
        }
        return ret;
    }

    public static String applyStyleDefault(String text, SpanStyle style) {
        // Passes color 0. FONT_BOLD and FONT_UNDER_ITALIC ignore it, while COLOR and BACKGROUND
        // format 0 through ColorUtils.toHex.
        return applyStyle(text, 0, style);
    }

}
