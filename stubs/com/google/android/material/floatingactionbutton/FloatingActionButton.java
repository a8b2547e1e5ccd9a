package com.google.android.material.floatingactionbutton;

import android.content.Context;

import unnamed.ir0;

/** Stand-in for Material's FloatingActionButton: an image button that {@code m} shows, telling an {@link a} listener. */
public class FloatingActionButton extends ir0 {

    /** Stand-in for OnVisibilityChangedListener: the button was hidden (a) or shown (b). */
    public abstract static class a {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    public void m(a listener, boolean fromUser) {
        b(VISIBLE, fromUser);
        listener.b(this);
    }
}
