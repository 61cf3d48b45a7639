/*
 * Shows a scrolling guide of video rows with a slide-in contents panel, and on a first-run launch
 * a button that starts a new project. Every scroll runs a pass that plays the most-visible row and
 * rewinds and pauses the others, and it records the playing row's tag in curIndex. Opening the
 * panel hands curIndex to the contents adapter, and picking an entry scrolls the guide there. One
 * HTTP cache proxy is created in initView, given to the guide adapter, and shut down in onDestroy.
 */
package com.brareto.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.danikula.videocache.HttpProxyCacheServer
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.adapter.GuideAdapter
import com.brareto.wallpaper.adapter.GuideDirAdapter
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActGuideBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.SelectRatioDialog

class GuideActivity:BaseActivity<WallpaperActGuideBinding>() {

    private lateinit var guideAdapter: GuideAdapter
    private lateinit var guideDirAdapter: GuideDirAdapter

    private val layoutId: Int = R.layout.wallpaper_act_guide
    override fun getLayoutId() = layoutId

    /**
     * Holds the Int tag of the row the autoplay pass last started. It starts at 0 and is copied
     * into the contents adapter each time the panel opens.
     */
    private var curIndex = 0

    /**
     * Read from the launch intent, defaulting to true; when true the create button is shown.
     */
    private var isFirst = true

    private var cacheProxy: HttpProxyCacheServer? = null

    override fun initView() {
        val proxy = HttpProxyCacheServer(this).also { cacheProxy = it }

        mBinding.ivClose.onClick {
            finish()
        }

        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        guideAdapter = GuideAdapter()
        guideAdapter.proxy = proxy
        mBinding.rvContent.adapter = guideAdapter

        mBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                autoPlayVideo(recyclerView)
            }

            //自动播放视频
            private fun autoPlayVideo(recyclerView: RecyclerView) {
                // Makes two passes over the attached children: the first finds the child with the
                // tallest visible rectangle, and the second plays only that child. For example,
                // rows showing 300 px and 800 px pick the 800 px row; on a tie the earlier row
                // wins because the comparison is strict.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    ?: return
                var videoItem: Pair<Rect, View>? = null
                for (i in 0..layoutManager.childCount) {
                    val childAt = layoutManager.getChildAt(i)
                    if (childAt != null) {
                        val rect = Rect()
                        // getLocalVisibleRect fills in the on-screen part of the child in its own
                        // coordinates, so height() measures how much of the row is visible.
                        childAt.getLocalVisibleRect(rect)
                        if (videoItem == null || videoItem.first.height() < rect.height()) {
                            videoItem = Pair.create(rect, childAt)
                        }
                    }
                }
                for (i in 0..layoutManager.childCount) {
                    val childAt = layoutManager.getChildAt(i)
                    if (childAt != null) {
                        val videoView: VideoView = childAt.findViewById(R.id.video_player)
                        // Every row except the chosen one is rewound to the start and paused, so a
                        // row scrolled back into view plays from the beginning.
                        if (videoItem == null || videoItem.second == null || videoItem.second !== childAt) {
                            videoView.seekTo(0)
                            videoView.pause()
                        } else {
                            // The isPlaying check keeps repeated scroll events from restarting a
                            // video that is already running.
                            if (!videoView.isPlaying) {
                                // The row view must carry an Int tag, or this cast throws.
                                curIndex = childAt.tag as Int
                                videoView.start()
                            }
                        }
                    }
                }
            }
        })

        mBinding.tvDir.onClick {
            if (mBinding.llDirs.visibility == View.GONE) {
                showOrHideDirs(true)
            } else {
                showOrHideDirs(false)
            }
        }
        mBinding.llDirs.onClick {
            if (mBinding.llDirs.visibility == View.VISIBLE) {
                showOrHideDirs(false)
            }
        }

        guideDirAdapter = GuideDirAdapter()
        // The entry position is used directly as the guide position, so both adapters must list
        // their items in the same order.
        guideDirAdapter.setOnItemClickListener { _, _, position ->
            mBinding.rvContent.smoothScrollToPosition(position)
            showOrHideDirs(false)
        }
        mBinding.rvDirs.layoutManager = LinearLayoutManager(this)
        mBinding.rvDirs.adapter = guideDirAdapter

        isFirst = intent.getBooleanExtra("isFirst", true)

        // The ratio dialog opens the wallpaper editor with the chosen ratio and background color,
        // then closes the guide.
        if (isFirst == true) {
            mBinding.btnCreate.visibility = View.VISIBLE
            mBinding.btnCreate.onClick {
                SelectRatioDialog()
                    .apply {
                        setListener(
                            object : SelectRatioDialog.OnSelectListener {
                                override fun selectRatio(
                                    ratio: String,
                                    color:Int?) {
                                    LogUtils.e(ratio)

                                    WallpaperActivity.start(this@GuideActivity, null, backgroundColor = color!!, defaultRadio = ratio)
                                    finish()
                                }

                            })
                    }
                    .show(supportFragmentManager, "SelectRatioDialog")
            }
        }
    }

    /**
     * Slides the panel horizontally by one parent width over 300 ms: showing runs from 1 (off to
     * the right) to 0, and hiding runs from 0 to 1. The panel is made visible before its animation
     * so the slide-in is drawn.
     */
    private fun showOrHideDirs(isShow: Boolean) {
        if (isShow) {
            mBinding.llDirs.visibility = View.VISIBLE
            guideDirAdapter.curIndex = curIndex
        }
        val startToX = if (isShow) 1f else 0f
        val endToX = if (isShow) 0f else 1f
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            startToX,
            TranslateAnimation.RELATIVE_TO_PARENT,
            endToX,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f
        ).apply {
            duration = 300
            interpolator = AnimationUtils.loadInterpolator(
                this@GuideActivity,
                android.R.anim.accelerate_decelerate_interpolator
            )
        }
        mBinding.llDirs.startAnimation(translateAnimation)
        if (!isShow) {
            mBinding.llDirs.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    companion object {

        fun start(context: Context, isFirst: Boolean = true) {
            val intent = Intent(context, GuideActivity::class.java)
            intent.putExtra("isFirst", isFirst)
            context.startActivity(intent)
        }
    }

    /**
     * Pauses each attached row's player when the screen leaves the foreground; the type check
     * skips views under that id that are not a VideoView.
     */
    override fun onPause() {
        super.onPause()

        val layoutManager = mBinding.rvContent.layoutManager ?: return
        for (i in 0 until layoutManager.childCount) {
            val childAt = layoutManager.getChildAt(i)
            if (childAt != null) {
                val videoView = childAt!!.findViewById<View>(R.id.video_player)
                if (videoView is VideoView) videoView.pause()
            }
        }
    }

    override fun onDestroy() {
        // Shut down before super.onDestroy and then cleared so the reference is not kept.
        cacheProxy?.shutdown()
        cacheProxy = null
        super.onDestroy()
    }
}
