package unnamed;

/** Stand-in for Google's transport TransportScheduleCallback: null on success, else the failure. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
