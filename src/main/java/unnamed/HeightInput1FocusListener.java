package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Focus of height input 1.
 */
public final class HeightInput1FocusListener extends InputFocusListener {

    public HeightInput1FocusListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
