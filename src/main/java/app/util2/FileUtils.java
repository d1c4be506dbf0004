/*
 * File and content-URI helpers. They append text to a path, copy between URIs, copy a shared URI
 * into the app's external files directory, delete files, read document display names, open the
 * system create-document screen and build log file paths. Several operations first call
 * isExternalStorageUnavailable and return false or "" when storage is not mounted read-write.
 * Failures are logged through a DefaultErrorLogger made per call, or printed, or dropped, and
 * reach callers as false, null or "" rather than as exceptions.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import app.activity.ActivityLauncher;
import app.logging.DefaultErrorLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileUtils {
    /**
     * Null or empty text is a no-op. The file is created if absent and opened in append mode, and
     * the text is written in the platform default charset.
     */
    public static void appendToFile(String filePath, String append) {
        if (TextUtils.isEmpty(append)) {
            return;
        }

        File file = new File(filePath);

        try (FileOutputStream out = new FileOutputStream(file, true)) {
            try {
                out.write(append.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when storage is unavailable, when either stream fails to open, or when reading
     * or writing fails. Returns true once the whole source has been written.
     */
    public static boolean copyFile(Context context, android.net.Uri source, android.net.Uri destination) {
        if (isExternalStorageUnavailable()) {
            return false;
        }

        DefaultErrorLogger log = createLogger(context);
        ContentResolver resolver = context.getContentResolver();
        InputStream in = null;

        try {
            in = resolver.openInputStream(source);
        } catch (java.io.FileNotFoundException e) {
            log.logError(e, "FileUtils.copyFileA");
        }

        if (in == null)
            return false;

        OutputStream out = null;

        try {
            out = resolver.openOutputStream(destination);
        } catch (FileNotFoundException e) {
            log.logError(e, "FileUtils.copyFileA");
        }

        if (out == null)
            return false;

        try {
            // available() может вернуть 0, поэтому буфер не меньше 8 КБ
            byte[] buffer = new byte[Math.max(in.available(), 8192)];
            int read = 0;

            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            in.close();
            out.close();

            return true;
        } catch (IOException e) {
            log.logError(e, "FileUtils.copyFileA");
            return false;
        }
    }

    public static void launchCreateDocument(ActivityLauncher activityLauncher, int code, String filename,
                                            Bundle bundle, String type) {
        // Opens the system create-document screen with the given MIME type and a suggested file
        // name. Any extra bundle is merged into the intent, and the request code is handed to the
        // launcher with it.
        final Intent INTENT = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        INTENT.addCategory(Intent.CATEGORY_OPENABLE);
        INTENT.setType(type);

        INTENT.putExtra(Intent.EXTRA_TITLE, filename);

        if (bundle != null) {
            INTENT.putExtras(bundle);
        }

        activityLauncher.launch(code, INTENT);
    }

    /**
     * Returns true only when storage is available, the path is non-empty, the file exists and
     * File.delete succeeds.
     */
    public static boolean deleteFile(String filePath) {
        if (isExternalStorageUnavailable()) {
            return false;
        }

        File file = toFileOrNull(filePath);
        if (file == null) {
            return false;
        }

        if (file.exists()) {
            return file.delete();
        }

        return false;
    }

    public static String getDocumentName(Context context, Uri filePathUri) {
        String result = "";
        DefaultErrorLogger log = createLogger(context);

        try {
            // A URI that is not a document URI is answered with its last path segment, without any
            // query.
            if (!DocumentsContract.isDocumentUri(context, filePathUri)) {
                return filePathUri.getLastPathSegment();
            }

            String docId = DocumentsContract.getDocumentId(filePathUri);

            String[] selectionArgs = {docId};

            String[] proj = {
                    MediaStore.Images.Media.DISPLAY_NAME
            };

            // The query filters by document_id and reads the DISPLAY_NAME column. Without a row or
            // that column the result stays "". Security and SQL errors are logged and also give
            // "".
            try(Cursor cursor = context.getContentResolver().query(filePathUri, proj, "document_id=?",
                    selectionArgs, (String) null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    if (column > -1) {
                        result = cursor.getString(column);
                    }
                }
            } catch (SQLException e) {
                log.logError(e, "FileUtils.getDocumentName");
            }
        } catch (SecurityException e) {
            log.logError(e, "FileUtils.getDocumentName");
        }

        return result;
    }

    /**
     * Null or empty paths give null.
     */
    public static File toFileOrNull(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File result = null;

        try {
            result = new File(filePath);
        } catch (NullPointerException e) {}

        return result;
    }

    /**
     * Takes the name from the provider's DISPLAY_NAME and copies the content into the external
     * files directory under that name, replacing an existing file with the same name. Returns the
     * new path, or null on any failure.
     */
    public static String copyUriToFile(Context context, Uri sharedUri, String ext) {
        android.database.Cursor cursor = context.getContentResolver().query(sharedUri, null, null, null, null);

        String name = "";

        try {
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                if (nameIndex > -1 && cursor.moveToFirst()) {
                    String displayName = cursor.getString(nameIndex);
                    if (displayName != null)
                        name = displayName;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // ext is checked as a substring, so ".pdf" is also accepted in "a.pdf.txt". An empty name
        // fails this check whenever ext is set.
        if (!TextUtils.isEmpty(ext) && !name.contains(ext))
            return null;

        if (TextUtils.isEmpty(name))
            return null;

        // getName keeps only the last path element, so a display name with directories cannot
        // place the file outside the target directory. "." and ".." are rejected for the same
        // reason.
        name = new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name))
            return null;

        File file = new File(context.getExternalFilesDir(null), name);
        InputStream inputStream;

        try {
            inputStream = context.getContentResolver().openInputStream(sharedUri);
            if (inputStream == null)
                return null;

            FileOutputStream fos = new FileOutputStream(file);
            int read;
            // available() может вернуть 0, поэтому буфер не меньше 8 КБ
            byte[] bytes = new byte[Math.max(Math.min(inputStream.available(), 1024 * 1024), 8192)];

            while ((read = inputStream.read(bytes)) != -1) {
                fos.write(bytes, 0, read);
            }

            fos.close();
            inputStream.close();
        } catch (Exception e) {
            return null;
        }

        return file.getPath();
    }

    public static Uri toUri(String filePath) {
        Uri uri = null;
        File file = toFileOrNull(filePath);

        if (file != null) {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    private static DefaultErrorLogger createLogger(Context context) {
        return new DefaultErrorLogger(context, false, false, true);
    }

    private static String buildLogPath(Context context, String fileName) {
        // When storage is unavailable getFilesDir returns "", so the path becomes "/log.txt" or
        // "/stacktrace.txt".
        return String.format("%s/%s", getFilesDir(context), fileName);
    }

    public static String getFilesDir(Context context) {
        if (isExternalStorageUnavailable()) {
            return "";
        }

        File filesDir = context.getExternalFilesDir(null);
        return filesDir != null ? filesDir.getAbsolutePath() : "";
    }

    public static String getLogFilePath(Context context) {
        return buildLogPath(context, "log.txt");
    }

    public static String getStackTraceFilePath(Context context) {
        return buildLogPath(context, "stacktrace.txt");
    }

    public static boolean isExternalStorageUnavailable() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWritable = false;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWritable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWritable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            // to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWritable = false;
        }

        // Returns true for every state other than MEDIA_MOUNTED, including read-only media.
        return !(mExternalStorageAvailable && mExternalStorageWritable);
    }
}
