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
        MainActivity a = activity;
        int id = item.getItemId();
        if (id == R.id.action_history) {
            a.startActivityForResult(new Intent(a, HistoryActivity.class), 1);
        } else if (id == R.id.action_more) {
            a.startActivityForResult(new Intent(a, MoreActivity.class), 2);
        } else if (id == R.id.action_clear) {
            // the text watchers clear the stored inputs too
            a.heightInput1.setText("");
            a.heightInput2.setText("");
            a.weightInput1.setText("");
            a.weightInput2.setText("");
            a.hideResultSheet(200L, 0L);
        } else {
            return false;
        }
        return true;
    }
}
