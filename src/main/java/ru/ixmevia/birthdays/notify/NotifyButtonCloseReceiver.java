/*
 * Handles an incoming action by reading the "id" extra and cancelling the counted notification
 * that NotifyCreator builds for that id and action.
 */
package ru.ixmevia.birthdays.notify;

import android.content.Context;
import android.content.Intent;

import app.base.BaseSettings;
import app.notify.NotifyCreator;

public class NotifyButtonCloseReceiver extends BaseSettings {

  @Override
  protected void onActionWithIntent(Context context, String action, Intent intent) {
    int id = intent.getIntExtra("id", 0);
    // A missing extra reads as 0, so zero or negative ids cancel nothing.
    if (id > 0) {
      NotifyCreator.createCounted(context, id, action).cancel();
    }
  }

}
