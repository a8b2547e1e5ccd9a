package unnamed;

import androidx.lifecycle.Observer;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * Shows the observed logs in the list, with LogGrouper's header and month rows between them.
 */
public class DefaultLogsObserver implements Observer<PagingData<?>> {
    public final HistoryActivity activity;

    public DefaultLogsObserver(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PagingData<?> data) {
        activity.listAdapter.submitData(data.insertSeparators(LogGrouper.INSTANCE));
    }
}
