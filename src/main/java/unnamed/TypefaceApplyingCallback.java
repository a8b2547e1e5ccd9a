/*
 * Wraps another font callback. On success it passes the paint and the typeface to the text
 * appearance's measure-state update, then forwards the same arguments; a failure is forwarded
 * unchanged.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceApplyingCallback extends TextAppearanceFontCallback {

    public final TextAppearance fontHelper;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public TypefaceApplyingCallback(TextAppearance fontHelper, TextPaint paint, TextAppearanceFontCallback callback) {
        this.fontHelper = fontHelper;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface tf, boolean fontResolvedSynchronously) {
        // The update comes first, so the paint is already updated when the wrapped callback runs.
        fontHelper.updateTextPaintMeasureState(paint, tf);
        callback.onFontRetrieved(tf, fontResolvedSynchronously);
    }
}
