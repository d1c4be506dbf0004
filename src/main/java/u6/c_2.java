package u6;

public interface c_2 extends d_2, a_2 {
    /**
     * Adds two String accessors to whatever d_2 and a_2 declare.
     */
    String a();

    String c();
}
