/*
 * Lists ResponseMusic rows with a single selection held in selectPosition and hands the local file
 * of the selected track to an OnMusicPrepareListener. Taps on a row or its play icon go through
 * clickPlayOrPause, which stops the listener, moves the selection, then either uses a known local
 * path at once or downloads the track into the external "music" folder. convert rebuilds each row
 * from selectPosition, records the path of files already on disk, and runs a silent video preview
 * only in the selected row. setSelectPosition lets the caller move the selection and rebinds the
 * whole list.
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

public class WebMusicListAdapter2 extends BaseQuickAdapter<ResponseMusic, BaseViewHolder> {
    /**
     * Sentinel for selectPosition meaning no row is selected; it must never equal a real adapter
     * position.
     */
    public static final int NO_SELECTED = -1;
    /**
     * Adapter position of the one selected row, or NO_SELECTED; it drives the stop and play icons
     * in convert and decides whether a finished download is played.
     */
    private int selectPosition = NO_SELECTED;
    /**
     * Told to stop before each selection change and given the file path through onPrepared; only
     * clickPlayOrPause guards it against null.
     */
    private final OnMusicPrepareListener listener;
    public WebMusicListAdapter2(OnMusicPrepareListener listener) {
        super(R.layout.music_selector_item_music_select_2);
        this.listener = listener;

        // 使用ids，注册item子控件点击事件
        addChildClickViewIds(R.id.tv_music_use, R.id.tv_music_artist);
        // A tap anywhere on the row toggles it the same way as the play icon.
        setOnItemClickListener((adapter, view, position) -> {
            clickPlayOrPause(position);
        });
    }

    /**
     * Toggles the row at position. Example: with row 1 selected, a tap on row 4 stops playback,
     * selects row 4, redraws row 1, then prepares row 4; tapping row 4 again stops playback,
     * clears the selection and redraws row 4.
     */
    private void clickPlayOrPause(int position){
        // When TimeCount.isQuickClick() reports true, the tap is ignored and no state changes.
        if (TimeCount.isQuickClick()) return;
        ResponseMusic music = getItem(position);
        if (position == selectPosition){
            if (listener!=null){
                listener.stop();
            }
            // Saved before clearing so the row that lost the selection can still be redrawn.
            int lastPosition = selectPosition;
            selectPosition = NO_SELECTED;
            notifyItemChanged(lastPosition);
            return;
        }

        // Stopping first keeps the old track from overlapping the new one.
        if (listener!=null){
            listener.stop();
        }

        int lastPosition = selectPosition;
        selectPosition = position;
        // Skipped when nothing was selected, as there is no previous row to redraw.
        if (lastPosition!= NO_SELECTED) {
            notifyItemChanged(lastPosition);
        }

        //音乐下载管理
        DownloadCallback downloadCallback = new SimpleDownloadCallback() {
            // Called either directly, when the path is already known, or by the downloader; both
            // paths build the same file name, folder "music" plus id plus ".mp3", for example
            // .../music/7.mp3 for id 7.
            @Override
            public void onSuccess(List<DownloadRequest> requestList) {
                if (music.localFilePath == null) {
                    music.localFilePath = getContext().getExternalFilesDir("music").getAbsolutePath()
                            + "/" + music.id + ".mp3";
                }
                // A download that finishes after the user moved on or stopped is not played.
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
        // A known path means the file is already on disk, so onSuccess runs at once; it does not
        // read the null request list.
        if (music.localFilePath != null) {
            downloadCallback.onSuccess(null);
        } else {
            download(music.id,music.urlMusic, music, downloadCallback);
        }

    }



    /**
     * Redraws the row at once.
     */
    private void notifyRow(int position) {
        notifyItemChanged(position);
    }

    /**
     * Binds one row from item and selectPosition; each notifyItemChanged or notifyDataSetChanged
     * after a selection change ends up here.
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
            // With an artist image present, the logo loads from urlPic and the artist icon from a
            // 25dp thumbnail; otherwise the default artist icon is shown.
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
                // The adapter position is read when the click happens, so it is still correct if
                // rows have shifted since binding.
                clickPlayOrPause(helper.getAdapterPosition());
            }
        });

        ivStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection and redraws the row that held it; when the icon was tapped
                // on another row, that row is redrawn too, so with row 2 selected a tap on row 6
                // redraws rows 2 and 6.
                listener.stop();
                int selectedPositionOri = selectPosition;
                selectPosition = NO_SELECTED;
                notifyItemChanged(selectedPositionOri);
                if (selectedPositionOri != helper.getAdapterPosition()){
                    notifyItemChanged(helper.getAdapterPosition());
                }
            }
        });

        // Built the same way as in download and onSuccess, so a file saved earlier is found here.
        String musicDir = getContext().getExternalFilesDir("music").getAbsolutePath();
        String fileName = item.id + ".mp3";
        String localFile = musicDir + "/" + fileName;
        DownloadManager.CheckCallback checkCallback = new DownloadManager.CheckCallback() {
            @Override
            public void check(boolean exist) {
                // Setting the path here lets a later tap skip the download and call onPrepared
                // straight away.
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
        DownloadManager.getInstance( ).checkFileExist(localFile, checkCallback);

        // Without a video URL the row shows a static logo and hides the player area.
        if (TextUtils.isEmpty(item.urlVideo)){
            //加载网络logo，有且赋
            if (item.urlPic!=null){
                Glide.with(getContext()).load(item.urlPic).into(ivLogo);
            }else {
                ivLogo.setImageResource(R.mipmap.music_selector_video_default);
            }
            //转换
            flMusic.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        }else {

            videoView.setThumb(item.urlVideoPic);
            flMusic.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            // Only the selected row plays its preview; other rows pause, which halts a recycled
            // view that was still playing.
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
                // Both volumes are 0, so the preview plays without sound.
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
     * Sets the selection from outside and rebinds every row through notifyDataSetChanged, without
     * calling the listener or starting a download. Example: with row 2 selected,
     * setSelectPosition(5) gives row 2 the play icon and row 5 the stop icon and its preview.
     */
    public void setSelectPosition(int selectPosition) {
          this.selectPosition = selectPosition;
          this.notifyDataSetChanged();
    }

    public interface OnMusicPrepareListener {
        void onPrepared(String localPath);
        void stop();
    }

    //下载音乐文件
    private void download(String musicId, String pathWeb,  ResponseMusic music, DownloadCallback callback) {
        //从链接中抽取音频文件地址到指定文件夹
        String musicDir = getContext().getExternalFilesDir("music").getAbsolutePath();
        // Same naming as convert's file check, so the downloaded file is recognized on the next
        // bind.
        String fileName = musicId + ".mp3";
        // localFilePath is set only when the download succeeds.
        String localFile = musicDir +  "/" + fileName;
        // 1.创建下载的请求实体对象
        DownloadRequest mRequest = DownloadRequest.downloadToFile(pathWeb, localFile);
        // 2.创建下载器, 开始下载文件
        Downloader mDownloader = new Downloader.Builder(mRequest)
                .useStandardTemplate()
                .setDownloadCallback(callback).build();
        // The outcome comes back through callback, which drops the result when the row is no
        // longer selected.
        mDownloader.startDownload(getContext());
    }

}
