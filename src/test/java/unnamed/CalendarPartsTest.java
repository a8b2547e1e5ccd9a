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
        return new CalendarItemStyle(textColor, Color.TRANSPARENT, textColor, 1, 24f);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void yearAdapterListsSpanAndStylesSelectedAndTodayYears() {
        Calendar day = CalendarUtils.getTodayCalendar();
        int now = day.get(Calendar.YEAR);
        day.set(Calendar.YEAR, now - 1);
        DateSelector<Long> selector = (DateSelector<Long>) Proxy.newProxyInstance(DateSelector.class.getClassLoader(),
                new Class<?>[] {DateSelector.class},
                (proxy, method, args) -> method.getName().equals("getSelectedDays")
                        ? Collections.singletonList(day.getTimeInMillis()) : null);
        CalendarHost<Long> host = new CalendarHost<>(
                new CalendarSettings(new CalendarMonth(now - 3, 0), new CalendarMonth(now + 3, 11)),
                new CalendarItemStyles(style(Color.BLACK), style(Color.BLUE), style(Color.RED)),
                selector, new CalendarMonth(now, 4));
        YearAdapter adapter = new YearAdapter(host);
        assertEquals(7, adapter.b());
        FrameLayout parent = new FrameLayout(activity);
        int[] colors = new int[7];
        String first = null;
        for (int position = 0; position < 7; position++) {
            RecyclerView.b0 holder = adapter.f(parent, 0);
            adapter.e(holder, position);
            TextView text = ((YearAdapter.ViewHolder) holder).yearText;
            colors[position] = text.getCurrentTextColor();
            if (position == 0) {
                first = text.getText().toString();
                text.performClick();
            }
        }
        assertEquals(String.valueOf(now - 3), first);
        assertEquals(Color.RED, colors[2]);
        assertEquals(Color.BLUE, colors[3]);
        assertEquals(Color.BLACK, colors[4]);
        assertEquals(3, adapter.getPositionOffset(now));
        assertEquals(now - 3, host.current.year);
        assertEquals(4, host.current.month);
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
        yp0 adapter = new yp0(activity, new CalendarSettings(new CalendarMonth(2026, 0), new CalendarMonth(2026, 11)));
        MaterialButton button = new MaterialButton(activity);
        jp0 picker = new jp0(months, adapter, button);
        months.measure(0, 0);
        months.layout(0, 0, 300, 100);
        months.scrollBy(450, 0);
        assertEquals(2, picker.c0.month);
        assertEquals(adapter.g(2).w(activity), button.getText().toString());
        assertTrue(button.getText().toString().contains("March"));
        months.scrollBy(-100, 0);
        assertEquals(1, picker.c0.month);
        new PickerScrollListener(picker, adapter, button).onScrollStateChanged(months, 0);
        assertEquals(button.getText(), announced[0]);
    }
}
