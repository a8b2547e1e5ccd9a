package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

/** Losing focus refreshes both weight inputs (stones carry). */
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
