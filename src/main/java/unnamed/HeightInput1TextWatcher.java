package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Keeps height input 1 in the preferences.
 */
public final class HeightInput1TextWatcher extends InputTextWatcher {

    public HeightInput1TextWatcher(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final void store(AppPreferences preferences, String text) {
        preferences.setLatestHeight1(text);
    }
}
