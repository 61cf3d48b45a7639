/*
 * Callbacks for one request: onStart and onEnd default to doing nothing, while onSuccess and
 * onError must be implemented.
 */
package com.syrira.common.network.rxjava;

public abstract class NetWorkNavigator<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String errorMsg);

    public void onEnd() {
    }
}
