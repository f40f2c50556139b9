package alarms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps alarms, reminders and briefing alarms in the app's own database "abena" (the one ChatDao
 * opens), table "alarms", whose schema DatabaseHelper holds. The seven repeat days are stored as
 * one bit mask (bit 0 = Sunday .. bit 6 = Saturday).
 * Every method opens the database and closes it again before it returns.
 */
public class AlarmRepository {
    private static final String DB_NAME = "abena";
    /** Must stay equal to the version ChatDao opens "abena" with. */
    private static final int DB_VERSION = 15;
    private static final String TABLE = "alarms";

    private final DatabaseHelper helper;

    public AlarmRepository(Context context) {
        helper = new DatabaseHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /** All stored alarms in insertion order; an empty list when there are none. */
    public List<Alarm> getAlarms() {
        List<Alarm> alarms = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor c = db.query(TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Alarm alarm = new Alarm();
                alarm.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                alarm.name = text(c, "name");
                alarm.title = text(c, "title");
                alarm.timeHour = c.getInt(c.getColumnIndexOrThrow("hour"));
                alarm.timeMinute = c.getInt(c.getColumnIndexOrThrow("minute"));
                alarm.repeatWeekly = c.getInt(c.getColumnIndexOrThrow("repeat_weekly")) != 0;
                alarm.isEnabled = c.getInt(c.getColumnIndexOrThrow("enabled")) != 0;
                alarm.isReminder = c.getInt(c.getColumnIndexOrThrow("reminder")) != 0;
                alarm.alarmTone = text(c, "tone");
                alarm.dayMonth = text(c, "day_month");
                alarm.month = text(c, "month");
                int days = c.getInt(c.getColumnIndexOrThrow("repeat_days"));
                for (int day = 0; day < 7; day++) {
                    alarm.setRepeatingDay(day, (days & (1 << day)) != 0);
                }
                alarms.add(alarm);
            }
        } finally {
            db.close();
        }
        return alarms;
    }

    /** Stores a new alarm, sets its id to the new row id and returns it (-1 on failure). */
    public long insert(Alarm alarm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            alarm.id = db.insert(TABLE, null, toValues(alarm));
            return alarm.id;
        } finally {
            db.close();
        }
    }

    /** Writes every field of the alarm to the row with its id; returns the rows changed. */
    public int updateAlarm(Alarm alarm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            return db.update(TABLE, toValues(alarm), "_id = ?", new String[]{String.valueOf(alarm.id)});
        } finally {
            db.close();
        }
    }

    /** Removes the alarm with this id; returns the rows removed. */
    public int delete(long id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            return db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /** A text column, with null read as "" (the helpers call contains and toString on these). */
    private static String text(Cursor c, String column) {
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    private static ContentValues toValues(Alarm alarm) {
        int days = 0;
        for (int day = 0; day < 7; day++) {
            if (alarm.getRepeatingDay(day)) days |= 1 << day;
        }
        ContentValues cv = new ContentValues();
        cv.put("name", alarm.name);
        cv.put("title", alarm.title);
        cv.put("hour", alarm.timeHour);
        cv.put("minute", alarm.timeMinute);
        cv.put("repeat_days", days);
        cv.put("repeat_weekly", alarm.repeatWeekly ? 1 : 0);
        cv.put("enabled", alarm.isEnabled ? 1 : 0);
        cv.put("reminder", alarm.isReminder ? 1 : 0);
        cv.put("tone", alarm.alarmTone);
        cv.put("day_month", alarm.dayMonth);
        cv.put("month", alarm.month);
        return cv;
    }
}
