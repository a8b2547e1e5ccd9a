package com.google.android.material.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.BottomSheetAnimatorListener;
import unnamed.MaterialShapeDrawable;
import unnamed.ShapeAppearanceModel;

/**
 * Stand-in for Material's BottomSheetBehavior: slides a sheet up (expanded) or down and INVISIBLE
 * (hidden); BottomSheetAnimatorListener squares its background's corners towards expanded.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    /** The sheet's color background as a shape with Material's 16dp corners. */
    public MaterialShapeDrawable materialShapeDrawable;
    public V view;
    public int state;
    public Animator animator;

    /**
     * Each call builds a new behavior, unlike the library, which returns the one in the view's
     * CoordinatorLayout layout params or throws IllegalArgumentException.
     */
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<V> behavior = new BottomSheetBehavior<>();
        behavior.view = view;
        // A sheet not VISIBLE yet starts hidden.
        behavior.state = view.getVisibility() == View.VISIBLE ? STATE_EXPANDED : STATE_HIDDEN;
        behavior.materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel(16 * view.getResources().getDisplayMetrics().density));
        behavior.materialShapeDrawable.setTint(((ColorDrawable) view.getBackground()).getColor());
        behavior.materialShapeDrawable.setInterpolation(behavior.state == STATE_EXPANDED ? 0f : 1f);
        view.setBackground(behavior.materialShapeDrawable);
        return behavior;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted here, while the library throws IllegalArgumentException for the dragging
     * and settling states.
     */
    public void setState(int newState) {
        state = newState;
        if (animator != null) {
            animator.cancel();
        }
        boolean hide = newState == STATE_HIDDEN;
        if (!hide && view.getVisibility() != View.VISIBLE) {
            view.setTranslationY(view.getHeight());
            view.setVisibility(View.VISIBLE);
        }
        ValueAnimator corners = ValueAnimator.ofFloat(materialShapeDrawable.drawableState.interpolation, hide ? 1f : 0f);
        corners.addUpdateListener(new BottomSheetAnimatorListener(this));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, hide ? view.getHeight() : 0f), corners);
        set.setDuration(250);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // A hide cut short by a newer state leaves the sheet shown.
                if (state == STATE_HIDDEN) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator = set;
        set.start();
    }
}
