/*
 * Gives the second height input the shared focus handling, unchanged.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class HeightInput2FocusListener extends InputFocusListener {

    public HeightInput2FocusListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
