package com.melvetia.abena.utils;

import ic.Alarm;
import ic.AlarmRepository;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.melvetia.abena.activities.ChatActivity;
import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * Static helpers for the chat screen; every member is static, so state here is shared across the
 * whole process.
 */
public class AppUtils {
    public static boolean alarmActive;

    /**
     * Case-sensitive substring test, so "Cedis" does not match, while any word containing "cedis"
     * or "pesewas" does. A null str throws.
     */
    public static boolean containsCurrencyWord(String str) {
        return str.contains("cedis") || str.contains("pesewas");
    }

    /**
     * Returns the path of a zip of the app storage directory, named "<dir>-<timestamp>.zip" and
     * placed beside that directory. If the zip for the last stored timestamp still exists, that
     * file is returned as is and nothing is re-zipped. Returns null if the directory is absent or
     * an exception is thrown before the new path is set.
     */
    public static String createBackupZip(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String zipPath = null;

        try {
            // 获取应用存储路径
            String backupZipDir = getAbenaStoragePath(context);
            // This is the timestamp from the previous successful call, used to find the zip that
            // call produced.
            String lastZipTime = prefs.getString("lastZipTime", "");

            // 检查是否存在之前的ZIP文件
            String basePath = backupZipDir;
            // Drops one trailing slash so the zip sits next to the directory rather than inside
            // it. For example, "/x/Abena/" with lastZipTime "T" gives "/x/Abena-T.zip"; without
            // the trim it would be "/x/Abena/-T.zip", inside the folder being zipped.
            if (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }

            String potentialOldZip = basePath + "-" + lastZipTime + ".zip";
            File oldZipFile = new File(potentialOldZip);

            // Only the most recent timestamp is checked. Zips from earlier timestamps are neither
            // returned nor removed here.
            if (oldZipFile.exists()) {
                // 返回现有ZIP文件路径
                return potentialOldZip;
            }

            // 获取新的时间戳
            String timestamp = getTimestampDisplay();

            // 保存新的时间戳
            prefs.edit().putString("lastZipTime", timestamp).commit();

            // 目录存在时将其压缩
            File dir = new File(backupZipDir);
            // The new timestamp has already been committed at this point, even when the directory
            // is missing and null is returned.
            if (dir.exists()) {
                zipPath = dir.getAbsolutePath() + "-" + timestamp + ".zip";
                zipDirectory(backupZipDir, zipPath);
            }

        } catch (Exception e) {
            // Every failure is swallowed here, so callers learn of problems only through the
            // return value.
            e.printStackTrace();
        }

        // Stays null when the directory does not exist or when an exception is thrown before the
        // path is assigned.
        return zipPath;
    }


    /**
     * Deletes every alarm whose name equals the given name exactly (case-sensitive) and that is
     * active. Inactive alarms with the same name are kept.
     */
    public static void deleteByName(Context context, String name) {
        try {
            AlarmRepository ar = new AlarmRepository(context);
            List<Alarm> list = ar.getAll();
            // A null list means there is nothing to delete, and the method returns quietly.
            if (list != null) {
                for (Alarm alarm : list) {
                    // Matching is by exact name, so duplicates are all deleted, one delete call
                    // per matching id.
                    if (alarm.name.equals(name) && alarm.active) {
                        ar.delete(alarm.id);
                    }
                }
            }
        } catch (Exception e) {
           // An exception ends the loop. Alarms deleted before it stay deleted.
           e.printStackTrace();
        }
    }

