/*
 * Turns a subclass's packed text into PageItems: buildSettings parses the text and keeps the
 * visible entries, and getPages then sorts them by order.
 */
package app.itemlists;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pages.PageItem;

/**
 * Builds the page list from the text of buildItems: entries end with ';' and their fields, split by
 * the separator, are type, title, order and a visibility flag ("1" shows the page).
 */
public abstract class ItemListSource {

    protected final Context context;
    private final String separator;

    protected ItemListSource(Context context, String separator) {
        this.context = context;
        this.separator = separator;
    }

    protected abstract String buildItems();

    /**
     * The visible pages, in the order of the text.
     */
    public List<PageItem> buildSettings() {
        List<PageItem> pages = new ArrayList<>();
        for (String entry : buildItems().split(";")) {
            // Quoted because split takes a regex. With separator "|", the entry "2|News|3|1" gives
            // [2, News, 3, 1] and becomes PageItem(2, News, 3).
            String[] fields = entry.split(Pattern.quote(separator));
            // Entries without exactly four fields are skipped, as are hidden ones. An empty text
            // yields one empty entry, which is skipped, and a non-numeric type or order throws
            // NumberFormatException.
            if (fields.length == 4 && "1".equals(fields[3])) {
                pages.add(new PageItem(Integer.parseInt(fields[0]), fields[1], Integer.parseInt(fields[2])));
            }
        }
        return pages;
    }

    /**
     * The visible pages sorted by their order.
     */
    public List<PageItem> getPages() {
        List<PageItem> pages = buildSettings();
        PageItem.sortItems(pages);
        return pages;
    }
}
