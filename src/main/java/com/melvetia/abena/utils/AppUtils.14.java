package com.melvetia.abena.utils;
import android.content.Context;
import java.util.Random;

/**
 * Builds one rotating usage tip as a small HTML fragment. It has a bold heading, example phrases
 * the assistant understands and, in most cases, a link-styled "View More" line at the end.
 */
public class AppUtils {

    /**
     * Returns one of 31 distinct results, picked at random on each call. It never returns null or
     * an empty string, because every value nextInt(32) can produce has a case. The context is used
     * only by restorePreviousTip, which runs on every path before the return.
     */
    public static String getRandomTip3(Context context) {
        // Starts empty so each case can append with +=. If a case label were removed, or the
        // random bound raised without a matching case, this empty string would be returned as the
        // tip.
        String tip = "";
        // A new Random is made on each call and no history is kept, so the same tip can come up on
        // consecutive calls. Nothing here avoids repeats.
        Random r = new Random();
        // Yields 0 to 31 inclusive, each with probability 1/32. Values 0 to 29 map to one topic
        // each, while 30 and 31 share the share marker. The marker therefore comes up 2 draws in
        // 32 (6.25%), against 1 in 32 (3.125%) for any single topic. Changing this bound changes
        // those odds and must be kept in step with the case labels.
        int seed = r.nextInt(32);
        // Case labels are not in numeric order, and their order has no effect. Only the set of
        // labels matters: it must cover 0 to 31 without gaps to keep the no-empty-result rule.
        switch (seed) {
            // Topic cases share a layout: a bold heading and two line breaks, then italic example
            // phrases each ending in <br>, then the footer.
            case 1:

                tip += "<b>-What's trending on Twitter(X) & Ghana News. Tip:</b><br><br>";

                tip += "<i>" + "'What dey go on for twitter(X)?'<br>";
                tip += "<i>" + "'What dey go on for Ghana?'<br>";
                tip += "'Read twitter(X)'<br>";
                tip += "'What dey trend for twitter(X)?'<br>";
                tip += "'What dey trend for Ghana News?'<br>";
                tip += "'Show me what dey go on for twitter(X)'<br>";
                tip += "'Show me what dey go on for Ghana'<br>";
                tip += "' What dey go on for Ghana news? '</i><br>";

                // Shared footer of underlined, bold, tinted text. The same literal is repeated in
                // most cases, so changing its look means editing every copy.
                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;
            // The games, Bible and speed-dial tips (29, 28, 27) end with an "Etc." line and have
            // no View More footer. Their headings also lack the leading dash the other topic
            // headings use.
            case 29:
                tip += "<b>Games Tip:</b><br><br>";
                tip += "'Make we play games'<br><br>";
                tip += "'Tooli o Tooli'<br><br>";
                tip += "'Gbele Games'<br><br>";
                tip += "'Flow me proverb'<br><br>";

                tip += "'Etc. etc. etc.'<br>";
                break;

            case 28:
                tip += "<b>Twi Bible -Asante, Akuapem, Fante, English Bible Tip:</b><br><br>";
                tip += "'Ɔsɔfo Peter'<br><br>";
                tip += "'Read de bible gimme'<br><br>";
                tip += "'Read de bible'<br><br>";
                tip += "'Gbele de bible gimme'<br><br>";
                tip += "'Gbele de bible'<br><br>";
                tip += "'Awan de bible'<br><br>";
                tip += "'You go fit read de bible'<br><br>";
                tip += "'Awan Ɔsɔfo Peter'<br><br>";
                tip += "'Gimme Ɔsɔfo Peter'<br><br>";

                tip += "'Etc. etc. etc.'<br>";
                break;

            case 27:
                tip += "<b>Calls - Voice Speed Dial Tip:</b><br><br>";
                tip += "'Call ma Sweetheart'<br>";
                tip += "'Call Opana'<br>";
                tip += "'Call Akosua'<br>";
                tip += "'Call Kwame Number'<br>";
                tip += "'Call Kwabena gimme'<br>";
                tip += "'Call me Papa'<br>";

                tip += "'Etc. etc. etc.'<br>";
                break;
            // Case 0 closes the italics before the last sentence, so the free-form hint after "OR"
            // is not italic. This case has no footer.
            case 0:

                tip += "<b>-What can I ask Abena? Tip:</b><br><br>";

                tip += "<i>" + "'What afit do?'<br>";
                tip += "'What you go fit do gimme?'<br>";
                tip += "'What you dey fit dot?'</i><br>";
                tip += "OR Talk am anyhow you want (Say it however way you want)";


                break;


            case 2:

                tip += "<b>-What's the Weather? Tip:</b><br><br>";

                tip += "<i>" + "'Today ego rain?'<br>";
                tip += "'Morrow ego rain?'<br>";
                tip += "'Afternoon tee, ego rain?'<br>";
                tip += "'Gbɛkɛ tee, ego rain?'<br>";


                tip += "'Today de sun go shine?'<br>";
                tip += "'Awan know de weather'<br>";
                tip += "'How de weather dey?'<br>";
                tip += "'Make I take umbrella anaa?'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 3:

                tip += "<b>-Checking My Credit or Airtime balance. (No internet required) Tip:</b><br><br>";

                tip += "<i>" + "'How muchey credit aget?'<br>";
                tip += "'How muchey airtime aget?'<br>";
                tip += "'Elef ma MTN/Telecel/airtelTigo(AT) credit how muchey?'<br>";
                tip += "'Aget credit?'<br>";

                tip += "'Check ma credit'<br>";
                tip += "'Check ma airtime gimme'<br>";
                tip += "'Ma credit lef how muchey?'<br>";
                tip += "'How muchey MTN/Telecel/airtelTigo(AT) credit aget?'<br>";
                tip += "'Aget credit how muchey?'</i><br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 4:

                tip += "<b>-Buying Credit or Airtime for myself. (No internet required) Tip:</b><br><br>";

                tip += "<i>" + "'Buy credit gimme'<br>";
                tip += "'Buy airtime gimme'<br>";
                tip += "'Buy MTN/Telecel/airtelTigo(AT) credit gimme'<br>";
                tip += "'Awan buy credit'<br>";


                tip += "'Awan airtime'<br>";
                tip += "'Adey need credit'<br>";
                tip += "'Adey need MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'Ago buy airtime'<br>";
                tip += "'Ago buy MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'Gimme credit'<br>";
                tip += "'You fit buy credit gimme'<br>";
                tip += "'If awan buy credit what make atalk?'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 5:

                tip += "<b>-Transferring Credit or Airtime to someone. (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Awan send credit go give somebro'<br>";


                tip += "'Awan transfer MTN/Telecel/airtelTigo(AT) credit go give somebro'<br>";
                tip += "'Send credit'<br>";
                tip += "'Send credit gimme'<br>";
                tip += "'Transfer airtime gimme'<br>";
                tip += "'Transfer MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'Transfer airtime go give somebro gimme'<br>";
                tip += "'Awan send MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'You fit send credit go give somebro'<br>";
                tip += "'Awan transfer credit'<br>";

                tip += "'Awan send credit go give somebro'<br>";
                tip += "'Awan send somebro credit'<br>";
                tip += "'Transfer credit'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 6:

                tip += "<b>-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money. (No internet required)Tip:</b><br><br>";


                tip += "<i>" + "'How muche momo aget lef?'<br>";
                tip += "'Elef ma MOMO how muchey?'<br>";
                tip += "'Elef ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?'<br>";
                tip += "'What be ma MOMO wey remain?'<br>";


                tip += "'Check ma MOMO gimme'<br>";
                tip += "'Check ma MOMO balance'<br>";
                tip += "'Check ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money gimme'<br>";
                tip += "'Ma money lef how muchey?'<br>";
                tip += "'MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey aget?'<br>";

                tip += "'Aget MOMO how muchey?'<br>";
                tip += "'Aget MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?'</i><br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 7:

                tip += "<b>-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money). (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Awan transfer money go give somebro'<br>";
                tip += "'Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money go give somebro'<br>";
                tip += "'Send MOMO'<br>";
                tip += "'Send MOMO gimme'<br>";
                tip += "'Transfer MOMO gimme'<br>";
                tip += "'Transfer MTN MOMO/Telecel Cash/airtelTigo Money'<br>";
                tip += "'Transfer money go give somebro'<br>";
                tip += "'Transfer MOMO go give somebro gimme'<br>";
                tip += "'Awan send MTN MOMO/Telecel Cash/airtelTigo Money'<br>";
                tip += "'You fit transfer money go give somebro'<br>";
                tip += "'Awan transfer money'<br>";
                tip += "'Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money'<br>";
                tip += "'Awan send money'<br>";
                tip += "'Awan send money go give somebro'<br>";
                tip += "'Awan send somebro money'<br>";
                tip += "'Transfer money'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 8:

                tip += "<b>-Buying Internet Data for myself. (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Buy data gimme'<br>";
                tip += "'Bundle data gimme'<br>";

                tip += "'Buy MTN/Telecel/airtelTigo(AT) data gimme'<br>";
                tip += "'Awan buy data'<br>";
                tip += "'Awan data'<br>";
                tip += "'Awan bundle data'<br>";
                tip += "'Adey need data'<br>";

                tip += "'Ago buy data'<br>";
                tip += "'Ago buy MTN/Telecel/airtelTigo(AT) data'<br>";
                tip += "'Gimme data'<br>";
                tip += "'You fit buy data gimme'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 9:

                tip += "<b>-Transferring Internet Data to someone. (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Awan transfer data go give somebro'<br>";

                tip += "'Send data'<br>";
                tip += "'Send data gimme'<br>";

                tip += "'Awan bundle data go give somebro'<br>";
                tip += "'Transfer MTN/Telecel/airtelTigo(AT) data'<br>";
                tip += "'Transfer data go give somebro'<br>";

                tip += "'Awan send MTN/Telecel/airtelTigo(AT) data'<br>";
                tip += "'You fit transfer data go give somebro'<br>";

                tip += "'Awan transfer data'<br>";

                tip += "'Awan send data go give somebro'<br>";
                tip += "'Awan send somebro data'<br>";
                tip += "'Transfer data'<br>";
                tip += "'Transfer MTN/Telecel/airtelTigo(AT) data'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 10:

                tip += "<b>-Checking My Internet Data balance. (No internet required) Tip:</b><br><br>";

                tip += "<i>" + "'Elef ma data how muchey?'<br>";
                tip += "'Elef ma MTN/Telecel/airtelTigo(AT) data how muchey?'<br>";
                tip += "'How muchey data aget?'<br>";

                tip += "'Check ma data'<br>";
                tip += "'Check ma data gimme'<br>";
                tip += "'Check ma MTN/Telecel/airtelTigo(AT) data gimme'<br>";
                tip += "'Ma data lef how muchey?'<br>";
                tip += "'How muchey MTN/Telecel/airtelTigo(AT) data aget?'<br>";
                tip += "'Aget internet bundle how muchey?'<br>";
                tip += "'Aget MTN/Telecel/airtelTigo(AT) data how muchey?'</i><br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 11:

                tip += "<b>-Remind me to do something. Tip:</b><br><br>";

                tip += "<i>" + "'Kae me something'<br>";
                tip += "'Awan make you kae me something'<br>";
                tip += "'Set reminder'<br>";

                tip += "'Set reminder gimme'<br>";
                tip += "'You fit kae me'<br>";
                tip += "'You fit kae me something'<br>";
                tip += "'Awan reminder'<br>";
                tip += "'Edo a kae me say..'<br>";
                tip += "'Gbele ma calendar'<br>";
                tip += "'Kae me something for ma calendar'<br>";
                tip += "'You fit kae me say'<br>";
                tip += "'Edo a kae me something'<br>";

                tip += "'Kae me say'<br>";
                tip += "'Edo a kae me'<br>";
                tip += "'If awan make you kae me something a, what make atalk?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 12:

                tip += "<b>-What are my reminders? Tip:</b><br><br>";

                tip += "<i>" + "'Aget reminders?'<br>";
                tip += "'Aget reminders anaa?'<br>";
                tip += "'Aget reminders how muchey?'<br>";
                tip += "'How muchey reminders aget?'<br>";
                tip += "'Wey reminders aget?'<br>";
                tip += "'Gbele de reminders aget'<br>";

                tip += "'Show me de reminders aget'<br>";
                tip += "'Read ma reminders'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 13:

                tip += "<b>-Set Alarm Tip:</b><br><br>";

                tip += "<i>" + "'Set alarm'<br>";
                tip += "'Set alarm gimme'<br>";
                tip += "'Awan set alarm'<br>";

                tip += "'Awan make you set alarm gimme'<br>";
                tip += "'You fit set alarm'<br>";
                tip += "'You fit set alarm anaa'<br>";
                tip += "'You fit set alarm gimme'<br>";
                tip += "'If awan set alarm what make atalk?'<br>";
                tip += "'Gbele ma alarms'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 14:

                tip += "<b>-What are my alarms? Tip:</b><br><br>";

                tip += "<i>" + "'Aget alarms?'<br>";
                tip += "'How muchey alarms aget?'<br>";
                tip += "'Aget how muchey alarm?'<br>";

                tip += "'Gbele ma alarms aget?'<br>";
                tip += "'Show me de alarms aget'<br>";
                tip += "'Awan make you gbele de alarms aget'<br>";
                tip += "'Alarms aget be how muchey?'<br>";
                tip += "'You get alarm anaa?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 15:

                tip += "<b>-Smart Home: Turn On/Off Lights Tip:</b><br><br>";


                tip += "<i>" + "'On de light'<br>";
                tip += "'Off de light'<br>";
                tip += "'Quench de light gimme'<br>";
                tip += "'On de light for de living room'<br>";
                tip += "'Quench de light for de living room'<br>";
                tip += "'On de light for the kitchen'<br>";
                tip += "'Quench de outside light'<br>";
                tip += "'On all de lights'<br>";
                tip += "'On all de office lights'<br>";
                tip += "'Quench all de lights'<br>";
                tip += "'Quench all de bedroom lights'<br>";
                tip += "'You fit on de outside light gimme'<br>";
                tip += "'If awan turn on light what make atalk'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 16:

                tip += "<b>-Smart Home: Controlling Light Brightness Tip:</b><br><br>";


                tip += "<i>" + "'Make de light bright'<br>";
                tip += "'Make de light bright small'<br>";
                tip += "'Make de living room light bright plenty'<br>";
                tip += "'Make de kitchen light bright 50%'<br>";
                tip += "'Make de livgin room light go down 10%'<br>";
                tip += "'Make de outside light go down'<br>";
                tip += "'Make de light go down 5%'<br>";
                tip += "'Make de living room light go down 20%'<br>";
                tip += "'Make de light go down small'<br>";
                tip += "'Make de light go down plenty'<br>";
                tip += "'Set de brightness 5%'<br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 17:

                tip += "<b>-Smart Home: Changing Light Colors Tip:</b><br><br>";


                tip += "<i>" + "'Make de light blue'<br>";
                tip += "'Change de light go red'<br>";
                tip += "'Set de light dark blue'<br>";
                tip += "'Make de kitchen light turn green'<br>";
                tip += "'Change de living room light go yellow'<br>";
                tip += "'Make de outside light turn white'<br>";
                tip += "'Set the room light dark orange'<br>";
                tip += "'Make de living room light lime'<br>";
                tip += "'Make all de lights turn white'<br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 18:

                tip += "<b>-Record Voice Notes Tip:</b><br><br>";


                tip += "<i>" + "'Record'<br>";
                tip += "'Record gimme'<br>";
                tip += "'Record dis message'<br>";
                tip += "'Record dis mata'<br>";

                tip += "'Awan record'<br>";
                tip += "'Record dis mata gimme'<br>";
                tip += "'Record dis note gimme'<br>";
                tip += "'Record dis thing'<br>";
                tip += "'Awan make you record gimme'<br>";
                tip += "'You fit record gimme'<br>";
                tip += "'If awan make you record, what make atalk?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 19:

                tip += "<b>-What are my recordings? Tip:</b><br><br>";


                tip += "<i>" + "'How many recordings aget?'<br>";
                tip += "'Aget how many recordings?'<br>";
                tip += "'Wey recordings aget?'<br>";

                tip += "'Gbele de recordings aget'<br>";
                tip += "'Show me de recordings'<br>";
                tip += "'Show me de recordings aget'<br>";

                tip += "'Gbele recordings'<br>";
                tip += "'Gbele ma recordings aget'<br>";
                tip += "'Awan make you gbele ma recordings'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 20:

                tip += "<b>-Playing Music Tip:</b><br><br>";


                tip += "<i>" + "'Play music'<br>";
                tip += "'Play music gimme'<br>";
                tip += "'Play me music'<br>";

                tip += "'Awan music'<br>";
                tip += "'Awan play track'<br>";
                tip += "'You fit play tracks gimme?'<br>";
                tip += "'Wey tracks aget?'<br>";
                tip += "'Shun dey play de track'<br>";
                tip += "'Shun play'<br>";
                tip += "'Play any song'<br>";
                tip += "'Play good music'<br>";
                tip += "'Bash track wai'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 21:

                tip += "<b>-What are my music tracks or songs? Tip:</b><br><br>";


                tip += "<i>" + "'Show me tracks aget'<br>";
                tip += "'Wey tracks aget for ma phone top'<br>";
                tip += "'Aget tracks?'<br>";
                tip += "'How many tracks aget?'<br>";
                tip += "'How many songs aget?'<br>";
                tip += "'Wey songs you know?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            // Two labels fall into this branch, which is what doubles the marker's odds. The
            // result is a bare token with no HTML, unlike every other result, so code that renders
            // or matches on the returned string sees a plain value here. Plain assignment gives
            // the same result as += would, because tip is still empty at this point.
            case 30:
            case 31:
                tip = "#ShareAbena";
                break;
            case 22:

                tip += "<b>-My Music Playlists Tip:</b><br><br>";


                tip += "<i>" + "'Arrange ma playlist'<br>";
                tip += "'Arrange ma playlist gimme'<br>";
                tip += "'Play tracks edey ma heart top'<br>";
                tip += "'Play tracks adey feel'<br>";
                tip += "'Play tracks adey love listen'<br>";
                tip += "'Play ma favorite tracks'<br>";
                tip += "'Play tracks edey bii'<br>";
                tip += "'Play song edey bii'<br>";
                tip += "'Play trending songs'<br>";
                tip += "'Play tracks wey dey top'<br>";
                tip += "'Play track ago take boogie'<br>";
                tip += "'Play hit songs'<br>";
                tip += "'Play me highlife tracks/playlist'<br>";
                tip += "'Play me hiplife tracks/playlist'<br>";
                tip += "'Play me gospel tracks/playlist'<br>";
                tip += "'Play me foreign gospel tracks/playlist'<br>";
                tip += "'\"Play me local gospel tracks/playlist'<br>";
                tip += "'Play me dancehall tracks/playlist'<br>";
                tip += "'Play me reggae tracks/playlist'<br>";
                tip += "'Play me afrobeat tracks/playlist'<br>";
                tip += "'Play me hippop/rap tracks/playlist'<br>";
                tip += "'Etc. etc. etc.'<br>";

                tip += "'Play me playlist'<br>";
                tip += "'Aget playlist?'<br>";
                tip += "'How many playlists aget?'<br>";
                tip += "'You fit play me ma playlists?'<br>";
                tip += "'Show me playlists aget'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            // The chit-chat case gives only a free-text hint and no footer.
            case 23:

                tip += "<b>-Greetings & Chit-chat Tip:</b><br><br>";
                tip += "<i>" + "Just chat freely. You can say or write anything you want<br>";

                break;

            case 24:

                tip += "<b>-Productivity Tip:</b><br><br>";

                tip += "<i>" + "'Cot me Pic/Picture'<br>";
                tip += "'Cot me selfie'<br>";
                tip += "'Talk am small'<br>";
                tip += "'Change go night mode'<br>";
                tip += "'Change go dark mode'<br>";
                tip += "'Change go day mode'<br>";
                tip += "'Enack how muchey?'<br>";
                tip += "'Shut up'(Mute Abena)<br>";
                tip += "'You dey talk waa<b>(Mute Abena)</b><br>";
                tip += "'Talk'<b>(Unmute Abena)</b><br>";
                tip += "'You go fit talk'<b>(Unmute Abena)</b><br>";
                tip += "'Make we talk'<b>(Unmute Abena)</b><br>";
                tip += "'On bluetooth'<br>";
                tip += "'Off bluetooth'<br>";
                tip += "'Gbele Camera gimme'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            // This is the longest list. Each line is a spoken phrase naming an app to open; this
            // method only builds display text and opens nothing.
            case 25:
                tip += "<b>-Open Apps on your device quickly Tip:</b><br><br>";

                tip += "<i>" + "'Gbele Whatsapp'<br>";
                tip += "<i>" + "'Open Whatsapp'<br>";
                tip += "<i>" + "'Gbele/Open gmail'<br>";


                tip += "'Gbele Yahoo mail'<br>";
                tip += "'Gbele Tiktok gimme'<br>";
                tip += "'Gbele Spotify gimme'<br>";
                tip += "'Gbele Ayoba / MTN Ayoba app'<br>";
                tip += "'Gbele Linkedin app'<br>";
                tip += "'Gbele myJoyonline app'<br>";
                tip += "'Gbele ghana post gps'<br>";
                tip += "'Gbele bolt'<br>";
                tip += "'Gbele yango'<br>";
                tip += "'Gbele access bank'<br>";
                tip += "'Gbele uba bank'<br>";
                tip += "'Gbele absa bank'<br>";
                tip += "'Gbele first atlantic bank'<br>";
                tip += "'Gbele ecobank'<br>";
                tip += "'Gbele gt'<br>";
                tip += "'Gbele gt bank'<br>";
                tip += "'Gbele telegram'<br>";
                tip += "'Gbele snapchat'<br>";
                tip += "'Gbele instagram'<br>";
                tip += "'Gbele jiji'<br>";
                tip += "'Gbele youtube'<br>";
                tip += "'Gbele messenger'<br>";
                tip += "'Gbele zoom'<br>";
                tip += "'Gbele truecaller'<br>";
                tip += "'Gbele glovo'<br>";
                tip += "'Gbele jumia'<br>";
                tip += "'Gbele tonaton'<br>";
                tip += "'Gbele netflix'<br>";
                tip += "'Gbele ECG'<br>";
                tip += "'Gbele uber'<br>";
                tip += "'Gbele shazam'<br>";
                tip += "'Gbele vlc'<br>";
                tip += "'Gbele ghanaweb'<br>";
                tip += "'Gbele adomonline'<br>";
                tip += "'Gbele google'<br>";
                tip += "'Gbele play store'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";

                break;


            // The music-controls case ends with "Etc." and no footer, like cases 27 to 29.
            case 26:
                tip += "<b>-Music Controls Tip:</b><br><br>";

                tip += "<i>" + "'Pause de track'<br>";
                tip += "'Play de tracks again'<br>";


                tip += "'Make you play de track again'<br>";
                tip += "'Shun dey play de track'<br>";
                tip += "'Shun dey play'<br>";
                tip += "'Make you no play again'<br>";
                tip += "'Make you no play de tracks'<br>";
                tip += "'Play different tracks'<br>";
                tip += "'Play any song'<br>";
                tip += "'Forward de track'<br>";
                tip += "'Make ego forward small'<br>";
                tip += "'Make ego forward plenty'<br>";

                tip += "'Rewind de track'<br>";
                tip += "'Make ego back small'<br>";
                tip += "'Make ego back plenty'<br>";


                tip += "'Play go middle'<br>";
                tip += "'Rewind go back'<br>";
                tip += "'Forward go front'<br>";
                tip += "'Make ego de beginning'<br>";

                tip += "'Skip de track'<br>";
                tip += "'Play de previous track'<br>";

                tip += "'Play something special'<br>";


                tip += "'Play de tracks again'<br>";
                tip += "'Continue dey play de track'<br>";
                tip += "'Gimme volume'<br>";
                tip += "'Make de volume go up'<br>";
                tip += "'Make de volume go down'<br>";
                tip += "'Make ego up'<br>";
                tip += "'Make ego down'<br>";
                tip += "'Play am loud'<br>";
                tip += "'Play any playlist'<br>";
                tip += "'Play any track for ma playlist top'<br>";
                tip += "'Remove dis track from ma playlist'<br>";
                tip += "'Remove am from ma playlist'<br>";
                tip += "'Dat track you play right now remove am from ma playlist'<br>";
                tip += "'Etc. etc. etc.'<br>";

                break;


        }

        // Called on all 32 outcomes, including the share marker, after the tip has been chosen and
        // before it is returned. The chosen tip is not passed in, so this call receives nothing
        // about which tip was picked.
        restorePreviousTip(context);
        // Every result except the share marker is HTML-style markup, so it needs an HTML-aware
        // renderer to show as formatted text.
        return tip;
    }
}
