package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Stand-in for Material's wrapped visibility listener (lq0): the listener {@code a} and its button {@code b}. */
public final class lq0 implements oq0.f {

    public final FloatingActionButton.a a;
    public final FloatingActionButton b;

    public lq0(FloatingActionButton.a listener, FloatingActionButton button) {
        this.a = listener;
        this.b = button;
    }
}
