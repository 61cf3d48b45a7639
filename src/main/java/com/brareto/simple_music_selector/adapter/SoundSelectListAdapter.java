/*
 * Lists sound items with a two-digit order number, name and duration. The one selected row shows a
 * use button in place of its duration. The selection is set only from outside through
 * setSelectPosition, and the use button is registered as a child click view, with no click
 * handling attached here.
 */
package com.brareto.simple_music_selector.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.model.ResponseSound;

import java.util.Locale;

public class SoundSelectListAdapter extends BaseQuickAdapter<ResponseSound, BaseViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectPosition = -1;

    public SoundSelectListAdapter() {
        super(R.layout.music_selector_item_sound_select);
        addChildClickViewIds(R.id.btn_sound_use);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResponseSound item) {
        holder.setText(R.id.title, item.name);
        // Pads positions below 10 to two digits: position 3 shows "03", position 12 shows "12";
        // positions are zero-based, so the first row shows "00".
        if (holder.getAdapterPosition() < 10) {
            holder.setText(R.id.tv_order, "0" + holder.getAdapterPosition());
        } else {
            holder.setText(R.id.tv_order, "" + holder.getAdapterPosition());
        }
        // Duration is multiplied into microseconds here and divided back in secToTime, e.g. 75
        // becomes "01:15".
        holder.setText(R.id.duration, secToTime(item.duration * 1000 * 1000));
        Button btnUse = holder.getView(R.id.btn_sound_use);
        TextView tvDuration = holder.getView(R.id.duration);
        // Button and duration swap visibility, so each row shows exactly one of them.
        btnUse.setVisibility(selectPosition == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
        tvDuration.setVisibility(selectPosition == holder.getAdapterPosition() ? View.GONE : View.VISIBLE);
    }

    private String secToTime(long durationMicroSec) {
        int totalS = (int) (durationMicroSec / 1000000);
        // Minutes are not capped at 59: 3725 s gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", totalS / 60, totalS % 60);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

}
