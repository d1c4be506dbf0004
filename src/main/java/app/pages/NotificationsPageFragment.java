/*
 * Page fragment for notification settings. onCreateView binds three models to the layout: a time
 * picker launcher over the first label, a birthday-type model from NotifyCreator, and a
 * MiscPrefsPresenter. It then decides whether to open the exact-alarm or notification permission
 * dialogs. After a dialog is opened, the matching dismiss method on PermissionDialogPrefs is
 * called. refreshAdapter re-notifies two bound properties and needs onCreateView to have run
 * first, since the adapter field is set there.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.notify.NotifyCreator;

import ui.TimePickerLauncher;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

import app.ui.binding.NotifyPrefsFragmentBinding;

import app.prefs.PermissionDialogPrefs;

import app.dialogs.ExactAlarmDialog;

import app.dialogs.NotificationPermissionDialog;

import app.prefs2.MiscPrefsPresenter;

public class NotificationsPageFragment extends BasePageFragment {

    private MiscPrefsPresenter adapter;


    // обновление привязанных свойств
    public void refreshAdapter() {
        adapter.notifyPropertyChanged(52);
        adapter.notifyPropertyChanged(64);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotifyPrefsFragmentBinding binding = NotifyPrefsFragmentBinding.inflate(inflater, container, false);
        binding.setPrefsModel(new TimePickerLauncher(getParentFragmentManager(), binding.firstLabel, appSettings.getTimeValues()));
        binding.setTimeModel(NotifyCreator.createForType(context, NotifyCreator.NotifyType.BIRTHDAY));
        adapter = new MiscPrefsPresenter(appSettings, preferencesActivity);
        binding.setNotifyModel(adapter);
        // Must run after adapter is assigned, because notifyPendingEvents reads it.
        notifyPendingEvents();
        return binding.getRoot();
    }

    private void notifyPendingEvents() {
        final PermissionDialogPrefs exactAlarmDialogPrefs = PermissionDialogPrefs.getInstance(context);
        // The exact-alarm dialog needs an attached activity; when getActivity() is null, both the
        // dialog and the dismiss call are skipped.
        if (adapter.isOfflineMode() && exactAlarmDialogPrefs.isShowExactAlarmDialog() && getActivity() != null) {
            new ExactAlarmDialog(getActivity());
            exactAlarmDialogPrefs.dismissExactAlarmDialog();
        }
        if (adapter.canShowPermissionHint() && exactAlarmDialogPrefs.isShowNotificationDialog() && appSettings.canNotify()) {
            // Local copy so the null check and the dialog constructor see the same reference.
            PreferencesActivity preferencesActivity = this.preferencesActivity;
            // Without a PreferencesActivity host, no dialog is opened and the notification flag is
            // left set.
            if (preferencesActivity != null) {
                new NotificationPermissionDialog(preferencesActivity);
                exactAlarmDialogPrefs.dismissNotificationDialog();
            }
        }
    }

}
