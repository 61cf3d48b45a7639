/*
 * Deprecated speech-to-text helper whose startConversion never converts anything: it reports
 * onStart followed immediately by onFail, synchronously on the caller's thread. Every callback
 * method has an empty default, so implementers override only the events they need.
 */
package com.syrira.commonlib.utils.iflytek;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 录音转文字工具类
 */
@Deprecated
public class RecordConvertUtil {

    /**
     * 开启录音转文字，当前直接回调失败
     *
     * @param filePath  录音文件路径
     * @param activity  activity
     * @param callback  回调
     */
    @Deprecated
    public void startConversion(String filePath, Activity activity, ContentCallback callback) {
        // A null callback makes the call do nothing; filePath and activity are never used.
        if (callback != null) {
            callback.onStart();
            callback.onFail();
        }
    }

    public interface ContentCallback {

        default void onStart() {

        }

        default void onInitFail(int errCode) {

        }

        default void onGetAudioFail() {

        }

        default void onFail() {

        }

        default void onFinish(ArrayList<String> wordText, String originText) {

        }

        default void onComplete() {

        }
    }
}
