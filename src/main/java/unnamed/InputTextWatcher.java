/*
 * Writes an input's text to the preferences after each change; each subclass picks the preference
 * through store.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalrano.bmicalculator.ui.MainActivity;

/** Keeps a main screen input's text in the preferences, so the next launch shows it. */
public abstract class InputTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public InputTextWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Gets the whole new text after every edit, an empty string when the field is cleared.
     */
    public abstract void store(AppPreferences preferences, String text);

    /**
     * This callback and onTextChanged are not needed and stay empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The preferences are looked up on each change, and the full text is stored, not just the
        // changed part.
        store(AppPreferences.getInstance(activity), s.toString());
    }
}
