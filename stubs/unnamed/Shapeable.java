package unnamed;

/** Stand-in for Material's Shapeable: a drawable whose shape can be replaced. */
public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
