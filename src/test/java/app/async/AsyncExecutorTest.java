/*
 * Checks that AsyncExecutor runs a BackgroundTask's call on a thread other than the test thread
 * and delivers the result back on the test's main thread.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import background.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class AsyncExecutorTest {

    @Test
    public void workRunsOffTheMainThreadAndTheResultArrivesOnIt() throws Exception {
        final Thread main = Thread.currentThread();
        final List<Object> seen = new ArrayList<>();
        // A one-element array so the anonymous task can record the thread it ran on.
        final Thread[] worker = new Thread[1];

        new AsyncExecutor().execute(new BackgroundTask() {
            @Override
            public Object call() {
                worker[0] = Thread.currentThread();
                return "done";
            }

            @Override
            public void onResult(Object result) {
                assertSame(main, Thread.currentThread());
                seen.add(result);
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        });

        // Polls up to 200 times, about two seconds, idling the main looper each time so a posted
        // result can run; the loop stops once anything is seen.
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(main, worker[0]);
        // The list must equal exactly ["done"] at this point, so an onFinish call before the check
        // would make the test fail.
        assertEquals(List.of("done"), seen);
    }
}
