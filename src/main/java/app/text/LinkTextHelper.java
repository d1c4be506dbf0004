/*
 * Wraps one string and renders it into a TextView as clickable link text, converting it to a
 * Spanned, showing it and setting its plain form as content description, then passing the view's
 * stored buffer through LinkUtils.replaceUrlSpans when that buffer is Spannable.
 */
package app.text;

import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.util2.AppUtils;
import app.util2.LinkUtils;

public final class LinkTextHelper {

	// ================================================================================
	// Property "text"
	// ================================================================================

	private final String text;

	public LinkTextHelper(String text) {
		super();
		this.text = text;
	}
	String getText() {
		return text;
	}

	// ================================================================================
	// Static methods
	// ================================================================================
	
	public static void applyLinkText(TextView textView, LinkTextHelper info) {
		textView.setLinksClickable(true);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		// Below Q the justification call is skipped, so the view keeps its existing mode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
		}
		final Spanned textSpanned = AppUtils.toSpanned(info.getText());
		textView.setText(textSpanned);
		// toString drops the spans, so the description holds only the visible characters.
		textView.setContentDescription(textSpanned.toString());
		// The text view may hold its text in a Spannable buffer
		final CharSequence resultBufferText = textView.getText();
		// The check is on the text the view returns, not on textSpanned; a non-Spannable buffer
		// keeps the text set above.
		if (resultBufferText instanceof Spannable) {
			textView.setText(LinkUtils.replaceUrlSpans(resultBufferText));
		}
	}
}
