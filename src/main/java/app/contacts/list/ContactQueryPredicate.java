/*
 * Wraps a fixed search string as a Predicate so a stream filter can test each DataBirthdays item
 * with ContactAdapter.ContactFilter.matches. Because test casts its argument, any other element
 * type throws ClassCastException.
 */
package app.contacts.list;

import java.util.function.Predicate;

import ru.ixmevia.birthdays.data.DataBirthdays;

public final class ContactQueryPredicate implements Predicate {
    public final String query;

    public ContactQueryPredicate(String str) {
        this.query = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ContactAdapter.ContactFilter.matches(this.query, (DataBirthdays) obj);
    }

    public Predicate and(Predicate predicate) {
        // and, negate and or forward to the Predicate defaults.
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
