package dorvotec.smartamcu.lite.data.provider.database.converters;

import java.util.Date;

/**
 * Null passes through both ways; values are epoch milliseconds, so 1500 maps to new Date(1500) and
 * back.
 */
public class DateConverter {

    /**
     * Converts timestamp to date object
     */
    public static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }


    /**
     * Converts date to timestamp
     */
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
