/*
 * Full-screen download dialog built like DownloadDialog, with the same listener and cancel label,
 * but using a FullScreenProgressView and adding a completion state. When progress reaches 100, the
 * bar is hidden, the message switches to a fixed done text and a check image scales in. Any lower
 * value brings the bar back and hides the image, so progress can go back down after completion.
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
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.ui.R;
import com.brareto.ui.dialog.DownloadDialog.DownLoadListener;
import com.brareto.ui.widget.FullScreenProgressView;
import com.brareto.utils_standard.util.SizeUtils;

public class FullScreenProgressDialog extends Dialog {


    private FullScreenProgressView progressBar;
    private TextView messageTv;
    private TextView cancelTv;
    private DownLoadListener mListener;
    private ImageView ivOk;
    private ScaleAnimation animation;

    /**
     * As in DownloadDialog, the context must be an Activity, because init casts it.
     */
    public FullScreenProgressDialog(Context context, DownLoadListener listener) {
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
        // Clamping comes before the 100 test, so an overshoot such as 120 also triggers the
        // completion state.
        if(progress > 100){
            progress = 100;
        }
        progressBar.setProgress(progress);
        // Each call with 100 restarts the scale animation and sets the done text again, so
        // repeated calls with 100 replay the animation.
        if(progress == 100){
            progressBar.setVisibility(View.GONE);
            messageTv.setText("下载完成");
            ivOk.startAnimation(animation);
            ivOk.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.VISIBLE);
            ivOk.setVisibility(View.GONE);
        }
    }

    public void setMessage(String message) {
        // Null or empty text is ignored, so the done text set at 100 stays until a non-empty
        // message arrives.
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
        setContentView(R.layout.ui_dialog_download_fullscreen_view);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMaxProgress(100);
        messageTv = findViewById(R.id.messageTv);
        cancelTv = findViewById(R.id.cancelTv);
        ivOk = findViewById(R.id.iv_ok);
        // Grows from 0 to full size on both axes around a pivot at 80dp, 80dp; the pivot is
        // converted to pixels, so it tracks screen density.
        animation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, SizeUtils.dp2px(80), SizeUtils.dp2px(80));
        //设置动画持续时间
        animation.setDuration(200);
        //不重复播放
        animation.setRepeatCount(0);
        // fillAfter keeps the full-size end state after the 200 ms run instead of snapping back to
        // 0.
        animation.setFillAfter(true);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickCancel();
                }
                dismiss();
            }
        });
        // The cancel label appears only when a listener is set; setListener updates this later.
        cancelTv.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
        setCancelable(false);
        setOwnerActivity(mActivity);
    }

    public void setListener(DownLoadListener listener) {
        mListener = listener;
        cancelTv.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
    }
}
