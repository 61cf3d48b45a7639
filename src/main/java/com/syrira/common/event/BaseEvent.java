/*
 * Carries an integer code plus an optional Bundle of extras. The bundle is created lazily by
 * getData or by any put. Each put ignores a null or empty key and returns this, so calls can
 * chain. setData stores the caller's bundle by reference, so later changes the caller makes to it
 * show up here.
 */
package com.syrira.common.event;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public abstract class BaseEvent {

    private int code;

    /**
     * Null until ensureBundle runs; toString reads the field directly, so an event that never held
     * data prints data=null.
     */
    private Bundle data;

    public BaseEvent(int code) {
        this.code = code;
    }


    private void ensureBundle() {
        if (data == null) {
            data = new Bundle();
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Bundle getData() {
        ensureBundle();
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    public BaseEvent put(String key, String data) {
        ensureBundle();
        if (!TextUtils.isEmpty(key)) {
            this.data.putString(key, data);
        }
        return this;
    }

    /**
     * An Integer object binds to the Serializable overload instead of this one, since Java tries
     * non-boxing matches first; a Boolean object likewise skips the boolean overload.
     */
    public BaseEvent put(String key, int data) {
        ensureBundle();
        if (!TextUtils.isEmpty(key)) {
            this.data.putInt(key, data);
        }
        return this;
    }

    public BaseEvent put(String key, boolean data) {
        ensureBundle();
        if (!TextUtils.isEmpty(key)) {
            this.data.putBoolean(key, data);
        }
        return this;
    }

    public BaseEvent put(String key, Serializable data) {
        ensureBundle();
        if (!TextUtils.isEmpty(key)) {
            this.data.putSerializable(key, data);
        }
        return this;
    }

    public BaseEvent put(String key, Parcelable data) {
        ensureBundle();
        if (!TextUtils.isEmpty(key)) {
            this.data.putParcelable(key, data);
        }
        return this;
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
