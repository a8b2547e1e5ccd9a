/*
 * Shows the soft keyboard for the activity's first weight input when run; it holds nothing but the
 * activity.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class FocusWeightInputRunnable implements Runnable {
    public final MainActivity activity;

    public FocusWeightInputRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        CommonUtils.showKeyboard(activity, activity.weightInput1);
    }
}
