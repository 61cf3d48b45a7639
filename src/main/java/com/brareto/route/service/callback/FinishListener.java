/*
 * Single no-argument callback signalling that something has finished.
 */
package com.brareto.route.service.callback;

public interface FinishListener {
    void onFinish();
}
