package app.util2;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Класс для работы со стателбаром экрана
 */
public abstract class StatusBarUtils {

    /**
     * Устанавливает цвет стателбара экрана
     * @param activity - акттвити
     * @param colorId - цвет
     */
    public static void setStatusBarColor(@NonNull AppCompatActivity activity, int colorId){
        // The color is darkened by default.
        applyStatusBarColor(activity, colorId, true);
    }

    /**
     * Устанавливает цвет стателбара экрана
     * @param activity - акттвити
     * @param colorId - цвет
     * @param darken - затемнить цвет
     */
    public static void applyStatusBarColor(@NonNull AppCompatActivity activity, int colorId, boolean darken){
        // установка цвета в статус бар
        Window window = activity.getWindow();
        // очистка FLAG_TRANSLUCENT_STATUS
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //добавление события  FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        //которое означает, что данное окно ответственно за отрисовку любых фоновых изображений системы
        //например статусбара или навигационной панели
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorId is used as a color int, not a resource id; with darken it first goes through
        // ColorUtils.adjustBrightness with -20. The flags set above must come first for the status
        // bar color to take effect.
        window.setStatusBarColor(darken?ColorUtils.adjustBrightness(colorId, -20):colorId);
    }

}
