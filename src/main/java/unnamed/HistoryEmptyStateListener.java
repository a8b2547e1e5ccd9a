/*
 * Reacts to paging load-state updates for the history list by toggling two placeholder views held
 * on HistoryActivity. It acts only once the source's append side has reached the end of
 * pagination. If the adapter then has no items it shows both placeholders; otherwise it hides
 * whichever ones exist. It returns Unit.INSTANCE, as a Kotlin function returning Unit must.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

import kotlin.Unit;

public final class HistoryEmptyStateListener implements Function {
    public final HistoryActivity historyActivity;

    public HistoryEmptyStateListener(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final Object onUpdate(Object update) {
        LoadStateSnapshot loadStates = (LoadStateSnapshot) update;
        // Once loading is done, show the empty placeholders only when there are no items
        if ((loadStates.source.append.endOfPaginationReached)) {
            if (historyActivity.listAdapter.getItemCount() == 0) {
                View emptyRootView;
                if (historyActivity.emptyStateView == null) {
                    // A ViewStub can be inflated only once and is removed from the layout
                    // afterwards. The inflated view is therefore kept on the activity, and later
                    // updates reuse it instead of looking the stub up again.
                    emptyRootView = ((ViewStub) historyActivity.findViewById(R.id.empty_bar_chart_view_stub)).inflate();
                    historyActivity.emptyStateView = emptyRootView;
                }
                if (historyActivity.loadingView == null) {
                    emptyRootView = ((ViewStub) historyActivity.findViewById(R.id.empty_list_view_stub)).inflate();
                    historyActivity.loadingView = emptyRootView;
                }

                historyActivity.emptyStateView.setVisibility(View.VISIBLE);
                historyActivity.loadingView.setVisibility(View.VISIBLE);
            } else {
                // Null means this stub was never inflated, so there is nothing to hide.
                View emptyStateView = historyActivity.emptyStateView;
                if (emptyStateView != null) {
                    emptyStateView.setVisibility(View.GONE);
                }
                View loadingView = historyActivity.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
