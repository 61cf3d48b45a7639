package com.google.mediapipe.solutions.facemesh;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for MediaPipe's FaceMesh solution (com.google.mediapipe, not served by any registry here).
 * There is no face model on this host: every image sent is answered through the error listener.
 */
public class FaceMesh {

    public interface ResultListener {
        void run(FaceMeshResult result);
    }

    public interface ErrorListener {
        void onError(String message, RuntimeException e);
    }

    private ErrorListener errorListener;

    public FaceMesh(Context context, FaceMeshOptions options) {
    }

    public void setResultListener(ResultListener listener) {
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void send(Bitmap bitmap) {
        if (errorListener != null) {
            errorListener.onError("no face mesh model on this host", new UnsupportedOperationException());
        }
    }

    /** Holds no model or graph here, so there is nothing to release. */
    public void close() {
    }
}
