package date;

import java.util.Calendar;

/** Today's date: year, month (1 to 12) and day of the month. */
public class DateInfo {
    private final int year, month, day;

    private DateInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateInfo now() {
        Calendar c = Calendar.getInstance();
        return new DateInfo(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
