package com.melvetia.abena.activities;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import com.k2fsa.sherpa.onnx.OfflineTts;
import com.k2fsa.sherpa.onnx.OfflineTtsConfig;
import com.k2fsa.sherpa.onnx.VideoDubDialogFragment;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.BackgroundDwnService;
import com.melvetia.abena.utils.RecordingsActivity;
import com.melvetia.abena.utils.SimpleRecsActivity;
import com.melvetia.abena.utils.speeddial.SpeedContacts;
import com.melvetia.twibible.BooksActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import alarms.Alarm;
import alarms.AlarmRepository;
import app.database.ChatDao;
import app.hue.HueLightController;
import app.music.playback.MediaStoreLauncher;
import app.speech.ScriptureLoader;

/**
 * The chat's way into the features that have their own code: music, the Bible, alarms, reminders
 * and the timer, smart lights and voice notes. Each answers only the phrases the tree lists for it
 * (the suggestion catalogues AppUtils.buildTwiSuggestions / buildPidginSuggestions, the Apps
 * panel's entries, the features' own help). The replies are the texts the spoken-reply tables
 * (AudioPromptSelector, PhraseAudioMapper) have clips for.
 */
class ChatRequests {

    /** The rooms of the light setup (LightListAdapter's list): label, Twi name, English name. */
    static final String[][] ROOMS = {{"Living Room", "asa so", "living room"}, {"Kitchen", "gyaade", "kitchen"},
            {"Dining", "adidibea", "dining"}, {"Kids bedroom", "mmɔfra piam", "kids bedroom"}, {"Bedroom", "piam", "bedroom"},
            {"Bathroom", "adwareɛ", "bathroom"}, {"Office", "office", "office"}, {"Guest room", "ahɔhodan", "guest room"},
            {"Toilet", "agyanan bia", "toilet"}, {"Staircase", "afrosane", "staircase"}, {"Hallway/Corridor", "abrannaa", "hallway"},
            {"Downstairs", "aseɛ hɔ", "downstairs"}, {"Upstairs", "soro", "upstairs"}, {"Home", "fie", "home"},
            {"Storage", "adekoradan", "storage"}, {"Closet", "closet", "closet"}, {"Garage", "garage", "garage"},
            {"Library", "akenkan bea", "library"}, {"Studio", "studio", "studio"}, {"TV", "tv no akyi", "tv"},
            {"Outside", "abɔntene", "outside"}};

    /** Words of a spoken time: the numbers parseSpokenTime reads and the parts of the day. */
    static final List<String> MORNING = Arrays.asList("am", "anopa", "anɔpa", "morning");
    static final List<String> AFTERNOON = Arrays.asList("pm", "ewia", "anadwo", "afternoon", "evening", "night", "gbɛkɛ");

    /** An alarm or reminder asked for without a time waits here: "alarm", or "reminder" and what to remind. */
    static String pendingTime, pendingTitle;
    /** Set by the Apps panel's "Convert Text to Audio & Download": the next text is made audio. */
    static boolean pendingAudio;

