/*
 * Moves a snackbar's view to each integer value of a slide animation. Depending on a static flag
 * on the bar class, it either offsets top and bottom by the change since the last frame or sets
 * the translation directly.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarSlideListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseTransientBottomBar bar;
    public final int startY;

    public int currentY;

    public SnackbarSlideListener(BaseTransientBottomBar bar, int startY) {
        this.bar = bar;
        this.startY = startY;
        // currentY starts at startY, so the first frame's shift is measured from startY.
        this.currentY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        if (BaseTransientBottomBar.USE_OFFSET_API) {
            // Offsets are relative, so currentY must track the last applied value. Going from 100
            // to 60 moves the view by -40.
            ViewCompat.offsetTopAndBottom(bar.view, value - currentY);
        } else {
            bar.view.setTranslationY(value);
        }
        currentY = value;
    }

}
