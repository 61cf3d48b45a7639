/*
 * Mutable holder for the debug-mode constant and the log-output switch, on by default.
 */
package com.brareto.network;

public class GlobalConfig {
    public static final int DEBUG_NONE = 0, DEBUG_DEBUG = 1, DEBUG_RELEASE = 2;

    public int debugMode;

    public boolean logOut = true;

}
