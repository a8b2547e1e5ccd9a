package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Stand-in for Material's TextAppearance (lr0): {@code d} puts a typeface and the appearance's size
 * on a paint, faking the bold or italic the typeface lacks.
 */
public class lr0 {

    public final float textSize;
    public final int textStyle;

    public lr0(float textSize, int textStyle) {
        this.textSize = textSize;
        this.textStyle = textStyle;
    }

    public void d(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        paint.setTextSize(textSize);
    }
}
