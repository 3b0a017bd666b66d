package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that days can be added to, read back in java.util.Date's terms: the year less 1900 and
 * the month from 0; getDay is the day of the month.
 */
public final class DateHelper {
    private Calendar calendar = Calendar.getInstance();

    public DateHelper(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
