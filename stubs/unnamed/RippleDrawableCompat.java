package unnamed;

/** Stand-in for Material's RippleDrawableCompat (before Lollipop): the button's shape filled with the ripple color. */
public class RippleDrawableCompat extends MaterialShapeDrawable {

    public RippleDrawableCompat(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
