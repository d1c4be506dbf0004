/*
 * Builds the text one character at a time. Whitespace is copied as it is, and every other
 * character goes through HtmlFormatter.applyStyle with the next palette colour. colorizeText
 * ignores its split mode and delegates to colorizeChars.
 */
package app.util2;

import android.content.Context;

/**
 * Festive text for "today": each character in its own colour, cycling through a palette that
 * reads on a dark (NIGHT) or light (LIGHT) background.
 */
public abstract class HtmlColorizer {
    public enum ThemeMode {NIGHT, LIGHT}

    public enum TextSplitMode {CHAR}

    private static final int[] NIGHT_COLORS = {0xFFFF8A80, 0xFFFFD180, 0xFFFFFF8D, 0xFFB9F6CA, 0xFF80D8FF, 0xFFEA80FC};
    private static final int[] LIGHT_COLORS = {0xFFD50000, 0xFFE65100, 0xFF9E7B00, 0xFF1B5E20, 0xFF0D47A1, 0xFF6A1B9A};

    public static String colorizeChars(Context context, String text, ThemeMode themeMode) {
        if (text == null) return "";
        // Any theme other than NIGHT, including null, picks the light palette.
        int[] colors = themeMode == ThemeMode.NIGHT ? NIGHT_COLORS : LIGHT_COLORS;
        StringBuilder builder = new StringBuilder();
        // The index only advances on non-whitespace characters, so spaces don't shift the
        // sequence. In "ab c", a, b and c take colours 0, 1 and 2.
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isWhitespace(ch)) {
                builder.append(ch);
            } else {
                builder.append(HtmlFormatter.applyStyle(String.valueOf(ch), colors[index++ % colors.length], HtmlFormatter.SpanStyle.COLOR));
            }
        }
        return builder.toString();
    }

    public static String colorizeText(Context context, String text, TextSplitMode splitMode, ThemeMode themeMode) {
        return colorizeChars(context, text, themeMode);
    }
}
