// Stand-in for androidx.databinding.ObservableBoolean of the data-binding runtime (not served by any
// registry): one boolean that tells its observers (property id 0) when it changes.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
