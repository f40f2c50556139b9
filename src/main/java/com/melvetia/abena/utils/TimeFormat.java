/*
 * Names three ways to show a time: seconds, minutes, or minutes with seconds.
 */
package com.melvetia.abena.utils;

public enum  TimeFormat {
    SECONDS,
    MINUTES,
    MINUTES_SECONDS
}
