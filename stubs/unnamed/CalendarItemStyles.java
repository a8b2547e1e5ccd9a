package unnamed;

/** Stand-in for Material's CalendarStyle: the styles of the year items. */
public final class CalendarItemStyles {

    public final CalendarItemStyle year;
    public final CalendarItemStyle todayYear;
    public final CalendarItemStyle selectedYear;

    public CalendarItemStyles(CalendarItemStyle year, CalendarItemStyle todayYear, CalendarItemStyle selectedYear) {
        this.year = year;
        this.todayYear = todayYear;
        this.selectedYear = selectedYear;
    }
}
