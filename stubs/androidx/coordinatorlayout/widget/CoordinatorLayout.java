package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's CoordinatorLayout: a FrameLayout; {@code Behavior} is the base of the
 * behaviors (BottomSheetBehavior) that drive its children.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static abstract class Behavior<V extends View> {
    }
}
