package com.melvetia.abena;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.vosk.Recognizer;

import api.ApiServer;
import files.FileHostServer;
import translate.TranslateServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher under Robolectric, as Android would, and prints what the user
 * sees: the activity on top (or a dialog over it) and its visible texts. The taps to make are given
 * as -Dtaps="Skip,Get Started,..." (each the visible text of a view); -Dwait=ms lets time pass
 * after each step (default 6000). The app's permissions are granted at start, as by a user who
 * allows them; clips play for 300 ms each. -Dsay="phrase1|phrase2|..." makes the speech recognizer hear phrase i just before
 * tap i (an empty phrase says nothing); phrases beyond the taps are steps of their own. A tap
 * "type:some text" types the text into the screen's first text field; "wait" lets three real
 * seconds pass for background work.
 * Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        long wait = Long.parseLong(System.getProperty("wait", "6000"));
        // The stand-ins for the app's API server, the file hosts and the translation server,
        // unless a setting already points elsewhere.
        if (System.getProperty("abena.apiBaseUrl") == null) System.setProperty("abena.apiBaseUrl", ApiServer.start().baseUrl());
        if (System.getProperty("abena.fileHost") == null) FileHostServer.start();
        if (System.getProperty("abena.translateHost") == null) System.setProperty("abena.translateHost", TranslateServer.start());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        String[] asked = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // A service the app binds to (one the manifest declares, needing no permission) answers
        // with its own binder, as on Android; Robolectric would hand over null.
        ServiceInfo[] services = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_SERVICES).services;
        for (ServiceInfo s : services == null ? new ServiceInfo[0] : services) {
            try {
                Intent bind = new Intent().setComponent(new ComponentName(pkg, s.name));
                IBinder binder = s.permission != null ? null : Robolectric.setupService(
                        Class.forName(s.name).asSubclass(Service.class)).onBind(bind);
                if (binder != null) shadowOf(RuntimeEnvironment.getApplication())
                        .setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
            } catch (Exception e) {
                System.out.println("  (service " + s.name + " does not start: " + e + ")");
            }
        }
        open(launch);
        settle(wait);
        show();
        // "\," in -Dtaps stands for a comma inside a tap's text ("Yes\, Disable").
        String[] taps = System.getProperty("taps", "").split("(?<!\\\\),");
        String[] says = System.getProperty("say", "").split("\\|", -1);
        for (int i = 0; i < Math.max(taps.length, says.length); i++) {
            String tap = i < taps.length ? taps[i].replace("\\,", ",") : "";
            if (i < says.length && !says[i].trim().isEmpty()) {
                System.out.println("> say \"" + says[i].trim() + "\"");
                Recognizer.say(says[i].trim());
                // The recognizer listens in real time: give it a moment to hear the phrase.
                Thread.sleep(1500);
                if (tap.trim().isEmpty()) {
                    settle(wait);
                    show();
                }
            }
            if (tap.trim().isEmpty()) continue;
            if (tap.trim().equals("wait")) {
                // Lets background work (downloads, servers) go on for a few real seconds.
                System.out.println("> wait");
                Thread.sleep(3000);
                settle(wait);
                show();
                continue;
            }
            if (tap.trim().startsWith("type:")) {
                EditText field = findField(root());
                System.out.println("> type \"" + tap.trim().substring(5) + "\"");
                if (field != null) field.setText(tap.trim().substring(5));
                continue;
            }
            System.out.println("> tap \"" + tap.trim() + "\"");
            View target = find(root(), tap.trim());
            if (target == null) {
                System.out.println("  (nothing reads \"" + tap.trim() + "\" here)");
                continue;
            }
            // A text inside a list row without a click of its own taps the row.
            View row = target;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            if (!target.hasOnClickListeners() && row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            } else {
                target.performClick();
            }
            settle(wait);
            show();
        }
    }

    /** Runs the main looper and follows every activity that was started, as Android would. */
    private void settle(long wait) throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) {
                next = shadowOf(top()).getNextStartedActivity();
            }
            if (next == null) break;
            open(next);
        }
        while (stack.size() > 1 && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(stack.size() - 1).restart().start().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("  (asks Android: " + intent.getAction() + ")");
            return;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
        if (!stack.isEmpty() && top().isFinishing()) stack.remove(stack.size() - 1).pause().stop().destroy();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private void show() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String over = dialog != null && dialog.isShowing() ? " (a dialog is open)" : "";
        System.out.println("== " + top().getClass().getSimpleName() + (top().isFinishing() ? " (finishing)" : "") + over);
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        for (String t : texts) System.out.println("   " + t);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add((v.isClickable() ? "[" + t + "]" : t.toString()).replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static EditText findField(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof TextView) && v.hasOnClickListeners() && text.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
