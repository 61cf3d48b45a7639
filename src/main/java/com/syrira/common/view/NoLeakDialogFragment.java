/*
 * A DialogFragment that routes its dialog's cancel and dismiss events through Message objects
 * aimed at a static Handler that holds the fragment only through a WeakReference.
 * onActivityCreated installs the default messages, and the two setters swap in messages that carry
 * a listener as obj. When the dialog sends one, the handler calls the listener if present and then
 * the fragment's own onCancel or onDismiss. onDismiss clears pending messages and drops the
 * handler.
 */
package com.syrira.common.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class NoLeakDialogFragment extends DialogFragment {
    private static final int DISMISS = 0x43;
    private static final int CANCEL = 0x44;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, so that thread must have one.
     */
    private Handler mHandler = new ListenersHandler(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog must already exist here; the messages are what the dialog sends when it is
        // cancelled or dismissed.
        getDialog().setCancelMessage(mHandler.obtainMessage(CANCEL));
        getDialog().setDismissMessage(mHandler.obtainMessage(DISMISS));

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mHandler != null) {
            // Removing all callbacks and messages with a null token drops anything still queued
            // for this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (listener != null) {
            // Must be called once the dialog exists, since getDialog is dereferenced. A listener
            // travels in the message's obj, and a null listener restores the plain message.
            getDialog().setCancelMessage(mHandler.obtainMessage(CANCEL, listener));
        } else {
            getDialog().setCancelMessage(mHandler.obtainMessage(CANCEL));
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            getDialog().setDismissMessage(mHandler.obtainMessage(DISMISS, listener));
        } else {
            getDialog().setDismissMessage(mHandler.obtainMessage(DISMISS));
        }
    }


    private static final class ListenersHandler extends Handler {
        private final WeakReference<DialogFragment> mDialog;

        public ListenersHandler(DialogFragment dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS: {
                    // The fragment may already have been collected, in which case the event is
                    // dropped silently.
                    DialogFragment lDialog = mDialog.get();
                    if (lDialog != null) {
                        if (msg.obj != null && msg.obj instanceof DialogInterface.OnDismissListener) {
                            ((DialogInterface.OnDismissListener) msg.obj).onDismiss(lDialog.getDialog());
                        }
                        lDialog.onDismiss(lDialog.getDialog());
                    }
                    // Clears the message's reference to this handler after handling.
                    msg.setTarget(null);
                    break;
                }
                case CANCEL: {
                    DialogFragment mDlg = mDialog.get();
                    if (mDlg != null) {
                        if (msg.obj != null && msg.obj instanceof DialogInterface.OnCancelListener) {
                            ((DialogInterface.OnCancelListener) msg.obj).onCancel(mDialog.get().getDialog());
                        }
                        // The listener runs first, then the fragment's own onCancel sees the same
                        // dialog.
                        mDlg.onCancel(mDlg.getDialog());
                    }
                    msg.setTarget(null);
                    break;
                }
            }
        }
    }
}
