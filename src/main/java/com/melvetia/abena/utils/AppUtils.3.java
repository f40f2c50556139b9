package com.melvetia.abena.utils;

import avatar.RecordingEntry;
import java.util.ArrayList;

/**
 * Holds one static list of example prompts and section labels. There is no instance state, and the
 * only method rebuilds the list from scratch.
 */
public class AppUtils {

    /**
     * Stays null until buildSuggestions() has run once, so reading it earlier gives null. It is
     * public and not final, so any class can reassign it or change its contents. Each rebuild
     * points it at a fresh list.
     */
    public static ArrayList<RecordingEntry> suggestions;


    // Fills the shared list with example prompts and section headings, then returns it.
    public static ArrayList<RecordingEntry> buildSuggestions() {
        // A new list is made on every call instead of clearing the old one. A caller that kept an
        // earlier result keeps its own copy of the entries, and calling this twice never doubles
        // the rows.
        suggestions = new ArrayList<>();

        // Insertion order is the only ordering this list has. Adding or removing a row shifts the
        // index of every later row, so any code that reaches an entry by position has to move with
        // it.
        suggestions.add(new RecordingEntry("-What can I ask Abena?", ""));
        // From here the group holds only quoted phrases. The quote marks are escaped into the text
        // itself, so they are part of the displayed string and part of any text comparison.
        suggestions.add(new RecordingEntry("\"What afit do?\"", ""));

        suggestions.add(new RecordingEntry("\"What you go fit do gimme?\"", ""));
        suggestions.add(new RecordingEntry("\"What you dey fit do?\"", ""));
        // This unquoted row has no dash or indent, unlike the heading above. The text alone marks
        // it as a section title rather than a group heading.
        suggestions.add(new RecordingEntry("Start your day", ""));
        suggestions.add(new RecordingEntry("  -What's trending on Twitter(X) & Ghana News :", ""));
        suggestions.add(new RecordingEntry("\"What dey go on for twitter(X)?\"", ""));
        suggestions.add(new RecordingEntry("\"What dey go on for Ghana?\"", ""));
        suggestions.add(new RecordingEntry("\"Read twitter(X)\"", ""));
        suggestions.add(new RecordingEntry("\"What dey trend for Ghana News?\"", ""));
        suggestions.add(new RecordingEntry("\"Show me what dey go on for twitter(X)\"", ""));
        suggestions.add(new RecordingEntry("\"Show me what dey go on for Ghana\"", ""));
        suggestions.add(new RecordingEntry("\"Show me things edey go on for twitter(X)\"", ""));
        suggestions.add(new RecordingEntry("\"What dey go on for Ghana news?\"", ""));
        // The text in parentheses names the group this row closes. Each "View More" row here is
        // followed by a single-space spacer before the next heading.
        suggestions.add(new RecordingEntry("View More (Start Day)", ""));
        // Spacer rows hold one space, not an empty string. That keeps every first argument
        // non-empty throughout this method.
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("Wim Tebea", ""));
        suggestions.add(new RecordingEntry("  -Weather :", ""));
        suggestions.add(new RecordingEntry("\"Today ego rain?\"", ""));
        suggestions.add(new RecordingEntry("\"Morrow ego rain?\"", ""));
        suggestions.add(new RecordingEntry("\"Afternoon tee, ego rain?\"", ""));
        // This phrase, like those on the Bible and recordings rows further down, contains
        // characters outside ASCII. The source file must be compiled with the encoding it was
        // saved in, usually UTF-8. Otherwise these literals change meaning and no longer match
        // what is displayed.
        suggestions.add(new RecordingEntry("\"Gbɛkɛ tee, ego rain?\"", ""));
        suggestions.add(new RecordingEntry("\"Today de sun go shine?\"", ""));
        suggestions.add(new RecordingEntry("\"Awan know de weather\"", ""));
        suggestions.add(new RecordingEntry("\"How de weather dey?\"", ""));
        suggestions.add(new RecordingEntry("\"Make I take umbrella anaa?\"", ""));
        suggestions.add(new RecordingEntry("View More (Weather)", ""));
        suggestions.add(new RecordingEntry(" ", ""));

