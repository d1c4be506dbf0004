/*
 * Static default bodies for CursorSource's container methods. Both ignore the source and return a
 * new ArrayList with the given initial capacity, so 0 is valid.
 */
package query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The default containers of a CursorSource.
 */
public abstract class CursorSourceCollections {
    public static List getList(CursorSource source, int capacity) {
        return new ArrayList(capacity);
    }

    public static Collection getCollection(CursorSource source, int capacity) {
        return new ArrayList(capacity);
    }
}
