package unnamed;

/**
 * Stand-in for Material's MaterialShapeDrawable as BottomSheetBehavior keeps it (obfuscated yr0):
 * {@code r} sets how far the corners are rounded (1 = full, 0 = square).
 */
public class yr0 extends MaterialShapeDrawable {

    public yr0(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public void r(float interpolation) {
        drawableState.interpolation = interpolation;
        invalidateSelf();
    }
}
