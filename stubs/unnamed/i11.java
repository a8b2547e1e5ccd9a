package unnamed;

/** Stand-in for Google's transport TransportScheduleCallback (i11): null on success, else the failure. */
public interface i11 {
    void a(Exception error);
}
