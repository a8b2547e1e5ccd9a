/*
 * On each frame of a color animation, stores the animated color as the activity's gradient end
 * color and then redraws the gradient.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class GradientColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public GradientColorUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast fails.
        activity.setCurrentGradientEndColor((Integer) animation.getAnimatedValue());
        BackgroundColorUpdateListener.applyGradient(activity);
    }
}
