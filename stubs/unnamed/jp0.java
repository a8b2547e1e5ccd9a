package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Stand-in for Material's MaterialCalendar (jp0): the month shown ({@code c0}) and a list of yp0's
 * months; scrolling it updates the month and the month button through PickerScrollListener.
 */
public class jp0 {

    public final RecyclerView months;
    public CalendarMonth c0;

    public jp0(RecyclerView months, yp0 adapter, MaterialButton monthButton) {
        this.months = months;
        this.c0 = adapter.g(0);
        months.setLayoutManager(new LinearLayoutManager(months.getContext(), RecyclerView.HORIZONTAL, false));
        months.setAdapter(adapter);
        months.addOnScrollListener(new PickerScrollListener(this, adapter, monthButton));
        monthButton.setText(c0.w(adapter.d));
    }

    /** Material returns the list's layout manager; here the picker answers for it. */
    public jp0 c0() {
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
