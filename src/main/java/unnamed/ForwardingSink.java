package unnamed;

/**
 * A {@code Sink} which forwards calls to another. Useful for subclasses which
 * wish
 * to decorate another {@code Sink}.
 */
public abstract class ForwardingSink implements Sink {

  public final Sink delegate;

  public ForwardingSink(Sink delegate) {
    // A null delegate is rejected up front, so every forwarding method can call it directly.
    if (delegate == null)
      throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public Timeout timeout() {
    return delegate.timeout();
  }

  @Override
  public void flush() {
    delegate.flush();
  }

  @Override
  public String toString() {
    // Produces text such as "MySink(" + delegate + ")", using the runtime subclass name.
    return getClass().getSimpleName() + "(" + delegate.toString() + ")";
  }
}
