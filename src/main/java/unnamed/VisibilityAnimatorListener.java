/*
 * Tracks a visibility animation on a floating action button host. Start makes the view visible and
 * records state 1 and the animator, cancel sets a flag, and end clears both. Only an end without a
 * cancel hides the view, GONE when fromUser is true and INVISIBLE otherwise, and then notifies the
 * end action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final FloatingActionButtonImpl host;
    public final boolean fromUser;
    public final FloatingActionButtonImpl.InternalVisibilityChangedListener endAction;

    public boolean cancelled;

    public VisibilityAnimatorListener(FloatingActionButtonImpl host, boolean fromUser, FloatingActionButtonImpl.InternalVisibilityChangedListener endAction) {
        this.host = host;
        this.fromUser = fromUser;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.animState = 0;
        host.currentAnimator = null;
        if (!cancelled) {
            host.view.internalSetVisibility(fromUser ? View.GONE : View.INVISIBLE, fromUser);
            if (endAction != null) {
                // The cast requires endAction to be a WrappedVisibilityListener; any other
                // implementation throws ClassCastException.
                WrappedVisibilityListener wrapped = (WrappedVisibilityListener) endAction;
                wrapped.listener.onHidden(wrapped.button);
            }
        }
    }


    @Override
    public void onAnimationStart(Animator animation) {
        host.view.internalSetVisibility(View.VISIBLE, fromUser);
        host.animState = 1;
        host.currentAnimator = animation;
        // Resetting the flag here means a cancel from an earlier run cannot block hiding on a
        // later run.
        cancelled = false;
    }

}
