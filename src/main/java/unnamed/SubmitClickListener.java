/*
 * On the feedback dialog's submit, logs the positions of the checked options as a
 * feedback_submitted event, then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;

import com.zalrano.bmicalculator.ui.more.MoreActivity;

/** Logs the checked options' positions, for example "0,3". */
public final class SubmitClickListener implements DialogInterface.OnClickListener {
    public final MoreActivity activity;

    public SubmitClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This array can also hold positions mapped to false, so each value is tested.
        SparseBooleanArray checked = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
        StringBuilder options = new StringBuilder();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                // A comma goes only before the second and later positions; with nothing checked
                // the logged value is empty.
                options.append(options.length() > 0 ? "," : "").append(checked.keyAt(i));
            }
        }
        CommonUtils.logEvent(activity, "feedback_submitted", EventParams.create("options", options));
        dialog.dismiss();
    }
}