    /** Runs the request when it is one of these features' phrases; false when it is none of them. */
    static boolean handle(ChatActivity chat, String text) {
        String plain = ChatActivity.plainPhrase(text);
        List<String> words = Arrays.asList(plain.split(" "));
        boolean twi = !ChatActivity.isPidgin;
        if (pendingAudio) {
            pendingAudio = false;
            downloadSpeechData(chat, text);
            return true;
        }

        // Apps panel entries and the voice notes ("Abena, recordi", "Record dis message", "Bue recordings").
        if (text.equals("Twi & English Bible")) {
            chat.startActivity(new Intent(chat, BooksActivity.class));
            return true;
        }
        // The Fante entry downloads the Fante pack first, then opens its books.
        if (text.equals("Fante & English Bible")) {
            String dir = ScriptureLoader.scripturesDir(chat) + "fantescrips/";
            if (ScriptureLoader.isFanteDownloaded(dir))
                chat.startActivity(new Intent(chat, BooksActivity.class).putExtra("pack", "fantescrips"));
            else
                ScriptureLoader.downloadFanteScriptures(chat, dir, false);
            return true;
        }
        // The games: the Apps panel's proverbs, jokes and poems entries and "Flow me proverb", "Bue Games".
        if (text.startsWith("\u0190b\u025b Akansie") || plain.contains("proverb")) {
            chat.startActivity(new Intent(chat, com.melvetia.metaverse.ProverbsMenu.class));
            return true;
        }
        if (text.equals("Tooli o Tooli (Jokes)") || text.startsWith("Anwens\u025bm") || plain.contains("tooli o tooli")
                || words.contains("games")) {
            AppUtils.openHomeScreen(chat);
            return true;
        }
        if (text.equals("Localize & Dub Video")) {
            new VideoDubDialogFragment().show(chat.getSupportFragmentManager(), "dub");
            return true;
        }
        if (text.equals("Open Voice Notes") || words.contains("recordings") || plain.contains("my voice notes")) {
            chat.startActivity(new Intent(chat, RecordingsActivity.class));
            return true;
        }
        if (text.equals("Record Voice Note") || words.contains("recordi") || words.contains("record")
                || plain.contains("voice note")) {
            chat.startActivity(new Intent(chat, SimpleRecsActivity.class));
            return true;
        }
        // Messages to people ("send Nkra"): the handle onboarding first (until NkraOnBoard clears
        // "isOnBoardNkra"), then the contacts screen.
        if (words.contains("nkra") || plain.contains("send message")) {
            boolean onboard = android.preference.PreferenceManager.getDefaultSharedPreferences(chat).getBoolean("isOnBoardNkra", true);
            chat.startActivity(onboard ? new Intent(chat, com.melvetia.abena.utils.nkra.NkraOnBoard.class)
                    : new Intent(chat, com.melvetia.abena.social.feature.homepage.friends.AbenaVerseFriendsActivity.class).putExtra("isNkra", true));
            return true;
        }

        // The Apps panel's other entries, and the news requests of the tips ("Kenkan Ghana news?",
        // "Read Ghana news?").
        if (text.equals("Convert Text to Audio & Download")) {
            pendingAudio = true;
            chat.addAssistantMessage("Type the text to turn into audio", false);
            return true;
        }
        if (text.equals("Trends & News") || plain.contains("ghana news")) {
            news(chat, twi);
            return true;
        }
        if (text.equals("Open Alarms") || text.equals("Open Reminders")) {
            showAlarms(chat, text.equals("Open Reminders"), twi);
            return true;
        }
        if (text.equals("Open Playlists")) {
            showPlaylists(chat, twi);
            return true;
        }
        if (text.equals("Phone Calls")) {
            chat.startActivity(new Intent(chat, SpeedContacts.class));
            return true;
        }
        if (text.equals("More(Pro)")) {
            ChatMenu.open(chat, "Get PRO Version");
            return true;
        }

        // A time said after "what time?"
        if (pendingTime != null) {
            String waiting = pendingTime;
            pendingTime = null;
            if (readTime(text)) {
                if (waiting.equals("alarm")) setAlarm(chat, twi);
                else setReminder(chat, pendingTitle, twi);
                return true;
            }
        }

        // Music: "Bɔ nnwom", "Bɔ me highlife nnwom", "Play Adele", "Play me gospel tracks" (PromptStrings).
        if (text.equals("Play Music") || words.get(0).equals("play") || words.get(0).equals("bɔ")) {
            if (!new MediaStoreLauncher(chat).playRequest(text)) {
                chat.addAssistantMessage(twi ? "Ansa na wobetumi abɔ nnwom, fa nnwom no gu wo phone no so"
                        : "Before you go fit play music, put de tracks for your phone top", false);
            }
            return true;
        }

        // The timer: "Sɛti timer ma me 45 minutes", "Set timer gimme".
        if (words.contains("timer") && !plain.contains("dum") && !plain.contains("cancel")) {
            // Read from the text as typed, whose "1:30sec" keeps its colon.
            String asked = text.toLowerCase(Locale.ROOT);
            int seconds = amount(asked, "min") * 60 + amount(asked, "sec");
            if (seconds > 0) {
                AppUtils.setTimer(chat, seconds);
                if (!canSchedule(chat)) return true;
                chat.addAssistantMessage(twi ? "Timer no si so nanso yebetumi akasa. Sɛ bere ne so a, mɛka akyerɛ wo"
                        : "De timer dey on but we fit talk if de time reach ago flow you", false);
            } else {
                chat.addAssistantMessage(twi ? "Me nseti timer no simma sɛn? Wobetumi aka biribi tesɛ 30sec, 1mins anaa 1:30sec"
                        : "Wey time make i set de timer? you go fit talk something like, 30 seconds 1 minute or 1 minute 30 seconds", false);
            }
            return true;
        }

        // Alarms: "Sɛti alarm ma me", "Set alarm gimme", with or without the time.
        if (words.contains("alarm") && (plain.contains("sɛti") || plain.contains("seti") || words.contains("set")
                || plain.contains("mepɛ alarm") || plain.contains("ma me alarm") || plain.contains("awan"))) {
            if (readTime(text)) {
                setAlarm(chat, twi);
            } else {
                pendingTime = "alarm";
                chat.addAssistantMessage(twi ? "Me nseti alarm no bere sɛn? Wobetumi aka biribi tesɛ 12:30am anaa Anopa 12:30"
                        : "Wey time make I set the alarm? You go fit talk something like 12:30am or morning tee 12:30", false);
            }
            return true;
        }

        // Reminders: "Kae me sɛ ...", "Sɛti nkae", "Set reminder", "Remind me to ...".
        if (plain.contains("kae me") || plain.contains("sɛti nkae") || plain.contains("sɛti reminder")
                || plain.contains("set reminder") || plain.contains("remind me") || plain.equals("mepɛ nkae")
                || plain.equals("awan reminder")) {
            if (readTime(text)) {
                setReminder(chat, text, twi);
            } else {
                pendingTime = "reminder";
                pendingTitle = text;
                chat.addAssistantMessage(twi ? "Time bɛn na me nkae wo? Wobetumi aka biribi tesɛ 12:30am anaa Anopa 12:30"
                        : "Wey time make I kae you? You go fit talk something like 12:30am or Morning Tee 12:30", false);
            }
            return true;
        }

        // The Apps panel's "Smart Lights": the lights of the chosen bridge, or pairing one first.
        if (text.equals("Smart Lights")) {
            boolean paired = !chat.preferences.getString(chat.preferences.getString("chosenBridgeKey", "bridgeKey1"), "").isEmpty();
            chat.startActivity(new Intent(chat, paired ? com.melvetia.abena.utils.smarthome.SmartHome.class
                    : com.melvetia.abena.utils.smarthome.SmartHomeOnBoard.class));
            return true;
        }

        // Smart lights: "Sɔ kanea no a ɛwɔ gyaade", "Dum kanea no nyina", "On de light for de kitchen",
        // "Ma kanea no nhyerɛn 50%", "Make de light go down small".
        if (words.contains("kanea") || words.contains("light") || words.contains("lights")) {
            return lights(chat, plain, words, twi);
        }

        // The weather: "ɛndɛ nsuo bɛ tɔ?", "ɔkyena nsuo bɛ tɔ?", "Weather no te sɛn?", "Today ego rain?",
        // "Morrow ego rain?", "How de weather dey?", "Make I take umbrella anaa?".
        if (words.contains("weather") || plain.contains("ewiem tebea") || plain.contains("nsuo bɛ tɔ") || plain.contains("ego rain")
                || plain.contains("sun go shine") || plain.contains("ewia bɛ bɔ") || words.contains("umbrella")) {
            weather(chat, plain, twi);
            return true;
        }

        // The Bible: "Kenkan John 3 16", "Bue John chapter 1 verse 2 to 3", "Psalm 23".
        String passage = ScriptureLoader.readPassage(chat, text);
        if (passage != null) {
            // "" means the pack isn't installed; readPassage has asked to download it.
            if (!passage.isEmpty()) {
                chat.addAssistantMessage(passage, true);
            }
            return true;
        }
        return false;
    }

