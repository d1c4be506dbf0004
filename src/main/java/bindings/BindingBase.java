package bindings;

/**
 * Stores two values given at construction so subclasses can read them directly.
 */
public abstract class BindingBase<F, S> extends androidx.databinding.BaseObservable {
    protected final F first;
    protected final S second;

    public BindingBase(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /** Tells the bindings that property fieldId changed (0: all of them). */
    protected void notifyChange(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
