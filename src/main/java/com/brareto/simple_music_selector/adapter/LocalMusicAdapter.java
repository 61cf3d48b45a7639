/*
 * Lists remote music items (cover, title, artist) and, on a row tap, makes sure the track is on
 * local storage before reporting its path to the listener and marking the row selected. An item
 * that already has localFilePath is reported at once. Otherwise download fetches it to external
 * storage, sets localFilePath, and then runs the same callback. Only the selected row shows its
 * use button, and setSelectPosition lets callers move or clear that selection directly.
 */
package com.brareto.simple_music_selector.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brareto.middle.transmit.DownloadCallback;
import com.brareto.middle.transmit.Downloader;
import com.brareto.middle.transmit.SimpleDownloadCallback;
import com.brareto.network.optional.transmit.DownloadRequest;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.model.ResponseMusic;

import java.util.List;

public class LocalMusicAdapter extends BaseQuickAdapter<ResponseMusic, BaseViewHolder> {

    /**
     * May be null; it is checked before each call, and the row is still marked selected without
     * it.
     */
    private final OnMusicPrepareListener listener;
    /**
     * -1 means no row is selected; convert compares it with each holder's adapter position.
     */
    private int selectPosition = -1;

    public LocalMusicAdapter(OnMusicPrepareListener listener) {
        super(R.layout.music_selector_item_music_select);
        this.listener = listener;
        // Clicks on the use button go to the adapter's child-click listener instead of the row
        // click below.
        addChildClickViewIds(R.id.btn_music_use);
        setOnItemClickListener((adapter, view, position) -> {
            ResponseMusic item = (ResponseMusic) getItem(position);
            // One callback serves both the cached and the downloaded case, so selection and
            // notification happen the same way in both; position is the one captured at tap time.
            DownloadCallback callback = new SimpleDownloadCallback() {
                @Override
                public void onSuccess(List<DownloadRequest> requests) {
                    if (listener != null) {
                        listener.onPrepared(item.localFilePath);
                    }
                    selectPosition = position;
                    notifyDataSetChanged();
                }
            };
            if (item.localFilePath != null) {
                // The file is already local, so the callback runs synchronously with null
                // requests, which it never reads.
                callback.onSuccess(null);
            } else {
                // The callback runs only after the download succeeds; nothing here reacts to a
                // failed download.
                download(item.id, item.urlMusic, item, callback);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ResponseMusic item) {
        ImageView ivLogo = holder.getView(R.id.iv_music_logo);
        if (item.urlPic != null) {
            Glide.with(getContext()).load(item.urlPic).into(ivLogo);
        } else {
            ivLogo.setImageResource(R.mipmap.music_selector_icon_music);
        }
        holder.setText(R.id.tv_music_name, item.title);
        holder.setText(R.id.tv_music_desc, item.artistName);
        Button btnUse = holder.getView(R.id.btn_music_use);
        // Uses the live adapter position, so after setSelectPosition plus notifyDataSetChanged
        // exactly the matching row shows the button.
        btnUse.setVisibility(selectPosition == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public interface OnMusicPrepareListener {
        void onPrepared(String filePath);
    }

    /**
     * The file is named after the item id, e.g. id "42" gives <external files>/music/42.mp3.
     * localFilePath is assigned only after the download succeeds.
     */
    private void download(String id, String urlMusic, ResponseMusic info, DownloadCallback callback) {
        String parent = getContext().getExternalFilesDir("music").getAbsolutePath();
        String fileName = id + ".mp3";
        String filePath = parent + "/" + fileName;

        DownloadRequest request = DownloadRequest.downloadToFile(urlMusic, filePath);
        new Downloader.Builder(request)
                .useStandardTemplate()
                .setDownloadCallback(new SimpleDownloadCallback() {
                    @Override
                    public void onSuccess(List<DownloadRequest> requests) {
                        // Set before forwarding so the outer callback's onPrepared receives this
                        // path, and later taps on the item skip the download.
                        info.localFilePath = filePath;
                        callback.onSuccess(requests);
                    }
                }).build()
                .startDownload(getContext());
    }
}
