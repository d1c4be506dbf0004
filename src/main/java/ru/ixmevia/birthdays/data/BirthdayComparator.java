/*
 * Orders birthday items by their packed YYYYMMDD date keys, compared as strings. Any
 * NullPointerException during comparison, such as one from a null item, makes the pair compare
 * equal.
 */
package ru.ixmevia.birthdays.data;

import java.util.Comparator;

public class BirthdayComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // A non-null argument that is not a DataBirthdays throws ClassCastException here.
        DataBirthdays item1 = (DataBirthdays) o1;
        DataBirthdays item2 = (DataBirthdays) o2;
        return compareItems(item1, item2);
    }

    public int compareItems(DataBirthdays item1, DataBirthdays item2) {
        try {
            return item1.getDateKeyString().compareTo(item2.getDateKeyString());
        } catch (NullPointerException e) {
            // if one of the items is null, consider them equal
            return 0;
        }
    }
}
