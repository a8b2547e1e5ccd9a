package unnamed;

import android.animation.Animator;

/**
 * Stand-in for Material's FloatingActionButtonImpl (oq0): the button's animation state over the view
 * {@code s} ({@code o}: 0 none, 1 hiding, 2 showing; {@code j}: the running animator).
 */
public class oq0 {

    /** Stand-in for InternalVisibilityChangedListener, told when the button was hidden or shown. */
    public interface f {
    }

    public final ir0 s;
    public int o;
    public Animator j;

    public oq0(ir0 view) {
        this.s = view;
    }
}
