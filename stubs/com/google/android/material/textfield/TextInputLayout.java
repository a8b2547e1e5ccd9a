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

/**
 * Stand-in for Material's TextInputLayout: a vertical LinearLayout with its hint as a label above
 * the field, drawn in a rounded box of the box background and stroke colours. An
 * AutoCompleteTextView inside opens its drop-down on a click (Material's exposed drop-down menu).
 */
public class TextInputLayout extends LinearLayout {

    public final TextView hintView;
    public int boxBackgroundColor;
    public int boxStrokeColor;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setTextSize(12);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        hintView.setText(a.getText(0));
        a.recycle();
        addView(hintView);
        updateBox();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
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

    public int getBoxStrokeColor() {
        return boxStrokeColor;
    }

    public void setBoxStrokeColor(int color) {
        boxStrokeColor = color;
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
