package u6;

public interface g_2 extends b_2 {
    boolean isConst();

    boolean isLateinit();

    /**
     * The nested a_2 declares nothing itself; it only extends e_2 here.
     */
    public interface a_2 extends e_2 {
    }
}
