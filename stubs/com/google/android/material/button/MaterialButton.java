package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.MaterialButtonHelper;
import unnamed.ShapeAppearanceModel;
import unnamed.MaterialColors;

/**
 * Stand-in for Material's MaterialButton: a Button whose background (4dp corners, accent fill, light
 * ripple) {@link MaterialButtonHelper} builds, and whose icon is a compound drawable after the text.
 */
public class MaterialButton extends Button {

    public final MaterialButtonHelper helper;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new MaterialButtonHelper(this, new ShapeAppearanceModel(4 * getResources().getDisplayMetrics().density));
        helper.backgroundTint = ColorStateList.valueOf(MaterialColors.getColor(this, android.R.attr.colorAccent));
        helper.rippleColor = ColorStateList.valueOf(0x40FFFFFF);
        helper.createBackground();
    }

    public void setInternalBackground(Drawable background) {
        setBackground(background);
    }

    public void setIconResource(int iconResourceId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconResourceId, 0);
    }
}
