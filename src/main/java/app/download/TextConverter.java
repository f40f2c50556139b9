package app.download;

/** Turns a recognizer's text into the line shown on screen: spaces collapsed, ends trimmed. */
public class TextConverter {
    public static String convert(String text) {
        if (text == null) return "";
        return text.replaceAll("\\s+", " ").trim();
    }
}
