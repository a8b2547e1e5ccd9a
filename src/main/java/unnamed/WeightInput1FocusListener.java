package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Focus of weight input 1; losing it refreshes both weight inputs.
 */
public final class WeightInput1FocusListener extends InputFocusListener {

    public WeightInput1FocusListener(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        if (!hasFocus) {
            CommonUtils.updateWeightInputs(activity, activity.weightInput1, activity.weightInput2,
                    AppPreferences.getInstance(activity).getWeightUnitId());
        }
    }
}
