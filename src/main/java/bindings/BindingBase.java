package bindings;

/**
 * Stores two values given at construction so subclasses can read them directly.
 */
public abstract class BindingBase extends androidx.databinding.BaseObservable {
    protected final Object first;
    protected final Object second;

    public BindingBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
