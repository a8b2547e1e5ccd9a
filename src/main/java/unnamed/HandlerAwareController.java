/*
 * Controller that creates three helpers around itself and a main-looper handler on demand.
 * dispatch forwards its three arguments unchanged to the callback helper, and runsWithoutHandler
 * always reports false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerAwareController extends BaseController {
    public final TimerHelper timerHelper;
    public final CallbackHelper callbackHelper;
    public Handler handler;
    public final ChainHelper chainHelper;

    public HandlerAwareController(ControllerParent parent) {
        super(parent);
        this.timerHelper = new TimerHelper(this);
        this.callbackHelper = new CallbackHelper(this);
        this.chainHelper = new ChainHelper(this);
    }

    public final boolean dispatch(boolean isTimer, boolean isHandler, long timeout) {
        return callbackHelper.dispatch(isTimer, isHandler, timeout);
    }

    public final void ensureHandler() {
        // attach() runs on every call, before the null check, while the handler is created only
        // when none exists yet.
        attach();
        if (handler == null) {
            handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean runsWithoutHandler() {
        return false;
    }

}
