/*
 * Opens the detail sheet for a tapped log row. It looks up the item at the tapped position in the
 * activity's list adapter and ignores rows that hold no log.
 */
package unnamed;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * A tapped log row opens that log's detail sheet.
 */
public class HistoryItemListener implements HistoryItemClickListener {
    public final HistoryActivity activity;

    public HistoryItemListener(HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Read on every tap, so the activity's current adapter is used.
     */
    PagingDataAdapter<IHistoryListItem, ?> adapter() {
        return activity.listAdapter;
    }

    @Override
    public void onItemClick(int position) {
        IHistoryListItem item = adapter().getItem(position);
        // Header and group rows fail this check, and so does a null item, so nothing happens for
        // them.
        if (item instanceof Log) {
            activity.showLogDetail((Log) item);
        }
    }
}
