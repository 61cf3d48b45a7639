/*
 * A RecyclerView adapter that shows media Items as thumbnails, with a formatted duration label on
 * videos. It keeps its own copy of the list, filled by the constructor and replaced by
 * replaceData, which redraws every row. Each bind loads the thumbnail with Glide, sets the
 * duration, and attaches a click handler that reports the row's position and item to the listener
 * held at that moment.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class MatisseSelectAdapter extends RecyclerView.Adapter<MatisseSelectAdapter.MatisseSelectViewHolder> {
    private List<Item> mList = new ArrayList<>();
    private Context mContext;

    private OnChildClickListener mOnChildClickListener;


    public interface OnChildClickListener {
        void onChildClick(int position, Item item);
    }

    /**
     * Copies the given list, so later changes to the caller's list don't show until replaceData; a
     * null list throws from addAll.
     */
    public MatisseSelectAdapter(Context context, List<Item> list) {
        mContext = context;
        mList.clear();
        mList.addAll(list);
    }

    public static class MatisseSelectViewHolder extends RecyclerView.ViewHolder {
        private final ImageView matisse;
        private final RelativeLayout rlRoot;
        private final TextView videoDuration;

        MatisseSelectViewHolder(View itemView) {
            super(itemView);
            matisse = itemView.findViewById(R.id.iv_matisse_select);
            rlRoot = itemView.findViewById(R.id.rv_root);
            videoDuration = itemView.findViewById(R.id.video_duration);
        }

        void setMatisseUrl(Context context, Item bean) {
            // Loads the item's content Uri as a bitmap into the row's image view.
            Glide.with(context).asBitmap().load(bean.getContentUri()).into(matisse);
        }

        public void setDuration(Item item) {
            videoDuration.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            // The division by 1000 turns milliseconds into the seconds that formatElapsedTime
            // takes, so 65000 shows as 01:05; the text is set even when the label is hidden.
            videoDuration.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        }

        /**
         * Captures both the position and the listener at bind time, so a row that moves without
         * rebinding reports its old position.
         */
        private void setOnChildClickListener(int position, Item item, OnChildClickListener onChildClickListener) {
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildClick(position, item);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public MatisseSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatisseSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matisse_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatisseSelectViewHolder holder, int position) {
        holder.setDuration(mList.get(position));
        holder.setMatisseUrl(mContext, mList.get(position));
        // The item is fetched by position again for each call, so all three read the same element
        // only while the list stays unchanged during binding.
        holder.setOnChildClickListener(position, mList.get(position), mOnChildClickListener);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears and refills the adapter's own copy, then refreshes every row.
     */
    public void replaceData(List<Item> newList) {
        this.mList.clear();
        this.mList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Reaches only rows bound after this call, because each row captures the listener in
     * onBindViewHolder.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.mOnChildClickListener = onChildClickListener;
    }
}
