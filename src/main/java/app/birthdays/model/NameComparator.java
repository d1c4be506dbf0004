/*
 * Orders PersonName items by String.compareTo on getName. A null item or name is caught and
 * treated as equal.
 */
package app.birthdays.model;

import java.util.Comparator;

class NameComparator implements Comparator {

	public int compareNames(PersonName object1, PersonName object2) {
		try {
			return object1.getName().compareTo(object2.getName());
		} catch (NullPointerException e) {
		}

		return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareNames((PersonName) object1, (PersonName) object2);
	}
}
