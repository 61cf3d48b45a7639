/*
 * Callback receiving a crash message together with its throwable.
 */
package com.brareto.route.service.callback;

public interface ICrashListener {
    void onCrash(String message, Throwable throwable);
}
