/*
 * Lists the years of a calendar picker, one row per year, starting at the settings' start year and
 * running for yearSpan years. Each row shows the year with an accessibility description. It is
 * styled as selected if any selected day falls in that year, else as today if it is the current
 * year, else plainly. Clicks go to a YearClickListener carrying the year, and getPositionOffset
 * maps a year back to its row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.pro.R;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.ViewHolder> {
  public final MaterialCalendar<?> calendarHolder;

  public YearAdapter(MaterialCalendar<?> calendarHolder) {
    this.calendarHolder = calendarHolder;
  }

  @Override
  public int getItemCount() {
    return this.calendarHolder.calendarSettings.yearSpan;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView yearView = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_year, parent, false);
    return new ViewHolder(yearView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Row position counts years from the start year, so with start year Y position 3 shows Y + 3.
    int year = this.calendarHolder.calendarSettings.start.year + position;
    String description = holder.yearText.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
    holder.yearText.setText(String.format(Locale.getDefault(), "%d", year));
    holder.yearText.setContentDescription(String.format(description, year));
    CalendarStyle styles = this.calendarHolder.calendarStyle;
    // Today's calendar serves the current-year check, then is reused as scratch to test each
    // selected day.
    Calendar calendar = UtcDates.getTodayCalendar();
    CalendarItemStyle style;
    if(calendar.get(Calendar.YEAR) == year) {
      style = styles.todayYear;
    } else {
      style = styles.year;
    }

    Iterator<Long> iterator = this.calendarHolder.dateSelector.getSelectedDays().iterator();

    // The loop keeps going after a match, but it only ever sets the selected style, so any
    // selected day in this year wins over the today style.
    while(iterator.hasNext()) {
      Long day = iterator.next();
      calendar.setTimeInMillis(day.longValue());
      if(calendar.get(Calendar.YEAR) == year) {
        style = styles.selectedYear;
      }
    }

    style.apply(holder.yearText);
    holder.yearText.setOnClickListener(new YearClickListener(this, year));
  }

  /**
   * Inverse of the mapping in onBindViewHolder; a year before the start year gives a negative
   * offset.
   */
  public int getPositionOffset(int year) {
    return year - this.calendarHolder.calendarSettings.start.year;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView yearText;

    public ViewHolder(TextView yearText) {
      super(yearText);
      this.yearText = yearText;
    }
  }
}
