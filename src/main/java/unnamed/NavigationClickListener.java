/*
 * Finishes the history activity when the toolbar's navigation icon is tapped.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * The toolbar's back arrow closes the history screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public NavigationClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
