package unnamed;

/**
 * Stand-in for a library controller base: a controller under a ControllerParent. {@code attach()}
 * attaches it to the parent on first use; {@code runsWithoutHandler()} says whether it runs its timer
 * without a handler.
 */
public abstract class BaseController {

    public final ControllerParent parent;
    public boolean attached;

    public BaseController(ControllerParent parent) {
        this.parent = parent;
    }

    public void attach() {
        if (!attached) {
            parent.children.add(this);
            attached = true;
        }
    }

    public abstract boolean runsWithoutHandler();
}
