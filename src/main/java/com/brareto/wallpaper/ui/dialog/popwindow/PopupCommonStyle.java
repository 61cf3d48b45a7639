/*
 * Builds a focusable, outside-touchable, wrap-content popup around popView and shows it centred
 * horizontally just above targetView, moved by the two offsets. The window is returned so the
 * caller can dismiss it later.
 */
package com.brareto.wallpaper.ui.dialog.popwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syrira.common.view.CustomPopWindow;

public class PopupCommonStyle {

    public static CustomPopWindow showPopOnTopCenter(View popView, final View targetView, int offset,int offsetY, PopupWindow.OnDismissListener onDismissListener) {
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(targetView.getContext())
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(popView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener(){
                    @Override
                    public void onDismiss(){
                        if(onDismissListener != null){
                            onDismissListener.onDismiss();
                        }
                    }
                })
                .create();
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        // The constant is 0, and 0 as a measure spec means unspecified, so popView measures at its
        // natural size; this is needed because the popup is not laid out yet and its measured size
        // sets the position below.
        popView.measure(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE,PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        // Example: a target at x 100 with width 200 and a popup 300 wide give x = 100 - 50 +
        // offset. A target top of 500 and a popup 120 high give y = 380 + offsetY, so the popup's
        // bottom edge meets the target's top.
        popWindow.showAtLocation(targetView, Gravity.NO_GRAVITY,
                location[0] - (popView.getMeasuredWidth() - targetView.getWidth()) / 2 + offset,
                location[1] - popView.getMeasuredHeight() + offsetY
        );
        return popWindow;
    }
}
