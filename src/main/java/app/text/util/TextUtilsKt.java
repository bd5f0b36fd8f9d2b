/*
 * String helper: safeString returns an empty string for null or empty input, and otherwise a new
 * string with the same characters as str.
 */
package app.text.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class TextUtilsKt {

    static {
        Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");
    }

    public static final int MAX_LENGTH = 0;

    public static String safeString(String str) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }
}
