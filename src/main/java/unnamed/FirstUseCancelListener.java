/*
 * Cancelling the first-use dialog does the same as its OK button: focus and the keyboard go to the
 * first empty height or weight input.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class FirstUseCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public FirstUseCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        FirstUseOkListener.focusFirstEmptyInput(activity);
    }
}
