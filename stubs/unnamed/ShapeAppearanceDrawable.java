package unnamed;

/** Stand-in for Material's RippleDrawableCompat (before Lollipop): the button's shape filled with the ripple color. */
public class ShapeAppearanceDrawable extends MaterialShapeDrawable {

    public ShapeAppearanceDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
