package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Stand-in for Material's MaterialCalendar (jp0) as its month list sees it: the month shown
 * ({@code c0}) and the months list, which pages through yp0's months; scrolling it updates the
 * month and the month button through PickerScrollListener.
 */
public class jp0 {

    public final RecyclerView months;
    public final MonthsLayoutManager layoutManager;
    public CalendarMonth c0;

    public jp0(RecyclerView months, yp0 adapter, MaterialButton monthButton) {
        this.months = months;
        this.layoutManager = new MonthsLayoutManager(months);
        this.c0 = adapter.g(0);
        months.setLayoutManager(layoutManager);
        months.setAdapter(adapter);
        months.addOnScrollListener(new PickerScrollListener(this, adapter, monthButton));
        monthButton.setText(c0.w(adapter.d));
    }

    public MonthsLayoutManager c0() {
        return layoutManager;
    }
}
