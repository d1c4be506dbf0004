// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
// for an app (the runtime is not served by any registry). The app has no binding adapters that need
// instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
