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
 * Stand-in for Material's BaseTransientBottomBar: a {@code view} at the bottom of a FrameLayout, slid
 * in and out by SnackbarSlideListener, dismissed after 2750 ms (LENGTH_LONG) or when the next one shows.
 */
public abstract class BaseTransientBottomBar {

    public static final int LENGTH_LONG = 0;

    /** Material moves the view by offsets on API 16 to 19 (below this app's minSdk 21), by translation after. */
    public static boolean USE_OFFSET_API;

    static BaseTransientBottomBar shown;

    public final ViewGroup parent;
    public final View view;
    private final Runnable dismissRunnable = this::dismiss;

    protected BaseTransientBottomBar(ViewGroup parent, View content) {
        this.parent = parent;
        this.view = content;
    }

    public void show() {
        if (shown != null) {
            shown.dismiss();
        }
        shown = this;
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
        // Slid in once laid out, when its height is known.
        view.post(() -> slide(view.getHeight(), 0).start());
        view.postDelayed(dismissRunnable, 2750);
    }

    public void dismiss() {
        if (shown == this) {
            shown = null;
        }
        view.removeCallbacks(dismissRunnable);
        ValueAnimator out = slide(0, view.getHeight());
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(view);
            }
        });
        out.start();
    }

    private ValueAnimator slide(int from, int to) {
        if (!USE_OFFSET_API) {
            view.setTranslationY(from);
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(new SnackbarSlideListener(this, from));
        return animator;
    }
}
