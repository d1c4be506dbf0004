/*
 * Builds a share title and description from a name, event or birthday object and hands both to
 * AppHelpers.shareBirthday.
 */
package app.resources2;

import android.content.Context;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

import app.avatar.AppHelpers;
import app.birthdays.model.Birthday;
import app.birthdays.model.PersonName;
import app.birthdays.sql.NamesRepository;
import app.util2.AppUtils;

public abstract class ShareHelper {

    public static void shareItem(Context appContext, Object item) {
        String title = "";
        String description = "";

        // Other types, null included, fall through with both strings empty and are still shared.
        if (item instanceof PersonName) {
            PersonName contactItem = (PersonName) item;
            // The spanned name enters the title through its string form. The description joins the
            // name details and the names on the same date with a blank line, both looked up by
            // group index.
            title = String.format("%s %s", appContext.getResources().getString(R.string.sendShareNamePrefix), AppUtils.toSpanned(contactItem.getRawName()));
            description = NamesRepository.describeNameDetails(appContext, contactItem.getGroupIndex())
                    + "\n\n"
                    + NamesRepository.describeNamesOnDate(appContext, contactItem.getGroupIndex());
        }
        else {
            if (item instanceof DataBirthdays) {
                DataBirthdays event = (DataBirthdays) item;
                title = event.formatForMode(BirthdayItem.ViewMode.LIST);
                // Special categories repeat the list-mode title before the title line and note;
                // all other events use the SHARE-mode label alone.
                if (event.isSpecialCategory()) {
                    description = String.format("%s, %s %s", title, event.getTitleLine(), event.getNote());
                } else description = String.format("%s", event.getLabel(BirthdayItem.ViewMode.SHARE));
            } else if (item instanceof Birthday) {
                Birthday birthdayItem = (Birthday) item;
                title = birthdayItem.getFullTitle();
                description = String.format("%s", birthdayItem.getSurname());
            }
        }
        AppHelpers.shareBirthday(appContext, title, description);
    }

}