    /**
     * The text in the offline voice (the engine the video dub speaks with), saved as a WAV file in
     * the Abena downloads folder, where the chat's download of a message goes.
     */
    static void downloadSpeechData(ChatActivity chat, String text) {
        if (ChatActivity.offlineTts == null) {
            ChatActivity.offlineTts = new OfflineTts(chat.getAssets(), new OfflineTtsConfig());
        }
        chat.translateExecutor.execute(() -> {
            File folder = new File(AppUtils.getStorageDirectory(chat, "Abena/Downloads"));
            folder.mkdirs();
            File out = new File(folder, "abena-" + AppUtils.getFileTimestamp() + ".wav");
            boolean saved = ChatActivity.offlineTts.generateWithCallback(text, 0, AppUtils.getTtsSpeed(chat), samples -> 1)
                    .save(out.getPath());
            chat.toastOnUI(saved ? "Saved to " + out.getAbsolutePath() : "Could not save the audio", true);
        });
    }

    /**
     * The admin news that BackgroundDwnService keeps as <postId>.mp3, newest first, after the
     * spoken heading. With a network the service is started, so it fetches the newest for the next
     * time; with none kept the answer is to try again (or to give Abena the internet).
     */
    static void news(ChatActivity chat, boolean twi) {
        boolean online = AppUtils.isNetworkAvailable(chat);
        if (online) {
            chat.startService(new Intent(chat, BackgroundDwnService.class));
        }
        File[] kept = new File(AppUtils.getStorageDirectory(chat, "Abena/.AbenaCopyright/.newsAudio")).listFiles();
        if (kept == null || kept.length == 0) {
            chat.addAssistantMessage(!online ? (twi ? "Ma me intanɛt na me nkyerɛ wo nsɛm a ɛkɔ so"
                    : "Give me internet so say ago fit show you what dey trend for Ghana")
                    : twi ? "Nsɛm biara nni hɔ mawo, yɛ bio" : "No news dey at de moment try again", false);
            return;
        }
        // Newest first: the post ids grow.
        Arrays.sort(kept, (a, b) -> Integer.parseInt(b.getName().replace(".mp3", "")) - Integer.parseInt(a.getName().replace(".mp3", "")));
        chat.addAssistantMessage(twi ? "Nsɛm a ɛkɔ so wɔ Ghana nie.." : "This be what dey trend for Ghana..", false);
        playNews(chat, kept, 0);
    }

