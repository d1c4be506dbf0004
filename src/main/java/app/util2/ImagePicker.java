/*
 * Gets an image from the camera or the gallery, sends it to an external crop activity and passes
 * the cropped image's URI to an ImageCallback. The camera writes straight to outputUri. A gallery
 * pick is decoded and saved as a JPEG in the same file, so both paths crop from outputUri. The
 * crop writes to cropUri, which is what the callback receives. Camera access first checks the
 * CAMERA permission and offers a request or a settings button in a Snackbar, and every result
 * handler is registered from the constructor.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.resources3.StringIds;
import app.logging.DefaultErrorLogger;
import permissions.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Класс для выбора изображений из камеры и галереи
 */
public class ImagePicker {

    private final AppCompatActivity activity;
    /**
     * Content or file URI of the image to crop. It is set by setOutputFile before the camera
     * starts or after a gallery image is saved, and startCrop reads it.
     */
    private Uri outputUri;
    private ImageCallback callback;
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<Intent> pickLauncher;
    private ActivityResultLauncher<Intent> cropLauncher;
    private ActivityResultLauncher<Intent> cropResultLauncher;
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Destination the crop activity writes to. It is set in startCrop and passed to the callback
     * when the crop returns RESULT_OK.
     */
    private Uri cropUri;
    private final SnackbarHelper snackbarHelper;
    private PermissionHelper permissionHelper;

    /**
     * Construct this before the activity reaches STARTED, because registerForActivityResult throws
     * IllegalStateException after that point.
     */
    public ImagePicker(@NonNull AppCompatActivity owner, @IdRes int containerId, int backgroundColor) {
        this.activity = owner;
        this.snackbarHelper = new SnackbarHelper(activity, containerId, backgroundColor);
        initLaunchers();
    }

