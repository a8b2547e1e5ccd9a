package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ir0;
import unnamed.lq0;
import unnamed.oq0;

/**
 * Stand-in for Material's FloatingActionButton: an image button that {@code m} shows with a scale
 * and fade (through its oq0), telling an {@link a} listener when it is shown.
 */
public class FloatingActionButton extends ir0 {

    /** Stand-in for OnVisibilityChangedListener: the button was hidden (a) or shown (b). */
    public abstract static class a {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    public final oq0 impl = new oq0(this);

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button; the listener, if any, hears when it is shown. */
    public void m(a listener, boolean fromUser) {
        impl.show(listener == null ? null : new lq0(listener, this), fromUser);
    }
}
