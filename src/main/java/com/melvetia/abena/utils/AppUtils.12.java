package com.melvetia.abena.utils;

import android.content.Context;
import java.util.Random;

/**
 * Holds static helpers only; nothing here keeps state between calls.
 */
public class AppUtils {

    // Picks a random HTML help tip for the assistant.
    public static String getRandomTip2(Context context){

        // Every branch below assigns this local, and the default branch makes the assignment
        // definite, so it is never read unset at the return.
        String generatedTip;
        // nextInt(32) yields 0 to 31, each with odds 1 in 32. Cases 30 and 31 share one result, so
        // the share text comes up 2 times in 32 (1 in 16) and every other tip 1 time in 32. A new
        // Random is made on each call and no earlier pick is remembered, so the same tip can be
        // returned twice in a row. The bound and the case labels have to move together. A tip
        // added as case 32 is never chosen unless this becomes nextInt(33). Lowering the bound
        // below 32 silently drops the highest cases, and the share text's weight shrinks with
        // them.
        int result = new Random().nextInt(32);
        // Each tip is an HTML fragment using bold, italic, line break, underline and font color
        // tags. Shown as plain text, these tags would appear verbatim, so the result needs an
        // HTML-aware renderer.
        switch (result) {
            case 0:
                // Unlike cases 1 to 25, this tip ends without the underlined "View More" line.
                generatedTip = "<b>-What can I ask Abena? Tip:</b><br><br><i>"
                        + "'Abena, Dɛn na mɛtumi ayɛ?'<br>"
                        + "'Abena, Dɛn na wobɛtumi ayɛ a ma me?'<br>"
                        + "'Abena, Edwuma bɛn na woyɛ?'</i><br>"
                        + "OR Ka no sɛ nia wopɛ biara (Say it however way you want)"
                ;
                // Every case must end in break. Without it, control falls into the next case and
                // its text overwrites this one, so the wrong tip is returned.
                break;

            case 1:
                // Cases 1 to 25 all end with the same underlined, bold "View More" line in color
                // #306fa8. Cases 0 and 26 to 31 do not, so keep that line identical when editing
                // or adding tips in this range.
                generatedTip = "<b>-What's trending on Twitter(X) & Ghana News. Tip:</b><br><br><i>"
                        + "'Abena, Dɛn na ɛkɔ so wɔ twitter(X)?'<br>"
                        + "<i>'Abena, Dɛn na ɛkɔ so wɔ Ghana?'<br>"
                        + "'Abena, Kenkan twitter(X)'<br>"
                        + "'Dɛn na ɛtrendi wɔ twitter(X)?'<br>"
                        + "'Dɛn na ɛtrendi wɔ Ghana News?'<br>"
                        + "'Kyerɛ me nia ɛkɔ so wɔ twitter(X)'<br>"
                        + "'Kyerɛ me nia ɛkɔ so wɔ Ghana'<br>"
                        + "' Dɛn na ɛkɔ so wɔ Ghana news? '</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 2:
                // Sentence fragments are joined with + at compile time into one constant string.
                // The spacing and <br> placement inside each fragment are exactly what the user
                // sees, since nothing trims or reformats them here.
                generatedTip = "<b>-What's the Weather? Tip:</b><br><br><i>"
                        + "'Abena, ɛndɛ nsuo bɛ tɔ?'<br>"
                        + "'ɔkyena nsuo bɛ tɔ?'<br>"
                        + "'Ewia wei nsuo bɛ tɔ?'<br>"
                        + "'Anadwo wei nsuo bɛ tɔ?'<br>"
                        + "'ɛndɛ ewia bɛ bɔ?'<br>"
                        + "'Mepɛ sɛ mehu ewiem tebea'<br>"
                        + "'Weather no te sɛn?'<br>"
                        + "'Ewiem tebea no te sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;
            case 3:
                generatedTip = "<b>-Checking My Credit or Airtime balance. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Aka me credit sɛn?'<br>"
                        + "'Aka me airtime sɛn?'<br>"
                        + "'Aka me MTN/Telecel/airtelTigo(AT) credit sɛn?'<br>"
                        + "'Credit sɛn na mewɔ?'<br>"
                        + "'Checki me credit'<br>"
                        + "'Checki me airtime no ma me'<br>"
                        + "'Me credit no aka sɛn?'<br>"
                        + "'MTN/Telecel/airtelTigo(AT) credit sɛn na mewɔ?'<br>"
                        + "'Mewɔ credit sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 4:
                generatedTip = "<b>-Buying Credit or Airtime for myself. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Tɔ credit ma me'<br>"
                        + "'Tɔ airtime ma me'<br>"
                        + "'Tɔ MTN/Telecel/airtelTigo(AT) credit ma me'<br>"
                        + "'Mepɛ sɛ me tɔ credit'<br>"
                        + "'Mepɛ airtime'<br>"
                        + "'Mehia credit'<br>"
                        + "'Mehia MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Metɔ airtime'<br>"
                        + "'Metɔ MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Ma me credit'<br>"
                        + "'Wobetumi ah tɔ credit ah ma me'<br>"
                        + "'Sɛ mepɛ sɛ me tɔ credit ah dɛn na menka?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 5:
                generatedTip = "<b>-Transferring Credit or Airtime to someone. (No internet required) Tip:</b><br><br><i>"
                        + "'Mepɛ sɛ me mane credit kɔma obi'<br>"
                        + "'Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) credit kɔma obi'<br>"
                        + "'Sɛndi credit'<br>"
                        + "'Sɛndi credit ma me'<br>"
                        + "'Transfer airtime ma me'<br>"
                        + "'Transfer MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Transfer airtime kɔma obi ma me'<br>"
                        + "'Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Wobetumi a mane credit akɔma obi'<br>"
                        + "'Mepɛ sɛ me mane credit'<br>"
                        + "'Mepɛ sɛ me sɛndi credit kɔma obi'<br>"
                        + "'Mepɛ sɛ me sɛndi obi credit'<br>"
                        + "'Mane credit'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 6:
                // The heading is split across two fragments. The text is joined with no separator,
                // so any space between them has to sit inside one of the quoted pieces.
                generatedTip = "<b>-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money. (No internet required)"
                        + "Tip:</b><br><br><i>"
                        + "'Abena, Aka me sika sɛn?'<br>"
                        + "'Aka me MOMO sɛn?'<br>"
                        + "'Aka me MTN MOMO/Telecel Cash/airtelTigo Money sɛn?'<br>"
                        + "'Sika sɛn na mewɔ?'<br>"
                        + "'Checki me sika no ma me'<br>"
                        + "'Checki me MOMO no ma me'<br>"
                        + "'Checki me MTN MOMO/Telecel Cash/airtelTigo Money no ma me'<br>"
                        + "'Me sika no aka sɛn?'<br>"
                        + "'MTN MOMO/Telecel Cash/airtelTigo Money sɛn na mewɔ?'<br>"
                        + "'Mewɔ sika sɛn?'<br>"
                        + "'Mewɔ MTN MOMO/Telecel Cash/airtelTigo Money sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 7:
                // This heading is built from three fragments. The leading spaces in the second and
                // third pieces are what keep the words apart once joined.
                generatedTip = "<b>-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money)."
                        + " (No internet required)"
                        + " Tip:</b><br><br><i>"
                        + "'Mepɛ sɛ me mane sika kɔma obi'<br>"
                        + "'Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money kɔma obi'<br>"
                        + "'Sɛndi sika'<br>"
                        + "'Sɛndi sika ma me'<br>"
                        + "'Transfer MOMO ma me'<br>"
                        + "'Transfer MTN MOMO/Telecel Cash/airtelTigo Money'<br>"
                        + "'Transfer sika kɔma obi'<br>"
                        + "'Transfer MOMO kɔma obi ma me'<br>"
                        + "'Mepɛ sɛ sɛndi MTN MOMO/Telecel Cash/airtelTigo Money'<br>"
                        + "'Wobetumi a mane sika akɔma obi'<br>"
                        + "'Mepɛ sɛ me mane sika'<br>"
                        + "'Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money'<br>"
                        + "'Mepɛ sɛ me sɛndi sika'<br>"
                        + "'Mepɛ sɛ me sɛndi sika kɔma obi'<br>"
                        + "'Mepɛ sɛ me sɛndi obi sika'<br>"
                        + "'Mane sika'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 8:
                generatedTip = "<b>-Buying Internet Data for myself. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Tɔ data ma me'<br>"
                        + "'Bundle data ma me'<br>"
                        + "'Tɔ MTN/Telecel/airtelTigo(AT) data ma me'<br>"
                        + "'Mepɛ sɛ me tɔ data'<br>"
                        + "'Mepɛ data'<br>"
                        + "'Mepɛ sɛ me bundle data'<br>"
                        + "'Mehia data'<br>"
                        + "'Metɔ data'<br>"
                        + "'Metɔ MTN/Telecel/airtelTigo(AT) data'<br>"
                        + "'Ma me data'<br>"
                        + "'Wobetumi ah tɔ data ah ma me'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 9:

                generatedTip = "<b>-Transferring Internet Data to someone. (No internet required) Tip:</b><br><br><i>"
                        + "'Mepɛ sɛ me mane data kɔma obi'<br>"
                        + "'Sɛndi data'<br>"
                        + "'Sɛndi data ma me'<br>"
                        + "'Mepɛ sɛ me bundle data kɔma obi'<br>"
                        + "'Transfer MTN/Telecel/airtelTigo(AT) data'<br>"
                        + "'Transfer data kɔma obi'<br>"
                        + "'Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) data'<br>"
                        + "'Wobetumi a mane data akɔma obi'<br>"
                        + "'Mepɛ sɛ me mane data'<br>"
                        + "'Mepɛ sɛ me sɛndi data kɔma obi'<br>"
                        + "'Mepɛ sɛ me sɛndi obi data'<br>"
                        + "'Mane data'<br>"
                        + "'Mane MTN/Telecel/airtelTigo(AT) data'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 10:
                generatedTip = "<b>-Checking My Internet Data balance. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Aka me data sɛn?'<br>"
                        + "'Aka me MTN/Telecel/airtelTigo(AT) data sɛn?'<br>"
                        + "'Data sɛn na mewɔ?'<br>"
                        + "'Checki me data'<br>"
                        + "'Checki me data no ma me'<br>"
                        + "'Checki me MTN/Telecel/airtelTigo(AT) data no ma me'<br>"
                        + "'Me data no aka sɛn?'<br>"
                        + "'MTN/Telecel/airtelTigo(AT) data sɛn na mewɔ?'<br>"
                        + "'Mewɔ data sɛn?'<br>"
                        + "'Mewɔ MTN/Telecel/airtelTigo(AT) data sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 11:
                generatedTip = "<b>-Remind me to do something. Tip:</b><br><br><i>"
                        + "'Abena, Kae me biribi'<br>"
                        + "'Mepɛ sɛ wo kae me biribi'<br>"
                        + "'Sɛti nkae/nkaebɔ'<br>"
                        + "'Sɛti nkae ma me'<br>"
                        + "'Wobɛtumi a kae me'<br>"
                        + "'Wobɛtumi a kae me biribi'<br>"
                        + "'Sɛti reminder'<br>"
                        + "'Sɛti reminder ma me'<br>"
                        + "'Bue me calendar'<br>"
                        + "'Kae me biribi wɔ me calendar so'<br>"
                        + "'Wobɛtumi a kae me sɛ'<br>"
                        + "'ɛyɛ a kae me biribi'<br>"
                        + "'Mepɛ nkae'<br>"
                        + "'Kae me sɛ'<br>"
                        + "'ɛyɛ a kae me'<br>"
                        + "'ɛyɛ a kae me sɛ'<br>"
                        + "'Sɛ mepɛ sɛ wo kae me biribi a dɛn na menka?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 12:
                generatedTip = "<b>-What are my reminders? Tip:</b><br><br><i>"
                        + "'Abena, Mewɔ nkae?'<br>"
                        + "'Mewɔ nkae anaa?'<br>"
                        + "'Mewɔ nkae sɛn?'<br>"
                        + "'Nkae sɛn na mewɔ?'<br>"
                        + "'Nkae bɛn na mewɔ?'<br>"
                        + "'Bue nkae a mewɔ'<br>"
                        + "'Kyerɛ me nkae a mewɔ'<br>"
                        + "'Kenkan nkae'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 13:
                generatedTip = "<b>-Set Alarm Tip:</b><br><br><i>"
                        + "'Abena, Sɛti alarm'<br>"
                        + "'Sɛti alarm ma me'<br>"
                        + "'Mepɛ sɛ me sɛti alarm'<br>"
                        + "'Mepɛ sɛ wo sɛti alarm ma me'<br>"
                        + "'Wobɛtumi a sɛti alarm'<br>"
                        + "'Wobɛtumi a sɛti alarm anaa'<br>"
                        + "'Wobɛtumi a sɛti alarm a ma me'<br>"
                        + "'Sɛ mepɛ sɛ me sɛti alarm a dɛn na menka?'<br>"
                        + "'Bue alarm'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 14:
                generatedTip = "<b>-What are my alarms? Tip:</b><br><br><i>"
                        + "'Abena, Mewɔ alarm anaa?'<br>"
                        + "'Mewɔ alarm sɛn?'<br>"
                        + "'Alarms sɛn na mewɔ'<br>"
                        + "'Bue alarm a mewɔ?'<br>"
                        + "'Kyerɛ me alarms a mewɔ'<br>"
                        + "'Mepɛ sɛ wo bue alarms a mewɔ'<br>"
                        + "'Alarms a mewɔ yɛ sɛn?'<br>"
                        + "'Wo wɔ alarm anaa?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 15:
                generatedTip = "<b>-Smart Home: Turn On/Off Lights Tip:</b><br><br><i>"
                        + "'Abena, Sɔ kanea'<br>"
                        + "'Abena, Dum kanea no'<br>"
                        + "'Abena, Dum kanea no ma me'<br>"
                        + "'Sɔ asa so kanea'<br>"
                        + "'Dum asa so kanea'<br>"
                        + "'Sɔ kanea no a ɛwɔ gyaade'<br>"
                        + "'Dum kanea no a ɛwɔ abɔntene'<br>"
                        + "'Sɔ kanea no nyina'<br>"
                        + "'Sɔ office kanea no nyina'<br>"
                        + "'Dum kanea no nyina'<br>"
                        + "'Dum piam kanea'<br>"
                        + "'Wobɛtumi asɔ abɔntene kanea no a ma me'<br>"
                        + "'Sɛ mepɛ sɔ kanea a dɛn na menka'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 16:
                generatedTip = "<b>-Smart Home: Controlling Light Brightness Tip:</b><br><br><i>"
                        + "'Abena, Ma kanea no nhyerɛn'<br>"
                        + "'Ma kanea no nhyerɛn kakra'<br>"
                        + "'Ma asa so kanea no nhyerɛn bebereee'<br>"
                        + "'Ma gyaade kanea no nhyerɛn 50%'<br>"
                        + "'Ma kanea no a ɛwɔ asa so nhyerɛn 10%'<br>"
                        + "'Ma abɔntene kanea no nkɔ fam'<br>"
                        + "'Ma kanea no nkɔ fam 5%'<br>"
                        + "'Ma kanea no a ɛwɔ asa so nkɔ fam 20%'<br>"
                        + "'Ma kanea no nkɔ fam kakra'<br>"
                        + "'Ma kanea no nkɔ fam bebereee'<br>"
                        + "'Sɛti brightness no 5%'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 17:
                generatedTip = "<b>-Smart Home: Changing Light Colors Tip:</b><br><br><i>"
                        + "'Abena, Ma kanea no nyɛ blue'<br>"
                        + "'Abena, Sesa kanea no kɔ red'<br>"
                        + "'Seti kanea no dark blue'<br>"
                        + "'Ma gyaade kanea no nyɛ green'<br>"
                        + "'Sesa asa so kanea no kɔ yellow'<br>"
                        + "'Ma kanea no a ɛwɔ abɔntene nyɛ white'<br>"
                        + "'Seti piam kanea no dark orange'<br>"
                        + "'Ma kanea no a ɛwɔ asa so nyɛ lime'<br>"
                        + "'Ma kanea no nyina nyɛ fitaa'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 18:
                generatedTip = "<b>-Record Voice Notes Tip:</b><br><br><i>"
                        + "'Abena, recordi'<br>"
                        + "'Abena, recordi ma me'<br>"
                        + "'Recordi asɛm yi'<br>"
                        + "'Recordi asɛm wei'<br>"
                        + "'Mepɛ sɛ me recordi'<br>"
                        + "'Recordi nsɛm yi ma me'<br>"
                        + "'Recordi nkra wei ma me'<br>"
                        + "'Recordi adie wei'<br>"
                        + "'Mepɛ sɛ wo recordi ma me'<br>"
                        + "'Wobɛtumi ah recordi ah ma me'<br>"
                        + "'Sɛ mepɛ sɛ me recordi ah dɛn na menka'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 19:
                generatedTip = "<b>-What are my recordings? Tip:</b><br><br><i>"
                        + "'Abena, mewɔ recordings sɛn?'<br>"
                        + "'Recordings sɛn namewɔ?'<br>"
                        + "'Recordings bɛn na mewɔ?'<br>"
                        + "'Bue recordings ah mewɔ'<br>"
                        + "'Kyerɛ me recordings'<br>"
                        + "'Kyerɛ me recordings a mewɔ'<br>"
                        + "'Bue recordings'<br>"
                        + "'Bue me recordings a mewɔ'<br>"
                        + "'Mepɛ sɛ wo bue me recordings'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 20:
                generatedTip = "<b>-Playing Music Tip:</b><br><br><i>"
                        + "'Abena, bɔ nnwom'<br>"
                        + "'Abena, bɔ nnwom ma me'<br>"
                        + "'Bɔ me nnwom'<br>"
                        + "'Mepɛ nnwom'<br>"
                        + "'Mepɛ sɛ me bɔ nnwom'<br>"
                        + "'Wobɛtumi abɔ nnwom a ma me?'<br>"
                        + "'Ndwom bɛn na ɛwɔ hɔ?'<br>"
                        + "'Gyae nnwom no bɔ'<br>"
                        + "'Dum nnwom'<br>"
                        + "'Bɔ nnwom biara'<br>"
                        + "'Bɔ nnwom pa'<br>"
                        + "'Me bisa nnwom'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 21:
                generatedTip = "<b>-What are my music tracks or songs? Tip:</b><br><br><i>"
                        + "'Abena, Kyerɛ me nnwom a mewɔ'<br>"
                        + "'Ndwom bɛn na mewɔ wor me phone so'<br>"
                        + "'Mewɔ nnwom anaa?'<br>"
                        + "'Mewɔ nnwom sɛn?'<br>"
                        + "'Ndwom sɛn namewɔ?'<br>"
                        + "'Ndwom bɛn na wo nim?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 22:
                generatedTip = "<b>-My Music Playlists Tip:</b><br><br><i>"
                        + "'Abena, Hyehyɛ me nnwom'<br>"
                        + "'Hyehyɛ nnwom ma me'<br>"
                        + "'Hyehyɛ playlist ma me'<br>"
                        + "'Bɔ nnwom a ɛda m'akoma so'<br>"
                        + "'Bɔ nnwom a m'ani gye ho'<br>"
                        + "'Bɔ me nnwom no a me taa tie paa'<br>"
                        + "'Bɔ nnwom a mepɛ'<br>"
                        + "'Bɔ nnwom a ɛyɛ dɛ'<br>"
                        + "'Bɔ nnwom a ɛyɛ dɛ'<br>"
                        + "'Bɔ nnwom a aba so'<br>"
                        + "'Bɔ nnwom a agye din'<br>"
                        + "'Bɔ nnwom a mede bɛsa'<br>"
                        + "'Bɔ nnwom a ahiti'<br>"
                        + "'Bɔ me highlife nnwom/playlist'<br>"
                        + "'Bɔ me hiplife nnwom/playlist'<br>"
                        + "'Bɔ me gospel nnwom/playlist'<br>"
                        + "'Bɔ me foreign gospel nnwom/playlist'<br>"
                        + "'Bɔ me local gospel nnwom/playlist'<br>"
                        + "'Bɔ me dancehall nnwom/playlist'<br>"
                        + "'Bɔ me reggae nnwom/playlist'<br>"
                        + "'Bɔ me afrobeat nnwom/playlist'<br>"
                        + "'Bɔ me hippop/rap nnwom/playlist'<br>"
                        + "'Etc. etc. etc.'<br>"
                        + "'Bɔ me playlist'<br>"
                        + "'Mewɔ playlist anaa?'<br>"
                        + "'Mewɔ playlist sɛn'<br>"
                        + "'Wobɛtumi abɔ me playlist no'<br>"
                        + "'Kyerɛ me playlist a mewɔ'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 23:
                generatedTip = "<b>-Greetings & Chit-chat Tip:</b><br><br><i>"
                        + "'Akwaaba'<br>"
                        + "'Medɔ wo paa'<br>"
                        + "'Mafe wo papa'<br>"
                        + "'W'adi mfie sɛn?'<br>"
                        + "'Kwasea'<br>"
                        + "'Wo tri so'<br>"
                        + "'Mema wo akye'<br>"
                        + "'Maakye'<br>"
                        + "'Mema wo aha'<br>"
                        + "'Maadwo'<br>"
                        + "'Wo nim siri?'<br>"
                        + "'Wo nim alexa?'<br>"
                        + "'Hwan na na ɛbɔ wo?'<br>"
                        + "'Wo tesɛ siri anaa?'<br>"
                        + "'Wo tesɛ alexa anaa?'<br>"
                        + "'Wobɛtumi ayɛ nia siri yɛ'<br>"
                        + "'Wobɛtumi ayɛ nia alexa yɛ'<br>"
                        + "'Mante nia wo kae enti ka bio'<br>"
                        + "'Wo da m'akoma so paa'<br>"
                        + "'Menni gye wo ho'<br>"
                        + "'Wo ne m'adepa'<br>"
                        + "'ɛte sɛn?'<br>"
                        + "'Mepa wo kyɛw...'<br>"
                        + "'Yɛn di agoro'<br>"
                        + "'Agoro bɛn na wobɛtumi edi?'<br>"
                        + "'Mennim nia menka...'<br>"
                        + "'W’apom'<br>"
                        + "'W’apom te sεn?'<br>"
                        + "'Bibiara bɔkɔɔ deɛ?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 24:
                generatedTip = "<b>-Productivity Tip:</b><br><br><i>"
                        + "'Abena, Twa me photo(mfonini)'<br>"
                        + "'Abena, Twa me selfie'<br>"
                        + "'Abena, Kasa kitiwaa'<br>"
                        + "'Sesa kɔ night mode'<br>"
                        + "'Sesa kɔ dark mode'<br>"
                        + "'Sesa kɔ day mode'<br>"
                        + "'Abɔ sɛn?'<br>"
                        + "'ɛndɛ yɛ dɛn?'<br>"
                        + "'ɔkyena yɛ dɛn?'<br>"
                        + "'Time no abɔ sɛn?'<br>"
                        + "'Yɛ komm wai'(Mute Abena)<br>"
                        + "'Wo kasa dodow/paa\"<b>(Mute Abena)</b><br>"
                        + "'Kasa'<b>(Unmute Abena)</b><br>"
                        + "'Wobetumi akasa'<b>(Unmute Abena)</b><br>"
                        + "'Yɛnkasa wai'<b>(Unmute Abena)</b><br>"
                        + "'Sɔ me bluetooth'<br>"
                        + "'Dum me bluetooth'<br>"
                        + "'Yɛnkasa wai'<b>(Unmute Abena)</b><br>"
                        + "'Abena, Bue Camera ma me'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 25:
                generatedTip = "<b>-Open Apps on your device quickly Tip:</b><br><br><i>"
                        + "'Abena, Bue Whatsapp'<br>"
                        + "<i>'Abena, Bue gmail'<br>"
                        + "'Bue Yahoo mail'<br>"
                        + "'Bue Tiktok ma me'<br>"
                        + "'Bue Spotify ma me'<br>"
                        + "'Bue Ayoba / MTN Ayoba app'<br>"
                        + "'Bue Linkedin app'<br>"
                        + "'Bue myJoyonline app'<br>"
                        + "'Bue ghana post gps'<br>"
                        + "'Bue bolt'<br>"
                        + "'Bue yango'<br>"
                        + "'Bue access bank'<br>"
                        + "'Bue uba bank'<br>"
                        + "'Bue absa bank'<br>"
                        + "'Bue first atlantic bank'<br>"
                        + "'Bue ecobank'<br>"
                        + "'Bue gt'<br>"
                        + "'Bue gt bank'<br>"
                        + "'Bue telegram'<br>"
                        + "'Bue snapchat'<br>"
                        + "'Bue instagram'<br>"
                        + "'Bue jiji'<br>"
                        + "'Bue youtube'<br>"
                        + "'Bue messenger'<br>"
                        + "'Bue zoom'<br>"
                        + "'Bue truecaller'<br>"
                        + "'Bue glovo'<br>"
                        + "'Bue jumia'<br>"
                        + "'Bue tonaton'<br>"
                        + "'Bue netflix'<br>"
                        + "'Bue ECG'<br>"
                        + "'Bue uber'<br>"
                        + "'Bue shazam'<br>"
                        + "'Bue vlc'<br>"
                        + "'Bue ghanaweb'<br>"
                        + "'Bue adomonline'<br>"
                        + "'Bue google'<br>"
                        + "'Bue play store'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 26:
                // This tip has no "View More" line and ends with an "Etc." entry instead. It is
                // the last tip carrying an opening <i> tag.
                generatedTip = "<b>-Music Controls Tip:</b><br><br><i>"
                        + "'Abena, Porsu ndwom no'<br>"
                        + "'Bɔ nnwom no bio'<br>"
                        + "'San bɔ nnwom no bio'<br>"
                        + "'Gyae nnwom no bɔ'<br>"
                        + "'Gyae bɔ'<br>"
                        + "'Mɛ mmbɔ bio'<br>"
                        + "'Mɛ mmbɔ nnwom no'<br>"
                        + "'Bɔ nnwom foforo'<br>"
                        + "'Bɔ nnwom biara'<br>"
                        + "'Ma nnwom no nkɔ anim'<br>"
                        + "'Ma no nkɔ anim kakra'<br>"
                        + "'Ma no nkɔ anim bebereee'<br>"
                        + "'Ma nnwom no nkɔ akyire'<br>"
                        + "'Ma no nkɔ akyire kakra'<br>"
                        + "'Ma no nkɔ akyire bebereee'<br>"
                        + "'Bɔ kɔ mfimfini'<br>"
                        + "'Rewind kɔ akyire'<br>"
                        + "'Fɔwɛde ko anim'<br>"
                        + "'Ma no nkɔ ahyase'<br>"
                        + "'Skipi nnwom no'<br>"
                        + "'Bɔ nnwom dada no'<br>"
                        + "'Bɔ biribi soronko'<br>"
                        + "'Bɔ nnwom no bio'<br>"
                        + "'Kɔ so aa bɔ nnwom no'<br>"
                        + "'Ma me volume'<br>"
                        + "'Ma volume no nkɔ soro'<br>"
                        + "'Ma volume no nkɔ fam'<br>"
                        + "'Ma ano nkɔ soro'<br>"
                        + "'Ma ano nkɔ fam'<br>"
                        + "'Bɔ no dzin'<br>"
                        + "'Bɔ playlist biara'<br>"
                        + "'Bɔ nnwom biara wɔ me playlist so'<br>"
                        + "'Yi nnwom wei firi me playlist no mu'<br>"
                        + "'Yi firi me playlist so'<br>"
                        + "'Saa ndwom ah wo bɔe seeisei no, yi firi me playlist so'<br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 27:
                // This tip opens without an <i> tag, so its example phrases render upright, unlike
                // most earlier tips. The names are spoken examples of contact entries.
                generatedTip = "<b>Calls - Voice Speed Dial Tip:</b><br><br>"
                        + "'Frɛ Medɔfo'<br>"
                        + "'Frɛ Opana Number'<br>"
                        + "'Frɛ Akosua'<br>"
                        + "'Frɛ Kwame Number'<br>"
                        + "'Frɛ Kwabena ma me'<br>"
                        + "'Frɛ me Papa'<br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 28:
                // The entries here are separated by a double <br>, which leaves a blank line
                // between phrases. Most earlier tips use a single <br>.
                generatedTip = "<b>Twi Bible -Asante, Akuapem, Fante, English Bible Tip:</b><br><br>"
                        + "'Ɔsɔfo Peter'<br><br>"
                        + "'Kenkan bible no ma me'<br><br>"
                        + "'Kenkan Twerɛ sɛm'<br><br>"
                        + "'Ɔsɔfo Peter, Kenkan John 3 16'<br><br>"
                        + "'Ɔsɔfo Peter, Kenkan John 3 16'<br><br>"
                        + "'Ɔsɔfo Peter, Bue John Chapter 3 Verse 16'<br><br>"
                        + "'Kenkan Yohane Ti baako nkyekemu mmienu Kosi mmiɛnsa'<br><br>"
                        + "'Kenkan Matthew 5 verse 6 to 8'<br><br>"
                        + "'Bue John 10 30'<br><br>"
                        + "'Bue John chapter 1 verse 2 to 3'<br><br>"
                        + "'Petro nwoma edi kan, Ti baako (1 Peter Chapter 1)'<br><br>"
                        + "'Korintofo nwoma ɛtɔ so mmienu, Ti baako (2 Corinthians Chapter 1)'<br><br>"
                        + "'Ɔsɔfo Peter, Kenkan Genesis Ti Mmiensa'<br><br>"
                        + "'Kenkan Psalm 23'<br><br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 29:
                // Like the Bible tip, this one spaces its entries with double <br> tags and has no
                // "View More" line.
                generatedTip = "<b>Games Tip:</b><br><br>"
                        + "'Yendi Agorɔ'<br><br>"
                        + "'Tooli o Tooli'<br><br>"
                        + "'Bue Games'<br><br>"
                        + "'Bu bɛ mame'<br><br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 30:
            // Case 30 has no body and falls through to case 31 on purpose. That gives this one
            // text two of the 32 possible draws. Adding a statement or break under case 30 would
            // split them and change the odds.
            case 31:
                // This is plain text with no tags. It still renders unchanged when passed through
                // an HTML renderer.
                generatedTip = "#ShareAbena";
                break;

            // With a bound of 32, every draw matches a case above, so this branch is never
            // reached. It still has to stay, because the compiler needs it to prove generatedTip
            // is assigned before the return. If the bound is raised without adding matching cases,
            // the extra draws land here and the caller receives an empty string.
            default:
                generatedTip = "";
        }

        // This call runs on every path, including the share text and the empty default. The tip is
        // already fixed in a local variable, so nothing this call does can change the returned
        // value. The context parameter is used only here.
        restorePreviousTip(context);

        // The result is one of the strings above: an HTML tip, "#ShareAbena", or "" from the
        // default branch. It is never null.
        return generatedTip;
    }
}
