/*
 * Static wrapper reporting whether a view has been laid out since attaching.
 */
package unnamed;

import android.view.View;

public final class ViewUtils {

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
