// Stand-in for the provider interface of Play Core's split-install internals (not served under these names), under the name the code uses.
package r2;

public interface h0_2 {
    Object a();
}
