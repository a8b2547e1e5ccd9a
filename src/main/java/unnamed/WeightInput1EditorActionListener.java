/*
 * Gives the first weight input the shared editor action handling of InputEditorActionListener,
 * unchanged.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class WeightInput1EditorActionListener extends InputEditorActionListener {

    public WeightInput1EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
