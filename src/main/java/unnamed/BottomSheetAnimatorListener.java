/*
 * Feeds each frame of a float animation into the bottom sheet behavior's shape drawable as its
 * interpolation, and does nothing while that drawable is null.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator yields Float values; any other type throws
        // ClassCastException.
        float value = (Float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable drawable = behavior.materialShapeDrawable;
        if (drawable != null) {
            drawable.setInterpolation(value);
        }
    }

}
