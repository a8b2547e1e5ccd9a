/*
 * Stores the first height input's full text as the latest first height after every change.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class HeightInput1TextWatcher extends InputTextWatcher {

    public HeightInput1TextWatcher(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final void store(AppPreferences preferences, String text) {
        preferences.setLatestHeight1(text);
    }
}
