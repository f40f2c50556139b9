// Part of the mobile-ffmpeg stand-in (see FFmpeg.java): carries out one ffmpeg command line in plain
// Java, or fails it as ffmpeg would. What it does, by the shape of the command:
// - "-f lavfi -i anullsrc=r=R:cl=mono|stereo -t D out.wav": D seconds of silence.
// - "-f concat -safe 0 -i list.txt -c copy out.wav": the WAV files of the list joined; they must
//   share one format, as stream copy needs.
// - a WAV input to a WAV output, with "-ar"/"-ac": resampled (linear) and down- or up-mixed.
// - audio out of a video ("-vn" or an audio output name): the audio of a WAV input is taken as
//   above; a video's audio track can't be decoded here, so the output holds silence of the clip's
//   length (read from the MP4 "mvhd" box), written as 16-bit PCM WAV data whatever the codec asked.
// - anything writing a video: its first input that is no image is copied unchanged (no filters,
//   no encoding).
// Like ffmpeg it fails when an input is missing, the output's folder doesn't exist, or the output
// exists and "-y" wasn't given.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class StandInCommand {

    static final int FAILURE = 1;

    static class Input {
        String format;
        String path;
    }

    /** 16-bit PCM audio, samples interleaved. */
    static class Pcm {
        int rate;
        int channels;
        short[] samples;
    }

    static int run(long id, String[] args) {
        List<Input> inputs = new ArrayList<>();
        boolean overwrite = false, noVideo = false;
        String format = null, rate = null, channels = null, duration = null;
        for (int i = 0; i < args.length - 1; i++) {
            String a = args[i];
            if (a.equals("-y")) {
                overwrite = true;
            } else if (a.equals("-vn")) {
                noVideo = true;
            } else if (a.equals("-f")) {
                format = args[++i];
            } else if (a.equals("-i")) {
                Input in = new Input();
                in.format = format;
                in.path = args[++i];
                inputs.add(in);
                format = null;
            } else if (a.equals("-ar")) {
                rate = args[++i];
            } else if (a.equals("-ac")) {
                channels = args[++i];
            } else if (a.equals("-t")) {
                duration = args[++i];
            } else if (a.startsWith("-") && i + 1 < args.length - 1 && !a.equals("-shortest")) {
                i++; // an option with a value this stand-in doesn't need
            }
        }
        String output = args[args.length - 1];
        Config.log(id, "ffmpeg " + String.join(" ", args));
        try {
            if (inputs.isEmpty()) {
                return fail(id, "Output file #0 does not contain any stream");
            }
            for (Input in : inputs) {
                if (in.format == null || !in.format.equals("lavfi")) {
                    if (!new File(in.path).isFile()) {
                        return fail(id, in.path + ": No such file or directory");
                    }
                }
            }
            File out = new File(output);
            File parent = out.getAbsoluteFile().getParentFile();
            if (parent == null || !parent.isDirectory()) {
                return fail(id, output + ": No such file or directory");
            }
            if (out.exists() && !overwrite) {
                return fail(id, "File '" + output + "' already exists. Exiting.");
            }
            Input first = inputs.get(0);
            if ("lavfi".equals(first.format)) {
                return silence(id, first.path, duration, out);
            }
            if ("concat".equals(first.format)) {
                return concat(id, first.path, out);
            }
            if (noVideo || isAudioName(output)) {
                Pcm pcm;
                if (isWav(first.path)) {
                    pcm = readWav(first.path);
                } else {
                    double seconds = mp4Duration(first.path);
                    if (seconds < 0) {
                        return fail(id, first.path + ": Invalid data found when processing input");
                    }
                    pcm = new Pcm();
                    pcm.rate = 16000;
                    pcm.channels = 1;
                    pcm.samples = new short[(int) Math.round(seconds * pcm.rate)];
                    Config.log(id, "stand-in: the audio track of " + first.path + " can't be decoded; writing "
                            + seconds + " s of silence");
                }
                if (pcm == null) {
                    return fail(id, first.path + ": unsupported WAV (16-bit PCM only)");
                }
                pcm = convert(pcm, rate == null ? pcm.rate : Integer.parseInt(rate),
                        channels == null ? pcm.channels : Integer.parseInt(channels));
                writeWav(out, pcm);
                return done(id, out);
            }
            for (Input in : inputs) {
                if (!isImageName(in.path) && !isAudioName(in.path)) {
                    Files.copy(new File(in.path).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Config.log(id, "stand-in: no video encoding here; copied " + in.path);
                    return done(id, out);
                }
            }
            return fail(id, "Output file #0 does not contain any video stream");
        } catch (Exception e) {
            return fail(id, e.toString());
        }
    }

    static int fail(long id, String message) {
        Config.log(id, message);
        return FAILURE;
    }

    static int done(long id, File out) {
        Config.log(id, "wrote " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
        return Config.RETURN_CODE_SUCCESS;
    }

    static boolean isAudioName(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".wav") || p.endsWith(".ogg") || p.endsWith(".opus") || p.endsWith(".mp3")
                || p.endsWith(".m4a") || p.endsWith(".aac");
    }

    static boolean isImageName(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg");
    }

    static int silence(long id, String source, String duration, File out) throws IOException {
        if (!source.startsWith("anullsrc") || duration == null) {
            return fail(id, "stand-in: only anullsrc with -t is supported: " + source);
        }
        Pcm pcm = new Pcm();
        pcm.rate = 44100;
        pcm.channels = 2;
        int eq = source.indexOf('=');
        if (eq > 0) {
            for (String kv : source.substring(eq + 1).split(":")) {
                String[] p = kv.split("=", 2);
                if (p.length < 2) continue;
                if (p[0].equals("r") || p[0].equals("sample_rate")) pcm.rate = Integer.parseInt(p[1]);
                if (p[0].equals("cl") || p[0].equals("channel_layout")) pcm.channels = p[1].equals("mono") ? 1 : 2;
            }
        }
        double seconds = Double.parseDouble(duration);
        pcm.samples = new short[(int) Math.round(seconds * pcm.rate) * pcm.channels];
        writeWav(out, pcm);
        return done(id, out);
    }

    static int concat(long id, String listPath, File out) throws IOException {
        List<Pcm> parts = new ArrayList<>();
        int total = 0;
        for (String line : Files.readAllLines(new File(listPath).toPath())) {
            line = line.trim();
            if (!line.startsWith("file ")) continue;
            String path = line.substring(5).trim();
            if (path.startsWith("'") && path.endsWith("'")) path = path.substring(1, path.length() - 1);
            if (!new File(path).isFile()) {
                return fail(id, "Impossible to open '" + path + "'");
            }
            Pcm pcm = readWav(path);
            if (pcm == null) {
                return fail(id, path + ": unsupported WAV (16-bit PCM only)");
            }
            if (!parts.isEmpty() && (pcm.rate != parts.get(0).rate || pcm.channels != parts.get(0).channels)) {
                return fail(id, path + ": format differs from the first file; stream copy can't join them");
            }
            parts.add(pcm);
            total += pcm.samples.length;
        }
        if (parts.isEmpty()) {
            return fail(id, listPath + ": no files listed");
        }
        Pcm joined = new Pcm();
        joined.rate = parts.get(0).rate;
        joined.channels = parts.get(0).channels;
        joined.samples = new short[total];
        int n = 0;
        for (Pcm p : parts) {
            System.arraycopy(p.samples, 0, joined.samples, n, p.samples.length);
            n += p.samples.length;
        }
        writeWav(out, joined);
        return done(id, out);
    }

    static Pcm convert(Pcm in, int rate, int channels) {
        int frames = in.samples.length / in.channels;
        int outFrames = (int) ((long) frames * rate / in.rate);
        Pcm out = new Pcm();
        out.rate = rate;
        out.channels = channels;
        out.samples = new short[outFrames * channels];
        for (int f = 0; f < outFrames; f++) {
            double pos = (double) f * in.rate / rate;
            int f0 = (int) pos;
            int f1 = Math.min(f0 + 1, frames - 1);
            double frac = pos - f0;
            double mono = 0;
            double[] ch = new double[in.channels];
            for (int c = 0; c < in.channels; c++) {
                ch[c] = in.samples[f0 * in.channels + c] * (1 - frac) + in.samples[f1 * in.channels + c] * frac;
                mono += ch[c] / in.channels;
            }
            for (int c = 0; c < channels; c++) {
                double v = channels == in.channels ? ch[c] : (in.channels == 1 ? ch[0] : mono);
                out.samples[f * channels + c] = (short) Math.round(v);
            }
        }
        return out;
    }

    static boolean isWav(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[12];
            return f.read(head) == 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF")
                    && new String(head, 8, 4, "US-ASCII").equals("WAVE");
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads a 16-bit PCM WAV file; null for any other kind. */
    static Pcm readWav(String path) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (b.remaining() < 12) return null;
        b.position(12);
        Pcm pcm = new Pcm();
        int bits = 0, fmt = 0;
        while (b.remaining() >= 8) {
            byte[] idBytes = new byte[4];
            b.get(idBytes);
            String chunk = new String(idBytes, "US-ASCII");
            int size = b.getInt();
            if (size < 0 || size > b.remaining()) size = b.remaining();
            int next = b.position() + size + (size & 1);
            if (chunk.equals("fmt ")) {
                fmt = b.getShort();
                pcm.channels = b.getShort();
                pcm.rate = b.getInt();
                b.getInt();
                b.getShort();
                bits = b.getShort();
            } else if (chunk.equals("data")) {
                if (fmt != 1 || bits != 16) return null;
                pcm.samples = new short[size / 2];
                b.asShortBuffer().get(pcm.samples);
                return pcm;
            }
            b.position(Math.min(next, b.limit()));
        }
        return null;
    }

    static void writeWav(File out, Pcm pcm) throws IOException {
        int dataSize = pcm.samples.length * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataSize).put("WAVE".getBytes("US-ASCII"));
        b.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) pcm.channels)
                .putInt(pcm.rate).putInt(pcm.rate * pcm.channels * 2).putShort((short) (pcm.channels * 2))
                .putShort((short) 16);
        b.put("data".getBytes("US-ASCII")).putInt(dataSize);
        for (short s : pcm.samples) b.putShort(s);
        Files.write(out.toPath(), b.array());
    }

    /** Seconds from the MP4/MOV "mvhd" box, or -1 when there is none. */
    static double mp4Duration(String path) throws IOException {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        for (int i = 0; i + 32 <= data.length; i++) {
            if (data[i] == 'm' && data[i + 1] == 'v' && data[i + 2] == 'h' && data[i + 3] == 'd') {
                ByteBuffer b = ByteBuffer.wrap(data, i + 4, data.length - i - 4).order(ByteOrder.BIG_ENDIAN);
                int version = b.get();
                b.position(b.position() + 3);
                long timescale, duration;
                if (version == 1) {
                    b.getLong();
                    b.getLong();
                    timescale = b.getInt() & 0xffffffffL;
                    duration = b.getLong();
                } else {
                    b.getInt();
                    b.getInt();
                    timescale = b.getInt() & 0xffffffffL;
                    duration = b.getInt() & 0xffffffffL;
                }
                return timescale > 0 ? (double) duration / timescale : -1;
            }
        }
        return -1;
    }
}
