package backup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.database2.TableCreator;
import app.preferences.AppPreferences;
import ru.ixmevia.birthdays.R;

/**
 * Lets the user choose the parts of a backup (R.array.backup_parts: 0 own entries, 1 settings,
 * 2 contacts, 3 linked contacts) and hands them on as a list framed by commas, e.g. ",1,3,", the
 * form BackupTask reads. The parts of AppPreferences.getBackupListId are checked first.
 */
public class BackupController {

    public interface ResultListener {
        void onResult(String listId);
    }

    private final TableCreator.BackupMode mode;
    private final boolean[] checked;
    private ResultListener resultListener;

    public BackupController(Activity activity, TableCreator.BackupMode mode) {
        this.mode = mode;
        String listId = AppPreferences.getBackupListId(activity);
        checked = new boolean[activity.getResources().getStringArray(R.array.backup_parts).length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = listId.contains("," + i + ",");
        }
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void start(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(mode == TableCreator.BackupMode.SAVE ? R.string.menuBackupSave : R.string.menuBackupRestore)
                .setMultiChoiceItems(R.array.backup_parts, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onChosen())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onChosen() {
        StringBuilder listId = new StringBuilder(",");
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) listId.append(i).append(',');
        }
        if (resultListener != null) resultListener.onResult(listId.toString());
    }
}
