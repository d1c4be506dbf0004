/*
 * Raw Predicate that keeps a ContactItem only when isIncluded() returns true; other objects raise
 * ClassCastException.
 */
package app.birthdays.sql;

import java.util.function.Predicate;

import app.birthdays.model.ContactItem;

public final class ItemPredicate implements Predicate {
    public ItemPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((ContactItem) obj).isIncluded();
    }
}
