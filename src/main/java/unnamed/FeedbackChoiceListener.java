package unnamed;

import android.content.DialogInterface;

/**
 * Check-box listener of the feedback dialog. The dialog itself keeps the checked flags (in the
 * boolean[] it was given and in its ListView), so a click needs nothing more.
 */
public final class FeedbackChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public static final FeedbackChoiceListener INSTANCE = new FeedbackChoiceListener();

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    }
}
