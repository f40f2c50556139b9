/*
 * Splits a number string into decimal digits and maps digits or numbers to .ogg paths under a
 * numbers folder. The Twi folder is used when ChatActivity.isTwi is set, otherwise the Pidgin
 * folder when isPidgin is set, otherwise the result is an empty string. The flags are read on each
 * call, so they must be set before any path is built.
 */
package avatar;

import com.melvetia.abena.activities.ChatActivity;

/**
 * Utility class to handle converting numbers into audio file paths.
 * This supports parsing numbers with three, two, and four digits,
 * and constructing file names based on the selected language flags.
 */
public class NumberAudio {

    /**
     * Returns {hundreds, tens, units}, e.g. "407" gives {4, 0, 7}; higher digits are dropped, so
     * "1407" also gives {4, 0, 7}. A negative number gives negative digits, e.g. "-47" gives {0,
     * -4, -7}, and an unparsable string gives {0, 0, 0}.
     */
    public static int[] parseThreeDigits(String s) {
        int[] result;
        try {
            int number = Integer.parseInt(s);
            int units = number % 10;
            int tens = (number / 10) % 10;
            int hundreds = (number / 100) % 10;
            result = new int[] { hundreds, tens, units };
        } catch (Exception e) {
            result = new int[] { 0, 0, 0 };
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns {tens, units}, e.g. "58" gives {5, 8}; higher digits are dropped, and an unparsable
     * string gives {0, 0}.
     */
    public static int[] parseTwoDigits(String s) {
        int[] result;
        try {
            int number = Integer.parseInt(s);
            int units = number % 10;
            int tens = (number / 10) % 10;
            result = new int[]{tens, units};
        } catch (Exception e) {
            result = new int[]{0, 0};
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the other parsers, thousands is not reduced modulo 10, so "12345" gives {12, 3, 4,
     * 5}. An unparsable string gives an empty array, so callers that index the result must check
     * its length.
     */
    public static int[] parseFourDigits(String s) {
        int[] result;
        try {
            int number = Integer.parseInt(s);
            int units = number % 10;
            int tens = (number / 10) % 10;
            int hundreds = (number / 100) % 10;
            int thousands = number / 1000;
            result = new int[]{thousands, hundreds, tens, units};
        } catch (Exception e) {
            result = new int[]{};
            e.printStackTrace();
        }
        return result;
    }

    /**
     * For h = 3 the path ends in numbers/300.ogg.
     */
    public static String hundredsFile(int h) {
        String fileName = "";
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + h + "00.ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + h + "00.ogg";
        return fileName;
    }

    /**
     * Same as hundredsFile but with an _and suffix, e.g. h = 3 gives 300_and.ogg.
     */
    public static String hundredsAndFile(int h) {
        String fileName = "";
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + h + "00_and.ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + h + "00_and.ogg";

        return fileName;
    }

    /**
     * The string is used as given, so "07" maps to 07.ogg rather than 7.ogg.
     */
    public static String numberFile(String n) {
        String fileName = "";
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + n + ".ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + n + ".ogg";
        return fileName;
    }

    /**
     * Builds the audio file path for a two-digit number from its digits.
     * @param tens tens digit
     * @param units units digit
     * @return the file path, or an empty string when no language flag is set
     */
    public static String twoDigitFile(int tens, int units) {
        String fileName = "";
        // Starting from an empty string makes tens and units join as text, so 4 and 2 give "42"
        // rather than the sum 6.
        String digits = "" + tens + units;
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + digits + ".ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + digits + ".ogg";
        return fileName;
    }
    /**
     * Builds the same path as twoDigitFile for the same digits.
     */
    public static String twoDigitFileAlt(int tens, int units) {
        String fileName = "";
        String digits = "" + tens + units;
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + digits + ".ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + digits + ".ogg";
        return fileName;
    }
    /**
     * t = 4 gives 40.ogg.
     */
    public static String tensFile(int t) {
        String fileName = "";
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + t + "0.ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + t + "0.ogg";
        return fileName;
    }

    /**
     * thousandth = 2 gives 2000.ogg; a multi-digit value from parseFourDigits, such as 12, gives
     * 12000.ogg.
     */
    public static String thousandsFile(int thousandth) {
        String fileName = "";
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + thousandth + "000.ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" +  thousandth + "000.ogg";
        return fileName;
    }

    /**
     * The int is printed without padding, so 7 gives 7.ogg.
     */
    public static String plainNumberFile(int n) {
        String fileName = "";
        if (ChatActivity.isTwi) fileName = "test_data_trash/numbers/" + n + ".ogg";
        else if (ChatActivity.isPidgin) fileName = "test_data_trash_pidgin/numbers/" + n + ".ogg";
        return fileName;
    }

}
