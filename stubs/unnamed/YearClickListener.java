package unnamed;

import android.view.View;

/** Stand-in for Material's year click listener: the calendar moves to that year, same month. */
public final class YearClickListener implements View.OnClickListener {

    public final YearAdapter adapter;
    public final int year;

    public YearClickListener(YearAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        MaterialCalendar<?> host = adapter.calendarHolder;
        host.current = new Month(year, host.current.month);
    }
}
