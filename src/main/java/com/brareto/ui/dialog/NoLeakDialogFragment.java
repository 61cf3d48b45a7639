/*
 * DialogFragment that routes its dialog's cancel and dismiss messages through a static Handler
 * that holds the fragment only weakly. The messages are installed once the activity is created.
 * They can be replaced with versions carrying a listener; the handler calls that listener first
 * and then the fragment's own onCancel or onDismiss. onDismiss clears pending messages and drops
 * the handler.
 */
package com.brareto.ui.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * 解决 DialogFragment 内存泄露问题
 */
public class NoLeakDialogFragment extends DialogFragment {
    private static final int DISMISS = 0x43;
    private static final int CANCEL = 0x44;

    private Handler mHandler = new ListenersHandler(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog must return a dialog here; obtainMessage ties each message to mHandler, so the
        // dialog sends it to ListenersHandler instead of calling the fragment directly.
        getDialog().setCancelMessage(mHandler.obtainMessage(CANCEL));
        getDialog().setDismissMessage(mHandler.obtainMessage(DISMISS));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // setOnCancelListener and setOnDismissListener use mHandler, so they must run before
            // the first dismissal.
            mHandler = null;
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        if (null != listener) {
            // The listener travels as msg.obj, so the message, not the handler, holds it.
            getDialog().setCancelMessage(mHandler.obtainMessage(CANCEL, listener));
        } else {
            getDialog().setCancelMessage(mHandler.obtainMessage(CANCEL));
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        if (null != listener) {
            getDialog().setDismissMessage(mHandler.obtainMessage(DISMISS, listener));
        } else {
            getDialog().setDismissMessage(mHandler.obtainMessage(DISMISS));
        }
    }

    private static final class ListenersHandler extends Handler {
        /**
         * A weak reference, so a message still queued does not keep the fragment alive; each case
         * checks for null before use.
         */
        private final WeakReference<DialogFragment> mDialog;

        public ListenersHandler(DialogFragment dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS:
                    DialogFragment dialog = mDialog.get();
                    if (null != dialog) {
                        if (msg.obj instanceof OnDismissListener) {
                            ((OnDismissListener) msg.obj).onDismiss(dialog.getDialog());
                        }
                        // Calls the fragment's onDismiss, which clears the handler's queue and
                        // nulls mHandler.
                        dialog.onDismiss(dialog.getDialog());
                    }
                    // Clearing the target removes the message's link back to this handler once it
                    // has been handled.
                    msg.setTarget(null);
                    break;
                case CANCEL:
                    dialog = mDialog.get();
                    if (null != dialog) {
                        if (msg.obj instanceof OnCancelListener) {
                            ((OnCancelListener) msg.obj).onCancel(mDialog.get().getDialog());
                        }
                        // The listener, if any, runs before the fragment's own onCancel.
                        dialog.onCancel(dialog.getDialog());
                    }
                    msg.setTarget(null);
                    break;
                default:
                    break;
            }
        }
    }
}
