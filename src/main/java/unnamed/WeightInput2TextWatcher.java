/*
 * Shared input text watching for the second weight field, whose store hook saves the text as the
 * latest second weight in the app preferences.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class WeightInput2TextWatcher extends InputTextWatcher {

    public WeightInput2TextWatcher(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final void store(AppPreferences preferences, String text) {
        preferences.setLatestWeight2(text);
    }
}
