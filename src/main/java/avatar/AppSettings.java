package avatar;

/**
 * Settings of the current conversation that the command handlers share: which carrier menu to
 * open, whether the user has several numbers, the last spoken command, the chosen call role and
 * the selected light bulb.
 */
public class AppSettings {
    public static boolean useAirtelTigoMenu, useVodafoneMenu, hasMultipleNumbers;
    public static String lastCommand, currentRole, selectedBulb;
}
