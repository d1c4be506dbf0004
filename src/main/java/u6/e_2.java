package u6;

public interface e_2 extends b_2, d6.c_2 {
    /**
     * Overrides isSuspend from a parent, so the two parents share one declaration.
     */
    @Override
    boolean isSuspend();
}
