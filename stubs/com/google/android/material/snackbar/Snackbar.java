package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for Material's Snackbar: a dark bar with a message and an optional action button, shown in
 * the nearest CoordinatorLayout above the view, else in the activity's content view.
 */
public class Snackbar extends BaseTransientBottomBar {

    public final Button actionView;

    private Snackbar(ViewGroup parent, LinearLayout content, Button actionView) {
        super(parent, content);
        this.actionView = actionView;
    }

    /** Only LENGTH_LONG is used, so duration is always that. */
    public static Snackbar make(View view, int resId, int duration) {
        while (!(view instanceof CoordinatorLayout) && view.getId() != android.R.id.content) {
            view = (View) view.getParent();
        }
        Context context = view.getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad / 2, pad / 2);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(resId);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button action = new Button(context);
        action.setVisibility(View.GONE);
        bar.addView(action);
        return new Snackbar((ViewGroup) view, bar, action);
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        actionView.setText(resId);
        actionView.setVisibility(View.VISIBLE);
        // A click runs the listener and dismisses the bar.
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }
}
