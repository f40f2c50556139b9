package alarms;

/**
 * One stored alarm or reminder, as AlarmRepository keeps it. Alarms, reminders and the daily
 * briefings share this one record; briefings are told apart by a name holding "Brief0432".
 * Repeat days are indexed 0 = Sunday .. 6 = Saturday, that is Calendar.DAY_OF_WEEK - 1.
 */
public class Alarm {
    /** Row id given by AlarmRepository.insert; -1 until the alarm is stored. */
    public long id = -1;
    /** The name the alarm is looked up by (e.g. "MorningBrief0432"); shown in its notification. */
    public String name = "";
    /** A reminder's title text. */
    public String title = "";
    /** Hour of day, 0-23. */
    public int timeHour;
    /** Minute, 0-59. */
    public int timeMinute;
    /** When true the alarm comes back every week on its repeat days; when false it fires once. */
    public boolean repeatWeekly;
    public boolean isEnabled;
    /**
     * True for a reminder (AppUtils.addReminder). Alarms and reminders share the table, and each is
     * armed only by its own receiver, ReminderManagerHelper or AlarmManagerHelper.
     */
    public boolean isReminder;
    /** Tone as text (a Uri string). Empty rather than null, since the helpers call toString on it. */
    public String alarmTone = "";
    /** Day of the month (digits) a date-bound reminder fires on; empty for any day. */
    public String dayMonth = "";
    /** Month name of a date-bound reminder; empty for any month. */
    public String month = "";

    private final boolean[] repeatingDays = new boolean[7];

    public void setRepeatingDay(int dayOfWeek, boolean value) {
        repeatingDays[dayOfWeek] = value;
    }

    public boolean getRepeatingDay(int dayOfWeek) {
        return repeatingDays[dayOfWeek];
    }
}
