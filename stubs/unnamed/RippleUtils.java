package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Stand-in for Material's RippleUtils: the color list a RippleDrawable takes (never null). */
public final class RippleUtils {

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
