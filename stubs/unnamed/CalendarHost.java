package unnamed;

/**
 * Stand-in for Material's MaterialCalendar as the year grid sees it: its bounds, item styles and
 * selection, and the month it shows ({@code current}, which a year click moves).
 */
public class CalendarHost<S> {

    public final CalendarSettings calendarSettings;
    public final CalendarItemStyles calendarStyle;
    public final DateSelector<S> dateSelector;
    public CalendarMonth current;

    public CalendarHost(CalendarSettings calendarSettings, CalendarItemStyles calendarStyle,
            DateSelector<S> dateSelector, CalendarMonth current) {
        this.calendarSettings = calendarSettings;
        this.calendarStyle = calendarStyle;
        this.dateSelector = dateSelector;
        this.current = current;
    }
}
