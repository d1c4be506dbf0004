/*
 * Background task that loads items from a BaseListFragment: onStart notifies the callback, call
 * returns the fragment's getItems result, and onResult casts that value to a List and passes it to
 * the callback's onLoaded.
 */
package tasks;

import background.BackgroundTask;
import app.birthday.list.BaseListFragment;

import java.util.List;

public class ListLoadTask extends BackgroundTask {
    private final Callback callback;
    private final BaseListFragment source;

    public ListLoadTask(Callback callback, BaseListFragment source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void onResult(Object result) {
        deliverList((List) result);
    }

    @Override
    public List call() {
        return this.source.getItems();
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onFinish() {

    }

    public void deliverList(List list) {
        this.callback.onLoaded(list);
    }

    public interface Callback {
        void onStart();
        void onLoaded(List list);
    }
}
