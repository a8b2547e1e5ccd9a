/*
 * Shares the displayed result as plain text through the system chooser: the app name, the BMI, the
 * category in parentheses, then the suggested weight range on a new line.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + ": " + activity.bmiText.getText()
                + " (" + activity.bmiCategoryText.getText() + ")\n" + activity.suggestedWeightRangeText.getText());
        // A null title leaves the chooser's own title.
        activity.startActivity(Intent.createChooser(send, null));
    }
}
