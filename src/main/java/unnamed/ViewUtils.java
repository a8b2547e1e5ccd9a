package unnamed;

import android.view.View;

/**
 * View state helpers.
 */
public final class ViewUtils {

    /** Whether the view has been through a layout since it was last attached. */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
