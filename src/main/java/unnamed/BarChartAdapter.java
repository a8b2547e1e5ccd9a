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
 * its BMI's share of MAX_BMI and its colour its category's; a tap goes to the item listener.
 */
public class BarChartAdapter extends xe<IHistoryListItem, BarChartAdapter.BarViewHolder> {
    /** The BMI of a bar of full height. */
    public static final float MAX_BMI = 50f;

    public final int barCount;
    public final HistoryItemClickListener itemListener;

    public BarChartAdapter(int barCount, BarChartItemListener itemListener) {
        super(HistoryListAdapter.DIFF_CALLBACK);
        this.barCount = barCount;
        this.itemListener = itemListener;
    }

    @Override
    public BarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_bar_item, parent, false);
        view.getLayoutParams().width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / barCount;
        BarViewHolder holder = new BarViewHolder(view);
        view.setOnClickListener(v -> itemListener.onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BarViewHolder holder, int position) {
        IHistoryListItem item = g(position);
        // a log not loaded yet gets an empty bar
        float share = item instanceof Log ? Math.min(1f, ((Log) item).bmi / MAX_BMI) : 0f;
        ((LinearLayout.LayoutParams) holder.bar.getLayoutParams()).weight = share;
        ((LinearLayout.LayoutParams) holder.space.getLayoutParams()).weight = 1f - share;
        holder.bar.requestLayout();
        if (item instanceof Log) {
            int category = CommonUtils.getBmiCategory(((Log) item).bmi);
            int color = category == 1 ? R.color.history_bar_underweight
                    : category == 3 ? R.color.history_bar_preobesity
                    : category >= 4 ? R.color.history_bar_obesity
                    : R.color.history_bar_normal_weight;
            holder.bar.setBackgroundColor(holder.bar.getContext().getColor(color));
        }
    }

    public static final class BarViewHolder extends RecyclerView.ViewHolder {
        public final View bar, space;

        public BarViewHolder(View itemView) {
            super(itemView);
            bar = itemView.findViewById(R.id.bar);
            space = itemView.findViewById(R.id.bar_space);
        }
    }
}
