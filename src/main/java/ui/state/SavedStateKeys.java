/*
 * Reads both parts of a kotlin Pair as strings; a part that is not a String makes the cast throw
 * ClassCastException.
 */
package ui.state;

public abstract class SavedStateKeys {
    public static final String getFirstKey(kotlin.Pair pair) {
        return extractFirst(pair);
    }

    public static final String getSecondKey(kotlin.Pair pair) {
        return extractSecond(pair);
    }

    private static final String extractFirst(kotlin.Pair pair) {
        return (String) pair.getFirst();
    }

    private static final String extractSecond(kotlin.Pair pair) {
        return (String) pair.getSecond();
    }
}
