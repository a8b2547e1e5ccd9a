/*
 * Keeps a month calendar's current month and its month button in step with scrolling of the month
 * list. When scrolling stops, the button text is announced for accessibility.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class PickerScrollListener extends RecyclerView.OnScrollListener {
    public final MaterialCalendar<?> picker;
    public final MonthsPagerAdapter pickerAdapter;
    public final MaterialButton button;
    public PickerScrollListener(MaterialCalendar<?> picker, MonthsPagerAdapter pickerAdapter, MaterialButton button) {
        this.picker = picker;
        this.pickerAdapter = pickerAdapter;
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(RecyclerView scrollView, int scrollState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the announcement is made once each time
        // scrolling settles.
        if (scrollState == 0) {
            scrollView.announceForAccessibility(this.button.getText());
        }
    }

    @Override
    public void onScrolled(RecyclerView scrollView, int dx, int dy) {
        int pointer;
        // Scrolling back takes the first visible position, forward the last. The selection and the
        // button text then follow that position.
        if (dx < 0) {
            pointer = this.picker.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            pointer = this.picker.getLayoutManager().findLastVisibleItemPosition();
        }
        // The same position sets both the current month and the button label, which is counted in
        // months from the start of the constraints; position 2 gives the month two after the
        // start. A dx of zero uses the last visible position.
        this.picker.current = pickerAdapter.getPageMonth(pointer);
        button.setText(pickerAdapter.calendarConstraints.start.monthsLater(pointer).getLongName(pickerAdapter.context));
    }
}
