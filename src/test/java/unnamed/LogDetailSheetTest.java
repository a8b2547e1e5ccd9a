package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.Log;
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

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Issue 4: the log detail sheet, opened from the app's start (main → history → tap a log). */
@RunWith(RobolectricTestRunner.class)
public class LogDetailSheetTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private HistoryActivity history;

    @After
    public void closeDatabase() {
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
        AppPreferences.instance = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
    }

    private LogDao dao() {
        return AppDatabase.getInstance(context).logDao();
    }

    private Log stored() {
        return dao().getPage(1, 0).get(0);
    }

    /** Stores a user and one metric log per createdAt: 80 kg, 1.8 m, formula 1. */
    private void seed(long... createdAts) {
        User user = new User();
        user.active = 1;
        long userId = AppDatabase.getInstance(context).userDao().insert(user);
        for (long createdAt : createdAts) {
            Log log = new Log();
            log.createdAt = createdAt;
            log.userId = userId;
            log.formulaTypeId = 1;
            log.weight = 80f;
            log.weightUnit = 3;
            log.height = 1.8f;
            log.heightUnit = 1;
            log.bmi = 80f / (1.8f * 1.8f);
            dao().insert(log);
        }
    }

    /** Main screen → toolbar history → the history screen with its list loaded. */
    private void openHistory() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        waitFor(() -> clickableLog(0) != null);
    }

    /** The n-th list row that opens a log (headers and groups take no clicks). */
    private View clickableLog(int n) {
        ViewGroup list = history.listRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).hasOnClickListeners() && n-- == 0) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private LogDetailSheet tapLog(int n) throws InterruptedException {
        clickableLog(n).performClick();
        waitFor(() -> history.logDetailSheet != null && history.logDetailSheet.getDialog() != null
                && history.logDetailSheet.getDialog().isShowing());
        return history.logDetailSheet;
    }

    private LogDetailSheet openSheet() throws InterruptedException {
        seed(System.currentTimeMillis());
        openHistory();
        return tapLog(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Types the value into the chip's dialog and presses OK. */
    private static void enter(View chip, String value) {
        chip.performClick();
        View.OnClickListener listener = shadowOf(chip).getOnClickListener();
        (listener instanceof HeightChipClickListener ? ((HeightChipClickListener) listener).input
                : ((WeightChipClickListener) listener).input).setText(value);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsTheTappedLogAndClosesItForAnother() throws Exception {
        seed(System.currentTimeMillis(), System.currentTimeMillis() - 60_000);
        openHistory();
        LogDetailSheet sheet = tapLog(0);
        assertEquals(CommonUtils.formatBmi(80f / (1.8f * 1.8f)), text(sheet.bmiText));
        assertEquals(context.getString(R.string.bmi_result_category_normal_weight), text(sheet.bmiCategoryText));
        assertEquals(CommonUtils.formatHeight(context, 1, 1.8f), text(sheet.heightChip));
        assertEquals(CommonUtils.formatWeight(context, 3, 80f), text(sheet.weightChip));
        assertEquals(context.getString(R.string.bmi_formula_chooser_dialog_option_1_title), text(sheet.formulaChip));
        assertFalse(text(sheet.dateChip).isEmpty() || text(sheet.timeChip).isEmpty());
        assertTrue(sheet.chartArrow.getTranslationX() > 0);

        LogDetailSheet second = tapLog(1);
        assertTrue(second != sheet && sheet.getDialog() == null);
    }

    @Test
    public void heightAndWeightChipsStoreNewValuesAndRefuseZero() throws Exception {
        LogDetailSheet sheet = openSheet();
        enter(sheet.heightChip, "0");
        enter(sheet.weightChip, "");
        assertEquals(context.getString(R.string.log_detail_value_refused), ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertEquals(1.8f, stored().height, 0f);
        assertEquals(80f, stored().weight, 0f);

        enter(sheet.heightChip, "170");
        waitFor(() -> sheet.log.height == 1.7f);
        enter(sheet.weightChip, "90");
        waitFor(() -> sheet.log.weight == 90f);
        assertEquals(90f / (1.7f * 1.7f), stored().bmi, 0.01f);
        assertEquals(CommonUtils.formatHeight(context, 1, 1.7f), text(sheet.heightChip));
        assertEquals(CommonUtils.formatWeight(context, 3, 90f), text(sheet.weightChip));
        assertEquals(CommonUtils.formatBmi(stored().bmi), text(sheet.bmiText));
        waitFor(() -> findText(history.listRecycler, text(sheet.bmiText)) != null);
    }

    @Test
    public void formulaChipSwitchesFormulaAndBmi() throws Exception {
        LogDetailSheet sheet = openSheet();
        sheet.formulaChip.performClick();
        waitFor(() -> sheet.log.formulaTypeId == 2);
        assertEquals(2, stored().formulaTypeId);
        assertEquals(1.3f * 80f / (float) Math.pow(1.8, 2.5), stored().bmi, 0.01f);
        assertEquals(context.getString(R.string.bmi_formula_chooser_dialog_option_2_title), text(sheet.formulaChip));
    }

    @Test
    public void dateAndTimeChipsReplaceTheirPartOfCreatedAt() throws Exception {
        LogDetailSheet sheet = openSheet();
        Calendar before = Calendar.getInstance();
        before.setTimeInMillis(sheet.log.createdAt);

        sheet.dateChip.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        datePicker.updateDate(2020, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> sheet.log.createdAt != before.getTimeInMillis());

        sheet.timeChip.performClick();
        shadowOf(getMainLooper()).idle();
        tt0 timePicker = (tt0) history.getFragmentManager().findFragmentByTag("log_time_picker");
        timePicker.timePicker.setHour(7);
        timePicker.timePicker.setMinute(30);
        ((AlertDialog) timePicker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored().createdAt == sheet.log.createdAt && text(sheet.timeChip).contains("7:30"));

        Calendar after = Calendar.getInstance();
        after.setTimeInMillis(stored().createdAt);
        assertEquals(2020, after.get(Calendar.YEAR));
        assertEquals(0, after.get(Calendar.MONTH));
        assertEquals(15, after.get(Calendar.DAY_OF_MONTH));
        assertEquals(7, after.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, after.get(Calendar.MINUTE));
        assertEquals(before.get(Calendar.SECOND), after.get(Calendar.SECOND));
    }

    @Test
    public void deleteRemovesTheLogClosesTheSheetAndOffersUndo() throws Exception {
        LogDetailSheet sheet = openSheet();
        sheet.getDialog().findViewById(R.id.result_delete_button).performClick();
        String undo = context.getString(R.string.action_undo);
        waitFor(() -> findText(history.coordinatorLayout, undo) != null);
        assertTrue(dao().count() == 0 && sheet.getDialog() == null);
        findText(history.coordinatorLayout, undo).performClick();
        waitFor(() -> dao().count() == 1);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(text((TextView) view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
