/*
 * Gives the first height input the shared focus handling, unchanged.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class HeightInput1FocusListener extends InputFocusListener {

    public HeightInput1FocusListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
