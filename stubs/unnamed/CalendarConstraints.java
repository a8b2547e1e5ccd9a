package unnamed;

/** Stand-in for Material's CalendarConstraints: the first and last month a picker shows. */
public final class CalendarConstraints {

    public final Month start;
    public final Month end;
    public final int yearSpan;

    public CalendarConstraints(Month start, Month end) {
        this.start = start;
        this.end = end;
        this.yearSpan = end.year - start.year + 1;
    }
}
