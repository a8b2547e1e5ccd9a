package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for Material's FloatingActionButtonImpl (oq0): the button's show animation state
 * ({@code o}: 0 none, 1 hiding, 2 showing; {@code j}: the running animator) over the view {@code s}.
 */
public class oq0 {

    /** Stand-in for InternalVisibilityChangedListener: the button was hidden (a) or shown (b). */
    public interface f {
        void a();

        void b();
    }

    public final ir0 s;
    public int o;
    public Animator j;

    public oq0(ir0 view) {
        this.s = view;
    }

    /** Scales and fades the view in; does nothing when it is shown or showing. */
    public void show(final f listener, final boolean fromUser) {
        if (o == 2 || (o != 1 && s.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (j != null) {
            j.cancel();
        }
        if (s.getVisibility() != View.VISIBLE) {
            s.setAlpha(0f);
            s.setScaleX(0f);
            s.setScaleY(0f);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(s, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(s, View.SCALE_X, 1f), ObjectAnimator.ofFloat(s, View.SCALE_Y, 1f));
        set.setDuration(150);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                s.b(View.VISIBLE, fromUser);
                o = 2;
                j = animation;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                o = 0;
                j = null;
                if (listener != null) {
                    listener.b();
                }
            }
        });
        set.start();
    }
}
