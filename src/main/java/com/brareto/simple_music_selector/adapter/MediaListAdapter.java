/*
 * Shows video thumbnails with their durations and a checkbox, allowing at most one checked video.
 * Tapping a row checks it and tapping the checked row unchecks it. Each change is reported to the
 * select listener with the checked video, or null when none is checked. getChecked returns the
 * same video on demand.
 */
package com.brareto.simple_music_selector.adapter;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.model.VideoBean;
import com.brareto.simple_music_selector.util.TimeUtils;
import com.brareto.utils_standard.util.Utils;

public class MediaListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Sentinel for "nothing checked"; getChecked returns null for it.
     */
    public static final int UNSELECTED = -1;

    private int checkedPosition = UNSELECTED;
    private OnSelectListener selectListener;
    /**
     * Resolved once from the application context and reused for every thumbnail lookup.
     */
    private final ContentResolver contentResolver;

    public MediaListAdapter() {
        super(R.layout.music_selector_item_recycler_video_select);
        contentResolver = Utils.getApp().getContentResolver();
        setOnItemClickListener((adapter, view, position) -> {
            int lastCheckedPosition = checkedPosition;
            // Tapping another row moves the check; tapping the checked row clears it.
            if (lastCheckedPosition != position) {
                checkedPosition = position;
            } else {
                checkedPosition = UNSELECTED;
            }
            // Only the old and new rows are rebound, so the old checkbox clears and the new one
            // sets without a full refresh.
            notifyItemChanged(lastCheckedPosition);
            notifyItemChanged(position);
            if (selectListener != null) {
                VideoBean videoBean = null;
                // After an uncheck videoBean stays null, so the listener learns that nothing is
                // selected.
                if (checkedPosition != UNSELECTED) {
                    videoBean = getItem(checkedPosition);
                }
                selectListener.onSelect(videoBean);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        ImageView ivVideoThumb = holder.getView(R.id.iv_item_media_thumb);
        CheckBox cbSelect = holder.getView(R.id.cb_item_video_select);
        TextView tvDuration = holder.getView(R.id.tv_item_video_select_duration);
        // Looks up the MediaStore micro thumbnail by the item's id, synchronously during binding.
        Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, item.id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
        ivVideoThumb.setImageBitmap(thumb);
        // Duration is in milliseconds and is truncated to whole seconds, e.g. 95500 ms gives 95 s
        // before formatting.
        tvDuration.setText(TimeUtils.formatSecondToMinute((int) (item.duration / 1000)));
        cbSelect.setChecked(holder.getAdapterPosition() == checkedPosition);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public VideoBean getChecked() {
        return checkedPosition == UNSELECTED ? null : getItem(checkedPosition);
    }

    public interface OnSelectListener {
        void onSelect(VideoBean videoBean);
    }
}
