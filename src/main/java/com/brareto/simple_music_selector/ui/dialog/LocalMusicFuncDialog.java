/*
 * getInstance stores the listener on a new dialog, and bindView attaches one click handler per
 * action to the bound views.
 */
package com.brareto.simple_music_selector.ui.dialog;

import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragLocalMusicSelectFuncBinding;
import com.brareto.ui.dialog.BindingBottomDialog;

/**
 * The actions on a local piece of music: rename, delete or cancel. Each closes the dialog.
 */
public class LocalMusicFuncDialog extends BindingBottomDialog<MusicSelectorFragLocalMusicSelectFuncBinding> {
    /**
     * Set only through getInstance.
     */
    private OnLocalMusicFuncDialogListener listener;

    public static LocalMusicFuncDialog getInstance(OnLocalMusicFuncDialogListener listener) {
        LocalMusicFuncDialog dialog = new LocalMusicFuncDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_selector_frag_local_music_select_func;
    }

    @Override
    protected void bindView() {
        binding.tvRename.setOnClickListener(v -> {
            // Dismissing first means the sheet is gone before the listener acts; allowing state
            // loss keeps a click after the host saved its state from throwing.
            dismissAllowingStateLoss();
            listener.onRenameClick();
        });
        binding.tvDelete.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onDeleteClick();
        });
        // Cancel only closes the dialog; the listener hears nothing.
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public interface OnLocalMusicFuncDialogListener {
        void onRenameClick();

        void onDeleteClick();
    }
}
