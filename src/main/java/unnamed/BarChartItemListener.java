package unnamed;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * A tapped bar opens its log's detail sheet.
 */
public final class BarChartItemListener implements HistoryItemClickListener {
    public final HistoryActivity activity;

    public BarChartItemListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        IHistoryListItem item = activity.barChartAdapter.g(position);
        if (item instanceof Log) {
            activity.showLogDetail((Log) item);
        }
    }
}
