/*
 * Lists local audio files and lets one expanded row preview its track through a single shared
 * MediaPlayer. Binding the checked row resets the player, loads that file and prepares it
 * asynchronously. Once prepared, it starts playback, sets the cut view's duration and end label,
 * and starts a handler loop that pushes the play position to the cut view and start label every 30
 * ms. Scrolling the cut view seeks the player. Collapsing a row stops the player, clears
 * checkedPosition, cancels the loop and drops the cached views, and release frees the player.
 */
package com.brareto.simple_music_selector.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.model.LocalAudio;
import com.brareto.simple_music_selector.ui.dialog.LocalMusicFuncDialog;
import com.brareto.simple_music_selector.ui.dialog.RenameMusicDialog;
import com.brareto.simple_music_selector.util.TimeUtils;
import com.brareto.simple_music_selector.widget.MusicCutView;
import com.brareto.stats.Stats;
import com.brareto.stats.abs.MusicPageStats;
import com.brareto.ui.dialog.CommonDialog;
import com.brareto.utils_standard.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class MusicListAdapter extends BaseQuickAdapter<LocalAudio, BaseViewHolder> {

    /**
     * what code of the single message that drives the position-refresh loop.
     */
    private static final int MSG_AUTO_REFRESH_MUSIC_TIME = 0x0A;

    /**
     * NO_POSITION means every row is collapsed.
     */
    private int checkedPosition = RecyclerView.NO_POSITION;
    private final MediaPlayer musicPlayer;
    private final OnMusicSelectListener listener;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built the adapter.
     */
    private final MusicHandler musicHandler = new MusicHandler(this);

    /**
     * Views of the expanded row, cached in convert; the prepared listener and the refresh loop
     * touch them only while they are non-null.
     */
    private MusicCutView curMusicCutView;
    private TextView curTvStart;
    private TextView curTvEnd;

    /**
     * One listener instance is attached only to the expanded row's cut view; convert detaches it
     * from every other row.
     */
    private final MusicCutView.OnScrolledListener scrollListener = new MusicCutView.OnScrolledListener() {
        @Override
        public void onScrolled(long ms) {
            // The scroll position in ms is narrowed to int for MediaPlayer.seekTo.
            musicPlayer.seekTo((int) ms);
        }
    };

    public MusicListAdapter(OnMusicSelectListener listener) {
        super(R.layout.music_selector_item_recycler_music);
        this.listener = listener;
        musicPlayer = new MediaPlayer();
        musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts even when the row has collapsed meanwhile; only the view updates
                // below are skipped.
                mp.start();
                long maxMs = mp.getDuration();
                //如果item收起了不会获取到cutView，忽略
                if (curMusicCutView == null || curTvEnd == null) {
                    return;
                }
                curMusicCutView.setDuration(maxMs);
                // The duration is shown in whole seconds, e.g. 185400 ms gives 185 before
                // formatting.
                curTvEnd.setText(TimeUtils.formatSecondToMinute((int) (maxMs / 1000)));
                // A single message starts the loop; handleMessage re-posts it while the views stay
                // set.
                musicHandler.sendEmptyMessage(MSG_AUTO_REFRESH_MUSIC_TIME);
            }
        });
        setOnItemClickListener((adapter, view, position) -> {
            int lastCheckedPosition = checkedPosition;
            // A tap on the expanded row collapses it and stops playback without expanding
            // anything.
            if (position == lastCheckedPosition) {
                musicPlayer.stop();
                checkedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(lastCheckedPosition);
                musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
                curMusicCutView = null;
                curTvStart = null;
                return;
            }
            checkedPosition = position;
            // The loop is cancelled and views dropped before the rebinds; convert for the new
            // position caches its views again and reloads the player.
            musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
            curMusicCutView = null;
            curTvStart = null;
            notifyItemChanged(lastCheckedPosition);
            notifyItemChanged(position);
            Stats.create(MusicPageStats.class).clickAddMusicLocalListen();
        });

        // Each of the three child actions collapses the expanded row and stops playback as part of
        // its handling.
        setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_item_music_func) {
                musicPlayer.stop();
                int lastCheckedPosition = checkedPosition;
                checkedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(lastCheckedPosition);
                musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
                curMusicCutView = null;
                curTvStart = null;
                showFuncDlg(position);
            } else if (id == R.id.tv_item_music_use) {
                Stats.create(MusicPageStats.class).clickAddMusicLocalUse();
                LocalAudio item = getItem(position);
                // The cut view's start is copied into the item only if a row is expanded, so the
                // listener's caller can read item.startMs.
                if (curMusicCutView != null && item != null) {
                    item.startMs = curMusicCutView.getStartMs();
                }
                if (listener != null && item != null) {
                    listener.onMusicSelected(item.filePath);
                }
                musicPlayer.stop();
                int lastCheckedPosition = checkedPosition;
                checkedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(lastCheckedPosition);
                musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
                curMusicCutView = null;
                curTvStart = null;
            } else if (id == R.id.iv_item_music_stop) {
                musicPlayer.stop();
                int lastCheckedPosition = checkedPosition;
                checkedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(lastCheckedPosition);
                musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
                curMusicCutView = null;
                curTvStart = null;
            }
        });
        // Without this registration the child-click listener above never fires for these views.
        addChildClickViewIds(R.id.tv_item_music_func, R.id.tv_item_music_use, R.id.iv_item_music_stop);

        // A long press collapses any expanded row and offers deletion; returning true consumes the
        // press so no row click follows.
        setOnItemLongClickListener((adapter, view, position) -> {
            musicPlayer.stop();
            int lastCheckedPosition = checkedPosition;
            checkedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(lastCheckedPosition);
            musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
            curMusicCutView = null;
            curTvStart = null;
            showDelDialog(position);
            return true;
        });
    }

    /**
     * position is captured when the dialog opens and is used later by rename or delete.
     */
    private void showFuncDlg(int position) {
        LocalMusicFuncDialog localMusicFuncDialog = LocalMusicFuncDialog.getInstance(new LocalMusicFuncDialog.OnLocalMusicFuncDialogListener() {
            @Override
            public void onRenameClick() {
                showRenameDlg(position);
            }

            @Override
            public void onDeleteClick() {
                showDelDialog(position);
            }
        });
        // Requires the adapter's context to be a FragmentActivity.
        localMusicFuncDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "LocalMusicFuncDialog");
    }

    private void showRenameDlg(int position) {
        LocalAudio info = getData().get(position);
        // A missing item or a file no longer on disk means no dialog is shown.
        if (info == null || !FileUtils.isFileExists(info.filePath)) {
            return;
        }

        RenameMusicDialog renameDialog = new RenameMusicDialog();
        renameDialog.showRenameMusicDialog(getContext(), newName -> {
            // Keeps the original extension: newName "b" for ".../a.mp3" gives "b.mp3", and the new
            // path joins the old directory part with it.
            String newNameWithSuffix = newName + "." + FileUtils.getFileExtension(info.filePath);
            String dirPath = FileUtils.getDirName(info.filePath);
            boolean isSuccess = FileUtils.rename(info.filePath, newNameWithSuffix);
            if (isSuccess) {
                // The item and list change only when the file rename succeeded.
                info.title = newName;
                info.filePath = dirPath + newNameWithSuffix;
                notifyDataSetChanged();
            }
        });
    }

    private void showDelDialog(int position) {
        LocalAudio info = getData().get(position);
        if (info == null || !FileUtils.isFileExists(info.filePath)) {
            return;
        }
        CommonDialog.showMessageDialog("是否确定删除音乐？")
                .setTitle("小美提醒您")
                .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), () -> {
                    // The parents of the internal and external cache dirs are the app's own data
                    // folders; only a file under one of them is deleted from disk, any other file
                    // just leaves the list.
                    String cachePath = getContext().getCacheDir().getParent();
                    File externalCacheDir = getContext().getExternalCacheDir();
                    String cachePathExternal = externalCacheDir == null ? null : externalCacheDir.getParent();
                    String musicPath = info.filePath;
                    if (cachePath == null) {
                        cachePath = "";
                    }
                    if (cachePathExternal == null) {
                        cachePathExternal = "";
                    }
                    if (musicPath == null) {
                        musicPath = "";
                    }
                    // The isEmpty check keeps a missing external path from matching every file,
                    // since contains("") is always true.
                    if (musicPath.contains(cachePath) || (!cachePathExternal.isEmpty() && musicPath.contains(cachePathExternal))) {
                        FileUtils.delete(musicPath);
                    }
                    // The entry leaves the list whether or not the file itself was deleted.
                    getData().remove(position);
                    notifyDataSetChanged();
                });
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalAudio item) {
        ImageView ivThumb = holder.getView(R.id.iv_item_music_thumb);
        ImageView ivStop = holder.getView(R.id.iv_item_music_stop);
        TextView tvTitle = holder.getView(R.id.tv_item_music_title);
        TextView tvStart = holder.getView(R.id.tv_item_music_start);
        TextView tvEnd = holder.getView(R.id.tv_item_music_end);
        TextView tvArtist = holder.getView(R.id.tv_item_music_artist);
        TextView tvUse = holder.getView(R.id.tv_item_music_use);
        TextView tvFunc = holder.getView(R.id.tv_item_music_func);
        RelativeLayout rlTextAndCut = holder.getView(R.id.rl_item_music);
        MusicCutView musicCutView = holder.getView(R.id.musicCutView);

        tvTitle.setText(item.title);
        tvArtist.setText(item.author);
        tvStart.setText(TimeUtils.formatSecondToMinute((int) (item.startMs / 1000)));
        // The expanded row shows the cut area, stop and use controls, and each rebind of it
        // restarts the player from the file's beginning.
        if (holder.getAdapterPosition() == checkedPosition) {
            rlTextAndCut.setVisibility(View.VISIBLE);
            ivStop.setVisibility(View.VISIBLE);
            tvUse.setVisibility(View.VISIBLE);
            tvFunc.setVisibility(View.GONE);
            curMusicCutView = musicCutView;
            curTvStart = tvStart;
            curTvEnd = tvEnd;
            musicCutView.setOnScrolledListener(scrollListener);
            try {
                // reset is required before setDataSource on a player that was used before;
                // prepareAsync leads to the onPrepared listener set in the constructor.
                musicPlayer.reset();
                musicPlayer.setDataSource(item.filePath);
                musicPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Detached so a recycled, collapsed cut view cannot seek the shared player.
            musicCutView.setOnScrolledListener(null);
            rlTextAndCut.setVisibility(View.GONE);
            ivStop.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);
            tvFunc.setVisibility(View.VISIBLE);
        }
    }

    public MediaPlayer getMusicPlayer() {
        return musicPlayer;
    }

    public void release() {
        checkedPosition = RecyclerView.NO_POSITION;
        // The player cannot be used after this, so the adapter must not be bound or clicked again.
        musicPlayer.release();
        musicHandler.removeMessages(MSG_AUTO_REFRESH_MUSIC_TIME);
    }

    public interface OnMusicSelectListener {
        void onMusicSelected(String musicPath);
    }

    /**
     * Static with a weak reference so pending messages do not keep the adapter alive.
     */
    private static class MusicHandler extends Handler {
        WeakReference<MusicListAdapter> reference;

        MusicHandler(MusicListAdapter adapter) {
            this.reference = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicListAdapter adapter = reference.get();
            if (adapter == null) {
                return;
            }
            switch (msg.what) {
                case MSG_AUTO_REFRESH_MUSIC_TIME:
                    // The loop ends once the views are cleared, because the message is re-posted
                    // only inside this check.
                    if (adapter.curMusicCutView != null && adapter.curTvStart != null) {
                        adapter.curMusicCutView.setCurPlayMs(adapter.musicPlayer.getCurrentPosition());
                        adapter.curTvStart.setText(TimeUtils.formatSecondToMinute(adapter.musicPlayer.getCurrentPosition() / 1000));
                        // Re-posts itself every 30 ms, which is the refresh rate of the play
                        // position.
                        sendEmptyMessageDelayed(MSG_AUTO_REFRESH_MUSIC_TIME, 30);
                    }
                    break;
            }
        }
    }

}
