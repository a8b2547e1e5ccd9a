/*
 * Shared input text watching for the first weight field, whose store hook saves the text as the
 * latest first weight in the app preferences.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class WeightInput1TextWatcher extends InputTextWatcher {

    public WeightInput1TextWatcher(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final void store(AppPreferences preferences, String text) {
        preferences.setLatestWeight1(text);
    }
}
