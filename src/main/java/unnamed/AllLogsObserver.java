/*
 * Forwards each emission of the observed paging data to the history activity's bar chart adapter.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * Shows all logs in the bar chart.
 */
public final class AllLogsObserver implements Observer<PagingData<?>> {
    public final HistoryActivity activity;

    public AllLogsObserver(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PagingData<?> data) {
        activity.barChartAdapter.submitData(data);
    }
}
