package unnamed;

/**
 * Stand-in for the obfuscated callback helper (tk0): posts the controller's timer (vk0) to its handler,
 * or runs it when the controller works without one; says whether it was posted or ran.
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
