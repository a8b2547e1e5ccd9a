/*
 * Reads weightUnitInput when it runs, not when it is created, so a field set or cleared in the
 * meantime is respected. It opens the list only if the field is non-null and canShowDropDown is
 * true.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Shows the suggestions of the activity's autocomplete field when allowed.
 */
public final class ShowDropDownRunnable implements Runnable {
    public final MainActivity activity;

    public ShowDropDownRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        AutoCompleteTextView view = activity.weightUnitInput;
        if (view != null && activity.canShowDropDown) {
            view.showDropDown();
        }
    }
}
