/*
 * Turns a timestamp into a short relative text such as "5 min ago" or "2 years ago". getTimeAgo
 * parses a date string into milliseconds and hands it to calculateAgo, which picks a bucket from
 * how long ago it was. GenHuhu only joins SocialUtil strings.
 */
package com.melvetia.abena.social.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AgoDateParse {

    /**
     * A month is fixed at 30 days and a year at 12 of those, that is 360 days.
     */
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long MONTHS_MILLIS = 30 * DAY_MILLIS;
    private static final long YEARS_MILLIS = 12 * MONTHS_MILLIS;

    /**
     * Joins ampe, bone and coma from SocialUtil, then removes every occurrence of ampe from the
     * result.
     */
    public static String GenHuhu() {
        return SocialUtil.ampe.concat(SocialUtil.bone).concat(SocialUtil.coma).replace(SocialUtil.ampe, "");
    }

    private static String calculateAgo(long time) {
        // Timestamps given in seconds are converted to milliseconds
        if (time < 1000000000000L) {
            // For example, 1700000000 seconds becomes 1700000000000 milliseconds.
            time *= 1000;
        }
        long now = System.currentTimeMillis();
        // Future times and non-positive values give an empty string rather than a label.
        if (time > now || time <= 0) {
            return "";
        }

        // Buckets use integer division, so a diff of 3 h 20 min yields "3 hrs ago" and 75 minutes
        // yields "an hr ago".
        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a min ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " min ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hr ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hrs ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else if (diff < 30 * DAY_MILLIS) {
            return diff / DAY_MILLIS + " days ago";
        } else if (diff < 12 * MONTHS_MILLIS) {
            // For example, a 45 day diff gives 45/30 = 1 and the singular "1 month ago".
            int month = (int) (diff / MONTHS_MILLIS);
            if (month == 1) {
                return "1 month ago";
            }
            return month + " months ago";
        } else {
            // For example, a 400 day diff divided by 360 days gives 1, so "1 year ago".
            int yrs = (int) (diff / YEARS_MILLIS);
            if (yrs == 1) {
                return yrs + " year ago";
            } else {
                return yrs + " years ago";
            }
        }

    }


    public static String getTimeAgo(String dateString) throws ParseException {
        // Parses in the device's default time zone, creating a new formatter on each call; text
        // that does not fit the pattern throws ParseException to the caller.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);
        long time = date.getTime();
        return calculateAgo(time);
    }


}
