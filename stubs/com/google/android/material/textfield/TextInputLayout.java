package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrano.bmicalculator.pro.R;

/**
 * Stand-in for Material's TextInputLayout: a vertical LinearLayout with its hint as a label above
 * the field, in a rounded box of the box colours (app:boxBackgroundColor, app:boxStrokeColor) that
 * replaces the field's own background. An AutoCompleteTextView inside opens its drop-down on a click.
 */
public class TextInputLayout extends LinearLayout {

    private final TextView hintView;
    private int boxBackgroundColor;
    private int boxStrokeColor;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A fixed label above the field; Material draws the hint inside the box and floats it up
        // on focus.
        hintView = new TextView(context);
        hintView.setTextSize(12);
        addView(hintView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout);
        boxBackgroundColor = a.getColor(R.styleable.TextInputLayout_boxBackgroundColor, 0);
        boxStrokeColor = a.getColor(R.styleable.TextInputLayout_boxStrokeColor, 0);
        a.recycle();
        updateBox();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setBackground(null);
        if (child instanceof AutoCompleteTextView) {
            child.setOnClickListener(v -> ((AutoCompleteTextView) v).showDropDown());
        }
    }

    public CharSequence getHint() {
        return hintView.getText();
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
    }

    public int getBoxBackgroundColor() {
        return boxBackgroundColor;
    }

    public void setBoxBackgroundColor(int color) {
        boxBackgroundColor = color;
        updateBox();
    }

    public void setBoxStrokeColor(int color) {
        boxStrokeColor = color;
        // Material's version sets only the focused stroke, not the hint colour; here it colours
        // the stroke at all times and the hint.
        hintView.setTextColor(color);
        updateBox();
    }

    private void updateBox() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(4 * density);
        box.setColor(boxBackgroundColor);
        box.setStroke((int) density, boxStrokeColor);
        setBackground(box);
    }
}
