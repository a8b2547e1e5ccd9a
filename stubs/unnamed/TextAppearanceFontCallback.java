package unnamed;

import android.graphics.Typeface;

/** Stand-in for Material's TextAppearanceFontCallback: a font load failed or gave a typeface. */
public abstract class TextAppearanceFontCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);
}
