/*
 * Shows the soft keyboard for the activity's first height input when run; it holds nothing but the
 * activity.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class FocusHeightInputRunnable implements Runnable {
    public final MainActivity activity;

    public FocusHeightInputRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        CommonUtils.showKeyboard(activity, activity.heightInput1);
    }
}
