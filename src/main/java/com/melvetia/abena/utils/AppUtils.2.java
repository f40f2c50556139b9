package com.melvetia.abena.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import app.database.ChatDao;
import avatar.RecordingEntry;
import com.melvetia.abena.utils.alarmclock.AlarmManagerHelper;
import com.melvetia.abena.utils.alarmclock.ReminderManagerHelper;
import alarms.Alarm;
import alarms.AlarmRepository;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only. The class holds the suggestion catalogue, a routine that limits matching
 * alarms or reminders to a single day index, and a count of speed-dial rows by name.
 */
public class AppUtils {

    /**
     * Holds the list from the most recent buildSuggestions call and stays null until the first
     * call. Each call replaces the reference rather than adding to it, so code that kept an older
     * list still holds that older list.
     */
    public static ArrayList<RecordingEntry> suggestions;
    public static String currentUrl = "";

    /**
     * Builds a new list on every call, stores it in suggestions and returns that same object. The
     * list is flat, so order alone sets the layout. Headings, quoted sample phrases, "View More
     * (...)" entries, "Etc." lines and single-space spacers are all plain RecordingEntry items,
     * told apart only by their text. The second argument is the empty string for every entry.
     */
    public static ArrayList<RecordingEntry> buildSuggestions() {
    suggestions = new ArrayList<RecordingEntry>();
    // The list keeps duplicates. These three phrases appear again under chit-chat, and several
    // chit-chat phrases appear again under insults, each as a separate entry.
    suggestions.add(new RecordingEntry("-What can I ask Abena?", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na mɛtumi ayɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na wobɛtumi ayɛ a ma me?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Edwuma bɛn na woyɛ?\"", ""));

    suggestions.add(new RecordingEntry("Start your day", ""));
    // Leading spaces and the "-" belong to the text itself. Headings get their visual indent only
    // from these characters, so trimming the strings would flatten the layout.
    suggestions.add(new RecordingEntry("  -What's trending on Twitter(X) & Ghana News :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na ɛkɔ so wɔ twitter(X)?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na ɛkɔ so wɔ Ghana?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Kenkan twitter(X)\"", ""));
    suggestions.add(new RecordingEntry("\"Dɛn na ɛtrendi wɔ Ghana News?\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nia ɛkɔ so wɔ twitter(X)\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nia ɛkɔ so wɔ Ghana\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nsɛm a ɛkɔ so wɔ twitter(X)\"", ""));
    suggestions.add(new RecordingEntry("\"Dɛn na ɛkɔ so wɔ Ghana news?\"", ""));

    // Groups that have one end with a "View More (...)" entry naming the group in parentheses. Not
    // every group has such an entry; the buying-credit, timer, smart-home and chit-chat groups,
    // for example, do not.
    suggestions.add(new RecordingEntry("View More (Start Day)", ""));
    // The spacer is a single space, not an empty string. It is a real list item and counts toward
    // the size and the positions of later entries.
    suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Wim Tebea", ""));
      suggestions.add(new RecordingEntry("  -Weather :", ""));
      suggestions.add(new RecordingEntry("\"Abena, ɛndɛ nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"ɔkyena nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Ewia wei nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Anadwo wei nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"ɛndɛ ewia bɛ bɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ mehu ewiem tebea\"", ""));
      suggestions.add(new RecordingEntry("\"Weather no te sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Ewiem tebea no te sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Weather)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("Calls Nie", ""));
    suggestions.add(new RecordingEntry("  Calls - Voice Speed Dial :", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Medɔfo\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Opana Number\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Kwesi\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Kwame Number\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Kwabena ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ me Papa\"", ""));
    suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

      suggestions.add(new RecordingEntry("Momo Nie", ""));
      // The embedded "\n\n" keeps the heading and its note inside one entry, separated by two line
      // breaks, instead of using two list items.
      suggestions.add(new RecordingEntry("  -Checking My Credit or Airtime balance:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Aka me credit sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me airtime sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MTN/Telecel/airtelTigo(AT) credit sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Credit sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me credit\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me credit no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me airtime no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN/Telecel/airtelTigo(AT) credit no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN/Telecel/airtelTigo(AT) airtime no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Me credit no aka sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"MTN/Telecel/airtelTigo(AT) credit sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ credit sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ MTN/Telecel/airtelTigo(AT) credit sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Check Credit)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Buying Credit or Airtime for myself:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Tɔ credit ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Tɔ airtime ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Tɔ MTN/Telecel/airtelTigo(AT) credit ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me tɔ credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ airtime\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ credit\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ airtime\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me credit\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi ah tɔ credit ah ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me tɔ credit ah dɛn na menka?\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Transferring Credit or Airtime to someone:\n\n  (No internet required)", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi credit\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi credit ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer airtime ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer airtime kɔma obi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi a mane credit akɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi obi credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mane credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mane MTN/Telecel/airtelTigo(AT) credit\"", ""));

      suggestions.add(new RecordingEntry("View More (Transfer Credit)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Aka me sika sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MOMO sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MTN MOMO/Telecel Cash/airtelTigo Money sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Sika sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me sika\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me sika no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MOMO no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN MOMO/Telecel Cash/airtelTigo Money no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN MOMO/Telecel Cash/airtelTigo Money sika no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Me sika no aka sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"MTN MOMO/Telecel Cash/airtelTigo Money sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ sika sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ MTN MOMO/Telecel Cash/airtelTigo Money sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Check MOMO)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required)", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane sika kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi sika\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi sika ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MOMO ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer sika kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MOMO kɔma obi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ sɛndi MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi a mane sika akɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi sika kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi obi sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mane sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mane MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));

      suggestions.add(new RecordingEntry("View More (Transfer Money)", ""));
      suggestions.add(new RecordingEntry(" ", ""));


      suggestions.add(new RecordingEntry("  -Buying Internet Data for myself:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Tɔ data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bundle data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Tɔ MTN/Telecel/airtelTigo(AT) data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me tɔ data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me bundle data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia data\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ data\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me data\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi ah tɔ data ah ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me tɔ data ah dɛn na menka?\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Transferring Internet Data to someone:\n\n  (No internet required)", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi data\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me bundle data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi a mane data akɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi obi data\"", ""));
      suggestions.add(new RecordingEntry("\"Mane data\"", ""));
      suggestions.add(new RecordingEntry("\"Mane MTN/Telecel/airtelTigo(AT) data\"", ""));

      suggestions.add(new RecordingEntry("View More (Transfer Data)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Checking My Internet Data balance:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Aka me data sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MTN/Telecel/airtelTigo(AT) data sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Data sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me data\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me data no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN/Telecel/airtelTigo(AT) data no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Me data no aka sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"MTN/Telecel/airtelTigo(AT) data sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ data sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ MTN/Telecel/airtelTigo(AT) data sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Check Data)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("Reminders Nie", ""));
    suggestions.add(new RecordingEntry("  -Reminders: Remind me to do something :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti nkae/nkaebɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti nkae ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a kae me\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti reminder\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti reminder ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Bue me calendar\"", ""));
    suggestions.add(new RecordingEntry("\"Kae me biribi wɔ me calendar so\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a kae me sɛ\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ nkae\"", ""));
    suggestions.add(new RecordingEntry("\"Kae me sɛ\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a kae me\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a kae me sɛ\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ wo kae me biribi a dɛn na menka?\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti nkae a menka dɛn?\"", ""));

    suggestions.add(new RecordingEntry("View More (Reminders)", ""));
    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("   -What are my reminders? :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Mewɔ nkae?\"", ""));
    suggestions.add(new RecordingEntry("\"Mewɔ nkae anaa?\"", ""));
    suggestions.add(new RecordingEntry("\"Mewɔ nkae sɛn?\"", ""));
    suggestions.add(new RecordingEntry("\"Nkae sɛn na mewɔ?\"", ""));
    suggestions.add(new RecordingEntry("\"Nkae bɛn na mewɔ?\"", ""));
    suggestions.add(new RecordingEntry("\"Bue nkae a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nkae a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Kenkan nkae\"", ""));

    suggestions.add(new RecordingEntry("View More (My Reminders)", ""));
    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("  -Set Alarm :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Sɛti alarm\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti alarm ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛti alarm\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo sɛti alarm ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti alarm\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti alarm anaa\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti alarm a ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti alarm a dɛn na menka?\"", ""));
    suggestions.add(new RecordingEntry("\"Bue alarm\"", ""));

