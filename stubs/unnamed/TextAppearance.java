package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/** Stand-in for Material's TextAppearance: its text size, put on a paint with a typeface. */
public class TextAppearance {

    public final float textSize;

    public TextAppearance(float textSize) {
        this.textSize = textSize;
    }

    public void updateTextPaintMeasureState(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }
}
