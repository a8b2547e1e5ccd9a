package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final oq0 host;
    public final boolean visible;
    public final oq0.f endAction;

    public boolean cancelled;

    public VisibilityAnimatorListener(oq0 host, boolean visible, oq0.f endAction) {
        this.host = host;
        this.visible = visible;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Host state is cleared on every end, cancelled or not.
        host.o = 0;
        host.j = null;
        // A cancelled animation skips the final visibility change and the end action.
        if (!cancelled) {
            ir0 stateHelper = host.s;
            boolean z = visible;
            int visibility = z ? 8 : 4;
            stateHelper.b(visibility, z);
            oq0.f action = endAction;
            if (action != null) {
                lq0 runnable = (lq0) action;
                runnable.a.a(runnable.b);
            }
        }
    }


    @Override
    public void onAnimationStart(Animator animation) {
        host.s.b(0, visible);
        host.o = 1;
        host.j = animation;
        // The flag is reset on each start so a cancel from an earlier run does not suppress this
        // run's end.
        cancelled = false;
    }

}
