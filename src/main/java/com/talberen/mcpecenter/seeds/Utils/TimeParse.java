package com.talberen.mcpecenter.seeds.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeParse {
    public static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses time with pattern in the default locale and time zone; null when it does not match.
     */
    public static Date parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") as the time elapsed since then, e.g. "5 minutes ago".
     */
    public static String getTimeAgo(String time) throws ParseException {
        long seconds = (System.currentTimeMillis() - new SimpleDateFormat(SERVER_PATTERN).parse(time).getTime()) / 1000;
        if (seconds < 60) {
            return ago(seconds, "second");
        } else if (seconds < 3600) {
            return ago(seconds / 60, "minute");
        } else if (seconds < 86400) {
            return ago(seconds / 3600, "hour");
        } else if (seconds < 30L * 86400) {
            return ago(seconds / 86400, "day");
        } else if (seconds < 365L * 86400) {
            return ago(seconds / (30L * 86400), "month");
        }
        return ago(seconds / (365L * 86400), "year");
    }

    private static String ago(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }
}
