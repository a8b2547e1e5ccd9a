package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.more.MoreActivity;

/**
 * Cancel button of the feedback dialog: closes it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MoreActivity activity;

    public CancelClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
