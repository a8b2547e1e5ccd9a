/*
 * Exercises the log detail sheet through the real activities and the app database. Logs are
 * inserted directly, the main screen opens history, and a list row is tapped to open the sheet.
 * Database writes and list updates are not done when a call returns, so each step that depends on
 * them polls with waitFor while idling the main looper. The history activity is kept in a field so
 * later taps and list searches reach the same screen. The database and preferences singletons are
 * closed or cleared after each test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.data.db.entities.LogGroup;
import com.zalrano.bmicalculator.data.db.entities.User;
import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.function.BooleanSupplier;

/** The log detail sheet, opened from the app's start (main → history → tap a log). */
@RunWith(RobolectricTestRunner.class)
public class LogDetailSheetTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private HistoryActivity history;

    @After
    public void closeDatabase() {
        // Closes the shared database and clears the singleton so the next test opens a new one
        // instead of reusing this one.
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
        AppPreferences.instance = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 5 ms for up to 5 seconds, idling the main looper on each pass so results
        // posted to the main thread get delivered; a condition still false after that fails with
        // "timed out".
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    private LogDao logs() {
        return AppDatabase.getInstance(context).logDao();
    }

    private Log stored() {
        // Reads the first log of a page; the tests that call this store a single log, so it is
        // that log as saved.
        return logs().getPage(1, 0).get(0);
    }

    private LogDetailSheet openSheet(int logs) throws InterruptedException {
        return openSheet(logs, 1, 1.8f);
    }

    /** Stores logs of 80 kg, the height (m for unit 1, in for 2), formula 1, a minute apart, opens main → history, taps the newest. */
    private LogDetailSheet openSheet(int logs, int heightUnit, float height) throws InterruptedException {
        // Each inserted log belongs to this newly inserted user.
        long userId = AppDatabase.getInstance(context).userDao().insert(new User());
        for (int i = 0; i < logs; i++) {
            Log log = new Log();
            // Log i is i minutes older than log 0, so log 0 is the newest and is the one tapped
            // first.
            log.createdAt = System.currentTimeMillis() - i * 60_000;
            log.userId = userId;
            log.formulaTypeId = 1;
            log.heightUnit = heightUnit;
            log.weight = 80f;
            log.weightUnit = 3;
            log.height = height;
            // The stored BMI is always 80 kg over 1.8 m squared, about 24.69, whatever height is
            // passed.
            log.bmi = 80f / (1.8f * 1.8f);
            logs().insert(log);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        // History is built from the intent that main started for its history menu item.
        history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return tapLog(0);
    }

    /** The n-th list row that opens a log (headers and groups take no clicks). */
    private View logRow(int n) {
        ViewGroup list = history.listRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            // n counts down only on clickable rows, and the row where it reaches 0 is returned; n
            // is a copy, so each call from waitFor starts the count over.
            if (list.getChildAt(i).hasOnClickListeners() && n-- == 0) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private LogDetailSheet tapLog(int n) throws InterruptedException {
        waitFor(() -> logRow(n) != null);
        logRow(n).performClick();
        // The sheet counts as open once its dialog exists.
        waitFor(() -> history.logDetailSheet != null && history.logDetailSheet.getDialog() != null);
        return history.logDetailSheet;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Types the value into the chip's dialog and presses OK, which is handled once the looper idles. */
    private static void enter(View chip, String value) {
        chip.performClick();
        ((HeightChipClickListener) shadowOf(chip).getOnClickListener()).input.setText(value);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheTappedLogAndClosesItForAnother() throws Exception {
        LogDetailSheet sheet = openSheet(2);
        // 80 / 1.8² ≈ 24.69, which falls in the normal weight category.
        assertEquals(CommonUtils.formatBmi(80f / (1.8f * 1.8f)), text(sheet.bmiText));
        assertEquals(context.getString(R.string.bmi_result_category_normal_weight), text(sheet.bmiCategoryText));
        assertEquals(CommonUtils.formatHeight(context, 1, 1.8f), text(sheet.heightChip));
        assertEquals(CommonUtils.formatWeight(context, 3, 80f), text(sheet.weightChip));
        assertEquals(context.getString(R.string.bmi_formula_chooser_dialog_option_1_title), text(sheet.formulaChip));
        assertFalse(text(sheet.dateChip).isEmpty() || text(sheet.timeChip).isEmpty());
        // A positive shift shows that the chart arrow has been placed along the scale.
        assertTrue(sheet.chartArrow.getTranslationX() > 0);

        // Tapping the second log opens a new sheet, and the first sheet's dialog is gone.
        assertTrue(tapLog(1) != sheet && sheet.getDialog() == null);
    }

    @Test
    public void heightAndWeightChipsStoreNewValuesAndRefuseZero() throws Exception {
        LogDetailSheet sheet = openSheet(1);
        // A zero height is refused with a toast instead of being saved.
        enter(sheet.heightChip, "0");
        shadowOf(getMainLooper()).idle();
        assertEquals(context.getString(R.string.log_detail_value_refused), ShadowToast.getTextOfLatestToast());

        // both edits start before the first is saved
        enter(sheet.heightChip, "170");
        enter(sheet.weightChip, "90");
        waitFor(() -> sheet.log.weight == 90f);
        // Both values land: 90 / 1.7² ≈ 31.14, with the chip's 170 stored as a height of 1.7.
        assertEquals(90f / (1.7f * 1.7f), stored().bmi, 0.01f);
        assertEquals(CommonUtils.formatHeight(context, 1, 1.7f), text(sheet.heightChip));
        assertEquals(CommonUtils.formatWeight(context, 3, 90f), text(sheet.weightChip));
        String bmi = CommonUtils.formatBmi(stored().bmi);
        assertEquals(bmi, text(sheet.bmiText));
        // The history list also shows the recalculated BMI once it refreshes.
        waitFor(() -> findText(history.listRecycler, bmi) != null);
    }

    @Test
    public void formulaChipSwitchesFormulaAndBmi() throws Exception {
        LogDetailSheet sheet = openSheet(1, 2, 71f); // 80 kg at 5 ft 11 in
        sheet.formulaChip.performClick();
        // A tap on this chip switches formula 1 to 2 directly, with no chooser dialog.
        waitFor(() -> sheet.log.formulaTypeId == 2);
        assertEquals(2, stored().formulaTypeId);
        // 71 in is 1.8034 m, so 1.3 × 80 / 1.8034^2.5 ≈ 104 / 4.3675 ≈ 23.81.
        assertEquals(1.3f * 80f / (float) Math.pow(71 * 0.0254, 2.5), stored().bmi, 0.01f);
        assertEquals(context.getString(R.string.bmi_formula_chooser_dialog_option_2_title), text(sheet.formulaChip));
    }

    @Test
    public void dateAndTimeChipsReplaceTheirPartOfCreatedAt() throws Exception {
        LogDetailSheet sheet = openSheet(2);
        long before = sheet.log.createdAt;
        sheet.dateChip.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Months are zero-based, so 0 is January.
        datePicker.updateDate(2020, 0, 15);
        datePicker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> sheet.log.createdAt != before);
        // the log moves to the list's end, after a month row
        waitFor(() -> history.listAdapter.differ.differBase.items.get(2) instanceof LogGroup);

        sheet.timeChip.performClick();
        shadowOf(getMainLooper()).idle();
        // The time picker is a fragment, looked up by its tag in the history's fragment manager.
        MaterialTimePicker timePicker = (MaterialTimePicker) history.getFragmentManager().findFragmentByTag("log_time_picker");
        timePicker.timePicker.setHour(7);
        timePicker.timePicker.setMinute(30);
        ((AlertDialog) timePicker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With two logs, the edited one, now dated 2020, is second in a page of two, and its
        // stored time must match the sheet's.
        waitFor(() -> logs().getPage(2, 0).get(1).createdAt == sheet.log.createdAt && text(sheet.timeChip).contains("7:30"));

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Date and hour:minute are replaced but the seconds are kept: "2020-01-15 07:30" is 16
        // characters, and substring(16) appends the original ":ss".
        assertEquals("2020-01-15 07:30" + format.format(before).substring(16), format.format(sheet.log.createdAt));
    }

    @Test
    public void deleteRemovesTheLogClosesTheSheetAndOffersUndo() throws Exception {
        LogDetailSheet sheet = openSheet(1);
        sheet.getDialog().findViewById(R.id.result_delete_button).performClick();
        String undo = context.getString(R.string.action_undo);
        // Deleting shows an undo action in the coordinator layout, found by its text.
        waitFor(() -> findText(history.coordinatorLayout, undo) != null);
        assertTrue(logs().count() == 0 && sheet.getDialog() == null);
        findText(history.coordinatorLayout, undo).performClick();
        // Undo puts the log back.
        waitFor(() -> logs().count() == 1);
    }

    private static View findText(View view, String text) {
        // Depth-first: a view's own text is checked before its children, and the first exact match
        // wins.
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
