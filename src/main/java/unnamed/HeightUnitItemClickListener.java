package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zalrano.bmicalculator.ui.MainActivity;

/** A height unit chosen (item id = unit id); the weight unit follows: cm with kg, ft/in with lb or st. */
public final class HeightUnitItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public HeightUnitItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int weightUnitId = AppPreferences.getInstance(activity).getWeightUnitId();
        if (id == 1) {
            weightUnitId = 3;
        } else if (weightUnitId == 3) {
            weightUnitId = 4;
        }
        WeightUnitItemClickListener.setUnits(activity, weightUnitId, (int) id);
    }
}
