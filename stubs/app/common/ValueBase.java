// Stand-in for a library base class that takes one int (not identified, not served).
package app.common;

public abstract class ValueBase {
    private final int value;

    protected ValueBase(int value) {
        this.value = value;
    }
}
