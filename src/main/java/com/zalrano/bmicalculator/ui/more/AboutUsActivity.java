package com.zalrano.bmicalculator.ui.more;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toolbar;

import com.zalrano.bmicalculator.pro.R;

import unnamed.AboutUsBackClickListener;
import unnamed.BaseActivity;

/**
 * Shows the app's name and version, with a back control.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new AboutUsBackClickListener(this));
        TextView versionText = findViewById(R.id.about_us_version);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(getString(R.string.about_us_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
