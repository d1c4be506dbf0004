/*
 * Shows the launch screen with a scaled logo, a status line and an ad area, then sends the user on
 * to the next screen. onCreate reads the premium flag from the startup check and may run the
 * premium check task in the background. It also gives the ad controller two callbacks that lead to
 * ad loading. The loader reports back through onAdLoadStarted and onVersionChecked, and the latter
 * routes the saved launch intent to the main list or to a widget preferences screen, then closes
 * this screen.
 */
package ru.ixmevia.birthdays;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import ads.AdController;
import ads.AdLoader;
import app.async.AsyncExecutor;
import base.BaseStartActivity;
import app.ui.binding.AdsLayoutBinding;
import crash.CrashHandler;
import app.db.DbVersionCreator;
import app.prefs.AppSettings;
import startup.StartupCheck;
import app.ads.admob.UpgradeAwareAd;
import app.util2.BitmapUtil;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W2x1_Names;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_Birthday;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_ListView;

import tasks.PremiumCheckTask;

public class StartActivity extends BaseStartActivity {

	private AdController adController;
	private UpgradeAwareAd adLoader;
	private Intent launchIntent;
	private boolean premium;
	private AdsLayoutBinding binding;

	/**
	 * Starts enabled, but onCreate sets its real state from the premium flag before registering it
	 * with the dispatcher.
	 */
	OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
		@Override
		public void handleOnBackPressed() {
			adController.showExitAd();
		}
	};

	/**
	 * The splash check returns true for premium users after clearing the status text, and false
	 * for others once ad loading has begun. The fallback starts ad loading regardless of premium.
	 */
	private final AdController.SplashCheck onSplashCheck = () -> loadAdsIfNeeded();
	private final AdController.SplashFallback onSplashFallback = () -> startAdLoading();

	public AdLoader.AdLoadStartedListener onAdLoadStarted = () -> showAdLoadingMessage();

	/**
	 * This is the only caller of openMainScreen, so the screen moves on only after the loader
	 * reports the version check.
	 */
	public AdLoader.VersionCheckedListener onVersionChecked = () -> openMainScreen();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installed before super.onCreate so that exceptions thrown while the screen is being set
		// up already reach the crash handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		super.onCreate(savedInstanceState);
		// The theme is applied after super.onCreate but before the layout is inflated, so the
		// inflated views pick it up.
		setTheme(AppSettings.getInstance().getThemeResId());
		// Kept so openMainScreen can route by the original action and extras once the ad sequence
		// finishes.
		launchIntent = getIntent();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
		setupLogo();
		// Needs the binding and setupLogo to run first, because it takes the ads description
		// layout that setupLogo has just hidden.
		adController = new AdController(this, binding.adsDescriptionLayout, onSplashCheck, onSplashFallback);
		StartupCheck startup = DbVersionCreator.create(this);
		premium = startup.isPremium();
		// When a version check is needed, the banner waits for the background task's onResult;
		// otherwise it is shown right away.
		if (startup.needsVersionCheck()) {
			checkVersion();
		} else {
			adController.showBanner();
		}
		// The exit ad is only for users without premium.
		backCallback.setEnabled(!premium);
		getOnBackPressedDispatcher().addCallback(this, backCallback);
	}

	private void checkVersion() {
		new AsyncExecutor().execute(new PremiumCheckTask(this, versionListener));
	}

	/**
	 * onPremium and onResult change the status text only when the result is true, while onResult
	 * shows the banner in both cases.
	 */
	private final PremiumCheckTask.Callback versionListener = new PremiumCheckTask.Callback() {
		@Override
		public void onPremium(Boolean isPremium) {
			if (isPremium) showMessage(R.string.taskCheckVersionCodeRun);
		}

		@Override
		public void onResult(Boolean isPremium) {
			if (isPremium) showMessage(R.string.taskCheckVersionCodeSuccess);
			adController.showBanner();
		}
	};

	private boolean loadAdsIfNeeded() {
		if (!premium) {
			startAdLoading();
			return false;
		}
		showMessage(R.string.empty);
		return true;
	}

	private void showAdLoadingMessage() {
		showMessage(R.string.taskCheckVersionCodeLoadAd);
	}

	private void onBannerClick(View view) {
		adController.showExitAd();
	}

	private void setupLogo() {
		int logoSize = Math.round(getResources().getDimension(R.dimen.logo_size));
		Bitmap logo = BitmapUtil.decodeScaledResource(this, R.drawable.logo, logoSize, logoSize);
		binding.logoImage.setImageBitmap(logo);
		binding.adsDescriptionLayout.setVisibility(View.GONE);
		binding.adsDescriptionButton.setOnClickListener(this::onBannerClick);
	}

	private void startAdLoading() {
		// Hands the loader the listeners that show the loading message and later open the main
		// screen. The instance is kept so onDestroy can release it.
		adLoader = new UpgradeAwareAd(this, onAdLoadStarted, onVersionChecked, premium);
	}

	private void openMainScreen() {
		showMessage(R.string.taskCheckVersionCodeSuccess);
		// A missing launch intent is treated like one with no action, so it falls through to the
		// widget-extra routing and, with no extra, to MainActivity.
		Intent nextIntent = launchIntent != null ? launchIntent : new Intent();
		Class<?> targetClass;
		// A launcher start gets a fresh intent to MainActivity, which drops any extras of the
		// launch intent.
		if (Intent.ACTION_MAIN.equalsIgnoreCase(nextIntent.getAction())) {
			nextIntent = new Intent(this, MainActivity.class);
			startActivity(nextIntent);
		} else {
			// Other starts reuse the launch intent and keep its extras. The extra picks a
			// preferences screen ignoring case, so "actionwidget21names" opens the 2x1 names
			// preferences, and any other value or no value opens MainActivity.
			String widgetPref = nextIntent.getStringExtra("ActionWidgetPref");
			if ("ActionWidget41Birthday".equalsIgnoreCase(widgetPref)) {
				targetClass = PreferencesActivity_W4x1_Birthday.class;
			} else if ("ActionWidget41ListView".equalsIgnoreCase(widgetPref)) {
				targetClass = PreferencesActivity_W4x1_ListView.class;
			} else if ("ActionWidget21Names".equalsIgnoreCase(widgetPref)) {
				targetClass = PreferencesActivity_W2x1_Names.class;
			} else {
				targetClass = MainActivity.class;
			}
			nextIntent.setClass(this, targetClass);
			startActivity(nextIntent);
		}
		// Runs after the next screen is started, in both branches.
		closeScreen();
	}

	private void showMessage(int textId) {
		binding.statusText.setText(textId);
	}

	@Override
	public void onBackPressed() {
		// Users without premium get the exit ad. Premium users get the default back handling.
		if (!premium) {
			adController.showExitAd();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adLoader stays null unless startAdLoading ran, so the release is guarded.
		if (adLoader != null) {
			adLoader.release();
			adLoader = null;
		}
	}
}
