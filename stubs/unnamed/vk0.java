package unnamed;

/** Stand-in for the obfuscated timer helper (vk0): when run, tells the parent the controller's timer fired. */
public final class vk0 implements Runnable {

    public final HandlerAwareController a;

    public vk0(HandlerAwareController controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        a.parent.a(a);
    }
}
