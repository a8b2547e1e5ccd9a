package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/** Stand-in for AndroidX's GestureDetectorCompat: wraps the framework GestureDetector. */
public class GestureDetectorCompat {
    public final GestureDetector mDetector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        mDetector = new GestureDetector(context, listener);
    }
}
