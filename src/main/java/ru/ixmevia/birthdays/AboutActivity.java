/*
 * Shows the about screen through data binding. onCreate reads the app name and a status text that
 * serves as the version, then gives the binding this activity, a link handler, the title and an
 * HTML description. The public methods open the licence and privacy policy screens with a fade,
 * and compose a support email that attaches the crash trace and log files when they exist. Both
 * fields are filled in onCreate, so the description and the email rely on it having run first.
 */
package ru.ixmevia.birthdays;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.LinkClickHandler;
import app.log.AppLogger;
import app.notifications.NotificationLauncher;
import app.resources2.BillingStatus;
import app.text.LinkTextHelper;
import app.ui.binding.AboutActivityBinding;
import app.util2.EmailIntents;
import app.util2.FileUtils;

import main.BaseActivity;

import java.io.File;

public class AboutActivity extends BaseActivity {
    private String version;
    private String appName;

    /**
     * The HTML is Russian text whose last paragraph puts the app name in place of %s inside
     * guillemets; if appName were still null, String.format would insert "null".
     */
    private LinkTextHelper buildDescription() {
        final String html = String.format("<p>"
                + "День рождения, это не только праздник, поздравления, угощения и подарки,"
                + " но и внимание к другим."
                + "</p>"

                + "<p>"
                + "Забыть поздравить родных и близких практически невозможно,"
                + " а вот забыть поздравить коллег - проще простого."
                + "</p>"

                + "<p>"
                + "А как будет приятно поздравить друзей и знакомых с их именинами,"
                + " ведь большинство даже не знают когда они."
                + "</p>"

                + "<p>"
                + "Рассказать друзьям об их восточном гороскопе, знаке зодиака,"
                + " значении их имени \u2014 вот лишний повод для общения."
                + "</p>"

                + "<p>"
                + "Чтобы не забыть поздравить друзей и близких \u2013"
                + " в приложении есть настраиваемые уведомления и виджеты на рабочий стол."
                + "</p>"

                + "<p>Спасибо, что выбрали приложение \u00ab%s\u00bb</p>",
                appName
        );
        return new LinkTextHelper(html);
    }

    public void openLicense() {
        Intent intent = new Intent(this, LicenseActivity.class);
        startActivity(intent);
        // This must come after startActivity so the fade animations apply to this transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void sendFeedbackEmail() {
        final AppLogger appLogger = AppLogger.getInstance();
        // The subject is the app name and the version text, separated by a space.
        final String subject = String.format("%s %s",
                getResources().getString(R.string.app_name),
                version
        );
        // Each log file is attached only if it exists on disk; otherwise null is passed in its
        // place.
        final String errorLogFilePath = FileUtils.getStackTraceFilePath(this);
        final File errorLogFile = new File(errorLogFilePath);
        final File stackTraceAttachmentFile;

        if (errorLogFile.exists()) {
            appLogger.logInfo(errorLogFilePath);
            stackTraceAttachmentFile = errorLogFile;
        } else {
            stackTraceAttachmentFile = null;
        }
        final String log2FilePath = FileUtils.getLogFilePath(this);
        final File log2File = new File(log2FilePath);
        final File log2AttachmentFile;
        if (log2File.exists()) {
            appLogger.logInfo(log2FilePath);
            log2AttachmentFile = log2File;
        } else {
            log2AttachmentFile = null;
        }

        EmailIntents.sendEmailWithAttachments(
                this,
                "support@birthdays-app.example",
                subject,
                stackTraceAttachmentFile,
                log2AttachmentFile
        );
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final AboutActivityBinding aboutActivityBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_about
        );
        NotificationLauncher.launchWithOptions(
                this,
                R.string.title_activity_about,
                true,
                R.drawable.logo_actionbar,
                -1
        );
        // This is set before setSupportInfo, because buildDescription reads appName.
        appName = getResources().getString(R.string.app_name);
        version = BillingStatus.getStatusText(this);
        aboutActivityBinding.setActivity(this);
        aboutActivityBinding.setAbout(new LinkClickHandler(
                this,
                getResources().getString(R.string.name_group_vk),
                R.drawable.logo
        ));
        // The BillingStatus text is shown as the title and is also used as the version in the
        // feedback subject.
        aboutActivityBinding.setTitle(version);
        aboutActivityBinding.setSupportInfo(buildDescription());
    }
}
