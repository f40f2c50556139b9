/*
 * Stand-in for the Bible file hosts the app downloads from: files.example (the text packs
 * fantescrips, kjvscrips, fantekjvscrips, asantescrips and akuapemscrips .zip) and the chapter
 * audio hosts (audio.example, media.example, bible-audio.example and the www.dropbox.com share
 * links of the audio tables). It listens on 127.0.0.1 on a free port and sets the system property
 * "abena.fileHost" (app.speech.HostSetting), which points those URLs here. It builds small packs
 * on request: 66 book files in each, a few real verses in Genesis 1, Psalms 23, John 3 and
 * 1 Corinthians 13, one short chapter in the others. Every file is padded with blank space to the
 * size the app's installed-pack check asks for (ScriptureLoader.is*Downloaded); the zip stays
 * small. Any path ending in .mp3 answers with about a second of silent MP3. It stops by itself
 * after ten minutes without a request.
 * It also serves the voice and model files of the model hosts (models.example, downloads.example
 * and the Dropbox links of the voice installers; VoiceFiles builds them) and takes the uploads
 * posted to uploads.example (Uploads keeps them), and the avatar packs of
 * assets.example/avatar3d/<pack>.zip (AvatarPacks builds them) and of its twi_proverbs/ packs
 * (ProverbPacks).
 */
package files;

import com.melvetia.fantebible.FanteContentActivity;
import com.melvetia.twibible.ContentActivity;
import com.sun.net.httpserver.HttpExchange;

