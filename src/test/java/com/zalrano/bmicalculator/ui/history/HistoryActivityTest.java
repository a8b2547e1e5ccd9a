/*
 * Robolectric tests of the history screen. setUp marks the first-use dialog as seen and stores one
 * user, and seed writes logs straight through the DAO. open starts MainActivity, clicks its
 * history item and builds the HistoryActivity it asked for, waiting out the first page load. The
 * tests read the paged list through the adapter's differ and paging source, the bar chart through
 * its child views, and snackbars by their text. waitFor both advances looper time and sleeps for
 * real, because loads run on background threads while their results arrive on the main looper.
 */
package com.zalrano.bmicalculator.ui.history;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.data.db.AppDatabase;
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
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.LogDao;
import unnamed.LogHeaderViewHolder;
import unnamed.LogViewHolder;
import unnamed.PagingSource;

/** The history screen's jobs, each opened from the main screen's history menu item. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * dao is set by setUp; main, started and history are set by open, which each test calls after
     * seeding.
     */
    private LogDao dao;
    private MainActivity main;
    private ShadowActivity.IntentForResult started;
    private HistoryActivity history;

    @Before
    public void setUp() {
        // Dropping the preferences singleton makes it pick up the flag written next, so no
        // first-use dialog covers the tests.
        AppPreferences.instance = null;
        app.getSharedPreferences("bmi_calculator_preferences", 0).edit().putBoolean("firstUseDialogShown", true).commit();
        dao = AppDatabase.getInstance(app).logDao();
        User user = new User();
        user.active = 1;
        // seed's userId 1 refers to this user.
        AppDatabase.getInstance(app).userDao().insert(user);
    }

    @After
    public void closeDatabase() {
        // Closed after each test; the next setUp opens a fresh instance through getInstance.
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
        // createdAt drives the newest-first order and the month grouping checked below.
        log.createdAt = createdAt;
        // The returned row id is kept so tests can compare it with logs read back.
        log.id = dao.insert(log);
        return log;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds, each advancing the looper 20 ms and parking 5 ms of real time; the
        // final assert fails the test if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(5_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    private PagingSource<?> source() {
        // Reaches into the adapter's differ for its paging source, so tests can wait until loading
        // stops.
        return history.listAdapter.differ.differBase.data.source;
    }

    private long logCount() {
        // Counts only Log items among those the differ holds, skipping header and month rows.
        return history.listAdapter.differ.differBase.items.stream().filter(Log.class::isInstance).count();
    }

    /** MainActivity, its history menu item, then the started HistoryActivity with its first page. */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        // The ForResult variant keeps the request code, which the back-arrow test checks.
        started = shadowOf(main).getNextStartedActivityForResult();
        history = Robolectric.buildActivity(HistoryActivity.class, started.intent).setup().get();
        // Waits for the first page so tests start from a settled list.
        waitFor(() -> !source().loading);
    }

    private List<LogViewHolder> logRows() {
        List<LogViewHolder> rows = new ArrayList<>();
        // Only attached children are visited, so rows scrolled off screen are missing.
        for (int i = 0; i < history.listRecycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = history.listRecycler.getChildViewHolder(history.listRecycler.getChildAt(i));
            if (holder instanceof LogViewHolder) {
                rows.add((LogViewHolder) holder);
            }
        }
        return rows;
    }

    private View findText(int text) {
        ArrayList<View> found = new ArrayList<>();
        // Snackbar texts are found under the coordinator layout by their exact string.
        history.coordinatorLayout.findViewsWithText(found, app.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private void swipe() {
        // On the first log row, sends a down at x 10, then a move and an up at 80% of the row's
        // width, 100 ms apart: a horizontal drag that the list takes as a delete swipe.
        View row = logRows().get(0).itemView;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            history.listRecycler.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, actions[i],
                    i == 0 ? 10 : row.getWidth() * 0.8f, row.getTop() + 10, 0));
        }
    }

    private String filterTitle() {
        return history.toolbar.getMenu().findItem(R.id.action_filter).getTitle().toString();
    }

    private Log shownLog(View tapped) {
        tapped.performClick();
        shadowOf(getMainLooper()).idle();
        // The detail sheet's arguments hold the tapped log, rebuilt with Log.parseFromBundle.
        return Log.parseFromBundle(history.logDetailSheet.getArguments());
    }

    @Test
    public void listPagesLogsNewestFirstUnderMonthRows() {
        Calendar month = Calendar.getInstance();
        // On day 10, going back at most 44 minutes cannot leave the month, so each group of 15
        // logs shares one month.
        month.set(Calendar.DAY_OF_MONTH, 10);
        List<String> expected = new ArrayList<>(List.of("H"));
        // 45 logs with bmi 15 to 59, one minute apart going back. Logs 0-14 fall in this month,
        // 15-29 in the month before and 30-44 two months back. The expected rows are the header,
        // then a G month row before logs 15 and 30.
        for (int i = 0; i < 45; i++) {
            if (i == 15 || i == 30) {
                month.add(Calendar.MONTH, -1);
                expected.add("G");
            }
            expected.add(CommonUtils.formatBmi(seed(15 + i, 1, month.getTimeInMillis() - i * 60_000L).bmi));
        }
        open();
        RecyclerView list = history.listRecycler;
        // Fewer than 45 loaded shows the list pages rather than loading everything at once.
        assertTrue(source().loaded.size() < 45);
        LogViewHolder first = logRows().get(0);
        // Height 1.75 with unit 1 shows as 175 cm, and weight 70 with unit 3 as 70 kg.
        assertEquals("175 cm • 70 kg", first.detailsText.getText().toString());
        assertTrue(first.dateText.length() > 0);
        assertNotNull(first.categoryIcon.getDrawable());
        TreeMap<Integer, String> rows = new TreeMap<>();
        // Scrolls half a screen at a time, up to 60 steps, recording each visible row by adapter
        // position until all 48 rows have been seen: the header, 2 month rows and 45 logs. The
        // TreeMap keeps them in position order.
        for (int step = 0; step < 60 && rows.size() < 48; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                rows.put(h.getAdapterPosition(), h instanceof LogViewHolder ? ((LogViewHolder) h).bmiText.getText().toString()
                        : h instanceof LogHeaderViewHolder ? "H" : "G");
            }
            list.scrollBy(0, list.getHeight() / 2);
            waitFor(() -> !source().loading);
        }
        // Comparing in position order checks both newest-first order and where each month row
        // falls.
        assertEquals(expected, new ArrayList<>(rows.values()));
    }

    @Test
    public void chartShowsOneBarPerLogAndTapsOpenTheLog() {
        long now = System.currentTimeMillis();
        // Created 2 s, 1 s and 0 s ago, so the newest has bmi 22.
        seed(32, 1, now - 2000);
        seed(17, 1, now - 1000);
        Log newest = seed(22, 1, now);
        open();
        RecyclerView chart = history.barChartRecycler;
        waitFor(() -> chart.getChildCount() == 3);
        // newest at the end edge, older ones towards the start; height by BMI, colour by category
        float[] bmis = {22, 17, 32};
        int[] colors = {R.color.history_bar_normal_weight, R.color.history_bar_underweight, R.color.history_bar_obesity};
        for (int i = 0; i < 3; i++) {
            View item = chart.getChildAt(i), bar = item.findViewById(R.id.bar);
            // Child i's right edge sits i item widths left of the padded right edge; for example,
            // the second child ends one item width left of the first.
            assertEquals(chart.getWidth() - chart.getPaddingRight() - i * item.getWidth(), item.getRight());
            // The bar's share of its item's height is bmi / 50 within 0.02, for example 22 / 50 =
            // 0.44.
            assertEquals(bmis[i] / 50, bar.getHeight() / (float) item.getHeight(), 0.02);
            assertEquals(app.getColor(colors[i]), ((ColorDrawable) bar.getBackground()).getColor());
        }
        // Tapping a chart bar opens the detail sheet on that log; the second list row is the log
        // with bmi 17.
        assertEquals(newest.id, shownLog(chart.getChildAt(0)).id);
        assertEquals(17f, shownLog(logRows().get(1).itemView).bmi, 0f);
    }

    @Test
    public void emptyStatesShowWithoutLogsAndHideAfterTheFirst() {
        open();
        // With no logs, both the empty state and the loading view are visible.
        assertEquals(View.VISIBLE, history.emptyStateView.getVisibility());
        assertEquals(View.VISIBLE, history.loadingView.getVisibility());
        seed(22, 1, System.currentTimeMillis());
        // The list reloads by itself after the direct DAO insert, with no user action, and both
        // views go away.
        waitFor(() -> history.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, history.emptyStateView.getVisibility());
    }

    @Test
    public void filterSwitchesToLogsOfTheChosenFormulaAndBack() {
        long now = System.currentTimeMillis();
        // Two logs use formula 1 and one uses formula 2.
        seed(22, 1, now);
        seed(23, 2, now - 1000);
        seed(24, 1, now - 2000);
        open();
        assertEquals(3, logCount());
        history.toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        // After one click, the list holds only the two formula 1 logs, historyFilter is stored as
        // 2, the title gains " (1)" and the chart keeps all three bars.
        waitFor(() -> logCount() == 2);
        assertEquals(2, app.getSharedPreferences("bmi_calculator_preferences", 0).getInt("historyFilter", 0));
        assertEquals(app.getString(R.string.action_filter_chart) + " (1)", filterTitle());
        assertEquals(3, history.barChartRecycler.getChildCount());
        history.toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        // A second click shows all three logs again and restores the plain title.
        waitFor(() -> logCount() == 3);
        assertEquals(app.getString(R.string.action_filter_chart), filterTitle());
    }

    @Test
    public void swipeDeletesTheLogUndoPutsItBackAndAFailureShowsTheError() {
        long now = System.currentTimeMillis();
        Log newest = seed(22, 1, now);
        seed(30, 1, now - 1000);
        open();
        // The swipe hits the first row, which is the newest log.
        swipe();
        // Both the list and the chart drop to one entry.
        waitFor(() -> logRows().size() == 1 && history.barChartRecycler.getChildCount() == 1);
        assertNotNull(findText(R.string.item_deleted_message));
        // Undo goes through UndoDeleteListener, which stores the log again under its own id.
        findText(R.string.action_undo).performClick();
        waitFor(() -> logRows().size() == 2 && history.barChartRecycler.getChildCount() == 2);
        // The restored log is the newest again and keeps its original id.
        assertEquals(newest.id, dao.getPage(1, 0).get(0).id);
        // the rows go behind the tracker's back, so the delete finds nothing to delete
        AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM logs");
        swipe();
        // The failed delete shows up as the unknown-error snackbar.
        waitFor(() -> findText(R.string.error_message_unknown) != null);
    }

    @Test
    public void backArrowReturnsToTheMainScreen() {
        open();
        // The toolbar's navigation button is its ImageButton child, and clicking it finishes the
        // history screen.
        for (int i = 0; i < history.toolbar.getChildCount(); i++) {
            View child = history.toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(history.isFinishing());
        // The title is changed first so that the check below shows the returning result set it
        // back.
        main.toolbar.getMenu().findItem(R.id.action_history).setTitle("stale");
        // 1 is the request code ToolbarMenuListener uses for history.
        assertEquals(1, started.requestCode);
        // Delivering the canceled result runs MainActivity's result handling for request code 1,
        // after which the history item shows its normal title again.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.history), main.toolbar.getMenu().findItem(R.id.action_history).getTitle().toString());
    }
}
