package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Stand-in for Material's wrapped visibility listener (lq0): passes hidden/shown on with the button. */
public final class lq0 implements oq0.f {

    public final FloatingActionButton.a a;
    public final FloatingActionButton b;

    public lq0(FloatingActionButton.a listener, FloatingActionButton button) {
        this.a = listener;
        this.b = button;
    }

    @Override
    public void a() {
        a.a(b);
    }

    @Override
    public void b() {
        a.b(b);
    }
}
