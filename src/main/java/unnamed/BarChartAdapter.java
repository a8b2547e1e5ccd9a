/*
 * The row width is fixed once, when a holder is created. The bar's fill and colour are set on
 * every bind. A tap reports the holder's current adapter position to the item listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

/**
 * The history bar chart: one bar per log, barCount bars to the chart's width. A bar's height is
 * its BMI's share of 50 and its colour its category's; a tap goes to the item listener.
 */
public class BarChartAdapter extends PagingDataAdapter<IHistoryListItem, RecyclerView.ViewHolder> {
    public final int barCount;
    public final HistoryItemClickListener itemListener;

    public BarChartAdapter(int barCount, BarChartItemListener itemListener) {
        super(HistoryListAdapter.DIFF_CALLBACK);
        this.barCount = barCount;
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_bar_item, parent, false);
        // The parent's inner width is split into barCount equal parts by integer division, so
        // barCount must not be 0. For example, 1000 px with 40 px padding on each side and 10 bars
        // gives 92 px per bar.
        view.getLayoutParams().width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / barCount;
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) { };
        // The position is read at tap time, not at bind time, so it follows items that have moved.
        // It is RecyclerView.NO_POSITION (-1) while the holder is being removed.
        view.setOnClickListener(v -> itemListener.onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item is cast to Log, so the chart's data must hold no header, group or placeholder
        // items.
        Log log = (Log) getItem(position);
        View bar = holder.itemView.findViewById(R.id.bar);
        // Bar and space split the row by weight: BMI 22 gives 0.44 to the bar and 0.56 to the
        // space, and any BMI of 50 or more fills the whole row.
        float share = Math.min(1f, log.bmi / 50f);
        ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = share;
        ((LinearLayout.LayoutParams) holder.itemView.findViewById(R.id.bar_space).getLayoutParams()).weight = 1f - share;
        // Changing the weight on the existing params does not by itself trigger a new layout pass.
        bar.requestLayout();
        int category = CommonUtils.getBmiCategory(log.bmi);
        // Categories 4, 5 and 6 share the obesity colour, and category 2 falls through to the
        // normal-weight colour.
        int color = category == 1 ? R.color.history_bar_underweight
                : category == 3 ? R.color.history_bar_preobesity
                : category >= 4 ? R.color.history_bar_obesity
                : R.color.history_bar_normal_weight;
        bar.setBackgroundColor(bar.getContext().getColor(color));
    }
}
