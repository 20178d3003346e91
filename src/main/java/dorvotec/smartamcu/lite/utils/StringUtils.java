package dorvotec.smartamcu.lite.utils;

import android.graphics.Color;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {

    /**
     * Lowest Play services version that carries the SMS Retriever API (10.2.0).
     */
    private static final int MIN_PLAY_SERVICES_MAJOR = 10;
    private static final int MIN_PLAY_SERVICES_MINOR = 2;

    private static final Pattern LEADING_VERSION = Pattern.compile("^\\s*(\\d+)(?:\\.(\\d+))?");

    private StringUtils() {
    }

    /**
     * True for null or a zero-length sequence. Whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Color.parseColor that never throws: null or unparsable input (e.g. "", "null", "red1")
     * gives Color.BLACK.
     */
    public static int parseColor(String colorString) {
        if (isEmpty(colorString)) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(colorString.trim());
        } catch (IllegalArgumentException e) {
            Timber.w("Invalid color %s", colorString);
            return Color.BLACK;
        }
    }

    /**
     * Turns a constant-style name into a label: words split on '_' or whitespace, each word
     * capitalised and the rest lower-cased, joined by one space. "RATECHART_ADD" gives
     * "Ratechart Add"; null gives "".
     */
    public static String toCamelCase(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : s.split("[_\\s]+")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part.substring(0, 1).toUpperCase(Locale.ROOT))
                    .append(part.substring(1).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * Reads the leading "major.minor" of a Play services versionName such as
     * "23.45.14 (190400-...)" and checks it against 10.2. Unparsable input gives false.
     */
    public static boolean isPlayServicesVersionValid(String versionName) {
        if (isEmpty(versionName)) {
            return false;
        }
        Matcher matcher = LEADING_VERSION.matcher(versionName);
        if (!matcher.find()) {
            return false;
        }
        try {
            int major = Integer.parseInt(matcher.group(1));
            int minor = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
            return major > MIN_PLAY_SERVICES_MAJOR
                    || (major == MIN_PLAY_SERVICES_MAJOR && minor >= MIN_PLAY_SERVICES_MINOR);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
