/*
 * Maps messenger kinds to account-type strings and back, checks whether two of those apps are
 * installed, and opens a chat with a contact's phone number and prefilled text. It does this
 * through an ACTION_VIEW intent bound to the messenger's package. MessengerType holds per-kind
 * display data and the URL prefix. sendMessage builds a MessengerSender from the type, recovers
 * the type through getMessengerType to read its prefix, and launches the intent through
 * IntentLauncher.
 */
package messenger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.resources3.ColorResources;

import app.util2.ContactsUtils;
import app.util2.AppUtils;
import app.util2.IntentLauncher;

public class MessengerSender {
    private final String accountType;

    public MessengerSender(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Every constant except DEFAULT has its own string, and getMessengerType maps each string back
     * to the same constant, so the two switches must change together. DEFAULT reaches the default
     * branch and gets an empty string.
     */
    public static String getAccountType(MessengerType type) {
        String result;
        switch (type) {
            case WHATSAPP:
                result = "com.whatsapp";
                break;
            case VIBER:
                result = "com.viber.voip";
                break;
            case VKONTAKTE:
                result = "com.vkontakte.account";
                break;
            case TELEGRAM:
                result = "org.telegram.messenger";
                break;
            case SKYPE:
                result = "com.skype.contacts.sync";
                break;
            case GOOGLE:
                result = "com.google";
                break;
            case OK:
                result = "ru.ok.android";
                break;
            case LOCAL:
                result = "Local Phone Account";
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * The account-type string doubles as the package name that is checked here and set on the
     * intent in sendMessage.
     */
    public static boolean isViberInstalled(Context context) {
        return AppUtils.isPackageInstalled(context, getAccountType(MessengerType.VIBER));
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return AppUtils.isPackageInstalled(context, getAccountType(MessengerType.WHATSAPP));
    }

    public static void sendMessage(Context context, int contactId, String message, MessengerType type) {
        final MessengerSender sender = new MessengerSender(type);
        // A null or empty message leaves text empty, so the URI then ends in "&text=".
        String text = "";
        if (!TextUtils.isEmpty(message)) {
            try {
                // Java always supports UTF-8, so the catch is not expected to run; form encoding
                // turns "hi there" into "hi+there".
                text = URLEncoder.encode(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // ignore
            }
        }
        // The phone is escaped as well, so "+7 900" becomes "%2B7%20900".
        String phone = Uri.encode(ContactsUtils.getContactPhone(context, contactId));
        // The URI is the type's prefix, then the encoded phone, then "&text=" and the encoded
        // message. For WHATSAPP this gives its prefix followed by "%2B7%20900&text=hi+there".
        final Uri uri = Uri.parse(sender.getMessengerType().getUrlPrefix() + phone + String.format("&text=%s", text));
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(getAccountType(type));
        intent.setData(uri);
        // NEW_TASK lets the activity start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentLauncher.startActivitySafely(context, intent);

    }

    public MessengerSender(MessengerType type) {
        this.accountType = getAccountType(type);
    }

    /**
     * Reverses getAccountType, and any unlisted string, including DEFAULT's empty one, gives
     * DEFAULT. A null accountType throws NullPointerException in this string switch.
     */
    public MessengerType getMessengerType() {
        switch (accountType) {
            case "com.google":
                return MessengerType.GOOGLE;
            case "com.skype.contacts.sync":
                return MessengerType.SKYPE;
            case "com.vkontakte.account":
                return MessengerType.VKONTAKTE;
            case "com.viber.voip":
                return MessengerType.VIBER;
            case "com.whatsapp":
                return MessengerType.WHATSAPP;
            case "org.telegram.messenger":
                return MessengerType.TELEGRAM;
            case "ru.ok.android":
                return MessengerType.OK;
            case "Local Phone Account":
                return MessengerType.LOCAL;
            default:
                return MessengerType.DEFAULT;
        }
    }

    /**
     * Per-kind display data: a short name, an HTML-colored label, a short suffix, a color resource
     * id, and the chat URL prefix used by sendMessage, which is empty where none is set.
     */
    public enum MessengerType {
        DEFAULT("", "", "", 0, ""),
        GOOGLE("google", " <font color=#ed3b3b>(Google)</font>", " (G)", ColorResources.google, ""),
        SKYPE("skype", " <font color=#ed3b3b>(Skype)</font>", " (S)", ColorResources.skype, ""),
        VKONTAKTE("ВКонтакте", " <font color=#507299>(ВКонтакте)</font>", " (vk)", ColorResources.vkontakte, ""),
        WHATSAPP("Whatsapp", " <font color=#4ced69>(Whatsapp)</font>", " (W)", ColorResources.whatsapp, "https://api.whatsapp.com/send?phone="),
        OK("Одноклассники", " <font color=#ee8208>(Одноклассники)</font>", " (ok)", ColorResources.ok, ""),
        VIBER("Viber", " <font color=#665cac>(Viber)</font>", " (V)", ColorResources.viber, "viber://chat?number="),
        TELEGRAM("Telegram", " <font color=#299fd9>(Telegram)</font>", " (T)", ColorResources.telegram, ""),
        LOCAL("телефон", " <font color=#669f36>(телефон)</font>", " (тел)", ColorResources.local, "");

        private final String shortName;

        private final String coloredLabel;

        private final String suffix;

        private final int colorRes;

        private final String urlPrefix;

        MessengerType(String shortName, String coloredLabel, String suffix, int colorRes, String urlPrefix) {
            this.shortName = shortName;
            this.coloredLabel = coloredLabel;
            this.suffix = suffix;
            this.colorRes = colorRes;
            this.urlPrefix = urlPrefix;
        }

        public String getShortName() {
            return shortName;
        }

        public int getColorRes() {
            return colorRes;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public String getColoredLabel() {
            return coloredLabel;
        }

        public String getSuffix() {
            return suffix;
        }
    }


}
