/*
 * Waits for the result sheet's next layout pass, then shows the result once. It uses the values
 * captured at creation and the result layout's width as measured by then.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class ShowResultOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    /**
     * Boxed, so it may be null; it is passed on unchanged.
     */
    public final Float bmi;
    public final float suggestedMinWeight;
    public final float suggestedMaxWeight;
    public final long duration;
    public final long animationDelay;

    public ShowResultOnLayoutListener(MainActivity mainActivity, Float bmi, float suggestedMinWeight,
                                      float suggestedMaxWeight, long duration, long animationDelay) {
        this.activity = mainActivity;
        this.bmi = bmi;
        this.suggestedMinWeight = suggestedMinWeight;
        this.suggestedMaxWeight = suggestedMaxWeight;
        this.duration = duration;
        this.animationDelay = animationDelay;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so later layout passes, including any that showResult causes, don't show
        // the result again.
        activity.resultSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Read here because before layout the width can still be 0.
        activity.showResult(bmi, suggestedMinWeight, suggestedMaxWeight, activity.resultLayout.getWidth(),
                duration, animationDelay);
    }
}
