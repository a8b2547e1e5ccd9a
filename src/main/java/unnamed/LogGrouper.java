/*
 * Decides which separator item, if any, belongs between two neighbouring history list items. A log
 * with nothing before it gets a LogHeader. Two logs whose creation times fall in different
 * calendar months get a LogGroup covering the whole month of the second log. Every other pair gets
 * null, meaning no separator, and the single shared INSTANCE keeps no state.
 */
package unnamed;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.data.db.entities.LogGroup;
import com.zalrano.bmicalculator.data.db.entities.LogHeader;

import java.util.Calendar;

public final class LogGrouper implements Combiner {
    public static final LogGrouper INSTANCE = new LogGrouper();

    @Override
    public final Object combine(Object before, Object after) {
        IHistoryListItem left = (IHistoryListItem) before;
        IHistoryListItem right = (IHistoryListItem) after;
        // Only the first log of the list, with no item before it, produces the header.
        if (left == null && right instanceof Log) {
            return new LogHeader();
        }
        if (left instanceof Log && right instanceof Log) {
            long leftCreatedAt = ((Log) left).createdAt;
            long rightCreatedAt = ((Log) right).createdAt;
            Calendar leftCalendar = Calendar.getInstance();
            leftCalendar.setTimeInMillis(leftCreatedAt);
            Calendar rightCalendar = Calendar.getInstance();
            rightCalendar.setTimeInMillis(rightCreatedAt);
            // a log from another month starts a group spanning that whole month
            if (!(leftCalendar.get(Calendar.MONTH) == rightCalendar.get(Calendar.MONTH)
                    && leftCalendar.get(Calendar.YEAR) == rightCalendar.get(Calendar.YEAR))) {
                Calendar monthStart = Calendar.getInstance();
                monthStart.setTimeInMillis(rightCreatedAt);
                // The group starts on the first day of the second log's month, moved to that day's
                // start by CommonUtils.setStartOfDay.
                monthStart.set(Calendar.DAY_OF_MONTH, monthStart.getActualMinimum(Calendar.DAY_OF_MONTH));
                CommonUtils.setStartOfDay(monthStart);
                long start = monthStart.getTimeInMillis();
                Calendar monthEnd = Calendar.getInstance();
                monthEnd.setTimeInMillis(rightCreatedAt);
                // getActualMaximum follows the month's real length, 28 to 31 days, and setEndOfDay
                // then moves the end to that day's end.
                monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                CommonUtils.setEndOfDay(monthEnd);
                long end = monthEnd.getTimeInMillis();
                return new LogGroup(start, end);
            }
        }
        // Null is also returned for pairs in the same month and year and for any pair that
        // involves a non-log item.
        return null;
    }
}
