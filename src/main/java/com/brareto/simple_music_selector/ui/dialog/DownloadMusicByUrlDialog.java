/*
 * Bottom dialog with a link field: getInstance stores the callback, bindView wires the tips and
 * import views, and import trims the text before passing it on.
 */
package com.brareto.simple_music_selector.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.databinding.MusicSelectorDialogDownloadMusicByUrlBinding;
import com.brareto.ui.dialog.BindingBottomDialog;

/**
 * Takes a shared link of a song: import hands the text on (and closes), the tips line opens the
 * guide. An empty link is not handed on.
 */
public class DownloadMusicByUrlDialog extends BindingBottomDialog<MusicSelectorDialogDownloadMusicByUrlBinding> {
    private InputDownloadClickListener listener;
    /**
     * Read once in bindView, so it must be set before the view is bound to take effect.
     */
    private boolean tipsVisible = true;

    public static DownloadMusicByUrlDialog getInstance(InputDownloadClickListener listener) {
        DownloadMusicByUrlDialog dialog = new DownloadMusicByUrlDialog();
        dialog.listener = listener;
        return dialog;
    }

    public void setTipsVisible(boolean visible) {
        tipsVisible = visible;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_selector_dialog_download_music_by_url;
    }

    @Override
    protected void bindView() {
        binding.tvTips.setVisibility(tipsVisible ? View.VISIBLE : View.GONE);
        binding.tvTips.setOnClickListener(v -> listener.onTips());
        binding.tvImport.setOnClickListener(v -> {
            // Trimming first means a link of only spaces counts as empty, so nothing happens and
            // the dialog stays open.
            String url = binding.etUrl.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Closes before the callback, allowing state loss so a dismiss after the host saved
            // its state does not throw.
            dismissAllowingStateLoss();
            listener.onImport(url);
        });
    }

    public interface InputDownloadClickListener {
        void onImport(String url);

        void onTips();
    }
}
