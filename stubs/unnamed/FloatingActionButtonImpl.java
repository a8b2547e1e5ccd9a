package unnamed;

import android.animation.Animator;

/**
 * Stand-in for Material's FloatingActionButtonImpl: the button's animation state over its
 * {@code view} ({@code animState}: 0 none, 1 hiding, 2 showing; {@code currentAnimator}: the running animator).
 */
public class FloatingActionButtonImpl {

    /** Stand-in for InternalVisibilityChangedListener, told when the button was hidden or shown. */
    public interface InternalVisibilityChangedListener {
    }

    public final VisibilityAwareImageButton view;
    public int animState;
    public Animator currentAnimator;

    public FloatingActionButtonImpl(VisibilityAwareImageButton view) {
        this.view = view;
    }
}
