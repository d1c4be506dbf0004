// Stand-in for androidx.databinding.ObservableInt of the data-binding runtime (not served by any
// registry): one int that tells its observers (property id 0) when it changes.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
