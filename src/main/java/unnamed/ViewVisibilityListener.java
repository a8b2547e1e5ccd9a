/*
 * Declares a pair of callbacks, each given the affected view typed as T.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener<T extends View> {

    void onShow(final T view);

    void onHide(final T view);

}
