/*
 * Wraps a native conversion context that processes a media file from srcFile to dstFile over the
 * trimIn to trimOut range and returns a task id, which can later be passed to cancelTask. Progress
 * and completion come back through notifyProgress and notifyFinish, which forward to the
 * registered callback either via the chosen Handler or directly on the calling thread. The native
 * handle is created in the constructor and freed by release or finalize, after which it is zero.
 */
package com.meicam.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicReference;

public class NvsPassthroughConvertor
{
    /**
     * Error codes delivered to onFinish: zero for success, small values for cancel, video, audio,
     * data and I/O failures, and 0xFFFF for an unknown error.
     */
    public final static int PASSTHROUGH_ERROR_NO_ERROR = 0;
    public final static int PASSTHROUGH_ERROR_CANCEL = 1;
    public final static int PASSTHROUGH_ERROR_PROCESS_VIDEO = 2;
    public final static int PASSTHROUGH_ERROR_PROCESS_AUDIO = 3;
    public final static int PASSTHROUGH_ERROR_INVALID_DATA = 4;
    public final static int PASSTHROUGH_ERROR_IOERROR = 5;
    public final static int PASSTHROUGH_ERROR_UNKNOWN = 0xFFFF;

    /**
     * Native context handle; zero means released, which is what isReleased tests.
     */
    private long m_contextInterface;
    private final String TAG = "NvsPassthroughConvertor";
    /**
     * The callback and handler are atomic references, so setters and the notify methods can run on
     * different threads.
     */
    private AtomicReference<PassthroughConvertorCallback> m_callback = new AtomicReference<>(null);
    private AtomicReference<Handler> mCallbackHanlder = new AtomicReference<>(null);

    public NvsPassthroughConvertor()
    {
        m_contextInterface = nativeInit();
    }

    /**
     * Frees the native context if the object is collected without an explicit release. Because
     * release returns early once the handle is zero, calling it again here after a prior release
     * does nothing.
     */
    @Override
    protected void finalize() throws Throwable
    {
        release();
        super.finalize();
    }

    public void release()
    {
        if (isReleased())
        {
            return;
        }

        synchronized (this)
        {
            // The context is closed before the handle is zeroed. The callback is cleared so that
            // no later notification reaches it.
            nativeClose(m_contextInterface);
            m_callback.set(null);
            m_contextInterface = 0;
        }
    }

    public boolean isReleased()
    {
        return m_contextInterface == 0;
    }

    public void setPassthroughConvertorCallback(final PassthroughConvertorCallback cb, Handler handler)
    {
        m_callback.set(cb);
        mCallbackHanlder.set(handler);
        // A non-null callback with a null handler falls back to a main-looper Handler, so results
        // then arrive on the main thread.
        if (cb != null && handler == null)
        {
            mCallbackHanlder.set(new Handler(Looper.getMainLooper()));
        }
    }

    public void setPassthroughConvertorCallback(final PassthroughConvertorCallback cb, boolean isMainThread)
    {
        m_callback.set(cb);
        // When isMainThread is false, any handler set earlier stays in place, so delivery still
        // goes through it.
        if (cb != null && isMainThread)
        {
            mCallbackHanlder.set(new Handler(Looper.getMainLooper()));
        }
    }

    public long convertMediaFile(String srcFile, String dstFile, long trimIn, long trimOut, Hashtable<String , Object> mapConfig)
    {
        // Holding the object lock means a concurrent release waits until this native call has
        // returned.
        synchronized (this) {
            return nativeConvertMediaFile(m_contextInterface, srcFile, dstFile, trimIn, trimOut, mapConfig);
        }
    }

    public void cancelTask(long taskID)
    {
        if (isReleased())
        {
            return;
        }

        synchronized (this) {
            nativeCancelTask(m_contextInterface, taskID);
        }
    }

    protected void notifyProgress(final long taskId, final float progress)
    {
        // Callback and handler are read once into locals, so one notification uses a consistent
        // pair even if a setter runs meanwhile. With no handler, onProgress runs synchronously on
        // the caller's thread.
        final PassthroughConvertorCallback cb = m_callback.get();
        Handler handler = mCallbackHanlder.get();
        if (cb != null)
        {
            if (handler != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cb.onProgress(taskId, progress);
                    }
                });
            }
            else
            {
                cb.onProgress(taskId, progress);
            }
        }
    }

    protected void notifyFinish(final long taskId, final String srcFile, final String dstFile, final long trimIn, final long trimOut, final int  errorCode)
    {
        final PassthroughConvertorCallback cb = m_callback.get();
        Handler handler = mCallbackHanlder.get();
        if (cb != null)
        {
            if (handler != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cb.onFinish(taskId, srcFile, dstFile, trimIn, trimOut, errorCode);
                    }
                });
            }
            else
            {
                cb.onFinish(taskId, srcFile, dstFile, trimIn, trimOut, errorCode);
            }
        }
    }

    private native long nativeInit();
    private native void nativeClose(long interfaceID);
    private native void nativeCancelTask(long interfaceID, long taskID);
    private native long nativeConvertMediaFile(long interfaceID, String srcFile, String dstFile, long trimIn, long trimOut, Hashtable<String , Object> mapConfig);

    public interface PassthroughConvertorCallback
    {
        void onProgress(long taskId, float progress);
        void onFinish(long taskId, String srcFile, String dstFile, long trimIn, long trimOut,  int  errorCode);
    }
}
