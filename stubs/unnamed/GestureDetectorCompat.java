package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/** Stand-in for AndroidX's GestureDetectorCompat; ItemTouchHelper's swipe reads no gestures, so it keeps none. */
public class GestureDetectorCompat {
    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
    }
}
