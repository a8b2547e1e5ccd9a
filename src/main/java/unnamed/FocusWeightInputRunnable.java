package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Focuses the first weight input and opens the keyboard for it.
 */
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
