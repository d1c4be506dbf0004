/*
 * Background task that fetches the next batch of items through BaseListFragment.getMoreItems in
 * call and hands them, cast to a List in onResult, to the callback. Unlike ListLoadTask it sends
 * no start notice.
 */
package tasks;

import android.content.Context;

import background.BackgroundTask;
import app.birthday.list.BaseListFragment;

import java.util.List;

public class ListTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;
    private final BaseListFragment source;

    public ListTask(Context context, Callback callback, BaseListFragment source) {
        this.context = context;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void onResult(Object result) {
        deliverList((List) result);
    }

    @Override
    public List call() {
        return source.getMoreItems();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    public void deliverList(List list) {
        this.callback.onLoaded(list);
    }

    public interface Callback {
        void onLoaded(List list);
    }
}
