/*
 * Each page in this stub is only a centered TextView with the month's name, unlike Material, whose
 * pages show a labeled grid of the month's days.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Material's MonthsPagerAdapter: one list-wide page per month from the constraints'
 * start to their end, showing the month's name; page n is the n-th month after the start.
 */
public class MonthsPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final CalendarConstraints calendarConstraints;

    public MonthsPagerAdapter(Context context, CalendarConstraints calendarConstraints) {
        this.context = context;
        this.calendarConstraints = calendarConstraints;
    }

    public Month getPageMonth(int position) {
        return calendarConstraints.start.monthsLater(position);
    }

    @Override
    public int getItemCount() {
        return (calendarConstraints.end.year - calendarConstraints.start.year) * 12
                + calendarConstraints.end.month - calendarConstraints.start.month + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView page = new TextView(parent.getContext());
        page.setGravity(Gravity.CENTER);
        page.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getPageMonth(position).getLongName(context));
    }
}
