/*
 * Gives the first height input the shared Done-key handling, which runs the calculation.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class HeightInput1EditorActionListener extends InputEditorActionListener {

    public HeightInput1EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
