/*
 * Holds one loading dialog and ties its life to a LifecycleOwner. The dialog is built once in the
 * constructor, shown and updated by the showProgressDialog overloads, and hidden by
 * dismissProgressDialog. When the owner is destroyed, the dialog is cancelled and the reference
 * dropped; after that, every show and dismiss call returns without doing anything.
 */
package com.brareto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.brareto.ui.R;

/**
 * Dialog持有者，可以控制Dialog的 隐藏，显示
 */
public class LoadingDialogHolder {

    private Dialog progressDialog; // 进度条弹框

    public LoadingDialogHolder(@NonNull final Context context, @NonNull final LifecycleOwner owner) {
        // The observer acts only on ON_DESTROY.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (progressDialog != null)
                        progressDialog.cancel();
                    progressDialog = null;
                    // The observer removes itself, so the owner's lifecycle no longer refers to
                    // this holder.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        initLoading(context);
    }

    private void initLoading(Context context) {
        View dialogView = LinearLayout.inflate(context, R.layout.ui_layout_progress, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        ImageView ivGif = dialogView.findViewById(R.id.iv_gif);
        // Loading the image is best-effort: a missing local drawable falls back to a remote image,
        // and any other exception is only logged, so the text and dialog are still built.
        try {
            Drawable drawable = null;
            try {
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ui_loading, context.getTheme());
            } catch (Resources.NotFoundException e) {
            }
            // 本地资源不可用时改用网络上的加载动画
            Glide.with(context).load(drawable == null ? "http://cdn.example/ui_loading.gif" : drawable).into(ivGif);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvContent.setText("正在处理中...");

        progressDialog = new Dialog(context);
        progressDialog.setContentView(dialogView);
        progressDialog.getWindow().setBackgroundDrawableResource(R.drawable.ui_bg_dialog_03030);
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String content) {
        // Calls that pass only content make the dialog cancelable.
        showProgressDialog(true, content);
    }

    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(cancelable, "");
    }

    public void showProgressDialog(boolean cancelable, String content) {
        if (progressDialog == null)
            return;
        progressDialog.setCancelable(cancelable);
        TextView tv = progressDialog.findViewById(R.id.tv_content);
        // Empty or null content falls back to the default processing text, so an earlier custom
        // text is never carried over.
        if (tv != null) tv.setText(TextUtils.isEmpty(content) ? "正在处理中..." : content);
        // Because of this guard, a repeated show call only updates the text and the cancelable
        // flag.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog == null)
            return;
        // The lock is on the class, so it is shared by all holders; show does not take this lock.
        synchronized (LoadingDialogHolder.class) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
