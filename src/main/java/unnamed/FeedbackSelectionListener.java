package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.more.MoreActivity;

/**
 * Runs when the feedback dialog is cancelled (back or outside touch): the activity forgets it.
 */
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
