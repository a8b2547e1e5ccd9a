package unnamed;

/**
 * Stand-in for the obfuscated controller base (qg0): a controller under a parent kg0. {@code b()}
 * attaches it to the parent on first use; {@code v()} says whether it runs its timer without a handler.
 */
public abstract class qg0 {

    public final kg0 parent;
    public boolean attached;

    public qg0(kg0 parent) {
        this.parent = parent;
    }

    public void b() {
        if (!attached) {
            parent.children.add(this);
            attached = true;
        }
    }

    public abstract boolean v();
}
