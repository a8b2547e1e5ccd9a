package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for Material's Month (calendar picker): a month of a year, in UTC. */
public final class Month {

    public final int year;
    /** 0 for January, as java.util.Calendar counts. */
    public final int month;

    public Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /** The month that many months later. */
    public Month monthsLater(int months) {
        int index = year * 12 + month + months;
        return new Month(index / 12, index % 12);
    }

    /** The month's long name, such as "January 2026". */
    public String getLongName(Context context) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_UTC);
    }
}
