/*
 * Shows one name entry in the inherited web view. loadParts reads the name, description and gender
 * for itemId from the read-only database. loadWebView then fills a three-paragraph HTML template
 * with those values and the names that fall on that date. The header color comes from settings
 * unless the gender is something other than "-1", in which case a gender color resource is used.
 * Sharing looks up the PersonName by the same id.
 */
package ru.ixmevia.birthdays.htmlactivity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.resources2.ShareHelper;

import app.birthdays.model.PersonName;

import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;

import app.database.ExternalSqliteHelper;

import app.util2.AppUtils;
import app.util2.ColorUtils;
import app.util2.ResourceUtils;

import app.html.HtmlActivity;

public class HtmlActivityNames extends HtmlActivity {
	
	@Override
	protected String[] loadParts() {
		// Defaults keep three non-null strings for loadWebView when the query yields no row. Note
		// that an empty gender is not "-1", so it looks up a color resource named just "gender".
		final String[] parts = new String[]{"", "", ""};
		// Try-with-resources closes both the cursor and the helper, even when the query throws.
		try (ExternalSqliteHelper helper = BirthdaysDatabase.openReadOnly(this); Cursor cursor = helper.rawQuery(SqlQueries.NamesQueries.nameDescriptionQuery(itemId))) {
			if (cursor == null) {
				;
			} else if (!cursor.moveToFirst()) {
				;
			} else if (cursor.getCount() <= 0) {
				;
			} else {
				List<String> columns = new ArrayList(Arrays.asList("name", "description", "gender"));
				for (String column : columns) {
					int index = cursor.getColumnIndex(column);
					String text = null;
					// A missing column gives index -1 and is read as an empty string.
					if (index > -1) {
						text = cursor.getString(index);
					}
					if (text == null) {
						text = "";
					}
					// The regex matches the newline character, so multi-line text becomes a single
					// line.
					text = text.replaceAll("\\n", " ");
					if ("name".equals(column)) {
						parts[0] = text;
					} else if ("description".equals(column)) {
						parts[1] = text;
					} else if ("gender".equals(column)) {
						parts[2] = text;
					}
				}
			}
		}
		return parts;
	}
	
	@Override
	protected void shareContent() {
		PersonName personName = PersonName.findById(this, itemId);
		if (personName != null) {
			ShareHelper.shareItem(this, personName);
		}
	}
	
	@Override
	protected void loadWebView() {
		htmlBuilder.append("<body>");
		htmlBuilder.append("<p class='header'>%s</p>");
		htmlBuilder.append("<p>%s</p>");
		htmlBuilder.append("<p class='citata'>%s</p>");
		htmlBuilder.append("</body></html>");
		headerColor = ColorUtils.toHex(settings.getHeaderColor(this));
		// "-1" means no gender and keeps the settings color; a gender of "1" looks up the resource
		// "gender1".
		if (!contentParts[2].equalsIgnoreCase("-1")) {
			headerColor = ColorUtils.toHex(ResourceUtils.getColorByName(this, String.format("gender%s", contentParts[2])));
		}
		String mainTitle = String.format("<font color=\"%s\">%s</font>", headerColor, contentParts[0].toUpperCase(Locale.ROOT));
		// Every ~CHEADER~ or ~CSEL~ placeholder in the template is replaced with the header color
		// before String.format fills the three %s slots.
		String pattern = String.format( "(%s|%s)", "~CHEADER~", "~CSEL~");
		String htmlData = String.format(htmlBuilder.toString().replaceAll(pattern, headerColor), mainTitle, contentParts[1],
			NamesRepository.describeNamesOnDate(this, itemId));
		webView.loadDataWithBaseURL(null, htmlData, "text/html", "en_US", null);
		String contentDescription = AppUtils.toSpanned(contentParts[0] + "<br>" + contentParts[1]).toString();
		webView.setContentDescription(contentDescription);
	}
}