        // The sentence before this section has no spacer after its "View More" row's spacer; this
        // new title follows straight after the blank row above it.
        suggestions.add(new RecordingEntry("Calls Nie", ""));
        suggestions.add(new RecordingEntry("  Calls - Voice Speed Dial :", ""));
        suggestions.add(new RecordingEntry("\"Call ma Sweetheart\"", ""));
        suggestions.add(new RecordingEntry("\"Call Opana\"", ""));
        suggestions.add(new RecordingEntry("\"Call Kwesi\"", ""));
        suggestions.add(new RecordingEntry("\"Call Kwame Number\"", ""));
        suggestions.add(new RecordingEntry("\"Call Kwabena gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Call me Papa\"", ""));
        // An unquoted "Etc. etc. etc." row ends an example group without a "View More" row or a
        // spacer. The next section title follows directly.
        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
        suggestions.add(new RecordingEntry("Momo Nie", ""));
        // This heading embeds two "\n" pairs, so its text spans several lines: the heading, a
        // blank line, then the note in parentheses. Code that assumes one line per row will see
        // the breaks inside a single entry.
        suggestions.add(new RecordingEntry("  -Checking My Credit or Airtime balance:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"How muchey credit aget?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey airtime aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MTN/Telecel/airtelTigo(AT) credit how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget credit?\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma credit\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma airtime gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN/Telecel/airtelTigo(AT) credit no gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN/Telecel/airtelTigo(AT) airtime no gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Ma credit lef how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey MTN/Telecel/airtelTigo(AT) credit aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget credit how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MTN/Telecel/airtelTigo(AT) credit how muchey?\"", ""));
        // Groups that end with "View More" pair it with a spacer, while groups ending in the "OR
        // Talk am anyhow..." row only get the spacer. Keep that pairing when adding a group, so
        // sections keep the same layout.
        suggestions.add(new RecordingEntry("View More (Check Credit)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Buying Credit or Airtime for myself:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"Buy credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Buy airtime gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Buy MTN/Telecel/airtelTigo(AT) credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan buy credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan airtime\"", ""));
        suggestions.add(new RecordingEntry("\"Awan MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need credit\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy credit\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy airtime\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme credit\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"You fit buy credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan buy credit what make atalk?\"", ""));
        // This exact row is repeated at the end of several groups. ArrayList keeps duplicates, so
        // each copy is a separate entry. A lookup by text, such as indexOf, finds only the first.
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Transferring Credit or Airtime to someone:\n\n  (No internet required)", ""));
        // The same phrase appears again later in this group, and a few other phrases repeat across
        // groups. Editing one copy leaves the other unchanged.
        suggestions.add(new RecordingEntry("\"Awan send credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Send credit\"", ""));
        suggestions.add(new RecordingEntry("\"Send credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer airtime gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer airtime go give somebro gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"You fit send credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send somebro credit\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer credit\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
        // Same closing pattern as the other groups: a "View More" row naming the group, then one
        // spacer.
        suggestions.add(new RecordingEntry("View More (Transfer Credit)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Unlike most group headings, this one has no leading spaces before its dash. It also
        // embeds "\n\n" to put the note on its own line.
        suggestions.add(new RecordingEntry("-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"How muche momo aget lef?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MOMO how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"What be ma MOMO wey remain?\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma money\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MOMO gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MOMO balance\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN MOMO/Telecel Cash/airtelTigo Money money no gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Ma money lef how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MOMO how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?\"", ""));
        suggestions.add(new RecordingEntry("View More (Check MOMO)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required)", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Send MOMO\"", ""));
        suggestions.add(new RecordingEntry("\"Send MOMO gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MOMO gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MOMO go give somebro gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("\"You fit transfer money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer money\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send money\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send somebro money\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer money\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("View More (Transfer Money)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Same heading shape as the credit groups: leading spaces, a dash, then the "\n\n" break
        // before the note.
        suggestions.add(new RecordingEntry("  -Buying Internet Data for myself:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"Buy data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Bundle data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Buy MTN/Telecel/airtelTigo(AT) data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan buy data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan bundle data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need data\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy data\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme data\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"You fit buy data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan buy data what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Transferring Internet Data to someone:\n\n  (No internet required)", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Send data\"", ""));
        suggestions.add(new RecordingEntry("\"Send data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan bundle data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"You fit transfer data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send somebro data\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer data\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("View More (Transfer Data)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Checking My Internet Data balance:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"Elef ma data how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MTN/Telecel/airtelTigo(AT) data how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey data aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma data\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN/Telecel/airtelTigo(AT) data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Ma data lef how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey MTN/Telecel/airtelTigo(AT) data aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget internet bundle how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MTN/Telecel/airtelTigo(AT) data how muchey?\"", ""));
        suggestions.add(new RecordingEntry("View More (Check Data)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Another unquoted section title. It sits directly after the spacer that ends the data
        // groups.
        suggestions.add(new RecordingEntry("Reminders Nie", ""));
        suggestions.add(new RecordingEntry("  -Reminders: Remind me to do something :", ""));
        suggestions.add(new RecordingEntry("\"Kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Set reminder\"", ""));
        suggestions.add(new RecordingEntry("\"Set reminder gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit kae me\"", ""));
        suggestions.add(new RecordingEntry("\"You fit kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Awan reminder\"", ""));
        suggestions.add(new RecordingEntry("\"Edo a kae me say..\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma calendar\"", ""));
        suggestions.add(new RecordingEntry("\"Kae me something for ma calendar\"", ""));
        suggestions.add(new RecordingEntry("\"You fit kae me say\"", ""));
        suggestions.add(new RecordingEntry("\"Edo a kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Kae me say\"", ""));
        suggestions.add(new RecordingEntry("\"Edo a kae me\"", ""));
        suggestions.add(new RecordingEntry("\"If awan make you kae me something a, what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"If awan make you set reminder, what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("View More (Reminders)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // This heading is indented with three spaces where most use two. The leading whitespace is
        // kept as part of the string.
        suggestions.add(new RecordingEntry("   -What are my reminders? :", ""));
        suggestions.add(new RecordingEntry("\"Aget reminders?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget reminders anaa?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget reminders how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey reminders aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey reminders aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de reminders aget\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de reminders aget\"", ""));
        suggestions.add(new RecordingEntry("\"Read ma reminders\"", ""));
        suggestions.add(new RecordingEntry("View More (My Reminders)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Set Alarm :", ""));
        suggestions.add(new RecordingEntry("\"Set alarm\"", ""));
        suggestions.add(new RecordingEntry("\"Set alarm gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan set alarm\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you set alarm gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set alarm\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set alarm anaa\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set alarm gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan set alarm what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma alarms\"", ""));
        suggestions.add(new RecordingEntry("View More (Alarm)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // This group ends with a spacer only and has no "View More" row.
        suggestions.add(new RecordingEntry("   -What are my alarms? :", ""));
        suggestions.add(new RecordingEntry("\"Aget alarms?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey alarms aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget how muchey alarm?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma alarms aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de alarms aget\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you gbele de alarms aget\"", ""));
        suggestions.add(new RecordingEntry("\"Alarms aget be how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"You get alarm anaa?\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // The next section title follows the spacer with no heading row of its own in between.
        suggestions.add(new RecordingEntry("Timers Nie", ""));
        suggestions.add(new RecordingEntry("  -Set Timer. Get things done!! :", ""));
        // Numbers inside these sample phrases are plain text. Nothing in this method parses them.
        suggestions.add(new RecordingEntry("\"Set timer 30 seconds\"", ""));
        suggestions.add(new RecordingEntry("\"Set timer 1 minute 30 seconds\"", ""));
        suggestions.add(new RecordingEntry("\"Set timer gimme 45 minutes\"", ""));
        suggestions.add(new RecordingEntry("\"Set timer gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan set timer\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you set timer gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set timer anaa\"", ""));
        suggestions.add(new RecordingEntry("\"How ago fit set timer\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele timer\"", ""));
        suggestions.add(new RecordingEntry("\"If awan set timer what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"Change de timer\"", ""));
        suggestions.add(new RecordingEntry("\"Awan timer\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme timer\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Titles from here on end in " :" after the name, alongside the indented dash headings
        // beneath them.
        suggestions.add(new RecordingEntry("Smart Home Nie", ""));
        suggestions.add(new RecordingEntry("  -Turn On/Off Lights :", ""));
        suggestions.add(new RecordingEntry("\"On de light\"", ""));
        suggestions.add(new RecordingEntry("\"Off de light\"", ""));
        suggestions.add(new RecordingEntry("\"Quench de light gimme\"", ""));
        suggestions.add(new RecordingEntry("\"On de light for de living room\"", ""));
        suggestions.add(new RecordingEntry("\"Quench de light for de living room\"", ""));
        suggestions.add(new RecordingEntry("\"On de light for the kitchen\"", ""));
        suggestions.add(new RecordingEntry("\"Quench de outside light\"", ""));
        suggestions.add(new RecordingEntry("\"On all de lights\"", ""));
        suggestions.add(new RecordingEntry("\"On all de office lights\"", ""));
        suggestions.add(new RecordingEntry("\"Quench all de lights\"", ""));
        suggestions.add(new RecordingEntry("\"Quench all de bedroom lights\"", ""));
        suggestions.add(new RecordingEntry("\"You fit on de outside light gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan turn on light what make atalk\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Controlling Light Brightness :", ""));
        suggestions.add(new RecordingEntry("\"Make de light bright\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light bright small\"", ""));
        suggestions.add(new RecordingEntry("\"Make de living room light bright plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Make de kitchen light bright 50%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de livgin room light go down 10%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de outside light go down\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light go down 5%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de living room light go down 20%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light go down small\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light go down plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Set de brightness 5%\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Two heading rows in a row. The first names the section and the second names the group
        // beneath it.
        suggestions.add(new RecordingEntry("  Light Colors Nie :", ""));
        suggestions.add(new RecordingEntry("  -Changing Light Colors :", ""));
        suggestions.add(new RecordingEntry("\"Make de light blue\"", ""));
        suggestions.add(new RecordingEntry("\"Change de light go red\"", ""));
        suggestions.add(new RecordingEntry("\"Set de light dark blue\"", ""));
        suggestions.add(new RecordingEntry("\"Make de kitchen light turn green\"", ""));
        suggestions.add(new RecordingEntry("\"Change de living room light go yellow\"", ""));
        suggestions.add(new RecordingEntry("\"Make de outside light turn white\"", ""));
        suggestions.add(new RecordingEntry("\"Set the room light dark orange\"", ""));
        suggestions.add(new RecordingEntry("\"Make de living room light lime\"", ""));
        suggestions.add(new RecordingEntry("\"Make all de lights turn white\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        // Two spacers in a row. Each is its own entry, so both take a position in the list.
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry(" ", ""));

        // This group opens straight after the spacers, with no section-title row above it.
        suggestions.add(new RecordingEntry("  -Record Voice Notes :", ""));
        suggestions.add(new RecordingEntry("\"Record\"", ""));
        suggestions.add(new RecordingEntry("\"Record gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis message\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis mata\"", ""));
        suggestions.add(new RecordingEntry("\"Awan record\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis mata gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis note gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis thing\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you record gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit record gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan make you record, what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -What are my recordings? :", ""));
        suggestions.add(new RecordingEntry("\"How many recordings aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Mesrɛ wo, How many recordings aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget how many recordings?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey recordings aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de recordings aget\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de recordings\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de recordings aget\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele recordings\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma recordings aget\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you gbele ma recordings\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Section title and group heading again stacked as two separate rows.
        suggestions.add(new RecordingEntry("  Music Nie :", ""));
        suggestions.add(new RecordingEntry("  -Playing Music :", ""));
        suggestions.add(new RecordingEntry("\"Play music\"", ""));
        suggestions.add(new RecordingEntry("\"Play music gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Play me music\"", ""));
        suggestions.add(new RecordingEntry("\"Awan music\"", ""));
        suggestions.add(new RecordingEntry("\"Awan play track\"", ""));
        suggestions.add(new RecordingEntry("\"You fit play tracks gimme?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey tracks aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Shun dey play de track\"", ""));
        suggestions.add(new RecordingEntry("\"Shun play\"", ""));
        suggestions.add(new RecordingEntry("\"Play any song\"", ""));
        suggestions.add(new RecordingEntry("\"Play good music\"", ""));
        suggestions.add(new RecordingEntry("\"Bash track wai\"", ""));
        // A "View More" row that is followed by a spacer on the next line; the blank line in the
        // source separates nothing in the list.
        suggestions.add(new RecordingEntry("View More (Music)", ""));

        suggestions.add(new RecordingEntry(" ", ""));
        // The music section continues with further groups after the "View More" row above. The
        // section title is not repeated.
        suggestions.add(new RecordingEntry("  -What are my music tracks or songs? :", ""));
        suggestions.add(new RecordingEntry("\"Show me tracks aget\"", ""));
        suggestions.add(new RecordingEntry("\"Wey tracks aget for ma phone top\"", ""));
        suggestions.add(new RecordingEntry("\"Aget tracks?\"", ""));
        suggestions.add(new RecordingEntry("\"How many tracks aget?\"", ""));
        suggestions.add(new RecordingEntry("\"How many songs aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey songs you know?\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -My Music Playlists :", ""));
        suggestions.add(new RecordingEntry("\"Arrange ma playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Arrange ma playlist gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks edey ma heart top\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks adey feel\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks adey love listen\"", ""));
        suggestions.add(new RecordingEntry("\"Play ma favorite tracks\"", ""));
        suggestions.add(new RecordingEntry("\"Play song edey bii\"", ""));
        suggestions.add(new RecordingEntry("\"Play trending songs\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks wey dey top\"", ""));
        suggestions.add(new RecordingEntry("\"Play track ago take boogie\"", ""));
        suggestions.add(new RecordingEntry("\"Play hit songs\"", ""));
        // Some rows in this group carry extra escaped quote marks. Those characters are part of
        // the stored text exactly as written.
        suggestions.add(new RecordingEntry("\"Play me highlife tracks/playlist\"\"", ""));
        suggestions.add(new RecordingEntry("\"Play me hiplife tracks/playlist\"\"", ""));
        suggestions.add(new RecordingEntry("\"Play me gospel tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"\"Play me foreign gospel tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"\"Play me local gospel tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play me dancehall tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play me reggae tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play me afrobeat tracks/playlist\"\"", ""));
        suggestions.add(new RecordingEntry("\"Play me hippop/rap tracks/playlist\"\"", ""));
        // An unquoted "Etc." row sits inside this group, between two runs of quoted phrases,
        // rather than at its end.
        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
        suggestions.add(new RecordingEntry("\"Play me playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Aget playlist?\"", ""));
        suggestions.add(new RecordingEntry("\"How many playlists aget?\"", ""));
        suggestions.add(new RecordingEntry("\"You fit play me ma playlists?\"", ""));
        suggestions.add(new RecordingEntry("\"Show me playlists aget\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Music Controls :", ""));
        suggestions.add(new RecordingEntry("\"Pause de track\"", ""));
        suggestions.add(new RecordingEntry("\"Play de tracks again\"", ""));
        suggestions.add(new RecordingEntry("\"Make you play de track again\"", ""));
        // This phrase already appears earlier in the music section. The list holds both copies as
        // separate entries.
        suggestions.add(new RecordingEntry("\"Shun dey play de track\"", ""));
        suggestions.add(new RecordingEntry("\"Shun dey play\"", ""));
        suggestions.add(new RecordingEntry("\"Make you no play again\"", ""));
        suggestions.add(new RecordingEntry("\"Make you no play de tracks\"", ""));
        suggestions.add(new RecordingEntry("\"Play different tracks\"", ""));
        suggestions.add(new RecordingEntry("\"Play any song\"", ""));
        suggestions.add(new RecordingEntry("\"Forward de track\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego forward small\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego forward plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Rewind de track\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego back small\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego back plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Play go middle\"", ""));
        suggestions.add(new RecordingEntry("\"Rewind go back\"", ""));
        suggestions.add(new RecordingEntry("\"Forward go front\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego de beginning\"", ""));
        suggestions.add(new RecordingEntry("\"Skip de track\"", ""));
        suggestions.add(new RecordingEntry("\"Play de previous track\"", ""));
        suggestions.add(new RecordingEntry("\"Play something special\"", ""));
        suggestions.add(new RecordingEntry("\"Play de tracks again\"", ""));
        suggestions.add(new RecordingEntry("\"Continue dey play de track\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme volume\"", ""));
        suggestions.add(new RecordingEntry("\"Make de volume go up\"", ""));
        suggestions.add(new RecordingEntry("\"Make de volume go down\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego up\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego down\"", ""));
        suggestions.add(new RecordingEntry("\"Play am loud\"", ""));
        suggestions.add(new RecordingEntry("\"Play any playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play any track for ma playlist top\"", ""));
        suggestions.add(new RecordingEntry("\"Remove dis track from ma playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Remove am from ma playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Dat track you play right now remove am from ma playlist\"", ""));
        // This "Etc." row is wrapped in escaped quotes, unlike the unquoted ones elsewhere. Code
        // comparing against "Etc. etc. etc." would treat the two forms as different strings.
        suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));

        // A new section starts with no spacer after the previous group.
        suggestions.add(new RecordingEntry("  Games Nie :", ""));
        suggestions.add(new RecordingEntry("  -Games:", ""));
        suggestions.add(new RecordingEntry("\"Make we play games\"", ""));
        suggestions.add(new RecordingEntry("\"Tooli o Tooli\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Games\"", ""));
        suggestions.add(new RecordingEntry("\"Flow me proverb\"", ""));
        suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));



        // Blank lines in the source add nothing to the list. Only explicit spacer rows create a
        // gap.
        suggestions.add(new RecordingEntry("  Bible Nie :", ""));
        suggestions.add(new RecordingEntry("  -Twi Bible -Asante, Akuapem, Fante, English Bible:", ""));
        // Contains characters outside ASCII; see the encoding note on the weather group.
        suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter\"", ""));
        suggestions.add(new RecordingEntry("\"Read de bible gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Read de bible\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de bible gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de bible\"", ""));
        suggestions.add(new RecordingEntry("\"Awan de bible\"", ""));
        suggestions.add(new RecordingEntry("\"You go fit read de bible\"", ""));
        suggestions.add(new RecordingEntry("\"Awan Ɔsɔfo Peter\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme Ɔsɔfo Peter\"", ""));

        suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));
        // Another section that starts right after an "Etc." row with no spacer row.
        suggestions.add(new RecordingEntry("  Chit Chat Nie :", ""));
        suggestions.add(new RecordingEntry("  -Greetings & Chit-chat :", ""));
        // This row is plain guidance text rather than a quoted phrase, even though it sits inside
        // a group.
        suggestions.add(new RecordingEntry("  Just chat freely. You can say or write anything you want", ""));

        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  Other Features Nie :", ""));
        suggestions.add(new RecordingEntry("  -Other Useful Features :", ""));
        suggestions.add(new RecordingEntry("\"Cot me Pic/Picture\"", ""));
        suggestions.add(new RecordingEntry("\"Cot me selfie\"", ""));
        suggestions.add(new RecordingEntry("\"Talk louder\"", ""));
        suggestions.add(new RecordingEntry("\"Talk am small\"", ""));
        suggestions.add(new RecordingEntry("\"Change go night mode\"", ""));
        suggestions.add(new RecordingEntry("\"Change go dark mode\"", ""));
        suggestions.add(new RecordingEntry("\"Change go day mode\"", ""));
        suggestions.add(new RecordingEntry("\"Enack how muchey?\"", ""));
        // The text in parentheses after the closing quote belongs to the same string. One entry
        // carries both the phrase and its note.
        suggestions.add(new RecordingEntry("\"Shut up\"(Mute Abena)", ""));
        suggestions.add(new RecordingEntry("\"You dey talk waa\"(Mute Abena)", ""));
        suggestions.add(new RecordingEntry("\"Kasa\"(Unmute Abena)", ""));
        suggestions.add(new RecordingEntry("\"You go fit talk\"(Unmute Abena)", ""));
        suggestions.add(new RecordingEntry("\"Make we talk\"(Unmute Abena)", ""));
        suggestions.add(new RecordingEntry("\"On bluetooth\"", ""));
        suggestions.add(new RecordingEntry("\"Off bluetooth\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele camera gimme\"", ""));

        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

        suggestions.add(new RecordingEntry(" ", ""));
        // Section title and group heading for the app list, again as two separate rows.
        suggestions.add(new RecordingEntry("  Apps Nie :", ""));
        suggestions.add(new RecordingEntry("  -Open Apps on your device quickly :", ""));
        suggestions.add(new RecordingEntry("\"Gbele Whatsapp\"", ""));
        suggestions.add(new RecordingEntry("\"Open Whatsapp\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele/Open gmail\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Yahoo mail\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Tiktok gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Spotify gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Ayoba / MTN Ayoba app\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Linkedin app\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele myJoyonline app\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ghana post gps\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele bolt\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele yango\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele access bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele uba bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele absa bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele first atlantic bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ecobank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele gt\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele gt bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele telegram\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele snapchat\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele instagram\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele jiji\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele youtube\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele messenger\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele zoom\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele truecaller\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele glovo\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele jumia\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele tonaton\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele netflix\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ECG\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele uber\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele shazam\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele vlc\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ghanaweb\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele adom online\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele google\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele play store\"", ""));
        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // The quoted part is escaped inside a longer sentence, so this row mixes instruction text
        // and a sample phrase in one entry.
        suggestions.add(new RecordingEntry("Say \"Bye bye/Later we go crosh,\" to close app.", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // An unquoted row with no dash. Like the other unquoted rows it stands alone and opens no
        // group of quoted phrases.
        suggestions.add(new RecordingEntry("Abena Onboarding Video", ""));
        // The longest single entry. It is one string, and no line breaks are embedded in it.
        suggestions.add(new RecordingEntry("Important: These are not the only features of Abena. There are hundreds of other features not listed above. Just chat freely to discover how powerful Abena AI is", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Two consecutive spacers again, giving two separate entries.
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("Follow the developer of Abena on twitter(X) to receive updates, help, tips & more", ""));
        // The list always ends with a spacer row, so the last element is never a phrase or
        // heading.
        suggestions.add(new RecordingEntry(" ", ""));

        // Returns the same object now stored in the static field, not a copy. Changes a caller
        // makes to the returned list show through the field until the next call replaces it.
        return suggestions;
    }



}
