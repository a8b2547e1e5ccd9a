/*
 * When the feedback dialog is cancelled, by back or an outside touch, the activity's dialog
 * reference is cleared.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.more.MoreActivity;

public final class FeedbackSelectionListener implements DialogInterface.OnCancelListener {
    public final MoreActivity activity;

    public FeedbackSelectionListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.dialog = null;
    }
}
