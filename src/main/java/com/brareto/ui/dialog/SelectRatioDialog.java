/*
 * Shows a bottom sheet of video aspect-ratio radio buttons and reports the user's choice through a
 * callback. getInstance stores the preselected type and the types to hide in the arguments Bundle
 * and keeps the callback in a field. onViewCreated reads those arguments to hide buttons and check
 * the starting one, then wires the select and cancel buttons. Each path that ends the dialog
 * reports at most once: the button handlers null the callback before dismissing, so onDismiss only
 * reports cancel when the dialog closes another way, such as a tap outside or a back press.
 */
package com.brareto.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.ui.R;

/**
 * 选择视频比例弹窗
 */
public class SelectRatioDialog extends NoLeakDialogFragment {
    /**
     * Set only by getInstance and cleared after the first report, so selectRatio and cancel are
     * never both delivered for one showing.
     */
    private SelectRatioCallBack callBack;
    /**
     * 当前已选比例
     */
    public static final String ARG_INT_SELECTED_TYPE = "selectedType";
    /**
     * 不显示的比例的int 数组
     */
    public static final String ARG_INT_ARRAY_NOT_SHOW_TYPE = "notShowType";

    /**
     * Ratio type codes are compared by equality, not used as bit masks. The values are 1, 2, 4, 6,
     * 8 and 16, so POINT6V7 is its own code 6 even though it equals POINT1V1 plus POINT9V16.
     */
    public static final int POINT16V9 = 0x1;
    public static final int POINT1V1 = 0x1 << 1;
    public static final int POINT9V16 = 0x1 << 2;
    public static final int POINT6V7 = (0x1 << 1) + (0x1 << 2);
    public static final int POINT4V3 = 0x1 << 3;
    public static final int POINT3V4 = 0x1 << 4;

    /**
     * selected should be one of the POINT constants; any other value, such as 0, leaves every
     * button unchecked. notShow may be empty, and values that match no constant are ignored.
     */
    public static SelectRatioDialog getInstance(SelectRatioCallBack callBack, int selected, int... notShow) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INT_SELECTED_TYPE, selected);
        bundle.putIntArray(ARG_INT_ARRAY_NOT_SHOW_TYPE, notShow);
        SelectRatioDialog dialog = new SelectRatioDialog();
        dialog.setArguments(bundle);
        dialog.callBack = callBack;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-dialog theme with no title bar; this must happen in onCreate, before
        // the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ui_BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Zero decor padding, full width, content height and bottom gravity make the window sit
        // flush along the bottom edge. The transparent background lets the layout's own shape
        // show.
        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true); // 点击取消
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.BOTTOM;
                    lp.windowAnimations = R.style.ui_DialogAnimation;
                    window.setAttributes(lp);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
        // Inflated with no parent because the dialog window hosts the returned view.
        return inflater.inflate(R.layout.ui_dialog_select_ratio, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        // Without arguments there is nothing to show, so the dialog closes itself; onDismiss then
        // reports cancel if a callback was set.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        //指定比例不可选
        int[] notShow = getArguments().getIntArray(ARG_INT_ARRAY_NOT_SHOW_TYPE);
        if (notShow != null) {
            // Each listed type hides its button with GONE, so it takes no space in the group; a
            // type listed twice is harmless.
            for (int type : notShow) {
                switch (type) {
                    case POINT16V9:
                        view.findViewById(R.id.rb_ratio_169).setVisibility(View.GONE);
                        break;
                    case POINT1V1:
                        view.findViewById(R.id.rb_ratio_11).setVisibility(View.GONE);
                        break;
                    case POINT9V16:
                        view.findViewById(R.id.rb_ratio_916).setVisibility(View.GONE);
                        break;
                    case POINT6V7:
                        view.findViewById(R.id.rb_ratio_67).setVisibility(View.GONE);
                        break;
                    case POINT4V3:
                        view.findViewById(R.id.rb_ratio_43).setVisibility(View.GONE);
                        break;
                    case POINT3V4:
                        view.findViewById(R.id.rb_ratio_34).setVisibility(View.GONE);
                        break;
                }
            }
        }

        // Defaults to 0, which matches no case, so with no selection argument nothing starts
        // checked.
        int check = getArguments().getInt(ARG_INT_SELECTED_TYPE, 0);
        // 默认选中
        switch (check) {
            case POINT16V9:
                radioGroup.check(R.id.rb_ratio_169);
                break;
            case POINT1V1:
                radioGroup.check(R.id.rb_ratio_11);
                break;
            case POINT9V16:
                radioGroup.check(R.id.rb_ratio_916);
                break;
            case POINT6V7:
                radioGroup.check(R.id.rb_ratio_67);
                break;
            case POINT4V3:
                radioGroup.check(R.id.rb_ratio_43);
                break;
            case POINT3V4:
                radioGroup.check(R.id.rb_ratio_34);
                break;
        }
        view.findViewById(R.id.rv_select_radio_select).setOnClickListener(v -> {
            int type;
            // When nothing is checked the group returns -1, which falls to the final else, so
            // confirming with no choice reports POINT16V9.
            int id = radioGroup.getCheckedRadioButtonId();
            if (id == R.id.rb_ratio_169) {
                type = POINT16V9;
            } else if (id == R.id.rb_ratio_916) {
                type = POINT9V16;
            } else if (id == R.id.rb_ratio_11) {
                type = POINT1V1;
            } else if (id == R.id.rb_ratio_34) {
                type = POINT3V4;
            } else if (id == R.id.rb_ratio_43) {
                type = POINT4V3;
            } else if (id == R.id.rb_ratio_67) {
                type = POINT6V7;
            } else {
                type = POINT16V9;
            }
            if (callBack != null) {
                callBack.selectRatio(type);
            }
            // Cleared before dismiss so that the onDismiss that follows does not also report
            // cancel.
            callBack = null;
            dismiss();
        });
        view.findViewById(R.id.tv_select_radio_cancel).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
            callBack = null;
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // After either button this sees a null callback; otherwise this is how a tap outside or a
        // back press reports cancel.
        if (callBack != null) {
            callBack.cancel();
        }
        callBack = null;
    }

    /**
     * 回调
     */
    public interface SelectRatioCallBack {
        /**
         * 选中比例
         *
         * @param type 比例类型
         */
        void selectRatio(int type);

        /**
         * 取消（非选中点击关闭）
         */
        void cancel();
    }
}
