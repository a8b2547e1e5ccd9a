package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/** Stand-in for Material's TextAppearance (lr0): {@code d} puts a typeface and the appearance's size on a paint. */
public class lr0 {

    public final float textSize;

    public lr0(float textSize) {
        this.textSize = textSize;
    }

    public void d(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }
}
