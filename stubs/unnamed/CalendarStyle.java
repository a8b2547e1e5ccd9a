package unnamed;

/** Stand-in for Material's CalendarStyle: the styles of the year items. */
public final class CalendarStyle {

    public final CalendarItemStyle year;
    public final CalendarItemStyle todayYear;
    public final CalendarItemStyle selectedYear;

    public CalendarStyle(CalendarItemStyle year, CalendarItemStyle todayYear, CalendarItemStyle selectedYear) {
        this.year = year;
        this.todayYear = todayYear;
        this.selectedYear = selectedYear;
    }
}
