/*
 * Builds a centered message dialog from the ui_dialog_common layout with a title, plain or styled
 * content, confirm and cancel buttons, a close icon and an optional custom center view. The nested
 * Builder collects labels, listeners and flags with defaults, and build passes it to the
 * constructor, which creates and wires the Dialog once. show then displays it and narrows the
 * window, and both buttons and the close icon close it through dismiss. The two listener
 * interfaces supply the click callbacks and default button labels.
 */
package com.brareto.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.brareto.ui.R;

import java.util.Objects;

public class CommonMessageDialog {

    private Context mContext;
    /**
     * Created once in init and owned by this object; getMyDialog hands it to callers that show it
     * themselves.
     */
    private Dialog mDialog;

    public CommonMessageDialog(Builder builder) {
        this.mContext = builder.context;
        init(builder);
    }

    private void init(Builder builder) {
        // Guards against building a second Dialog; init is only called from the constructor, where
        // this is still null, so the block runs then.
        if (mDialog == null) {
            mDialog = new Dialog(this.mContext);
            mDialog.setCancelable(builder.cancelAble);
            // Inflated without a parent, so the root's layout parameters from XML are not applied.
            View contentView = LayoutInflater.from(builder.context).inflate(R.layout.ui_dialog_common, null);
            mDialog.setContentView(contentView);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getAttributes().gravity = Gravity.CENTER;
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.dimAmount = 0.2f;
                dialogWindow.setAttributes(attributes);
                // A transparent window background lets the layout's own background and shape show
                // through.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            }

            TextView title = contentView.findViewById(R.id.tv_dialog_title);
            TextView content = contentView.findViewById(R.id.tv_dialog_content);
            TextView sure = contentView.findViewById(R.id.tv_dialog_ok);
            TextView cancel = contentView.findViewById(R.id.tv_dialog_cancel);
            ImageView ivClose = contentView.findViewById(R.id.ivClose);
            sure.setTextColor(builder.sureTextColor);
            // The custom view is added into the layout_center container; a view that already has a
            // parent makes addView throw.
            if (builder.custCenterView != null) {
                FrameLayout view = contentView.findViewById(R.id.layout_center);
                view.addView(builder.custCenterView);
            }

            if (!TextUtils.isEmpty(builder.title)) {
                title.setText(builder.title);
            }

            // bSpan records which setContent call last received a usable value, and so picks
            // styled or plain text.
            if (builder.bSpan) {
                content.setText(builder.spContent);
            } else {
                content.setText(builder.content);
            }
            content.setGravity(builder.gravity);
            // Made visible first, then hidden again below when hideCancel is set.
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(builder.cancel);
            // The listener runs before the dialog closes.
            cancel.setOnClickListener(v -> {
                if (builder.onCancelListener != null) {
                    builder.onCancelListener.cancel();
                }

                this.dismiss();
            });
            sure.setText(builder.sure);
            sure.setOnClickListener(v -> {
                if (builder.onSureListener != null) {
                    builder.onSureListener.ok();
                }

                this.dismiss();
            });
            if (builder.hideCancel) {
                cancel.setVisibility(View.GONE);
            }
            // The close icon only dismisses; neither listener is called.
            ivClose.setOnClickListener(v -> this.dismiss());


        }
    }

    public void show() {
        if (this.mDialog != null) {
            this.mDialog.show();
            // The width changes only after show and only for an Activity context, to 60% of the
            // display width, e.g. 648 pixels on a 1080-pixel screen.
            if (this.mContext instanceof Activity) {
                Display d = ((Activity) this.mContext).getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = Objects.requireNonNull(mDialog.getWindow()).getAttributes();
                Point screenSize = new Point();
                d.getSize(screenSize);
                p.width = (int) ((double) screenSize.x * 0.6D);
                this.mDialog.getWindow().setAttributes(p);
            }

        }
    }

    public void dismiss() {
        // Skips a dialog that is not showing, so repeated calls do nothing.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }

    }

    public Dialog getMyDialog() {
        return this.mDialog;
    }

    /**
     * Defaults are centered and empty content, no listeners, a visible cancel button, and a dialog
     * that the back key and outside taps do not close.
     */
    public static class Builder {
        private Context context;
        private boolean bSpan = false;
        private String title;
        private int gravity = Gravity.CENTER;
        private String content = "";
        private CharSequence spContent = null;
        private String sure;
        private String cancel;
        private OnSureListener onSureListener = null;
        private OnCancelListener onCancelListener = null;
        private boolean hideCancel = false;
        private boolean cancelAble = false;
        private View custCenterView;
        /**
         * Default confirm text color, which setSureTextColor replaces.
         */
        private int sureTextColor = Color.parseColor("#F50D86");

        public Builder(Context context) {
            this.context = context;
            this.title = "提示";
            this.sure = "确认";
            this.cancel = "取消";
        }

        public Builder setTitle(String title) {
            // Null or empty titles are ignored, so the title is never blank.
            if (!TextUtils.isEmpty(title)) {
                this.title = title;
            }

            return this;
        }

        public Builder setContent(String content) {
            // Empty text is ignored and does not switch back from styled content.
            if (!TextUtils.isEmpty(content)) {
                this.bSpan = false;
                this.content = content;
            }

            return this;
        }

        public Builder setContent(CharSequence charSequence) {
            // Any non-null CharSequence is treated as styled content, even a String passed with a
            // CharSequence type.
            if (charSequence != null) {
                this.bSpan = true;
                this.spContent = charSequence;
            }

            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOnSureListener(OnSureListener listener) {
            // A null label keeps the current confirm label.
            return this.setSureListener((String) null, listener);
        }

        public Builder setSureListener(String sureTxt, OnSureListener listener) {
            if (!TextUtils.isEmpty(sureTxt)) {
                this.sure = sureTxt;
            }

            this.onSureListener = listener;
            return this;
        }

        /**
         * The label comes from the listener's cancelText(); a null listener keeps the current label.
         */
        public Builder setOnCancelListener(OnCancelListener listener) {
            return this.setCancelListener(listener == null ? null : listener.cancelText(), listener);
        }

        public Builder setCancelListener(String cancelTxt, OnCancelListener listener) {
            // Empty labels are ignored, but the listener is replaced even when it is null.
            if (!TextUtils.isEmpty(cancelTxt)) {
                this.cancel = cancelTxt;
            }

            this.onCancelListener = listener;
            return this;
        }

        public Builder setHideCancel(boolean hide) {
            this.hideCancel = hide;
            return this;
        }

        public Builder setCancelAble(boolean cancel) {
            this.cancelAble = cancel;
            return this;
        }

        /**
         * Returns void, so it cannot sit inside a setter chain.
         */
        public void setCustCenterView(View custCenterView) {
            this.custCenterView = custCenterView;
        }

        public Builder setSureTextColor(@ColorInt int color) {
            this.sureTextColor = color;
            return this;
        }

        public CommonMessageDialog build() {
            // Each call creates a new Dialog with the current settings.
            return new CommonMessageDialog(this);
        }
    }

    public interface OnSureListener {
        void ok();

        /**
         * CommonDialog uses this as the confirm label; this class's own Builder does not read it.
         */
        default String okText() {
            return "确定";
        }
    }

    public interface OnCancelListener {
        void cancel();

        /**
         * Read as the cancel label by Builder.setOnCancelListener and by CommonDialog.
         */
        default String cancelText() {
            return "取消";
        }
    }
}
