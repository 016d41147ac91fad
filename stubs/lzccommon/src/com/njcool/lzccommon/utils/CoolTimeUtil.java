/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): how long ago a time
 * ("yyyy-MM-dd HH:mm:ss") was. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CoolTimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** "刚刚", "n分钟前", "n小时前", "n天前" within a month, else the date; a time it can't read stays as it is. */
    public static String getTimeFormatText(String time) {
        if (time == null) {
            return null;
        }
        long ago;
        try {
            ago = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException unreadable) {
            return time;
        }
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < DAY) {
            return ago / HOUR + "小时前";
        }
        if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return time.substring(0, 10);
    }
}
