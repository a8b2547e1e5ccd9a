package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.SnackbarSlideListener;

/**
 * Stand-in for Material's BaseTransientBottomBar: a view {@code c} at the bottom of a FrameLayout, slid
 * in and out by SnackbarSlideListener, dismissed after 2750 ms (LENGTH_LONG) or when the next one shows.
 */
public abstract class BaseTransientBottomBar {

    public static final int LENGTH_LONG = 0;

    /** Material moves the view by offsets on API 16 to 19 (below this app's minSdk 21), by translation after. */
    public static boolean q;

    static BaseTransientBottomBar shown;

    public final ViewGroup parent;
    public final View c;
    private final Runnable dismissRunnable = this::dismiss;

    protected BaseTransientBottomBar(ViewGroup parent, View content) {
        this.parent = parent;
        this.c = content;
    }

    public void show() {
        if (shown != null) {
            shown.dismiss();
        }
        shown = this;
        parent.addView(c, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) c.getLayoutParams()).gravity = Gravity.BOTTOM;
        // Slid in once laid out, when its height is known.
        c.post(() -> slide(c.getHeight(), 0).start());
        c.postDelayed(dismissRunnable, 2750);
    }

    public void dismiss() {
        if (shown == this) {
            shown = null;
        }
        c.removeCallbacks(dismissRunnable);
        ValueAnimator out = slide(0, c.getHeight());
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(c);
            }
        });
        out.start();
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
