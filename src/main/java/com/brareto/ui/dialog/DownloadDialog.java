/*
 * Full-screen download progress dialog sized to the activity's display; the caller sets the max
 * and pushes progress and message text. A cancel label is shown only while a DownLoadListener is
 * set, and tapping it notifies the listener and then closes the dialog. The back key cannot close
 * the dialog, and dismiss and cancel do nothing when it is not showing.
 */
package com.brareto.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brareto.ui.R;

public class DownloadDialog extends Dialog {


    private CircleProgressView progressBar;
    private TextView messageTv;
    private TextView cancelTv;
    private DownLoadListener mListener;

    /**
     * The context must be an Activity, since it is cast to read display metrics and kept as the
     * owner activity; any other Context throws ClassCastException.
     */
    public DownloadDialog(Context context, DownLoadListener listener) {
        super(context, R.style.ui_Dialog_Fullscreen);
        mListener = listener;
        init((Activity) context);
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMaxProgress(max);
        }
    }

    public void setProgress(int progress) {
        // There is no clamping here; the value is read against the max from setMax, which is 100
        // by default.
        progressBar.setProgress(progress);
    }

    public void setMessage(String message) {
        // Null or empty text keeps the previous message.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
    }

    @Override
    public void cancel() {
        // 用于解决在dialog关闭后又重新回到页面时dialog出现的情况
        if (isShowing()) {
            try {
                super.cancel();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private void init(Activity mActivity) {
        setContentView(R.layout.ui_dialog_download_view);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window takes the display's full pixel size, so a 1080×2340 screen gives a 1080×2340
        // window.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMaxProgress(100);
        messageTv = findViewById(R.id.messageTv);
        cancelTv = findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener runs before dismiss, so it still sees the dialog as showing.
                    mListener.clickCancel();
                }
                dismiss();
            }
        });
        // The cancel label stays hidden without a listener, because then a tap would only close
        // the dialog; setListener updates this later.
        cancelTv.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
        setCancelable(false);
        setOwnerActivity(mActivity);
    }

    public void setListener(DownLoadListener listener) {
        mListener = listener;
        cancelTv.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
    }

    public interface DownLoadListener {
        void clickCancel();
    }
}
