/*
 * Starts a bare activity whose action listener does nothing, adds a list page with its page type
 * under "PAGE_DATA", and pumps the main looper until the page's progress bar is gone. The page
 * tests share settle and layout: settle lets background results land on the main thread, and
 * layout forces every row of a list to get a view.
 */
package app.birthday.list;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * Hosts one list page with the "PAGE_DATA" argument, as the main screen's pager does.
 */
public class PageHost extends AppCompatActivity implements BaseListFragment.ItemActionListener {

    /**
     * Left empty because the page tests watch started Intents, not these callbacks.
     */
    @Override
    public void onAction(BaseListFragment.ListAction action, DataBirthdays item) {
    }

    static <F extends BaseListFragment> F show(F page, int type) throws InterruptedException {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("PAGE_DATA", type);
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views, including progressBar,
        // exist when the loop below reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the load runs on the app's one worker thread, which other work may hold for a while
        for (int i = 0; i < 400 && page.progressBar.getVisibility() != View.GONE; i++) {
            // At most 400 rounds of settle, each sleeping about 200 ms, so the wait is capped near
            // 80 seconds. After the cap the page is returned even if it is still loading.
            settle();
        }
        return page;
    }

    /** Lets the loads and filters on their worker threads deliver to the main thread. */
    static void settle() throws InterruptedException {
        // Twenty rounds of draining the main looper with a 10 ms sleep between them give worker
        // threads time to post. A result posted later than about 200 ms is not waited for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lays the whole list out, so that every row has its view. */
    static RecyclerView layout(RecyclerView list) {
        // An exact 40000-pixel height is far taller than any screen, so the RecyclerView lays out
        // every row and a holder exists for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }
}
