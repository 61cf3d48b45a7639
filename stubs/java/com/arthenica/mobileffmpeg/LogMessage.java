/* Stand-in for mobile-ffmpeg's LogMessage (com.arthenica.mobileffmpeg, not served): one line of ffmpeg's log. */
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final Level level;
    private final String text;

    public LogMessage(Level level, String text) {
        this.level = level;
        this.text = text;
    }

    public Level getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
