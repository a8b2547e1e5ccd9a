package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Keyboard action of weight input 2.
 */
public final class WeightInput2EditorActionListener extends InputEditorActionListener {

    public WeightInput2EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
