package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Moves the screen's background colour (the gradient's start and the status bar) with the animator.
 */
public final class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public BackgroundColorUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        activity.setCurrentBackgroundColor(color);
        activity.getWindow().setStatusBarColor(color);
        applyGradient(activity);
    }

    /** Paints the root's gradient from the activity's current background and gradient end colours. */
    static void applyGradient(MainActivity activity) {
        View root = activity.getRootLayout();
        if (root != null) {
            ((GradientDrawable) root.getBackground().mutate()).setColors(
                    new int[]{activity.getCurrentBackgroundColor(), activity.getCurrentGradientEndColor()});
        }
    }
}
