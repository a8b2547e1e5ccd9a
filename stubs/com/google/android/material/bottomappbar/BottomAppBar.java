package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * Stand-in for Material's BottomAppBar: a toolbar with a FAB centered (mode 0) or at the end
 * (mode 1). {@code B} is the FAB's x translation for a mode; {@code w} ends one running FAB
 * mode-change animation.
 */
public class BottomAppBar extends Toolbar {

    /** The duration (ms) of the FAB's mode-change animation. */
    public static final int e0 = 300;

    /** Distance (px) from the bar's end to the FAB's center in end mode: Material's 60dp. */
    public final int fabOffsetEndMode;
    public int animatingModeChangeCounter;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fabOffsetEndMode = Math.round(60 * context.getResources().getDisplayMetrics().density);
    }

    public int B(int fabAlignmentMode) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        return fabAlignmentMode == 1 ? (getMeasuredWidth() / 2 - fabOffsetEndMode) * (rtl ? -1 : 1) : 0;
    }

    public static void w(BottomAppBar bar) {
        bar.animatingModeChangeCounter--;
    }
}
