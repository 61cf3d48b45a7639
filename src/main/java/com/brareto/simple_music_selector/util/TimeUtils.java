/*
 * Formats durations as text: milliseconds become minutes, seconds and tenths, and whole seconds
 * become clock-style minutes and seconds, with an hour field only when needed.
 */
package com.brareto.simple_music_selector.util;

public class TimeUtils {
    /**
     * 时间工具类，将秒数转换成分秒数
     */
    private TimeUtils() {
    }

    /**
     * The format is minutes, seconds and tenths, and minutes are never folded into hours. For
     * example, 125350 gives 2 minutes, 5 seconds and 3 tenths, "02:05:3". Zero or negative input
     * returns the fixed string instead.
     */
    public static String convertMillsToTime(long mills) {
        if (mills <= 0) {
            return "00:00:0";
        }
        int miniSecond = (int) (mills % 1000 / 100);
        int second = (int) (mills % 60000 / 1000);
        int minute = (int) (mills / 60000);
        return unitFormat(minute) + ":" + unitFormat(second) + ":" + miniSecond;
    }

    /**
     * Pads 0 to 9 to two digits; larger and negative values are printed as they are.
     */
    private static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * The hour part appears only from one hour up. For example, 3725 gives "01:02:05" and 125
     * gives "02:05".
     */
    public static String formatSecondToMinute(final int second) {
        int hourNum = second / 3600;
        int minNum = second / 60 - hourNum * 60;
        int secNum = second - minNum * 60 - hourNum * 3600;
        String result = "";
        if (hourNum > 0) {
            result = result + (hourNum >= 10 ? hourNum : ("0" + hourNum)) + ":";
        }
        if (minNum > 0) {
            result = result + (minNum >= 10 ? minNum : ("0" + minNum));
        } else {
            result = result + "00";
        }
        result = result + ":" + (secNum >= 10 ? secNum : ("0" + secNum));
        return result;
    }
}
