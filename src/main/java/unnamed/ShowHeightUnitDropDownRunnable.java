package unnamed;

import android.widget.AutoCompleteTextView;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Shows the height unit suggestions when allowed; the twin of ShowDropDownRunnable.
 */
public final class ShowHeightUnitDropDownRunnable implements Runnable {
    public final MainActivity activity;

    public ShowHeightUnitDropDownRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        AutoCompleteTextView view = activity.heightUnitInput;
        if (view != null && activity.canShowDropDown) {
            view.showDropDown();
        }
    }
}
