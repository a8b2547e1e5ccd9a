package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Material's MonthsPagerAdapter (yp0): one list-wide page per month from the settings'
 * start to their end, showing the month's name; page n is the n-th month after the start.
 */
public class yp0 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context d;
    public final CalendarSettings e;

    public yp0(Context context, CalendarSettings settings) {
        this.d = context;
        this.e = settings;
    }

    public CalendarMonth g(int position) {
        return e.f.x(position);
    }

    @Override
    public int getItemCount() {
        return (e.end.year - e.f.year) * 12 + e.end.month - e.f.month + 1;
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
        ((TextView) holder.itemView).setText(g(position).w(d));
    }
}
