/*
 * Stand-in for the proverb audio packs of assets.example/avatar3d/twi_proverbs/<pack>.zip, which
 * app.download.AssetDownloader fetches for the game launcher; served by FileHostServer. Each zip
 * holds the folder the launcher plays that set from (AndroidLauncher.getExternal, under .Kwame/),
 * with a clip for every number it asks for and the named phrases it plays from there:
 *   kojo1000Provs / kojo1000Mean   kwame1000Provs/, kwame1000Mean/   3003..4003 (proverb id + 3003)
 *   kojo2000Provs / kojo2000Mean   kwame2000Provs/, kwame2000Mean/   4004..5004
 *   nell1001Provs                  pris1001Provs/                    2..1002 (dialogue line + 2)
 *   nell1001Mean                   pris1001Mean/                     1001..3002 (the greetings)
 *   gray1001Provs / gray1001Mean   brown1001Provs/, brown1001Mean/   1..1001
 * Every clip is VoiceFiles' silent clip, stored as the app keeps its audio: AES/CBC/PKCS5Padding,
 * zero IV, under the key AudioFileUtils.buildConfigString() gives (CryptoHelper). The key's parts
 * are not in the tree; while they are unset the clips are stored as they are, and the launcher
 * drops them as unreadable (its catch).
 */
package files;

import com.melvetia.twibible.utils.AudioFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProverbPacks {

    /** Zip name, folder, first and last numbered clip, named clips. */
    static final String[][] PACKS = {
            {"kojo1000Provs", "kwame1000Provs", "3003", "4003", ""},
            {"kojo1000Mean", "kwame1000Mean", "3003", "4003", ""},
            {"kojo2000Provs", "kwame2000Provs", "4004", "5004", ""},
            {"kojo2000Mean", "kwame2000Mean", "4004", "5004", ""},
            {"nell1001Provs", "pris1001Provs", "2", "1002",
                    "katawani wokata yendae yoo wei_ano_yehye hmm hmm_first haha hahaa_ese_weni"},
            {"nell1001Mean", "pris1001Mean", "1001", "3002", ""},
            {"gray1001Provs", "brown1001Provs", "1", "1001", "makata manhuhwee saa saa_pepepe yoo_saanaeti"
                    + " wei_ano_yehye medaase hwe hmm hmm_endafom herrrh haha eeii eeii_stretch"},
            {"gray1001Mean", "brown1001Mean", "1", "1001", ""},
    };

    /** The zip for a request path ending in /twi_proverbs/<pack>.zip, or null when it names no pack. */
    static byte[] build(String path) throws IOException {
        if (!path.contains("/twi_proverbs/") || !path.endsWith(".zip"))
            return null;
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        for (String[] pack : PACKS)
            if (pack[0].equals(name))
                return pack(pack[1], Integer.parseInt(pack[2]), Integer.parseInt(pack[3]), pack[4]);
        return null;
    }

    static byte[] pack(String folder, int first, int last, String named) throws IOException {
        byte[] clip = stored(VoiceFiles.clip());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder + "/"));
            zip.closeEntry();
            for (int n = first; n <= last; n++)
                VoiceFiles.put(zip, folder + "/" + n + ".ogg", clip);
            for (String name : named.split(" "))
                if (!name.isEmpty())
                    VoiceFiles.put(zip, folder + "/" + name + ".ogg", clip);
        }
        return bytes.toByteArray();
    }

    /** A clip as the app stores its audio, or as it is while the key is not set. */
    static byte[] stored(byte[] clip) {
        try {
            byte[] key = Base64.getDecoder().decode(AudioFileUtils.buildConfigString());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(clip);
        } catch (Exception e) {
            return clip;
        }
    }
}
