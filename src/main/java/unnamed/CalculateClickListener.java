package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class CalculateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CalculateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        calculate(activity);
    }

    /**
     * Asked for by the user (button or keyboard done): empty fields are marked and focused, a normal
     * result brings confetti again, a shown result closes the keyboard.
     */
    static void calculate(MainActivity activity) {
        activity.setHasPendingErrors(true);
        activity.setConfettiPending(true);
        View focused = activity.getCurrentFocus();
        if (activity.calculateBmiDefault() && focused != null) {
            CommonUtils.hideKeyboard(activity, focused);
        }
    }
}
