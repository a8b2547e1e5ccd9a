package unnamed;

/** Stand-in for the obfuscated chain helper (nk0): the controller it belongs to. */
public final class nk0 {

    public final HandlerAwareController a;

    public nk0(HandlerAwareController controller) {
        this.a = controller;
    }
}
