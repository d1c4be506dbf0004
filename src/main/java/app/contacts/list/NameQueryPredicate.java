/*
 * Wraps a lowercase query string as a Predicate so NameFilter can stream-filter PersonName items
 * through NameFilter.matches. test casts each element to PersonName, and and, negate and or
 * forward to the Predicate defaults.
 */
package app.contacts.list;

import java.util.function.Predicate;

import app.birthdays.model.PersonName;

public final class NameQueryPredicate implements Predicate {
    public final String query;

    public NameQueryPredicate(String str) {
        this.query = str;
    }

    @Override
    public final boolean test(Object obj) {
        return NameListAdapter.NameFilter.matches(this.query, (PersonName) obj);
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
