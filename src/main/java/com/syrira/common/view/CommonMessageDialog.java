/*
 * Shows a centered modal message dialog with a title, plain or styled content, an OK button, an
 * optional cancel button and a close icon. The Builder collects text, listeners and flags, and the
 * constructor inflates and wires the layout once from those values. OK and cancel each run their
 * listener first and then dismiss the dialog, while the close icon only dismisses it. show
 * displays the dialog and, when the context is an Activity, narrows its window to a fraction of
 * the screen width.
 */
package com.syrira.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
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

import androidx.core.content.ContextCompat;

import com.syrira.common.R;

import java.util.Objects;

public class CommonMessageDialog {
    private Dialog mDialog;
    private Context mContext;

    public CommonMessageDialog(Builder builder) {
        mContext = builder.context;
        init(builder);
    }

    @SuppressLint("ResourceAsColor")
    private void init(Builder builder) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            // With the Builder's default of false, the back key does not close the dialog, so a
            // button or the close icon is the way out.
            mDialog.setCancelable(builder.cancelAble);
            View view = LayoutInflater.from(builder.context).inflate(R.layout.common_layout_dialog_common, null);
            mDialog.setContentView(view);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getAttributes().gravity = Gravity.CENTER;
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Dims what lies behind the dialog only lightly, on the 0 to 1 scale that
                // WindowManager.LayoutParams uses.
                lp.dimAmount = 0.2f;
                dialogWindow.setAttributes(lp);
                // A transparent window background lets the inflated layout's own background and
                // shape show instead of the default dialog frame.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }

            TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
            TextView tvContent = view.findViewById(R.id.tv_dialog_content);
            TextView tvOk = view.findViewById(R.id.tv_dialog_ok);
            TextView tvCancel = view.findViewById(R.id.tv_dialog_cancel);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            // sureTextColor holds a color resource id, not a color value, and
            // ContextCompat.getColor resolves it here. Passing a raw ARGB int to setSureTextColor
            // would fail the resource lookup.
            tvOk.setTextColor(ContextCompat.getColor(mContext, builder.sureTextColor));


            FrameLayout mCustCenterView = view.findViewById(R.id.layout_center);
            if (builder.custCenterView != null) {
                // The custom view is added into the layout_center frame. Android's addView throws
                // if that view already has a parent, so it must be a fresh view.
                mCustCenterView.addView(builder.custCenterView);
            }

            // Builder.title starts from a string resource and setTitle ignores empty input. This
            // check therefore only matters when the resource text itself is empty, in which case
            // the layout's own title text stays.
            if (!TextUtils.isEmpty(builder.title)) {
                tvTitle.setText(builder.title);
            }
            // Whichever setContent overload last received usable input wins. For example,
            // setContent(span) followed by setContent("x") clears bSpan and shows the plain "x".
            if (builder.bSpan) {
                tvContent.setText(builder.spContent);
            } else {
                tvContent.setText(builder.content);
            }
            tvContent.setGravity(builder.gravity);
            // When hideCancel is true, the cancel view is hidden and gets no text or listener.
            if (builder.hideCancel) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);

                tvCancel.setText(builder.cancel);
                tvCancel.setOnClickListener(v -> {
                    if (builder.cancelListener != null) {
                        builder.cancelListener.cancel();
                    }
                    // The listener runs before dismiss, so it still sees the dialog on screen.
                    CommonMessageDialog.this.dismiss();
                });
            }
            tvOk.setText(builder.sure);
            tvOk.setOnClickListener(v -> {
                if (builder.sureListener != null) {
                    builder.sureListener.ok();
                }
                CommonMessageDialog.this.dismiss();
            });
            // The close icon calls no listener, so neither ok nor cancel fires when the user
            // closes this way.
            ivClose.setOnClickListener(v -> {
                CommonMessageDialog.this.dismiss();
            });
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();

            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                Display d = (activity).getWindowManager().getDefaultDisplay(); //获取屏幕宽

                Window window = mDialog.getWindow();
                // Throws NullPointerException if the dialog has no window rather than failing
                // later on the attribute calls.
                Objects.requireNonNull(window);
                WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数
                Point size = new Point();
                d.getSize(size);
                // Sets the width from the display width in pixels. For example, a 1080-pixel-wide
                // display gives (int)(1080 * 0.60) = 648.
                p.width = (int) (size.x * 0.60); //宽度设置为屏幕的0.6
                mDialog.getWindow().setAttributes(p); //设置生效
            }
        }
    }

    public void dismiss() {
        // Guards against dismissing a dialog that was never shown or is already closed, so the
        // button handlers can call this freely.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Exposes the underlying Dialog so callers can add settings the Builder does not cover.
     */
    public Dialog getMyDialog() {
        return mDialog;
    }

    public interface SureListener {
        void ok();

        default String okText() {
            return "确定";
        }
    }

    /**
     * cancelText supplies the cancel button label when the one-argument setCancelListener is used.
     */
    public interface CancelListener {
        void cancel();

        default String cancelText() {
            return "取消";
        }
    }

    public static class Builder {
        private Context context;
        private boolean bSpan = false;
        private int gravity = Gravity.CENTER;
        private String title;
        private String content = "";
        private String sure;
        private String cancel;
        private SpannableString spContent = null;
        private SureListener sureListener = null;
        private CancelListener cancelListener = null;
        private boolean hideCancel = false;
        /**
         * Both buttons fall back to text from string resources loaded in the constructor. Setters
         * ignore empty labels, so a label is only replaced by non-empty text.
         */
        private boolean cancelAble = false;
        private View custCenterView;
        private int sureTextColor = R.color.common_dialog_common_message_sure_color;

        public Builder(Context context) {
            this.context = context;
            title = context.getString(R.string.dialog_default_tips);
            sure = context.getString(R.string.dialog_default_sure);
            cancel = context.getString(R.string.dialog_default_cancel);
        }

        public Builder setTitle(String title) {
            if (!TextUtils.isEmpty(title)) {
                this.title = title;
            }
            return this;
        }

        public Builder setContent(String content) {
            if (!TextUtils.isEmpty(content)) {
                bSpan = false;
                this.content = content;
            }
            return this;
        }

        public Builder setContent(SpannableString spContent) {
            if (spContent != null) {
                bSpan = true;
                this.spContent = spContent;
            }
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setSureListener(SureListener sureListener) {
            // Passes no label, so the OK button keeps its current text. okText is not consulted
            // here.
            return setSureListener(null, sureListener);
        }

        public Builder setSureListener(String sure, SureListener sureListener) {
            if (!TextUtils.isEmpty(sure)) {
                this.sure = sure;
            }
            this.sureListener = sureListener;
            return this;
        }

        public Builder setCancelListener(CancelListener cancelListener) {
            // The listener's cancelText becomes the button label, unless it returns empty text, in
            // which case the current label stays.
            return setCancelListener(cancelListener == null ? null : cancelListener.cancelText(), cancelListener);
        }

        public Builder setCancelListener(String cancel, CancelListener cancelListener) {
            if (!TextUtils.isEmpty(cancel)) {
                this.cancel = cancel;
            }
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setHideCancel(boolean hideCancel) {
            this.hideCancel = hideCancel;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained and must be called
         * before build.
         */
        public void setCustCenterView(View custCenterView) {
            this.custCenterView = custCenterView;
        }

        public Builder setSureTextColor(int sureTextColor) {
            this.sureTextColor = sureTextColor;
            return this;
        }

        public CommonMessageDialog build() {
            return new CommonMessageDialog(this);
        }
    }
}
