package dorvotec.smartamcu.lite.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Date;

import dorvotec.smartamcu.lite.R;

/**
 * Util class for displaying the time passed after the specified date
 * or milliseconds.
 */
public class TimeAgo {

  protected Context context;

  public TimeAgo(Context context) {
    this.context = context;
  }

  /**
   * Return how much time ago the passed date, according to the current time
   */
  public String timeAgo(Date date) {
    return timeAgo(date.getTime());
  }

  /**
   * Return how much time ago the specified time in milliseconds,
   * according to the current time
   */
  public String timeAgo(long timeMillis) {
    double M = 1000;
    double MIN = M * 60;
    double HOUR = MIN * 60;
    double DAY = HOUR * 24;
    double YEAR = DAY * 365;

    long date = new Date().getTime();
    // abs treats future times like past ones.
    double delta = Math.abs(date - timeMillis);
    Resources res = context.getResources();
    String timeAgo;

    // Each "one" band ends at 1.5 units, where the plural rounds to 2. For example, 90 seconds
    // rounds to "2 minutes".
    if (delta < 45 * M)
      timeAgo = res.getString(R.string.time_ago_seconds);
    else if (delta < 90 * M)
      timeAgo = res.getString(R.string.time_ago_minute);
    else if (delta < 45 * MIN)
      timeAgo = res.getString(R.string.time_ago_minutes, Math.round(delta / MIN));
    else if (delta < 90 * MIN)
      timeAgo = res.getString(R.string.time_ago_hour);
    else if (delta < 24 * HOUR)
      timeAgo = res.getString(R.string.time_ago_hours, Math.round(delta / HOUR));
    else if (delta < 42 * HOUR)
      timeAgo = res.getString(R.string.time_ago_day);
    else if (delta < 30 * DAY)
      timeAgo = res.getString(R.string.time_ago_days, Math.round(delta / DAY));
    else if (delta < 45 * DAY)
      timeAgo = res.getString(R.string.time_ago_month);
    else if (delta < 365 * DAY)
      timeAgo = res.getString(R.string.time_ago_months, Math.round(delta / (30 * DAY)));
    else if (delta < 1.5 * YEAR)
      timeAgo = res.getString(R.string.time_ago_year);
    else
      timeAgo = res.getString(R.string.time_ago_years, Math.round(delta / YEAR));

    // Trims whitespace carried in the string resources.
    return timeAgo.trim();
  }
}
