package com.google.android.material.bottomappbar;

import android.content.Context;
import android.widget.Toolbar;

/**
 * Stand-in for Material's BottomAppBar: {@code getFabTranslationX} is the FAB's x translation for a
 * mode (0 centered, 1 60dp from the end); {@code dispatchAnimationEnd} ends one running FAB mode-change animation.
 */
public class BottomAppBar extends Toolbar {

    public int animatingModeChangeCounter;

    public BottomAppBar(Context context) {
        super(context);
    }

    public int getFabTranslationX(int fabAlignmentMode) {
        int offset = getMeasuredWidth() / 2 - Math.round(60 * getResources().getDisplayMetrics().density);
        return fabAlignmentMode != 1 ? 0 : getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -offset : offset;
    }

    public void dispatchAnimationEnd() {
        animatingModeChangeCounter--;
    }
}
