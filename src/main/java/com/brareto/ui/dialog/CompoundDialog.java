/*
 * Full-screen, non-cancelable progress dialog for a compose job. The caller drives the ring with
 * setProgress, while a Timer fires every 8 seconds and the Handler turns each tick into a randomly
 * picked tip from a string array. An optional cancel callback decides whether the cancel icon is
 * shown and what a tap on it does. setComposeError switches the view to an error state and drops
 * that callback, so the icon then just closes the dialog. dismiss and cancel both stop the timer.
 */
package com.brareto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brareto.ui.R;
import com.syrira.common.utils.vcoreutil.TimeCount;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CompoundDialog extends Dialog {
    private static final String TAG = "CompoundDialog";

    private CircleProgressView cpv_progress;
    private TextView tv_timer;//计时器
    private ImageView iv_cancel;//取消按钮
    private TextView tv_desc_1;//desc

    private Timer timer;//循环计时
    private long beginMs;//合成开始时间，ms
    private long endMs;//合成实际完成时间，ms
    private int useTime;//合成使用的总时间

    private TextView tvTip;
    private Animation in, out;

    private final String[] tips;

    private CancelCallBack mCancelCallBack;
    private TextView txt2;
    private ImageView iv_error;

    /**
     * Runs on the looper the Handler was bound to when it was created, so the tip text changes
     * there and not on the Timer thread; only what == 1 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Random random = new Random();
                // The tip array must be non-empty, because Random.nextInt rejects a bound of 0;
                // the same tip can come up twice in a row.
                int index = random.nextInt(tips.length); //随机生成一个随机数，作为文字数组的下标索引
                tvTip.setText(tips[index]);

            }
            super.handleMessage(msg);
        }

    };

    public CompoundDialog(Context context) {
        super(context, R.style.ui_Dialog_Fullscreen);
        tips = context.getResources().getStringArray(R.array.ui_tip_compound);
        init();
    }

    private void init() {
        setContentView(R.layout.ui_dialog_compound);
        cpv_progress = findViewById(R.id.cpv_progress);
        // Progress uses a 0–100 scale, matching the clamp in setProgress.
        cpv_progress.setMaxProgress(100);
        tv_timer = findViewById(R.id.tv_timer);
        tv_timer.setVisibility(View.GONE);
        tv_desc_1 = findViewById(R.id.tv_desc_1);
        txt2 = findViewById(R.id.txt2);
        tvTip = findViewById(R.id.tv_tip);

        iv_cancel = findViewById(R.id.iv_cancel);
        iv_error = findViewById(R.id.iv_error);

        timer = new Timer();

        in = new AlphaAnimation(0, 1);
        in.setDuration(1000);
        out = new AlphaAnimation(1, 0);
        out.setDuration(1000);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvTip.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The Timer thread only posts a message, so it never touches views directly.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                final Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // A delay of 0 fires the first tick at once, so a tip appears as soon as the dialog is
        // built; later ticks follow every 8000 ms.
        timer.schedule(task, 0, 8000);

        // The back key does nothing; closing goes only through the cancel icon or through caller
        // code.
        setCancelable(false);

        if (null != mCancelCallBack) {//显示取消按钮
            iv_cancel.setVisibility(View.VISIBLE);
        }

        iv_cancel.setOnClickListener(new View.OnClickListener() {//取消按钮监听
            @Override
            public void onClick(View v) {
                if (TimeCount.isFastClick()) {
                    return;
                }
                // setComposeError clears the callback, so a tap in the error state closes the dialog.
                if (null != mCancelCallBack)
                    mCancelCallBack.cancelCompose();
                else
                    dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // 用于解决在dialog关闭后又重新回到页面时dialog出现的情况
        if (isShowing()) {
            // The isShowing check and the swallowed exception let dismiss be called after the
            // window is gone without a crash.
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
        // The timer is stopped even when the dialog was not showing; a cancelled Timer takes no
        // new tasks, and only init creates one.
        if (null != timer) {
            timer.cancel();
        }
    }

    private void myAlertDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("合成成功，用时：" + secondToTime(useTime))//内容
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {//定义按钮及其响应事件
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();
    }

    @Override
    public void cancel() {
        // The timer is stopped before super.cancel. super.cancel itself ends in dismiss, so the
        // overridden dismiss runs and cancels the timer again; repeat Timer.cancel calls have no
        // effect.
        if (null != timer) {
            timer.cancel();
        }
        //用于解决在dialog关闭后又重新回到页面时dialog出现的情况
        if (isShowing()) {
            try {
                super.cancel();
            } catch (Exception e) {
            }
        }
    }

    public void setProgress(int progress) {
        // Values above 100 are clamped, so 130 shows as 100; negative values pass through
        // unchanged.
        if (progress > 100) {
            progress = 100;
        }
        cpv_progress.setProgress(progress);
    }

    // 参数单位为s
    private String secondToTime(long t) {
        // Splits seconds into units. For example, 90061 gives 1 day, 1 hour, 1 minute and 1
        // second. With less than a day the day part is left out, so 3725 becomes 1 hour, 2
        // minutes, 5 seconds; hours are always shown, even when they are 0.
        long days = t / (60 * 60 * 24);
        long hours = (t % (60 * 60 * 24)) / (60 * 60);
        long minutes = (t % (60 * 60)) / 60;
        long seconds = t % 60;
        if (0 < days) {
            return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        } else {
            return hours + "小时" + minutes + "分" + seconds + "秒";
        }
    }

    public interface CancelCallBack {
        /**
         * Called when the cancel icon is tapped while a callback is set.
         */
        boolean cancelCompose();
    }

    public void setCancelComposeCallBack(CancelCallBack callBack) {
        this.mCancelCallBack = callBack;
        // A null callback hides the cancel icon and a non-null one shows it.
        if (null != iv_cancel) {
            iv_cancel.setVisibility(null != mCancelCallBack ? View.VISIBLE : View.GONE);
        }
    }

    public void setComposeError() {
        // The callback is cleared first, so the now-visible icon closes the dialog; the progress
        // ring is replaced by the error image.
        mCancelCallBack = null;
        if (null != iv_cancel) {
            tv_desc_1.setText("视频生成中断");
            cpv_progress.setVisibility(View.GONE);
            iv_error.setVisibility(View.VISIBLE);
            iv_cancel.setVisibility(View.VISIBLE);
        }
    }
}
