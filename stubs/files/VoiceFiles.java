/*
 * Stand-in for the voice and model files of the app's model hosts (models.example,
 * downloads.example and the www.dropbox.com links of avatar.VoiceEngineInstaller and
 * avatar.NkraDownloader), served by FileHostServer. It builds small plain zips with the folder
 * layout the app unpacks and checks:
 *   gpe_samples.zip      "gpe_samples/" with 320 short clips (the ready checks want at least 300),
 *   copyrighted*.zip     a Text to Speech voice in a folder named like the zip ("copyrighted/"),
 *   nkra.zip             the Nkra voice in "nkra/",
 *   any other .zip       a speech-recognition model: the "graph/" folder of a Vosk model (the rest
 *                        of the model comes from the app's bundled "model-en-us" assets).
 * Clips (.ogg) are a silent Vorbis clip: the first .ogg found under src/main/assets, else a bare
 * Ogg page. A .mp4 is a bare MP4 header.
 */
package files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class VoiceFiles {

    /** How many clips gpe_samples.zip holds. */
    public static final int SAMPLE_COUNT = 320;

    static final String[] WORDS = {"<eps>", "!SIL", "<UNK>", "abena", "afit", "alarm", "balance", "bible",
            "call", "chale", "credit", "data", "den", "download", "give", "hello", "light", "make", "me",
            "momo", "music", "news", "off", "on", "play", "read", "send", "set", "the", "voice", "weather",
            "wey", "you"};

    private static byte[] clip;

    /** The body for a file name of a model or voice download, or null when it is none of them. */
    static byte[] build(String name) throws IOException {
        if (name.endsWith(".ogg"))
            return clip();
        if (name.endsWith(".mp4"))
            return emptyMp4();
        if (!name.endsWith(".zip"))
            return null;
        String base = name.substring(0, name.length() - 4);
        if (base.equals("gpe_samples"))
            return samples();
        if (base.startsWith("copyrighted") || base.equals("nkra"))
            return voice(base);
        return graph();
    }

    static String type(String name) {
        return name.endsWith(".ogg") ? "audio/ogg" : name.endsWith(".mp4") ? "video/mp4" : "application/zip";
    }

    /** "gpe_samples/" and SAMPLE_COUNT clips in it. */
    static byte[] samples() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("gpe_samples/"));
            zip.closeEntry();
            byte[] data = clip();
            for (int i = 1; i <= SAMPLE_COUNT; i++) {
                zip.putNextEntry(new ZipEntry(String.format("gpe_samples/sample_%03d.ogg", i)));
                zip.write(data);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A voice in "<folder>/": a model file, its tokens and a lexicon over WORDS. */
    static byte[] voice(String folder) throws IOException {
        StringBuilder tokens = new StringBuilder();
        String letters = "_ abcdefghijklmnopqrstuvwxyz'";
        for (int i = 0; i < letters.length(); i++)
            tokens.append(letters.charAt(i)).append(' ').append(i).append('\n');
        StringBuilder lexicon = new StringBuilder();
        for (int i = 3; i < WORDS.length; i++) {
            lexicon.append(WORDS[i]);
            for (char c : WORDS[i].toCharArray())
                lexicon.append(' ').append(c);
            lexicon.append('\n');
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder + "/"));
            zip.closeEntry();
            put(zip, folder + "/model.onnx", ("stand-in voice " + folder + "\n").getBytes(StandardCharsets.UTF_8));
            put(zip, folder + "/tokens.txt", tokens.toString().getBytes(StandardCharsets.UTF_8));
            put(zip, folder + "/lexicon.txt", lexicon.toString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The "graph/" folder of a Vosk model: the word list with ids, phones and a small graph file. */
    static byte[] graph() throws IOException {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < WORDS.length; i++)
            words.append(WORDS[i]).append(' ').append(i).append('\n');
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("graph/"));
            zip.closeEntry();
            put(zip, "graph/words.txt", words.toString().getBytes(StandardCharsets.UTF_8));
            put(zip, "graph/phones.txt", "<eps> 0\nSIL 1\n".getBytes(StandardCharsets.UTF_8));
            put(zip, "graph/HCLG.fst", "stand-in graph\n".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    static synchronized byte[] clip() throws IOException {
        if (clip == null) {
            File found = firstOgg(new File(System.getProperty("user.dir"), "src/main/assets"));
            if (found != null) {
                clip = Files.readAllBytes(found.toPath());
            } else {
                // An Ogg page header alone: capture pattern, version, "beginning of stream", no segments.
                clip = new byte[]{'O', 'g', 'g', 'S', 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            }
        }
        return clip;
    }

    static File firstOgg(File dir) {
        File[] files = dir.listFiles();
        if (files == null)
            return null;
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".ogg"))
                return f;
        }
        for (File f : files) {
            File found = f.isDirectory() ? firstOgg(f) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** An MP4 with only its "ftyp" box. */
    static byte[] emptyMp4() {
        return new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
    }
}
