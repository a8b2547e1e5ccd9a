package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Keyboard action of height input 1.
 */
public final class HeightInput1EditorActionListener extends InputEditorActionListener {

    public HeightInput1EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
