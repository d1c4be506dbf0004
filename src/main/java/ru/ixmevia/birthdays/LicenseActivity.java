/*
 * Shows the bundled license page in a WebView, loading license-night.html when NightMode.getUiMode
 * returns 1 and license.html otherwise. The text of the same asset becomes the view's content
 * description for screen readers.
 */
package ru.ixmevia.birthdays;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import main.BaseActivity;
import app.ui.binding.WebBinding;
import app.avatar.AppHelpers;
import app.notifications.NotificationLauncher;
import app.util2.AssetReader;
import app.util2.NightMode;

public class LicenseActivity extends BaseActivity {
    private WebBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationLauncher.launchClosable(this, R.string.title_activity_License);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_license);

        final String html = "license";
        String suffix = NightMode.getUiMode(this) == 1 ? "-night" : "";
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
    protected void onDestroy() {
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
