package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerAwareController extends qg0 {
    public final vk0 timerHelper;
    public final tk0 callbackHelper;
    public Handler handler;
    public final nk0 chainHelper;

    public HandlerAwareController(kg0 parent) {
        super(parent);
        this.timerHelper = new vk0(this);
        this.callbackHelper = new tk0(this);
        this.chainHelper = new nk0(this);
    }

    public final boolean dispatch(boolean isTimer, boolean isHandler, long timeout) {
        return callbackHelper.a(isTimer, isHandler, timeout);
    }

    /**
     * Creates the handler on the first call only and binds it to the main looper, so later calls
     * reuse the same instance.
     */
    public final void ensureHandler() {
        b();
        if (handler == null) {
            Looper l = Looper.getMainLooper();
            handler = new ea0(l);
        }
    }

    @Override
    public final boolean v() {
        return false;
    }

}
