/*
 * Stores the second height input's full text as the latest second height after every change.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class HeightInput2TextWatcher extends InputTextWatcher {

    public HeightInput2TextWatcher(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final void store(AppPreferences preferences, String text) {
        preferences.setLatestHeight2(text);
    }
}
