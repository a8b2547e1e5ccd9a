/*
 * Shows a dialog on the current BMI. Its title names the stored formula type, and its message
 * joins the displayed BMI with the activity's formula text for that type.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;

public final class InfoButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InfoButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        int formulaType = AppPreferences.getInstance(activity).getBmiFormulaType();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        // Any type other than 2 gets option 1's title.
        builder.setTitle(formulaType == 2
                ? R.string.bmi_formula_chooser_dialog_option_2_title
                : R.string.bmi_formula_chooser_dialog_option_1_title);
        // Uses the BMI text as currently displayed, not a new calculation, and sets the message on
        // the wrapped builder directly.
        builder.builder.setMessage(activity.bmiText.getText() + " = " + activity.buildFormulaText(formulaType));
        builder.setPositiveButton(R.string.action_ok, null);
        builder.show();
    }
}
