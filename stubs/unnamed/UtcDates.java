package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for Material's UtcDates: today's date as a UTC calendar at midnight. */
public final class UtcDates {

    public static Calendar getTodayCalendar() {
        Calendar local = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
