// Stand-in for the tagged logger of Play Core's split-install internals (not served under these names), under the name the code uses.
package r2;

public final class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }
}
