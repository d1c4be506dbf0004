/*
 * Orders SortItem objects by their padded sort keys. A null item is caught and compared as equal.
 */
package app.birthdays.model;

import java.util.Comparator;

public class SortItemComparator implements Comparator {

	public int compareSortKeys(SortItem object1, SortItem object2) {
		try {
			return object1.sortKey().compareTo(object2.sortKey());
		} catch (NullPointerException e) {
			// Error comparing objects.
		}

		return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareSortKeys((SortItem) object1, (SortItem) object2);
	}
}
