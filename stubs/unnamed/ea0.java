package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the obfuscated library Handler (ea0): a Handler on the given looper. */
public class ea0 extends Handler {

    public ea0(Looper looper) {
        super(looper);
    }
}
