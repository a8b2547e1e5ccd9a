/*
 * Resolves a colour resource id to its value through the given context's theme.
 */
package unnamed;

import android.content.Context;

public final class ColorResources {

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
