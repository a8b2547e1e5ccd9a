package unnamed;

/**
 * Stand-in for a library callback helper: posts the controller's TimerHelper to its handler, or
 * runs it when the controller works without one; says whether it was posted or ran.
 */
public final class CallbackHelper {

    public final HandlerAwareController controller;

    public CallbackHelper(HandlerAwareController controller) {
        this.controller = controller;
    }

    public boolean dispatch(boolean isTimer, boolean isHandler, long timeout) {
        if (isHandler && controller.handler != null) {
            return controller.handler.postDelayed(controller.timerHelper, isTimer ? timeout : 0);
        }
        if (controller.runsWithoutHandler()) {
            controller.timerHelper.run();
            return true;
        }
        return false;
    }
}
