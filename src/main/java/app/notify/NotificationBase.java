/*
 * Configures the given activity's support action bar entirely inside the constructor, so building
 * an instance is the whole effect and nothing is kept afterwards. The steps run in a fixed order:
 * pick and optionally style the title, set the subtitle, then Up, logo and background.
 */
package app.notify;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets up a screen's action bar: title (text, else resource, else the label), Up button, logo,
 * background colour and the title's typeface.
 */
public class NotificationBase {

    public NotificationBase(AppCompatActivity activity, int titleRes, boolean showIcon, boolean homeAsUp,
                            int iconRes, Drawable icon, int color, String title, Typeface textStyle,
                            int subtitleRes) {
        ActionBar bar = activity.getSupportActionBar();
        // Without a support action bar nothing is changed, not even the colour.
        if (bar == null) return;

        // Precedence: an explicit title string wins, then titleRes when non-zero, else the bar's
        // current title; e.g. title null and titleRes 0 just restyle the existing label.
        CharSequence text = title != null ? title
                : titleRes != 0 ? activity.getString(titleRes) : bar.getTitle();
        // TypefaceSpan with a Typeface argument needs API 28 (P); on older devices the title is
        // set unstyled.
        if (text != null && textStyle != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableString styled = new SpannableString(text);
            styled.setSpan(new TypefaceSpan(textStyle), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = styled;
        }
        bar.setTitle(text);
        if (subtitleRes != 0) {
            bar.setSubtitle(subtitleRes);
        }
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
        // The logo is shown only when asked for and a source exists; a Drawable takes precedence
        // over iconRes.
        if (showIcon && (icon != null || iconRes != 0)) {
            if (icon != null) {
                bar.setLogo(icon);
            } else {
                bar.setLogo(iconRes);
            }
            bar.setDisplayShowHomeEnabled(true);
            bar.setDisplayUseLogoEnabled(true);
        }
        // The background is always replaced, so color 0 gives a fully transparent bar.
        bar.setBackgroundDrawable(new ColorDrawable(color));
    }
}