    private void setOutputFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a file URI passed to another app throws FileUriExposedException, so a
            // FileProvider content URI is used instead. Its authority must match the provider in
            // the manifest.
            outputUri = FileProvider.getUriForFile(activity,
                    getFileProviderAuthority(), file);
        } else {
            outputUri = Uri.fromFile(file);
        }
    }

    private void openCamera() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera path and the gallery path both use image_tmp.jpg in the crop folder, so each
        // new source overwrites the previous one.
        File file = this.getCropFile("image_tmp.jpg");
        setOutputFile(file);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // If no app handles image capture, nothing is launched and no message is shown.
        if (camera.resolveActivity(activity.getPackageManager()) != null) {
            cameraLauncher.launch(camera);
        }
    }

    /**
     * Инициалищация Launchers
     */
    private void initLaunchers() {
        cameraLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
        pickLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
        cropLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
        // cropLauncher reports the URI returned in the result intent. cropResultLauncher, the one
        // startCrop launches, reports the stored cropUri.
        cropResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),this::onCropOutputResult);
        permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),this::onPermissionResult);
        permissionHelper = new PermissionHelper(activity);
    }

    private String getFileProviderAuthority() {
        return String.format("%s.fileprovider", activity.getApplicationContext().getPackageName());
    }

    /**
     * Handle camera capture result
     */
    private void onCameraResult(ActivityResult result) {
        // The photo is already at outputUri, so cropping starts directly. A cancelled capture does
        // nothing.
        if (result.getResultCode() == Activity.RESULT_OK) startCrop();
    }

    /**
     * Обработка результата выбора изображения из галереи
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null) {
            // The picked content URI is copied into image_tmp.jpg, which also resets outputUri,
            // before cropping starts.
            saveBitmap(result.getData().getData());
            startCrop();
        }
    }

    /**
     * Обработка результата обрезки
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null) notifyCallback(result.getData().getData());
    }

    /**
     * Обрабатываем результат обрезки
     */
    private void onCropOutputResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK){
            // The crop activity writes to cropUri and does not return the data, so the callback
            // receives the stored URI.
            notifyCallback(cropUri);
        }
    }

    /**
     * Обработка результата запроса разрешения
     */
    private void onPermissionResult(Boolean isGranted){
        // A grant calls launchCamera again, which checks the permission once more before opening
        // the camera.
        if (isGranted) launchCamera();
    }

    /**
     * Обработчик нажатия на кнопку запрашивания разрешения
     */
    private void onPermissionRequestClick(View v) {
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * Обработчик нажатия на кнопку перехода на настройки (Settings)
     */
    private void onSettingsClick(View v) {
        permissionHelper.openSettings();
    }

    /**
     * Обрезка изображений
     */
    private void startCrop() {
        // On API 24 and above the crop is sent as an explicit intent to the first app found for
        // the crop action, with read and write grants on both the source and destination URIs.
        // Below that, file URIs go into an implicit intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This grant goes to a fixed package name before the query runs. The grants after the
            // query cover whichever app is actually found.
            activity.grantUriPermission("com.android.camera",
                    outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(outputUri, "image/*");
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(cropIntent, 0);

            // With no crop activity installed, the flow ends here with an error toast and the
            // callback is never called.
            if (list.size() == 0) {
                ToastUtils.showError(activity.getApplicationContext(), "Отсутствуют приложения для обрезки изображения");
            } else {
                activity.grantUriPermission(list.get(0).activityInfo.packageName,
                        outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("scale", true);

                File file = this.getCropFile("image.jpg");
                // getUriForFile throws IllegalArgumentException when the file is outside the
                // provider's configured paths. The crop is then abandoned with a toast.
                try {
                    cropUri = FileProvider.getUriForFile(activity,
                            getFileProviderAuthority(), file);
                } catch (IllegalArgumentException e) {
                    ToastUtils.showError(activity.getApplicationContext(), "Невозможно выполнить обрезку изображения");
                    return;
                }

                cropIntent.putExtra(getReturnDataKey(), false);
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri); //file
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

                // The copy gets an explicit component for the first resolved activity, so no
                // chooser appears and the URI grants above match the app that runs.
                Intent i = new Intent(cropIntent);
                ResolveInfo res = list.get(0);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.grantUriPermission(res.activityInfo.packageName,
                        cropUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                cropResultLauncher.launch(i);
            }
        } else {
            // Below API 24, plain file URIs are used for both the source and the destination.
            cropUri = Uri.fromFile(this.getCropFile("image.jpg"));
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.setDataAndType(outputUri, "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("scale", true);
            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            cropIntent.putExtra("noFaceDetection", true);
            cropIntent.putExtra(getReturnDataKey(), false);
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri); //file
            cropResultLauncher.launch(cropIntent);
        }
    }

    /**
     * Проверка разрешения камеры.
     */
    private boolean checkCameraPermission() {
        // Returns true only when CAMERA is granted. Otherwise a Snackbar shows a request button if
        // a rationale should be shown, or a settings button if not, and the camera stays closed.
        if (PermissionRequester.isPermissionDenied(activity, Manifest.permission.CAMERA)) {
            if (PermissionRequester.shouldShowRationale(activity, Manifest.permission.CAMERA)) {
                snackbarHelper.showWithAction(
                        activity.getResources().getString(StringIds.cameraPermissionRationale),
                        this::onPermissionRequestClick,
                        activity.getResources().getString(StringIds.grantPermission)
                );
            } else {
                snackbarHelper.showWithAction(
                        activity.getResources().getString(StringIds.cameraPermissionDenied),
                        this::onSettingsClick,
                        activity.getResources().getString(StringIds.openSettings)
                );
            }
            return false;
        }
        return true;
    }

    private String getReturnDataKey() {
        // For a package named a.b the key is return-a.b.data.
        return String.format("return-%s.data", activity.getApplicationContext().getPackageName());
    }

    /**
     * Сохранить Bitmap в файл.
     */
    private void saveBitmap(Uri uri) {
        try {
            Bitmap bmp = loadBitmap(uri);
            File file = this.getCropFile("image_tmp.jpg");
            setOutputFile(file);
            OutputStream out = new FileOutputStream(file);
            // The bitmap is written as JPEG at quality 100, the highest setting. Any exception is
            // logged and not reported to the caller.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            new DefaultErrorLogger(activity.getApplicationContext()).e(e, getClass().getName());
        }
    }

    /**
     * Передать URI изображения через callback
     */
    private void notifyCallback(Uri uri) {
        // Results are dropped when no callback is set, so setCallback must be called before a
        // result arrives.
        if (callback != null) callback.onImageReady(uri);
    }

    /**
     * Запуск камеры
     */
    public void launchCamera() {
        // Entry point for the camera path; it also runs again after a permission grant.
        if (checkCameraPermission()) openCamera();
    }

    /**
     * Выбор изображения
     */
    public void pickImage() {
        // Opens the system image picker over external media. If no app handles ACTION_PICK,
        // nothing happens.
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (gallery.resolveActivity(activity.getPackageManager()) != null) {
            pickLauncher.launch(gallery);
        }
    }

    /**
     * Получение файла для обрезки.
     */
    public File getCropFile(String name) {
        // The files live in a crop folder under the app's external files directory, created on
        // first use. If creating it fails, a toast is shown and null is returned. The file itself
        // is not created here.
        File file = new File(activity.getExternalFilesDir(""), "crop");
        if (!file.exists()) {
            boolean success = file.mkdirs();
            if (!success) {
                ToastUtils.showError(activity.getApplicationContext(), "Ошибка получения пути к файлу изображения");
                return null;
            }
        }
        return new File(file.getPath() + File.separator + name);
    }

    /**
     * Загрузка Bitmap по URI.
     */
    public Bitmap loadBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // API 28 and above decode through ImageDecoder, and older versions use
            // MediaStore.Images.Media.getBitmap. An IOException from either is logged and null is
            // returned.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                ImageDecoder.Source source = ImageDecoder.createSource(activity.getContentResolver(), uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            }
        } catch (IOException e) {
            new DefaultErrorLogger(activity.getApplicationContext()).e(e, getClass().getName());
        }
        return bitmap;
    }

    /**
     * Интерфейс ImageCallback для получения результата выбора/обрезки.
     */
    public interface ImageCallback {
        /**
         * Вызывается, когда изображение готово к использованию
         *
         * @param imageUri URI полученного изображения
         */
        void onImageReady(Uri imageUri);
    }

    /**
     * Установка callback для получения результата.
     */
    public void setCallback(ImageCallback callback) {
        // Replaces any earlier callback; passing null drops all later results.
        this.callback = callback;
    }

}
