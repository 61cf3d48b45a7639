/*
 * Singleton that shows and updates a compose-waiting dialog for an activity by sending commands
 * through a Handler bound to the main looper. start records the activity, builds a new handler and
 * queues a start message. That message creates the dialog on first use, applies the stored cancel
 * callback and shows it. progress pushes values into the dialog, onComposeError switches it to its
 * error state, and onDestroy drops the activity, handler and callback, then cancels the dialog on
 * the main thread. Call start before progress, because progress does nothing until a handler
 * exists.
 */
package com.brareto.wallpaper.ui.dialog.commpound;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brareto.ui.dialog.CompoundDialog;
import com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CombineDlgHelper {
    private final static int COMPOUND_START = 0x1110;
    private final static int COMPOUND_PROGRESS = 0x1111;
    private final static int COMPOUND_END = 0x1112;
    /**
     * Replaced on each start; null before the first start and after onDestroy, and progress is
     * skipped while it is null.
     */
    Handler handler;
    /**
     * Created lazily by the start message and reused by later starts until onDestroy clears it.
     */
    private ComposeWaitingDialog compoundDialog = null;
    private Activity mActivity;
    /**
     * Kept here so that a callback set before start is handed to the dialog when the start message
     * creates it.
     */
    CompoundDialog.CancelCallBack mCancelCallBack;

    private static final CombineDlgHelper ourInstance = new CombineDlgHelper();

    public static CombineDlgHelper getInstance() {
        return ourInstance;
    }

    private CombineDlgHelper() {
    }

    public void start(Activity activity) {
        this.mActivity = activity;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops messages that arrive after onDestroy or after the activity is destroyed,
                // so no dialog is built or touched on a dead window.
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                switch (msg.what) {
                    case COMPOUND_START:
                        if (CombineDlgHelper.this.compoundDialog == null) {
                            CombineDlgHelper.this.compoundDialog = new ComposeWaitingDialog(mActivity);
                        }
                        CombineDlgHelper.this.compoundDialog.setCancelComposeCallBack(mCancelCallBack);
                        CombineDlgHelper.this.compoundDialog.show();
                        break;
                    case COMPOUND_PROGRESS:
                        if (compoundDialog != null) {
                            compoundDialog.setProgress(msg.arg1);
                        }
                        break;
                    case COMPOUND_END:
                        if (compoundDialog != null) {
                            compoundDialog.dismiss();
                        }
                        break;
                }
            }
        };
        // Queued rather than dispatched, so the dialog is created and shown on the main thread
        // even when start is called from elsewhere.
        handler.sendEmptyMessage(COMPOUND_START);
    }

    public void start(Activity activity, DialogInterface.OnShowListener onShowListener) {
        this.mActivity = activity;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                switch (msg.what) {
                    case COMPOUND_START:
                        if (CombineDlgHelper.this.compoundDialog == null) {
                            CombineDlgHelper.this.compoundDialog = new ComposeWaitingDialog(mActivity);
                        }
                        // Set before show so that the listener fires for this showing.
                        CombineDlgHelper.this.compoundDialog.setOnShowListener(onShowListener);
                        CombineDlgHelper.this.compoundDialog.setCancelComposeCallBack(mCancelCallBack);
                        CombineDlgHelper.this.compoundDialog.show();
                        break;
                    case COMPOUND_PROGRESS:
                        if (compoundDialog != null) {
                            compoundDialog.setProgress(msg.arg1);
                        }
                        break;
                    case COMPOUND_END:
                        if (compoundDialog != null) {
                            compoundDialog.dismiss();
                        }
                        break;
                }
            }
        };
        handler.sendEmptyMessage(COMPOUND_START);
    }

    public void progress(int current) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = COMPOUND_PROGRESS;
            message.arg1 = current;
            // dispatchMessage runs handleMessage at once on the calling thread instead of queuing
            // it on the main looper, so the update happens inside this call.
            handler.dispatchMessage(message);
        }
    }

    public void onDestroy() {
        mActivity = null;
        handler = null;
        mCancelCallBack = null;
        // The fields above are cleared first, so any start message still pending finds no activity
        // and is dropped; the dialog itself is cancelled later on the main thread through
        // RxAndroid.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            CombineDlgHelper.this.setCancelComposeCallBack(null);
            if (compoundDialog != null) {
                compoundDialog.cancel();
            }
            compoundDialog = null;
        });
    }

    public void setCancelComposeCallBack(CompoundDialog.CancelCallBack mCancelCallBack) {
        this.mCancelCallBack = mCancelCallBack;
        if (compoundDialog != null) {
            compoundDialog.setCancelComposeCallBack(mCancelCallBack);
        }
    }

    public void onComposeError() {
        // Clears only the stored copy; the dialog keeps the callback it already holds until
        // setCancelComposeCallBack or onDestroy replaces it.
        mCancelCallBack = null;
        if (compoundDialog != null) {
            compoundDialog.setComposeError();
        }
    }
}
