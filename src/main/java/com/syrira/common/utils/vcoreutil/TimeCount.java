/*
 * Static timing logs and click throttles, kept in unsynchronized static fields. begin pushes a
 * start time and end or endSaveFile pops the newest one, so nested timings pair innermost first.
 * The section methods add each span to a running total. isQuickClick, isFastClick and
 * isFastClickUpDate share lastClickTime, and isFastClickLong and isFastClickSix share
 * lastClickTimeLong, so each call moves the window of its partners.
 */
package com.syrira.common.utils.vcoreutil;

import android.util.Log;

import com.brareto.utils_standard.util.LogUtils;

import java.util.ArrayList;

public class TimeCount {
    private static ArrayList<Long> logMills;
    private static long lastMill;
    private static long totalMills;

    public static void begin() {
        if (logMills == null) {
            logMills = new ArrayList<>();
        }
        logMills.add(System.currentTimeMillis());
    }

    public static void end(String msg) {
        long nowT = System.currentTimeMillis();
        // Must follow a matching begin: before any begin the list is null, and once every start is
        // popped the index is -1, and both cases throw.
        long passTime = nowT - logMills.get(logMills.size() - 1);
        logMills.remove(logMills.size() - 1);
        Log.e("wcz", "wcz  millsPassed=" + passTime + " msg:" + msg);
    }

    public static void endSaveFile(String msg) {
        long nowT = System.currentTimeMillis();
        long passTime = nowT - logMills.get(logMills.size() - 1);
        logMills.remove(logMills.size() - 1);
        LogUtils.e("count","millsPassed=" + passTime + " msg:" + msg);
    }

    public static void sectionStart(boolean reset) {
        if (reset) {
            totalMills = 0;
        }
        lastMill = System.currentTimeMillis();
    }

    /**
     * Adds the time since the last sectionStart: start at 0 and end at 100 give 100, then
     * sectionStart(false) at 150 and an end at 180 give 130.
     */
    public static void sectionEnd(String msg) {
        totalMills += (System.currentTimeMillis() - lastMill);
        Log.e("wcz", "wcz  totalMills =" + totalMills + " msg:" + msg);
    }

    private static long lastClickTime;
    private static long lastClickTimeLong;
    private static final int SHORT_DELAY_TIME = 1000;
    private static final int MIN_DELAY_TIME= 2000;
    private static final int MIN_DELAY_TIME_LONG= 1000*10;
    private static final int MIN_DELAY_TIME_SIX= 1000*6;
    /**
     * The time is recorded only when a click is accepted, so the window counts from the last
     * accepted one: accepted at 0, a call at 900 returns true and one at 1000 returns false.
     */
    public static boolean isQuickClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime >= SHORT_DELAY_TIME) {
            lastClickTime = time;
            return false;
        }
        return true;
    }
    /**
     * 区别于isQuickClick，采用2秒的防多次点击，每次调用都会更新点击时间
     */
    public static boolean isFastClickUpDate() {
        long time = System.currentTimeMillis();
        boolean flag = false;
        // Every call resets the time, so calls 1500 ms apart keep returning true after the first.
        if ( time - lastClickTime < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();

        if ( time - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = time;
            return false;
        }
        return true;
    }
    /**
     *  10秒计时器
     */
    public static boolean isFastClickLong() {
        long time = System.currentTimeMillis();

        if ( time - lastClickTimeLong >= MIN_DELAY_TIME_LONG) {
            lastClickTimeLong = time;
            return false;
        }
        return true;
    }
    /**
     *  6秒计时器
     */
    public static boolean isFastClickSix() {
        long time = System.currentTimeMillis();

        // Shares lastClickTimeLong with isFastClickLong: if that accepted a click at 0, this
        // returns false at 7000 and resets the time.
        if ( time - lastClickTimeLong >= MIN_DELAY_TIME_SIX) {
            lastClickTimeLong = time;
            return false;
        }
        return true;
    }
}
