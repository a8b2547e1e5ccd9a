package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Focus of height input 2.
 */
public final class HeightInput2FocusListener extends InputFocusListener {

    public HeightInput2FocusListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
