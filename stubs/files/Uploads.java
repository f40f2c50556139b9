/*
 * Stand-in for the app's upload server (uploads.example: zip_upload.php and
 * zip_upload_pidgin.php, which utils.BackgroundRecUploadService posts the recordings zip to),
 * served by FileHostServer. It reads a multipart/form-data POST, keeps every file part it gets
 * (in memory, and as a file under <tmp>/abena-uploads/<endpoint>/) and answers one line
 * "OK <name> <bytes>"; a request with no file part gets 400.
 */
package files;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Uploads {

    /** One file part as received. */
    public static class Upload {
        public final String endpoint, field, fileName;
        public final byte[] data;
        public final File savedAs;

        Upload(String endpoint, String field, String fileName, byte[] data, File savedAs) {
            this.endpoint = endpoint;
            this.field = field;
            this.fileName = fileName;
            this.data = data;
            this.savedAs = savedAs;
        }
    }

    static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final List<Upload> received = Collections.synchronizedList(new ArrayList<Upload>());

    public List<Upload> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    void receive(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath();
        endpoint = endpoint.substring(endpoint.lastIndexOf('/') + 1);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        byte[] body = readAll(exchange.getRequestBody());
        StringBuilder answer = new StringBuilder();
        if (m.find()) {
            for (Upload upload : parse(endpoint, body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1))) {
                received.add(upload);
                answer.append("OK ").append(upload.fileName).append(' ').append(upload.data.length).append('\n');
            }
        }
        int status = answer.length() == 0 ? 400 : 200;
        byte[] out = (status == 200 ? answer.toString() : "no file part\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The file parts of a body split at the delimiter ("--" + boundary). */
    List<Upload> parse(String endpoint, byte[] body, byte[] delimiter) throws IOException {
        List<Upload> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            // "--" after the delimiter closes the body.
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-')
                break;
            headersStart += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0)
                break;
            int next = indexOf(body, concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), delimiter), headersEnd + 4);
            if (next < 0)
                break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher file = FILENAME.matcher(headers);
            if (file.find()) {
                Matcher field = NAME.matcher(headers);
                byte[] data = new byte[next - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                String fileName = new File(file.group(1)).getName();
                parts.add(new Upload(endpoint, field.find() ? field.group(1) : "", fileName, data, save(endpoint, fileName, data)));
            }
            start = next + 2;
        }
        return parts;
    }

    static File save(String endpoint, String fileName, byte[] data) throws IOException {
        File dir = new File(new File(System.getProperty("java.io.tmpdir"), "abena-uploads"), endpoint);
        dir.mkdirs();
        File f = new File(dir, System.currentTimeMillis() + "-" + fileName);
        Files.write(f.toPath(), data);
        return f;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j])
                    continue outer;
            }
            return i;
        }
        return -1;
    }
}
