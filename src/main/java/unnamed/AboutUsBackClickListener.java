/*
 * Each click on the attached view calls onBackPressed on the held AboutUsActivity, so the view
 * works as an on-screen back button.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.more.AboutUsActivity;

public final class AboutUsBackClickListener implements View.OnClickListener{
    public final AboutUsActivity activity;

    public AboutUsBackClickListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
