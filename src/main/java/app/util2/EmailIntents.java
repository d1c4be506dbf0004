/*
 * Builds and launches email intents through IntentLauncher.startActivitySafely: either one message
 * with an optional subject and body, or a message with file attachments. For attachments, each
 * File becomes a FileProvider content URI. Files that are null or that the provider rejects are
 * skipped, and the rest go into a stream list.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.logging.DefaultErrorLogger;

/**
 * Создание Intent для работы с электронной почтой.
 */
public abstract class EmailIntents {

    /**
     * Отправка Email
     */
    public static void sendEmail(Context context, String email, String subject, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the handlers to apps that accept email content. An empty
        // subject or text leaves that extra unset instead of sending an empty string.
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        if (!TextUtils.isEmpty(subject)) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(text)) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        IntentLauncher.startActivitySafely(context, sendIntent);
    }

    /**
     * Отправка Email с вложениями
     *
     * @param context Контекст
     * @param email   EMail
     * @param subject Тема письма
     * @param files   Путь к файлам
     */
    public static void sendEmailWithAttachments(Context context, String email, String subject, File... files) {

        // This mailto: intent becomes the selector below, so only apps that handle mailto are
        // offered. The chosen app still receives the SEND_MULTIPLE intent with its extras.
        Intent intentSendTo = new Intent(Intent.ACTION_SENDTO);
        intentSendTo.setData(Uri.parse("mailto:"));

        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        if (!TextUtils.isEmpty(subject)) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // The read and write grants let the receiving app open the content URIs placed in
        // EXTRA_STREAM.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.setSelector(intentSendTo);
        Uri uri;
        DefaultErrorLogger logger = new DefaultErrorLogger(context);
        logger.d("sendEMailWithAttach");
        ArrayList<Uri> listAttachment = new ArrayList<>();
        for (File file : files) {
            uri = null;
            if (file != null) {
                // The authority is the package name plus .fileprovider and must match the provider
                // declared for the app. A file outside the provider's paths throws, and the error
                // is logged with uri left null.
                try {
                    // Создать URI используя FileProvider
                    uri = FileProvider.getUriForFile(context,
                            context.getPackageName() + ".fileprovider", file);
                } catch (Exception e) {
                    logger.e(e, "sendEMailWithAttach");
                }
            }
            if (uri != null) {
                listAttachment.add(uri);
                logger.d(uri.toString());
            }
        }
        logger.d("listAttachment.size() = " + listAttachment.size());
        // Example: of three files, if one is null and one fails the provider, the list has one
        // entry. With zero entries the intent is sent with no stream extra.
        if (listAttachment.size() > 0) {
            sendIntent.putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM, listAttachment);
        }

        IntentLauncher.startActivitySafely(context, sendIntent);
    }

}
