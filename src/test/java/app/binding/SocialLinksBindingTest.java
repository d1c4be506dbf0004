/*
 * Checks the binding that DataBinderMapperImpl builds for include_social_button. The presenter's
 * drawable appears only after the main looper runs, and a click on the title view starts a VIEW
 * intent for the presenter's link.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.ixmevia.birthdays.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialLinksBindingTest {

    @Test
    public void presenterIsBoundOnThePostedRebindAndClicksReachIt() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.include_social_button, null, false);
        // A null DataBindingComponent is passed; the mapper hands it on to ContentBindingImpl.
        ContentBinding binding = (ContentBinding) new ru.ixmevia.lib.DataBinderMapperImpl()
                .getDataBinder(null, root, R.layout.include_social_button);

        binding.setPresenter(new LinkClickHandler(app, "", R.drawable.logo));
        // The rebind is posted, not run at once.
        assertNull(binding.titleView.getCompoundDrawablesRelative()[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the posted rebind, which sets the start compound drawable.
        assertNotNull(binding.titleView.getCompoundDrawablesRelative()[0]);

        binding.titleView.performClick();
        // Robolectric records started activities instead of running them, so the intent can be
        // read back and inspected.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://www.appsite.example/"));
    }
}
