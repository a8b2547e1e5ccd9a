/*
 * Builds a button background from shape drawables whose layer structure depends on the API level,
 * then finds those drawables again by layer index to restyle them. Only createBackground sets
 * layerDrawable, and the getters return null until it has run; setShapeAppearanceModel,
 * updateTintAndStroke and the elevation step all go through those getters. From Lollipop on, the
 * background is a RippleDrawable whose content is an inset two-layer stack and whose mask is a
 * white shape. Before Lollipop, a three-layer stack with a tinted RippleDrawableCompat on top is
 * wrapped in an InsetDrawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.zalrano.bmicalculator.pro.R;
import com.google.android.material.button.MaterialButton;

/**
 * Creates and updates the background drawables of a {@link MaterialButton}.
 */
public class MaterialButtonHelper {

  public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  public final MaterialButton button;
  public ShapeAppearanceModel shapeAppearance;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int dimension;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList strokeColor;
  public int strokeWidth;
  public ColorStateList rippleColor;
  public Drawable rippleMask;
  public LayerDrawable layerDrawable;
  public int elevation;
  public boolean checkable;
  public boolean useSurfaceFill = false;
  public boolean initialized = false;
  public boolean toggleable = false;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    shapeAppearance = shapeAppearanceModel;
  }

  /**
   * The layer count tells the two structures apart. A RippleDrawable holds content and mask, so
   * the mask is layer 1; the pre-Lollipop stack has three layers, with the ripple at index 2. With
   * fewer than two layers, or no background yet, the result is null.
   */
  public Shapeable getRippleMask() {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      if (layerDrawable.getNumberOfLayers() > 2) {
        return (Shapeable) layerDrawable.getDrawable(2);
      } else {
        return (Shapeable) layerDrawable.getDrawable(1);
      }
    } else {
      return null;
    }
  }

  public MaterialShapeDrawable getMaterialShape() {
    return getShape(false);
  }

  /**
   * Index 1 is the filled, tinted shape and index 0 is the transparent stroke-only maskDrawable.
   * From Lollipop on, both sit inside layer 0 of the ripple, wrapped in an InsetDrawable and a
   * LayerDrawable, which is why the cast chain unwraps them.
   */
  public final MaterialShapeDrawable getShape(boolean getInnerShape) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      if (isLollipopOrLater) {
        return (MaterialShapeDrawable)
            ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                .getDrawable(!getInnerShape ? 1 : 0);
      } else {
        return (MaterialShapeDrawable) layerDrawable.getDrawable(!getInnerShape ? 1 : 0);
      }
    } else {
      return null;
    }
  }

  public final MaterialShapeDrawable getInnerShape() {
    return getShape(true);
  }

  /**
   * Before createBackground has run, the getters return null and only the field changes; the new
   * model is then used when the background is built.
   */
  public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;

    if (getMaterialShape() != null) {
      MaterialShapeDrawable materialShapeDrawable = getMaterialShape();
      materialShapeDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
      materialShapeDrawable.invalidateSelf();
    }

    if (getInnerShape() != null) {
      MaterialShapeDrawable innerShapeDrawable = getInnerShape();
      innerShapeDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
      innerShapeDrawable.invalidateSelf();
    }

    if (getRippleMask() != null) {
      getRippleMask().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * Padding shifts by the difference between the new and old insets. Example: top padding 10 with
   * insetTop moving from 4 to 6 gives 10 + 6 - 4 = 12. The insets are stored before
   * createBackground, so its InsetDrawable uses the new values.
   */
  public final void updatePadding(int topInset, int bottomInset) {
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    int oldTop = insetTop;
    int oldBottom = insetBottom;
    insetBottom = bottomInset;
    insetTop = topInset;
    if (!initialized) {
      createBackground();
    }
    ViewCompat.setPaddingRelative(
        button,
        paddingStart,
        (paddingTop + topInset) - oldTop,
        paddingEnd,
        (paddingBottom + bottomInset) - oldBottom);
  }

  public final void createBackground() {
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    shapeDrawable.initializeElevationOverlay(this.button.getContext());
    CommonUtils.setTintList(shapeDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      CommonUtils.setTintMode(shapeDrawable, backgroundTintMode);
    }
    shapeDrawable.setStroke(strokeWidth, strokeColor);

    MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
    // The fill is transparent so only the stroke shows; the stroke is colorSurface when
    // useSurfaceFill is set and transparent otherwise.
    maskDrawable.setTint(Color.TRANSPARENT);
    maskDrawable.setStroke(
        strokeWidth,
        useSurfaceFill
            ? MaterialColors.getColor(button, R.attr.colorSurface)
            : Color.TRANSPARENT);

    Drawable rippleDrawable = null;
    if (isLollipopOrLater) {
      rippleMask = new MaterialShapeDrawable(shapeAppearance);
      // A RippleDrawable clips the ripple by the mask's alpha, so an opaque white fill limits the
      // ripple to the shape's outline.
      CommonUtils.setTint(rippleMask, Color.WHITE);

      ColorStateList rippleColorWithAlpha = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

      LayerDrawable shapeLayers =
          new LayerDrawable(new Drawable[] {maskDrawable, shapeDrawable});

      InsetDrawable rippleMaskInsetDrawable =
          new InsetDrawable(shapeLayers, insetLeft, insetTop, insetRight, insetBottom);

      RippleDrawable ripple = new RippleDrawable(rippleColorWithAlpha, rippleMaskInsetDrawable, rippleMask);
      rippleDrawable = ripple;
      layerDrawable = ripple;
    } else {
      rippleMask = new RippleDrawableCompat(shapeAppearance);

      ColorStateList rippleColorWithAlpha = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

      CommonUtils.setTintList(rippleMask, rippleColorWithAlpha);

      // The ripple is the last layer so it draws over both shapes. The inset wrapper becomes the
      // background, while layerDrawable keeps the bare stack, so getShape can read its layers
      // without unwrapping.
      layerDrawable =
          new LayerDrawable(new Drawable[] {maskDrawable, shapeDrawable, rippleMask});
      rippleDrawable =
          new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }
    button.setInternalBackground(rippleDrawable);

    // This runs only after layerDrawable is set, because getMaterialShape returns null before
    // that.
    MaterialShapeDrawable shape = getMaterialShape();
    if (shape != null) {
      shape.setElevation(elevation);
    }
  }

  /**
   * Only the strokes are reapplied here; the tint is left unchanged. The inner shape is updated
   * only when the outer one exists.
   */
  public final void updateTintAndStroke() {
    MaterialShapeDrawable materialShapeDrawable = getMaterialShape();
    MaterialShapeDrawable innerMaterialShapeDrawable = getInnerShape();
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setStroke(strokeWidth, strokeColor);
      if (innerMaterialShapeDrawable != null) {
        innerMaterialShapeDrawable.setStroke(
            strokeWidth,
            useSurfaceFill
                ? MaterialColors.getColor(button, R.attr.colorSurface)
                : Color.TRANSPARENT);
      }
    }
  }

}
