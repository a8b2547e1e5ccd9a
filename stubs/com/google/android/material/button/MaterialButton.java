package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.MaterialButtonHelper;
import unnamed.ShapeAppearanceModel;
import unnamed.ThemeColors;

/**
 * Stand-in for Material's MaterialButton: a framework Button whose background is the rounded,
 * tinted ripple that {@link MaterialButtonHelper} builds, and whose icon is a compound drawable.
 */
public class MaterialButton extends Button {

    public final MaterialButtonHelper helper;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Material's default: 4dp corners, filled with the theme's accent, a light ripple.
        helper = new MaterialButtonHelper(this,
                new ShapeAppearanceModel(4 * context.getResources().getDisplayMetrics().density));
        helper.backgroundTint = ColorStateList.valueOf(ThemeColors.getColor(this, android.R.attr.colorAccent));
        helper.rippleColor = ColorStateList.valueOf(0x40FFFFFF);
        helper.createBackground();
    }

    /** Sets the background without going through the tint handling of setBackground callers. */
    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    /** Shows the icon after the text (at the end: right in LTR, left in RTL). */
    public void setIconResource(int iconResourceId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconResourceId, 0);
    }
}
