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
        MainActivity a = activity;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, a.getString(R.string.app_name) + ": " + a.bmiText.getText()
                + " (" + a.bmiCategoryText.getText() + ")\n" + a.suggestedWeightRangeText.getText());
        a.startActivity(Intent.createChooser(send, null));
    }
}
