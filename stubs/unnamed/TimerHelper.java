package unnamed;

/** Stand-in for a library timer helper: when run, tells the parent the controller's timer fired. */
public final class TimerHelper implements Runnable {

    public final HandlerAwareController controller;

    public TimerHelper(HandlerAwareController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.parent.onTimerFired(controller);
    }
}
