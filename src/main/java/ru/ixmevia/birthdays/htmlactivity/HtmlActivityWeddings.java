/*
 * Shows a wedding record built from itemId. The title and surname from loadParts become the header
 * and the body paragraph in the web view, colored with the wedding header color from settings.
 * Sharing reuses the Birthday object cached by loadParts.
 */
package ru.ixmevia.birthdays.htmlactivity;

import android.text.TextUtils;

import java.util.Locale;

import app.resources2.ShareHelper;

import app.birthdays.model.Birthday;

import app.util2.AppUtils;
import app.util2.ColorUtils;

import app.html.HtmlActivity;

public class HtmlActivityWeddings extends HtmlActivity {
	private Birthday birthday;
	
	@Override
	protected String[] loadParts() {
		birthday = new Birthday(this, itemId);
		return new String[]{birthday.getTitle(), birthday.getSurname()};
	}
	
	@Override
	protected void shareContent() {
		// The birthday field is set only in loadParts, so sharing before that does nothing.
		if (birthday == null) {
			return;
		}
		ShareHelper.shareItem(this, birthday);
	}
	
	@Override
	protected void loadWebView() {
		if (TextUtils.isEmpty(contentParts[1])) {
			// An empty second part only triggers onEmptyDescription; the page is still built and
			// loaded below.
			onEmptyDescription();
		}
		htmlBuilder.append("<body>");
		htmlBuilder.append("<p class='header'>%s</p>");
		htmlBuilder.append("<p>%s</p>");
		htmlBuilder.append("</body></html>");
		headerColor = ColorUtils.toHex(settings.getWeddingHeaderColor(this));
		// A null title gives an empty header rather than a NullPointerException from toUpperCase.
		String mainTitle = contentParts[0] != null ? String.format("<font color=\"%s\">%s</font>", headerColor, contentParts[0].toUpperCase(Locale.ROOT)) : "";
		String pattern = String.format( "(%s|%s)", "~CHEADER~", "~CSEL~");
		String htmlData = String.format(htmlBuilder.toString().replaceAll(pattern, headerColor), mainTitle, contentParts[1]);
		webView.loadDataWithBaseURL(null, htmlData, "text/html", "en_US", null);
		String contentDescription = AppUtils.toSpanned(contentParts[0] + "<br>" + contentParts[1]).toString();
		webView.setContentDescription(contentDescription);
	}
}
