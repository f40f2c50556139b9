package com.melvetia.abena.utils;

/**
 * The quick mobile-money input. skipAppOpenAd is set when it hands over to the phone's dialog, so
 * that coming back shows no app-open ad; the app-open manager clears it after one use.
 */
public class QuickMomoInput {
    public static boolean skipAppOpenAd;
}
