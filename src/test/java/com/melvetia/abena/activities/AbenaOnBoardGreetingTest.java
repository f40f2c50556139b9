package com.melvetia.abena.activities;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.ManageUsername;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.USSDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.vosk.Recognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.melvetia.abena.activities.AbenaOnBoardGreetingPidginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbenaOnBoardGreetingTest {

    /** The Twi greeting screen, noting each clip it opens and each phrase it hears. */
    static class Greeting extends AbenaOnBoardGreeting {
        final List<String> clips = new ArrayList<>();
        int heard;

        @Override
        void openAsset(String assetPath) {
            clips.add(assetPath);
            super.openAsset(assetPath);
        }

        @Override
        public void onResult(String hypothesis) {
            heard++;
            super.onResult(hypothesis);
        }
    }

    private static void hear(Greeting g, String phrase) throws InterruptedException {
        int before = g.heard;
        Recognizer.say(phrase);
        waitFor(() -> g.heard > before);
    }

    @Test
    public void twiIsChosenGreetedAndAskedForTheBalanceToTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        MoneyRequestsTest.ussdPhone(app);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        USSDService service = Robolectric.setupService(USSDService.class);

        // The language screen of the onboarding: Twi asks for no gender and opens the Twi screen.
        Intent onboarding = new Intent(app, SelectLanguage.class).putExtra("onBoard2", "");
        SelectLanguage language = Robolectric.buildActivity(SelectLanguage.class, onboarding).setup().get();
        language.findViewById(R.id.twi).performClick();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(AbenaOnBoardGreeting.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.contains("gender"));

        Greeting g = Robolectric.buildActivity(Greeting.class, next).setup().get();
        assertEquals("Just say \"Abena\"", ((TextView) g.findViewById(R.id.say_abena)).getText().toString());
        hear(g, "abena");
        assertEquals("test_data_trash/menua.ogg", g.clips.get(0));
        waitFor(() -> g.greetingStage == AbenaOnBoardGreetingPidgin.GreetingStage.firstGreeting);
        assertEquals("Dɛn na ɛkɔ so?", ((TextView) g.findViewById(R.id.how)).getText().toString());

        // "Dɛn na ɛkɔ so?" as the recognizer writes it, then a request of the catalogue.
        hear(g, "abena dennaekoso");
        assertTrue(g.clips.contains("test_data_trash/yaaOnua.ogg"));
        waitFor(() -> g.greetingStage == AbenaOnBoardGreetingPidgin.GreetingStage.firstCredit);
        assertTrue(g.clips.contains("test_data_trash/doYouWantMeToCheckCredit.ogg"));
        assertEquals("Aka me credit sɛn?", ((TextView) g.findViewById(R.id.how)).getText().toString());
        hear(g, "abena aka me credit sen");
        assertEquals("tel:*124%23", shadowOf(g).getNextStartedActivity().getDataString());

        g.clips.clear();
        MoneyRequestsTest.reply(service, "Your A/C is GHS 12.50. Internet Bundle: 850MB");
        assertEquals("Aka wo mtn credit GH\u00a2 12.50, na aka wo mtn internet data 850MB",
                ((TextView) g.findViewById(R.id.output)).getText().toString());
        // The read-out counts in Twi, then the name screen opens and "All done" leads to the chat.
        TextView allDone = g.findViewById(R.id.enable_access);
        waitFor(() -> allDone.getText().toString().startsWith("All done"));
        assertTrue(g.clips.containsAll(Arrays.asList("test_data_trash/numbers/12.ogg", "test_data_trash/numbers/800_and.ogg")));
        assertEquals(ManageUsername.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        allDone.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.contains("gender"));
    }
}
