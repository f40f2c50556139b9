package com.melvetia.twibible.utils;

/**
 * The four parts AudioFileUtils.buildConfigString joins into the key of the stored audio. The
 * parts are not in the tree, so none is set: building the key fails, and the players that decrypt
 * stored audio drop the file as unreadable (their catch).
 */
public class SelectColor {

    public static String configPartFirst;
    public static String configPartSecond;
    public static String configPartThird;
    public static String configPartLast;
}
