package com.melvetia.abena.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melvetia.abena.activities.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import avatar.RecordingEntry;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void splitDecimalRoundsToPesewasAndTrimsOnlyALeadingZero() {
        assertArrayEquals(new String[]{"3", "5"}, AppUtils.splitDecimal("3.05"));
        assertArrayEquals(new String[]{"3", "00"}, AppUtils.splitDecimal("3.00"));
        assertArrayEquals(new String[]{"3", "00"}, AppUtils.splitDecimal("2.999"));
        assertArrayEquals(new String[]{"12", "50"}, AppUtils.splitDecimal("12.5"));
    }

    @Test
    public void spokenNumbersAddUpWithTensAndScales() {
        assertEquals("2300", AppUtils.wordsToNumber("two thousand three hundred"));
        assertEquals("21", AppUtils.wordsToNumber("twenty one"));
        assertEquals("105", AppUtils.wordsToNumber("one hundred and five"));
    }

    @Test
    public void cediAmountsJoinCedisAndPesewas() {
        assertEquals("5.50", AppUtils.parseCedisAmount("five cedis fifty pesewas"));
        assertEquals("100.00", AppUtils.parseCedisAmount("hundred cedis"));
        assertEquals("0.20", AppUtils.parseCedisAmount("twenty pesewas"));
        assertNull(AppUtils.parseCedisAmount("send it now"));
    }

    @Test
    public void spokenTimeGivesTwelveAndTwentyFourHourClock() {
        AppUtils.parseSpokenTime("seven thirty pm");
        assertEquals(7, AppUtils.spokenHour);
        assertEquals(30, AppUtils.spokenMinute);
        assertEquals(19, AppUtils.spokenHourOfDay);
        assertEquals("pm", AppUtils.meridiem);
        AppUtils.parseSpokenTime("six am");
        assertEquals(6, AppUtils.spokenHourOfDay);
        assertEquals("am", AppUtils.meridiem);
    }

    @Test
    public void eachLanguageHasItsOwnSuggestionCatalogueEndingInASpacer() {
        java.util.List<RecordingEntry> twi = AppUtils.buildTwiSuggestions();
        java.util.List<RecordingEntry> pidgin = AppUtils.buildPidginSuggestions();
        assertTrue(twi.get(1).getFileName().contains("Abena, Dɛn na mɛtumi ayɛ?"));
        assertNotEquals(twi.get(1).getFileName(), pidgin.get(1).getFileName());
        assertEquals(" ", twi.get(twi.size() - 1).getFileName());
        assertEquals(" ", pidgin.get(pidgin.size() - 1).getFileName());
    }

    @Test
    public void aNigerianSimGivesNigeriaAndMarksIt() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ng");
        try {
            assertEquals("Nigeria", AppUtils.getCountry(context));
            assertTrue(ChatActivity.isNigeria);
        } finally {
            ChatActivity.isNigeria = false;
        }
    }

    @Test
    public void storagePathsLiveInTheAppsOwnExternalFolder() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getExternalFilesDir(null) + "/.speech/", AppUtils.getStorageDirectory(context, ".speech"));
    }
}
