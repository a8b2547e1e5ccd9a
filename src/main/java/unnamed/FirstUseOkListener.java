package unnamed;

import android.content.DialogInterface;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * OK on the first-use dialog: focus goes where checkFirstUseAndFocus would have put it.
 */
public final class FirstUseOkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FirstUseOkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        focusFirstEmptyInput(activity);
    }

    /** Focuses an empty height input, else an empty weight input. */
    static void focusFirstEmptyInput(MainActivity activity) {
        if (CommonUtils.getFloatValue(activity.heightInput1) <= 0f) {
            new FocusHeightInputRunnable(activity).run();
        } else if (CommonUtils.getFloatValue(activity.weightInput1) <= 0f) {
            new FocusWeightInputRunnable(activity).run();
        }
    }
}
