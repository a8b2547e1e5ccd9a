package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Toolbar;

import com.zalrano.bmicalculator.pro.R;

/**
 * Stand-in for Material's MaterialToolbar: a framework Toolbar that inflates the menu named by
 * {@code app:menu} in the layout.
 */
public class MaterialToolbar extends Toolbar {

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialToolbar);
        int menuRes = a.getResourceId(R.styleable.MaterialToolbar_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }
}
