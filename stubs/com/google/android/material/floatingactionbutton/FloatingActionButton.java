package com.google.android.material.floatingactionbutton;

import android.content.Context;

import unnamed.VisibilityAwareImageButton;

/** Stand-in for Material's FloatingActionButton: an image button that {@code show} shows, telling an {@link OnVisibilityChangedListener}. */
public class FloatingActionButton extends VisibilityAwareImageButton {

    /** Stand-in for OnVisibilityChangedListener: the button was hidden or shown. */
    public abstract static class OnVisibilityChangedListener {
        public void onHidden(FloatingActionButton fab) {
        }

        public void onShown(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        internalSetVisibility(VISIBLE, fromUser);
        listener.onShown(this);
    }
}
