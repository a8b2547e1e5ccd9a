/*
 * Gives the first weight input the shared InputFocusListener handling, unchanged.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class WeightInput1FocusListener extends InputFocusListener {

    public WeightInput1FocusListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
