/*
 * Shows what changed in the current release. It posts a closable notification titled with the
 * version screen's name, sets the result to OK for the caller, and binds a changelog wrapped in a
 * LinkTextHelper to the layout.
 */
package ru.ixmevia.birthdays;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ContactBaseBinding;
import app.resources2.LocaleHelper;
import app.notifications.NotificationLauncher;
import app.text.LinkTextHelper;

import main.BaseActivity;

public class VersionActivity extends BaseActivity {

	private LinkTextHelper buildChangelog() {
		// The changelog is text with <br> and <small> tags, and the current locale chooses the
		// English or the Russian version.
		String contacts = LocaleHelper.isEnglish()
				? "<br>1. Fixed bugs<br><br>2. Adding the \"Fix notification\" setting on the \"Notification settings\" tab.<br><small>Now it will be impossible to accidentally \"swipe away\" the notification.</small>"
				: "<br>1. Исправление ошибок<br><br>2. Добавление настройки \"Зафиксировать уведомление\" на вкладке \"Настройки уведомлений\".<br><small>Теперь случайно \"смахнуть\" уведомление будет невозможно.</small>";
		return new LinkTextHelper(contacts);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NotificationLauncher.launchClosable(this, R.string.title_activity_version);
		setResult(RESULT_OK);
		ContactBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_version);
		binding.setContact(buildChangelog());
	}
}
