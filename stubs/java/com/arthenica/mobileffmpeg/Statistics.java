/* Stand-in for mobile-ffmpeg's Statistics (com.arthenica.mobileffmpeg, not served): how far ffmpeg has got, in ms. */
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
