/*
 * Dismisses the dialog whose button was clicked, whichever button it is.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.more.MoreActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(MoreActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
