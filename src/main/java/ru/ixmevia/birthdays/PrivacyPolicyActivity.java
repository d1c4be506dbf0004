/*
 * Shows the privacy policy in a WebView, with an accept button only while consent is still
 * required, and pressing it clears the show flag. The asset name adds the package name and, in
 * night mode, a suffix: privacypolicy_<package>.html or privacypolicy_<package>-night.html.
 */
package ru.ixmevia.birthdays;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import main.BaseActivity;
import app.ui.binding.PrivacyPolicyBinding;
import app.db.DbVersionCreator;
import app.avatar.AppHelpers;
import app.notifications.NotificationLauncher;
import app.util2.AssetReader;
import app.util2.NightMode;

public class PrivacyPolicyActivity extends BaseActivity {
    private PrivacyPolicyBinding binding;
    private DbVersionCreator preferences;

    /**
     * Any click closes the screen; only the accept button clears the flag first.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok_web_privacypolicy_accept) {
            preferences.clearFlag("flag_show_privacy_policy");
        }
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = DbVersionCreator.create(this);

        // Whether consent is still required chooses the plain or the closable launcher variant.
        if (preferences.needsPrivacyConsent()) {
            NotificationLauncher.launchPlain(this, R.string.title_activity_privacypolicy);
        } else {
            NotificationLauncher.launchClosable(this, R.string.title_activity_privacypolicy);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacypolicy);
        binding.setActivity(this);
        // RESULT_OK is set before any click and onClick does not change it, so the result is OK
        // whether or not the user accepts.
        setResult(RESULT_OK);

        binding.buttonLayout.setVisibility(preferences.needsPrivacyConsent() ?
                View.VISIBLE : View.GONE);

        final String html = "privacypolicy";
        String suffix = NightMode.isNightMode(this) ? "-night" : "";
        // The third format argument is empty and adds nothing to the name.
        suffix = String.format("_%s%s%s", getPackageName(), suffix, "");
        String fileName = String.format("%s%s.html", html, suffix);
        String url = "file:///android_asset/" + fileName;

        binding.webView.loadUrl(url);

        String textForTalkback = AppHelpers.encodeText(AssetReader.readAssetText(this, fileName));
        binding.webView.setContentDescription(textForTalkback);
    }

    /**
     * Drops the WebView's child views and destroys it before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
