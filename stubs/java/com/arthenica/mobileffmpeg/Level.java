/* Stand-in for mobile-ffmpeg's Level (com.arthenica.mobileffmpeg, not served): the level of a log line. */
package com.arthenica.mobileffmpeg;

public enum Level {
    AV_LOG_ERROR, AV_LOG_INFO
}
