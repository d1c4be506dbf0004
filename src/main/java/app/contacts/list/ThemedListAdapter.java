/*
 * Base for the list adapters. In initialize it reads typeface, text size, card mode, and theme and
 * card colors from app settings and resources. It leaves them in protected fields for subclasses
 * to apply while binding, and until initialize runs these fields hold Java defaults.
 */
package app.contacts.list;

import android.content.Context;
import android.graphics.Typeface;

import ru.ixmevia.birthdays.R;

import app.adapters.BaseListAdapter;
import app.log.AppLogger;
import app.prefs.AppSettings;
import app.util2.ResourceUtils;

public abstract class ThemedListAdapter extends BaseListAdapter {
	protected AppSettings prefs;
	protected Typeface tf;
	protected float textSize;

	protected boolean useCardView;
	protected int cardAlpha;
	protected int cWed;
	protected int cM, cF;
	protected int color;

	public ThemedListAdapter(Context context) {
		super(context, AppLogger.getInstance());
	}

	@Override
	public void initialize() {
		prefs = AppSettings.getInstance();
		tf = prefs.getTypeface();
		textSize = prefs.getTextSize();

		useCardView = prefs.isCardViewEnabled();
		cM = ResourceUtils.getColor3(context, R.color.cCardViewGender0);
		cF = ResourceUtils.getColor3(context, R.color.cCardViewGender1);
		cWed = ResourceUtils.getColor3(context, R.color.cCardViewWeddings);
		color = prefs.getThemeColor(context);
		// A percent value, later passed to withAlphaPercent together with the card colors.
		cardAlpha = 25;
	}

}
