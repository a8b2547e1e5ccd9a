/*
 * Passes each call straight to the matching framework View method.
 */
package unnamed;

import android.view.View;

/** Stand-in for AndroidX's ViewCompat: the framework calls it wraps. */
public final class ViewCompat {

    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }
}
