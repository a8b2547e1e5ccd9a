package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceApplyingCallback extends nr0 {

    public final lr0 fontHelper;
    public final TextPaint paint;
    public final nr0 callback;

    public TypefaceApplyingCallback(lr0 fontHelper, TextPaint paint, nr0 callback) {
        this.fontHelper = fontHelper;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void a(int resource) {
        // Failures are passed through unchanged.
        callback.a(resource);
    }

    @Override
    public void b(Typeface tf, boolean isFallback) {
        // The typeface is applied to the paint before the wrapped callback is notified, so that
        // callback sees the updated paint.
        fontHelper.d(paint, tf);
        callback.b(tf, isFallback);
    }
}
