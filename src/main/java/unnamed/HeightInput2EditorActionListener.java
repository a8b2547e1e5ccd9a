/*
 * Gives the second height input the shared Done-key handling, which runs the calculation.
 */
package unnamed;

import com.zalrano.bmicalculator.ui.MainActivity;

public final class HeightInput2EditorActionListener extends InputEditorActionListener {

    public HeightInput2EditorActionListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
