package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/** Stand-in for Material's VisibilityAwareImageButton (ir0): {@code b} sets the visibility. */
public class ir0 extends ImageButton {

    public ir0(Context context) {
        super(context);
    }

    /** Material also remembers a change the user asked for; nothing here reads that. */
    public void b(int visibility, boolean fromUser) {
        setVisibility(visibility);
    }
}
