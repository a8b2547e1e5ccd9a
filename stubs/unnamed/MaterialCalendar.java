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

    public LinearLayoutManager getLayoutManager() {
        return months.getLayoutManager();
    }
}
