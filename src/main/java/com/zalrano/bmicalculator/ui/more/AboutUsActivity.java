/*
 * Shows the about screen: the toolbar's navigation button is handed to AboutUsBackClickListener,
 * and the version line is filled from the installed package's version name.
 */
package com.zalrano.bmicalculator.ui.more;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toolbar;

import com.zalrano.bmicalculator.pro.R;

import unnamed.AboutUsBackClickListener;
import unnamed.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new AboutUsBackClickListener(this));
        try {
            // Flags 0 ask for no extra package details. A NameNotFoundException for the app's own
            // package name becomes an unchecked crash instead of leaving the version text unset.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_us_version)).setText(getString(R.string.about_us_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
