package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarSlideListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseTransientBottomBar bar;
    public final int targetY;

    public int currentY;

    public SnackbarSlideListener(BaseTransientBottomBar bar, int targetY) {
        this.bar = bar;
        this.targetY = targetY;
        // currentY starts at targetY, so the first frame's shift is measured from targetY.
        this.currentY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        // One branch shifts the view by the change since the last frame. The other sets an
        // absolute translation.
        if (BaseTransientBottomBar.q) {
            ViewCompat.offsetTopAndBottom(bar.c, value - currentY);
        } else {
            bar.c.setTranslationY(value);
        }
        currentY = value;
    }

}
