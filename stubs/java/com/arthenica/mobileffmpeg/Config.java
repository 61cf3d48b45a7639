/* Stand-in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg, not served): the log and statistics callbacks the
 * FFmpeg stand-in reports to, and the output of the last command. */
package com.arthenica.mobileffmpeg;

public final class Config {
    private static LogCallback logCallback;
    private static StatisticsCallback statisticsCallback;
    static volatile String lastCommandOutput = "";

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    static void log(LogMessage message) {
        LogCallback callback = logCallback;
        if (callback != null) callback.apply(message);
    }

    static void statistics(Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) callback.apply(statistics);
    }
}
