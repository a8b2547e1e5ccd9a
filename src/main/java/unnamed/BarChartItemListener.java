/*
 * Points the inherited HistoryItemListener at the bar chart: adapter() reads the history
 * activity's bar chart adapter on each call.
 */
package unnamed;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * A tapped bar opens its log's detail sheet.
 */
public final class BarChartItemListener extends HistoryItemListener {

    public BarChartItemListener(HistoryActivity activity) {
        super(activity);
    }

    @Override
    PagingDataAdapter<IHistoryListItem, ?> adapter() {
        return activity.barChartAdapter;
    }
}
