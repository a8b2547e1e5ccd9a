/*
 * The "More" screen: the toolbar's navigation button closes it, the feedback row goes to
 * FeedbackClickListener and the about row opens AboutUsActivity.
 */
package com.zalrano.bmicalculator.ui.more;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toolbar;

import com.zalrano.bmicalculator.pro.R;

import unnamed.BaseActivity;
import unnamed.FeedbackClickListener;

public class MoreActivity extends BaseActivity {
    /**
     * FeedbackSelectionListener sets this back to null when the dialog is cancelled.
     */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        findViewById(R.id.more_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.more_about_us).setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
    }
}
