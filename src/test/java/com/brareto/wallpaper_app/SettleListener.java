package com.brareto.wallpaper_app;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (pom.xml): each test class starts a fresh App, but requests that a screen sent keep running on
 * OkHttp's threads after its test. Their callbacks would reach the next test's App before it has registered its
 * providers, and the crash handler that App installs on the privacy agree would end the JVM. After each test this
 * waits (at most 10 s) until no OkHttp call is running and puts back the default handler the run started with.
 */
public class SettleListener extends RunListener {

    private Thread.UncaughtExceptionHandler initial;

    @Override
    public void testRunStarted(Description description) {
        initial = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void testFinished(Description description) throws Exception {
        // OkHttp names a dispatcher thread after the URL while it runs a call ("OkHttp http...").
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("OkHttp http")); i++) {
            Thread.sleep(100);
        }
        Thread.setDefaultUncaughtExceptionHandler(initial);
    }
}
