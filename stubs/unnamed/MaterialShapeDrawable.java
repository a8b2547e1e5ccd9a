package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's MaterialShapeDrawable: a rounded rectangle filled with its tint and
 * outlined with its stroke. Corners scale with the interpolation (1 = full corners, 0 = square).
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {

    public static final class DrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public ColorStateList tint;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float interpolation = 1f;
    }

    public final DrawableState drawableState = new DrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
    }

    // Material lightens a raised shape's fill in dark themes; the shapes here stay at elevation 0.
    public void initializeElevationOverlay(Context context) {
    }

    /**
     * Elevation is ignored here, whereas Material's drawable uses it for its shadow and its
     * dark-theme overlay.
     */
    public void setElevation(float elevation) {
    }

    public void setInterpolation(float interpolation) {
        drawableState.interpolation = interpolation;
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    public void setStroke(float strokeWidth, ColorStateList strokeColor) {
        drawableState.strokeWidth = strokeWidth;
        drawableState.strokeColor = strokeColor;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tint = tint;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float corner = drawableState.shapeAppearanceModel.cornerSize * drawableState.interpolation;
        rect.set(getBounds());
        paint.setStyle(Paint.Style.FILL);
        // Only the default color of the tint and the stroke is used, whatever the drawable's
        // state, whereas Material picks the color for the current state.
        paint.setColor(drawableState.tint == null ? Color.TRANSPARENT : drawableState.tint.getDefaultColor());
        canvas.drawRoundRect(rect, corner, corner, paint);
        if (drawableState.strokeWidth > 0 && drawableState.strokeColor != null) {
            rect.inset(drawableState.strokeWidth / 2, drawableState.strokeWidth / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(drawableState.strokeWidth);
            paint.setColor(drawableState.strokeColor.getDefaultColor());
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
