/*
 * Bottom-sheet dialog fragment that lets the user pick an aspect ratio from a radio group and
 * reports it as an integer code through SelectRatioCallBack. The factory methods store the 6:7
 * flag, callback and preselected code on a new instance. onCreate sets the style, onCreateView
 * stretches the window across the bottom of the screen, and onViewCreated reveals the 6:7 option,
 * preselects a button and wires the confirm and cancel buttons. Every path nulls the callback
 * after using it, so at most one of selectRatio or cancel is delivered; onDismiss reports cancel
 * when the dialog closes any other way.
 */
package com.syrira.common.view;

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

import com.syrira.common.R;

public class SelectRatioDialog extends NoLeakDialogFragment {

    /**
     * 1:1
     */
    public final static int POINT1V1 = 2;
    /**
     * 16:9
     */
    public final static int POINT16V9 = 1;
    /**
     * 9:16
     */
    public final static int POINT9V16 = 4;
    /**
     * 4:3
     */
    public final static int POINT4V3 = 8;
    /**
     * 3:4
     */
    public final static int POINT3V4 = 16;
    /**
     * 6:7
     */
    public final static int POINT6V7 = 6;

    /**
     * The 6:7 button is made visible only when this is true.
     */
    private boolean show6v7 = false;
    /**
     * Stays -1 only when the three-argument factory is given -1; the shorter factories pass
     * POINT9V16.
     */
    private int defaultSelectItem = -1;


    public static SelectRatioDialog getInstance(SelectRatioCallBack callBack) {
        return getInstance(false, callBack);
    }

    public static SelectRatioDialog getInstance(boolean show6v7, SelectRatioCallBack callBack) {
        // Two-argument form preselects 9:16.
        return getInstance(show6v7, callBack, POINT9V16);
    }

    public static SelectRatioDialog getInstance(boolean show6v7, SelectRatioCallBack callBack, int defaultSelectItem) {
        SelectRatioDialog selectDialog = new SelectRatioDialog();
        selectDialog.show6v7 = show6v7;
        selectDialog.callBack = callBack;
        selectDialog.defaultSelectItem = defaultSelectItem;
        return selectDialog;
    }

    public interface SelectRatioCallBack {

        /**
         * 选择后的回调
         *
         * @param type
         */
        void selectRatio(int type);


        /**
         * 取消
         */
        void cancel();

    }

    /**
     * Cleared after its first use so a later dismiss cannot report again.
     */
    private SelectRatioCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped.
        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                decor.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    // Full width and pinned to the bottom; the transparent window background lets
                    // the inflated layout's own background show.
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.BOTTOM;
                    lp.windowAnimations = R.style.DialogAnimation;
                    window.setAttributes(lp);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
        return inflater.inflate(R.layout.common_dialog_select_ratio, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        if (show6v7) {
            View rbRatio67 = view.findViewById(R.id.rb_ratio_67);
            rbRatio67.setVisibility(View.VISIBLE);
        }

        // -1 means no preset was given.
        if (defaultSelectItem == -1) {
            radioGroup.check(0);
        } else {
            if (defaultSelectItem == POINT9V16) {
                radioGroup.check(R.id.rb_ratio_916);
            } else if (defaultSelectItem == POINT16V9) {
                radioGroup.check(R.id.rb_ratio_169);
            } else if (defaultSelectItem == POINT1V1) {
                radioGroup.check(R.id.rb_ratio_11);
            } else if (defaultSelectItem == POINT4V3) {
                radioGroup.check(R.id.rb_ratio_43);
            } else if (defaultSelectItem == POINT3V4) {
                radioGroup.check(R.id.rb_ratio_34);
            } else if (defaultSelectItem == POINT6V7) {
                radioGroup.check(R.id.rb_ratio_67);
            } else {
                radioGroup.check(R.id.rb_ratio_916);
            }
        }

        view.findViewById(R.id.rv_select_radio_select).setOnClickListener(v -> {
            // Starts at POINT16V9, so a checked id that matches no known button reports 16:9.
            int ratio = 1;
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rb_ratio_169) {
                ratio = POINT16V9;
            } else if (checkedRadioButtonId == R.id.rb_ratio_916) {
                ratio = POINT9V16;
            } else if (checkedRadioButtonId == R.id.rb_ratio_11) {
                ratio = POINT1V1;
            } else if (checkedRadioButtonId == R.id.rb_ratio_34) {
                ratio = POINT3V4;
            } else if (checkedRadioButtonId == R.id.rb_ratio_43) {
                ratio = POINT4V3;
            } else if (checkedRadioButtonId == R.id.rb_ratio_67) {
                ratio = POINT6V7;
            }
            if (callBack != null) {
                callBack.selectRatio(ratio);
            }
            // Cleared before dismiss so onDismiss does not also call cancel.
            callBack = null;
            dismiss();
        });

        view.findViewById(R.id.tv_select_radio_cancel).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
            // Same ordering as confirm: cancel is delivered once here, and onDismiss then finds no
            // callback.
            callBack = null;
            dismiss();
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached when the dialog closes by back press or outside touch, since both buttons null
        // the callback before dismissing.
        if (callBack != null) {
            callBack.cancel();
        }
        callBack = null;

    }

}
