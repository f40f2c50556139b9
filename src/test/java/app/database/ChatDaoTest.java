package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatDaoTest {
    private final ChatDao dao = new ChatDao(RuntimeEnvironment.getApplication());

    @Test
    public void chatsAreStoredInOrderAndDeletedByMessageAndDate() {
        dao.insertChat("me", "hello", "d1", "text", null);
        dao.insertChat("abena", "hi", "d1", "text", null);
        dao.insertChat("me", "hello", "d1", "text", null);
        dao.deleteChat("hello", "d1");
        dao.openWritableDatabase();
        Cursor c = dao.getAllChats();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("abena", c.getString(c.getColumnIndexOrThrow("who")));
        dao.close();
    }

    @Test
    public void speedDialNumbersKeepTheirLeadingZero() {
        dao.insertSpeedDial("mum", "Mum", "", "0244000000", null, "u1");
        dao.openWritableDatabase();
        Cursor c = dao.getSpeedDialByNumber("0244000000");
        assertTrue(c.moveToFirst());
        assertEquals("0244000000", c.getString(c.getColumnIndexOrThrow("number")));
        dao.close();
        dao.deleteSpeedDialByNumber("0244000000");
        dao.openWritableDatabase();
        assertFalse(dao.getSpeedDialByNumber("0244000000").moveToFirst());
        dao.close();
    }

    @Test
    public void translationMemoryLooksUpBothWays() {
        dao.insertTwiTrans("maakye", "good morning");
        dao.openWritableDatabase();
        Cursor byTwi = dao.getTwiTransByTwi("maakye");
        assertTrue(byTwi.moveToFirst());
        assertEquals("good morning", byTwi.getString(byTwi.getColumnIndexOrThrow("eng")));
        Cursor byEng = dao.getTwiTransByEng("good morning");
        assertTrue(byEng.moveToFirst());
        assertEquals("maakye", byEng.getString(byEng.getColumnIndexOrThrow("twi")));
        dao.close();
    }
}
