package unnamed;

import android.util.TypedValue;
import android.view.View;

/** Stand-in for Material's MaterialColors.getColor: a color attribute of the view's theme. */
public final class MaterialColors {

    public static int getColor(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(colorAttr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
