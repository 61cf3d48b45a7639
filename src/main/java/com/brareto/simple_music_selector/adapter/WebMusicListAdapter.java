/*
 * Shows a list of ResponseMusic rows and lets the user select at most one of them for playback,
 * tracked by selectPosition. A tap on a row or its play icon goes to clickPlayOrPause, which stops
 * the listener, moves the selection, and either reuses a known local file or downloads the track
 * into the app's external "music" folder. When the file is ready and the row is still selected,
 * the listener's onPrepared gets the path. convert redraws each row from selectPosition, checks
 * whether the track file already exists, and plays a muted video preview only in the selected row.
 */
package com.brareto.simple_music_selector.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.brareto.dkplayer.exo.SysMediaPlayer;
import com.brareto.dkplayer.player.DKMusicSelecterPlayer;
import com.brareto.dkplayer.utils.GlideHelper;
import com.brareto.middle.transmit.DownloadCallback;
import com.brareto.middle.transmit.Downloader;
import com.brareto.middle.transmit.SimpleDownloadCallback;
import com.brareto.network.optional.transmit.DownloadManager;
import com.brareto.network.optional.transmit.DownloadRequest;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.util.TimeUtils;
import com.brareto.utils_standard.util.SizeUtils;
import com.syrira.common.utils.vcoreutil.TimeCount;

import java.util.List;

public class WebMusicListAdapter extends BaseQuickAdapter<ResponseMusic, BaseViewHolder> {
    /**
     * Sentinel for selectPosition meaning no row is selected; it is compared against adapter
     * positions, so it must stay outside the valid range 0..n-1.
     */
    public static final int NO_SELECTED = -1;
    /**
     * Adapter position of the single selected row, or NO_SELECTED. convert reads it to choose the
     * stop or play icon, and the download callback reads it to drop stale results, so each change
     * is followed by a redraw of the rows it affects.
     */
    private int selectPosition = NO_SELECTED;
    /**
     * Gets stop before each selection change and onPrepared with the local path once a track is
     * ready; clickPlayOrPause checks it for null, the stop icon handler does not.
     */
    private final OnMusicPrepareListener listener;

    //构造函数
    public WebMusicListAdapter(OnMusicPrepareListener listener){
        super(R.layout.music_selector_item_music_select_new);
        this.listener = listener;

        // 使用ids，注册item子控件点击事件
        addChildClickViewIds(R.id.tv_music_use, R.id.tv_music_artist);
        // Whole-row taps share the toggle logic with the play icon wired up in convert.
        setOnItemClickListener((adapter, view, position) -> {
            clickPlayOrPause(position);
        });
    }

    /**
     * Redraws the row at once.
     */
    private void notifyRow(int position) {
        notifyItemChanged(position);
    }

