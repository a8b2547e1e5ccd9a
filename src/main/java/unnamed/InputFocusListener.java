package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.MainActivity;

public class InputFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public InputFocusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.hideResultSheet(100L, 0L);
            activity.showCalculateButton();
        }
    }
}
