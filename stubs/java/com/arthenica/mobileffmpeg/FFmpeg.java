/* Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg, not served): runs this machine's ffmpeg program
 * with the same arguments, reports its log lines and progress through Config's callbacks and returns its exit code. */
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpeg {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static int execute(String command, String delimiter) {
        return execute(command.split(Pattern.quote(delimiter)));
    }

    public static int execute(String[] arguments) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin"));
        cmd.addAll(Arrays.asList(arguments));
        StringBuilder output = new StringBuilder();
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    // The level comes only from whether the line contains the word error, in any
                    // case, unlike mobile-ffmpeg, which gives each message FFmpeg's own log level.
                    Config.log(new LogMessage(line.toLowerCase().contains("error") ? Level.AV_LOG_ERROR : Level.AV_LOG_INFO, line));
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                                + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt((m.group(4) + "00").substring(0, 3));
                        Config.statistics(new Statistics(ms));
                    }
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            output.append(e);
            return 1;
        } finally {
            Config.lastCommandOutput = output.toString();
        }
    }
}
