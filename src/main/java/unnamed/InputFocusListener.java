/*
 * Reacts to main screen inputs gaining or losing focus. Gaining focus hides the result sheet and
 * shows the calculate button. Losing it reformats both weight inputs for the stored weight unit.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

/** As MainActivityFocusListener, except that the text watchers store the field's text. */
public class InputFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public InputFocusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.hideResultSheet(100L, 0L);
            activity.showCalculateButton();
        } else {
            // Runs when any input using this listener loses focus, height inputs included; the
            // weight unit is read fresh from the preferences.
            CommonUtils.updateWeightInputs(activity, activity.weightInput1, activity.weightInput2,
                    AppPreferences.getInstance(activity).getWeightUnitId());
        }
    }
}
