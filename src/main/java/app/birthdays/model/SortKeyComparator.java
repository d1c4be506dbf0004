/*
 * Orders PersonName items by String.compareTo on getSortKey. A null item or key is caught and
 * counts as equal.
 */
package app.birthdays.model;

import java.util.Comparator;

class SortKeyComparator implements Comparator {

	public int compareSortKeys(PersonName object1, PersonName object2) {
		try {
			return object1.getSortKey().compareTo(object2.getSortKey());
		} catch (NullPointerException e) {
		}

		return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareSortKeys((PersonName) object1, (PersonName) object2);
	}
}
