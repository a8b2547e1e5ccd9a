package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for Material's Snackbar: a dark bar with a message (id android.R.id.message) and an
 * optional action button (id android.R.id.button1, hidden until setAction), shown at the bottom of
 * the nearest CoordinatorLayout above the view (else the content FrameLayout, else the outermost
 * FrameLayout). Clicking the action runs its listener and dismisses the bar.
 */
public class Snackbar extends BaseTransientBottomBar {

    public final TextView textView;
    public final Button actionView;

    private Snackbar(ViewGroup parent, LinearLayout content, TextView textView, Button actionView, int duration) {
        super(parent, content, duration);
        this.textView = textView;
        this.actionView = actionView;
    }

    public static Snackbar make(View view, int resId, int duration) {
        ViewGroup parent = findSuitableParent(view);
        Context context = parent.getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad / 2, pad / 2);
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setText(resId);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button action = new Button(context);
        action.setId(android.R.id.button1);
        action.setVisibility(View.GONE);
        bar.addView(action, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Snackbar(parent, bar, text, action, duration);
    }

    public Snackbar setAction(int resId, final View.OnClickListener listener) {
        actionView.setText(resId);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        for (View v = view; v != null; ) {
            if (v instanceof CoordinatorLayout) {
                return (ViewGroup) v;
            }
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return (ViewGroup) v;
                }
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        return fallback;
    }
}
