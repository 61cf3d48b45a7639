/*
 * The builder collects settings with defaults: wrap-content size, with outside touch and focus
 * both on. create supplies a blank view when none was set and passes the builder to the private
 * constructor, which copies the settings into one PopupWindow. The show methods return this, so
 * showing can be chained right after create.
 */
package com.syrira.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through PopupWindowBuilder: its view, size and whether a touch outside
 * closes it.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // The last argument makes the window focusable at construction; setFocusable two lines
        // below then replaces that with the builder's value.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOnDismissListener(builder.onDismissListener);
        // On older platform versions PopupWindow handles outside touches and the back key through
        // its background drawable. A transparent one keeps the content view's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // The window is placed in parent's window at the gravity edge, offset by x and y pixels.
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // The window is placed below anchor, shifted by xOff and yOff pixels.
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable = true;
        private boolean focusable = true;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Accepts pixel sizes or the LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // Without a set view, a blank View from the builder's context becomes the content, so
            // the PopupWindow gets a non-null view.
            if (view == null) view = new View(context);
            return new CustomPopWindow(this);
        }
    }
}
