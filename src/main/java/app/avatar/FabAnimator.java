/*
 * Animates a floating action button found in an activity, showing or hiding it. The button's id
 * picks a FabType, which holds its show and hide animations and a margin factor. animate(show)
 * moves the bottom margin by a share of the button's width, starts the animation and changes
 * visibility through a listener. Ids without a FabType make animate do nothing.
 */
package app.avatar;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.ixmevia.birthdays.R;

public class FabAnimator {

    private final Context context;
    private final FloatingActionButton fab;
    private final FabType type;

    private FabAnimator(AppCompatActivity activity, int fabIdRes) {
        super();
        // The base context is kept only to load animation resources in animate.
        context = activity.getBaseContext();
        fab = activity.findViewById(fabIdRes);
        fab.setClickable(true);
        // Any id other than fab_1 or fab_2 yields a null type, which animate treats as a no-op.
        type = typeForId(fabIdRes);
    }

    static FloatingActionButton getFab(FabAnimator fabAnimator) {
        return fabAnimator.fab;
    }

    private FabType typeForId(int idRes) {
        switch (idRes) {
            case R.id.fab_1:
                return FabType.FAB1;
            case R.id.fab_2:
                return FabType.FAB2;
            default:
                return null;
        }
    }

    public static FabAnimator create(AppCompatActivity activity, int fabIdRes) {
        return new FabAnimator(activity, fabIdRes);
    }

    public void animate(final boolean show) {
        if (type == null) return;

        int direction = 1;
        int res = type.getShowAnim();
        // Hiding uses the hide animation and a negative direction, so the margin shift is undone.
        if (show == false) {
            res = type.getHideAnim();
            direction = -1;
        }

        Animation a = AnimationUtils.loadAnimation(context, res);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fab.getLayoutParams();
        // The shift is width × factor × direction. For FAB2 and a width of 56, that is 162.4,
        // truncated to 162 when showing and -162 when hiding, so a show followed by a hide cancels
        // out.
        lp.bottomMargin += ((int) (fab.getWidth() * type.getPercent() * direction));
        fab.setLayoutParams(lp);
        fab.startAnimation(a);
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The button becomes visible when a show animation starts but is hidden only when
                // a hide animation ends, so it stays visible for the whole of either animation.
                if (show) {
                    getFab(FabAnimator.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!show) {
                    getFab(FabAnimator.this).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public enum FabType {

        /**
         * The first value is in hundredths of the button width, so 170 means a factor of 1.7.
         */
        FAB1(170, R.anim.fab1_ext_show, R.anim.fab1_ext_hide)
        , FAB2(290, R.anim.fab2_ext_show, R.anim.fab2_ext_hide)
        ;

        private final int percent, showAnim, hideAnim;

        FabType(int percent, int showAnim, int hideAnim) {
            this.percent = percent;
            this.showAnim = showAnim;
            this.hideAnim = hideAnim;
        }

        public int getHideAnim() {
            return hideAnim;
        }

        public int getShowAnim() {
            return showAnim;
        }

        public float getPercent() {
            // Converts hundredths to a factor, for example 290 to 2.9.
            return (float) percent / 100.0F;
        }
    }
}