    /**
     * Toggles the selection at position. Example: with row 2 selected, a tap on row 5 stops
     * playback, sets selectPosition to 5, redraws row 2, then prepares row 5; a second tap on row
     * 5 stops playback, sets NO_SELECTED and redraws row 5 only.
     */
    private void clickPlayOrPause(int position){
        // When TimeCount.isQuickClick() reports true, the tap is dropped before any state changes.
        if (TimeCount.isQuickClick()) return;
        ResponseMusic music = getItem(position);
        if (position == selectPosition){
            if (listener!=null){
                listener.stop();
            }
            // The old index is kept so the row can still be redrawn after selectPosition is
            // cleared.
            int lastPosition = selectPosition;
            selectPosition = NO_SELECTED;
            notifyItemChanged(lastPosition);
            return;
        }

        // Stopping before the selection moves keeps the previous track from playing on next to the
        // new one.
        if (listener!=null){
            listener.stop();
        }

        int lastPosition = selectPosition;
        selectPosition = position;
        // With nothing selected before, there is no old row to redraw.
        if (lastPosition!= NO_SELECTED) {
            notifyItemChanged(lastPosition);
        }

        //音乐下载管理
        DownloadCallback downloadCallback = new SimpleDownloadCallback() {
            // Runs either at once, when the file is already known, or after the download; in both
            // cases it fills in the path download writes to, folder "music" plus id plus ".mp3",
            // so id 42 gives .../music/42.mp3.
            @Override
            public void onSuccess(List<DownloadRequest> requestList) {
                if (music.localFilePath == null) {
                    music.localFilePath = getContext().getExternalFilesDir("music").getAbsolutePath()
                            + "/" + music.id + ".mp3";
                }
                // A result that arrives after the user picked another row or stopped is not
                // played; the path is still recorded, so a later tap skips the download.
                if (selectPosition != position) {
                    return;
                }
                if (listener != null) {
                    listener.onPrepared(music.localFilePath);
                }
                selectPosition = position;
                // 刷新列表的这一条，实现从“开始”按钮到“停止”按钮的切换
                notifyRow(position);
            }

            @Override
            public void onFail() {
                super.onFail();
                // Nothing was downloaded, so the row is no longer selected and a tap on it
                // downloads again instead of clearing the selection.
                if (selectPosition == position) {
                    selectPosition = NO_SELECTED;
                    notifyRow(position);
                }
            }
        };
        // A path set earlier, by a past download or by the file check in convert, means the file
        // is on disk, so the callback runs at once with a null request list, which onSuccess does
        // not read.
        if (music.localFilePath != null) {
            downloadCallback.onSuccess(null);
        } else {
            // localFilePath is set in onSuccess once the transfer has finished.
            download(music.id,music.urlMusic, music, downloadCallback);
        }

    }


