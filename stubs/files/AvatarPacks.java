/*
 * Stand-in for the avatar packs of assets.example/avatar3d/<pack>.zip (app.download), served by
 * FileHostServer. Each zip holds "<pack>/" with every file the game reads from that folder:
 *   images   a solid square of one colour (a name that says a colour gets it, the others one from
 *            their name); a .jpg is PNG-encoded too, which libGDX and Android decode by content,
 *   models   the bundled placeholder src/main/assets/data/kente_man/kente_man_audience.g3db (one
 *            box, every node name and animation the game asks for), its box sized so the scale
 *            CharacterActor gives that costume shows it about as tall as the kente man,
 *   atlas    local_theatre.atlas with its page local_theatre.png (regions bg, gh_flag, seats).
 * Spare images bring the folder to the file count, and a blank "padding.bin" to the byte size,
 * that AssetDownloader.isAssetComplete / isGenericClothingReady ask for; the zip stays small.
 * A colour variant ("african_stylist_pink.zip", as BatchDownloadTask asks) gets its group's pack.
 */
package files;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.UBJsonReader;
import com.badlogic.gdx.utils.UBJsonWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AvatarPacks {

    static final String MODEL = "src/main/assets/data/kente_man/kente_man_audience.g3db";

    /** A pack: its files, the box size against the bundled model, and the folder's check. */
    static final class Pack {
        final String files;
        final float modelScale;
        final long minBytes;
        final int minCount;

        Pack(float modelScale, long minBytes, int minCount, String files) {
            this.files = files;
            this.modelScale = modelScale;
            this.minBytes = minBytes;
            this.minCount = minCount;
        }
    }

    /** By folder (= zip name); the model scale is 2.7 over the costume's scale in CharacterActor. */
    static final Map<String, Pack> PACKS = new LinkedHashMap<>();
    static {
        PACKS.put("local_theatre", new Pack(0.75f, 2100000, 4,
                "local_theatre.atlas local_theatre.png flame_machine.g3db flame_machine.png"));
        PACKS.put("curved_lady_black", new Pack(0.257f, 10100000, 9,
                "audience.g3db Base_mase_Skin_BaseColor.jpg Base_mase_Skin_BaseColor_green.jpg"
                        + " Base_mase_Skin_BaseColor_pink.jpg Base_mase_Skin_BaseColor_yellow.jpg"
                        + " eyes_DefaultMaterial_BaseColor.jpg"));
        PACKS.put("black_male", new Pack(0.185f, 11000000, 19,
                "audience.g3db talking.g3db black_male.png black_male_pink.png black_male_yellow.png"
                        + " black_male_green.png black_male_black.png brow.png eye.png shoes03_diffuse.png"
                        + " kaftan3.png kaftan4.png green_top.png red_pant.png orange_top.png plain_blue.jpg original.jpg"));
        PACKS.put("black_formal", new Pack(0.18f, 10600000, 18,
                "audience.g3db black_formal.png black_formal_pink.png black_formal_yellow.png black_formal_green.png"
                        + " black_formal_black.png 1.jpg 2.jpg 3.jpg 4.jpg brow.png eye.png shoe2.jpg shoe3.jpg shoe4.jpg"
                        + " shoes03_diffuse.png"));
        PACKS.put("naija_agbada", new Pack(2.7f, 34900000, 3,
                "naija_agbada_long/audience.g3db naija_agbada_long/dress2.png"
                        + " naija_agbada_long/1_white_cloth.jpg naija_agbada_long/1_white_hat.jpg naija_agbada_long/1_white_trouser.jpg"
                        + " naija_agbada_long/2_green_cloth.jpg naija_agbada_long/2_green_hat.jpg naija_agbada_long/2_green_trouser.jpg"
                        + " naija_agbada_long/3_purple_cloth.jpg naija_agbada_long/3_purple_hat.jpg naija_agbada_long/3_purple_trouser.jpg"
                        + " naija_agbada_long/4_brown_cloth.jpg naija_agbada_long/4_brown_hat.jpg naija_agbada_long/4_brown_trouser.jpg"
                        + " naija_agbada_long/5_red_cloth.jpg naija_agbada_long/5_red_hat.jpg naija_agbada_long/5_red_trouser.jpg"
                        + " naija_agbada_short/audience.g3db naija_agbada_short/dress3.png"
                        + " naija_agbada_short/1_green_cloth.jpg naija_agbada_short/1_yellow_hat.png naija_agbada_short/1_yellow_trouser.png"
                        + " naija_agbada_short/2_yellow_cloth.jpg naija_agbada_short/2_red_hat.jpg naija_agbada_short/2_red_trouser.jpg"
                        + " naija_agbada_short/3_cream_cloth.jpg naija_agbada_short/3_cream_hat.jpg naija_agbada_short/3_cream_trouser.jpg"
                        + " naija_agbada_short/4_gold_cloth.jpg naija_agbada_short/4_gold_hat.jpg naija_agbada_short/4_gold_trouser.jpg"
                        + " naija_agbada_short/5_pink_cloth.jpg naija_agbada_short/5_pink_hat.jpg naija_agbada_short/5_pink_trouser.jpg"));
        PACKS.put("african_duuku", new Pack(1.93f, 11900000, 20,
                "audience.g3db dress.png dress2.png dress3.png dress4.png earring.jpg face.jpg hair.jpg hair2.jpg"
                        + " hair3.jpg hair4.jpg hands.jpg iris.jpg lowerskin.jpg shoe.jpg shoe2.jpg shoe3.jpg shoe4.jpg"));
        PACKS.put("black_singlet", new Pack(0.96f, 11400000, 6, "audience.g3db main1.jpg main2.jpg main3.jpg"));
        PACKS.put("african_american", new Pack(0.213f, 12200000, 11,
                "audience.g3db 1.jpg 2.jpg 3.jpg 4.jpg afro.png eye.png shoe.png skin.jpg"));
        PACKS.put("black_bandana", new Pack(0.63f, 22800000, 15,
                "audience.g3db audience_simple.g3db 1.jpg 2.jpg 3.jpg 4.jpg 5.jpg 6.jpg anadan_cloth.jpg"
                        + " anadan_head.jpg eye.jpg skin.jpg"));
        PACKS.put("black_suit", new Pack(1f, 7210000, 9, "audience.g3db 1.jpg 2.jpg 3.jpg 4.jpg 5.jpg 6.jpg"));
        PACKS.put("african_stylist", new Pack(0.04f, 10400000, 23,
                "audience.g3db eyebrow.png green_eye.png green_hair.png hair.png pink_hair.png yellow_hair.png"
                        + " short.png short2.png short3.png short4.png skin.png sneakers.png sneakers2.png sneakers3.png"
                        + " sneakers4.png top.png top2.png top3.png top4.png"));
        PACKS.put("girl_bag", new Pack(2.7f, 7600000, 17,
                "audience.g3db arms.jpg boots2.jpg boots3.jpg boots4.jpg bracelets.jpg eyes.jpg hair.jpg head.jpg"
                        + " pants2.jpg pants3.jpg pants4.jpg shirts2.jpg shirts3.jpg shirts4.jpg"));
        PACKS.put("generic_clothing", new Pack(1f, 0, 27,
                "beed_Beed_BaseColor.png bra_Top_BaseColor.png cloth_green.png cloth_pink.png kaftan1.png kaftan2.png"
                        + " white_kente.png kente_three.png kente_five.png kente_six.png kente_seven.png kente_eight.png"
                        + " kente_nine.png kente_ten.png wrapper_wrapper_BaseColor.png leg%20beed_DefaultMaterial_BaseColor.png"
                        + " black_jeans.jpg black_jeans2.jpg blue_jeans.jpg blue_jeans2.jpg blue_jeans3.jpg"
                        + " blue_hair.jpg green_hair.jpg yellow_hair.jpg pink_hair.jpg"));
    }

    /** Colours named in file names, as 0xRRGGBB. */
    static final String[] NAMED = {"green", "2e9e44", "pink", "f07fb0", "yellow", "f2d22e", "white", "f4f4f4",
            "red", "d22c2c", "purple", "8a3cc8", "brown", "7a4a26", "gold", "d4a520", "cream", "efe3bd",
            "blue", "2f6fe0", "black", "1c1c1c"};

    private static byte[] template;

    /** The zip for a request path ending in /avatar3d/<pack>.zip, or null when it names no pack. */
    static byte[] build(String path) throws IOException {
        if (!path.contains("/avatar3d/") || !path.endsWith(".zip"))
            return null;
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        String folder = null;
        for (String key : PACKS.keySet()) {
            String stem = key.equals("curved_lady_black") ? "curved_lady" : key;
            if (name.startsWith(stem))
                folder = key;
        }
        return folder == null ? null : pack(folder);
    }

    static byte[] pack(String folder) throws IOException {
        Pack pack = PACKS.get(folder);
        Map<String, byte[]> files = new LinkedHashMap<>();
        TreeSet<String> dirs = new TreeSet<>();
        dirs.add(folder + "/");
        for (String file : pack.files.split(" ")) {
            file = file.replace("%20", " ");
            if (file.contains("/"))
                dirs.add(folder + "/" + file.substring(0, file.lastIndexOf('/') + 1));
            files.put(file, content(folder, file, pack));
        }
        int direct = dirs.size() - 1;
        for (String file : files.keySet())
            if (!file.contains("/"))
                direct++;
        for (int n = 1; direct < pack.minCount - 1; n++, direct++)
            files.put("spare_" + n + ".png", png(16, 16, new int[][]{{0, 0, 16, 16, colour(folder + "/spare_" + n)}}));
        long size = 0;
        for (byte[] data : files.values())
            size += data.length;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String dir : dirs) {
                zip.putNextEntry(new ZipEntry(dir));
                zip.closeEntry();
            }
            for (Map.Entry<String, byte[]> file : files.entrySet())
                VoiceFiles.put(zip, folder + "/" + file.getKey(), file.getValue());
            zip.putNextEntry(new ZipEntry(folder + "/padding.bin"));
            byte[] blank = new byte[65536];
            for (long left = Math.max(0, pack.minBytes - size); left > 0; left -= blank.length)
                zip.write(blank, 0, (int) Math.min(blank.length, left));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    static byte[] content(String folder, String file, Pack pack) throws IOException {
        if (file.endsWith(".g3db"))
            return model(pack.modelScale);
        if (file.equals("local_theatre.atlas"))
            return ("\nlocal_theatre.png\nsize: 64, 16\nformat: RGBA8888\nfilter: Linear, Linear\nrepeat: none\n"
                    + region("bg", 0) + region("gh_flag", 20) + region("seats", 40)).getBytes(StandardCharsets.UTF_8);
        if (file.equals("local_theatre.png"))
            return png(64, 16, new int[][]{{0, 0, 16, 16, 0x3a2a5a}, {20, 0, 16, 16, 0x006b3f}, {40, 0, 16, 16, 0x8b1e1e}});
        return png(16, 16, new int[][]{{0, 0, 16, 16, colour(folder + "/" + file)}});
    }

    static String region(String name, int x) {
        return name + "\n  rotate: false\n  xy: " + x + ", 0\n  size: 16, 16\n  orig: 16, 16\n  offset: 0, 0\n  index: -1\n";
    }

    /** A colour the file name says, else one picked from the whole path. */
    static int colour(String path) {
        String file = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        for (int i = 0; i < NAMED.length; i += 2)
            if (file.contains(NAMED[i]))
                return Integer.parseInt(NAMED[i + 1], 16);
        return (path.hashCode() & 0xffffff) | 0x303030;
    }

    /** The bundled model with its box (POSITION, NORMAL, TEXCOORD0 per vertex) scaled by scale. */
    static byte[] model(float scale) throws IOException {
        JsonValue json = new UBJsonReader().parse(new ByteArrayInputStream(template()));
        int i = 0;
        for (JsonValue v = json.get("meshes").get(0).get("vertices").child; v != null; v = v.next, i++)
            if (i % 8 < 3)
                v.set(v.asDouble() * scale, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UBJsonWriter writer = new UBJsonWriter(out);
        writer.value(json);
        writer.close();
        return out.toByteArray();
    }

    static synchronized byte[] template() throws IOException {
        if (template == null)
            template = Files.readAllBytes(new File(System.getProperty("user.dir"), MODEL).toPath());
        return template;
    }

    /** An RGBA PNG, transparent but for the rectangles {x, y, w, h, 0xRRGGBB} (opaque). */
    static byte[] png(int w, int h, int[][] rects) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
            for (int y = 0; y < h; y++) {
                byte[] row = new byte[1 + w * 4];
                for (int[] r : rects)
                    if (y >= r[1] && y < r[1] + r[3])
                        for (int x = r[0]; x < Math.min(w, r[0] + r[2]); x++) {
                            row[1 + x * 4] = (byte) (r[4] >> 16);
                            row[2 + x * 4] = (byte) (r[4] >> 8);
                            row[3 + x * 4] = (byte) r[4];
                            row[4 + x * 4] = (byte) 0xff;
                        }
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(header);
        head.writeInt(w);
        head.writeInt(h);
        head.write(new byte[]{8, 6, 0, 0, 0});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", raw.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
