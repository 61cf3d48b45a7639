/*
 * Lists device audio files and acts as a tap-to-preview control. Tapping a row selects it and asks
 * the listener to play it; tapping the selected row again asks it to pause and clears the
 * selection. The selection and isPlaying together decide each row's look, and only the selected
 * row while playing shows the use button, pause icon and running animation. The host reports
 * playback changes through setMusicPlaying, which also clears the selection when playback stops.
 */
package com.brareto.simple_music_selector.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.databinding.MusicSelectorLayoutVideoMusicItemBinding;
import com.brareto.simple_music_selector.model.LocalAudio;
import com.brareto.utils_standard.util.SizeUtils;

public class LocalMusicAdapter2 extends BaseQuickAdapter<LocalAudio, BaseDataBindingHolder<MusicSelectorLayoutVideoMusicItemBinding>> {

    /**
     * -1 means no row is selected.
     */
    private int selection = -1;
    private boolean isPlaying;
    private OnMusicSelectListener listener;

    public LocalMusicAdapter2(OnMusicSelectListener listener) {
        super(R.layout.music_selector_layout_video_music_item);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseDataBindingHolder<MusicSelectorLayoutVideoMusicItemBinding> holder, LocalAudio item) {
        MusicSelectorLayoutVideoMusicItemBinding binding = holder.getDataBinding();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        // Only the last row gets a 92dp bottom margin; others are reset to 0 because recycled
        // holders would keep a margin set earlier.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            layoutParams.bottomMargin = SizeUtils.dp2px(92);
        } else {
            layoutParams.bottomMargin = 0;
        }
        binding.getRoot().setLayoutParams(layoutParams);
        binding.ivHead.setImageResource(R.mipmap.music_selector_img_local_music);
        // The head image is always the same local placeholder, padded 20dp on each side.
        int padding = SizeUtils.dp2px(20);
        binding.ivHead.setPadding(padding, padding, padding, padding);
        binding.ivHead.setBackgroundColor(Color.parseColor("#aeaeae"));
        String title = item.title;
        // Drops the last extension: "song.mp3" becomes "song" and "a.b.mp3" becomes "a.b"; a title
        // with no dot is kept as is.
        if (TextUtils.isEmpty(title)) {
            title = "";
        } else if (title.contains(".")) {
            title = title.substring(0, title.lastIndexOf("."));
        }

        String author = item.author;
        // An empty, whitespace-only or "<unknown>" author is replaced with a fixed placeholder
        // name, which is then also used for the prefix strip below.
        if (TextUtils.isEmpty(item.author) || "".equals(item.author.trim()) || "<unknown>".equals(item.author)) {
            author = "匿名";
        }
        // Removes the "author - " prefix, e.g. author "Ann" and title "Ann - Song" show as "Song";
        // replace removes every occurrence, not only a leading one.
        if (title.contains(author + " - ")) {
            title = title.replace(author + " - ", "");
        }
        binding.tvName.setText(title);
        binding.tvLocation.setText(author);
        // The cast requires ivMusicPlaying's drawable to be an AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) binding.ivMusicPlaying.getDrawable();
        // Every branch sets all four views and starts or stops the animation because holders are
        // reused and would otherwise keep another row's state.
        if (selection == holder.getAdapterPosition()) {
            if (isPlaying) {
                binding.useTv.setVisibility(View.VISIBLE);
                binding.playStatusIv.setVisibility(View.GONE);
                binding.ivImagePause.setVisibility(View.VISIBLE);
                binding.ivMusicPlaying.setVisibility(View.VISIBLE);
                drawable.start();
            } else {
                binding.useTv.setVisibility(View.GONE);
                binding.playStatusIv.setVisibility(View.VISIBLE);
                binding.ivImagePause.setVisibility(View.GONE);
                binding.ivMusicPlaying.setVisibility(View.GONE);
                drawable.stop();
            }
        } else {
            binding.useTv.setVisibility(View.GONE);
            binding.playStatusIv.setVisibility(View.VISIBLE);
            binding.ivImagePause.setVisibility(View.GONE);
            binding.ivMusicPlaying.setVisibility(View.GONE);
            drawable.stop();
        }
        // Compares against the adapter position at click time; when the listener is null, taps
        // change nothing at all.
        binding.getRoot().setOnClickListener((v) -> {
            if (selection == holder.getAdapterPosition()) {
                if (listener != null) {
                    if (isPlaying) {
                        // onPause is sent only if playback was running; selection is cleared
                        // either way so the row returns to its idle look.
                        listener.onPause(item);
                    }
                    selection = -1;
                    isPlaying = false;
                    notifyDataSetChanged();
                }
            } else {
                if (listener != null) {
                    // State is updated and redrawn before onPlay, so the row looks playing even
                    // before the host starts audio.
                    selection = holder.getAdapterPosition();
                    isPlaying = true;
                    notifyDataSetChanged();
                    listener.onPlay(item);
                }
            }
        });

        binding.useTv.setOnClickListener((v) -> {
            if (listener != null) {
                // Sends the raw item.title, extension included, rather than the trimmed display
                // title.
                listener.onMusicSelect(item.title, item.filePath);
            }
        });

    }

    public void setMusicPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        // Stopping playback also clears the selection, so no row stays highlighted; true keeps the
        // current selection.
        if (!isPlaying) {
            selection = -1;
        }
        notifyDataSetChanged();
    }

    public interface OnMusicSelectListener {

        void onMusicSelect(String musicName, String filePath);

        void onPlay(LocalAudio item);

        void onPause(LocalAudio item);
    }
}
