package u6;

public enum k_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
    /**
     * Receives values() once, at class load, in declaration order.
     */
    private static final i6.a_2 g = i6.b_2.a(values());
}
