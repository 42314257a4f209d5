/*
 * Turns an info name back into its key by dropping the suffix's length of characters:
 * VIDEO_INPUT_FORMAT_INFO gives VIDEO_INPUT_FORMAT.
 */
package com.gv.card.service.commons.key;

public final class KeyUtils {

    public static final String INFO_SUFFIX = "_INFO";

    private KeyUtils() {
    }

    public static String getKeyFromInfo(String info) {
        return info.substring(0, info.length() - INFO_SUFFIX.length());
    }

}
