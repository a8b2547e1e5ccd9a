package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Stand-in for Material's MaterialCalendar: its bounds, item styles and selection, and the month it
 * shows ({@code current}), which a year click moves; with a list of a MonthsPagerAdapter's months,
 * scrolling it updates the month and the month button through PickerScrollListener.
 */
public class MaterialCalendar<S> {

    public final CalendarConstraints calendarSettings;
    public final CalendarStyle calendarStyle;
    public final DateSelector<S> dateSelector;
    public Month current;
    public RecyclerView months;

    public MaterialCalendar(CalendarConstraints calendarSettings, CalendarStyle calendarStyle,
            DateSelector<S> dateSelector, Month current) {
        this.calendarSettings = calendarSettings;
        this.calendarStyle = calendarStyle;
        this.dateSelector = dateSelector;
        this.current = current;
    }

    public MaterialCalendar(RecyclerView months, MonthsPagerAdapter adapter, MaterialButton monthButton) {
        this(adapter.calendarConstraints, null, null, adapter.getPageMonth(0));
        this.months = months;
        months.setLayoutManager(new LinearLayoutManager(months.getContext(), RecyclerView.HORIZONTAL, false));
        months.setAdapter(adapter);
        months.addOnScrollListener(new PickerScrollListener(this, adapter, monthButton));
        monthButton.setText(current.getLongName(adapter.context));
    }

    /** Material returns the list's layout manager; here the calendar answers for it. */
    public MaterialCalendar<S> getLayoutManager() {
        return this;
    }

    /** The first and last visible month positions. */
    public int findFirstVisibleItemPosition() {
        return edge(false);
    }

    public int findLastVisibleItemPosition() {
        return edge(true);
    }

    private int edge(boolean last) {
        int edge = RecyclerView.NO_POSITION;
        for (int i = 0; i < months.getChildCount(); i++) {
            int p = months.getChildViewHolder(months.getChildAt(i)).getAdapterPosition();
            edge = edge == RecyclerView.NO_POSITION || (p > edge) == last ? p : edge;
        }
        return edge;
    }
}
