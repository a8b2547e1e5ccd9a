package unnamed;

import android.animation.ValueAnimator;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Moves the end colour of the screen's background gradient with the animator.
 */
public final class GradientColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public GradientColorUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        activity.setCurrentGradientEndColor((Integer) animation.getAnimatedValue());
        BackgroundColorUpdateListener.applyGradient(activity);
    }
}
