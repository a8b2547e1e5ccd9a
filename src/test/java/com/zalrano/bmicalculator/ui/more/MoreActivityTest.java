/*
 * Drives the More screen end to end under Robolectric: each test starts from the main activity,
 * follows its toolbar into More, and checks what More's two entries do. The feedback test seeds
 * and reads the app's shared preferences and scans captured log output to see what the dialog
 * recorded. The About us test follows the intent More starts into a second activity. The only
 * state tests share is the preferences singleton, which is cleared after each one.
 */
package com.zalrano.bmicalculator.ui.more;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import unnamed.AppPreferences;

/** More from the main toolbar, the feedback dialog, About us. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @After
    public void resetPreferences() {
        // Drops the cached preferences object so the next test builds one against its own fresh
        // preferences instead of keeping this test's state.
        AppPreferences.instance = null;
    }

    /** Main screen → toolbar "More" (request code 2) → the More screen. */
    private static MoreActivity openMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        // Takes the intent the main activity passed to startActivityForResult; its request code
        // and target class are checked before More is built from that same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(MoreActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoreActivity.class, started.intent).setup().get();
    }

    /** Clicks the toolbar's back control; the activity finishes. */
    private static void back(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button carries the toolbar's navigation content description, so searching
        // by that description finds it; get(0) throws if nothing matches.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    private static boolean logged(String text) {
        // Matches on substring, so any log message containing the text counts.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    private static AlertDialog feedback(MoreActivity more) {
        more.findViewById(R.id.more_feedback).performClick();
        // Runs the main looper's pending tasks so the work posted by the click has happened before
        // the dialog field is read.
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) more.dialog;
    }

    @Test
    public void moreOpensFromMainToolbarAndGoesBack() {
        MoreActivity more = openMore();
        assertTrue(more.findViewById(R.id.more_feedback).isShown() && more.findViewById(R.id.more_about_us).isShown());
        back(more);
    }

    @Test
    public void feedbackCountsShowsOptionsSubmitsCancelsAndIsReplaced() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bmi_calculator_preferences", 0);
        // Seeded at 21 so the dialog's reset to 0 can be told apart from an unset value, which the
        // read below would report as -1.
        prefs.edit().putInt("feedbackDialogsShowCount", 21).commit();
        MoreActivity more = openMore();
        AlertDialog dialog = feedback(more);
        assertEquals(0, prefs.getInt("feedbackDialogsShowCount", -1));
        assertTrue(prefs.contains("daysInUseAtLastFeedbackDialogs"));
        assertTrue(logged("feedback_more_pressed") && logged("feedback_dialog_shown"));
        assertEquals(more.getString(R.string.feedback_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        // Picks rows 0 and 3; the submit log is expected to name them as "0,3".
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 3, 3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("feedback_submitted") && logged("0,3") && !dialog.isShowing());

        // Opening the dialog again while one is up replaces it: the first is dismissed and
        // more.dialog points to the second.
        AlertDialog first = feedback(more);
        AlertDialog second = feedback(more);
        assertFalse(first.isShowing());
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(second.isShowing());
        AlertDialog third = feedback(more);
        // Back cancels the dialog like the negative button does, and either way more.dialog ends
        // up null.
        third.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(third.isShowing());
        assertNull(more.dialog);
    }

    @Test
    public void aboutUsShowsNameAndVersionAndGoesBack() {
        MoreActivity more = openMore();
        more.findViewById(R.id.more_about_us).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        // resolveActivity returns null unless the target activity is declared in the manifest, so
        // this also checks that declaration.
        assertNotNull("in the manifest", more.getPackageManager().resolveActivity(intent, 0));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_us_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());
        back(about);
    }
}
