package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for Material's VisibilityAwareImageButton (ir0): {@code b} sets the visibility, and
 * remembers it as the user's when the change came from the user.
 */
public class ir0 extends ImageButton {

    public int userSetVisibility;

    public ir0(Context context, AttributeSet attrs) {
        super(context, attrs);
        userSetVisibility = getVisibility();
    }

    public void b(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }
}