    /**
     * Binds one row from item and selectPosition; the notifyItemChanged calls after each selection
     * change end up here.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResponseMusic item) {
        //加载ui
        FrameLayout flMusic = helper.getView(R.id.fl_music);
        DKMusicSelecterPlayer videoView = helper.getView(R.id.videoView);
        ImageView ivPlay = helper.getView(R.id.iv_music_play);
        ImageView ivStop = helper.getView(R.id.iv_music_stop);
        ImageView ivLogo = helper.getView(R.id.iv_music_logo);
        ImageView ivArtistImg = helper.getView(R.id.iv_music_artist_ic);
        //赋值数据
        helper.setText(R.id.tv_music_name,item.title);
        helper.setText(R.id.tv_music_artist,item.userName);
        //本地换算
        helper.setText(R.id.tv_music_duration, TimeUtils.formatSecondToMinute(item.getDuration()));
        TextView tvMusicUse = helper.getView(R.id.tv_music_use);
        TextView tvMusicDownload = helper.getView(R.id.tv_music_download);

        //加载logo和作者icon
        if (!TextUtils.isEmpty(item.userImage)){
            // With an artist image present, the logo comes from urlPic and the artist icon from a
            // thumbnail sized to 25dp in pixels; otherwise the artist icon shows the bundled
            // default.
            Glide.with(getContext()).load(item.urlPic).into(ivLogo);
            GlideHelper.showImageNOLoad(getContext(),
                    GlideHelper.getThumbnailUrl(item.userImage,
                    SizeUtils.dp2px(25f)), ivArtistImg);
        }else {
            GlideHelper.showImage(getContext(),
                    R.mipmap.music_selector_icon_default, ivArtistImg);
        }

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows are inserted or moved.
                clickPlayOrPause(helper.getAdapterPosition());
            }
        });

        ivStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback and clears the selection; with row 3 selected and the stop icon
                // tapped on row 7, rows 3 and 7 are both redrawn, while a tap on row 3 itself
                // redraws it once.
                listener.stop();
                int selectedPositionOri = selectPosition;
                selectPosition = NO_SELECTED;
                notifyItemChanged(selectedPositionOri);
                if (selectedPositionOri != helper.getAdapterPosition()){
                    notifyItemChanged(helper.getAdapterPosition());
                }
            }
        });

        // Same path scheme as download and onSuccess, so a file saved by either is found here.
        String musicDir = getContext().getExternalFilesDir("music").getAbsolutePath();
        String fileName = item.id + ".mp3";
        String localFile = musicDir + "/" + fileName;
        DownloadManager.CheckCallback checkCallback = new DownloadManager.CheckCallback() {
            @Override
            public void check(boolean exist) {
                // Recording the path here lets a later tap on this row skip the download and go
                // straight to onPrepared.
                if (exist) {
                    item.localFilePath = localFile;
                    tvMusicUse.setVisibility(View.VISIBLE);
                    tvMusicDownload.setVisibility(View.GONE);
                }else {
                    tvMusicUse.setVisibility(View.GONE);
                    tvMusicDownload.setVisibility(View.VISIBLE);
                }
            }
        };
        //检查文件是否存在
        DownloadManager.getInstance( ).checkFileExist(localFile,checkCallback);

        // Rows without a video show a static logo; rows with one show the player area instead.
        if (TextUtils.isEmpty(item.urlVideo)){
            //加载网络logo，有且赋
            if (item.urlPic!=null){
                Glide.with(getContext()).load(item.urlPic).into(ivLogo);
            }else {
                ivLogo.setImageResource(R.mipmap.music_selector_icon_music);
            }
            //转换
            flMusic.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        }else {

            videoView.setThumb(item.urlVideoPic);
            flMusic.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            // Only the selected row plays its preview; other rows pause, which also halts a
            // recycled view that was playing.
            if (helper.getAdapterPosition() == selectPosition){
                ivStop.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                // 开始播放
                if (videoView.getTag()==null) {
                    PlayerConfig playerConfig = new PlayerConfig.Builder()
                            .build();
                    playerConfig.isCache = true;
                    playerConfig.mAbstractPlayer = new SysMediaPlayer(getContext(), null);
                    videoView.setPlayerConfig(playerConfig);
                    videoView.setTag(playerConfig);
                }
                videoView.setVideoPath(item.urlVideo, item.urlVideoPic, true);
                // Both channel volumes are 0, so the preview plays silently.
                videoView.setVolume(0,0);
                videoView.play();

            }else {
                ivStop.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                videoView.onPause();
            }
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Moves the selection from outside without calling the listener or starting a download.
     * Example: from 2 to 5 redraws rows 2 and 5; to NO_SELECTED redraws only row 2.
     */
    public void setSelectPosition(int selectPosition) {
        int selectedPositionOri = this.selectPosition;
        this.selectPosition = selectPosition;
        if (selectedPositionOri != NO_SELECTED){
            notifyItemChanged(selectedPositionOri);
        }
        if (selectPosition != NO_SELECTED){
            notifyRow(selectPosition);
        }
    }

    public interface OnMusicPrepareListener {
        void onPrepared(String localPath);
        void stop();
    }

    //下载音乐文件
    private void download(String musicId, String pathWeb, ResponseMusic music, DownloadCallback callback) {
        //从链接中抽取音频文件地址到指定文件夹
        String musicDir = getContext().getExternalFilesDir("music").getAbsolutePath();
        // Same path scheme as convert's file check, so the downloaded file is found on the next
        // bind.
        String fileName = musicId + ".mp3";
        // The item's path stays unset while downloading; the callback sets it when the file is ready.
        String localPath = musicDir +  "/" + fileName;
        // 1.创建下载的请求实体对象
        DownloadRequest mRequest = DownloadRequest.downloadToFile(pathWeb, localPath);
        // 2.创建下载器, 开始下载文件
        Downloader mDownloader = new Downloader.Builder(mRequest)
                .useStandardTemplate()
                .setDownloadCallback(callback).build();
        // Success and failure arrive through callback, which ignores a result once the row is no
        // longer selected.
        mDownloader.startDownload(getContext());
    }

}
