package unnamed;

import android.content.DialogInterface;

/** Check-box listener of the feedback dialog; the dialog itself keeps the checked flags. */
public final class FeedbackChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public static final FeedbackChoiceListener INSTANCE = new FeedbackChoiceListener();

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    }
}
