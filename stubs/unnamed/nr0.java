package unnamed;

import android.graphics.Typeface;

/** Stand-in for Material's TextAppearanceFontCallback (nr0): a font load failed (a) or gave a typeface (b). */
public abstract class nr0 {
    public abstract void a(int reason);

    public abstract void b(Typeface typeface, boolean fontResolvedSynchronously);
}
