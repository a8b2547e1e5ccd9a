/*
 * Robolectric tests of the main screen. Each test launches MainActivity against preferences
 * written beforehand to bmi_calculator_preferences, then checks views, stored preferences and
 * saved logs. forgetSingletons runs before and after each test, so AppPreferences and AppDatabase
 * are rebuilt from what is on disk. launch and bmi drain the main looper so posted work lands
 * before any assertion. stored fakes a previous run, pick drives a unit dropdown the way a user
 * would, and savedLog polls for the log that is written off the main thread.
 */
package com.zalrano.bmicalculator.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppPreferences;
import unnamed.LogDao;
import unnamed.LogDetailViewModel;
import unnamed.UserRepository;

/** The main screen's jobs, each from MainActivity's own start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, on the same file name the app's preferences are read from in these
     * tests.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("bmi_calculator_preferences", 0);

    @Before
    @After
    public void forgetSingletons() {
        AppPreferences.instance = null;
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Units and inputs as a previous run left them, the first-use dialog already seen. */
    private void stored(int weightUnit, int heightUnit, String height, String weight) {
        // commit writes synchronously so the values are in place before launch; a null string
        // removes that key, leaving the input empty.
        prefs.edit().putInt("weightUnitId", weightUnit).putInt("heightUnitId", heightUnit).putString("latestHeight1", height)
                .putString("latestWeight1", weight).putBoolean("firstUseDialogShown", true).commit();
    }

    private static MainActivity launch() {
        // setup runs the activity through create, start and resume until it is visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void pick(AutoCompleteTextView unitInput, int position) {
        // The dropdown must be showing before setListSelection and performCompletion act on it.
        // performCompletion then picks the selected row and fires the field's item click listener,
        // for example WeightUnitItemClickListener.
        unitInput.showDropDown();
        idle();
        unitInput.setListSelection(position);
        unitInput.performCompletion();
        idle();
    }

    /** The newest log, once one is saved: the row is saved on a background thread. */
    private Log savedLog() throws InterruptedException {
        // Polls count every 20 ms, up to 200 times or about 4 seconds; if nothing was saved by
        // then, get(0) throws.
        LogDao logs = new LogDetailViewModel(app).getLogDao();
        for (int i = 0; i < 200 && logs.count() == 0; i++) {
            Thread.sleep(20);
        }
        return logs.getPage(1, 0).get(0);
    }

    private static String bmi(MainActivity a) {
        idle();
        return a.bmiText.getText().toString();
    }

    @Test
    public void opensWithStoredStateCountsLaunchesAndShowsFirstUseOnce() {
        // Weight unit 5 and height unit 2 are shown as stones and feet-inches, and only the second
        // weight input is stored. firstUseDialogShown is not set, so the first-use dialog appears.
        prefs.edit().putInt("weightUnitId", 5).putInt("heightUnitId", 2).putString("latestWeight2", "6").commit();
        MainActivity a = launch();
        assertEquals(R.style.Theme_App_Main, (int) shadowOf(a).callGetThemeResId());
        assertNotNull(a.toolbar.getMenu().findItem(R.id.action_more));
        assertEquals(a.getString(R.string.unit_stones), a.weightUnitInput.getText().toString());
        assertEquals(a.getString(R.string.unit_feet_inches), a.heightUnitInput.getText().toString());
        assertEquals("6", a.weightInput2.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The second launch counts 2 launches but adds no dialog, so the first showing must have
        // been recorded.
        launch();
        assertEquals(2, prefs.getInt("appLaunchCount", 0));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void metricResultIsShownAndSaved() throws Exception {
        stored(3, 1, "180", null);
        MainActivity a = launch();
        a.weightInput1.setText("80");
        a.calculateButton.performClick();
        // 80 kg at 1.80 m gives 80 / 3.24 = 24.69, shown as 24.7.
        assertEquals("24.7", bmi(a));
        assertEquals(a.getString(R.string.bmi_result_category_normal_weight), a.bmiCategoryText.getText().toString());
        // This agrees with BMI 18.5 to 25 at 1.80 m: 18.5 × 3.24 ≈ 59.9 and 25 × 3.24 = 81.
        assertTrue(a.suggestedWeightRangeText.getText().toString().contains("60-81"));
        float quarter = a.resultLayout.getWidth() / 4f; // the normal segment is the second quarter
        assertTrue(a.chartArrow.getTranslationX() > quarter && a.chartArrow.getTranslationX() < 2 * quarter);
        // A shown result expands the bottom sheet.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.sheetBehavior.getState());

        Log log = savedLog();
        // The 180 cm input is saved in metres, as 1.8.
        assertEquals(1.8f, log.height, 1e-5f);
        // No user is inserted in this test, so the log must point to the user the app itself
        // stored.
        assertEquals(new UserRepository(app).dao.getFirstEntity().id, log.userId);
    }

    @Test
    public void imperialUnitsThroughDropdownsArePersisted() {
        stored(3, 1, null, null);
        MainActivity a = launch();
        pick(a.weightUnitInput, 1); // pounds
        pick(a.heightUnitInput, 1); // feet and inches
        a.heightInput1.setText("5");
        a.heightInput2.setText("9");
        a.weightInput1.setText("160");
        a.calculateButton.performClick();
        // 5 ft 9 in is 69 in, and 703 × 160 / 69² = 112480 / 4761 ≈ 23.6.
        assertEquals("23.6", bmi(a));

        pick(a.weightUnitInput, 2); // stones and pounds, through the keyboard's done
        a.weightInput1.setText("11");
        // 11 st 6 lb is 11 × 14 + 6 = 160 lb, the same weight as before, so the result stays 23.6.
        a.weightInput2.setText("6");
        // The done action on the second weight input recalculates without the button.
        a.weightInput2.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("23.6", bmi(a));

        // Dropping the preferences singleton makes the next launch read units and inputs back from
        // the file.
        AppPreferences.instance = null;
        MainActivity b = launch();
        assertEquals("23.6", bmi(b)); // stones and both inputs restored
        pick(b.heightUnitInput, 0); // centimetres: the weight stays in stones
        b.heightInput1.setText("180");
        b.calculateButton.performClick();
        assertEquals("22.4", bmi(b)); // 160 lb at 70.9 in
        // Unit id 5 is the stones choice made in the first activity, kept through the height unit
        // change.
        assertEquals(5, AppPreferences.getInstance(b).getWeightUnitId());
    }

    @Test
    public void kilogramsWithFeetAndInchesConvertTheHeightAndSaveItInInches() throws Exception {
        // Kilograms with feet and inches: the height is 5 ft and, from the next line, 11 in; the
        // weight is 80.
        stored(3, 2, "5", "80");
        prefs.edit().putString("latestHeight2", "11").commit();
        MainActivity a = launch();
        a.calculateButton.performClick();
        assertEquals("24.6", bmi(a)); // 71 in = 1.80 m

        Log log = savedLog();
        // Unlike the metric case, the height is saved as 71 inches with height unit 2, not
        // converted to metres.
        assertEquals(71f, log.height, 1e-4f);
        assertEquals(2, log.heightUnit);
    }

    @Test
    public void missingWeightIsMarkedAndFocused() {
        stored(3, 1, "180", null);
        MainActivity a = launch();
        // With no weight stored, calculating marks the empty field red, keeps the sheet hidden and
        // moves focus to it.
        a.calculateButton.performClick();
        idle();
        assertEquals(a.getColor(R.color.colorBrandRedDarkRipple), a.weightInputLayout1.getBoxBackgroundColor());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, a.sheetBehavior.getState());
        assertTrue(a.weightInput1.hasFocus());

        a.weightInput1.setText("80");
        a.calculateButton.performClick();
        assertEquals("24.7", bmi(a));
        // Once a weight is given, the box returns to its normal background colour.
        assertEquals(a.getColor(R.color.colorContextOnDarkBackgroundTrans12), a.weightInputLayout1.getBoxBackgroundColor());
    }

    @Test
    public void formulaSwitchesAndInfoExplains() {
        stored(3, 1, "180", "80");
        MainActivity a = launch();
        a.formulaButton.performClick();
        // The second formula gives 23.9 for 80 kg at 1.80 m, matching 1.3 × 80 / 1.8^2.5 = 104 /
        // 4.347 ≈ 23.9; the info dialog's message starts with that result and the 1.3 factor.
        assertEquals("23.9", bmi(a));
        a.resultLayout.findViewById(R.id.result_info_button).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("23.9 = 1.3*"));

        a.formulaButton.performClick();
        // A second click returns to the first formula, which is stored as 1.
        assertEquals("24.7", bmi(a));
        assertEquals(1, prefs.getInt("bmiFormulaType", 0));
    }

    @Test
    public void shareClearConfettiAndCompanionCheck() {
        // Installing this package makes the launch log an Analytics line with the installed flag
        // set to true.
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.zalrano.hydrocoach";
        shadowOf(app.getPackageManager()).installPackage(companion);
        stored(3, 1, "180", "80");
        MainActivity a = launch();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("hydro_coach_installed=true")));
        // Launching with both inputs stored starts exactly one confetti system.
        assertEquals(1, a.getKonfettiView().systems.size());

        a.resultLayout.findViewById(R.id.result_share_button).performClick();
        // The share button starts a chooser; the actual send intent is the chooser's EXTRA_INTENT,
        // and its text carries the BMI.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("24.7"));

        a.toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);
        idle();
        assertEquals("", a.heightInput1.getText().toString());
        // The stored height key is removed, not left as an empty string.
        assertFalse(prefs.contains("latestHeight1"));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, a.sheetBehavior.getState());
    }
}
