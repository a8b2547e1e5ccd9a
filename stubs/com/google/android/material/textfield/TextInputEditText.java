package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.y1;

/**
 * Stand-in for Material's TextInputEditText: the EditText inside a TextInputLayout.
 */
public class TextInputEditText extends y1 {

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
