/*
 * Holds the suggested music requests for chat, one list in Twi and one in the app's English/Pidgin
 * style, and returns the entry at a given index for the current chat language. Both lists have 40
 * entries, and from the genre prompts on they share order, so an index picks the same genre in
 * either language; for example, 11 is highlife. The genre prompts are phrased so that
 * MediaStoreLauncher.playRequest strips them down to the bare genre name.
 */
package app.music.playback;

import com.melvetia.abena.activities.ChatActivity;

public class PromptStrings {

    public static String[] twiPrompts={"Bɔ nnwom a ɛda m'akoma so", "Bɔ nnwom a m'ani gye ho", "Bɔ nnwom a me taa tie paa", "Bɔ nnwom a mepɛ", "Bɔ nnwom a ɛyɛ dɛ", "Bɔ nnwom a aba so",
            "Bɔ nnwom a mentee da", "Bɔ nnwom a agye din", "Bɔ nnwom a mede bɛsa", "Bɔ nnwom a ɛka akoma", "Bɔ nnwom a ahiti", "Bɔ me highlife nnwom", "Bɔ me hiplife nnwom", "Bɔ me gospel nnwom", "Bɔ me foreign gospel nnwom", "Bɔ me local gospel nnwom", "Bɔ me dancehall nnwom", "Bɔ me reggae nnwom", "Bɔ me afrobeat nnwom", "Bɔ me hippop/rap nnwom", "Bɔ me R&B nnwom", "Bɔ me cools nnwom",
            "Bɔ me blues nnwom", "Bɔ me classical nnwom", "Bɔ me electronic nnwom", "Bɔ me soul nnwom", "Bɔ me funk nnwom",
            "Bɔ me techno nnwom", "Bɔ me musical nnwom", "Bɔ me rock nnwom", "Bɔ me country nnwom", "Bɔ me folk nnwom", "Bɔ me jazz nnwom",
            "Bɔ me afrofusion nnwom", "Bɔ me afropop nnwom", "Bɔ me afrojazz nnwom", "Bɔ me amapiano nnwom", "Bɔ me vocal nnwom", "Bɔ me christian nnwom", "Bɔ me disco nnwom"};

    public static String[] englishPrompts={"Play ma favorite tracks","Play tracks adey like","Play tracks adey listen waa","Play tracks adey feel",
            "Play tracks edey be","Play trending tracks","Play tracks ano hear before","Play hit tracks","Play tracks afit dance to","Play tracks edey ma heart top"
            ,"Play latest tracks","Play me highlife tracks","Play me hiplife tracks","Play me gospel tracks","Play me foreign gospel tracks","Play me local gospel tracks",
            "Play me dancehall tracks","Play me reggae tracks","Play me afrobeat tracks","Play me hippop/rap tracks","Play me R&B tracks","Play me cools tracks","Play me blues tracks", "Play me classical tracks", "Play me electronic tracks","Play me soul tracks","Play me funk tracks","Play me techno tracks",
            "Play me musical tracks","Play me rock tracks","Play me country tracks","Play me folk tracks","Play me jazz tracks","Play me afrofusion tracks","Play me afropop tracks","Play me afrojazz tracks",
            "Play me amapiano tracks", "Play me vocal tracks", "Play me christian tracks", "Play me disco tracks"};

    /**
     * isTwi is checked first, so it wins if both flags are set, and with neither set the result is
     * "". Valid indexes are 0 to 39; any other index throws ArrayIndexOutOfBoundsException.
     */
    public static String getPrompt(int index){
        if(ChatActivity.isTwi) {
            return twiPrompts[index];
        }else if(ChatActivity.isPidgin){
            return englishPrompts[index];
        }

        return "";
    }
}
