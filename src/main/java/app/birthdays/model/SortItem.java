/*
 * Pairs an ID and label with a weight and a sort index. Lists are ordered by the padded sort
 * index, not by weight.
 */
package app.birthdays.model;

import java.util.List;
import java.util.Locale;

import java.util.Collections;

public class SortItem {

	final private int
	weight,
	id,
	sortIndex;

	final private String label;

	public SortItem(int id, String label, int weight, int sortIndex) {
		this.id = id;
		this.label = label;
		this.weight = weight;
		this.sortIndex = sortIndex;
	}

	public static void sortList(List list) {
		Collections.sort(list, new SortItemComparator());
	}

	protected String sortKey() {
		// Padding makes text order follow numeric order, e.g. "0007" before "0042".
		return String.format(Locale.getDefault(), "%04d", sortIndex);
	}

	public int getWeight() {
		return weight;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
