/*
 * Gives the second weight input the shared editor action handling of InputEditorActionListener,
 * unchanged.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class WeightInput2EditorActionListener extends InputEditorActionListener {

    public WeightInput2EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
