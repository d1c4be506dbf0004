/*
 * Sets up the selectable list adapter with the theme's on-background color and the user's theme
 * color, both read from the given context when the adapter is built.
 */
package app.contacts.list;

import android.content.Context;

import java.util.List;

import ru.ixmevia.birthdays.R;

import app.adapters.SelectableListAdapter;
import app.prefs.AppSettings;
import app.util2.ResourceUtils;

public class DefaultListAdapter extends SelectableListAdapter {

	public DefaultListAdapter(Context context, List data) {
		super(data,
				ResourceUtils.getColor3(context, R.color.colorAndroidOnBackground),
				AppSettings.getInstance().getThemeColor(context));
	}
}
