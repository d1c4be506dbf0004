/*
 * Builds and shows a single-choice AlertDialog from two parallel resource arrays. show returns at
 * once; the choice arrives later through the callback, and cancelling never calls it.
 */
package app.picker;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

import java.util.function.IntConsumer;

import ru.ixmevia.birthdays.R;

/**
 * Colour picker of the settings screens: a list of the palette colours (R.array.picker_colors), each
 * shown as a swatch and its name. The picked colour goes to onPicked; the current one is checked.
 */
public final class PickerDialog {
    private PickerDialog() {
    }

    public static void show(Activity activity, int initialColor, IntConsumer onPicked) {
        final int[] colors = activity.getResources().getIntArray(R.array.picker_colors);
        // names is indexed by each colour's position, so it must be at least as long as colors.
        String[] names = activity.getResources().getStringArray(R.array.picker_color_names);
        CharSequence[] items = new CharSequence[colors.length];
        // -1 leaves no row checked when initialColor is not in the palette; with duplicate colours
        // the last match is checked.
        int checked = -1;
        for (int i = 0; i < colors.length; i++) {
            SpannableString item = new SpannableString("\u25A0  " + names[i]);
            // Only the first character (span 0 to 1) takes the colour, so it serves as the swatch
            // while the name keeps the normal text colour.
            item.setSpan(new ForegroundColorSpan(colors[i]), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items[i] = item;
            if (colors[i] == initialColor) checked = i;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pickerColorTitle)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // Dismissing first closes the dialog on a single tap; the callback then gets
                    // the colour value, not the row index.
                    dialog.dismiss();
                    onPicked.accept(colors[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
