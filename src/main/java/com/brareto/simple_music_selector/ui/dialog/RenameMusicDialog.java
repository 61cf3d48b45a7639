package com.brareto.simple_music_selector.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for the new name of a local piece of music (without its extension); an empty name is
 * not handed on.
 */
public class RenameMusicDialog {

    public void showRenameMusicDialog(Context context, OnRenameListener listener) {
        EditText input = new EditText(context);
        input.setSingleLine();
        new AlertDialog.Builder(context)
                .setTitle("重命名")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        listener.onRename(name);
                    }
                })
                .show();
    }

    public interface OnRenameListener {
        void onRename(String newName);
    }
}
