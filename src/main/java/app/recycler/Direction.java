/*
 * Which way to look for a list position; RecyclerPositions picks edge items differently for each
 * value.
 */
package app.recycler;

public enum Direction {
  NEXT,
  PREVIOUS
}
