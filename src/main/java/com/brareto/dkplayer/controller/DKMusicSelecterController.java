/*
 * Playback overlay on BaseVideoController that reuses the standard controller layout. It hides the
 * fullscreen, lock, play, start, replay and refresh buttons and the top bar, and starts with the
 * bottom bar hidden. A confirmed single tap or a thumbnail click toggles pause and resume. A
 * seek-bar drag suspends the progress and auto-hide callbacks and seeks on release. setPlayState
 * maps each numeric playback state to thumbnail, completion panel and progress changes, and isLoop
 * turns completion into a retry.
 */
package com.brareto.dkplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.L;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class DKMusicSelecterController extends BaseVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Read only when the completed state arrives; when true, the completion UI is skipped and
     * replay() restarts playback.
     */
    boolean isLoop = false;//是否循环

    protected ImageView mFullScreenButton;
    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;
    protected SeekBar mVideoProgress;
    protected TextView mTotalTime, mCurrTime;
    /**
     * True from drag start to release; while set, setProgress leaves both bars alone so the
     * periodic update does not move the thumb under the finger.
     */
    private boolean mIsDragging;
    /**
     * When true, setProgress skips every bar and label update and returns 0.
     */
    private boolean mIsLive;
    protected ImageView mLockButton;

    private ImageView mThumb;
    private ImageView mStartPlayButton;
    private ProgressBar mLoadingProgress;
    private ProgressBar mBottomProgress;
    private ImageView mRePlayButton;
    private LinearLayout mCompleteContainer;
    private ImageView mPlayButton;
    protected ImageView mRefreshButton;

    protected GestureDetector mGestureDetector;


    public DKMusicSelecterController(Context context) {
        this(context, null);
    }

    public DKMusicSelecterController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKMusicSelecterController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Field initializers run only after the superclass constructor returns, so these animations
     * are still null in any code that constructor runs.
     */
    private final Animation mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_in);
    private final Animation mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_out);

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        // A touch is consumed only when the detector reports it handled; confirmed single taps
        // reach MyGestureListener.
        setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));

        mFullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        // Fullscreen, top bar, bottom bar and lock start hidden; show() later reveals only the
        // bottom bar.
        mFullScreenButton.setVisibility(GONE);
        mTopContainer = mControllerView.findViewById(R.id.top_container);
        mTopContainer.setVisibility(GONE);
        mBottomContainer = mControllerView.findViewById(R.id.bottom_container);
        mBottomContainer.setVisibility(GONE);
        mVideoProgress = mControllerView.findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = mControllerView.findViewById(R.id.total_time);
        // 设置总时长的右间距为默认间距
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) mTotalTime.getLayoutParams();
        llp.setMargins(0, 0, (int)getResources().getDimension(R.dimen.dkplayer_default_spacing), 0);
        mTotalTime.setLayoutParams(llp);
        mCurrTime = mControllerView.findViewById(R.id.curr_time);
        mLockButton = mControllerView.findViewById(R.id.lock);
        mLockButton.setVisibility(GONE);

        mThumb = mControllerView.findViewById(R.id.thumb);
        mThumb.setOnClickListener(this);
        mStartPlayButton = mControllerView.findViewById(R.id.start_play);
        mStartPlayButton.setVisibility(GONE);
        mLoadingProgress = mControllerView.findViewById(R.id.loading);
        mBottomProgress = mControllerView.findViewById(R.id.bottom_progress);
        mRePlayButton = mControllerView.findViewById(R.id.iv_replay);
        mRePlayButton.setOnClickListener(this);
        mRePlayButton.setVisibility(GONE);
        mCompleteContainer = mControllerView.findViewById(R.id.complete_container);
        mCompleteContainer.setOnClickListener(this);

        mPlayButton = mControllerView.findViewById(R.id.iv_play);
        mPlayButton.setVisibility(GONE);
        mRefreshButton = mControllerView.findViewById(R.id.iv_refresh);
        mRefreshButton.setVisibility(GONE);

    }




    @Override
    public void onClick(View v) {
        // Dispatches on view id; any id not listed below is ignored.
        int id = v.getId();
        if (id == R.id.fullscreen || id == R.id.back) {
            doStartStopFullScreen();
        } else if (id == R.id.iv_play || id == R.id.thumb) {
            doPauseResume();
        } else if (id == R.id.iv_replay) {
            mMediaPlayer.retry();
        } else if (id == R.id.iv_refresh) {
            mMediaPlayer.refresh();
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label; the seek itself waits for onStopTrackingTouch.
        if (fromUser) {
            //更新文本
            long duration = mMediaPlayer.getDuration();
            // Computed in long so that duration * progress cannot overflow int; duration 200000,
            // progress 250 and max 1000 give 50000 as the shown time.
            long newPosition = (duration * progress) / mVideoProgress.getMax();
            if (mCurrTime != null)
                mCurrTime.setText(stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the periodic progress refresh and the pending auto-hide so neither acts during the
        // drag.
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mMediaPlayer.getDuration();
        // Uses the same scaling as onProgressChanged, so the seek lands on the time the label
        // showed.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        // Clearing the flag lets setProgress drive the bars again once mShowProgress runs; show()
        // restarts the auto-hide countdown.
        mIsDragging = false;
        post(mShowProgress);
        show();
    }

    @Override
    public void setPlayerState(int playerState) {
        // 10 and 11 are the normal and fullscreen modes named by their log tags; both are ignored
        // while locked.
        switch (playerState) {
            case 10:
                //普通播放器
                L.e("PLAYER_NORMAL");
                if (mIsLocked) return;
                // -1 is MATCH_PARENT, so the controller fills its parent in both directions.
                setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                //全屏切换按钮显示全屏
                mFullScreenButton.setSelected(false);
                break;
            case 11:
                //全屏播放器
                L.e("PLAYER_FULL_SCREEN");
                if (mIsLocked) return;
                mFullScreenButton.setSelected(true);
                break;
        }
    }

    @Override
    public void setPlayState(int playState) {
        // The base class handles the state first; the cases below, named by the tags they log,
        // only adjust this overlay, and unlisted states change nothing here.
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                L.e("STATE_IDLE");
                hide();
                // Going back to idle clears the lock on both this controller and the player, then
                // zeroes both bars.
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                mCompleteContainer.setVisibility(GONE);
                mBottomProgress.setVisibility(GONE);
                mThumb.setVisibility(VISIBLE);
                break;

            case 3:
                L.e("STATE_PLAYING");
                post(mShowProgress);
                mCompleteContainer.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                break;

            case 4:
                L.e("STATE_PAUSED");
                mThumb.setVisibility(VISIBLE);
                break;
            case 1:
                L.e("STATE_PREPARING");
                mCompleteContainer.setVisibility(GONE);
                break;
            case -1:
                L.e("STATE_ERROR");
                mThumb.setVisibility(VISIBLE);
                mBottomProgress.setVisibility(GONE);
                break;
            case 6:
                L.e("STATE_BUFFERING");
                mThumb.setVisibility(VISIBLE);
                break;
            case 5:
                L.e("STATE_PLAYBACK_COMPLETED");
                // Looping returns before any completion UI or reset, so the completion panel never
                // appears while isLoop is true.
                if (isLoop) {
                    replay();
                    return;
                }
                hide();
                // Stops the progress refresh and zeroes the bottom bar's progress.
                removeCallbacks(mShowProgress);
                mThumb.setVisibility(VISIBLE);
                mCompleteContainer.setVisibility(VISIBLE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                mThumb.setVisibility(VISIBLE);
                break;
            case 2:
                L.e("STATE_PREPARED");
                break;
            case 7:
                mThumb.setVisibility(VISIBLE);
                L.e("STATE_BUFFERED");
                break;
        }
    }

    protected void doLockUnlock() {
        mMediaPlayer.setLock(mIsLocked);
    }

    @Override
    public void hide() {
        // Acts only while shown; in fullscreen the bottom bar is left untouched, but the flag is
        // still cleared.
        if (mShowing) {
            if (!mMediaPlayer.isFullScreen()) {
                mBottomContainer.setVisibility(GONE);
                mBottomContainer.startAnimation(mHideAnim);
            }
            mShowing = false;
        }
    }

    public void replay() {
        mMediaPlayer.retry();
    }

    // 隐藏所有视图
    private void hideAllViews() {
        mBottomContainer.setVisibility(GONE);
        mBottomContainer.startAnimation(mHideAnim);
    }

    // 显示所有视图
    private void showAllViews() {
        mBottomContainer.setVisibility(VISIBLE);
        mBottomContainer.startAnimation(mShowAnim);

    }

    @Override
    public void show() {
        // Visibility changes only on a hidden-to-shown transition outside fullscreen, but the
        // fade-out below is re-armed on every call.
        if (!mShowing) {
            if (!mMediaPlayer.isFullScreen()) {
                mBottomContainer.setVisibility(VISIBLE);
                mBottomContainer.startAnimation(mShowAnim);
            }
            mShowing = true;
        }
        // Removing the pending fade-out restarts the countdown: with a 4 s timeout, calls at 0 s
        // and 2 s leave mFadeOut to run at 6 s. A timeout of 0 schedules no fade-out.
        removeCallbacks(mFadeOut);
        if (mDefaultTimeout != 0) {
            postDelayed(mFadeOut, mDefaultTimeout);
        }
    }

    /**
     * 是否需要循环播放
     */
    public void setIsLoop(boolean loop) {
        // Takes effect at the next completion, since only the completed state reads it.
        isLoop = loop;
    }


    @Override
    protected int setProgress() {
        // Returns 0 without updating anything when there is no player, during a drag or for live
        // content; otherwise it returns the current position.
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }

        if (mIsLive) {
            return 0;
        }

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // Scaled in double so the ratio is not truncated to 0; position 30000 of 120000
                // with max 1000 gives 250, and both bars get that value.
                int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                mBottomProgress.setProgress(pos);
            } else {
                // A non-positive duration disables seeking, but the buffer level and the labels
                // below still update.
                mVideoProgress.setEnabled(false);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            // percent * 10 fills the bars in proportion only when their max is 1000, so 40 gives
            // 400; at 95 or more they show as fully buffered.
            if (percent >= 95) {
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mTotalTime != null)
            mTotalTime.setText(stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime(position));

        return position;
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls are shown with a hint toast instead of
        // leaving.
        if (mIsLocked) {
            show();
            Toast.makeText(mControllerView.getContext().getApplicationContext(),
                    R.string.dkplayer_lock_tip,
                    Toast.LENGTH_SHORT).show();
            return true;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return super.onBackPressed();
        // In fullscreen, back forces portrait and leaves fullscreen instead of passing to the base
        // handling.
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
            return true;
        }

        return super.onBackPressed();
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public ImageView getStartPlayButton() {
        return mStartPlayButton;
    }

    public ImageView getRePlayButton() {
        return mRePlayButton;
    }

    protected class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap confirmed as not part of a double tap toggles pause and resume unless
            // locked; the event is reported handled either way.
            if (!mIsLocked) {
                doPauseResume();
            }
            return true;
        }

    }
}
