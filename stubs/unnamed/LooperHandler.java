package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a library Handler: a Handler on the given looper. */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
