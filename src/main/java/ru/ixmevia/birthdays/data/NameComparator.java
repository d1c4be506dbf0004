/*
 * Orders BirthdayItem2 objects by their string sort keys; a NullPointerException during the
 * comparison makes the pair count as equal.
 */
package ru.ixmevia.birthdays.data;

import java.util.Comparator;

class NameComparator implements Comparator {
  public int compareKeys(BirthdayItem2 a, BirthdayItem2 b) {
    try {
      return a.getSortKey().compareTo(b.getSortKey());
    } catch (NullPointerException e) {
      return 0;
    }
  }

  @Override
  public int compare(Object a, Object b) {
    return compareKeys((BirthdayItem2) a, (BirthdayItem2) b);
  }
}