    /**
     * Plays kept[i] when the clip playing now ends, as the launcher's playNewsTrack plays a news
     * file; a reply spoken in between (another clip) ends the news.
     */
    static void playNews(ChatActivity chat, File[] kept, int i) {
        if (chat.replyPlayer == null) return;
        String before = chat.replyClip;
        chat.replyPlayer.setOnCompletionListener(i == kept.length ? null : player -> {
            if (before == null || !before.equals(chat.replyClip)) return;
            try (FileInputStream in = new FileInputStream(kept[i])) {
                player.reset();
                player.setDataSource(in.getFD());
                chat.replyClip = kept[i].getPath();
                player.prepare();
                player.start();
                playNews(chat, kept, i + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The alarms (or reminders) that are on, the daily briefings aside, or how to set one. */
    static void showAlarms(ChatActivity chat, boolean reminders, boolean twi) {
        StringBuilder list = new StringBuilder();
        for (Alarm alarm : new AlarmRepository(chat).getAlarms()) {
            if (alarm.isEnabled && alarm.isReminder == reminders && !alarm.name.contains("Brief0432")) {
                // An alarm's name holds its time ("Alarm 07:30"); a reminder's title is what to remind.
                list.append("<br>").append(reminders ? String.format(Locale.US, "%02d:%02d ", alarm.timeHour, alarm.timeMinute)
                        + alarm.title : alarm.name);
            }
        }
        if (list.length() == 0) {
            chat.addAssistantMessage(reminders ? (twi ? "Wunni nkaebɔ biara, sɛ wopɛ sɛ me kae wo biribi a, ka biribi tesɛ \"Sɛti nkae ma me\""
                    : "You no get any reminders. If you want make akae you somtin a say somtin like \"Set reminder gimme\"")
                    : twi ? "Ka no sɛ nia wopɛ biara. Wobetumi aka biribi tesɛ seti alarm ma me anaa bue alarm"
                    : "Say am however you want you. go fit talk something like set alarm give me or gbele alarm give me or open alarm give me", false);
            return;
        }
        String heading = reminders ? (twi ? "<b>Nkae</b> a wo wɔ nie" : "The <b>Reminder</b> you get this")
                : twi ? "Alarms a wo wɔ nie" : "Dis be de alarms you get";
        chat.addAssistantMessage(heading + list, true);
        ChatMenu.speak(chat, heading);
    }

    /** The playlists kept, each with its number of tracks; saying one's name plays it (MediaStoreLauncher). */
    static void showPlaylists(ChatActivity chat, boolean twi) {
        List<String> names = new ArrayList<>();
        ChatDao dao = new ChatDao(chat);
        dao.openWritableDatabase();
        Cursor cursor = dao.getPlaylistNames();
        while (cursor.moveToNext()) names.add(cursor.getString(0));
        cursor.close();
        dao.close();
        String heading = twi ? "Wo playlist bɛn na wopɛ sɛ me bɔ? Bɔ din no na me mbɔ ma wo"
                : "Which of your playlist you want make i play, mention ein name make i play give you";
        StringBuilder list = new StringBuilder(heading);
        for (String name : names) list.append("<br>").append(name).append(" (").append(AppUtils.getPlaylistSongCount(chat, name)).append(')');
        chat.addAssistantMessage(list.toString(), true);
        ChatMenu.speak(chat, heading);
    }

    /**
     * Asks the view model for the forecast at the last known place (Accra when none is known) and
     * shows AppUtils' weather reply, in Twi or in English/Pidgin. A part of the day asked about
     * ("ewia wei", "afternoon tee", "anadwo wei", "gbɛkɛ tee") heads the reply.
     */
    static void weather(ChatActivity chat, String plain, boolean twi) {
        android.util.Pair<String, String> place = AppUtils.getLastLocation(chat);
        double lat = place.first.isEmpty() ? 5.6037 : Double.parseDouble(place.first);
        double lon = place.second.isEmpty() ? -0.1870 : Double.parseDouble(place.second);
        String style = plain.contains("ewia wei") || plain.contains("afternoon") ? "this_afternoon"
                : plain.contains("anadwo wei") || plain.contains("gbɛkɛ") ? "this_evening" : "";
        new androidx.lifecycle.ViewModelProvider(chat, new avatar.AbenaViewModelFactory()).get(avatar.AbenaViewModel.class)
                .getOneCall(lat, lon).observe(chat, forecast -> {
                    if (forecast == null || forecast.getDaily() == null || forecast.getDaily().size() < 2) {
                        chat.addAssistantMessage(twi ? "Mennya ewiem tebea no seesei, san bisa bio" : "I no fit get de weather now, ask me again", false);
                        return;
                    }
                    // The builders read: "today is <condition>." then "tomorrow is <condition>.", then
                    // the current, today's and tomorrow's morning, day and evening temperatures.
                    com.melvetia.abena.utils.model.response.OneCallResponse.Daily today = forecast.getDaily().get(0), tomorrow = forecast.getDaily().get(1);
                    String input = "Weather today is " + today.getWeather().get(0).getMain() + ". Weather tomorrow is "
                            + tomorrow.getWeather().get(0).getMain() + ". " + Math.round(forecast.getCurrent().getTemp())
                            + " " + Math.round(today.getTemp().getMorn()) + " " + Math.round(today.getTemp().getDay()) + " " + Math.round(today.getTemp().getEve())
                            + " " + Math.round(tomorrow.getTemp().getMorn()) + " " + Math.round(tomorrow.getTemp().getDay()) + " " + Math.round(tomorrow.getTemp().getEve());
                    chat.addAssistantMessage(twi ? AppUtils.buildTwiWeatherMessage(input, style) : AppUtils.buildEnglishWeatherMessage(input, style), true);
                });
    }

    /**
     * Reads a time said in words ("seven thirty pm", "anadwo seven") or typed ("7:30pm") into
     * AppUtils' spokenHourOfDay (hour), spokenMinute (minute) and spokenDay (the day it next
     * comes); false when the text holds no time.
     */
    static boolean readTime(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        Matcher typed = Pattern.compile("(\\d{1,2})(?::(\\d{2}))?\\s*(am|pm)").matcher(lower);
        if (typed.find()) {
            lower = AppUtils.timeToWords(String.format(Locale.US, "%02d:%s %s", Integer.parseInt(typed.group(1)),
                    typed.group(2) == null ? "00" : typed.group(2), typed.group(3).toUpperCase(Locale.ROOT)));
        }
        // parseSpokenTime wants the hour and minute words first and the part of the day last.
        StringBuilder spoken = new StringBuilder();
        String part = "";
        for (String word : lower.split("[\\s,.?!]+")) {
            if (word.equals("oclock") || !AppUtils.wordsToNumber(word).equals("0")) spoken.append(word).append(' ');
            else if (MORNING.contains(word)) part = "am";
            else if (AFTERNOON.contains(word)) part = "pm";
        }
        if (spoken.length() == 0) return false;
        AppUtils.spokenHour = 0;
        AppUtils.parseSpokenTime(spoken.append(part).toString());
        return AppUtils.spokenHour > 0;
    }

    /** The time just read, as "07:30". */
    static String readTimeText() {
        return String.format(Locale.US, "%02d:%02d", AppUtils.spokenHourOfDay, AppUtils.spokenMinute);
    }

    /** Without the exact-alarm permission the alarm code only opens its settings: nothing is set. */
    static boolean canSchedule(ChatActivity chat) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ((AlarmManager) chat.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
    }

    static void setAlarm(ChatActivity chat, boolean twi) {
        String time = readTimeText();
        // scheduleAlarm takes the minute before the hour.
        AppUtils.scheduleAlarm(chat, "Alarm " + time, AppUtils.spokenDay, AppUtils.spokenMinute, AppUtils.spokenHourOfDay, false);
        if (!canSchedule(chat)) return;
        chat.addAssistantMessage((twi ? "Yoo, ma seti alarm no " : "Ok, aset de alarm ") + time, false);
    }

    static void setReminder(ChatActivity chat, String title, boolean twi) {
        String time = readTimeText();
        AppUtils.addReminder(chat, "Reminder" + System.currentTimeMillis(), title, "", AppUtils.spokenDay,
                AppUtils.spokenHourOfDay, AppUtils.spokenMinute, false);
        if (!canSchedule(chat)) return;
        chat.addAssistantMessage((twi ? "Yoo, mɛ kae wo " : "Yoo, ago kae you ") + time, false);
    }

    /**
     * Minutes ("min") or seconds ("sec") of a timer request: "45 minutes", "five minutes", "1 minute
     * 30 seconds" (1 min, 30 sec), "1:30sec" (90 sec: the larger unit before the colon).
     */
    static int amount(String plain, String unit) {
        Matcher digits = Pattern.compile("(?:(\\d+):)?(\\d+)\\s*" + unit).matcher(plain);
        if (digits.find()) return (digits.group(1) == null ? 0 : Integer.parseInt(digits.group(1)) * 60) + Integer.parseInt(digits.group(2));
        int at = plain.indexOf(" " + unit);
        if (at < 0) return 0;
        String[] before = plain.substring(0, at).split(" ");
        List<String> number = new ArrayList<>();
        for (int i = before.length - 1; i >= 0 && !AppUtils.wordsToNumber(before[i]).equals("0"); i--) number.add(0, before[i]);
        return Integer.parseInt(AppUtils.wordsToNumber(String.join(" ", number)));
    }

    /**
     * On/off and brightness go to HueLightController for the room named (all rooms for "nyina" /
     * "all", else the current room), once the light setup has stored a bridge; before that the
     * answer is the code's own "no light" reply.
     */
    static boolean lights(ChatActivity chat, String plain, List<String> words, boolean twi) {
        SharedPreferences prefs = chat.preferences;
        String ip = prefs.getString(prefs.getString("chosenBridgeIp", "bridgeIp1"), "");
        String key = prefs.getString(prefs.getString("chosenBridgeKey", "bridgeKey1"), "");
        boolean on = words.contains("sɔ") || words.contains("on");
        boolean off = words.contains("dum") || words.contains("off") || words.contains("quench");
        boolean up = plain.contains("hyerɛn") || plain.contains("bright");
        boolean down = plain.contains("nkɔ fam") || plain.contains("go down");
        if (!on && !off && !up && !down) return false;
        if (ip.isEmpty() || key.isEmpty()) {
            chat.addAssistantMessage(twi ? "Kanea biara nni hɔ o. Mia Smart Home button no na hwɛ sɛ woa seti a?"
                    : "No light dey o. press the smart home button see say you set a", false);
            return true;
        }
        ChatActivity.maxBulbCount = Math.max(ChatActivity.maxBulbCount, prefs.getInt("currentBridgeLights", 0));
        String room = "Current Room";
        if (words.contains("nyina") || words.contains("all")) {
            room = "all";
        } else {
            for (String[] r : ROOMS) {
                if (plain.contains(r[1]) || plain.contains(r[2])) {
                    room = r[0];
                    break;
                }
            }
        }
        if (up || down) {
            // applyBrightness reads the joined keys: hyeren/nkofam, kakra (a little), bebereee (a lot), or a percent.
            Matcher percent = Pattern.compile("(\\d+)%").matcher(plain);
            String level = (up ? "hyeren" : "nkofam") + (percent.find() ? " " + percent.group() : "")
                    + (plain.contains("kakra") || plain.contains("small") ? " kakra" : "")
                    + (plain.contains("bebere") || plain.contains("plenty") ? " bebereee" : "");
            HueLightController.applyBrightness(chat, room, ip, key, level);
            chat.addAssistantMessage(twi ? "Yoo" : "Okay", false);
        } else {
            chat.addAssistantMessage(HueLightController.toggleLights(chat, on, room, ip, key), false);
        }
        return true;
    }
}
