/*
 * Applies a weight unit picked from the dropdown. It saves the item id as the weight unit,
 * refreshes the weight unit views, then recalculates the BMI, leaving the height unit untouched.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zalrano.bmicalculator.ui.MainActivity;

/** A weight unit chosen (item id = unit id); the height unit stays. */
public final class WeightUnitItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public WeightUnitItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from UnitDropdownAdapter's ids array and is narrowed to int for the
        // preference.
        AppPreferences.getInstance(activity).setWeightUnitId((int) id);
        activity.updateWeightUnitUi();
        // Runs after the unit is saved, so the new result is computed in the chosen unit.
        activity.calculateBmiDefault();
    }
}
