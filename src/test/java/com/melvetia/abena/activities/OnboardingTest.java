package com.melvetia.abena.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.SelectLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallLandsOnTheTourAndAfterTheVideosOnTheEula() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertTrue(chat.isFinishing());
        assertEquals(AbenaOnBoard.class.getName(), next(chat));

        prefs.edit().putBoolean("isWatchedOnboardVid", true).commit();
        assertEquals(AbenaOnBoardEula.class.getName(), next(Robolectric.buildActivity(ChatActivity.class).setup().get()));

        prefs.edit().putBoolean("prefOnBoard", false).commit();
        ChatActivity onboarded = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertTrue(!onboarded.isFinishing());
    }

    @Test
    public void skipWalksTheCaptionsAndGetStartedOpensTheEula() {
        AbenaOnBoard tour = Robolectric.buildActivity(AbenaOnBoard.class).setup().get();
        TextView caption = tour.findViewById(R.id.info);
        Button start = tour.findViewById(R.id.start);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("Just speak in Twi, Pidgin..", caption.getText().toString());
        start.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("Works offline. No internet required", caption.getText().toString());
        start.performClick();
        start.performClick();
        assertEquals("Skip", start.getText().toString());
        start.performClick();
        assertEquals("Get Started", start.getText().toString());
        start.performClick();
        assertTrue(prefs.getBoolean("isWatchedOnboardVid", false));
        assertEquals(AbenaOnBoardEula.class.getName(), next(tour));
    }

    @Test
    public void eulaStartOpensTheAccessibilityScreenUnlessTheServiceIsOn() {
        AbenaOnBoardEula eula = Robolectric.buildActivity(AbenaOnBoardEula.class).setup().get();
        eula.findViewById(R.id.start).performClick();
        assertEquals(AccessibilityEula.class.getName(), next(eula));

        Settings.Secure.putInt(eula.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(eula.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other/other.Service:com.melvetia.abena/com.melvetia.abena.utils.USSDService");
        AbenaOnBoardEula again = Robolectric.buildActivity(AbenaOnBoardEula.class).setup().get();
        again.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(again).getNextStartedActivity();
        assertEquals(SelectLanguage.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("onBoard2"));
    }

    @Test
    public void choosingPidginAsksForTheGenderAndStoresIt() {
        Intent onboarding = new Intent(RuntimeEnvironment.getApplication(), SelectLanguage.class).putExtra("onBoard2", "");
        SelectLanguage language = Robolectric.buildActivity(SelectLanguage.class, onboarding).setup().get();
        language.findViewById(R.id.pidgin).performClick();
        androidx.appcompat.app.AlertDialog gender = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gender.isShowing());
        gender.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("Female", prefs.getString("gender", null));
        assertEquals(1, prefs.getInt("prefLang", 0));
        assertEquals(AbenaOnBoardGreetingPidgin.class.getName(), next(language));
    }
}
