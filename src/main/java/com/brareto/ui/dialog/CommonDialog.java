/*
 * Builds a dialog fragment in one of two modes chosen by the ARG_TYPE argument: a message dialog
 * assembled through CommonMessageDialog.Builder, or a plain list inside an AlertDialog. Static
 * factories fill the arguments Bundle, and chained setters add a title or the cancel flag to it.
 * show stores the confirm listener before showing. onCreateDialog then reads the Bundle and the
 * listener fields to assemble the dialog.
 */
package com.brareto.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class CommonDialog extends NoLeakDialogFragment {

    public static final String ARG_MESSAGE = "message";

    public static final String TYPE_MESSAGE = "typeMessage";

    public static final String ARG_LIST = "list";

    public static final String TYPE_LIST = "typeList";

    public static final String ARG_TYPE = "type";

    public static final String ARG_TITLE = "title";

    public static final String ARG_BOOL_SHOW_CANCEL = "showCancel";

    private CommonMessageDialog.OnSureListener listener;
    public static final String ARG_CHAR_SEQUENCE_SPAN_MESSAGE = "charSequence";

    /**
     * Listeners are held in fields, not in the arguments Bundle, so only the instance that was
     * configured carries them.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    @NonNull
    public static CommonDialog showMessageDialog(String message) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, TYPE_MESSAGE);
        args.putString(ARG_MESSAGE, message);
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setArguments(args);
        return commonDialog;
    }

    /**
     * Stores the text under its own key; in onCreateDialog this value takes precedence over a
     * plain string message.
     */
    public static CommonDialog showMessageDialog(CharSequence charSequence) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, TYPE_MESSAGE);
        args.putCharSequence(ARG_CHAR_SEQUENCE_SPAN_MESSAGE, charSequence);
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setArguments(args);
        return commonDialog;
    }

    private CommonMessageDialog.OnCancelListener onCancelListener;

    public CommonDialog setOnCancelListener(CommonMessageDialog.OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    @NonNull
    public static CommonDialog showListDialog(String[] list, AdapterView.OnItemClickListener itemClickListener) {

        CommonDialog commonDialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, TYPE_LIST);
        bundle.putStringArray(ARG_LIST, list);
        commonDialog.setArguments(bundle);
        commonDialog.itemClickListener = itemClickListener;
        return commonDialog;
    }

    @NonNull
    public static CommonDialog showListDialog(List<String> list, AdapterView.OnItemClickListener itemClickListener) {

        CommonDialog commonDialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, TYPE_LIST);
        // Converted to an array because the Bundle stores the list entries as a string array.
        bundle.putStringArray(ARG_LIST, list.toArray(new String[0]));
        commonDialog.setArguments(bundle);
        commonDialog.itemClickListener = itemClickListener;
        return commonDialog;
    }

    /**
     * Throws when no arguments exist, as with a bare constructor; each factory above sets them.
     */
    public CommonDialog showCancel(boolean cancel) {
        if (this.getArguments() == null) {
            throw new IllegalArgumentException("使用Bundle初始化或者使用CommonDialog提供的初始化方法");
        } else {
            this.getArguments().putBoolean(ARG_BOOL_SHOW_CANCEL, cancel);
            return this;
        }
    }

    /**
     * Unlike showCancel, does nothing when there are no arguments.
     */
    public CommonDialog setTitle(String title) {
        if (this.getArguments() != null) {
            this.getArguments().putString(ARG_TITLE, title);
        }

        return this;
    }

    public void show(FragmentManager fragmentManager, CommonMessageDialog.OnSureListener listener) {
        // Stored first so that onCreateDialog, which runs after show, can read it.
        this.listener = listener;
        this.show(fragmentManager, "dialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes arguments were set; a missing or empty type falls back to the message mode.
        String type = this.getArguments().getString(ARG_TYPE);
        if (TextUtils.isEmpty(type)) {
            type = TYPE_MESSAGE;
        }

        if (type.equals(TYPE_MESSAGE)) {
            CharSequence charSequence = this.getArguments().getCharSequence(ARG_CHAR_SEQUENCE_SPAN_MESSAGE);
            String message = this.getArguments().getString(ARG_MESSAGE);
            // The cancel button shows unless showCancel(false) was called; a null listener passes
            // a null label, which leaves the builder's default, and a null title likewise keeps
            // its default.
            CommonMessageDialog.Builder builder = (new CommonMessageDialog.Builder(this.getContext())).setHideCancel(!this.getArguments().getBoolean(ARG_BOOL_SHOW_CANCEL, true)).setTitle(this.getArguments().getString(ARG_TITLE)).setSureListener(listener != null ? listener.okText() : null, listener);
            if (charSequence != null) {
                builder.setContent(charSequence);
            } else if (message != null) {
                builder.setContent(message);
            }

            // Without a listener the cancel button still shows its label and only closes the
            // dialog.
            if (this.onCancelListener != null) {
                builder.setCancelListener(this.onCancelListener.cancelText(), this.onCancelListener);
            } else {
                builder.setCancelListener("取消", null);
            }

            builder.setCancelAble(true);
            Dialog dialog = builder.build().getMyDialog();
            Window window = dialog.getWindow();
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen, e.g. 864 pixels on a 1080-pixel display; the fragment
            // shows this Dialog itself, so the 60% width in CommonMessageDialog.show is not used.
            params.width = (int) ((float) dm.widthPixels * 0.8F);
            window.setAttributes(params);
            return dialog;
        } else {
            ListView view = new ListView(this.getContext());
            // Each entry is one row of the platform's single-line item layout.
            view.setAdapter(new ArrayAdapter(this.getContext(), android.R.layout.simple_list_item_1, this.getArguments().getStringArray(ARG_LIST)));
            Dialog dialog = (new AlertDialog.Builder(this.getContext())).setView(view).create();
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (CommonDialog.this.itemClickListener != null) {
                        CommonDialog.this.itemClickListener.onItemClick(parent, view, position, id);
                    }

                    // Runs after the callback, so every tap both notifies the listener and closes
                    // the list.
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
