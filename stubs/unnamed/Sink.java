package unnamed;

/** Stand-in for Okio's Sink: a destination that can be flushed and closed, with a timeout. */
public interface Sink {
    void flush();

    void close();

    Timeout timeout();
}
