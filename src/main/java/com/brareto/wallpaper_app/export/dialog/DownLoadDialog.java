/*
 * Full-screen progress dialog with a circular progress view, a message line and a cancel button.
 * The constructor casts its context to an Activity, inflates the layout and sizes the window to
 * that activity's display. Progress values travel through a Handler as message code 2 rather than
 * being set directly. The cancel button shows only while a listener is set; pressing it resets
 * progress, notifies the listener, then dismisses.
 */
package com.brareto.wallpaper_app.export.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brareto.ui.R;
import com.brareto.ui.dialog.CircleProgressView;

public class DownLoadDialog extends Dialog {

    private CircleProgressView progressBar;
    private TextView messageTv;
    private TextView cancelTv;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the dialog. Message code 2 carries an Integer that is applied to the progress view on that
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    progressBar.setProgress((Integer) msg.obj);
                    break;
            }
        }
    };
    private DownLoadListener mListener;

    /**
     * The context must be an Activity, because init casts it and reads its window manager; any
     * other Context throws ClassCastException.
     */
    public DownLoadDialog(Context context, DownLoadListener listener) {
        super(context, R.style.ui_Dialog_Fullscreen);
        this.mListener = listener;
        init((Activity) context);
    }

    /**
     * init has already set the maximum to 100, so this only overrides that value.
     */
    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMaxProgress(max);
        }
    }

    /**
     * Queues the value instead of setting it, so the view updates later on the handler's thread;
     * e.g. setProgress(40) enqueues what=2 with obj=40.
     */
    public void setProgress(int progress) {
        Message message = mHandler.obtainMessage(2, progress);
        mHandler.sendMessage(message);
    }

    /**
     * Null or empty text is ignored, so the previous message stays on screen.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
    }

    /**
     * Runs only while the dialog is showing, and any exception from the base cancel is swallowed;
     * dismiss below follows the same pattern.
     */
    @Override
    public void cancel() {
        if (isShowing()) {
            try {
                super.cancel();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception ex) {
            }
        }
    }

    private void init(final Activity activity) {
        setContentView(com.brareto.wallpaper_app.export.R.layout.export_dialog_download_view);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window covers the owning activity's full display width and height.
        p.width = dm.widthPixels;
        p.height = dm.heightPixels;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        progressBar = findViewById(com.brareto.wallpaper_app.export.R.id.progress_bar);
        progressBar.setMaxProgress(100);
        messageTv = findViewById(com.brareto.wallpaper_app.export.R.id.messageTv);
        cancelTv = findViewById(com.brareto.wallpaper_app.export.R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
                if (mListener != null) {
                    mListener.clickCancel();
                }
                dismiss();
            }
        });
        // The button is hidden when there is no listener; setListener re-checks this whenever the
        // listener changes.
        cancelTv.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
        // Back presses and outside touches can't close the dialog, which leaves the cancel button
        // as the only user exit.
        setCancelable(false);
        setOwnerActivity(activity);
    }

    public void setListener(DownLoadListener listener) {
        mListener = listener;
        cancelTv.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
    }

    public interface DownLoadListener {
        void clickCancel();
    }
}
