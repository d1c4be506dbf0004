/*
 * Gathers drawable resource ids in one place, so callers use these fields instead of R. Each field
 * only copies the R.drawable value; the two dialog icons come first, then one icon per account or
 * messenger.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

/**
 * Drawable ids of the account, messenger and dialog icons.
 */
public abstract class ColorResources {
    public static final int iconPositive = R.drawable.icon_positive;
    public static final int iconNegative = R.drawable.icon_negative;
    public static final int google = R.drawable.icon_google;
    public static final int skype = R.drawable.icon_skype;
    public static final int vkontakte = R.drawable.icon_vkontakte;
    public static final int whatsapp = R.drawable.icon_whatsapp;
    public static final int ok = R.drawable.icon_ok;
    public static final int viber = R.drawable.icon_viber;
    public static final int telegram = R.drawable.icon_telegram;
    public static final int local = R.drawable.icon_local;
}
