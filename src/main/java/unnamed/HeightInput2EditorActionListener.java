package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Keyboard action of height input 2.
 */
public final class HeightInput2EditorActionListener extends InputEditorActionListener {

    public HeightInput2EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
