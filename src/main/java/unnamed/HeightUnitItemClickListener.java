/*
 * Stores the chosen height unit, then refreshes the height unit UI and recalculates, so the shown
 * result uses the new unit.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zalrano.bmicalculator.ui.MainActivity;

/** A height unit chosen (item id = unit id); the weight unit stays. */
public final class HeightUnitItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public HeightUnitItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list item's id is taken as the unit id; narrowing the long to int keeps only its low
        // 32 bits.
        AppPreferences.getInstance(activity).setHeightUnitId((int) id);
        activity.updateHeightUnitUi();
        activity.calculateBmiDefault();
    }
}
