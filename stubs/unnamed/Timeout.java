package unnamed;

/** Stand-in for Okio's Timeout: what a sink's timeout() hands out. */
public class Timeout {
}