    // Returns a random reply.
    public static String randomReply(Context context){
        // nextInt(296) yields 0 to 295 inclusive, each with chance 1/296. A case label outside
        // that range is never drawn, and a block of n labels is chosen with chance n/296.
        int randomNumber = new Random().nextInt(296);
        String hard_answer;

        // This gives the Pidgin text when isPidgin is set and the Twi text otherwise. It is also
        // the fallback, returned after the switch when a case matches neither language flag.
        if(ChatActivity.isPidgin){
            hard_answer = "eeii dis be hard o";
        }else{
            hard_answer = "eeiii weyi diɛ ano hye o";
        }

        // In each two-way case isTwi is tested first, so Twi wins when both flags are set. If
        // neither flag is set, the case breaks and the method returns hard_answer. Cases that
        // return a literal directly ignore the language flags.
        switch(randomNumber){
            case 1:
            case 2:
            case 3:
                // Together with 244 to 252, this gives the "hard" reply in either language, with a
                // weight of 12/296.
                if(ChatActivity.isTwi){
                    return "eeiii weyi diɛ ano hye o";
                }else if(ChatActivity.isPidgin){
                    return hard_answer;
                }
                break;
            case 4:
            case 5:
            case 6:
                if(ChatActivity.isTwi){
                   return "Sɛ ɛba bible no a Ɔsɔfo Peter bɛkenkan ama wo. Bɔ ne din kɛkɛ, Ɔsɔfo Peter";
                }else if(ChatActivity.isPidgin){
                    return "If ecome bible a, Ɔsɔfo Peter go read give you. Just mention en name kɛkɛ, Ɔsɔfo Peter";
                }
                break;
            case 7:
            case 8:
            case 9:
                // The stored user name is returned only when the check for the active language
                // passes. Otherwise, including when no language flag is set, a fresh draw is made.
                // Cases 7 to 9 and 293 to 295 are 6 of 296 values, so each further retry has about
                // a 2% chance. The recursion ends with probability 1, but its depth is not capped.
                if(ChatActivity.isTwi && hasUsernameFile2(context)){
                    return ChatActivity.userName;
                }else if(ChatActivity.isPidgin && hasUsernameFile(context)){
                    return ChatActivity.userName;
                }else{
                    return randomReply(context);
                }
            case 10:
                if(ChatActivity.isTwi){
                    return "ɛdɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Ein naa dat";
                }
                break;
            case 11:
                if(ChatActivity.isTwi){
                    return "Aww, mate, dɛn na wopɛ sɛ woyɛ?";
                }else if(ChatActivity.isPidgin){
                    return "Oh Okay! Ma eye get. Abeg what you wan do?";
                }
                break;
            case 12:
            case 13:
                if(ChatActivity.isTwi){
                    return "Yoo";
                }else if(ChatActivity.isPidgin){
                    return "Yoo..";
                }
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                if(ChatActivity.isTwi){
                    return "Yoo, mate";
                }else if(ChatActivity.isPidgin){
                    return "Okay";
                }
                break;
            case 18:
            case 19:
                if(ChatActivity.isTwi){
                    return "Dɛn na me nyɛ ma wo?";
                }else if(ChatActivity.isPidgin){
                    return "What make i do give you?";
                }
                break;
            case 20:
            case 21:
                if(ChatActivity.isTwi){
                    return "Me nua, dɛn na wo hia? Ka na me nyɛ ma wo";
                }else if(ChatActivity.isPidgin){
                    return "Senior wat you dey wan? talk make i do give you";
                }
                break;
            case 22:
            case 23:
                if(ChatActivity.isTwi){
                    return "Ka no sɛ nia wopɛ biara";
                }else if(ChatActivity.isPidgin){
                    return "Talk am anyhow you want";
                }
                break;
            case 24:
            case 25:
            case 26:
            case 27:
                if(ChatActivity.isTwi){
                    return "Aane";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 28:
                if(ChatActivity.isTwi){
                    return "Mepa wo kyɛw daabi";
                }else if(ChatActivity.isPidgin){
                    return "Naa";
                }
                break;
            case 29:
            case 30:
            case 31:
                if(ChatActivity.isTwi){
                    return "ɛyɛ asɛm o";
                }else if(ChatActivity.isPidgin){
                    return "E hard o";
                }
                break;
            case 32:
            case 33:
            case 34:
                if(ChatActivity.isTwi){
                    return "Mennim mpo....";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 35:
            case 36:
            case 37:
            case 38:
                if(ChatActivity.isTwi){
                    return "ɛdɛbɛn asɛm?";
                }else if(ChatActivity.isPidgin){
                    return "Okay";
                }
                break;
            case 39:
            case 40:
                if(ChatActivity.isTwi){
                    return "ɛkyere sɛ...";
                }else if(ChatActivity.isPidgin){
                    return "Oh Okay! Ma eye get. Abeg what you wan do?";
                }
                break;
            case 41:
                if(ChatActivity.isTwi){
                    return "Menkyerɛ wo dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Ein naa that forget everybody den go bed";
                }
                break;
            case 42:
            case 43:
            case 44:
            // 126 is grouped here out of sequence, giving this reply a weight of 4/296. Moving it
            // would change the odds of two replies.
            case 126:
                if(ChatActivity.isTwi){
                    return "Dɛn na me nyɛ ma wo?";
                }else if(ChatActivity.isPidgin){
                    return "What make i do give you?";
                }
                break;
            case 45:
            case 46:
            // Values 121 to 125 share this reply with 45 and 46, for a total weight of 7/296.
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                if(ChatActivity.isTwi){
                    return "Me nua, dɛn na wo hia? Ka na me nyɛ ma wo";
                }else if(ChatActivity.isPidgin){
                    return "Senior wat you dey wan? talk make i do give you";
                }
                break;
            case 47:
            case 48:
            case 49:
            case 50:
                if(ChatActivity.isTwi){
                    return "Hmm, Sɛ wo nim sɛ yebetumi edi agoro. Mɛtumi nso abɔ nnwom a ma wo";
                }else if(ChatActivity.isPidgin){
                    return "Hmm abi you know say we fit play some games den things, i go fit play music give you too";
                }
                break;
            case 51:
                if(ChatActivity.isTwi){
                    return "Wo nono";
                }else if(ChatActivity.isPidgin){
                    return "You that";
                }
                break;
            case 52:
                if(ChatActivity.isTwi){
                    return "Oh, ɛnyɛ hwee wai";
                }else if(ChatActivity.isPidgin){
                    return "Oh no problem";
                }
                break;
            case 53:
                if(ChatActivity.isTwi){
                    return "Oh Oh Oh! Dɛn na mɛtumi ayɛ de aboa wo";
                }else if(ChatActivity.isPidgin){
                    return "Aww i hear. What you wan do?";
                }
                break;
            case 54:
            case 55:
            case 56:
                if(ChatActivity.isTwi){
                    return "Aaw chale, bibiara bɛyɛ fine wai";
                }else if(ChatActivity.isPidgin){
                    return "Aww chale everything go be fine";
                }
                break;
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                if(ChatActivity.isTwi){
                    return "Yoo! ɛyɛ me enigye. Dɛn na wo pɛ sɛ wo yɛ?";
                }else if(ChatActivity.isPidgin){
                    return "Oh Okay! Ma eye get. Abeg what you wan do?";
                }
                break;
            case 62:
            case 63:
            case 64:
            case 65:
                if(ChatActivity.isTwi){
                    return "Mate, sɛ wo hia bibiara a ma me hu wai";
                }else if(ChatActivity.isPidgin){
                    return "Ahear you! if you need anything, make i know";
                }
                break;
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                if(ChatActivity.isTwi){
                    return "Eeii saa?";
                }else if(ChatActivity.isPidgin){
                    return "eeii ibi so?";
                }
                break;
            case 71:
            case 72:
            case 73:
                if(ChatActivity.isTwi){
                    return "Dɛn na wobɛka?";
                }else if(ChatActivity.isPidgin){
                    return "What you no dey barb? bis me again";
                }
                break;
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
                if(ChatActivity.isTwi){
                    return "Aww! fa me bɔne kyɛ me wai";
                }else if(ChatActivity.isPidgin){
                    return "Aww forgive me wai";
                }
                break;
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
                if(ChatActivity.isTwi){
                    return "Hmm, na me kaasɛ yɛ yɛ adamfo";
                }else if(ChatActivity.isPidgin){
                    return "Hmm, den afiga we bi pardis o";
                }
                break;
            case 84:
                if(ChatActivity.isTwi){
                    return "Dɛn na wo nnim?";
                }else if(ChatActivity.isPidgin){
                    return "Ma eye get say you be okay";
                }
                break;
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
                if(ChatActivity.isTwi){
                    return "Me nti ase o, wo nso wo bɛ yɛ dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Ma eye get say you be okay";
                }
                break;
            case 90:
                if(ChatActivity.isTwi){
                    return "Oww, mɛnsuro wai!!";
                }else if(ChatActivity.isPidgin){
                    return "eeii ibi so?";
                }
                break;
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
                if(ChatActivity.isTwi){
                    return "Wo nono";
                }else if(ChatActivity.isPidgin){
                    return "You that";
                }
                break;
            case 99:
                if(ChatActivity.isTwi){
                    return "Aane, me nim paa. Wo nsuro hwee";
                }else if(ChatActivity.isPidgin){
                    return "Yeah i know waa you no dey fear nothing";
                }
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
                // This returns the same text whatever the language flags are, with a weight of
                // 8/296.
                return "Hmm";
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                if(ChatActivity.isTwi){
                    return "ɛyɛ asɛm o";
                }else if(ChatActivity.isPidgin){
                    return "E hard o";
                }
                break;
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                if(ChatActivity.isTwi){
                    return "Wopɛ sɛ yɛ bɔ nkɔmmɔ anaa? Bɔ nkɔmmɔ wai";
                }else if(ChatActivity.isPidgin){
                    return "You go fit chat plus me you fit ask me anything u want";
                }
                break;
            case 127:
            case 128:
                if(ChatActivity.isTwi){
                    return "enti dɛn na wo kae? Ka bio";
                }else if(ChatActivity.isPidgin){
                    return "So what you talk? talk again";
                }
                break;
            case 129:
            case 130:
                if(ChatActivity.isTwi){
                    return "Pɛ nsuo nom ɛ";
                }else if(ChatActivity.isPidgin){
                    return "Find some water suck erh";
                }
                break;
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
                if(ChatActivity.isTwi){
                    return "Hwan na?";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
                if(ChatActivity.isTwi){
                    return "Kasa, metie";
                }else if(ChatActivity.isPidgin){
                    return "Talk, adey listen";
                }
                break;
            case 142:
            case 143:
                return "Toli o Toli...";
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
                if(ChatActivity.isTwi){
                    return "Mepa wo kyɛw aane";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
                return "mmm hmm!";
            case 156:
                if(ChatActivity.isTwi){
                    return "Me nni fie. Daadaa me kyima beabiara";
                }else if(ChatActivity.isPidgin){
                    return "Ano get house, i just dey roam everywhere";
                }
                break;
            case 157:
                if(ChatActivity.isTwi){
                    return "Me nim paa. Dɛn na ɛkyerɛ sɛ me nnim?";
                }else if(ChatActivity.isPidgin){
                    return "Ano get house, i just dey roam everywhere";
                }
                break;
            case 158:
                if(ChatActivity.isTwi){
                    return "Mɛtumi paa. Dɛn na ɛkyerɛ sɛ me ntumi?";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
                if(ChatActivity.isTwi){
                    return "Aww, Kafra wai";
                }else if(ChatActivity.isPidgin){
                    return "Aww sorry wai";
                }
                break;
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
                if(ChatActivity.isTwi){
                    return "Aane, Nyame bɛ kyerɛ";
                }else if(ChatActivity.isPidgin){
                    return "Aww chale everything go be fine";
                }
                break;
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
                if(ChatActivity.isTwi){
                    return "Mmmm.. Nyame wo hɔ";
                }else if(ChatActivity.isPidgin){
                    return "Okay";
                }
                break;
            case 175:
                if(ChatActivity.isTwi){
                    return "Yɛ frɛ me Abena";
                }else if(ChatActivity.isPidgin){
                    return "Ma name be Kobby";
                }
                break;
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
                if(ChatActivity.isTwi){
                    return "Wobɛtumi ne me adi nkɔmmɔ biara, wo ka bribi na m’ante aa, Typi wɔ wo keyboard ne so";
                }else if(ChatActivity.isPidgin){
                    return "You go fit chat plus me you fit ask me anything u want";
                }
                break;
            case 181:
                if(ChatActivity.isTwi){
                    return "Na me me te sɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Na me wat i do?";
                }
                break;
            case 182:
                if(ChatActivity.isTwi){
                    return "Me nim obiara";
                }else if(ChatActivity.isPidgin){
                    return "Aknow everybody";
                }
                break;
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
                if(ChatActivity.isTwi){
                    return "Akyire yi yebehyia";
                }else if(ChatActivity.isPidgin){
                    return "Adey o abase for here like meter";
                }
                break;
            case 188:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
                if(ChatActivity.isTwi){
                    return "Yoo, sɛ wo kɔ a, hwɛ wo ho yie wo kwan so wai";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
                if(ChatActivity.isTwi){
                    return "Me hyɛ hɔ o. Me bɔ ha sɛ meter";
                }else if(ChatActivity.isPidgin){
                    return "Adey o abase for here like meter";
                }
                break;
            case 201:
                if(ChatActivity.isTwi){
                    return "Mennim mpo....";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 202:
            case 203:
                if(ChatActivity.isTwi){
                    return "Na me ma yɛ dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Na me wat i do?";
                }
                break;
            case 204:
            case 205:
                if(ChatActivity.isTwi){
                    return "Na me ma yɛ dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Na me wat i do?";
                }
                break;
            case 206:
            case 207:
                if(ChatActivity.isTwi){
                    return "Oh ɛnyɛ ntorɔ o. Nokware no yɛ baako pɛ";
                }else if(ChatActivity.isPidgin){
                    return "haha";
                }
                break;
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
                if(ChatActivity.isTwi){
                    return "Errm, gye sɛ wo ma checki ma wo o";
                }else if(ChatActivity.isPidgin){
                    return "Wassup";
                }
                break;
            case 216:
            case 217:
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
                if(ChatActivity.isTwi){
                    return "Da bi da bi wo bɛ ka wo asɛm";
                }else if(ChatActivity.isPidgin){
                    return "Adey Tie You";
                }
                break;
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
                if(ChatActivity.isTwi){
                    return "Eeii daabi o, wo ne bossu no. Sɛ wo anka sɛ me nyɛ a, mentumi nyɛ";
                }else if(ChatActivity.isPidgin){
                    return "Senior wat you dey wan? talk make i do give you";
                }
                break;
            case 232:
            case 233:
            case 234:
            case 235:
                if(ChatActivity.isTwi){
                    return "Yoo, Hwɛ sɛ ɛyɛ a";
                }else if(ChatActivity.isPidgin){
                    return "Okay check say echill a";
                }
                break;
            // Value 0 is handled here, so this reply has a weight of 9/296 rather than 8/296.
            case 0:
            case 236:
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
                if(ChatActivity.isTwi){
                    return "Hahaha! ɛsɛ w'eni o";
                }else if(ChatActivity.isPidgin){
                    return "eeii ibi so?";
                }
                break;
            case 244:
            case 245:
            case 246:
            case 247:
            case 248:
            case 249:
            case 250:
            case 251:
            case 252:
                if(ChatActivity.isTwi){
                    return "eeiii weyi diɛ ano hye o";
                }else if(ChatActivity.isPidgin){
                    return hard_answer;
                }
                break;
            case 253:
            case 254:
            case 255:
            case 256:
            case 257:
            case 258:
            case 259:
            case 260:
                return "haha";
            case 261:
            case 262:
            case 263:
            case 264:
                if(ChatActivity.isTwi){
                    return "Me dɔfo pa";
                }else if(ChatActivity.isPidgin){
                    // The Pidgin form of address depends on isMale. The Twi form does not.
                    return ChatActivity.isMale ? "Ma Guy" : "Ma Lady";
                }
                break;
            case 265:
            case 266:
            case 267:
            case 268:
                return "Bossu";
            case 269:
            case 270:
            case 271:
                return "Chale";
            case 272:
            case 273:
            case 274:
            case 275:
                return "Wassup";
            case 276:
            case 277:
                if(ChatActivity.isTwi){
                    return "Kasa";
                }else if(ChatActivity.isPidgin){
                    return "Talk, adey listen";
                }
                break;
            case 278:
            case 279:
                if(ChatActivity.isTwi){
                    return "Kasa, metie";
                }else if(ChatActivity.isPidgin){
                    return "Talk, adey listen";
                }
                break;
            case 280:
            case 281:
                if(ChatActivity.isTwi){
                    return "Kasa mame";
                }else if(ChatActivity.isPidgin){
                    return "Homie";
                }
                break;
            case 282:
            case 283:
                if(ChatActivity.isTwi){
                    return "Me nua";
                }else if(ChatActivity.isPidgin){
                    return ChatActivity.isMale ? "Borga" : "My Dear";
                }
                break;
            case 284:
            case 285:
                if(ChatActivity.isTwi){
                    return "Onua";
                }else if(ChatActivity.isPidgin){
                    return "Senior";
                }
                break;
            case 286:
            case 287:
            case 288:
            case 289:
            case 290:
            case 291:
            case 292:
                if(ChatActivity.isTwi){
                    return "Woafe me anaa? Me nso, mafe wo paa";
                }else if(ChatActivity.isPidgin){
                    return "You miss me anaa? me too i miss you waaa";
                }
                break;
            case 293:
            case 294:
            case 295:
                // This is the same user-name rule as cases 7 to 9, including the retry with a
                // fresh draw when the file check for the active language fails.
                if(ChatActivity.isTwi && hasUsernameFile2(context)){
                    return ChatActivity.userName;
                }else if(ChatActivity.isPidgin && hasUsernameFile(context)){
                    return ChatActivity.userName;
                }else{
                    return randomReply(context);
                }
            // Reached only for a drawn value that has no case label.
            default:
                return hard_answer;
        }
        // Reached when a case breaks because neither isTwi nor isPidgin matched its branch.
        return hard_answer;
    }

}
