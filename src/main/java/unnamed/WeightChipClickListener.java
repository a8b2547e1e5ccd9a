/*
 * Gives the detail sheet's weight chip the shared chip click handling, constructed with true.
 */
package unnamed;

/** The weight chip's HeightChipClickListener. */
public final class WeightChipClickListener extends HeightChipClickListener {
    public WeightChipClickListener(LogDetailSheet sheet) {
        super(sheet, true);
    }
}
