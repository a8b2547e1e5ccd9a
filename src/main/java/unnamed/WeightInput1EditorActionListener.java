package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

/**
 * Keyboard action of weight input 1.
 */
public final class WeightInput1EditorActionListener extends InputEditorActionListener {

    public WeightInput1EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
