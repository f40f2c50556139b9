/*
 * Returns a remote MP3 address for the file name when online, otherwise NameMapper's mapping of
 * it.
 */
package app.speech;

public class AudioUrls {
    public static String audioUrl(String fileName, boolean online) {
        if (online) {
            return "https://media.example/twiBible/akuapem_reader/" + fileName + ".mp3";
        } else {
            return NameMapper.mapName(fileName);
        }
    }
}
