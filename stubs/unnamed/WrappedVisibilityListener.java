package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Stand-in for Material's wrapped visibility listener: the {@code listener} and its {@code button}. */
public final class WrappedVisibilityListener implements FloatingActionButtonImpl.InternalVisibilityChangedListener {

    public final FloatingActionButton.OnVisibilityChangedListener listener;
    public final FloatingActionButton button;

    public WrappedVisibilityListener(FloatingActionButton.OnVisibilityChangedListener listener, FloatingActionButton button) {
        this.listener = listener;
        this.button = button;
    }
}
