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
import unnamed.ShapeAppearanceModel;
import unnamed.yr0;

/**
 * Stand-in for Material's BottomSheetBehavior: shows a CoordinatorLayout child as a sheet that
 * slides up into view (expanded; collapsed shows the same, there is no peek height) or down out
 * of it (hidden, then INVISIBLE: it stays laid out, as Material keeps a hidden sheet laid out
 * below its parent). A sheet that is not VISIBLE when the behavior is made starts hidden. While
 * it slides, its rounded background {@code i} squares its corners towards expanded through
 * {@link BottomSheetAnimatorListener}.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /** The sheet's shape background; null when the sheet had no plain color background. */
    public yr0 i;
    public V view;
    public int state;
    public Animator animator;

    /** The behavior in the view's CoordinatorLayout.LayoutParams, made and stored there if none. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (params.getBehavior() instanceof BottomSheetBehavior) {
            return (BottomSheetBehavior<V>) params.getBehavior();
        }
        BottomSheetBehavior<V> behavior = new BottomSheetBehavior<>();
        behavior.view = view;
        behavior.state = view.getVisibility() == View.VISIBLE ? STATE_EXPANDED : STATE_HIDDEN;
        if (view.getBackground() instanceof ColorDrawable) {
            // Material's sheet: 16dp top corners, square once fully expanded.
            behavior.i = new yr0(new ShapeAppearanceModel(16 * view.getResources().getDisplayMetrics().density));
            behavior.i.setTint(((ColorDrawable) view.getBackground()).getColor());
            behavior.i.r(behavior.state == STATE_EXPANDED ? 0f : 1f);
            view.setBackground(behavior.i);
        }
        params.setBehavior(behavior);
        return behavior;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        state = newState;
        if (animator != null) {
            animator.cancel();
        }
        final boolean hide = newState == STATE_HIDDEN;
        if (!hide && view.getVisibility() != View.VISIBLE) {
            view.setTranslationY(view.getHeight());
            view.setVisibility(View.VISIBLE);
        }
        ValueAnimator corners = ValueAnimator.ofFloat(
                i != null ? i.drawableState.interpolation : 1f, newState == STATE_EXPANDED ? 0f : 1f);
        corners.addUpdateListener(new BottomSheetAnimatorListener(this));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, hide ? view.getHeight() : 0f), corners);
        set.setDuration(250);
        set.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (hide && !cancelled) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator = set;
        set.start();
    }
}
