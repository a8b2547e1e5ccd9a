package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.SnackbarSlideListener;

/**
 * Stand-in for Material's BaseTransientBottomBar: a view {@code c} added at the bottom of a parent
 * ViewGroup, slid up from below on show (SnackbarSlideListener moves it), removed after its
 * duration or on dismiss (slid back down first). Showing one dismisses the one shown before.
 */
public abstract class BaseTransientBottomBar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** Material moves the view by offsets on API 16 to 19 and by translation after. */
    public static boolean q = Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19;

    static BaseTransientBottomBar shown;

    public final ViewGroup parent;
    public final View c;
    public final int duration;
    private final Runnable dismissRunnable = this::dismiss;

    protected BaseTransientBottomBar(ViewGroup parent, View content, int duration) {
        this.parent = parent;
        this.c = content;
        this.duration = duration;
    }

    public void show() {
        if (shown != null && shown != this) {
            shown.dismiss();
        }
        shown = this;
        FrameLayout.LayoutParams params = parent instanceof CoordinatorLayout
                ? new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        parent.addView(c, params);
        // Slid in once laid out, when its height is known.
        c.post(() -> {
            ValueAnimator in = slide(c.getHeight(), 0);
            in.start();
            if (duration != LENGTH_INDEFINITE) {
                c.postDelayed(dismissRunnable, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
            }
        });
    }

    public void dismiss() {
        if (shown == this) {
            shown = null;
        }
        c.removeCallbacks(dismissRunnable);
        if (c.getParent() == null) {
            return;
        }
        ValueAnimator out = slide(0, c.getHeight());
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(c);
            }
        });
        out.start();
    }

    public boolean isShown() {
        return c.getParent() != null && shown == this;
    }

    private ValueAnimator slide(int from, int to) {
        if (!q) {
            c.setTranslationY(from);
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(new SnackbarSlideListener(this, from));
        return animator;
    }
}
