/*
 * Both OK and cancel on the first-use dialog end in focusFirstEmptyInput.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.MainActivity;

/** OK on the first-use dialog: focus goes where checkFirstUseAndFocus would have put it. */
public final class FirstUseOkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FirstUseOkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        focusFirstEmptyInput(activity);
    }

    static void focusFirstEmptyInput(MainActivity activity) {
        // Only the first field of each pair is checked, and blank or unparsable text counts as 0.
        // Height is checked before weight, and when both are filled nothing is focused.
        if (CommonUtils.getFloatValue(activity.heightInput1) <= 0f) {
            CommonUtils.showKeyboard(activity, activity.heightInput1);
        } else if (CommonUtils.getFloatValue(activity.weightInput1) <= 0f) {
            CommonUtils.showKeyboard(activity, activity.weightInput1);
        }
    }
}
