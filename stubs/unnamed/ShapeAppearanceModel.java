package unnamed;

/** Stand-in for Material's ShapeAppearanceModel: the corner size (px) of a shape's four corners. */
public class ShapeAppearanceModel {

    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
