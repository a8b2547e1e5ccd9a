package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppCompatEditText;

/**
 * Stand-in for Material's TextInputEditText: the EditText inside a TextInputLayout.
 */
public class TextInputEditText extends AppCompatEditText {

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
