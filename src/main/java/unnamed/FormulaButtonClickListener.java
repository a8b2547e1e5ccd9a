/*
 * Toggles the stored BMI formula type from the main screen's formula button, then refreshes the
 * button label and recalculates, in that order so the result already uses the new type.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

/** Switches between formula 1 (height squared) and 2 (height to the power 2.5), kept, and recalculates. */
public final class FormulaButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FormulaButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        // 2 becomes 1, and any other stored value becomes 2.
        preferences.setBmiFormulaType(preferences.getBmiFormulaType() == 2 ? 1 : 2);
        activity.updateFormulaButtonText();
        activity.calculateBmiDefault();
    }
}
