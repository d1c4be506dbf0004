/*
 * Static helpers that push values into Android views: text, text size, colour, typeface,
 * background, photo and visibility. Each takes the view first and reads anything else it needs,
 * such as resources, settings, locale or theme, from that view's context or from app helpers. None
 * of them keeps any state between calls.
 */
package ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.avatar.AppHelpers;
import app.birthdays.model.PersonRecord;
import app.prefs.AppSettings;
import app.resources2.LocaleHelper;
import app.resources2.ThemeHelper;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.HtmlColorizer;

import palette.ColorPalette;

import ru.ixmevia.birthdays.R;

public abstract class ViewBindings {
    public static int getEditTextValue(@NonNull EditText editText) {
        // Parsing, including of empty text, is left entirely to AppUtils.parseInt.
        return AppUtils.parseInt(editText.getText().toString());
    }

    public static void setPaletteBackground(@NonNull View view, int index) {
        int[] colors = ColorPalette.BACKGROUNDS;
        // Any index at or past the end of the palette falls back to its first entry. For example,
        // with 5 colours, index 7 uses colors[0].
        int colorRes = index < colors.length ? colors[index] : colors[0];
        view.setBackgroundResource(colorRes);
    }

    public static void setPhoto(@NonNull ImageView imageView, @Nullable byte[] bytes) {
        Context context = imageView.getContext();
        // With no bytes, the no_photo drawable is shown and decoding is skipped.
        if (bytes == null) {
            imageView.setImageResource(R.drawable.no_photo);
            return;
        }

        AppSettings settings = AppSettings.getInstance();
        // The style comes from the enum ordinal stored in AppSettings. The decoded bitmap is then
        // styled to the photo size that AppHelpers gives for this context.
        BitmapUtil.IconStyle iconStyle = BitmapUtil.IconStyle.values()[settings.getIconStyleIndex()];
        int size = AppHelpers.getPhotoSize(context);
        Bitmap bitmap = BitmapUtil.decodeBitmap(bytes);
        bitmap = BitmapUtil.applyIconStyle(bitmap, size, iconStyle);
        imageView.setImageBitmap(bitmap);
    }

    public static void setIntText(@NonNull EditText editText, int value) {
        // Negative values show as 0, so -3 displays "0". The cursor is then moved to the end of
        // the new text.
        editText.setText(String.valueOf(Math.max(value, 0)));
        int length = editText.getText().length();
        editText.setSelection(length);
    }

    public static void setAnimatedText(@NonNull TextSwitcher textSwitcher, @NonNull String text) {
        // The fade animations are attached before setText so that this text change is animated.
        Context context = textSwitcher.getContext();
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        textSwitcher.setInAnimation(fadeIn);
        textSwitcher.setOutAnimation(fadeOut);
        textSwitcher.setText(text);
    }

    public static void setNotifyText(@NonNull TextView textView, int days) {
        Context context = textView.getContext();
        String todayText = context.getResources().getString(R.string.txtSelectColorNotifyToday0);
        String defaultText = context.getResources().getString(R.string.txtSelectColorNotifyToday1);

        // Only 0 selects the plain today string. Any other value, negative included, shows the
        // second string colourised character by character for the current theme mode. The number
        // of days itself never appears in the text.
        if (days == 0) {
            textView.setText(todayText);
        } else {
            textView.setText(AppUtils.toSpanned(HtmlColorizer.colorizeText(context, defaultText, HtmlColorizer.TextSplitMode.CHAR, ThemeHelper.getThemeMode(context))));
        }
    }

    public static void setTextSizeSp(@NonNull TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static void setTextColorValue(@NonNull TextView textView, int value) {
        textView.setTextColor(value);
    }

    public static void setTypefaceFromFile(@NonNull TextView textView, @NonNull String path) {
        Typeface typeface = textView.getTypeface();
        // If createFromFile throws a RuntimeException, the view's current typeface stays in place.
        // setTypeface is called in both cases.
        try {
            typeface = Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            // keep the current typeface
        }
        textView.setTypeface(typeface);
    }

    public static void setVisibleIfEnabled(@NonNull ViewGroup group, @Nullable String type) {
        boolean isBirthdayType = PersonRecord.isBirthdayType(group.getContext(), type);
        // Visible only when the locale check and the birthday-type check both pass. GONE also
        // removes the group's space from the layout.
        int visibility = LocaleHelper.isRussian() && isBirthdayType ? View.VISIBLE : View.GONE;
        group.setVisibility(visibility);
    }
}
