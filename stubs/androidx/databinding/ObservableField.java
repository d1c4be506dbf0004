// Stand-in for androidx.databinding.ObservableField of the data-binding runtime (not served by any
// registry): one value that tells its observers (property id 0) when it is set to another value.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
