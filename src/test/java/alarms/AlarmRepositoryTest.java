package alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmRepositoryTest {
    private final AlarmRepository repository = new AlarmRepository(RuntimeEnvironment.getApplication());

    @Test
    public void insertedAlarmReadsBackUpdatedAndIsGoneAfterDelete() {
        Alarm alarm = new Alarm();
        alarm.name = "MorningBrief0432";
        alarm.timeHour = 6;
        alarm.timeMinute = 30;
        alarm.repeatWeekly = true;
        alarm.isEnabled = true;
        alarm.setRepeatingDay(1, true);
        long id = repository.insert(alarm);
        assertTrue(id > 0);

        alarm.isEnabled = false;
        alarm.setRepeatingDay(3, true);
        assertEquals(1, repository.updateAlarm(alarm));

        List<Alarm> alarms = repository.getAlarms();
        assertEquals(1, alarms.size());
        Alarm read = alarms.get(0);
        assertEquals(id, read.id);
        assertEquals("MorningBrief0432", read.name);
        assertEquals(6, read.timeHour);
        assertEquals(30, read.timeMinute);
        assertTrue(read.repeatWeekly);
        assertFalse(read.isEnabled);
        assertTrue(read.getRepeatingDay(1));
        assertTrue(read.getRepeatingDay(3));
        assertFalse(read.getRepeatingDay(0));
        assertFalse(read.getRepeatingDay(6));

        assertEquals(1, repository.delete(id));
        assertTrue(repository.getAlarms().isEmpty());
    }
}
