package com.zalrano.bmicalculator.ui.history;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.data.db.entities.User;
import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.LogDao;
import unnamed.LogGroupViewHolder;
import unnamed.LogHeaderViewHolder;
import unnamed.LogViewHolder;
import unnamed.xe;

/** Issue 3: the history screen's jobs, each opened from the main screen's history menu item. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LogDao dao;
    private MainActivity main;
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        app.getSharedPreferences("bmi_calculator_preferences", 0).edit().putBoolean("firstUseDialogShown", true).commit();
        dao = AppDatabase.getInstance(app).logDao();
        User user = new User();
        user.active = 1;
        AppDatabase.getInstance(app).userDao().insert(user);
    }

    @After
    public void closeDatabase() {
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    private Log seed(float bmi, int formula, long createdAt) {
        Log log = new Log();
        log.bmi = bmi;
        log.formulaTypeId = formula;
        log.weight = 70;
        log.weightUnit = 3;
        log.height = 1.75f;
        log.heightUnit = 1;
        log.userId = 1;
        log.createdAt = log.modifiedAt = createdAt;
        log.id = dao.insert(log);
        return log;
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** MainActivity, its history menu item, then the started HistoryActivity with its first pages. */
    private HistoryActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        main.toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        started = shadowOf(main).getNextStartedActivityForResult();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started.intent).setup().get();
        waitFor(() -> history.listAdapter.differ.differBase.data != null
                && !history.listAdapter.differ.differBase.data.source.loading);
        return history;
    }

    private static List<LogViewHolder> logRows(RecyclerView list) {
        List<LogViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof LogViewHolder && ((LogViewHolder) holder).bmiText.length() > 0) {
                rows.add((LogViewHolder) holder);
            }
        }
        return rows;
    }

    private static int logCount(xe<IHistoryListItem, ?> adapter) {
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            count += adapter.g(i) instanceof Log ? 1 : 0;
        }
        return count;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static void swipe(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {10, 40, list.getWidth() * 0.8f, list.getWidth() * 0.8f};
        for (int i = 0; i < actions.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, actions[i], xs[i], y, 0));
        }
    }

    private static Log detailLog(HistoryActivity history) {
        return Log.parseFromBundle(history.logDetailSheet.getArguments());
    }

    @Test
    public void listPagesLogsNewestFirstUnderMonthRows() {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 10);
        List<Log> seeded = new ArrayList<>();
        for (int m = 0; m < 3; m++) {
            for (int i = 0; i < 15; i++) {
                seeded.add(seed(15 + seeded.size(), 1, month.getTimeInMillis() - i * 60_000L));
            }
            month.add(Calendar.MONTH, -1);
        }
        HistoryActivity history = open();
        RecyclerView list = history.listRecycler;
        assertTrue(history.listAdapter.differ.differBase.data.source.loaded.size() < 45);
        TreeMap<Integer, String> rows = new TreeMap<>();
        for (int step = 0; step < 60 && rows.size() < 48; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                String text = h instanceof LogViewHolder ? ((LogViewHolder) h).bmiText.getText().toString()
                        : h instanceof LogGroupViewHolder ? "G" : h instanceof LogHeaderViewHolder ? "H" : "?";
                if (!text.isEmpty()) {
                    rows.put(h.getAdapterPosition(), text);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            waitFor(() -> !history.listAdapter.differ.differBase.data.source.loading);
        }
        List<String> expected = new ArrayList<>();
        expected.add("H");
        for (int i = 0; i < 45; i++) {
            if (i == 15 || i == 30) {
                expected.add("G");
            }
            expected.add(CommonUtils.formatBmi(seeded.get(i).bmi));
        }
        assertEquals(expected, new ArrayList<>(rows.values()));
        LogViewHolder first = logRows(list).get(0);
        assertTrue(first.detailsText.getText().toString().contains(" • "));
        assertTrue(first.dateText.length() > 0);
        assertNotNull(first.categoryIcon.getDrawable());
    }

    @Test
    public void chartShowsOneBarPerLogAndTapsOpenTheLog() {
        long now = System.currentTimeMillis();
        seed(32, 1, now - 2000);
        seed(17, 1, now - 1000);
        Log newest = seed(22, 1, now);
        HistoryActivity history = open();
        RecyclerView chart = history.barChartRecycler;
        waitFor(() -> chart.getChildCount() == 3);
        View bar0 = chart.getChildAt(0), bar1 = chart.getChildAt(1), bar2 = chart.getChildAt(2);
        assertTrue(bar0.getLeft() > bar1.getLeft() && bar1.getLeft() > bar2.getLeft());
        assertTrue(bar0.getRight() > chart.getWidth() - 2 * chart.getPaddingRight());
        View b0 = bar0.findViewById(R.id.bar), b1 = bar1.findViewById(R.id.bar), b2 = bar2.findViewById(R.id.bar);
        assertTrue(b1.getHeight() < b0.getHeight() && b0.getHeight() < b2.getHeight());
        assertEquals(app.getColor(R.color.history_bar_normal_weight), ((ColorDrawable) b0.getBackground()).getColor());
        assertEquals(app.getColor(R.color.history_bar_underweight), ((ColorDrawable) b1.getBackground()).getColor());
        assertEquals(app.getColor(R.color.history_bar_obesity), ((ColorDrawable) b2.getBackground()).getColor());

        bar0.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(newest.id, detailLog(history).id);
        logRows(history.listRecycler).get(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(17f, detailLog(history).bmi, 0f);
    }

    @Test
    public void emptyStatesShowWithoutLogsAndHideAfterTheFirst() {
        HistoryActivity history = open();
        assertEquals(View.VISIBLE, history.emptyStateView.getVisibility());
        assertEquals(View.VISIBLE, history.loadingView.getVisibility());
        seed(22, 1, System.currentTimeMillis());
        waitFor(() -> history.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, history.emptyStateView.getVisibility());
        assertEquals(1, logRows(history.listRecycler).size());
    }

    @Test
    public void filterSwitchesToLogsOfTheChosenFormulaAndBack() {
        long now = System.currentTimeMillis();
        seed(22, 1, now);
        seed(23, 2, now - 1000);
        seed(24, 1, now - 2000);
        HistoryActivity history = open();
        assertEquals(3, logCount(history.listAdapter));
        history.toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        waitFor(() -> logCount(history.listAdapter) == 2);
        assertEquals(2, AppPreferences.getInstance(app).getHistoryFilter());
        assertEquals(app.getString(R.string.action_filter_chart) + " (1)",
                history.toolbar.getMenu().findItem(R.id.action_filter).getTitle().toString());
        assertEquals(3, history.barChartRecycler.getChildCount());
        history.toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        waitFor(() -> logCount(history.listAdapter) == 3);
        assertEquals(1, app.getSharedPreferences("bmi_calculator_preferences", 0).getInt("historyFilter", 0));
        assertEquals(app.getString(R.string.action_filter_chart),
                history.toolbar.getMenu().findItem(R.id.action_filter).getTitle().toString());
    }

    @Test
    public void swipeDeletesTheLogAndUndoPutsItBack() {
        long now = System.currentTimeMillis();
        Log newest = seed(22, 1, now);
        seed(30, 1, now - 1000);
        HistoryActivity history = open();
        RecyclerView list = history.listRecycler;
        waitFor(() -> logRows(list).size() == 2);
        swipe(list, logRows(list).get(0).itemView);
        waitFor(() -> logRows(list).size() == 1 && history.barChartRecycler.getChildCount() == 1);
        assertEquals(1, dao.count());
        View undo = findText(history.coordinatorLayout, app.getString(R.string.action_undo));
        assertNotNull(findText(history.coordinatorLayout, app.getString(R.string.item_deleted_message)));
        undo.performClick();
        waitFor(() -> logRows(list).size() == 2 && history.barChartRecycler.getChildCount() == 2);
        assertEquals(newest.id, dao.getPage(1, 0).get(0).id);
        assertEquals(0f, logRows(list).get(0).itemView.getTranslationX(), 0f);
    }

    @Test
    public void failedDeleteShowsTheErrorMessage() {
        seed(22, 1, System.currentTimeMillis());
        HistoryActivity history = open();
        RecyclerView list = history.listRecycler;
        waitFor(() -> logRows(list).size() == 1);
        // the row goes behind the tracker's back, so the delete finds nothing to delete
        AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM logs");
        swipe(list, logRows(list).get(0).itemView);
        waitFor(() -> findText(history.coordinatorLayout, app.getString(R.string.error_message_unknown)) != null);
    }

    @Test
    public void backArrowReturnsToTheMainScreen() {
        HistoryActivity history = open();
        for (int i = 0; i < history.toolbar.getChildCount(); i++) {
            if (history.toolbar.getChildAt(i) instanceof ImageButton) {
                history.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(history.isFinishing());
        main.toolbar.getMenu().findItem(R.id.action_history).setTitle("stale");
        assertEquals(1, started.requestCode);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.history), main.toolbar.getMenu().findItem(R.id.action_history).getTitle().toString());
    }
}
