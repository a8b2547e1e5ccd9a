/*
 * Each frame of a colour animation stores the animated colour on the main activity, sets it as the
 * status bar colour and writes it as the gradient's start colour, keeping the stored end colour.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public BackgroundColorUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator has to produce Integer values, as ofArgb does, or this cast throws.
        int color = (Integer) animation.getAnimatedValue();
        activity.setCurrentBackgroundColor(color);
        activity.getWindow().setStatusBarColor(color);
        applyGradient(activity);
    }

    /**
     * mutate() gives this background its own drawable state, so the new colours do not spill into
     * other drawables loaded from the same resource.
     */
    static void applyGradient(MainActivity activity) {
        ((GradientDrawable) activity.getRootLayout().getBackground().mutate()).setColors(
                new int[]{activity.getCurrentBackgroundColor(), activity.getCurrentGradientEndColor()});
    }
}
