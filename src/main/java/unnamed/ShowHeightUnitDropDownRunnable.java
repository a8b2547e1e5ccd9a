/*
 * Opens the height unit drop-down when run, but only if the activity's canShowDropDown flag is set
 * at that moment.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class ShowHeightUnitDropDownRunnable implements Runnable {
    public final MainActivity activity;

    public ShowHeightUnitDropDownRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        if (activity.canShowDropDown) {
            activity.heightUnitInput.showDropDown();
        }
    }
}
