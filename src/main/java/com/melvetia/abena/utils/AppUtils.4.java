package com.melvetia.abena.utils;
import java.util.Calendar;

/**
 * Static helpers only. The parse result is left in the static fields below rather than returned.
 */
public class AppUtils {

    /**
     * Results of parseSpokenTime are returned through these static fields. They are shared by
     * every caller and replaced on the next call, so read them right after the call. After a
     * match, countL is 1 to 12, countN 0 to 23 and countO 0 to 7. countM is whatever wordsToNumber
     * parsed to. Being static ints, they are 0 before the first call.
     */
    public static int countL, countM, countN, countO;
    /**
     * After any call, meridiem is "am" or "pm" and lastCode is one of "Anɔpa", "Awia" or
     * "Anwummere". currentLanguage is "ɛnde" when the time is not yet past on the clock and
     * "ɔkyena" when it is.
     */
    public static String currentLanguage, lastCode, meridiem;

    // Parses a spoken time into hour (countL), minute (countM) and 24-hour hour (countN),
    // then decides whether that time is still today or falls tomorrow (countO is the resulting day index).
    public static void parseSpokenTime (String time) {

        // s is built only from kept tokens. The branches below match against s, but the meridiem
        // test further down reads the raw time again.
        StringBuilder stringBuilder = new StringBuilder();
        // Trimming first keeps a leading run of spaces from producing an empty first token, as "
        // seven" would otherwise split into "" and "seven". A null time throws
        // NullPointerException here.
        String[] strings = time.trim().split("\\s+");

        for (int i=0; i<strings.length; i++) {
            // A token survives only if containsNumberWord accepts it or it equals one of the five
            // marker words exactly. Kept tokens stay in their spoken order, so "pm seven" stays in
            // that order and matches none of the phrases below. The marker comparison is exact, so
            // case and attached punctuation matter for those five words.
            if (containsNumberWord(strings[i]) || strings[i].equals("am")
                    || strings[i].equals("pm") || strings[i].equals("anopa")
                    || strings[i].equals("ewia") || strings[i].equals("anadwo")) {
                // Rejoining with exactly one space, whatever spacing the input used, lets the
                // fixed phrase lists below match input that had tabs or repeated spaces.
                stringBuilder.append(strings[i]);
                stringBuilder.append(" ");
            }
        }

        // Drops the trailing space added after the last kept token, so s never ends in a space.
        String s = stringBuilder.toString().trim();

        // Matching is exact and case-sensitive against lowercase phrases. A phrase is the hour
        // word, then nothing, "oclock" or a minute from "one" to "fifty nine", optionally followed
        // by "am" or "pm". Minutes from twenty up are spoken as in "twenty one", and minute zero
        // is never spelled out. The twelve hour words are distinct, so at most one branch of this
        // chain can match. When none matches, countL and countM keep the values from the previous
        // call. countN, lastCode, meridiem, currentLanguage and countO are still rewritten below
        // from those values.
        if (s.equals("one") || s.equals("one oclock") || s.equals("one am") || s.equals("one pm") ||
                s.equals("one one") || s.equals("one one am") || s.equals("one one pm") ||
                s.equals("one two") || s.equals("one two am") || s.equals("one two pm") || s.equals("one three") ||
                s.equals("one three am") || s.equals("one three pm") || s.equals("one four") || s.equals("one four am")
                || s.equals("one four pm") || s.equals("one five") ||  s.equals("one five am") ||
                s.equals("one five pm") || s.equals("one six") || s.equals("one six am") ||
                s.equals("one six pm") || s.equals("one seven") || s.equals("one seven am") ||
                s.equals("one seven pm") || s.equals("one eight") || s.equals("one eight am") ||
                s.equals("one eight pm") || s.equals("one nine") || s.equals("one nine am") ||
                s.equals("one nine pm") || s.equals("one ten") ||  s.equals("one ten am") ||
                s.equals("one ten pm")  || s.equals("one eleven") || s.equals("one eleven am") ||
                s.equals("one eleven pm") || s.equals("one twelve") || s.equals("one twelve am") ||
                s.equals("one twelve pm")  || s.equals("one thirteen") || s.equals("one thirteen am") ||
                s.equals("one thirteen pm")  || s.equals("one fourteen") || s.equals("one fourteen am") ||
                s.equals("one fourteen pm")  || s.equals("one fifteen") || s.equals("one fifteen am") ||
                s.equals("one fifteen pm")  || s.equals("one sixteen") || s.equals("one sixteen am") ||
                s.equals("one sixteen pm")  || s.equals("one seventeen") || s.equals("one seventeen am") ||
                s.equals("one seventeen pm")  || s.equals("one eighteen") || s.equals("one eighteen am") ||
                s.equals("one eighteen pm")  || s.equals("one nineteen") || s.equals("one nineteen am") ||
                s.equals("one nineteen pm") || s.equals("one twenty") ||  s.equals("one twenty am") ||
                s.equals("one twenty pm") ||  s.equals("one twenty one") || s.equals("one twenty one am") ||
                s.equals("one twenty one pm")  || s.equals("one twenty two") || s.equals("one twenty two am") ||
                s.equals("one twenty two pm")  || s.equals("one twenty three") || s.equals("one twenty three am") ||
                s.equals("one twenty three pm")  || s.equals("one twenty four") || s.equals("one twenty four am") ||
                s.equals("one twenty four pm")  || s.equals("one twenty five") || s.equals("one twenty five am") ||
                s.equals("one twenty five pm")   || s.equals("one twenty six") || s.equals("one twenty six am") ||
                s.equals("one twenty six pm")  || s.equals("one twenty seven") || s.equals("one twenty seven am") ||
                s.equals("one twenty seven pm")   || s.equals("one twenty eight") || s.equals("one twenty eight am") ||
                s.equals("one twenty eight pm")  || s.equals("one twenty nine") || s.equals("one twenty nine am") ||
                s.equals("one twenty nine pm") || s.equals("one thirty") ||  s.equals("one thirty am") ||
                s.equals("one thirty pm") ||  s.equals("one thirty one") || s.equals("one thirty one am") ||
                s.equals("one thirty one pm")  || s.equals("one thirty two") || s.equals("one thirty two am") ||
                s.equals("one thirty two pm") || s.equals("one thirty three") || s.equals("one thirty three am") ||
                s.equals("one thirty three pm") || s.equals("one thirty four") || s.equals("one thirty four am") ||
                s.equals("one thirty four pm")  || s.equals("one thirty five") || s.equals("one thirty five am") ||
                s.equals("one thirty five pm")  || s.equals("one thirty six") || s.equals("one thirty six am") ||
                s.equals("one thirty six pm")  || s.equals("one thirty seven") || s.equals("one thirty seven am") ||
                s.equals("one thirty seven pm")  || s.equals("one thirty eight") || s.equals("one thirty eight am") ||
                s.equals("one thirty eight pm")  || s.equals("one thirty nine") || s.equals("one thirty nine am") ||
                s.equals("one thirty nine pm") || s.equals("one forty") ||  s.equals("one forty am") ||
                s.equals("one forty pm") ||  s.equals("one forty one") || s.equals("one forty one am") ||
                s.equals("one forty one pm") || s.equals("one forty two") || s.equals("one forty two am") ||
                s.equals("one forty two pm") || s.equals("one forty three") || s.equals("one forty three am") ||
                s.equals("one forty three pm") || s.equals("one forty four") || s.equals("one forty four am") ||
                s.equals("one forty four pm") || s.equals("one forty five") || s.equals("one forty five am") ||
                s.equals("one forty five pm") || s.equals("one forty six") || s.equals("one forty six am") ||
                s.equals("one forty six pm") || s.equals("one forty seven") || s.equals("one forty seven am") ||
                s.equals("one forty seven pm") || s.equals("one forty eight") || s.equals("one forty eight am") ||
                s.equals("one forty eight pm") || s.equals("one forty nine") || s.equals("one forty nine am") ||
                s.equals("one forty nine pm") || s.equals("one fifty") ||  s.equals("one fifty am") ||
                s.equals("one fifty pm") ||  s.equals("one fifty one") || s.equals("one fifty one am") ||
                s.equals("one fifty one pm")  || s.equals("one fifty two") || s.equals("one fifty two am") ||
                s.equals("one fifty two pm") || s.equals("one fifty three") || s.equals("one fifty three am") ||
                s.equals("one fifty three pm") || s.equals("one fifty four") || s.equals("one fifty four am") ||
                s.equals("one fifty four pm") || s.equals("one fifty five") || s.equals("one fifty five am") ||
                s.equals("one fifty five pm") || s.equals("one fifty six") || s.equals("one fifty six am") ||
                s.equals("one fifty six pm") || s.equals("one fifty seven") || s.equals("one fifty seven am") ||
                s.equals("one fifty seven pm") || s.equals("one fifty eight") || s.equals("one fifty eight am") ||
                s.equals("one fifty eight pm") || s.equals("one fifty nine") || s.equals("one fifty nine am") ||
                s.equals("one fifty nine pm"))

        {
            // This is the 12-hour dial value, 1 to 12, with no am or pm applied. That is applied
            // when countN is worked out further down, so the same countL serves both "two am" and
            // "two pm".
            countL = 1;
            // s always begins with the hour word, so replaceFirst strips that leading word and
            // leaves the minute words. "one twenty five pm" passes " twenty five pm" to
            // wordsToNumber, and "one one" passes " one". The argument keeps its leading space and
            // any trailing "am", "pm" or "oclock" word. replaceFirst takes a regular expression,
            // but a plain letter word like "one" only matches itself. Integer.parseInt throws
            // NumberFormatException if the returned text is not a plain decimal integer, and
            // nothing in this method catches it.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("one", "")));
        }

        else if (s.equals("two") || s.equals("two oclock") || s.equals("two am") || s.equals("two pm")||
                s.equals("two one") || s.equals("two one am") || s.equals("two one pm") ||
                s.equals("two two") || s.equals("two two am") || s.equals("two two pm") || s.equals("two three") ||
                s.equals("two three am") || s.equals("two three pm") || s.equals("two four") || s.equals("two four am")
                || s.equals("two four pm") || s.equals("two five") ||  s.equals("two five am") ||
                s.equals("two five pm") || s.equals("two six") || s.equals("two six am") ||
                s.equals("two six pm") || s.equals("two seven") || s.equals("two seven am") ||
                s.equals("two seven pm") || s.equals("two eight") || s.equals("two eight am") ||
                s.equals("two eight pm") || s.equals("two nine") || s.equals("two nine am") ||
                s.equals("two nine pm") || s.equals("two ten") ||  s.equals("two ten am") ||
                s.equals("two ten pm")  || s.equals("two eleven") || s.equals("two eleven am") ||
                s.equals("two eleven pm") || s.equals("two twelve") || s.equals("two twelve am") ||
                s.equals("two twelve pm")  || s.equals("two thirteen") || s.equals("two thirteen am") ||
                s.equals("two thirteen pm")  || s.equals("two fourteen") || s.equals("two fourteen am") ||
                s.equals("two fourteen pm")  || s.equals("two fifteen") || s.equals("two fifteen am") ||
                s.equals("two fifteen pm")  || s.equals("two sixteen") || s.equals("two sixteen am") ||
                s.equals("two sixteen pm")  || s.equals("two seventeen") || s.equals("two seventeen am") ||
                s.equals("two seventeen pm")  || s.equals("two eighteen") || s.equals("two eighteen am") ||
                s.equals("two eighteen pm")  || s.equals("two nineteen") || s.equals("two nineteen am") ||
                s.equals("two nineteen pm") || s.equals("two twenty") ||  s.equals("two twenty am") ||
                s.equals("two twenty pm") ||  s.equals("two twenty one") || s.equals("two twenty one am") ||
                s.equals("two twenty one pm")  || s.equals("two twenty two") || s.equals("two twenty two am") ||
                s.equals("two twenty two pm")  || s.equals("two twenty three") || s.equals("two twenty three am") ||
                s.equals("two twenty three pm")  || s.equals("two twenty four") || s.equals("two twenty four am") ||
                s.equals("two twenty four pm")  || s.equals("two twenty five") || s.equals("two twenty five am") ||
                s.equals("two twenty five pm")   || s.equals("two twenty six") || s.equals("two twenty six am") ||
                s.equals("two twenty six pm")  || s.equals("two twenty seven") || s.equals("two twenty seven am") ||
                s.equals("two twenty seven pm")   || s.equals("two twenty eight") || s.equals("two twenty eight am") ||
                s.equals("two twenty eight pm")  || s.equals("two twenty nine") || s.equals("two twenty nine am") ||
                s.equals("two twenty nine pm") || s.equals("two thirty") ||  s.equals("two thirty am") ||
                s.equals("two thirty pm") ||  s.equals("two thirty one") || s.equals("two thirty one am") ||
                s.equals("two thirty one pm")  || s.equals("two thirty two") || s.equals("two thirty two am") ||
                s.equals("two thirty two pm") || s.equals("two thirty three") || s.equals("two thirty three am") ||
                s.equals("two thirty three pm") || s.equals("two thirty four") || s.equals("two thirty four am") ||
                s.equals("two thirty four pm")  || s.equals("two thirty five") || s.equals("two thirty five am") ||
                s.equals("two thirty five pm")  || s.equals("two thirty six") || s.equals("two thirty six am") ||
                s.equals("two thirty six pm")  || s.equals("two thirty seven") || s.equals("two thirty seven am") ||
                s.equals("two thirty seven pm")  || s.equals("two thirty eight") || s.equals("two thirty eight am") ||
                s.equals("two thirty eight pm")  || s.equals("two thirty nine") || s.equals("two thirty nine am") ||
                s.equals("two thirty nine pm") || s.equals("two forty") ||  s.equals("two forty am") ||
                s.equals("two forty pm") ||  s.equals("two forty one") || s.equals("two forty one am") ||
                s.equals("two forty one pm") || s.equals("two forty two") || s.equals("two forty two am") ||
                s.equals("two forty two pm") || s.equals("two forty three") || s.equals("two forty three am") ||
                s.equals("two forty three pm") || s.equals("two forty four") || s.equals("two forty four am") ||
                s.equals("two forty four pm") || s.equals("two forty five") || s.equals("two forty five am") ||
                s.equals("two forty five pm") || s.equals("two forty six") || s.equals("two forty six am") ||
                s.equals("two forty six pm") || s.equals("two forty seven") || s.equals("two forty seven am") ||
                s.equals("two forty seven pm") || s.equals("two forty eight") || s.equals("two forty eight am") ||
                s.equals("two forty eight pm") || s.equals("two forty nine") || s.equals("two forty nine am") ||
                s.equals("two forty nine pm") || s.equals("two fifty") ||  s.equals("two fifty am") ||
                s.equals("two fifty pm") ||  s.equals("two fifty one") || s.equals("two fifty one am") ||
                s.equals("two fifty one pm")  || s.equals("two fifty two") || s.equals("two fifty two am") ||
                s.equals("two fifty two pm") || s.equals("two fifty three") || s.equals("two fifty three am") ||
                s.equals("two fifty three pm") || s.equals("two fifty four") || s.equals("two fifty four am") ||
                s.equals("two fifty four pm") || s.equals("two fifty five") || s.equals("two fifty five am") ||
                s.equals("two fifty five pm") || s.equals("two fifty six") || s.equals("two fifty six am") ||
                s.equals("two fifty six pm") || s.equals("two fifty seven") || s.equals("two fifty seven am") ||
                s.equals("two fifty seven pm") || s.equals("two fifty eight") || s.equals("two fifty eight am") ||
                s.equals("two fifty eight pm") || s.equals("two fifty nine") || s.equals("two fifty nine am") ||
                s.equals("two fifty nine pm"))
        {
            countL = 2;
            // "two forty five pm" leaves " forty five pm" for wordsToNumber, and "two oclock"
            // leaves " oclock".
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("two", "")));
        }

        else if (s.equals("three") || s.equals("three oclock") || s.equals("three am") || s.equals("three pm")||
                s.equals("three one") || s.equals("three one am") || s.equals("three one pm") ||
                s.equals("three two") || s.equals("three two am") || s.equals("three two pm") || s.equals("three three") ||
                s.equals("three three am") || s.equals("three three pm") || s.equals("three four") || s.equals("three four am")
                || s.equals("three four pm") || s.equals("three five") ||  s.equals("three five am") ||
                s.equals("three five pm") || s.equals("three six") || s.equals("three six am") ||
                s.equals("three six pm") || s.equals("three seven") || s.equals("three seven am") ||
                s.equals("three seven pm") || s.equals("three eight") || s.equals("three eight am") ||
                s.equals("three eight pm") || s.equals("three nine") || s.equals("three nine am") ||
                s.equals("three nine pm") || s.equals("three ten") ||  s.equals("three ten am") ||
                s.equals("three ten pm")  || s.equals("three eleven") || s.equals("three eleven am") ||
                s.equals("three eleven pm") || s.equals("three twelve") || s.equals("three twelve am") ||
                s.equals("three twelve pm")  || s.equals("three thirteen") || s.equals("three thirteen am") ||
                s.equals("three thirteen pm")  || s.equals("three fourteen") || s.equals("three fourteen am") ||
                s.equals("three fourteen pm")  || s.equals("three fifteen") || s.equals("three fifteen am") ||
                s.equals("three fifteen pm")  || s.equals("three sixteen") || s.equals("three sixteen am") ||
                s.equals("three sixteen pm")  || s.equals("three seventeen") || s.equals("three seventeen am") ||
                s.equals("three seventeen pm")  || s.equals("three eighteen") || s.equals("three eighteen am") ||
                s.equals("three eighteen pm")  || s.equals("three nineteen") || s.equals("three nineteen am") ||
                s.equals("three nineteen pm") || s.equals("three twenty") ||  s.equals("three twenty am") ||
                s.equals("three twenty pm") ||  s.equals("three twenty one") || s.equals("three twenty one am") ||
                s.equals("three twenty one pm")  || s.equals("three twenty two") || s.equals("three twenty two am") ||
                s.equals("three twenty two pm")  || s.equals("three twenty three") || s.equals("three twenty three am") ||
                s.equals("three twenty three pm")  || s.equals("three twenty four") || s.equals("three twenty four am") ||
                s.equals("three twenty four pm")  || s.equals("three twenty five") || s.equals("three twenty five am") ||
                s.equals("three twenty five pm")   || s.equals("three twenty six") || s.equals("three twenty six am") ||
                s.equals("three twenty six pm")  || s.equals("three twenty seven") || s.equals("three twenty seven am") ||
                s.equals("three twenty seven pm")   || s.equals("three twenty eight") || s.equals("three twenty eight am") ||
                s.equals("three twenty eight pm")  || s.equals("three twenty nine") || s.equals("three twenty nine am") ||
                s.equals("three twenty nine pm") || s.equals("three thirty") ||  s.equals("three thirty am") ||
                s.equals("three thirty pm") ||  s.equals("three thirty one") || s.equals("three thirty one am") ||
                s.equals("three thirty one pm")  || s.equals("three thirty two") || s.equals("three thirty two am") ||
                s.equals("three thirty two pm") || s.equals("three thirty three") || s.equals("three thirty three am") ||
                s.equals("three thirty three pm") || s.equals("three thirty four") || s.equals("three thirty four am") ||
                s.equals("three thirty four pm")  || s.equals("three thirty five") || s.equals("three thirty five am") ||
                s.equals("three thirty five pm")  || s.equals("three thirty six") || s.equals("three thirty six am") ||
                s.equals("three thirty six pm")  || s.equals("three thirty seven") || s.equals("three thirty seven am") ||
                s.equals("three thirty seven pm")  || s.equals("three thirty eight") || s.equals("three thirty eight am") ||
                s.equals("three thirty eight pm")  || s.equals("three thirty nine") || s.equals("three thirty nine am") ||
                s.equals("three thirty nine pm") || s.equals("three forty") ||  s.equals("three forty am") ||
                s.equals("three forty pm") ||  s.equals("three forty one") || s.equals("three forty one am") ||
                s.equals("three forty one pm") || s.equals("three forty two") || s.equals("three forty two am") ||
                s.equals("three forty two pm") || s.equals("three forty three") || s.equals("three forty three am") ||
                s.equals("three forty three pm") || s.equals("three forty four") || s.equals("three forty four am") ||
                s.equals("three forty four pm") || s.equals("three forty five") || s.equals("three forty five am") ||
                s.equals("three forty five pm") || s.equals("three forty six") || s.equals("three forty six am") ||
                s.equals("three forty six pm") || s.equals("three forty seven") || s.equals("three forty seven am") ||
                s.equals("three forty seven pm") || s.equals("three forty eight") || s.equals("three forty eight am") ||
                s.equals("three forty eight pm") || s.equals("three forty nine") || s.equals("three forty nine am") ||
                s.equals("three forty nine pm") || s.equals("three fifty") ||  s.equals("three fifty am") ||
                s.equals("three fifty pm") ||  s.equals("three fifty one") || s.equals("three fifty one am") ||
                s.equals("three fifty one pm")  || s.equals("three fifty two") || s.equals("three fifty two am") ||
                s.equals("three fifty two pm") || s.equals("three fifty three") || s.equals("three fifty three am") ||
                s.equals("three fifty three pm") || s.equals("three fifty four") || s.equals("three fifty four am") ||
                s.equals("three fifty four pm") || s.equals("three fifty five") || s.equals("three fifty five am") ||
                s.equals("three fifty five pm") || s.equals("three fifty six") || s.equals("three fifty six am") ||
                s.equals("three fifty six pm") || s.equals("three fifty seven") || s.equals("three fifty seven am") ||
                s.equals("three fifty seven pm") || s.equals("three fifty eight") || s.equals("three fifty eight am") ||
                s.equals("three fifty eight pm") || s.equals("three fifty nine") || s.equals("three fifty nine am") ||
                s.equals("three fifty nine pm"))

        {
            countL = 3;
            // "three thirty three" passes " thirty three". Only the leading "three" goes.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("three", "")));
        }

        else if (s.equals("four") || s.equals("four oclock") || s.equals("four am") || s.equals("four pm") ||
                s.equals("four one") || s.equals("four one am") || s.equals("four one pm") ||
                s.equals("four two") || s.equals("four two am") || s.equals("four two pm") || s.equals("four three") ||
                s.equals("four three am") || s.equals("four three pm") || s.equals("four four") || s.equals("four four am")
                || s.equals("four four pm") || s.equals("four five") ||  s.equals("four five am") ||
                s.equals("four five pm") || s.equals("four six") || s.equals("four six am") ||
                s.equals("four six pm") || s.equals("four seven") || s.equals("four seven am") ||
                s.equals("four seven pm") || s.equals("four eight") || s.equals("four eight am") ||
                s.equals("four eight pm") || s.equals("four nine") || s.equals("four nine am") ||
                s.equals("four nine pm") || s.equals("four ten") ||  s.equals("four ten am") ||
                s.equals("four ten pm")  || s.equals("four eleven") || s.equals("four eleven am") ||
                s.equals("four eleven pm") || s.equals("four twelve") || s.equals("four twelve am") ||
                s.equals("four twelve pm")  || s.equals("four thirteen") || s.equals("four thirteen am") ||
                s.equals("four thirteen pm")  || s.equals("four fourteen") || s.equals("four fourteen am") ||
                s.equals("four fourteen pm")  || s.equals("four fifteen") || s.equals("four fifteen am") ||
                s.equals("four fifteen pm")  || s.equals("four sixteen") || s.equals("four sixteen am") ||
                s.equals("four sixteen pm")  || s.equals("four seventeen") || s.equals("four seventeen am") ||
                s.equals("four seventeen pm")  || s.equals("four eighteen") || s.equals("four eighteen am") ||
                s.equals("four eighteen pm")  || s.equals("four nineteen") || s.equals("four nineteen am") ||
                s.equals("four nineteen pm") || s.equals("four twenty") ||  s.equals("four twenty am") ||
                s.equals("four twenty pm") ||  s.equals("four twenty one") || s.equals("four twenty one am") ||
                s.equals("four twenty one pm")  || s.equals("four twenty two") || s.equals("four twenty two am") ||
                s.equals("four twenty two pm")  || s.equals("four twenty three") || s.equals("four twenty three am") ||
                s.equals("four twenty three pm")  || s.equals("four twenty four") || s.equals("four twenty four am") ||
                s.equals("four twenty four pm")  || s.equals("four twenty five") || s.equals("four twenty five am") ||
                s.equals("four twenty five pm")   || s.equals("four twenty six") || s.equals("four twenty six am") ||
                s.equals("four twenty six pm")  || s.equals("four twenty seven") || s.equals("four twenty seven am") ||
                s.equals("four twenty seven pm")   || s.equals("four twenty eight") || s.equals("four twenty eight am") ||
                s.equals("four twenty eight pm")  || s.equals("four twenty nine") || s.equals("four twenty nine am") ||
                s.equals("four twenty nine pm") || s.equals("four thirty") ||  s.equals("four thirty am") ||
                s.equals("four thirty pm") ||  s.equals("four thirty one") || s.equals("four thirty one am") ||
                s.equals("four thirty one pm")  || s.equals("four thirty two") || s.equals("four thirty two am") ||
                s.equals("four thirty two pm") || s.equals("four thirty three") || s.equals("four thirty three am") ||
                s.equals("four thirty three pm") || s.equals("four thirty four") || s.equals("four thirty four am") ||
                s.equals("four thirty four pm")  || s.equals("four thirty five") || s.equals("four thirty five am") ||
                s.equals("four thirty five pm")  || s.equals("four thirty six") || s.equals("four thirty six am") ||
                s.equals("four thirty six pm")  || s.equals("four thirty seven") || s.equals("four thirty seven am") ||
                s.equals("four thirty seven pm")  || s.equals("four thirty eight") || s.equals("four thirty eight am") ||
                s.equals("four thirty eight pm")  || s.equals("four thirty nine") || s.equals("four thirty nine am") ||
                s.equals("four thirty nine pm") || s.equals("four forty") ||  s.equals("four forty am") ||
                s.equals("four forty pm") ||  s.equals("four forty one") || s.equals("four forty one am") ||
                s.equals("four forty one pm") || s.equals("four forty two") || s.equals("four forty two am") ||
                s.equals("four forty two pm") || s.equals("four forty three") || s.equals("four forty three am") ||
                s.equals("four forty three pm") || s.equals("four forty four") || s.equals("four forty four am") ||
                s.equals("four forty four pm") || s.equals("four forty five") || s.equals("four forty five am") ||
                s.equals("four forty five pm") || s.equals("four forty six") || s.equals("four forty six am") ||
                s.equals("four forty six pm") || s.equals("four forty seven") || s.equals("four forty seven am") ||
                s.equals("four forty seven pm") || s.equals("four forty eight") || s.equals("four forty eight am") ||
                s.equals("four forty eight pm") || s.equals("four forty nine") || s.equals("four forty nine am") ||
                s.equals("four forty nine pm") || s.equals("four fifty") ||  s.equals("four fifty am") ||
                s.equals("four fifty pm") ||  s.equals("four fifty one") || s.equals("four fifty one am") ||
                s.equals("four fifty one pm")  || s.equals("four fifty two") || s.equals("four fifty two am") ||
                s.equals("four fifty two pm") || s.equals("four fifty three") || s.equals("four fifty three am") ||
                s.equals("four fifty three pm") || s.equals("four fifty four") || s.equals("four fifty four am") ||
                s.equals("four fifty four pm") || s.equals("four fifty five") || s.equals("four fifty five am") ||
                s.equals("four fifty five pm") || s.equals("four fifty six") || s.equals("four fifty six am") ||
                s.equals("four fifty six pm") || s.equals("four fifty seven") || s.equals("four fifty seven am") ||
                s.equals("four fifty seven pm") || s.equals("four fifty eight") || s.equals("four fifty eight am") ||
                s.equals("four fifty eight pm") || s.equals("four fifty nine") || s.equals("four fifty nine am") ||
                s.equals("four fifty nine pm"))

        {
            countL = 4;
            // "fourteen" also starts with "four", but replaceFirst removes only the first match,
            // which is the leading hour word. "four fourteen pm" therefore passes " fourteen pm"
            // rather than " teen pm".
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("four", "")));
        }

        else if (s.equals("five") || s.equals("five oclock") || s.equals("five am") || s.equals("five pm")||
                s.equals("five one") || s.equals("five one am") || s.equals("five one pm") ||
                s.equals("five two") || s.equals("five two am") || s.equals("five two pm") || s.equals("five three") ||
                s.equals("five three am") || s.equals("five three pm") || s.equals("five four") || s.equals("five four am")
                || s.equals("five four pm") || s.equals("five five") ||  s.equals("five five am") ||
                s.equals("five five pm") || s.equals("five six") || s.equals("five six am") ||
                s.equals("five six pm") || s.equals("five seven") || s.equals("five seven am") ||
                s.equals("five seven pm") || s.equals("five eight") || s.equals("five eight am") ||
                s.equals("five eight pm") || s.equals("five nine") || s.equals("five nine am") ||
                s.equals("five nine pm") || s.equals("five ten") ||  s.equals("five ten am") ||
                s.equals("five ten pm")  || s.equals("five eleven") || s.equals("five eleven am") ||
                s.equals("five eleven pm") || s.equals("five twelve") || s.equals("five twelve am") ||
                s.equals("five twelve pm")  || s.equals("five thirteen") || s.equals("five thirteen am") ||
                s.equals("five thirteen pm")  || s.equals("five fourteen") || s.equals("five fourteen am") ||
                s.equals("five fourteen pm")  || s.equals("five fifteen") || s.equals("five fifteen am") ||
                s.equals("five fifteen pm")  || s.equals("five sixteen") || s.equals("five sixteen am") ||
                s.equals("five sixteen pm")  || s.equals("five seventeen") || s.equals("five seventeen am") ||
                s.equals("five seventeen pm")  || s.equals("five eighteen") || s.equals("five eighteen am") ||
                s.equals("five eighteen pm")  || s.equals("five nineteen") || s.equals("five nineteen am") ||
                s.equals("five nineteen pm") || s.equals("five twenty") ||  s.equals("five twenty am") ||
                s.equals("five twenty pm") ||  s.equals("five twenty one") || s.equals("five twenty one am") ||
                s.equals("five twenty one pm")  || s.equals("five twenty two") || s.equals("five twenty two am") ||
                s.equals("five twenty two pm")  || s.equals("five twenty three") || s.equals("five twenty three am") ||
                s.equals("five twenty three pm")  || s.equals("five twenty four") || s.equals("five twenty four am") ||
                s.equals("five twenty four pm")  || s.equals("five twenty five") || s.equals("five twenty five am") ||
                s.equals("five twenty five pm")   || s.equals("five twenty six") || s.equals("five twenty six am") ||
                s.equals("five twenty six pm")  || s.equals("five twenty seven") || s.equals("five twenty seven am") ||
                s.equals("five twenty seven pm")   || s.equals("five twenty eight") || s.equals("five twenty eight am") ||
                s.equals("five twenty eight pm")  || s.equals("five twenty nine") || s.equals("five twenty nine am") ||
                s.equals("five twenty nine pm") || s.equals("five thirty") ||  s.equals("five thirty am") ||
                s.equals("five thirty pm") ||  s.equals("five thirty one") || s.equals("five thirty one am") ||
                s.equals("five thirty one pm")  || s.equals("five thirty two") || s.equals("five thirty two am") ||
                s.equals("five thirty two pm") || s.equals("five thirty three") || s.equals("five thirty three am") ||
                s.equals("five thirty three pm") || s.equals("five thirty four") || s.equals("five thirty four am") ||
                s.equals("five thirty four pm")  || s.equals("five thirty five") || s.equals("five thirty five am") ||
                s.equals("five thirty five pm")  || s.equals("five thirty six") || s.equals("five thirty six am") ||
                s.equals("five thirty six pm")  || s.equals("five thirty seven") || s.equals("five thirty seven am") ||
                s.equals("five thirty seven pm")  || s.equals("five thirty eight") || s.equals("five thirty eight am") ||
                s.equals("five thirty eight pm")  || s.equals("five thirty nine") || s.equals("five thirty nine am") ||
                s.equals("five thirty nine pm") || s.equals("five forty") ||  s.equals("five forty am") ||
                s.equals("five forty pm") ||  s.equals("five forty one") || s.equals("five forty one am") ||
                s.equals("five forty one pm") || s.equals("five forty two") || s.equals("five forty two am") ||
                s.equals("five forty two pm") || s.equals("five forty three") || s.equals("five forty three am") ||
                s.equals("five forty three pm") || s.equals("five forty four") || s.equals("five forty four am") ||
                s.equals("five forty four pm") || s.equals("five forty five") || s.equals("five forty five am") ||
                s.equals("five forty five pm") || s.equals("five forty six") || s.equals("five forty six am") ||
                s.equals("five forty six pm") || s.equals("five forty seven") || s.equals("five forty seven am") ||
                s.equals("five forty seven pm") || s.equals("five forty eight") || s.equals("five forty eight am") ||
                s.equals("five forty eight pm") || s.equals("five forty nine") || s.equals("five forty nine am") ||
                s.equals("five forty nine pm") || s.equals("five fifty") ||  s.equals("five fifty am") ||
                s.equals("five fifty pm") ||  s.equals("five fifty one") || s.equals("five fifty one am") ||
                s.equals("five fifty one pm")  || s.equals("five fifty two") || s.equals("five fifty two am") ||
                s.equals("five fifty two pm") || s.equals("five fifty three") || s.equals("five fifty three am") ||
                s.equals("five fifty three pm") || s.equals("five fifty four") || s.equals("five fifty four am") ||
                s.equals("five fifty four pm") || s.equals("five fifty five") || s.equals("five fifty five am") ||
                s.equals("five fifty five pm") || s.equals("five fifty six") || s.equals("five fifty six am") ||
                s.equals("five fifty six pm") || s.equals("five fifty seven") || s.equals("five fifty seven am") ||
                s.equals("five fifty seven pm") || s.equals("five fifty eight") || s.equals("five fifty eight am") ||
                s.equals("five fifty eight pm") || s.equals("five fifty nine") || s.equals("five fifty nine am") ||
                s.equals("five fifty nine pm"))

        {
            countL = 5;
            // "five fifty five am" passes " fifty five am". Only the leading "five" goes.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("five", "")));
        }

        else if (s.equals("six") || s.equals("six oclock") || s.equals("six am") || s.equals("six pm") ||
                s.equals("six one") || s.equals("six one am") || s.equals("six one pm") ||
                s.equals("six two") || s.equals("six two am") || s.equals("six two pm") || s.equals("six three") ||
                s.equals("six three am") || s.equals("six three pm") || s.equals("six four") || s.equals("six four am")
                || s.equals("six four pm") || s.equals("six five") ||  s.equals("six five am") ||
                s.equals("six five pm") || s.equals("six six") || s.equals("six six am") ||
                s.equals("six six pm") || s.equals("six seven") || s.equals("six seven am") ||
                s.equals("six seven pm") || s.equals("six eight") || s.equals("six eight am") ||
                s.equals("six eight pm") || s.equals("six nine") || s.equals("six nine am") ||
                s.equals("six nine pm") || s.equals("six ten") ||  s.equals("six ten am") ||
                s.equals("six ten pm")  || s.equals("six eleven") || s.equals("six eleven am") ||
                s.equals("six eleven pm") || s.equals("six twelve") || s.equals("six twelve am") ||
                s.equals("six twelve pm")  || s.equals("six thirteen") || s.equals("six thirteen am") ||
                s.equals("six thirteen pm")  || s.equals("six fourteen") || s.equals("six fourteen am") ||
                s.equals("six fourteen pm")  || s.equals("six fifteen") || s.equals("six fifteen am") ||
                s.equals("six fifteen pm")  || s.equals("six sixteen") || s.equals("six sixteen am") ||
                s.equals("six sixteen pm")  || s.equals("six seventeen") || s.equals("six seventeen am") ||
                s.equals("six seventeen pm")  || s.equals("six eighteen") || s.equals("six eighteen am") ||
                s.equals("six eighteen pm")  || s.equals("six nineteen") || s.equals("six nineteen am") ||
                s.equals("six nineteen pm") || s.equals("six twenty") ||  s.equals("six twenty am") ||
                s.equals("six twenty pm") ||  s.equals("six twenty one") || s.equals("six twenty one am") ||
                s.equals("six twenty one pm")  || s.equals("six twenty two") || s.equals("six twenty two am") ||
                s.equals("six twenty two pm")  || s.equals("six twenty three") || s.equals("six twenty three am") ||
                s.equals("six twenty three pm")  || s.equals("six twenty four") || s.equals("six twenty four am") ||
                s.equals("six twenty four pm")  || s.equals("six twenty five") || s.equals("six twenty five am") ||
                s.equals("six twenty five pm")   || s.equals("six twenty six") || s.equals("six twenty six am") ||
                s.equals("six twenty six pm")  || s.equals("six twenty seven") || s.equals("six twenty seven am") ||
                s.equals("six twenty seven pm")   || s.equals("six twenty eight") || s.equals("six twenty eight am") ||
                s.equals("six twenty eight pm")  || s.equals("six twenty nine") || s.equals("six twenty nine am") ||
                s.equals("six twenty nine pm") || s.equals("six thirty") ||  s.equals("six thirty am") ||
                s.equals("six thirty pm") ||  s.equals("six thirty one") || s.equals("six thirty one am") ||
                s.equals("six thirty one pm")  || s.equals("six thirty two") || s.equals("six thirty two am") ||
                s.equals("six thirty two pm") || s.equals("six thirty three") || s.equals("six thirty three am") ||
                s.equals("six thirty three pm") || s.equals("six thirty four") || s.equals("six thirty four am") ||
                s.equals("six thirty four pm")  || s.equals("six thirty five") || s.equals("six thirty five am") ||
                s.equals("six thirty five pm")  || s.equals("six thirty six") || s.equals("six thirty six am") ||
                s.equals("six thirty six pm")  || s.equals("six thirty seven") || s.equals("six thirty seven am") ||
                s.equals("six thirty seven pm")  || s.equals("six thirty eight") || s.equals("six thirty eight am") ||
                s.equals("six thirty eight pm")  || s.equals("six thirty nine") || s.equals("six thirty nine am") ||
                s.equals("six thirty nine pm") || s.equals("six forty") ||  s.equals("six forty am") ||
                s.equals("six forty pm") ||  s.equals("six forty one") || s.equals("six forty one am") ||
                s.equals("six forty one pm") || s.equals("six forty two") || s.equals("six forty two am") ||
                s.equals("six forty two pm") || s.equals("six forty three") || s.equals("six forty three am") ||
                s.equals("six forty three pm") || s.equals("six forty four") || s.equals("six forty four am") ||
                s.equals("six forty four pm") || s.equals("six forty five") || s.equals("six forty five am") ||
                s.equals("six forty five pm") || s.equals("six forty six") || s.equals("six forty six am") ||
                s.equals("six forty six pm") || s.equals("six forty seven") || s.equals("six forty seven am") ||
                s.equals("six forty seven pm") || s.equals("six forty eight") || s.equals("six forty eight am") ||
                s.equals("six forty eight pm") || s.equals("six forty nine") || s.equals("six forty nine am") ||
                s.equals("six forty nine pm") || s.equals("six fifty") ||  s.equals("six fifty am") ||
                s.equals("six fifty pm") ||  s.equals("six fifty one") || s.equals("six fifty one am") ||
                s.equals("six fifty one pm")  || s.equals("six fifty two") || s.equals("six fifty two am") ||
                s.equals("six fifty two pm") || s.equals("six fifty three") || s.equals("six fifty three am") ||
                s.equals("six fifty three pm") || s.equals("six fifty four") || s.equals("six fifty four am") ||
                s.equals("six fifty four pm") || s.equals("six fifty five") || s.equals("six fifty five am") ||
                s.equals("six fifty five pm") || s.equals("six fifty six") || s.equals("six fifty six am") ||
                s.equals("six fifty six pm") || s.equals("six fifty seven") || s.equals("six fifty seven am") ||
                s.equals("six fifty seven pm") || s.equals("six fifty eight") || s.equals("six fifty eight am") ||
                s.equals("six fifty eight pm") || s.equals("six fifty nine") || s.equals("six fifty nine am") ||
                s.equals("six fifty nine pm"))

        {
            countL = 6;
            // As with four, only the leading "six" is removed. "six sixteen" passes " sixteen" and
            // "six six am" passes " six am".
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("six", "")));
        }

        else if (s.equals("seven") || s.equals("seven oclock") || s.equals("seven am") || s.equals("seven pm") ||
                s.equals("seven one") || s.equals("seven one am") || s.equals("seven one pm") ||
                s.equals("seven two") || s.equals("seven two am") || s.equals("seven two pm") || s.equals("seven three") ||
                s.equals("seven three am") || s.equals("seven three pm") || s.equals("seven four") || s.equals("seven four am")
                || s.equals("seven four pm") || s.equals("seven five") ||  s.equals("seven five am") ||
                s.equals("seven five pm") || s.equals("seven six") || s.equals("seven six am") ||
                s.equals("seven six pm") || s.equals("seven seven") || s.equals("seven seven am") ||
                s.equals("seven seven pm") || s.equals("seven eight") || s.equals("seven eight am") ||
                s.equals("seven eight pm") || s.equals("seven nine") || s.equals("seven nine am") ||
                s.equals("seven nine pm") || s.equals("seven ten") ||  s.equals("seven ten am") ||
                s.equals("seven ten pm")  || s.equals("seven eleven") || s.equals("seven eleven am") ||
                s.equals("seven eleven pm") || s.equals("seven twelve") || s.equals("seven twelve am") ||
                s.equals("seven twelve pm")  || s.equals("seven thirteen") || s.equals("seven thirteen am") ||
                s.equals("seven thirteen pm")  || s.equals("seven fourteen") || s.equals("seven fourteen am") ||
                s.equals("seven fourteen pm")  || s.equals("seven fifteen") || s.equals("seven fifteen am") ||
                s.equals("seven fifteen pm")  || s.equals("seven sixteen") || s.equals("seven sixteen am") ||
                s.equals("seven sixteen pm")  || s.equals("seven seventeen") || s.equals("seven seventeen am") ||
                s.equals("seven seventeen pm")  || s.equals("seven eighteen") || s.equals("seven eighteen am") ||
                s.equals("seven eighteen pm")  || s.equals("seven nineteen") || s.equals("seven nineteen am") ||
                s.equals("seven nineteen pm") || s.equals("seven twenty") ||  s.equals("seven twenty am") ||
                s.equals("seven twenty pm") ||  s.equals("seven twenty one") || s.equals("seven twenty one am") ||
                s.equals("seven twenty one pm")  || s.equals("seven twenty two") || s.equals("seven twenty two am") ||
                s.equals("seven twenty two pm")  || s.equals("seven twenty three") || s.equals("seven twenty three am") ||
                s.equals("seven twenty three pm")  || s.equals("seven twenty four") || s.equals("seven twenty four am") ||
                s.equals("seven twenty four pm")  || s.equals("seven twenty five") || s.equals("seven twenty five am") ||
                s.equals("seven twenty five pm")   || s.equals("seven twenty six") || s.equals("seven twenty six am") ||
                s.equals("seven twenty six pm")  || s.equals("seven twenty seven") || s.equals("seven twenty seven am") ||
                s.equals("seven twenty seven pm")   || s.equals("seven twenty eight") || s.equals("seven twenty eight am") ||
                s.equals("seven twenty eight pm")  || s.equals("seven twenty nine") || s.equals("seven twenty nine am") ||
                s.equals("seven twenty nine pm") || s.equals("seven thirty") ||  s.equals("seven thirty am") ||
                s.equals("seven thirty pm") ||  s.equals("seven thirty one") || s.equals("seven thirty one am") ||
                s.equals("seven thirty one pm")  || s.equals("seven thirty two") || s.equals("seven thirty two am") ||
                s.equals("seven thirty two pm") || s.equals("seven thirty three") || s.equals("seven thirty three am") ||
                s.equals("seven thirty three pm") || s.equals("seven thirty four") || s.equals("seven thirty four am") ||
                s.equals("seven thirty four pm")  || s.equals("seven thirty five") || s.equals("seven thirty five am") ||
                s.equals("seven thirty five pm")  || s.equals("seven thirty six") || s.equals("seven thirty six am") ||
                s.equals("seven thirty six pm")  || s.equals("seven thirty seven") || s.equals("seven thirty seven am") ||
                s.equals("seven thirty seven pm")  || s.equals("seven thirty eight") || s.equals("seven thirty eight am") ||
                s.equals("seven thirty eight pm")  || s.equals("seven thirty nine") || s.equals("seven thirty nine am") ||
                s.equals("seven thirty nine pm") || s.equals("seven forty") ||  s.equals("seven forty am") ||
                s.equals("seven forty pm") ||  s.equals("seven forty one") || s.equals("seven forty one am") ||
                s.equals("seven forty one pm") || s.equals("seven forty two") || s.equals("seven forty two am") ||
                s.equals("seven forty two pm") || s.equals("seven forty three") || s.equals("seven forty three am") ||
                s.equals("seven forty three pm") || s.equals("seven forty four") || s.equals("seven forty four am") ||
                s.equals("seven forty four pm") || s.equals("seven forty five") || s.equals("seven forty five am") ||
                s.equals("seven forty five pm") || s.equals("seven forty six") || s.equals("seven forty six am") ||
                s.equals("seven forty six pm") || s.equals("seven forty seven") || s.equals("seven forty seven am") ||
                s.equals("seven forty seven pm") || s.equals("seven forty eight") || s.equals("seven forty eight am") ||
                s.equals("seven forty eight pm") || s.equals("seven forty nine") || s.equals("seven forty nine am") ||
                s.equals("seven forty nine pm") || s.equals("seven fifty") ||  s.equals("seven fifty am") ||
                s.equals("seven fifty pm") ||  s.equals("seven fifty one") || s.equals("seven fifty one am") ||
                s.equals("seven fifty one pm")  || s.equals("seven fifty two") || s.equals("seven fifty two am") ||
                s.equals("seven fifty two pm") || s.equals("seven fifty three") || s.equals("seven fifty three am") ||
                s.equals("seven fifty three pm") || s.equals("seven fifty four") || s.equals("seven fifty four am") ||
                s.equals("seven fifty four pm") || s.equals("seven fifty five") || s.equals("seven fifty five am") ||
                s.equals("seven fifty five pm") || s.equals("seven fifty six") || s.equals("seven fifty six am") ||
                s.equals("seven fifty six pm") || s.equals("seven fifty seven") || s.equals("seven fifty seven am") ||
                s.equals("seven fifty seven pm") || s.equals("seven fifty eight") || s.equals("seven fifty eight am") ||
                s.equals("seven fifty eight pm") || s.equals("seven fifty nine") || s.equals("seven fifty nine am") ||
                s.equals("seven fifty nine pm"))

        {
            countL = 7;
            // "seven seventeen" passes " seventeen". The hour is removed only once, at the start.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("seven", "")));
        }

        else if (s.equals("eight") || s.equals("eight oclock") || s.equals("eight am") || s.equals("eight pm") ||
                s.equals("eight one") || s.equals("eight one am") || s.equals("eight one pm") ||
                s.equals("eight two") || s.equals("eight two am") || s.equals("eight two pm") || s.equals("eight three") ||
                s.equals("eight three am") || s.equals("eight three pm") || s.equals("eight four") || s.equals("eight four am")
                || s.equals("eight four pm") || s.equals("eight five") ||  s.equals("eight five am") ||
                s.equals("eight five pm") || s.equals("eight six") || s.equals("eight six am") ||
                s.equals("eight six pm") || s.equals("eight seven") || s.equals("eight seven am") ||
                s.equals("eight seven pm") || s.equals("eight eight") || s.equals("eight eight am") ||
                s.equals("eight eight pm") || s.equals("eight nine") || s.equals("eight nine am") ||
                s.equals("eight nine pm") || s.equals("eight ten") ||  s.equals("eight ten am") ||
                s.equals("eight ten pm")  || s.equals("eight eleven") || s.equals("eight eleven am") ||
                s.equals("eight eleven pm") || s.equals("eight twelve") || s.equals("eight twelve am") ||
                s.equals("eight twelve pm")  || s.equals("eight thirteen") || s.equals("eight thirteen am") ||
                s.equals("eight thirteen pm")  || s.equals("eight fourteen") || s.equals("eight fourteen am") ||
                s.equals("eight fourteen pm")  || s.equals("eight fifteen") || s.equals("eight fifteen am") ||
                s.equals("eight fifteen pm")  || s.equals("eight sixteen") || s.equals("eight sixteen am") ||
                s.equals("eight sixteen pm")  || s.equals("eight seventeen") || s.equals("eight seventeen am") ||
                s.equals("eight seventeen pm")  || s.equals("eight eighteen") || s.equals("eight eighteen am") ||
                s.equals("eight eighteen pm")  || s.equals("eight nineteen") || s.equals("eight nineteen am") ||
                s.equals("eight nineteen pm") || s.equals("eight twenty") ||  s.equals("eight twenty am") ||
                s.equals("eight twenty pm") ||  s.equals("eight twenty one") || s.equals("eight twenty one am") ||
                s.equals("eight twenty one pm")  || s.equals("eight twenty two") || s.equals("eight twenty two am") ||
                s.equals("eight twenty two pm")  || s.equals("eight twenty three") || s.equals("eight twenty three am") ||
                s.equals("eight twenty three pm")  || s.equals("eight twenty four") || s.equals("eight twenty four am") ||
                s.equals("eight twenty four pm")  || s.equals("eight twenty five") || s.equals("eight twenty five am") ||
                s.equals("eight twenty five pm")   || s.equals("eight twenty six") || s.equals("eight twenty six am") ||
                s.equals("eight twenty six pm")  || s.equals("eight twenty seven") || s.equals("eight twenty seven am") ||
                s.equals("eight twenty seven pm")   || s.equals("eight twenty eight") || s.equals("eight twenty eight am") ||
                s.equals("eight twenty eight pm")  || s.equals("eight twenty nine") || s.equals("eight twenty nine am") ||
                s.equals("eight twenty nine pm") || s.equals("eight thirty") ||  s.equals("eight thirty am") ||
                s.equals("eight thirty pm") ||  s.equals("eight thirty one") || s.equals("eight thirty one am") ||
                s.equals("eight thirty one pm")  || s.equals("eight thirty two") || s.equals("eight thirty two am") ||
                s.equals("eight thirty two pm") || s.equals("eight thirty three") || s.equals("eight thirty three am") ||
                s.equals("eight thirty three pm") || s.equals("eight thirty four") || s.equals("eight thirty four am") ||
                s.equals("eight thirty four pm")  || s.equals("eight thirty five") || s.equals("eight thirty five am") ||
                s.equals("eight thirty five pm")  || s.equals("eight thirty six") || s.equals("eight thirty six am") ||
                s.equals("eight thirty six pm")  || s.equals("eight thirty seven") || s.equals("eight thirty seven am") ||
                s.equals("eight thirty seven pm")  || s.equals("eight thirty eight") || s.equals("eight thirty eight am") ||
                s.equals("eight thirty eight pm")  || s.equals("eight thirty nine") || s.equals("eight thirty nine am") ||
                s.equals("eight thirty nine pm") || s.equals("eight forty") ||  s.equals("eight forty am") ||
                s.equals("eight forty pm") ||  s.equals("eight forty one") || s.equals("eight forty one am") ||
                s.equals("eight forty one pm") || s.equals("eight forty two") || s.equals("eight forty two am") ||
                s.equals("eight forty two pm") || s.equals("eight forty three") || s.equals("eight forty three am") ||
                s.equals("eight forty three pm") || s.equals("eight forty four") || s.equals("eight forty four am") ||
                s.equals("eight forty four pm") || s.equals("eight forty five") || s.equals("eight forty five am") ||
                s.equals("eight forty five pm") || s.equals("eight forty six") || s.equals("eight forty six am") ||
                s.equals("eight forty six pm") || s.equals("eight forty seven") || s.equals("eight forty seven am") ||
                s.equals("eight forty seven pm") || s.equals("eight forty eight") || s.equals("eight forty eight am") ||
                s.equals("eight forty eight pm") || s.equals("eight forty nine") || s.equals("eight forty nine am") ||
                s.equals("eight forty nine pm") || s.equals("eight fifty") ||  s.equals("eight fifty am") ||
                s.equals("eight fifty pm") ||  s.equals("eight fifty one") || s.equals("eight fifty one am") ||
                s.equals("eight fifty one pm")  || s.equals("eight fifty two") || s.equals("eight fifty two am") ||
                s.equals("eight fifty two pm") || s.equals("eight fifty three") || s.equals("eight fifty three am") ||
                s.equals("eight fifty three pm") || s.equals("eight fifty four") || s.equals("eight fifty four am") ||
                s.equals("eight fifty four pm") || s.equals("eight fifty five") || s.equals("eight fifty five am") ||
                s.equals("eight fifty five pm") || s.equals("eight fifty six") || s.equals("eight fifty six am") ||
                s.equals("eight fifty six pm") || s.equals("eight fifty seven") || s.equals("eight fifty seven am") ||
                s.equals("eight fifty seven pm") || s.equals("eight fifty eight") || s.equals("eight fifty eight am") ||
                s.equals("eight fifty eight pm") || s.equals("eight fifty nine") || s.equals("eight fifty nine am") ||
                s.equals("eight fifty nine pm"))

        {
            countL = 8;
            // "eight eighteen" passes " eighteen". The hour is removed only once, at the start.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("eight", "")));
        }

        else if (s.equals("nine") || s.equals("nine oclock") || s.equals("nine am") || s.equals("nine pm") ||
                s.equals("nine one") || s.equals("nine one am") || s.equals("nine one pm") ||
                s.equals("nine two") || s.equals("nine two am") || s.equals("nine two pm") || s.equals("nine three") ||
                s.equals("nine three am") || s.equals("nine three pm") || s.equals("nine four") || s.equals("nine four am")
                || s.equals("nine four pm") || s.equals("nine five") ||  s.equals("nine five am") ||
                s.equals("nine five pm") || s.equals("nine six") || s.equals("nine six am") ||
                s.equals("nine six pm") || s.equals("nine seven") || s.equals("nine seven am") ||
                s.equals("nine seven pm") || s.equals("nine eight") || s.equals("nine eight am") ||
                s.equals("nine eight pm") || s.equals("nine nine") || s.equals("nine nine am") ||
                s.equals("nine nine pm") || s.equals("nine ten") ||  s.equals("nine ten am") ||
                s.equals("nine ten pm")  || s.equals("nine eleven") || s.equals("nine eleven am") ||
                s.equals("nine eleven pm") || s.equals("nine twelve") || s.equals("nine twelve am") ||
                s.equals("nine twelve pm")  || s.equals("nine thirteen") || s.equals("nine thirteen am") ||
                s.equals("nine thirteen pm")  || s.equals("nine fourteen") || s.equals("nine fourteen am") ||
                s.equals("nine fourteen pm")  || s.equals("nine fifteen") || s.equals("nine fifteen am") ||
                s.equals("nine fifteen pm")  || s.equals("nine sixteen") || s.equals("nine sixteen am") ||
                s.equals("nine sixteen pm")  || s.equals("nine seventeen") || s.equals("nine seventeen am") ||
                s.equals("nine seventeen pm")  || s.equals("nine eighteen") || s.equals("nine eighteen am") ||
                s.equals("nine eighteen pm")  || s.equals("nine nineteen") || s.equals("nine nineteen am") ||
                s.equals("nine nineteen pm") || s.equals("nine twenty") ||  s.equals("nine twenty am") ||
                s.equals("nine twenty pm") ||  s.equals("nine twenty one") || s.equals("nine twenty one am") ||
                s.equals("nine twenty one pm")  || s.equals("nine twenty two") || s.equals("nine twenty two am") ||
                s.equals("nine twenty two pm")  || s.equals("nine twenty three") || s.equals("nine twenty three am") ||
                s.equals("nine twenty three pm")  || s.equals("nine twenty four") || s.equals("nine twenty four am") ||
                s.equals("nine twenty four pm")  || s.equals("nine twenty five") || s.equals("nine twenty five am") ||
                s.equals("nine twenty five pm")   || s.equals("nine twenty six") || s.equals("nine twenty six am") ||
                s.equals("nine twenty six pm")  || s.equals("nine twenty seven") || s.equals("nine twenty seven am") ||
                s.equals("nine twenty seven pm")   || s.equals("nine twenty eight") || s.equals("nine twenty eight am") ||
                s.equals("nine twenty eight pm")  || s.equals("nine twenty nine") || s.equals("nine twenty nine am") ||
                s.equals("nine twenty nine pm") || s.equals("nine thirty") ||  s.equals("nine thirty am") ||
                s.equals("nine thirty pm") ||  s.equals("nine thirty one") || s.equals("nine thirty one am") ||
                s.equals("nine thirty one pm")  || s.equals("nine thirty two") || s.equals("nine thirty two am") ||
                s.equals("nine thirty two pm") || s.equals("nine thirty three") || s.equals("nine thirty three am") ||
                s.equals("nine thirty three pm") || s.equals("nine thirty four") || s.equals("nine thirty four am") ||
                s.equals("nine thirty four pm") || s.equals("nine thirty five") || s.equals("nine thirty five am") ||
                s.equals("nine thirty five pm") || s.equals("nine thirty six") || s.equals("nine thirty six am") ||
                s.equals("nine thirty six pm") || s.equals("nine thirty seven") || s.equals("nine thirty seven am") ||
                s.equals("nine thirty seven pm") || s.equals("nine thirty eight") || s.equals("nine thirty eight am") ||
                s.equals("nine thirty eight pm") || s.equals("nine thirty nine") || s.equals("nine thirty nine am") ||
                s.equals("nine thirty nine pm") || s.equals("nine forty") ||  s.equals("nine forty am") ||
                s.equals("nine forty pm") ||  s.equals("nine forty one") || s.equals("nine forty one am") ||
                s.equals("nine forty one pm")  || s.equals("nine forty two") || s.equals("nine forty two am") ||
                s.equals("nine forty two pm")  || s.equals("nine forty three") || s.equals("nine forty three am") ||
                s.equals("nine forty three pm")  || s.equals("nine forty four") || s.equals("nine forty four am") ||
                s.equals("nine forty four pm")  || s.equals("nine forty five") || s.equals("nine forty five am") ||
                s.equals("nine forty five pm")   || s.equals("nine forty six") || s.equals("nine forty six am") ||
                s.equals("nine forty six pm")  || s.equals("nine forty seven") || s.equals("nine forty seven am") ||
                s.equals("nine forty seven pm") || s.equals("nine forty eight") || s.equals("nine forty eight am") ||
                s.equals("nine forty eight pm") || s.equals("nine forty nine") || s.equals("nine forty nine am") ||
                s.equals("nine forty nine pm") || s.equals("nine fifty") ||  s.equals("nine fifty am") ||
                s.equals("nine fifty pm") ||  s.equals("nine fifty one") || s.equals("nine fifty one am") ||
                s.equals("nine fifty one pm")  || s.equals("nine fifty two") || s.equals("nine fifty two am") ||
                s.equals("nine fifty two pm") || s.equals("nine fifty three") || s.equals("nine fifty three am") ||
                s.equals("nine fifty three pm") || s.equals("nine fifty four") || s.equals("nine fifty four am") ||
                s.equals("nine fifty four pm") || s.equals("nine fifty five") || s.equals("nine fifty five am") ||
                s.equals("nine fifty five pm") || s.equals("nine fifty six") || s.equals("nine fifty six am") ||
                s.equals("nine fifty six pm") || s.equals("nine fifty seven") || s.equals("nine fifty seven am") ||
                s.equals("nine fifty seven pm") || s.equals("nine fifty eight") || s.equals("nine fifty eight am") ||
                s.equals("nine fifty eight pm") || s.equals("nine fifty nine") || s.equals("nine fifty nine am") ||
                s.equals("nine fifty nine pm"))

        {
            countL = 9;
            // "nine nineteen" passes " nineteen". The hour is removed only once, at the start.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("nine", "")));
        }

        else if (s.equals("ten") || s.equals("ten oclock") || s.equals("ten am") || s.equals("ten pm") ||
                s.equals("ten one") || s.equals("ten one am") || s.equals("ten one pm") ||
                s.equals("ten two") || s.equals("ten two am") || s.equals("ten two pm") || s.equals("ten three") ||
                s.equals("ten three am") || s.equals("ten three pm") || s.equals("ten four") || s.equals("ten four am")
                || s.equals("ten four pm") || s.equals("ten five") ||  s.equals("ten five am") ||
                s.equals("ten five pm") || s.equals("ten six") || s.equals("ten six am") ||
                s.equals("ten six pm") || s.equals("ten seven") || s.equals("ten seven am") ||
                s.equals("ten seven pm") || s.equals("ten eight") || s.equals("ten eight am") ||
                s.equals("ten eight pm") || s.equals("ten nine") || s.equals("ten nine am") ||
                s.equals("ten nine pm") || s.equals("ten ten") ||  s.equals("ten ten am") ||
                s.equals("ten ten pm")  || s.equals("ten eleven") || s.equals("ten eleven am") ||
                s.equals("ten eleven pm") || s.equals("ten twelve") || s.equals("ten twelve am") ||
                s.equals("ten twelve pm")  || s.equals("ten thirteen") || s.equals("ten thirteen am") ||
                s.equals("ten thirteen pm")  || s.equals("ten fourteen") || s.equals("ten fourteen am") ||
                s.equals("ten fourteen pm")  || s.equals("ten fifteen") || s.equals("ten fifteen am") ||
                s.equals("ten fifteen pm")  || s.equals("ten sixteen") || s.equals("ten sixteen am") ||
                s.equals("ten sixteen pm")  || s.equals("ten seventeen") || s.equals("ten seventeen am") ||
                s.equals("ten seventeen pm")  || s.equals("ten eighteen") || s.equals("ten eighteen am") ||
                s.equals("ten eighteen pm")  || s.equals("ten nineteen") || s.equals("ten nineteen am") ||
                s.equals("ten nineteen pm") || s.equals("ten twenty") ||  s.equals("ten twenty am") ||
                s.equals("ten twenty pm") ||  s.equals("ten twenty one") || s.equals("ten twenty one am") ||
                s.equals("ten twenty one pm")  || s.equals("ten twenty two") || s.equals("ten twenty two am") ||
                s.equals("ten twenty two pm")  || s.equals("ten twenty three") || s.equals("ten twenty three am") ||
                s.equals("ten twenty three pm")  || s.equals("ten twenty four") || s.equals("ten twenty four am") ||
                s.equals("ten twenty four pm")  || s.equals("ten twenty five") || s.equals("ten twenty five am") ||
                s.equals("ten twenty five pm")   || s.equals("ten twenty six") || s.equals("ten twenty six am") ||
                s.equals("ten twenty six pm")  || s.equals("ten twenty seven") || s.equals("ten twenty seven am") ||
                s.equals("ten twenty seven pm")   || s.equals("ten twenty eight") || s.equals("ten twenty eight am") ||
                s.equals("ten twenty eight pm")  || s.equals("ten twenty nine") || s.equals("ten twenty nine am") ||
                s.equals("ten twenty nine pm") || s.equals("ten thirty") ||  s.equals("ten thirty am") ||
                s.equals("ten thirty pm") ||  s.equals("ten thirty one") || s.equals("ten thirty one am") ||
                s.equals("ten thirty one pm")  || s.equals("ten thirty two") || s.equals("ten thirty two am") ||
                s.equals("ten thirty two pm") || s.equals("ten thirty three") || s.equals("ten thirty three am") ||
                s.equals("ten thirty three pm") || s.equals("ten thirty four") || s.equals("ten thirty four am") ||
                s.equals("ten thirty four pm") || s.equals("ten thirty five") || s.equals("ten thirty five am") ||
                s.equals("ten thirty five pm") || s.equals("ten thirty six") || s.equals("ten thirty six am") ||
                s.equals("ten thirty six pm") || s.equals("ten thirty seven") || s.equals("ten thirty seven am") ||
                s.equals("ten thirty seven pm") || s.equals("ten thirty eight") || s.equals("ten thirty eight am") ||
                s.equals("ten thirty eight pm") || s.equals("ten thirty nine") || s.equals("ten thirty nine am") ||
                s.equals("ten thirty nine pm") || s.equals("ten forty") ||  s.equals("ten forty am") ||
                s.equals("ten forty pm") ||  s.equals("ten forty one") || s.equals("ten forty one am") ||
                s.equals("ten forty one pm")  || s.equals("ten forty two") || s.equals("ten forty two am") ||
                s.equals("ten forty two pm")  || s.equals("ten forty three") || s.equals("ten forty three am") ||
                s.equals("ten forty three pm")  || s.equals("ten forty four") || s.equals("ten forty four am") ||
                s.equals("ten forty four pm")  || s.equals("ten forty five") || s.equals("ten forty five am") ||
                s.equals("ten forty five pm")   || s.equals("ten forty six") || s.equals("ten forty six am") ||
                s.equals("ten forty six pm")  || s.equals("ten forty seven") || s.equals("ten forty seven am") ||
                s.equals("ten forty seven pm") || s.equals("ten forty eight") || s.equals("ten forty eight am") ||
                s.equals("ten forty eight pm") || s.equals("ten forty nine") || s.equals("ten forty nine am") ||
                s.equals("ten forty nine pm") || s.equals("ten fifty") ||  s.equals("ten fifty am") ||
                s.equals("ten fifty pm") ||  s.equals("ten fifty one") || s.equals("ten fifty one am") ||
                s.equals("ten fifty one pm")  || s.equals("ten fifty two") || s.equals("ten fifty two am") ||
                s.equals("ten fifty two pm") || s.equals("ten fifty three") || s.equals("ten fifty three am") ||
                s.equals("ten fifty three pm") || s.equals("ten fifty four") || s.equals("ten fifty four am") ||
                s.equals("ten fifty four pm") || s.equals("ten fifty five") || s.equals("ten fifty five am") ||
                s.equals("ten fifty five pm") || s.equals("ten fifty six") || s.equals("ten fifty six am") ||
                s.equals("ten fifty six pm") || s.equals("ten fifty seven") || s.equals("ten fifty seven am") ||
                s.equals("ten fifty seven pm") || s.equals("ten fifty eight") || s.equals("ten fifty eight am") ||
                s.equals("ten fifty eight pm") || s.equals("ten fifty nine") || s.equals("ten fifty nine am") ||
                s.equals("ten fifty nine pm"))

        {
            countL = 10;
            // "ten ten pm" passes " ten pm". Only the leading "ten" goes.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("ten", "")));
        }

        else if (s.equals("eleven") || s.equals("eleven oclock") || s.equals("eleven am") || s.equals("eleven pm") ||
                s.equals("eleven one") || s.equals("eleven one am") || s.equals("eleven one pm") ||
                s.equals("eleven two") || s.equals("eleven two am") || s.equals("eleven two pm") || s.equals("eleven three") ||
                s.equals("eleven three am") || s.equals("eleven three pm") || s.equals("eleven four") || s.equals("eleven four am")
                || s.equals("eleven four pm") || s.equals("eleven five") ||  s.equals("eleven five am") ||
                s.equals("eleven five pm") || s.equals("eleven six") || s.equals("eleven six am") ||
                s.equals("eleven six pm") || s.equals("eleven seven") || s.equals("eleven seven am") ||
                s.equals("eleven seven pm") || s.equals("eleven eight") || s.equals("eleven eight am") ||
                s.equals("eleven eight pm") || s.equals("eleven nine") || s.equals("eleven nine am") ||
                s.equals("eleven nine pm") || s.equals("eleven ten") ||  s.equals("eleven ten am") ||
                s.equals("eleven ten pm")  || s.equals("eleven eleven") || s.equals("eleven eleven am") ||
                s.equals("eleven eleven pm") || s.equals("eleven twelve") || s.equals("eleven twelve am") ||
                s.equals("eleven twelve pm")  || s.equals("eleven thirteen") || s.equals("eleven thirteen am") ||
                s.equals("eleven thirteen pm")  || s.equals("eleven fourteen") || s.equals("eleven fourteen am") ||
                s.equals("eleven fourteen pm")  || s.equals("eleven fifteen") || s.equals("eleven fifteen am") ||
                s.equals("eleven fifteen pm")  || s.equals("eleven sixteen") || s.equals("eleven sixteen am") ||
                s.equals("eleven sixteen pm")  || s.equals("eleven seventeen") || s.equals("eleven seventeen am") ||
                s.equals("eleven seventeen pm")  || s.equals("eleven eighteen") || s.equals("eleven eighteen am") ||
                s.equals("eleven eighteen pm")  || s.equals("eleven nineteen") || s.equals("eleven nineteen am") ||
                s.equals("eleven nineteen pm") || s.equals("eleven twenty") ||  s.equals("eleven twenty am") ||
                s.equals("eleven twenty pm") ||  s.equals("eleven twenty one") || s.equals("eleven twenty one am") ||
                s.equals("eleven twenty one pm")  || s.equals("eleven twenty two") || s.equals("eleven twenty two am") ||
                s.equals("eleven twenty two pm")  || s.equals("eleven twenty three") || s.equals("eleven twenty three am") ||
                s.equals("eleven twenty three pm")  || s.equals("eleven twenty four") || s.equals("eleven twenty four am") ||
                s.equals("eleven twenty four pm")  || s.equals("eleven twenty five") || s.equals("eleven twenty five am") ||
                s.equals("eleven twenty five pm")   || s.equals("eleven twenty six") || s.equals("eleven twenty six am") ||
                s.equals("eleven twenty six pm")  || s.equals("eleven twenty seven") || s.equals("eleven twenty seven am") ||
                s.equals("eleven twenty seven pm")   || s.equals("eleven twenty eight") || s.equals("eleven twenty eight am") ||
                s.equals("eleven twenty eight pm")  || s.equals("eleven twenty nine") || s.equals("eleven twenty nine am") ||
                s.equals("eleven twenty nine pm") || s.equals("eleven thirty") ||  s.equals("eleven thirty am") ||
                s.equals("eleven thirty pm") ||  s.equals("eleven thirty one") || s.equals("eleven thirty one am") ||
                s.equals("eleven thirty one pm")  || s.equals("eleven thirty two") || s.equals("eleven thirty two am") ||
                s.equals("eleven thirty two pm") || s.equals("eleven thirty three") || s.equals("eleven thirty three am") ||
                s.equals("eleven thirty three pm") || s.equals("eleven thirty four") || s.equals("eleven thirty four am") ||
                s.equals("eleven thirty four pm") || s.equals("eleven thirty five") || s.equals("eleven thirty five am") ||
                s.equals("eleven thirty five pm") || s.equals("eleven thirty six") || s.equals("eleven thirty six am") ||
                s.equals("eleven thirty six pm") || s.equals("eleven thirty seven") || s.equals("eleven thirty seven am") ||
                s.equals("eleven thirty seven pm") || s.equals("eleven thirty eight") || s.equals("eleven thirty eight am") ||
                s.equals("eleven thirty eight pm") || s.equals("eleven thirty nine") || s.equals("eleven thirty nine am") ||
                s.equals("eleven thirty nine pm") || s.equals("eleven forty") ||  s.equals("eleven forty am") ||
                s.equals("eleven forty pm") ||  s.equals("eleven forty one") || s.equals("eleven forty one am") ||
                s.equals("eleven forty one pm")  || s.equals("eleven forty two") || s.equals("eleven forty two am") ||
                s.equals("eleven forty two pm")  || s.equals("eleven forty three") || s.equals("eleven forty three am") ||
                s.equals("eleven forty three pm")  || s.equals("eleven forty four") || s.equals("eleven forty four am") ||
                s.equals("eleven forty four pm")  || s.equals("eleven forty five") || s.equals("eleven forty five am") ||
                s.equals("eleven forty five pm")   || s.equals("eleven forty six") || s.equals("eleven forty six am") ||
                s.equals("eleven forty six pm")  || s.equals("eleven forty seven") || s.equals("eleven forty seven am") ||
                s.equals("eleven forty seven pm") || s.equals("eleven forty eight") || s.equals("eleven forty eight am") ||
                s.equals("eleven forty eight pm") || s.equals("eleven forty nine") || s.equals("eleven forty nine am") ||
                s.equals("eleven forty nine pm") || s.equals("eleven fifty") ||  s.equals("eleven fifty am") ||
                s.equals("eleven fifty pm") ||  s.equals("eleven fifty one") || s.equals("eleven fifty one am") ||
                s.equals("eleven fifty one pm")  || s.equals("eleven fifty two") || s.equals("eleven fifty two am") ||
                s.equals("eleven fifty two pm") || s.equals("eleven fifty three") || s.equals("eleven fifty three am") ||
                s.equals("eleven fifty three pm") || s.equals("eleven fifty four") || s.equals("eleven fifty four am") ||
                s.equals("eleven fifty four pm") || s.equals("eleven fifty five") || s.equals("eleven fifty five am") ||
                s.equals("eleven fifty five pm") || s.equals("eleven fifty six") || s.equals("eleven fifty six am") ||
                s.equals("eleven fifty six pm") || s.equals("eleven fifty seven") || s.equals("eleven fifty seven am") ||
                s.equals("eleven fifty seven pm") || s.equals("eleven fifty eight") || s.equals("eleven fifty eight am") ||
                s.equals("eleven fifty eight pm") || s.equals("eleven fifty nine") || s.equals("eleven fifty nine am") ||
                s.equals("eleven fifty nine pm"))

        {
            countL = 11;
            // "eleven eleven" passes " eleven". Only the leading "eleven" goes.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("eleven", "")));
        }

        else if (s.equals("twelve") || s.equals("twelve oclock") || s.equals("twelve am") || s.equals("twelve pm") ||
                s.equals("twelve one") || s.equals("twelve one am") || s.equals("twelve one pm") ||
                s.equals("twelve two") || s.equals("twelve two am") || s.equals("twelve two pm") || s.equals("twelve three") ||
                s.equals("twelve three am") || s.equals("twelve three pm") || s.equals("twelve four") || s.equals("twelve four am")
                || s.equals("twelve four pm") || s.equals("twelve five") ||  s.equals("twelve five am") ||
                s.equals("twelve five pm") || s.equals("twelve six") || s.equals("twelve six am") ||
                s.equals("twelve six pm") || s.equals("twelve seven") || s.equals("twelve seven am") ||
                s.equals("twelve seven pm") || s.equals("twelve eight") || s.equals("twelve eight am") ||
                s.equals("twelve eight pm") || s.equals("twelve nine") || s.equals("twelve nine am") ||
                s.equals("twelve nine pm") || s.equals("twelve ten") ||  s.equals("twelve ten am") ||
                s.equals("twelve ten pm")  || s.equals("twelve eleven") || s.equals("twelve eleven am") ||
                s.equals("twelve eleven pm") || s.equals("twelve twelve") || s.equals("twelve twelve am") ||
                s.equals("twelve twelve pm")  || s.equals("twelve thirteen") || s.equals("twelve thirteen am") ||
                s.equals("twelve thirteen pm")  || s.equals("twelve fourteen") || s.equals("twelve fourteen am") ||
                s.equals("twelve fourteen pm")  || s.equals("twelve fifteen") || s.equals("twelve fifteen am") ||
                s.equals("twelve fifteen pm")  || s.equals("twelve sixteen") || s.equals("twelve sixteen am") ||
                s.equals("twelve sixteen pm")  || s.equals("twelve seventeen") || s.equals("twelve seventeen am") ||
                s.equals("twelve seventeen pm")  || s.equals("twelve eighteen") || s.equals("twelve eighteen am") ||
                s.equals("twelve eighteen pm")  || s.equals("twelve nineteen") || s.equals("twelve nineteen am") ||
                s.equals("twelve nineteen pm") || s.equals("twelve twenty") ||  s.equals("twelve twenty am") ||
                s.equals("twelve twenty pm") ||  s.equals("twelve twenty one") || s.equals("twelve twenty one am") ||
                s.equals("twelve twenty one pm")  || s.equals("twelve twenty two") || s.equals("twelve twenty two am") ||
                s.equals("twelve twenty two pm")  || s.equals("twelve twenty three") || s.equals("twelve twenty three am") ||
                s.equals("twelve twenty three pm")  || s.equals("twelve twenty four") || s.equals("twelve twenty four am") ||
                s.equals("twelve twenty four pm")  || s.equals("twelve twenty five") || s.equals("twelve twenty five am") ||
                s.equals("twelve twenty five pm")   || s.equals("twelve twenty six") || s.equals("twelve twenty six am") ||
                s.equals("twelve twenty six pm")  || s.equals("twelve twenty seven") || s.equals("twelve twenty seven am") ||
                s.equals("twelve twenty seven pm")   || s.equals("twelve twenty eight") || s.equals("twelve twenty eight am") ||
                s.equals("twelve twenty eight pm")  || s.equals("twelve twenty nine") || s.equals("twelve twenty nine am") ||
                s.equals("twelve twenty nine pm") || s.equals("twelve thirty") ||  s.equals("twelve thirty am") ||
                s.equals("twelve thirty pm") ||  s.equals("twelve thirty one") || s.equals("twelve thirty one am") ||
                s.equals("twelve thirty one pm")  || s.equals("twelve thirty two") || s.equals("twelve thirty two am") ||
                s.equals("twelve thirty two pm") || s.equals("twelve thirty three") || s.equals("twelve thirty three am") ||
                s.equals("twelve thirty three pm") || s.equals("twelve thirty four") || s.equals("twelve thirty four am") ||
                s.equals("twelve thirty four pm") || s.equals("twelve thirty five") || s.equals("twelve thirty five am") ||
                s.equals("twelve thirty five pm") || s.equals("twelve thirty six") || s.equals("twelve thirty six am") ||
                s.equals("twelve thirty six pm") || s.equals("twelve thirty seven") || s.equals("twelve thirty seven am") ||
                s.equals("twelve thirty seven pm") || s.equals("twelve thirty eight") || s.equals("twelve thirty eight am") ||
                s.equals("twelve thirty eight pm") || s.equals("twelve thirty nine") || s.equals("twelve thirty nine am") ||
                s.equals("twelve thirty nine pm") || s.equals("twelve forty") ||  s.equals("twelve forty am") ||
                s.equals("twelve forty pm") ||  s.equals("twelve forty one") || s.equals("twelve forty one am") ||
                s.equals("twelve forty one pm")  || s.equals("twelve forty two") || s.equals("twelve forty two am") ||
                s.equals("twelve forty two pm")  || s.equals("twelve forty three") || s.equals("twelve forty three am") ||
                s.equals("twelve forty three pm")  || s.equals("twelve forty four") || s.equals("twelve forty four am") ||
                s.equals("twelve forty four pm")  || s.equals("twelve forty five") || s.equals("twelve forty five am") ||
                s.equals("twelve forty five pm")   || s.equals("twelve forty six") || s.equals("twelve forty six am") ||
                s.equals("twelve forty six pm")  || s.equals("twelve forty seven") || s.equals("twelve forty seven am") ||
                s.equals("twelve forty seven pm") || s.equals("twelve forty eight") || s.equals("twelve forty eight am") ||
                s.equals("twelve forty eight pm") || s.equals("twelve forty nine") || s.equals("twelve forty nine am") ||
                s.equals("twelve forty nine pm") || s.equals("twelve fifty") ||  s.equals("twelve fifty am") ||
                s.equals("twelve fifty pm") ||  s.equals("twelve fifty one") || s.equals("twelve fifty one am") ||
                s.equals("twelve fifty one pm")  || s.equals("twelve fifty two") || s.equals("twelve fifty two am") ||
                s.equals("twelve fifty two pm") || s.equals("twelve fifty three") || s.equals("twelve fifty three am") ||
                s.equals("twelve fifty three pm") || s.equals("twelve fifty four") || s.equals("twelve fifty four am") ||
                s.equals("twelve fifty four pm") || s.equals("twelve fifty five") || s.equals("twelve fifty five am") ||
                s.equals("twelve fifty five pm") || s.equals("twelve fifty six") || s.equals("twelve fifty six am") ||
                s.equals("twelve fifty six pm") || s.equals("twelve fifty seven") || s.equals("twelve fifty seven am") ||
                s.equals("twelve fifty seven pm") || s.equals("twelve fifty eight") || s.equals("twelve fifty eight am") ||
                s.equals("twelve fifty eight pm") || s.equals("twelve fifty nine") || s.equals("twelve fifty nine am") ||
                s.equals("twelve fifty nine pm"))

        {
            countL = 12;
            // "twelve twelve am" passes " twelve am". Whether twelve means noon or midnight is
            // settled later in the meridiem step, not here.
            countM = Integer.parseInt(wordsToNumber(s.replaceFirst("twelve", "")));
        }

        // This tests the raw input, not the filtered s, and it matches by substring. Any token
        // containing "pm", "ewia" or "anadwo" selects the afternoon branch, even one the filter
        // above dropped. "am", "anopa" or no marker at all all fall through to the morning branch,
        // so a bare "seven" is read as 07:00.
        if (time.contains("pm") || time.contains("ewia") || time.contains("anadwo")){

            if (countL < 12) {
                // Adds twelve for one to eleven pm. "three pm" gives 15 and "eleven pm" gives 23.
                countN = countL + 12;
            } else {
                // Twelve pm stays 12, which is noon. Adding twelve would give 24, outside
                // HOUR_OF_DAY's 0 to 23 range, so it could never equal localHour below.
                countN = countL;
            }

            // The afternoon label depends on the spoken hour, not on countN. Five through eleven
            // get "Anwummere"; twelve and one through four get "Awia". "four fifty pm" gives
            // "Awia" and "five pm" gives "Anwummere".
            if (countL >= 5 && countL != 12) {
                lastCode = "Anwummere";
            } else {
                lastCode = "Awia";
            }

            // meridiem follows only the marker test above, so "twelve pm" also gets "pm" while
            // countN stays 12.
            meridiem = "pm";

        } else {

            // In the morning branch one to eleven keep their value, so "seven" and "seven am" both
            // give 7.
            countN = countL;
            // Every time reaching this branch gets "Anɔpa", whatever the hour, including twelve am
            // and phrases with no marker.
            lastCode = "Anɔpa";
            meridiem = "am";

            // Twelve am maps to hour 0, midnight in HOUR_OF_DAY terms. Left at 12, it would
            // compare against the clock as noon.
            if (countN == 12) {
                countN = 0;
            }
        }

        // HOUR_OF_DAY is the 24-hour field, 0 to 23, so it compares directly with countN as set
        // above.
        int localHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // MINUTE runs 0 to 59 and is compared with countM only when the hours are equal.
        int localMinute = Calendar.getInstance().get(Calendar.MINUTE);

        // Within the same hour the minute decides. Equal minutes count as not yet passed. At
        // 14:15, "two fifteen pm" gives "ɛnde"; at 14:16 the same phrase gives "ɔkyena". Seconds
        // are not looked at.
        if (localHour == countN) {

            if (localMinute <= countM) {
                currentLanguage = "ɛnde";
            } else {
                currentLanguage = "ɔkyena";
            }
        }

        // Together with the equal-hour case above, these comparisons cover every outcome, so
        // currentLanguage is always assigned before the equals call further down. For example, at
        // 14:30 "one pm" (countN 13) gives "ɔkyena" and "three pm" (countN 15) gives "ɛnde".
        if (localHour > countN) {
            currentLanguage = "ɔkyena";
        } else if (localHour < countN) {
            currentLanguage = "ɛnde";
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        countO = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // Only "ɔkyena" moves the day forward. "ɛnde" keeps today's index.
        if (currentLanguage.equals("ɔkyena")){
            countO += 1;
        }

        // Shifts Calendar's 1-based day to a 0-based index, with Sunday as 0. For example,
        // Wednesday is 4, so countO ends as 3 for a time still ahead today and 4 for a time that
        // has already passed. countO ranges 0 to 6 for today and 1 to 7 for the next day. A passed
        // time on a Saturday gives 7.
        countO -= 1;

    }

}