import standin.LocalHttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileHostServer {

    public static final String PROPERTY = "abena.fileHost";
    static final long IDLE_STOP_MS = 10 * 60 * 1000;

    static final String[] ENGLISH = {
            "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
            "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
            "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon",
            "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
            "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
            "Malachi", "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians",
            "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians",
            "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon",
            "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude",
            "Revelation"
    };

    /** Verses by "<English book> <chapter>": Twi in the files' spelling (x for ɛ, q for ɔ), English. */
    static final Map<String, String[][]> VERSES = new HashMap<>();
    static {
        VERSES.put("Genesis 1", new String[][]{
                {"1", "Mfiase no Onyankopqn bqq qsoro ne asase.", "In the beginning God created the heaven and the earth."},
                {"2", "Na asase no yx mpan na xda hq kwa, na sum duru bun no ani.", "And the earth was without form, and void; and darkness was upon the face of the deep."},
                {"3", "Na Onyankopqn kaa se: Hann mma! na hann baa.", "And God said, Let there be light: and there was light."}});
        VERSES.put("Psalms 23", new String[][]{
                {"1", "Awurade ne me hwefo, hwee renhia me.", "The LORD is my shepherd; I shall not want."},
                {"2", "qma meda sare frqmfrqm so, qde me kq nsu a xdwo ho.", "He maketh me to lie down in green pastures: he leadeth me beside the still waters."}});
        VERSES.put("John 3", new String[][]{
                {"16", "Na sxnea Onyankopqn dqq wiase ni: qde ne Ba a qwoo no koro no maex, na obiara a qgye no di no ansxe, na wanya daa nkwa.", "For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life."},
                {"17", "Na Onyankopqn ansoma ne Ba amma wiase se qmmebu wiase atxn, na mmom se wiase nam no so benya nkwa.", "For God sent not his Son into the world to condemn the world; but that the world through him might be saved."}});
        VERSES.put("1 Corinthians 13", new String[][]{
                {"4", "qdq wq abodwokyxre, na xyx adqe; qdq nni ahoqyaw; qdq nkamfo ne ho.", "Charity suffereth long, and is kind; charity envieth not; charity vaunteth not itself."},
                {"5", "qnyx ade a xnsx, qnhwehwx ne de, ne bo mfuw ntxm.", "Doth not behave itself unseemly, seeketh not her own, is not easily provoked."}});
    }

    private final LocalHttpServer server;
    private final Uploads uploads = new Uploads();
    private final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());

    private FileHostServer() throws IOException {
        server = new LocalHttpServer("file-host", IDLE_STOP_MS, exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            serve(exchange);
        });
    }

    /** Starts a server on a free port and points the app's file URLs at it. */
    public static FileHostServer start() throws IOException {
        final FileHostServer host = new FileHostServer();
        System.setProperty(PROPERTY, host.base());
        host.server.whenStopped(() -> {
            if (host.base().equals(System.getProperty(PROPERTY)))
                System.clearProperty(PROPERTY);
        });
        return host;
    }

    public String base() {
        return server.base();
    }

    /** The requests so far, as "GET /path". */
    public java.util.List<String> requests() {
        synchronized (requests) {
            return new java.util.ArrayList<>(requests);
        }
    }

    /** What the upload endpoints received so far. */
    public java.util.List<Uploads.Upload> uploads() {
        return uploads.received();
    }

    public void stop() {
        server.stop();
    }

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        String type;
        if ("POST".equals(exchange.getRequestMethod())) {
            uploads.receive(exchange);
            return;
        }
        if (name.endsWith(".zip") && Arrays.asList("fantescrips.zip", "kjvscrips.zip", "fantekjvscrips.zip",
                "asantescrips.zip", "akuapemscrips.zip").contains(name)) {
            body = buildPack(name.substring(0, name.length() - 4));
            type = "application/zip";
        } else if (name.endsWith(".mp3")) {
            body = silentMp3(40);
            type = "audio/mpeg";
        } else if ((body = ProverbPacks.build(path)) != null) {
            type = "application/zip";
        } else if ((body = AvatarPacks.build(path)) != null) {
            type = "application/zip";
        } else if ((body = VoiceFiles.build(name)) != null) {
            type = VoiceFiles.type(name);
        } else {
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The zip of one pack: a folder named like the pack the app unzips it into, 66 book files. */
    static byte[] buildPack(String pack) throws IOException {
        boolean fante = pack.equals("fantescrips");
        boolean english = pack.endsWith("kjvscrips");
        boolean utf16 = english || pack.equals("akuapemscrips");
        String folder = english ? "kjvscrips" : pack;
        // The byte sizes ScriptureLoader.is*Downloaded require of the whole folder, per file.
        long threshold = fante ? 9200000 : english ? 13000000 : 9700000;
        int perFile = (int) (threshold / 66) + 4096;
        Charset charset = utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder + "/"));
            zip.closeEntry();
            for (int i = 0; i < ENGLISH.length; i++) {
                String book = ENGLISH[i];
                String file;
                String heading;
                if (fante) {
                    file = FanteContentActivity.toFanteFileName(book);
                    heading = file;
                } else if (english) {
                    file = "(English)" + (book.equals("Genesis") || book.equals("Exodus") || book.equals("Daniel")
                            || book.equals("Amos") ? book : ContentActivity.firstBookList[i]);
                    heading = file;
                } else {
                    file = ContentActivity.firstBookList[i];
                    heading = file;
                }
                String text = bookText(book, heading, english, utf16);
                byte[] data = text.getBytes(charset);
                int padChars = Math.max(0, (perFile - data.length) / (utf16 ? 2 : 1));
                StringBuilder padded = new StringBuilder(text);
                // Blank lines after the last chapter: the readers skip them.
                for (int n = 0; n < padChars; n += 1000) {
                    char[] line = new char[Math.min(999, padChars - n)];
                    Arrays.fill(line, ' ');
                    padded.append(line).append('\n');
                }
                zip.putNextEntry(new ZipEntry(folder + "/" + file + ".txt"));
                zip.write(padded.toString().getBytes(charset));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * One book: for each chapter a heading line "<heading> <n>", a section title, the verse lines
     * and "X-X-X". UTF-16 files mark verse numbers with tags (English as "3:<strong><em>16</em>
     * </strong>"), the others write "16. text".
     */
    static String bookText(String book, String heading, boolean english, boolean tagged) {
        StringBuilder sb = new StringBuilder();
        boolean any = false;
        for (Map.Entry<String, String[][]> chapter : VERSES.entrySet()) {
            String key = chapter.getKey();
            if (!key.substring(0, key.lastIndexOf(' ')).equals(book))
                continue;
            any = true;
            appendChapter(sb, heading, key.substring(key.lastIndexOf(' ') + 1), chapter.getValue(), english, tagged);
        }
        if (!any) {
            appendChapter(sb, heading, "1", new String[][]{{"1", "Nsem a edi kan wq " + heading + " mu.",
                    "The first words of " + book + "."}}, english, tagged);
        }
        return sb.toString();
    }

    static void appendChapter(StringBuilder sb, String heading, String chapter, String[][] verses,
                              boolean english, boolean tagged) {
        sb.append(heading).append(' ').append(chapter).append('\n');
        sb.append(tagged ? "<strong>" + (english ? "The Word" : "Asem no") + "</strong>" : "").append('\n');
        for (String[] verse : verses) {
            String text = english ? verse[2] : verse[1];
            if (english && tagged)
                sb.append(chapter).append(":<strong><em>").append(verse[0]).append("</em></strong> ").append(text);
            else if (tagged)
                sb.append("<strong>").append(verse[0]).append("</strong> ").append(text);
            else
                sb.append(verse[0]).append(". ").append(text);
            sb.append('\n');
        }
        sb.append("X-X-X\n\n");
    }

    /** frames silent MPEG-1 Layer III frames, 128 kbit/s at 44.1 kHz (417 bytes, about 26 ms each). */
    static byte[] silentMp3(int frames) {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++)
            out.write(frame, 0, frame.length);
        return out.toByteArray();
    }
}
