/*
 * Binds video thumbnails into a RecyclerView, one ImageView per item. addBitmaps stores each new
 * bitmap and sets the item count to the number held. refreshBitmaps can later set a different item
 * count, plus a proportion that maps each position to a stored bitmap. Every item's width is the
 * thumbnail strip width from VideoTrimmerUtil divided by its frame count.
 */
package com.brareto.video_trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoTrimmerAdapter extends RecyclerView.Adapter {

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final LayoutInflater mInflater;
    private float proportion = 1f;
    private int bmpSize = 0;
    private final Context context;

    public VideoTrimmerAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrimmerViewHolder(mInflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Scales the position by proportion and caps it at the last bitmap, so proportion 0.5 maps
        // position 5 to index 2. With no bitmaps the index is -1 and the row's image is left
        // unchanged.
        int index = (int) (position * proportion);
        if(index > mBitmaps.size() - 1){
            index = mBitmaps.size() - 1;
        }
        if (index >= 0 && mBitmaps.get(index) != null) {
            ((TrimmerViewHolder) holder).thumbImageView.setImageBitmap(mBitmaps.get(index));
        }
    }

    @Override
    public int getItemCount() {
        // After refreshBitmaps this count can differ from the number of stored bitmaps.
        return bmpSize;
    }

    /**
     * Update and add Thumb to list
     */
    public void addBitmaps(Bitmap bitmap) {
        mBitmaps.add(bitmap);
        bmpSize = mBitmaps.size();
        notifyDataSetChanged();
    }

    /**
     * Recycles every stored bitmap, then empties the list. bmpSize keeps its old value and no
     * change is notified.
     */
    public void clearBitmaps(){
        for (Bitmap bitmap : mBitmaps) {
            bitmap.recycle();
        }
        mBitmaps.clear();
        Log.d("CutVideo", "clearBitmaps");
    }

    public void refreshBitmaps(float proportion, int bmpSize){
        this.proportion = proportion;
        this.bmpSize = bmpSize;
        notifyDataSetChanged();
    }

    private final class TrimmerViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbImageView;

        TrimmerViewHolder(View itemView) {
            super(itemView);
            thumbImageView = itemView.findViewById(R.id.thumb);
            LinearLayout.LayoutParams videoImgLp = (LinearLayout.LayoutParams) thumbImageView.getLayoutParams();
            // Rounds strip width divided by MAX_COUNT_RANGE upward: 1010 px over 8 gives 127 px,
            // so the items can together be slightly wider than the strip.
            videoImgLp.width = (int) Math.ceil((1.0f * VideoTrimmerUtil.VIDEO_FRAMES_WIDTH) / VideoTrimmerUtil.MAX_COUNT_RANGE);
            thumbImageView.setLayoutParams(videoImgLp);
        }
    }
}
