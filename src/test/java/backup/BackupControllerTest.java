/*
 * Opens the backup dialog in restore mode on a bare activity, unchecks one of the four parts and
 * confirms. The controller must then report the checked indices to its listener once, as one
 * string.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.database2.TableCreator;

@RunWith(RobolectricTestRunner.class)
public class BackupControllerTest {

    @Test
    public void theCheckedPartsComeBackAsACommaFramedList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        BackupController controller = new BackupController(activity, TableCreator.BackupMode.RESTORE);
        // Each result is appended, so the list also shows how many times the listener fired.
        controller.setResultListener(chosen::add);

        controller.start(activity);
        // Draining the looper lets the dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // all four parts start checked; the user leaves out the settings (1)
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Indices 0, 2 and 3 with a comma before, between and after each, so every index is framed
        // by commas on both sides.
        assertEquals(List.of(",0,2,3,"), chosen);
    }
}
