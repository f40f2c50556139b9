package com.melvetia.abena;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.social.utils.ForegroundNotificationService;
import com.melvetia.twiproverbs.ScreenCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.vosk.Recognizer;

import api.ApiServer;
import app.music.playback.MusicClips;
import com.melvetia.abena.activities.MoneyRequestsTest;
import com.melvetia.abena.social.PushTest;
import files.FileHostServer;
import hue.HueBridgeStandIn;
import translate.TranslateServer;
import dub.OpenAiServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher under Robolectric, as Android would, and prints what the user
 * sees: the activity on top (or a dialog over it), its visible texts and each notification as it
 * is posted. The taps to make are given as -Dtaps="Skip,Get Started,..." (each the visible text of
 * a view, scrolling lists to find it; "Voice Note*" reads any text that begins so); -Dwait=ms lets
 * time pass after each step (default 6000). A tap goes to the nearest view that takes it, the
 * text's own or an ancestor's. The app is installed with a signing certificate and its permissions
 * (display over other apps too) are granted at start, as by a user who allows them, who also allows
 * Android's consent to capture the screen (ScreenCapture); the phone
 * has a ready SIM, one contact, Wi-Fi with the Hue bridge stand-in on it, and the music clips of
 * src/test/resources/music in its MediaStore (they play for three minutes, as songs do; other clips
 * for 300 ms); its media reader reads a file's length and picture size. Services the app starts run as on Android;
 * the microphone records silence. -Dsay="phrase1|phrase2|..." makes the speech recognizer hear
 * phrase i just before tap i (an empty phrase says nothing); phrases beyond the taps are steps of
 * their own. A screen that finishes with a result hands it to the one that started it for one.
 * Other steps:
 *   type:some text    types into the screen's first text field
 *   wait              lets three real seconds pass for background work
 *   back              presses Back
 *   clock:+5m         moves the phone's clock on (s, m, h, d), or to the next 07:30 with
 *                     clock:07:30, firing each alarm that falls due on the way
 *   notify:TEXT       taps the notification that shows TEXT, or its button TEXT (notify:2: the
 *                     second one)
 *   accessibility:on  switches the app's accessibility service on in Android's settings
 *   ussd:TEXT         hands the accessibility service the carrier's dialog: TEXT and OK;
 *                     ussd?:TEXT one with TEXT, an input field and Send ("\n" starts a line)
 *   pick:N            picks the Nth entry in what the app asked Android to open (the contacts),
 *                     or the Nth file of the type it asked for in src/test/resources
 *   hold:TEXT         long-presses the text
 *   home              goes to the phone's home screen; a tap on the app's name there brings it back
 *   call:ring         a call comes in; call:answer, call:end
 *   hue:link          presses the bridge's link button; hue:lights looks at its lamps
 *   files:DIR         lists a folder of the app's storage, as a file manager does
 *   gallery           lists the videos and pictures in the phone's gallery
 *   news:FILE         the API stand-in gets an admin news post with FILE as its audio
 * Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.Microphone.class, Start.Intents.class, Start.Services.class, Start.MediaReader.class,
        ScreenCapture.Manager.class, ScreenCapture.Projection.class})
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());
    /** How far the phone's clock is ahead of this machine's, and how far it was when each alarm was set. */
    private long ahead;
    private final Map<ScheduledAlarm, Long> aheadWhenSet = new IdentityHashMap<>();
    private final int zoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
    private HueBridgeStandIn bridge;
    private ApiServer api;
    /** What the app last asked Android to open. */
    private Intent asked;
    /** How each running activity was started (the intent and the request code of a start for a result). */
    private final Map<Activity, ShadowActivity.IntentForResult> startedBy = new IdentityHashMap<>();
    /** Activities that finished in onCreate, so were never started. */
    private final Set<Activity> onlyCreated = Collections.newSetFromMap(new IdentityHashMap<>());
    /** On the phone's home screen (after "home"), where the app's icon reads its label. */
    private boolean atHome;
    /** What floats over other apps (the windows the app adds as overlays), as last shown. */
    private final List<String> floating = new ArrayList<>();
    private int startId;
    private final Context app = RuntimeEnvironment.getApplication();
    private final String label = String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    /** Android's own screen that asks the user to allow capturing the screen. */
    private final ComponentName captureConsent = ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
            .createScreenCaptureIntent().getComponent();

    @Test
    public void start() throws Exception {
        long wait = Long.parseLong(System.getProperty("wait", "6000"));
        // Robolectric 4.18 prints the receivers of each broadcast on System.err; no phone shows that.
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(new java.io.OutputStream() {
            private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                line.write(b);
                if (b != '\n') return;
                if (!line.toString().contains("; Matching wrappers: ")) err.print(line);
                line.reset();
            }
        }, true));
        // The stand-ins for the app's API server, the file hosts, the translation server and the
        // Hue bridge on the Wi-Fi, unless a setting already points elsewhere.
        if (System.getProperty("abena.apiBaseUrl") == null) {
            api = ApiServer.start();
            // -Dsocial=FILE: the social network's other users and posts (SocialRoutes.load)
            if (System.getProperty("social") != null) api.social.load(new File(System.getProperty("social")));
            System.setProperty("abena.apiBaseUrl", api.baseUrl());
        }
        if (System.getProperty("abena.fileHost") == null) FileHostServer.start();
        if (System.getProperty("abena.translateHost") == null) System.setProperty("abena.translateHost", TranslateServer.start());
        // The video dub's transcription and chat server, and a key for it (the stand-in takes any).
        if (System.getProperty("abena.openAiHost") == null) {
            System.setProperty("abena.openAiHost", OpenAiServer.start());
            System.setProperty("abena.openAiKey", "stand-in");
        }
        if (System.getProperty(HueBridgeStandIn.SETTING) == null) {
            bridge = HueBridgeStandIn.startDefault();
            System.setProperty(HueBridgeStandIn.SETTING, bridge.address());
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // That Wi-Fi reaches the internet, as its capabilities tell the app's network watchers.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), new android.net.NetworkCapabilities.Builder()
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET).build());
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        String pkg = app.getPackageName();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
        String[] wanted = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (wanted != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        // Every installed app has a signing certificate (translation requests carry it).
        SigningInfo signing = new SigningInfo();
        ShadowSigningInfo certificate = Shadow.extract(signing);
        certificate.setSignatures(new Signature[]{new Signature("3082")});
        certificate.setPastSigningCertificates(new Signature[]{new Signature("3082")});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signingInfo = signing;
        ShadowAlarmManager.setCanScheduleExactAlarms(wanted != null && Arrays.asList(wanted).contains("android.permission.SCHEDULE_EXACT_ALARM"));
        // Android installs the manifest's content providers when the app starts (Firebase's, the
        // process lifecycle's, the file provider); Robolectric does not.
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        // The phone's contacts: Kwesi Mensah, 024 412 3456.
        Robolectric.setupContentProvider(MoneyRequestsTest.Contacts.class, ContactsContract.AUTHORITY);
        // A clip's length is told by its file's size: the songs', and those the microphone recorded.
        for (String song : MusicClips.install(RuntimeEnvironment.getApplication())) Microphone.lengths.put(new File(song).length(), 180000);
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return String.valueOf(new FileInputStream(fd).getChannel().size());
            } catch (Exception e) {
                return fd + "@" + offset;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            String source = ReflectionHelpers.getField(ds, "dataSource");
            long size = source.matches("\\d+") ? Long.parseLong(source) : new File(source).length();
            return new ShadowMediaPlayer.MediaInfo(Microphone.lengths.getOrDefault(size, 300), 0);
        });
        // A service the app binds to (one the manifest declares, needing no permission) answers
        // with its own binder, as on Android; Robolectric would hand over null.
        ServiceInfo[] declared = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SERVICES).services;
        for (ServiceInfo s : declared == null ? new ServiceInfo[0] : declared) {
            try {
                Intent bind = new Intent().setComponent(new ComponentName(pkg, s.name));
                IBinder binder = s.permission != null ? null : service(s.name).get().onBind(bind);
                if (binder != null) shadowOf(RuntimeEnvironment.getApplication())
                        .setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
            } catch (Exception e) {
                // One that can't be bound isn't running until the app starts it.
                if (services.containsKey(s.name)) services.remove(s.name).destroy();
                else System.out.println("  (service " + s.name + " does not start: " + e + ")");
            }
        }
        // Those services came up early only to answer binds: the phone starts with no notifications.
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // -DaudioCache=BYTES: the speech the app kept before this run (AppUtils.getAbenaStoragePath), as raw PCM silence.
        if (System.getProperty("audioCache") != null) {
            File kept = new File(com.melvetia.abena.utils.AppUtils.getAbenaStoragePath(app));
            kept.mkdirs();
            java.nio.file.Files.write(new File(kept, "earlier.pcm").toPath(), new byte[Integer.parseInt(System.getProperty("audioCache"))]);
        }
        // "Display over other apps" is a special permission, allowed in the phone's settings.
        ShadowSettings.setCanDrawOverlays(wanted != null && Arrays.asList(wanted).contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW));
        open(launch);
        settle(wait);
        show();
        // "\," in -Dtaps stands for a comma inside a tap's text ("Yes\, Disable").
        String[] taps = System.getProperty("taps", "").split("(?<!\\\\),");
        String[] says = System.getProperty("say", "").split("\\|", -1);
        for (int i = 0; i < Math.max(taps.length, says.length); i++) {
            String tap = i < taps.length ? taps[i].replace("\\,", ",").trim() : "";
            if (i < says.length && !says[i].trim().isEmpty()) {
                System.out.println("> say \"" + says[i].trim() + "\"");
                Recognizer.say(says[i].trim());
                // The recognizer listens in real time: give it a moment to hear the phrase.
                Thread.sleep(1500);
                if (tap.isEmpty()) {
                    settle(wait);
                    show();
                }
            }
            if (tap.isEmpty()) continue;
            String arg = tap.substring(tap.indexOf(':') + 1).replace("\\n", "\n");
            if (tap.equals("wait")) {
                // Lets background work (downloads, servers) go on for a few real seconds, while the
                // main thread runs what is posted to it, as on a phone.
                System.out.println("> wait");
                for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                    ShadowLooper.idleMainLooper();
                }
            } else if (tap.startsWith("type:")) {
                // The first empty field, so a form's fields are typed in order
                EditText field = findField(root(), true);
                if (field == null) field = findField(root(), false);
                System.out.println("> type \"" + arg + "\"");
                if (field != null) field.setText(arg);
                continue;
            } else if (tap.startsWith("files:")) {
                // What a file manager shows in the app's folder on the phone's storage.
                String[] names = new File(app.getExternalFilesDir(null), arg).list();
                if (names != null) Arrays.sort(names);
                System.out.println("> files " + arg + ": " + (names == null ? "no such folder" : names.length + " "
                        + String.join(", ", Arrays.asList(names).subList(0, Math.min(5, names.length))) + (names.length > 5 ? ", ..." : "")));
                continue;
            } else if (tap.equals("gallery")) {
                // What the phone's gallery shows: the videos and pictures saved to its MediaStore (MusicClips.MediaProvider).
                System.out.println("> look at the gallery");
                android.content.ContentProvider media = org.robolectric.shadows.ShadowContentResolver.getProvider(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                for (File saved : ((MusicClips.MediaProvider) media).videos) {
                    System.out.println("   " + saved.getParentFile().getName() + "/" + saved.getName() + " (" + saved.length() + " bytes)");
                }
                continue;
            } else if (tap.startsWith("delete:")) {
                // A file manager removes a folder of the app's storage on the phone.
                System.out.println("> delete " + arg);
                java.nio.file.Path gone = new File(app.getExternalFilesDir(null), arg).toPath();
                if (gone.toFile().exists()) try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(gone)) {
                    all.sorted(Collections.reverseOrder()).forEach(path -> path.toFile().delete());
                }
                continue;
            } else if (tap.equals("uploads")) {
                // A look at what the upload server (stubs/files/Uploads keeps each file) received in this run.
                System.out.println("> look at the upload server");
                long since = java.lang.management.ManagementFactory.getRuntimeMXBean().getStartTime();
                File[] endpoints = new File(System.getProperty("java.io.tmpdir"), "abena-uploads").listFiles();
                for (File endpoint : endpoints == null ? new File[0] : endpoints) {
                    for (File got : endpoint.listFiles()) {
                        if (Long.parseLong(got.getName().split("-")[0]) < since) continue;
                        StringBuilder entries = new StringBuilder();
                        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(got)) {
                            zip.stream().forEach(e -> entries.append(entries.length() > 0 ? ", " : "").append(e.getName()).append(' ').append(e.getSize()).append(" bytes"));
                        } catch (Exception e) {
                            entries.append("not a zip");
                        }
                        System.out.println("  (" + endpoint.getName() + " received " + got.getName().substring(got.getName().indexOf('-') + 1)
                                + ", " + got.length() + " bytes: " + entries + ")");
                    }
                }
                continue;
            } else if (tap.equals("back")) {
                System.out.println("> back");
                Dialog dialog = ShadowDialog.getLatestDialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    if (dialog != null && dialog.isShowing()) dialog.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                    else top().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
            } else if (tap.startsWith("clock:")) {
                clock(arg);
            } else if (tap.startsWith("notify:")) {
                System.out.println("> notification \"" + arg + "\"");
                notification(arg);
            } else if (tap.equals("accessibility:on")) {
                // The person switches the service on in Android's settings and comes back.
                System.out.println("> accessibility on");
                StringBuilder on = new StringBuilder();
                for (ServiceInfo s : declared == null ? new ServiceInfo[0] : declared) {
                    if (!"android.permission.BIND_ACCESSIBILITY_SERVICE".equals(s.permission)) continue;
                    on.append(on.length() > 0 ? ":" : "").append(pkg).append('/').append(s.name);
                    service(s.name);
                }
                Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
                Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, on.toString());
                stack.get(stack.size() - 1).pause().stop().restart().start().resume();
            } else if (tap.startsWith("ussd:") || tap.startsWith("ussd?:")) {
                System.out.println("> carrier dialog \"" + arg.replace("\n", "\\n") + "\"" + (tap.startsWith("ussd?") ? " [input] [Send]" : " [OK]"));
                carrier(arg, tap.startsWith("ussd?"));
            } else if (tap.startsWith("call:")) {
                int state = arg.equals("ring") ? TelephonyManager.CALL_STATE_RINGING
                        : arg.equals("answer") ? TelephonyManager.CALL_STATE_OFFHOOK : TelephonyManager.CALL_STATE_IDLE;
                System.out.println("> call " + arg);
                app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE,
                        state == TelephonyManager.CALL_STATE_RINGING ? TelephonyManager.EXTRA_STATE_RINGING
                                : state == TelephonyManager.CALL_STATE_OFFHOOK ? TelephonyManager.EXTRA_STATE_OFFHOOK : TelephonyManager.EXTRA_STATE_IDLE));
                ShadowLooper.idleMainLooper();
                boolean answered = phone.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
                shadowOf(phone).setCallState(state, "0244000000");
                ShadowLooper.idleMainLooper();
                // An answered call's screen covers the app until the call ends.
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) stack.get(stack.size() - 1).pause().stop();
                if (state == TelephonyManager.CALL_STATE_IDLE && answered) stack.get(stack.size() - 1).restart().start().resume();
            } else if (tap.startsWith("pick:") && asked != null && asked.getData() != null) {
                // The person picks the Nth entry in the app Android opened (the contacts, say).
                System.out.println("> pick " + arg);
                shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(asked.getData(), arg)));
                asked = null;
            } else if (tap.startsWith("pick:") && asked != null && asked.getType() != null) {
                // The phone's files picker: the Nth file of the test data (src/test/resources) of
                // the type asked for. What is said in a clip stands in the .txt beside it, and the
                // dub's transcription stand-in hears it.
                List<File> files = new ArrayList<>();
                for (File f : testData(new File("src/test/resources"), new ArrayList<>())) {
                    String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
                    if (type != null && android.content.ClipDescription.compareMimeTypes(type, asked.getType())) files.add(f);
                }
                File file = files.get(Integer.parseInt(arg) - 1);
                System.out.println("> pick " + arg + ": " + file.getName());
                File said = new File(file.getPath().replaceAll("\\.[^.]+$", ".txt"));
                if (said.isFile()) for (String line : java.nio.file.Files.readAllLines(said.toPath())) OpenAiServer.say(line);
                shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
                asked = null;
            } else if (tap.equals("home")) {
                // Home: the phone's home screen covers the app, which stops in the background.
                System.out.println("> home");
                if (!atHome) stack.get(stack.size() - 1).userLeaving().pause().stop();
                atHome = true;
            } else if (atHome && tap.equals(label)) {
                // The app's icon on the home screen brings the app back as it was left.
                System.out.println("> tap \"" + tap + "\" on the home screen");
                stack.get(stack.size() - 1).restart().start().resume();
                atHome = false;
            } else if (tap.startsWith("hold:")) {
                // A long press on the text (a chat message opens its actions).
                System.out.println("> hold \"" + arg + "\"");
                if (!tap(arg, true)) continue;
            } else if (tap.startsWith("swipe:") && gdx != null) {
                // A finger across the game, right to left for "left"
                System.out.println("> swipe " + arg);
                if (arg.equals("left")) gdx.swipe(600, 200, 240);
                else gdx.swipe(200, 600, 240);
            } else if (tap.startsWith("touch:") && gdx != null) {
                System.out.println("> touch the game at " + arg);
                String[] at = arg.split(",");
                gdx.touch(Integer.parseInt(at[0].trim()), 480 - Integer.parseInt(at[1].trim()));
            } else if (tap.startsWith("friend:")) {
                // The other person sends a friend request from their phone; FCM brings the server's push.
                System.out.println("> " + arg + " sends a friend request");
                String me = FirebaseAuth.getInstance().getUid();
                HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("abena.apiBaseUrl") + "performactionAbena").openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(("{\"uid\":\"" + arg + "\",\"otherUid\":\"" + me + "\",\"action\":\"4\"}").getBytes("UTF-8"));
                System.out.println("  (server: " + c.getResponseCode() + ")");
                String name = api == null ? arg : api.profiles.nameOf(arg);
                Robolectric.buildService(ForegroundNotificationService.class).create().get().onMessageReceived(PushTest.push(
                        "New Friend Request", name + " has sent you a friend request", "isFromNotification", "friends", "fromUserId", arg));
            } else if (tap.startsWith("news:") && api != null) {
                // The server's people post a news item with this audio (an admin news post).
                System.out.println("> the server posts news " + api.addNewsPost(java.nio.file.Files.readAllBytes(new File(arg).toPath())));
                continue;
            } else if (tap.equals("hue:link")) {
                System.out.println("> press the bridge's link button");
                if (bridge != null) bridge.pressLinkButton();
            } else if (tap.equals("hue:lights") && bridge != null) {
                // A look at the lamps themselves.
                System.out.println("> look at the lamps");
                for (Object lamp : ((Map<?, ?>) ReflectionHelpers.getField(bridge, "lights")).values()) {
                    String name = ((JsonNode) lamp).path("name").asText();
                    System.out.println("  (" + name + ": " + (bridge.isOn(name) ? "on, brightness " + bridge.brightness(name) + "/254" : "off") + ")");
                }
                continue;
            } else {
                System.out.println("> tap \"" + tap + "\"");
                if (!tap(tap, false)) continue;
            }
            settle(wait);
            show();
        }
    }

    /** The files of a folder and its folders, in order. */
    private static List<File> testData(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files != null) Arrays.sort(files);
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) testData(f, out);
            else out.add(f);
        }
        return out;
    }

    /** Taps (or holds) the view that reads the text; false when nothing does. */
    private boolean tap(String text, boolean hold) {
        View target = find(root(), text);
        // A list shows only the rows that fit: scroll it, as a person would, to find the text.
        for (View list : lists(root(), new ArrayList<>())) {
            int count = list instanceof AdapterView ? ((AdapterView<?>) list).getCount() : ((RecyclerView) list).getAdapter().getItemCount();
            for (int i = 0; i < count && target == null; i++) {
                if (list instanceof AdapterView) ((AdapterView<?>) list).setSelection(i);
                else ((RecyclerView) list).scrollToPosition(i);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                target = find(root(), text);
            }
        }
        if (target == null) {
            System.out.println("  (nothing reads \"" + text + "\" here)");
            return false;
        }
        // The touch goes to the nearest view that takes it, the text's own or an ancestor's; a
        // list row that takes none goes to the list. A long press goes to the nearest that takes one.
        View row = target;
        while (!(hold ? row.isLongClickable() : row.isClickable()) && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (hold) {
            // A row of a list that has no long press of its own hands it to the list.
            row.performLongClick();
        } else if (!row.isClickable() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        return true;
    }

    /**
     * Moves the phone's clock on to the time given and fires each alarm that falls due on the way,
     * at its time, as the AlarmManager does. The phone's clock is this machine's clock, moved on by
     * shifting the time zone: the app reads its local time from Calendar and Date.
     */
    private void clock(String to) throws Exception {
        long now = System.currentTimeMillis() + ahead, target;
        if (to.startsWith("+")) {
            target = now + Long.parseLong(to.substring(1, to.length() - 1))
                    * new long[]{1000, 60000, 3600000, 86400000}["smhd".indexOf(to.charAt(to.length() - 1))];
        } else {
            Calendar at = Calendar.getInstance();
            at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(to.split(":")[0]));
            at.set(Calendar.MINUTE, Integer.parseInt(to.split(":")[1]));
            // To the end of that minute: what is set for 07:30 goes off when the clock reads 07:30.
            at.set(Calendar.SECOND, 30);
            at.set(Calendar.MILLISECOND, 0);
            if (at.getTimeInMillis() + ahead <= now) at.add(Calendar.DAY_OF_MONTH, 1);
            target = at.getTimeInMillis() + ahead;
        }
        System.out.println("> clock " + to);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        while (true) {
            ScheduledAlarm next = null;
            for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
                aheadWhenSet.putIfAbsent(alarm, ahead);
                if (due(alarm) <= target && (next == null || due(alarm) < due(next))) next = alarm;
            }
            long step = (next == null ? target : due(next)) - System.currentTimeMillis() - ahead;
            if (step > 0) {
                ahead += step;
                int offset = zoneOffset + (int) ahead;
                TimeZone.setDefault(new SimpleTimeZone(offset, String.format(Locale.US, "GMT%s%02d:%02d",
                        offset < 0 ? "-" : "+", Math.abs(offset) / 3600000, Math.abs(offset) / 60000 % 60)));
                ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            }
            if (next == null) break;
            Intent fired = next.operation == null ? null : shadowOf(next.operation).getSavedIntent();
            System.out.println("  (" + String.format(Locale.US, "%tR", Calendar.getInstance()) + " an alarm goes off"
                    + (fired == null || fired.getComponent() == null ? "" : ": " + fired.getComponent().getShortClassName()
                    + (fired.getStringExtra("name") == null ? "" : " " + fired.getStringExtra("name"))) + ")");
            shadowOf(alarms).fireAlarm(next);
            settle(0);
        }
        System.out.println("  (the phone's clock reads " + String.format(Locale.US, "%ta %<tR", Calendar.getInstance()) + ")");
    }

    /** When an alarm falls due by the phone's clock. */
    private long due(ScheduledAlarm alarm) {
        return alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP ? alarm.triggerAtTime + aheadWhenSet.get(alarm)
                : System.currentTimeMillis() + ahead + alarm.triggerAtTime - SystemClock.elapsedRealtime();
    }

    /** Taps a notification (its content) or one of its buttons, as on the notification shade. */
    private void notification(String text) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] posted = manager.getActiveNotifications();
        for (int i = 0; i < posted.length; i++) {
            Notification n = posted[i].getNotification();
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                if (text.contentEquals(action.title)) {
                    action.actionIntent.send();
                    return;
                }
            }
            if (text.equals(String.valueOf(i + 1)) || String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
                    || String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) {
                if (n.contentIntent != null) n.contentIntent.send();
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted[i].getTag(), posted[i].getId());
                return;
            }
        }
        System.out.println("  (no notification shows \"" + text + "\")");
    }

    /**
     * The carrier's dialog as the phone app shows it, handed to the accessibility services that
     * are on: its text and OK, or its text, an input field and Send. Prints what they do with it.
     */
    private void carrier(String text, boolean input) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.phone");
        event.setClassName("android.app.AlertDialog");
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain(), send = AccessibilityNodeInfo.obtain();
        if (input) {
            AccessibilityNodeInfo dialog = AccessibilityNodeInfo.obtain(), message = AccessibilityNodeInfo.obtain();
            dialog.setClassName("android.app.AlertDialog");
            message.setClassName("android.widget.TextView");
            message.setText(text);
            field.setClassName("android.widget.EditText");
            field.setEditable(true);
            send.setClassName("android.widget.Button");
            send.setText("Send");
            send.setClickable(true);
            for (AccessibilityNodeInfo child : new AccessibilityNodeInfo[]{message, field, send}) {
                ((ShadowAccessibilityNodeInfo) Shadow.extract(dialog)).addChild(child);
            }
            // Nodes handed to a service are sealed, as on a device.
            for (AccessibilityNodeInfo node : new AccessibilityNodeInfo[]{dialog, message, field, send}) {
                ReflectionHelpers.callInstanceMethod(node, "setSealed", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            }
            ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(message);
        } else {
            event.getText().add(text);
            event.getText().add("OK");
        }
        boolean on = false;
        for (ServiceController<? extends Service> s : services.values()) {
            if (s.get() instanceof android.accessibilityservice.AccessibilityService) {
                ((android.accessibilityservice.AccessibilityService) s.get()).onAccessibilityEvent(event);
                on = true;
            }
        }
        if (!on) System.out.println("  (no accessibility service is on)");
        for (Pair<Integer, Bundle> done : ((ShadowAccessibilityNodeInfo) Shadow.extract(field)).getPerformedActionsWithArgs()) {
            if (done.first == AccessibilityNodeInfo.ACTION_SET_TEXT) System.out.println("  (the service types \""
                    + done.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE) + "\")");
        }
        if (((ShadowAccessibilityNodeInfo) Shadow.extract(send)).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK)) {
            System.out.println("  (the service taps Send)");
        }
    }

    /** The running instance of a declared service, created as Android creates it on first use. */
    private ServiceController<? extends Service> service(String name) throws Exception {
        if (!services.containsKey(name)) {
            services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create());
        }
        return services.get(name);
    }

    /** Runs the main looper, the services started and every activity that was started, as Android would. */
    private void settle(long wait) throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
            Intent started = Services.started.isEmpty() ? null : Services.started.remove(0);
            if (started != null && Services.stops.remove(started)) {
                // A stopped service is destroyed; the next start creates it again.
                String name = started.getComponent() == null ? null : started.getComponent().getClassName();
                if (services.containsKey(name)) services.remove(name).destroy();
                continue;
            }
            if (started != null && started.getComponent() != null) {
                try {
                    service(started.getComponent().getClassName()).withIntent(started).startCommand(0, ++startId);
                } catch (Exception e) {
                    System.out.println("  (service " + started.getComponent().getShortClassName() + " does not start: " + e + ")");
                }
                continue;
            }
            // Every start, with its request code (-1 unless for a result); the app's and the activities' are one list.
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                open(next.intent, next);
                continue;
            }
            if (stack.size() < 2 || !top().isFinishing()) break;
            Activity done = close(stack.remove(stack.size() - 1));
            stack.get(stack.size() - 1).restart().start();
            // A screen started for a result hands it (RESULT_CANCELED unless set) to the one that
            // started it before that one resumes; what it does then runs in the next round.
            ShadowActivity.IntentForResult request = startedBy.remove(done);
            if (request != null && request.requestCode >= 0) {
                shadowOf(top()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            stack.get(stack.size() - 1).resume();
        }
    }

    private void open(Intent intent) throws Exception {
        open(intent, null);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, ShadowActivity.IntentForResult request) throws Exception {
        // An action one of the app's own activities declares goes to it.
        ResolveInfo own = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (own != null && app.getPackageName().equals(own.activityInfo.packageName)) {
            intent = new Intent(intent).setClassName(app, own.activityInfo.name);
        }
        // Answered as by a user who allows it.
        if (request != null && captureConsent.equals(intent.getComponent())) {
            System.out.println("  (Android asks: start capturing the screen? Allowed)");
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent());
            return;
        }
        if (intent.getComponent() == null) {
            asked = intent;
            Uri data = intent.getData();
            // What a share sheet offers: the type and the file shared.
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            Object stream = shared == null ? null : shared.getParcelableExtra(Intent.EXTRA_STREAM);
            System.out.println("  (asks Android: " + intent.getAction() + (data == null ? "" : " " + Uri.decode(data.toString()))
                    + (stream == null ? "" : " " + shared.getType() + " " + Uri.decode(stream.toString())) + ")");
            return;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP closes what stands over the activity's running instance; that
        // instance takes the intent itself with FLAG_ACTIVITY_SINGLE_TOP, else it is started again.
        int at = -1;
        for (int i = 0; i < stack.size() && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i++) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) at = i;
        }
        while (at >= 0 && stack.size() > at + 1) close(stack.remove(stack.size() - 1));
        if (at >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            stack.get(at).pause().newIntent(intent).resume();
            return;
        }
        if (at >= 0) close(stack.remove(at));
        if (!stack.isEmpty() && !top().isFinishing() && !atHome) stack.get(stack.size() - 1).pause().stop();
        atHome = false;
        if (!stack.isEmpty() && top().isFinishing()) close(stack.remove(stack.size() - 1));
        ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent);
        if (request != null) startedBy.put(started.get(), request);
        // One that finishes in onCreate is never started, as on Android.
        stack.add(started.create());
        if (started.get().isFinishing()) onlyCreated.add(started.get());
        else started.start().postCreate(null).resume().visible().topActivityResumed(true);
    }

    /** Closes an activity: one that never started is only destroyed. */
    private Activity close(ActivityController<? extends Activity> activity) {
        return (onlyCreated.remove(activity.get()) ? activity : activity.pause().stop()).destroy().get();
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
        game();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String over = dialog != null && dialog.isShowing() ? " (a dialog is open)" : "";
        System.out.println(atHome ? "== the phone's home screen" : "== " + top().getClass().getSimpleName() + (top().isFinishing() ? " (finishing)" : "") + over);
        List<String> texts = new ArrayList<>();
        if (atHome) texts.add("[" + label + "]");
        else collect(root(), texts);
        for (String t : texts) System.out.println("   " + t);
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("   -- toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Windows over other apps (Abena's bubble), as they come and go.
        List<String> overlays = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) overlays.add(describe(v));
        }
        for (String o : overlays) if (!floating.contains(o)) System.out.println("   -- floating over other apps: " + o);
        for (String o : floating) if (!overlays.contains(o)) System.out.println("   -- no longer floating: " + o);
        floating.clear();
        floating.addAll(overlays);
        for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (!shown.add(n)) continue;
            StringBuilder line = new StringBuilder("   -- notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                int icon = action.getIcon() == null ? 0 : action.getIcon().getResId();
                line.append(" [").append(action.title).append(icon == 0 ? "" : " " + app.getResources().getResourceEntryName(icon)).append(']');
            }
            System.out.println(line.toString().replace('\n', ' '));
        }
    }

    /** The launcher's game: no GL here, so it runs on libGDX's headless backend, a second of frames per step. */
    private int toasts;
    private game.HeadlessGdx gdx;
    private com.badlogic.gdx.Game game;
    private Activity gameHost;

    private void game() {
        if (!(top() instanceof com.melvetia.twiproverbs.AndroidLauncher)) return;
        try {
            if (gameHost != top()) {
                gameHost = top();
                game = (com.badlogic.gdx.Game) ((com.melvetia.twiproverbs.AndroidLauncher) top()).getGameFragment().getListener();
                gdx = new game.HeadlessGdx(800, 480);
                game.create();
            }
            // A second of frames, drawn at the phone's pace (the stage times its screenshot by the clock)
            for (int i = 0; i < 30; i++, Thread.sleep(33)) gdx.frames(game, 1);
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            System.out.println("   (game: " + game.getScreen().getClass().getSimpleName() + ")");
        } catch (Exception e) {
            System.out.println("   (the game stopped: " + e + ")");
        }
    }

    /** A view by its text, or the image it shows. */
    private String describe(View v) {
        if (v instanceof TextView) return String.valueOf(((TextView) v).getText());
        int image = v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                ? shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId() : 0;
        return image > 0 ? "image " + app.getResources().getResourceEntryName(image) : v.getClass().getSimpleName();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add((v.isClickable() ? "[" + t + "]" : t.toString()).replace('\n', ' '));
        } else if (v.hasOnClickListeners() && v.getContentDescription() != null) {
            out.add("[" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static List<View> lists(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null
                || v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static EditText findField(View v, boolean empty) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText) return empty && ((EditText) v).length() > 0 ? null : (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) v).getChildAt(i), empty);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // "Voice Note*" reads any text that begins with "Voice Note".
        String shown = v instanceof TextView ? String.valueOf(((TextView) v).getText())
                : v.hasOnClickListeners() ? String.valueOf(v.getContentDescription()) : null;
        if (shown != null && (text.endsWith("*") ? shown.startsWith(text.substring(0, text.length() - 1)) : shown.equals(text))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Notes the services the app starts (Robolectric's list of them holds the binds too). */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Services extends ShadowContextImpl {
        static final List<Intent> started = Collections.synchronizedList(new ArrayList<>());
        /** Those of the list that stop a service. */
        static final Set<Intent> stops = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            started.add(service);
            return super.startService(service);
        }

        @Implementation
        @Override
        protected boolean stopService(Intent service) {
            Intent stop = new Intent(service);
            stops.add(stop);
            started.add(stop);
            return super.stopService(service);
        }
    }

    /**
     * PendingIntents as Android makes them: FLAG_UPDATE_CURRENT replaces the extras of the one that
     * already exists (Robolectric 4.18 adds the new extras to the old ones).
     */
    @Implements(PendingIntent.class)
    public static class Intents extends ShadowPendingIntent {
        @Implementation
        protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
            PendingIntent old = (flags & PendingIntent.FLAG_UPDATE_CURRENT) == 0 ? null
                    : PendingIntent.getActivity(context, requestCode, intent, flags & ~PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_NO_CREATE);
            if (old != null) shadowOf(old).getSavedIntent().replaceExtras((Bundle) null);
            return ShadowPendingIntent.getActivity(context, requestCode, intent, flags);
        }
    }

    /**
     * The phone's media reader: the length of a WAV file, and the length and picture size of an
     * MP4 (from its version-0 "mvhd" and "tkhd" boxes), as the platform reads them from the file.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class MediaReader extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            try {
                ByteBuffer b = ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new File(path).toPath()));
                String raw = new String(b.array(), "ISO-8859-1");
                int data = raw.indexOf("data"), mvhd = raw.indexOf("mvhd"), tkhd = raw.indexOf("tkhd");
                if (raw.startsWith("RIFF") && data > 0) {
                    b.order(ByteOrder.LITTLE_ENDIAN);
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + (b.getInt(data + 4) & 0xffffffffL) * 1000 / b.getInt(28));
                } else if (mvhd > 0 && b.get(mvhd + 4) == 0) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + (b.getInt(mvhd + 20) & 0xffffffffL) * 1000 / b.getInt(mvhd + 16));
                    if (tkhd > 0 && b.get(tkhd + 4) == 0 && b.getInt(tkhd + 80) > 0) {
                        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + (b.getInt(tkhd + 80) >> 16));
                        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + (b.getInt(tkhd + 84) >> 16));
                    }
                }
            } catch (Exception e) {
                // not a file it can read: no metadata
            }
            super.setDataSource(path);
        }
    }

    /**
     * The phone's microphone: what MediaRecorder records from start to stop is silence, written at
     * the encoder's bit rate (AMR-NB's 12.2 kbit/s unless one is set) for the real time that passed,
     * the time the app measures too. Played back, a recording lasts that time. A recording of a
     * surface (the screen capture) is the placeholder video src/test/resources/video/greeting.mp4.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /** Milliseconds of sound by file size. */
        static final Map<Long, Integer> lengths = new HashMap<>();
        private long began;

        @Implementation
        @Override
        protected void start() {
            super.start();
            began = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            int millis = (int) (System.currentTimeMillis() - began);
            byte[] silence = new byte[(int) ((getAudioEncodingBitRate() > 0 ? getAudioEncodingBitRate() : 12200) / 8L * millis / 1000)];
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                if (getVideoSource() == MediaRecorder.VideoSource.SURFACE) {
                    try (java.io.InputStream video = Start.class.getResourceAsStream("/video/greeting.mp4")) {
                        silence = video.readAllBytes();
                    }
                }
                out.write(silence);
            } catch (Exception e) {
                System.out.println("  (the recording could not be written: " + e + ")");
            }
            lengths.put((long) silence.length, millis);
        }
    }
}
