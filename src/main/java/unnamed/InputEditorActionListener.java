/*
 * Runs the main screen's calculation when the keyboard's Done action fires in an input field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrano.bmicalculator.ui.MainActivity;

public class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public InputEditorActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the default handling of the action still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        CalculateClickListener.calculate(activity);
        // true marks Done as consumed.
        return true;
    }
}