    suggestions.add(new RecordingEntry("View More (Alarm)", ""));
    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("   -What are my alarms? :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Mewɔ alarm anaa?\"", ""));
    suggestions.add(new RecordingEntry("\"Mewɔ alarm sɛn?\"", ""));
    suggestions.add(new RecordingEntry("\"Alarms sɛn na mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Bue alarm a mewɔ?\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me alarms a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo bue alarms a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Alarms a mewɔ yɛ sɛn?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo wɔ alarm anaa?\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Timers Nie", ""));
      suggestions.add(new RecordingEntry("  -Set Timer. Get things done!! :", ""));

      suggestions.add(new RecordingEntry("\"Sɛti timer 30 seconds\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti timer 1 minute 30 seconds\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti timer ma me 45 minutes\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti timer ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛti timer\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo sɛti timer ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti timer anaa\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti timer a dɛn na menka\"", ""));
      suggestions.add(new RecordingEntry("\"Bue timer\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti alarm a dɛn na menka?\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa timer no\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ timer\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me timer\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Smart Home Nie", ""));
      suggestions.add(new RecordingEntry("  -Turn On/Off Lights :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Sɔ kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Dum kanea no\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Dum kanea no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ asa so kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Dum asa so kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ kanea no a ɛwɔ gyaade\"", ""));
      suggestions.add(new RecordingEntry("\"Dum kanea no a ɛwɔ abɔntene\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ kanea no nyina\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ office kanea no nyina\"", ""));
      suggestions.add(new RecordingEntry("\"Dum kanea no nyina\"", ""));
      suggestions.add(new RecordingEntry("\"Dum piam kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi asɔ abɔntene kanea no a ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɔ kanea a dɛn na menka\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Controlling Light Brightness :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Ma kanea no nhyerɛn\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nhyerɛn kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma asa so kanea no nhyerɛn bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Ma gyaade kanea no nhyerɛn 50%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ asa so nhyerɛn 10%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma abɔntene kanea no nkɔ fam\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nkɔ fam 5%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ asa so nkɔ fam 20%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nkɔ fam kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nkɔ fam bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti brightness no 5%\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  Light Colors Nie :", ""));
      suggestions.add(new RecordingEntry("  -Changing Light Colors :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Ma kanea no nyɛ blue\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Sesa kanea no kɔ red\"", ""));
      suggestions.add(new RecordingEntry("\"Seti kanea no dark blue\"", ""));
      suggestions.add(new RecordingEntry("\"Ma gyaade kanea no nyɛ green\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa asa so kanea no kɔ yellow\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ abɔntene nyɛ white\"", ""));
      suggestions.add(new RecordingEntry("\"Seti piam kanea no dark orange\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ asa so nyɛ lime\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nyina nyɛ fitaa\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Record Voice Notes :", ""));
      suggestions.add(new RecordingEntry("\"Abena, recordi\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, recordi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi asɛm yi\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi asɛm wei\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me recordi\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi nsɛm yi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi nkra wei ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi adie wei\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo recordi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi ah recordi ah ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me recordi ah dɛn na menka\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -What are my recordings? :", ""));
      suggestions.add(new RecordingEntry("\"Abena, mewɔ recordings sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mesrɛ wo, mewɔ recordings sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Recordings sɛn namewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Recordings bɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Bue recordings ah mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Kyerɛ me recordings\"", ""));
      suggestions.add(new RecordingEntry("\"Kyerɛ me recordings a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Bue recordings\"", ""));
      suggestions.add(new RecordingEntry("\"Bue me recordings a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo bue me recordings\"", ""));

      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  Music Nie :", ""));
      suggestions.add(new RecordingEntry("  -Playing Music :", ""));

      suggestions.add(new RecordingEntry("\"Abena, bɔ nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, bɔ nnwom ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me bɔ nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi abɔ nnwom a ma me?\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom bɛn na ɛwɔ hɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Gyae nnwom no bɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Dum nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom biara\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom pa\"", ""));
      suggestions.add(new RecordingEntry("\"Me bisa nnwom\"", ""));

      suggestions.add(new RecordingEntry("View More (Music)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -What are my music tracks or songs? :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Kyerɛ me nnwom a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom bɛn na mewɔ wor me phone so\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ nnwom anaa?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ nnwom sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom sɛn namewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom bɛn na wo nim?\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -My Music Playlists :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Hyehyɛ me nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Hyehyɛ nnwom ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Hyehyɛ playlist ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a ɛda m'akoma so\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a m'ani gye ho\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me nnwom no a me taa tie paa\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a mepɛ\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a ɛyɛ dɛ\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a aba so\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a agye din\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a mede bɛsa\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a ahiti\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me highlife nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me hiplife nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me gospel nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"\"Bɔ me foreign gospel nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"\"Bɔ me local gospel nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me dancehall nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me reggae nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me afrobeat nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me hippop/rap nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ playlist anaa?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ playlist sɛn\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi abɔ me playlist no\"", ""));
      suggestions.add(new RecordingEntry("\"Kyerɛ me playlist a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Music Controls :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Porsu ndwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom no bio\"", ""));
      suggestions.add(new RecordingEntry("\"San bɔ nnwom no bio\"", ""));
      suggestions.add(new RecordingEntry("\"Gyae nnwom no bɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Gyae bɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Mɛ mmbɔ bio\"", ""));
      suggestions.add(new RecordingEntry("\"Mɛ mmbɔ nnwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom foforo\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom biara\"", ""));
      suggestions.add(new RecordingEntry("\"Ma nnwom no nkɔ anim\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ anim kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ anim bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Ma nnwom no nkɔ akyire\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ akyire kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ akyire bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ kɔ mfimfini\"", ""));
      suggestions.add(new RecordingEntry("\"Rewind kɔ akyire\"", ""));
      suggestions.add(new RecordingEntry("\"Fɔwɛde ko anim\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ ahyase\"", ""));
      suggestions.add(new RecordingEntry("\"Skipi nnwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom dada no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ biribi soronko\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom no bio\"", ""));
      suggestions.add(new RecordingEntry("\"Kɔ so aa bɔ nnwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me volume\"", ""));
      suggestions.add(new RecordingEntry("\"Ma volume no nkɔ soro\"", ""));
      suggestions.add(new RecordingEntry("\"Ma volume no nkɔ fam\"", ""));
      suggestions.add(new RecordingEntry("\"Ma ano nkɔ soro\"", ""));
      suggestions.add(new RecordingEntry("\"Ma ano nkɔ fam\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ no dzin\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ playlist biara\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom biara wɔ me playlist so\"", ""));
      suggestions.add(new RecordingEntry("\"Yi nnwom wei firi me playlist no mu\"", ""));
      suggestions.add(new RecordingEntry("\"Yi firi me playlist so\"", ""));
      suggestions.add(new RecordingEntry("\"Saa ndwom ah wo bɔe seeisei no, yi firi me playlist so\"", ""));
      suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));


      suggestions.add(new RecordingEntry("  Games Nie :", ""));
      suggestions.add(new RecordingEntry("  -Games:", ""));

      suggestions.add(new RecordingEntry("\"Yendi Agorɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Tooli o Tooli\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Games\"", ""));
      suggestions.add(new RecordingEntry("\"Bu bɛ mame\"", ""));
      suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));

      suggestions.add(new RecordingEntry("  Bible Nie :", ""));
      suggestions.add(new RecordingEntry("  -Twi Bible -Asante, Akuapem, Fante, English Bible:", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan bible no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Twerɛ sɛm\"", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter, Kenkan John 3 16\"", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter, Bue John Chapter 3 Verse 16\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Yohane Ti baako nkyekemu mmienu Kosi mmiɛnsa\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Matthew 5 verse 6 to 8\"", ""));
      suggestions.add(new RecordingEntry("\"Bue John 10 30\"", ""));
      suggestions.add(new RecordingEntry("\"Bue John chapter 1 verse 2 to 3\"", ""));
      suggestions.add(new RecordingEntry("\"Petro nwoma edi kan, Ti baako (1 Peter Chapter 1)\"", ""));
      suggestions.add(new RecordingEntry("\"Korintofo nwoma ɛtɔ so mmienu, Ti baako (2 Corinthians Chapter 1)\"", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter, Kenkan Genesis Ti Mmiensa\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Psalm 23\"", ""));
      suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));

    suggestions.add(new RecordingEntry("  Chit Chat Nie :", ""));
    suggestions.add(new RecordingEntry("  -Greetings & Chit-chat :", ""));
    suggestions.add(new RecordingEntry("  Abena was trained on over 7 million short utterances(phrases) so just say any short phrase on your mind :", ""));
    suggestions.add(new RecordingEntry("\"Akwaaba\"", ""));


    suggestions.add(new RecordingEntry("\"Medɔ wo paa\"", ""));
    suggestions.add(new RecordingEntry("\"Mafe wo papa\"", ""));

    suggestions.add(new RecordingEntry("\"Kwasea\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tri so\"", ""));
    suggestions.add(new RecordingEntry("\"Woedi mfe sɛn?\"", ""));

    suggestions.add(new RecordingEntry("\"Mema wo akye\"", ""));
    suggestions.add(new RecordingEntry("\"Maakye\"", ""));

    suggestions.add(new RecordingEntry("\"Mema wo aha\"", ""));
    suggestions.add(new RecordingEntry("\"Maaha\"", ""));

    suggestions.add(new RecordingEntry("\"Mema wo adwo\"", ""));
    suggestions.add(new RecordingEntry("\"Maadwo\"", ""));

    suggestions.add(new RecordingEntry("\"Dɛn na ɛkɔ so?\"", ""));

    suggestions.add(new RecordingEntry("\"Dɛn na mɛtumi ayɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Dɛn na wobɛtumi ayɛ a ma me?\"", ""));
    suggestions.add(new RecordingEntry("\"Edwuma bɛn na woyɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"ɛte sɛn?\"", ""));

    suggestions.add(new RecordingEntry("\"Mepa wo kyɛw...\"", ""));
    suggestions.add(new RecordingEntry("\"Yɛn di agoro\"", ""));
    suggestions.add(new RecordingEntry("\"Agoro bɛn na wobɛtumi edi?\"", ""));

    suggestions.add(new RecordingEntry("\"Mennim nia menka...\"", ""));

    suggestions.add(new RecordingEntry("\"W’apom\"", ""));
    suggestions.add(new RecordingEntry("\"W’apom te sεn?\"", ""));
    suggestions.add(new RecordingEntry("\"Bibiara bɔkɔɔ deɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Yɛferɛ wo sɛn?\"", ""));

    suggestions.add(new RecordingEntry("\"Me ho yɛ, na wo nsoɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Me ho yε\"", ""));
    suggestions.add(new RecordingEntry("\"Nyame Adom Me ho yε\"", ""));
    suggestions.add(new RecordingEntry("\"Bɔkɔɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Wo fire he?\"", ""));
    suggestions.add(new RecordingEntry("\"Ɛyɛ me anigyeɛ\"", ""));
    suggestions.add(new RecordingEntry("\"Aane\"", ""));
    suggestions.add(new RecordingEntry("\"Daabi\"", ""));

    suggestions.add(new RecordingEntry("\"Mepa wo kyɛw, wobɛtumi aka no bio?\"", ""));

    suggestions.add(new RecordingEntry("\"Meyare\"", ""));
    suggestions.add(new RecordingEntry("\"Me ho mfa me\"", ""));
    suggestions.add(new RecordingEntry("\"Ɛkɔm de me\"", ""));
    suggestions.add(new RecordingEntry("\"M'ani kum\"", ""));
    suggestions.add(new RecordingEntry("\"Bye bye\" anaa \"Akyire yebehyia\"", ""));

    suggestions.add(new RecordingEntry("\"Wo nim sɛ nia..\"", ""));
    suggestions.add(new RecordingEntry("\"Wo nim siri?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo nim alexa?\"", ""));
    suggestions.add(new RecordingEntry("\"Hwan na na ɛbɔ wo?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tesɛ siri anaa?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tesɛ alexa anaa?\"", ""));

    suggestions.add(new RecordingEntry("\"Wobɛtumi ayɛ nia siri yɛ\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi ayɛ nia alexa yɛ\"", ""));

    suggestions.add(new RecordingEntry("\"Mante nia wo kae enti ka bio\"", ""));
    suggestions.add(new RecordingEntry("\"Wo da m'akoma so paa\"", ""));
    suggestions.add(new RecordingEntry("\"Menni gye wo ho\"", ""));
    suggestions.add(new RecordingEntry("\"Wo ne m'adepa\"", ""));


    suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

    suggestions.add(new RecordingEntry(" Abena was trained on over 7 million short utterances(phrases) so just say any short phrase on your mind", ""));


    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("  -Insults :", ""));

    suggestions.add(new RecordingEntry("\"Kwasea\"", ""));
    suggestions.add(new RecordingEntry("\"Abowa\"", ""));
    suggestions.add(new RecordingEntry("\"F*ck you\"", ""));
    suggestions.add(new RecordingEntry("\"Woegyimi\"", ""));
    suggestions.add(new RecordingEntry("\"Woegyimi koraa dodow\"", ""));
    suggestions.add(new RecordingEntry("\"W'abodam\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tri so\"", ""));
    suggestions.add(new RecordingEntry("\"Gyimi fo\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a sua nyansa na woegyimi koraa dodow\"", ""));
    suggestions.add(new RecordingEntry("\"Wopɛ gyimie paa\"", ""));
    suggestions.add(new RecordingEntry("\"Bɔdamfo\"", ""));
    suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
    suggestions.add(new RecordingEntry(" Abena was trained on over 50000 insults so feel free to use any insult not listed here", ""));


    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("  Other Features Nie :", ""));
    suggestions.add(new RecordingEntry("  -Other Useful Features :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Twa me photo(mfonini)\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Twa me selfie\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Kasa kɛse\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Kasa kitiwaa\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa kɔ night mode\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa kɔ dark mode\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa kɔ day mode\"", ""));
      suggestions.add(new RecordingEntry("\"Abɔ sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"ɛndɛ yɛ dɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"ɔkyena yɛ dɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Yɛ komm wai\"(Mute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Wo kasa dodow/paa\"(Mute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Kasa\"(Unmute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi akasa\"(Unmute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Yɛnkasa wai\"(Unmute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Sɔ me bluetooth\"", ""));
      suggestions.add(new RecordingEntry("\"Dum me bluetooth\"", ""));
      suggestions.add(new RecordingEntry("\"Time no abɔ sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Bue camera ma me\"", ""));
      suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));



      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  Apps Nie :", ""));
      suggestions.add(new RecordingEntry("  -Open Apps on your device quickly :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Bue Whatsapp\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Bue gmail\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Yahoo mail\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Tiktok ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Spotify ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Ayoba / MTN Ayoba app\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Linkedin app\"", ""));
      suggestions.add(new RecordingEntry("\"Bue myJoyonline app\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ghana post gps\"", ""));
      suggestions.add(new RecordingEntry("\"Bue bolt\"", ""));
      suggestions.add(new RecordingEntry("\"Bue yango\"", ""));
      suggestions.add(new RecordingEntry("\"Bue access bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue uba bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue absa bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue first atlantic bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ecobank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue gt\"", ""));
      suggestions.add(new RecordingEntry("\"Bue gt bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue telegram\"", ""));
      suggestions.add(new RecordingEntry("\"Bue snapchat\"", ""));
      suggestions.add(new RecordingEntry("\"Bue instagram\"", ""));
      suggestions.add(new RecordingEntry("\"Bue jiji\"", ""));
      suggestions.add(new RecordingEntry("\"Bue youtube\"", ""));
      suggestions.add(new RecordingEntry("\"Bue messenger\"", ""));
      suggestions.add(new RecordingEntry("\"Bue zoom\"", ""));
      suggestions.add(new RecordingEntry("\"Bue truecaller\"", ""));
      suggestions.add(new RecordingEntry("\"Bue glovo\"", ""));
      suggestions.add(new RecordingEntry("\"Bue jumia\"", ""));
      suggestions.add(new RecordingEntry("\"Bue tonaton\"", ""));
      suggestions.add(new RecordingEntry("\"Bue netflix\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ECG\"", ""));
      suggestions.add(new RecordingEntry("\"Bue uber\"", ""));
      suggestions.add(new RecordingEntry("\"Bue shazam\"", ""));
      suggestions.add(new RecordingEntry("\"Bue vlc\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ghanaweb\"", ""));
      suggestions.add(new RecordingEntry("\"Bue adom online\"", ""));
      suggestions.add(new RecordingEntry("\"Bue google\"", ""));
      suggestions.add(new RecordingEntry("\"Bue play store\"", ""));



      suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

   suggestions.add(new RecordingEntry(" ", ""));
    suggestions.add(new RecordingEntry("Say \"Abena, Bye bye/Akyire yebehyia,\" to close app.", ""));

      suggestions.add(new RecordingEntry(" ", ""));
      suggestions.add(new RecordingEntry("Abena Onboarding Video", ""));
      suggestions.add(new RecordingEntry("Important: These are not the only features of Abena. There are hundreds of other features not listed above.", ""));
    suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Follow the developer of Abena on twitter(X) to receive updates, help, tips & more", ""));

    suggestions.add(new RecordingEntry(" ", ""));

      // The caller gets the same object that is stored in suggestions, so changes made through the
      // returned list also show up through the static field.
      return suggestions;

  }

  /**
   * For every stored alarm whose label equals tagOfDay, this makes dayIndex its only enabled day,
   * saves it and schedules again. Alarms use AlarmManagerHelper and reminders use
   * ReminderManagerHelper. The reminder path also stores dayIndex in the default shared
   * preferences. All exceptions are printed and swallowed.
   */
  public static void enableReminderDay (Context context, int dayIndex, String tagOfDay, boolean isAlarm){

      try {

          AlarmRepository alarmRepository = new AlarmRepository(context);
          List<Alarm> alarms = alarmRepository.getAlarms();

          // A null list from getAlarms changes nothing, and neither does an empty one.
          if (alarms != null) {
              for (Alarm alarm : alarms) {

                  // This is an exact, case-sensitive String.equals match on the label. The loop
                  // does not stop at the first hit, so every alarm with this label is rewritten,
                  // and the cancel, update and schedule steps run once for each match.
                  if (alarm.label.equals(tagOfDay)) {

                      // Order matters here. Cancelling runs while the stored alarms still hold
                      // their old day flags, and scheduling waits until updateAlarm has saved the
                      // new ones, so each helper call sees the stored state on its own side of
                      // this edit. isAlarm decides whether AlarmManagerHelper or
                      // ReminderManagerHelper does both steps.
                      if (isAlarm) AlarmManagerHelper.cancelAlarms(context);
                      else ReminderManagerHelper.cancelEnabledAlarms(context);

                      // All seven slots from 0 to 6 are cleared before dayIndex is set, so the
                      // result has a single enabled day no matter what was set before. For
                      // example, with days 1 and 4 enabled and dayIndex 2, only slot 2 is true
                      // afterwards. dayIndex should lie in 0–6, since those are the only slots
                      // cleared here.
                      alarm.setDayEnabled(0, false);
                      alarm.setDayEnabled(1, false);
                      alarm.setDayEnabled(2, false);
                      alarm.setDayEnabled(3, false);
                      alarm.setDayEnabled(4, false);
                      alarm.setDayEnabled(5, false);
                      alarm.setDayEnabled(6, false);
                      alarm.setDayEnabled(dayIndex, true);
                      alarmRepository.updateAlarm(alarm);

                      if (isAlarm) AlarmManagerHelper.scheduleAlarms(context);
                      else{

                          // Only the reminder path records lastReminderDay, and only after
                          // scheduleAllAlarms returns. If scheduling throws, the outer catch skips
                          // this write and any alarms still left in the loop.
                          ReminderManagerHelper.scheduleAllAlarms(context);

                          // The preference write has its own try block. A failure here is printed
                          // and contained, instead of reaching the outer catch and ending the loop
                          // before the remaining matching alarms are handled.
                          try{
                              SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                              SharedPreferences.Editor ed = sp.edit();
                              // The raw index is stored, so dayIndex 3 is saved as 3. Any code
                              // that reads it back must use this exact key.
                              ed.putInt("lastReminderDay", dayIndex);
                              // commit() writes synchronously, unlike apply(), so the value is
                              // stored by the time this line returns.
                              ed.commit();

                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  }
              }
          }
      } catch (Exception e) {
          // The outer catch covers the repository read, the helper calls and updateAlarm. The
          // caller gets no signal of failure, and alarms already rewritten before an exception
          // stay rewritten.
          e.printStackTrace();
      }
  }

  /**
   * Returns the number of rows getSpeedDialByName gives for name. Any exception before the count
   * is read leaves the starting 0, the same result as no match, so a caller cannot tell a failed
   * lookup from an absent name.
   */
  public static int countMatches (Context context, String name){
      int speedDialsCount = 0;
      try {
          ChatDao chatDao = new ChatDao(context);
          // The DAO is opened before the query and closed only after the cursor is done. A query
          // with no rows gives a count of 0.
          chatDao.openWritableDatabase();
          Cursor speedDials = chatDao.getSpeedDialByName(name);
          // The count is read before close because a closed Cursor can no longer be queried.
          speedDialsCount = speedDials.getCount();
          speedDials.close();
          chatDao.close();
      } catch (Exception e) {
          e.printStackTrace();
      }
      return speedDialsCount;
  }

}
