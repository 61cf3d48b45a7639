/*
 * Shows a modal loading dialog, with an animated image and a status line, for an Activity held
 * only weakly. ProgressBuilder gathers the Activity, the cancelable flag and an optional
 * OnCancelListener. builder() constructs the util, and its constructor builds and shows the dialog
 * at once. The show overloads that take arguments, and dismiss, post their work through a Handler
 * bound to the constructing thread. Each posted action rechecks that the dialog exists and is
 * showing before it touches it.
 */
package com.syrira.common.utils.vcoreutil;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrira.common.R;

import java.lang.ref.WeakReference;

/**
 * @Description: 显示进度对话框
 */
public class ProgressDialogUtil {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * util, so posted updates run on that thread; creating the util on a thread without a Looper
     * throws.
     */
    private StaticHandler handler = new StaticHandler();
    private TextView tvContent;
    private ProgressBuilder progressBuilder;
    private OutsideClickDialog progressDialog;

    /**
     * The result of createDialog is ignored here, so if the Activity is already gone the instance
     * still exists with a null dialog, and every show or dismiss call then does nothing.
     */
    private ProgressDialogUtil(ProgressBuilder progressBuilder) {
        this.progressBuilder = progressBuilder;
        createDialog();
    }

    // 创建进度条弹框
    public ProgressDialogUtil createDialog() {
        // A cleared weak reference, or a finishing or destroyed Activity, makes this return null
        // without building anything.
        if (progressBuilder == null || progressBuilder.getContext() == null
                || progressBuilder.getContext().isFinishing() || progressBuilder.getContext().isDestroyed()) {
            return null;
        }
        // The dialog is built and shown only once; a later call returns this without showing a
        // dismissed dialog again.
        if (progressDialog == null) {
            View view = LinearLayout.inflate(progressBuilder.getContext(), R.layout.layout_progress, null);
            (progressDialog = new OutsideClickDialog(progressBuilder.getContext()) {
                // This override only reports to onUserDisMiss, when the builder is cancelable and
                // has a listener; nothing here dismisses the dialog.
                @Override
                protected void onTouchOutside() {
                    // When cancelable, the OnCancelListener is called if one is set.
                    if (progressBuilder.isCancelable() && progressBuilder.getOnCancelListener() != null)
                        progressBuilder.getOnCancelListener().onUserDisMiss(progressDialog);
                }
            }).setContentView(view);

            tvContent = view.findViewById(R.id.tv_content);
            ImageView ivGif = view.findViewById(R.id.iv_gif);
            try {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.progress_util_placeholder_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // A failure to load the gif is only printed, so the dialog still appears without
                // the animation.
                Glide.with(progressBuilder.getContext()).load(R.drawable.loading_gif).apply(options).into(ivGif);
            } catch (Exception e) {
                e.printStackTrace();
            }

            progressDialog.setCancelable(progressBuilder.isCancelable());
            Log.i(getClass().getSimpleName(), "createDialog: " + progressBuilder.isCancelable());
            Window window = progressDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.common_bg_dialog_03030);
            window.setGravity(Gravity.CENTER);
            // The back key is always consumed, even when not cancelable, so the system never
            // closes the dialog on back; the event action is not checked, so the listener runs for
            // every back event the dialog receives.
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (progressBuilder.isCancelable() && progressBuilder.getOnCancelListener() != null)
                            progressBuilder.getOnCancelListener().onBackEventDismiss(progressDialog);
                        return true;
                    }
                    return false;
                }
            });
            progressDialog.show();
        }
        return this;
    }

    /**
     * Unlike the other overloads this sets the text directly instead of posting it, so it must run
     * on the thread that owns the dialog.
     */
    public void show() {
        if (progressDialog == null || !progressDialog.isShowing()) return;
        tvContent.setText("正在处理中...");
    }

    public void show(String content) {
        if (handler == null) return;
        // The showing check runs inside the posted action, so after a dismiss posted earlier,
        // later text updates have nothing to do.
        handler.post(()->{
            if (progressDialog == null || !progressDialog.isShowing()) return;
            tvContent.setText(content);
        });
    }

    public void show(long current, long total) {
        if (handler == null) return;
        handler.post(()->{
            if (progressDialog == null || !progressDialog.isShowing()) return;
            // Integer percent: current 30 and total 120 give 3000 / 120 = 25, shown as 25% because
            // %% prints a literal percent sign. Equal values, both zero included, show the done
            // text, while total zero with a nonzero current throws ArithmeticException inside the
            // posted action.
            if (current == total)
                tvContent.setText("全部完成");
            else
                tvContent.setText(String.format("当前进度：%s%%", current * 100 / total));
        });
    }

    public void show(String title, String doneText, long current, long total) {
        if (handler == null) return;
        handler.post(()->{
            if (progressDialog == null || !progressDialog.isShowing()) return;
            if (current == total)
                tvContent.setText(doneText);
            else
                tvContent.setText(String.format("%s：%s%%", title, current * 100 / total));
        });
    }

    public void dismiss() {
        if (handler == null) return;
        // Posted like the text updates, so it runs after any already queued; the showing check is
        // repeated under the class lock before dismissing.
        handler.post(()->{
            if (progressDialog != null) {
                synchronized (ProgressDialogUtil.class) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    private static class StaticHandler extends Handler {
    }

    /**
     * The Activity sits in a WeakReference so the builder does not keep it alive; cancelable
     * starts as false.
     */
    public static class ProgressBuilder {
        private OnCancelListener onCancelListener;
        private boolean cancelable = false;
        private WeakReference<Activity> context;

        public ProgressBuilder(Activity context) {
            this.context = new WeakReference<>(context);
        }

        public ProgressBuilder setOnCancelListener(OnCancelListener listener) {
            onCancelListener = listener;
            return this;
        }

        public OnCancelListener getOnCancelListener() {
            return onCancelListener;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Activity getContext() {
            return context.get();
        }

        public ProgressBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ProgressDialogUtil builder() {
            return new ProgressDialogUtil(this);
        }
    }

    /**
     * Both callbacks default to no-ops, so an implementer overrides only the one it needs; neither
     * is called unless the builder is cancelable.
     */
    public interface OnCancelListener {
        default void onUserDisMiss(Dialog dialog) {
        }

        default void onBackEventDismiss(Dialog dialog) {
        }
    }
}
