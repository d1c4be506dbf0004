package ui.state;

public abstract class SavedStateKeys {
    public static final String getFirstKey(d6.k_2 pair) {
        return extractFirst(pair);
    }

    public static final String getSecondKey(d6.k_2 pair) {
        return extractSecond(pair);
    }

    /**
     * Both casts throw ClassCastException when the pair element is not a String.
     */
    private static final String extractFirst(d6.k_2 pair) {
        return (String) pair.c();
    }

    private static final String extractSecond(d6.k_2 pair) {
        return (String) pair.d();
    }
}
