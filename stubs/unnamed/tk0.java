package unnamed;

/**
 * Stand-in for the obfuscated callback helper (tk0): sends the controller's timer (vk0) through the
 * controller's handler when asked and one exists (after timeout ms for a timer, else at once), or
 * runs it here when the controller works without a handler. Returns whether it was sent or ran.
 */
public final class tk0 {

    public final HandlerAwareController a;

    public tk0(HandlerAwareController controller) {
        this.a = controller;
    }

    public boolean a(boolean isTimer, boolean isHandler, long timeout) {
        if (isHandler && a.handler != null) {
            return a.handler.postDelayed(a.timerHelper, isTimer ? timeout : 0);
        }
        if (a.v()) {
            a.timerHelper.run();
            return true;
        }
        return false;
    }
}
