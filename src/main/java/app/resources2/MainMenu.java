/*
 * Builds the main menu as a sorted list of SortItem entries from the MenuItem2 enum, and maps an
 * index back to its enum constant.
 */
package app.resources2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.ixmevia.birthdays.R;

import app.birthdays.model.SortItem;
import app.util2.AppUtils;

public class MainMenu {

    private final Context appContext;

    /**
     * Each entry holds an id, a title string resource, an icon drawable and a sort order spaced by
     * 10, from 0 to 50.
     */
    public enum MenuItem2 {
        THEME(0, R.string.menuTheme, R.drawable.icon_theme_color_on_bg, 0),
        PREF(1, R.string.menuPref, R.drawable.icon_pref_color_on_bg, 10),
        BACKUP(2, R.string.menuBackup, R.drawable.icon_backup_color_on_bg, 20),
        WIDGETSADD(3, R.string.menuAddWidget, R.drawable.icon_add_widget_color_on_bg, 30),
        CONTACTS_FILL(4, R.string.menuContactsFill, R.drawable.icon_contacts_fill_color_on_bg, 40),
        HELP(5, R.string.menuHelp, R.drawable.icon_question_color_on_bg, 50);

        private final int id;
        private final int titleRes;
        private final int iconRes;
        private final int order;

        MenuItem2(int id, int titleRes, int iconRes, int order) {
            this.id = id;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.order = order;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getId() {
            return id;
        }

        /**
         * The title is resolved against the given context at call time, so titles follow the
         * locale that is current when buildItems runs.
         */
        public String getTitle(Context context) {
            return context.getResources().getString(titleRes);
        }

        public int getOrder() {
            return order;
        }
    }

    public MainMenu(Context appContext) {
        this.appContext = appContext;
    }

    public List buildItems() {
        ArrayList<SortItem> items = new ArrayList<>();
        for (MenuItem2 item : MenuItem2.values()) {
            // Only WIDGETSADD is conditional: it is dropped on devices before Oreo, which leaves
            // five entries.
            boolean accepted = item.getId() != MenuItem2.WIDGETSADD.getId() || AppUtils.isOreoOrLater();
            if (accepted) {
                items.add(new SortItem(item.getId(), item.getTitle(appContext), item.getIconRes(), item.getOrder()));
            }
        }
        // The final order comes from SortItem.sortList, not from the enum declaration order.
        SortItem.sortList(items);
        return items;
    }

    public static MenuItem2 menuItemAt(int index) {
        // Each index equals the id of the constant it returns, so an id from buildItems maps back
        // to its entry. A new constant needs its own case here, and any other index yields null.
        switch (index) {
            case 0:
                return MenuItem2.THEME;
            case 1:
                return MenuItem2.PREF;
            case 2:
                return MenuItem2.BACKUP;
            case 3:
                return MenuItem2.WIDGETSADD;
            case 4:
                return MenuItem2.CONTACTS_FILL;
            case 5:
                return MenuItem2.HELP;
            default:
                return null;
        }
    }
}
