package avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.AbenaOnBoard;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.LocalPayments;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.Volume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMenuTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void onboarded() {
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", 0).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static ChatActivity chat() {
        return Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    private static ListView openMenu(ChatActivity chat) {
        chat.findViewById(R.id.menu_button).performClick();
        return ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
    }

    private static List<String> labels(ListAdapter rows) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) labels.add(((RecordingEntry) rows.getItem(i)).getFileName());
        return labels;
    }

    /** Taps the menu row with this label and returns the screen it started. */
    private static Intent tap(ChatActivity chat, String label) {
        ListView menu = openMenu(chat);
        int row = labels(menu.getAdapter()).indexOf(label);
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        return shadowOf(chat).getNextStartedActivity();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void eachMenuRowOpensItsScreenWithItsExtras() {
        ChatActivity chat = chat();
        Intent pro = tap(chat, "Get PRO Version");
        assertEquals(LocalPayments.class.getName(), pro.getComponent().getClassName());
        assertTrue(pro.getExtras() == null || pro.getExtras().isEmpty());
        assertEquals(LocalPayments.class.getName(), tap(chat, "Remove Ads (Go Pro)").getComponent().getClassName());
        assertTrue(tap(chat, "Become a VIP").hasExtra("vip"));

        assertNull(tap(chat, "Donate"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent tip = shadowOf(chat).getNextStartedActivity();
        assertTrue(tip.hasExtra("tip"));
        assertEquals("10", tip.getStringExtra("amount"));

        Intent language = tap(chat, "Language");
        assertEquals(SelectLanguage.class.getName(), language.getComponent().getClassName());
        assertTrue(language.hasExtra("frmApp"));
        assertEquals(Volume.class.getName(), tap(chat, "Volume").getComponent().getClassName());
        Intent tour = tap(chat, "Abena Onboarding Video");
        assertEquals(AbenaOnBoard.class.getName(), tour.getComponent().getClassName());
        assertTrue(tour.hasExtra("frmTips"));
    }

    @Test
    public void proRowStaysLockedWhileUnpaid() {
        ChatActivity chat = chat();
        Intent pro = tap(chat, "Get PRO Version");
        LocalPayments payments = Robolectric.buildActivity(LocalPayments.class, pro).setup().get();
        payments.findViewById(R.id.mtn_momo).performClick();
        shadowOf(chat).receiveResult(pro, Activity.RESULT_OK, shadowOf(payments).getResultIntent());

        // Picking a channel is no payment: the app stays locked and the row stays.
        assertFalse(AppUtils.isProUser(chat));
        assertTrue(labels(openMenu(chat).getAdapter()).contains("Get PRO Version"));
    }

    @Test
    public void repliesPlayTheirClipsAndUnknownOnesTheBeep() throws Exception {
        ChatActivity chat = chat();
        send(chat, "Sɔ kanea");
        assertEquals("test_data_trash/kanea_biara_nni_ho_o_mia_smart.ogg", field(chat, "replyClip"));
        assertTrue(((MediaPlayer) field(chat, "replyPlayer")).isPlaying());

        tap(chat, "Daily Briefing");
        assertEquals("test_data_trash/beep.ogg", field(chat, "replyClip"));

        // In Pidgin the same answer is a clip of the voice downloads (a bare name).
        prefs.edit().putInt("prefLang", 1).commit();
        ChatActivity pidgin = chat();
        File clip = new File(AppUtils.getStorageDirectory(pidgin, "Abena/.AbenaCopyright/.pidgin_speech"),
                "kanea_biara_nni_ho_o_mia_smart.ogg");
        clip.getParentFile().mkdirs();
        new FileOutputStream(clip).close();
        send(pidgin, "On de light");
        assertEquals(clip.getPath(), field(pidgin, "replyClip"));
    }

    @Test
    public void tipsViewMoreExpandsItsSetAndBannersOpenTheirLinks() {
        ChatActivity chat = chat();
        tap(chat, "Voice Commands");
        ListView tips = (ListView) ((ViewGroup) ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .findViewById(android.R.id.custom)).getChildAt(0);
        List<String> entries = labels(tips.getAdapter());
        TipView weather = (TipView) tips.getAdapter().getView(entries.indexOf("View More (Weather)"), null, tips);
        TextView more = find(weather, "View More");
        more.performClick();
        assertTrue(more.getText().toString(), more.getText().toString().contains("Checki weather no ma me"));
        more.performClick();
        assertEquals("View More", more.getText().toString());

        TipView banner = (TipView) tips.getAdapter().getView(entries.indexOf("Wim Tebea"), null, tips);
        findBanner(banner).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(chat).getNextStartedActivity().getAction());
    }

    @Test
    public void spellingRuleTurnsAJoinedKeyIntoStandardTwiAndBack() {
        ChatActivity chat = chat();
        chat.onResult("{\"text\": \"bomendwom\"}");
        ChatItemView said = (ChatItemView) ((ListView) chat.findViewById(R.id.chat_list)).getAdapter().getItem(0);
        assertEquals("bɔ me nnwom", said.getTitle());
        assertEquals("bomendwom", TwiSpelling.toLookupPhrase("bɔ me nnwom"));
        // "I beg you" goes to its standard spelling and back to its key too.
        assertEquals("mesrewo", TwiSpelling.toLookupPhrase(TwiSpelling.standardizePhrase("mesrewo")));
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findBanner(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findBanner(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
