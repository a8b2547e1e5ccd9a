package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/** Stand-in for Material's VisibilityAwareImageButton: {@code internalSetVisibility} sets the visibility. */
public class VisibilityAwareImageButton extends ImageButton {

    public VisibilityAwareImageButton(Context context) {
        super(context);
    }

    /** Material also remembers a change the user asked for; nothing here reads that. */
    public void internalSetVisibility(int visibility, boolean fromUser) {
        setVisibility(visibility);
    }
}
