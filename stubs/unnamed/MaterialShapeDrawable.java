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
 * outlined with its stroke. Corners scale with the interpolation (1 = full corners, 0 = square);
 * with the elevation overlay on, the fill is lightened by the elevation as Material does.
 */
public class MaterialShapeDrawable extends Drawable implements ShapeAwareDrawable {

    /** What the drawable draws. */
    public static final class DrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public ColorStateList tint;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float elevation;
        public float interpolation = 1f;
        /** Density for the elevation overlay; 0 while the overlay is off. */
        public float overlayDensity;
    }

    public final DrawableState drawableState = new DrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
    }

    public void initializeElevationOverlay(Context context) {
        drawableState.overlayDensity = context.getResources().getDisplayMetrics().density;
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        drawableState.elevation = elevation;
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
        int fill = drawableState.tint == null ? Color.TRANSPARENT
                : drawableState.tint.getColorForState(getState(), drawableState.tint.getDefaultColor());
        if (drawableState.overlayDensity > 0 && drawableState.elevation > 0) {
            // Material's overlay alpha: (4.5 * ln(elevationDp + 1) + 2) %.
            float dp = drawableState.elevation / drawableState.overlayDensity;
            float alpha = (4.5f * (float) Math.log(dp + 1) + 2f) / 100f;
            int a = Color.alpha(fill);
            fill = Color.argb(a, mix(Color.red(fill), alpha), mix(Color.green(fill), alpha), mix(Color.blue(fill), alpha));
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawRoundRect(rect, corner, corner, paint);
        if (drawableState.strokeWidth > 0 && drawableState.strokeColor != null) {
            float half = drawableState.strokeWidth / 2;
            rect.inset(half, half);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(drawableState.strokeWidth);
            paint.setColor(drawableState.strokeColor.getColorForState(getState(), drawableState.strokeColor.getDefaultColor()));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }

    private static int mix(int channel, float white) {
        return Math.round(channel + (255 - channel) * white);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
