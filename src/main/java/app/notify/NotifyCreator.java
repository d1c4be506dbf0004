/*
 * Builds, posts, updates and cancels the app's Android notifications and registers their channels.
 * Static factories fill the private constructor. The constructor normalizes the texts, picks a
 * channel group and makes one NotificationCompat.Builder bound to the type's channel.
 * showNotification goes through buildBigNotification and buildNormalNotification, which set the
 * icon, tap intent, actions and one inbox line per '%'-separated part of the text, then posts
 * under the action tag and a computed id. updateOngoing does the same through the ongoing builders
 * under the untagged id 1. createChannel and createChannels register groups and channels on
 * Android O and later.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.compat.NotificationChannels;
import app.intents.NotifyIntents;
import app.log.AppLogger;
import app.resources2.LocaleHelper;
import app.util2.AppUtils;
import app.util2.BitmapUtil;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.StartActivity;
import ru.ixmevia.birthdays.msguser.MsgUserActivity;

public class NotifyCreator {
    private final Context context;
    /**
     * This is the activity opened by a tap. It is null for count-only and channel-only instances,
     * and those then set no content intent.
     */
    private final Class targetClass;
    private final NotifyType type;
    private ChannelGroupType channelGroup;
    private NotificationChannel channel;

    /**
     * Never null after the constructor. A null or empty action becomes "", which matches none of
     * the named actions, so every is* check is false and notifyId uses base 100000.
     */
    private final String action;
    private final CharSequence title;
    private final CharSequence text;
    private final CharSequence subText;
    private final Bitmap largeIcon;
    private final Bitmap defaultLargeIcon;
    private final int idOffset;
    /**
     * When true, buildNormalNotification uses the today icon and the today intent instead of the
     * per-event icon and targetClass, and it sets the category to "msg".
     */
    private final boolean isToday;
    private final boolean alertOnce;
    /**
     * This does two jobs. When true, the notification gets a single Close broadcast action instead
     * of the three repeat actions, and it is also marked ongoing.
     */
    private final boolean showCloseAction;
    private final Bundle extras;
    /**
     * AppLogger singleton, used here only for info and error lines while a notification is built
     * and posted.
     */
    private final AppLogger preferences;
    private final NotificationManager notificationManager;
    /**
     * There is one builder per instance, bound to the type's channel id. The build methods set
     * fields on it and append actions to it, so its state builds up across calls on the same
     * instance.
     */
    private final NotificationCompat.Builder builder;

    /**
     * Starts as the value passed by the factory. buildOngoing and buildNormalNotification may
     * overwrite it, and smallIcon turns 0 into the generic icon.
     */
    private int iconRes;

    private NotifyCreator(
            Context context,
            Class targetClass,
            String action,
            NotifyType type,
            CharSequence title,
            CharSequence text,
            CharSequence subText,
            int iconRes,
            Bitmap largeIcon,
            boolean isToday,
            int idOffset,
            Bundle extras,
            boolean alertOnce,
            boolean showCloseAction) {
        // Called on the context's resources before any string or drawable is read from them in
        // this instance.
        LocaleHelper.applyLocale(context, context.getResources());
        this.context = context;
        this.targetClass = targetClass;
        this.action = !TextUtils.isEmpty(action) ? action : "";
        this.type = type;
        this.alertOnce = alertOnce;
        this.showCloseAction = showCloseAction;
        // Title and subText keep the CharSequence returned by AppUtils.toSpanned. Text is
        // flattened with toString, because splitText splits it on '%'. A null value of any of the
        // three becomes "".
        this.title = title != null ? AppUtils.toSpanned(String.valueOf(title)) : "";
        this.text = text != null ? AppUtils.toSpanned(text.toString()).toString() : "";
        this.subText = subText != null ? AppUtils.toSpanned(String.valueOf(subText)) : "";
        this.iconRes = iconRes;
        this.largeIcon = largeIcon;
        // Decoded on every construction, so that getLargeIcon can fall back to the logo when no
        // large icon was given.
        this.defaultLargeIcon = BitmapUtil.fromResource(context, R.drawable.logo);
        this.isToday = isToday;
        this.idOffset = idOffset;
        this.extras = extras;

        this.preferences = AppLogger.getInstance();
        // Must run after type is assigned. ONGOING gets its own group and every other type gets
        // the general group.
        chooseGroup();
        this.notificationManager = getNotificationManager(context);
        // Bound to the same channel id that createChannel registers for this type.
        this.builder = new NotificationCompat.Builder(context, type.getChannelId());
    }

    /**
     * The action string also serves as the notification kind; these checks compare it with the
     * fixed action names.
     */
    private boolean isDeath() {
        return action.equals("ActionDeath");
    }

    private boolean isMsg() {
        return action.equals("ActionMsg");
    }

    private boolean isNames() {
        return action.equals("ActionNames");
    }

    private boolean isWedding() {
        return action.equals("ActionWedding");
    }

    /**
     * Returns true only on API level TIRAMISU or later when the user has turned notifications off.
     * On older versions, or when no manager is available, it returns false.
     */
    public static boolean areNotificationsDisabled(Context context) {
        NotificationManager nm = getNotificationManager(context);
        if (nm == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return !nm.areNotificationsEnabled();
        } else {
            return false;
        }
    }

    /**
     * Posts the normal notification with the action as tag and the given id. A missing manager is
     * only logged, and an IllegalArgumentException from notify is logged instead of thrown.
     */
    private void sendNotify(int notifyId) {
        preferences.logInfo("NotifyCreator.sendNotify notify_id = " + notifyId);

        if (notificationManager == null) {
            preferences.logInfo("NotificationManager = null. sendNotify error");
            return;
        }
        preferences.logInfo("NotificationManager != null");

        Notification notif = buildBigNotification().build();
        if (notif != null) {
            preferences.logInfo("NotifyCreator.sendNotify notify != null");
            try {
                preferences.logInfo("NotifyCreator.sendNotify try nm.notify");
                notificationManager.notify(action, notifyId, notif);
            } catch (IllegalArgumentException e) {
                preferences.logError(e, "NotifyCreator.sendNotify Exception");
            }
        } else {
            preferences.logInfo("getNotif_big().build() == null");
        }
    }

    /**
     * Posts the ongoing summary with the fixed id 1 and no tag, which is the same slot
     * cancelSummary clears. An IllegalArgumentException from notify is swallowed without logging.
     */
    private void sendOngoingNotification() {
        if (notificationManager == null) {
            return;
        }
        Notification notif = buildBigOngoing().build();
        if (notif == null) {
            return;
        }
        try {
            notificationManager.notify(1, notif);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Registers one channel, together with its group, for each NotifyType by using throwaway
     * channel-only instances. Before Android O it does nothing.
     */
    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        for (NotifyType type : NotifyType.values()) {
            createForType(context, type).createChannel();
        }
    }

    private void chooseGroup() {
        if (type == NotifyType.ONGOING) {
            channelGroup = ChannelGroupType.GROUP_ONGOING;
        } else {
            channelGroup = ChannelGroupType.GROUP;
        }
    }

    /**
     * Adds three snooze actions, for 10 minutes, 30 minutes and 1 hour. Each intent is built from
     * the action, a repeat key and idOffset. Each label is the repeat string, the number and the
     * unit string joined by spaces.
     */
    private void addRepeatActions() {
        Intent intent = NotifyIntents.createRepeatIntent(context, action, "REPEAT_NOTIFY_10_MINUTE", idOffset);
        // Sent as an activity PendingIntent through contentIntent, unlike the Close action, which
        // is a broadcast.
        PendingIntent notifyIntent = this.contentIntent(intent);
        String actionName = String.format("%s %s %s", context.getResources().getString(R.string.ActionNotifyRepeat), "10", context.getResources().getString(R.string.ActionNotifyRepeat_minute));
        builder.addAction(0, actionName, notifyIntent);

        intent = NotifyIntents.createRepeatIntent(context, action, "REPEAT_NOTIFY_30_MINUTE", idOffset);
        notifyIntent = this.contentIntent(intent);
        actionName = String.format("%s %s %s", context.getResources().getString(R.string.ActionNotifyRepeat), "30", context.getResources().getString(R.string.ActionNotifyRepeat_minute));
        builder.addAction(0, actionName, notifyIntent);

        intent = NotifyIntents.createRepeatIntent(context, action, "REPEAT_NOTIFY_1_HOUR", idOffset);
        notifyIntent = this.contentIntent(intent);
        actionName = String.format("%s %s %s", context.getResources().getString(R.string.ActionNotifyRepeat), "1", context.getResources().getString(R.string.ActionNotifyRepeat_hour));
        builder.addAction(0, actionName, notifyIntent);
    }

    /**
     * Adds one Close action, sent as a broadcast and built from the same action and idOffset that
     * notifyId uses.
     */
    private void addCloseAction() {
        Intent intent = NotifyIntents.createCloseIntent(context, action, idOffset);
        PendingIntent notifyIntent = this.actionIntent(intent);
        builder.addAction(0, context.getResources().getString(R.string.close), notifyIntent);
    }

    private void addActions() {
        if (showCloseAction) {
            addCloseAction();
        } else {
            addRepeatActions();
        }
    }

    /**
     * BIRTHDAY and any type not listed share the birthday description.
     */
    private String channelDescription() {
        switch (type) {
            case MSG:
                return context.getResources().getString(R.string.notify_channel_description_msg);
            case ONGOING:
                return context.getResources().getString(R.string.notify_channel_description_notify_ongoing);
            case BIRTHDAY:
            default:
                return context.getResources().getString(R.string.notify_channel_description_birthday);
        }
    }

    /**
     * BIRTHDAY and MSG alert at default importance and ONGOING at low importance. Below Android O
     * channels do not exist, so IMPORTANCE_NONE is returned.
     */
    private int channelImportance() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return NotificationManager.IMPORTANCE_NONE;
        }
        switch (type) {
            case BIRTHDAY:
            case MSG:
                return NotificationManager.IMPORTANCE_DEFAULT;
            case ONGOING:
                return NotificationManager.IMPORTANCE_LOW;
            default:
                return NotificationManager.IMPORTANCE_NONE;
        }
    }

    /**
     * Each of the three NotifyType values has its own name, so the default branch is not reached
     * by any current type.
     */
    private String channelName() {
        switch (type) {
            case MSG:
                return context.getResources().getString(R.string.notify_channel_name_msg);
            case ONGOING:
                return context.getResources().getString(R.string.notify_channel_name_ongoing);
            case BIRTHDAY:
                return context.getResources().getString(R.string.notify_channel_name_birthday);
            default:
                return context.getResources().getString(R.string.notify_channel_name_default);
        }
    }

    /**
     * Splits the text on '%' into lines. For example, "Line one%Line two" gives two lines, and the
     * first also becomes the content text. Empty text gives [""]. Text made only of '%' gives an
     * empty array, which is replaced by the error string so that index 0 always exists.
     */
    private String[] splitText() {
        String[] strings = text.toString().split("%");
        if (strings.length == 0) {
            strings = new String[]{context.getResources().getString(R.string.error)};
        }
        return strings;
    }

    /**
     * Only today notifications get an intent here, and isNames selects the names variant.
     * Otherwise this returns null, and the caller then sets no tap intent.
     */
    private Intent createActionIntent() {
        if (isToday) {
            return NotifyIntents.createTodayIntent(context, idOffset, isNames());
        }
        return null;
    }

    /**
     * Falls back to the logo decoded in the constructor when the factory passed no bitmap.
     */
    private Bitmap getLargeIcon() {
        Bitmap icon = largeIcon;
        if (icon == null) {
            icon = defaultLargeIcon;
        }
        return icon;
    }

    /**
     * Only the "ActionNotifyOngoing" action gets a tap target and the ongoing icon; any other
     * action keeps iconRes from the factory. Unlike the normal path, this uses largeIcon as given,
     * without the logo fallback.
     */
    private NotificationCompat.Builder buildOngoing() {
        Intent notifyIntent = null;
        if ("ActionNotifyOngoing".equals(action)) {
            if (targetClass != null) {
                notifyIntent = new Intent(context, targetClass);
            }
            iconRes = R.drawable.icon_notify_ongoing_birthday;
        }
        if (notifyIntent != null) {
            builder.setContentIntent(contentIntent(notifyIntent));
        }
        builder
                .setSmallIcon(iconRes)
                .setLargeIcon(largeIcon)
                .setTicker(context.getResources().getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentText(splitText()[0])
                .setSubText(subText)
                .setOnlyAlertOnce(alertOnce)
                .setOngoing(showCloseAction);

        // Below Android O there are no channels, so the priority on the notification itself sets
        // how prominent it is: MAX here, DEFAULT for normal notifications.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        return builder;
    }

    /**
     * Wraps the ongoing builder in an inbox style. The collapsed view shows the first text line
     * and the expanded view shows every line.
     */
    private NotificationCompat.InboxStyle buildBigOngoing() {
        NotificationCompat.InboxStyle bg = new NotificationCompat.InboxStyle(buildOngoing())
                .setBigContentTitle(title);

        for (String stringLine : splitText()) {
            bg.addLine(stringLine);
        }
        return bg;
    }

    /**
     * Applies the same inbox wrapping as buildBigOngoing, around the normal builder. It is the
     * only path used by showNotification.
     */
    private NotificationCompat.InboxStyle buildBigNotification() {
        preferences.logInfo("NotifyCreator.getNotif_big().build");

        NotificationCompat.InboxStyle bg = new NotificationCompat.InboxStyle(buildNormalNotification())
                .setBigContentTitle(title);

        for (String stringLine : splitText()) {
            bg.addLine(stringLine);
        }
        return bg;
    }

    /**
     * A message opens targetClass only when both targetClass and extras are set. Other kinds first
     * pick an icon by action. Today then overrides that icon and uses the today intent; otherwise
     * targetClass opens with ActionAllNames for names and ActionWidgetBirthday for every other
     * kind.
     */
    private NotificationCompat.Builder buildNormalNotification() {
        preferences.logInfo("NotifyCreator.getNotif_normal() action=" + action);

        Intent notifyIntent = null;

        String contentTitle;
        if (isMsg()) {
            contentTitle = context.getResources().getString(R.string.NotifyMsgTitle);
            if (targetClass != null) {
                if (extras != null) {
                    notifyIntent = new Intent(context, targetClass);
                    notifyIntent.putExtras(extras);
                }
            }
        } else {
            contentTitle = isDeath() ? context.getResources().getString(R.string.NotifyDeathTitle) : context.getResources().getString(R.string.NotifyBirthdayTitle);
            if (isNames()) {
                iconRes = R.drawable.icon_notify_names;
            } else if (isDeath()) {
                iconRes = R.drawable.icon_notify_death;
            } else if (isWedding()) {
                iconRes = R.drawable.icon_notify_wedding;
            } else {
                iconRes = R.drawable.icon_notify_birthday;
            }
            if (isToday) {
                iconRes = R.drawable.icon_notify_birthday_today;
                notifyIntent = createActionIntent();
            } else if (targetClass != null) {
                notifyIntent = new Intent(context, targetClass);
                if (isNames()) {
                    notifyIntent.setAction("ActionAllNames");
                } else {
                    notifyIntent.setAction("ActionWidgetBirthday");
                }
            }
        }
        if (notifyIntent != null) {
            builder.setContentIntent(contentIntent(notifyIntent));
        }
        // A developer message has no entry id to snooze or close by, so it gets no actions.
        if (!isMsg()) {
            addActions();
        }

        // "msg" and "event" are the values of NotificationCompat.CATEGORY_MESSAGE and
        // CATEGORY_EVENT.
        String category = isToday ? "msg" : "event";
        builder.setCategory(category);

        // This local hides the subText field. It becomes the ticker, while the visible subtext is
        // contentTitle, so the constructor's subText is shown only by the ongoing builder.
        String subText;
        if (isDeath()) {
            subText = context.getResources().getString(R.string.eventtype_dead);
        } else if (isWedding()) {
            subText = context.getResources().getString(R.string.eventtype_wedding);
        } else {
            subText = context.getResources().getString(R.string.eventtype_birthday);
        }
        // setDefaults(5) combines DEFAULT_SOUND (1) and DEFAULT_LIGHTS (4), which leaves vibration
        // out. With autoCancel, a tap removes the notification.
        builder
                .setSmallIcon(smallIcon())
                .setLargeIcon(getLargeIcon())
                .setTicker(subText)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(splitText()[0])
                .setSubText(contentTitle)
                .setDefaults(5)
                .setOnlyAlertOnce(alertOnce)
                .setOngoing(showCloseAction);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        return builder;
    }

    /**
     * Plain system-service lookup. Most callers in this class return early when the result is
     * null.
     */
    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The id is a per-action base plus idOffset. For example, ActionWedding with offset 42 gives
     * 200042. The action is also the notification's tag, so ids of different actions never clash.
     * cancel() hits the same notification only with the same action and offset.
     */
    private int notifyId() {
        preferences.logInfo("NotifyCreator.getNotifyId mAction = " + action);
        int base;
        // For example, ActionNames with offset 7 gives 300007. An empty or unknown action uses
        // base 100000.
        switch (action) {
            case "ActionSelf":
                base = 700000;
                break;
            case "ActionDeath":
                base = 710000;
                break;
            case "ActionMsg":
                base = 900000;
                break;
            case "ActionWedding":
                base = 200000;
                break;
            case "ActionNames":
                base = 300000;
                break;
            default:
                base = 100000;
                break;
        }
        return base + idOffset;
    }

    /**
     * Used for taps and repeat actions. FLAG_UPDATE_CURRENT replaces the extras of an existing
     * matching PendingIntent instead of keeping the old ones.
     */
    private PendingIntent contentIntent(Intent intent) {
        return AppUtils.createActivityPendingIntent(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Broadcast PendingIntent, used only by the Close action.
     */
    private PendingIntent actionIntent(Intent intent) {
        return AppUtils.createBroadcastPendingIntent(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private int smallIcon() {
        return iconRes == 0 ? R.drawable.icon_notify : iconRes;
    }

    /**
     * Picks the group label the same way chooseGroup picks the group id: the ongoing label for
     * ONGOING and the general label otherwise.
     */
    private String groupName() {
        if (type == NotifyType.ONGOING) {
            return context.getResources().getString(R.string.group_notify_channel_name_ongoing);
        }
        return context.getResources().getString(R.string.group_notify_channel_name);
    }

    /**
     * Opens StartActivity on tap. iconRes 0 lets buildNormalNotification choose the icon from the
     * action, and showCloseAction chooses between the Close action and the repeat actions.
     */
    public static NotifyCreator createBirthday(Context context, CharSequence text, CharSequence title, String action, boolean isToday, int notifyIdOffset, Bitmap largeIcon, boolean showCloseAction) {
        return new NotifyCreator(context, StartActivity.class, action, NotifyType.BIRTHDAY, title, text, null, 0, largeIcon, isToday, notifyIdOffset, null, false, showCloseAction);
    }

    /**
     * Carries only the action and offset, which is all notifyId needs. This lets it cancel a
     * notification that was posted earlier with the same pair.
     */
    public static NotifyCreator createCounted(Context context, int notifyIdOffset, String action) {
        return new NotifyCreator(context, null, action, NotifyType.BIRTHDAY, null, null, null, 0, null, false, notifyIdOffset, null, false, false);
    }

    /**
     * Carries only the type and is used for channel creation and for opening channel settings.
     */
    public static NotifyCreator createForType(Context context, NotifyType type) {
        return new NotifyCreator(context, null, null, type, null, null, null, 0, null, false, 0, null, false, false);
    }

    /**
     * The bundle becomes the extras of the MsgUserActivity intent; without a bundle, a tap opens
     * nothing. The message icon stays, because the message branch never reassigns iconRes.
     */
    public static NotifyCreator createMsg(Context context, Bundle bundle) {
        return new NotifyCreator(context, MsgUserActivity.class, "ActionMsg", NotifyType.MSG, context.getResources().getString(R.string.Notify_contentTitle_Msg), context.getResources().getString(R.string.Notify_lText_Msg), null, R.drawable.icon_notify_msg, null, false, 0, bundle, false, false);
    }

    /**
     * alertOnce makes updates quiet after the first alert, and showCloseAction set to true marks
     * the notification ongoing.
     */
    public static NotifyCreator createOngoing(Context context, CharSequence title, CharSequence text, CharSequence subText, Bitmap largeIcon) {
        return new NotifyCreator(context, StartActivity.class, "ActionNotifyOngoing", NotifyType.ONGOING, title, text, subText, 0, largeIcon, false, 0, null, true, true);
    }

    /**
     * Creates the channel first if the system does not know it yet, then opens the system settings
     * screen for that channel. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start
     * the screen.
     */
    public void openChannelSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        channel = notificationManager.getNotificationChannel(type.getChannelId());
        if (channel == null) {
            createChannel();
        }
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showNotification() {
        sendNotify(notifyId());
    }

    /**
     * Does nothing for any action other than "ActionNotifyOngoing", so only createOngoing
     * instances post through here.
     */
    public void updateOngoing() {
        if (!"ActionNotifyOngoing".equals(action)) {
            return;
        }
        sendOngoingNotification();
    }

    /**
     * When the channel already exists, nothing is sent to the system, so edits to the name,
     * description or importance below are not applied to that channel.
     */
    public void createChannel() {
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        channel = notificationManager.getNotificationChannel(type.getChannelId());
        if (channel == null) {
            ChannelSupport.ensureInitialized();
            // The group is created first because setGroup below refers to its id.
            notificationManager.createNotificationChannelGroup(NotificationChannelGroups.createChannelGroup(channelGroup.getGroupId(), groupName()));
            channel = NotificationChannels.create(type.getChannelId(), channelName(), channelImportance());
            channel.setDescription(channelDescription());
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setGroup(channelGroup.getGroupId());

            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The action tag and the offset together identify the posted notification, so cancelling needs
     * the same pair that was used when it was posted.
     */
    public void cancel() {
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(action, notifyId());
    }

    /**
     * Clears the untagged id 1 that the ongoing summary uses.
     */
    public void cancelSummary() {
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(1);
    }

    /**
     * Each type maps to a fixed channel id. Changing an id makes createChannel register a new
     * channel, because the lookup by the new id finds nothing.
     */
    public enum NotifyType {
        BIRTHDAY("notify_channel_birthday"),
        MSG("notify_channel_msg"),
        ONGOING("notify_channel_ongoing");

        private final String channelId;

        NotifyType(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    /**
     * Private group ids; chooseGroup picks one of them for each instance.
     */
    private enum ChannelGroupType {
        GROUP("group_notify_channel"),
        GROUP_ONGOING("group_notify_channel_ongoing");

        private final String groupId;

        ChannelGroupType(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
