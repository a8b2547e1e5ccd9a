/*
 * Gives one shared Listener instance that adds no behaviour of its own.
 */
package unnamed;

public final class DefaultCallback implements Listener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
