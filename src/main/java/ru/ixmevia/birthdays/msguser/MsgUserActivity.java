/*
 * An HTML message screen that, after the base setup, calls the closable-launch helper with 0,
 * where other screens pass a title string.
 */
package ru.ixmevia.birthdays.msguser;

import android.os.Bundle;

import app.notifications.NotificationLauncher;
import app.ui.HtmlMessageActivity;

public class MsgUserActivity extends HtmlMessageActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationLauncher.launchClosable(this, 0);
  }
}
