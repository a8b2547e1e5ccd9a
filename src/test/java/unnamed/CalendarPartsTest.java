/*
 * Builds Material calendar pieces directly, with no date picker dialog, and checks the year list's
 * span and colours and the month pager's scroll handling. The year test fakes the current
 * selection with a dynamic proxy. The scroll test overrides the recycler's accessibility
 * announcement so it can capture the announced text.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CalendarPartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static CalendarItemStyle style(int textColor) {
        // Only the text colour varies between styles; it is passed in the first and third places,
        // and the tests read back just the text colour.
        return new CalendarItemStyle(textColor, Color.TRANSPARENT, textColor, 1, 24f);
    }

    @Test
    public void yearAdapterListsSpanAndStylesSelectedAndTodayYears() {
        Calendar day = UtcDates.getTodayCalendar();
        int now = day.get(Calendar.YEAR);
        day.set(Calendar.YEAR, now - 1);
        // Every method on the proxy returns the same one-element list holding last year's date,
        // which is how the adapter comes to see that year as selected.
        DateSelector<?> selector = (DateSelector<?>) Proxy.newProxyInstance(DateSelector.class.getClassLoader(),
                new Class<?>[] {DateSelector.class}, (proxy, method, args) -> Collections.singletonList(day.getTimeInMillis()));
        YearAdapter adapter = new YearAdapter(new MaterialCalendar<>(
                new CalendarConstraints(new Month(now - 3, 0), new Month(now + 3, 11)),
                new CalendarStyle(style(Color.BLACK), style(Color.BLUE), style(Color.RED)), selector, null));
        // Seven years, from now - 3 through now + 3 inclusive; for example 2023 to 2029 when now
        // is 2026.
        assertEquals(7, adapter.getItemCount());
        String[] texts = new String[7];
        for (int position = 0; position < 7; position++) {
            YearAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, position);
            TextView text = holder.yearText;
            texts[position] = text.getText() + " " + text.getCurrentTextColor();
        }
        // Positions follow the years in order, so position 2 is last year (selected, red) and
        // position 3 is this year (today, blue); the others keep black.
        assertEquals((now - 3) + " " + Color.BLACK, texts[0]);
        assertEquals((now - 1) + " " + Color.RED, texts[2]);
        assertEquals(now + " " + Color.BLUE, texts[3]);
        // Offset of the current year from the first year: now - (now - 3) = 3.
        assertEquals(3, adapter.getPositionOffset(now));
    }

    @Test
    public void pickerScrollSetsMonthAndButtonThenAnnounces() {
        CharSequence[] announced = new CharSequence[1];
        RecyclerView months = new RecyclerView(activity) {
            @Override
            public void announceForAccessibility(CharSequence text) {
                announced[0] = text;
            }
        };
        MonthsPagerAdapter adapter = new MonthsPagerAdapter(activity, new CalendarConstraints(new Month(2026, 0), new Month(2026, 11)));
        MaterialButton button = new MaterialButton(activity, null);
        MaterialCalendar<?> picker = new MaterialCalendar<>(months, adapter, button);
        // The recycler needs a size before scrolling moves anything; it is laid out 300 pixels
        // wide.
        months.layout(0, 0, 300, 100);
        months.scrollBy(450, 0);
        assertEquals(2, picker.current.month);
        assertEquals(adapter.getPageMonth(2).getLongName(activity), button.getText().toString());
        months.scrollBy(-100, 0);
        assertEquals(1, picker.current.month);
        // State 0 is RecyclerView's idle scroll state, and on it the listener announces the
        // button's month text.
        new PickerScrollListener(picker, adapter, button).onScrollStateChanged(months, 0);
        assertEquals(button.getText(), announced[0]);
    }
}
