/*
 * Handles focus changes on a main-screen weight field. Gaining focus hides the result sheet and
 * shows the calculate button. Losing focus saves the second weight field's text as the latest
 * value and refreshes both weight inputs for the stored weight unit.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class MainActivityFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public MainActivityFocusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.hideResultSheet(100L, 0L);
            activity.showCalculateButton();
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance(activity);
        AppCompatEditText weightInput2 = activity.weightInput2;
        // A missing field or a null text stores null.
        prefs.setLatestWeight2(weightInput2 != null && weightInput2.getText() != null
                ? activity.weightInput2.getText().toString()
                : null);
        CommonUtils.updateWeightInputs(activity, activity.weightInput1, activity.weightInput2,
                AppPreferences.getInstance(activity).getWeightUnitId());
    }
}
