package unnamed;

/** Stand-in for a library chain helper: the controller it belongs to. */
public final class ChainHelper {

    public final HandlerAwareController controller;

    public ChainHelper(HandlerAwareController controller) {
        this.controller = controller;
    }
}
