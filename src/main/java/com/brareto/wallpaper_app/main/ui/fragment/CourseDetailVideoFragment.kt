/*
 * Hosts a video player for a course detail page. The caller passes the address through setUrl,
 * initData pushes it into the view model's url value, and the layout binding reads that model. The
 * player attached to playerView is paused in onPause and released in onDestroy.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.base.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainFragmentCourseVideoBinding
import com.brareto.wallpaper_app.main.vm.CourseDetailVideoViewModel

class CourseDetailVideoFragment : BaseFragment<MainFragmentCourseVideoBinding>() {
    private var url: String? = null
    val viewModel = CourseDetailVideoViewModel()
    private var canShowLoading = true

    /**
     * Must be called before initData runs, because the value reaches the view model only there.
     */
    fun setUrl(url: String?) {
        this.url = url
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_course_video
    }

    override fun initView() {
        mBinding.setModel(viewModel)
    }

    override fun initData() {
        viewModel.url.value = url
    }

    override fun onPause() {
        // The player can be null when none is attached, so both pause and release are guarded.
        mBinding.playerView.player?.let {
            it.pause()
        }
        LogUtils.w("onPause")
        super.onPause()
    }

    override fun onDestroy() {
        mBinding.playerView.player?.let {
            it.release()
        }
        LogUtils.w("onDestroy")
        super.onDestroy()
    }
}
