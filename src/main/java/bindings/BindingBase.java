package bindings;

/**
 * Stores two values given at construction so subclasses can read them directly.
 */
public abstract class BindingBase extends androidx.databinding.a_2 {
    protected final Object first;
    protected final Object second;

    public BindingBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
