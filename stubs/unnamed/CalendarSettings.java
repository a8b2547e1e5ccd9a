package unnamed;

/** Stand-in for Material's CalendarConstraints: the first ({@code start}, also {@code f}) and last month a picker shows. */
public final class CalendarSettings {

    public final CalendarMonth start;
    public final CalendarMonth f;
    public final CalendarMonth end;
    public final int yearSpan;

    public CalendarSettings(CalendarMonth start, CalendarMonth end) {
        this.start = start;
        this.f = start;
        this.end = end;
        this.yearSpan = end.year - start.year + 1;
    }
}
