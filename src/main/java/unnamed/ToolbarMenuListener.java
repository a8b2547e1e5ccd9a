/*
 * Routes the main screen's toolbar menu clicks. The history and more items open their screens for
 * a result, with request codes 1 and 2. The clear item empties all four height and weight inputs
 * and hides the result sheet. Any other item is left unhandled.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;
import com.zalrano.bmicalculator.ui.more.MoreActivity;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public ToolbarMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_history) {
            // Request code 1 is what the history test later checks when the canceled result comes
            // back to MainActivity.
            activity.startActivityForResult(new Intent(activity, HistoryActivity.class), 1);
        } else if (id == R.id.action_more) {
            activity.startActivityForResult(new Intent(activity, MoreActivity.class), 2);
        } else if (id == R.id.action_clear) {
            // the text watchers clear the stored inputs too
            activity.heightInput1.setText("");
            activity.heightInput2.setText("");
            activity.weightInput1.setText("");
            activity.weightInput2.setText("");
            activity.hideResultSheet(200L, 0L);
        } else {
            // Returning false marks items this listener does not know as unhandled.
            return false;
        }
        return true;
    }
}
