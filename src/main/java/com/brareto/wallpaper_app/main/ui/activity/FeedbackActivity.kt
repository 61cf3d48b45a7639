/*
 * Shows the feedback screen. It binds FeedbackViewModel to the layout through data binding and
 * attaches it to the base activity's event handling. Tapping the post button passes the log
 * argument from the launching arguments to submitFeedBack.
 */
package com.brareto.wallpaper_app.main.ui.activity

import androidx.activity.viewModels
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivityFeedbackBinding
import com.brareto.wallpaper_app.main.vm.FeedbackViewModel

/**
 *
 * <p>意见投诉</p>
 */
class FeedbackActivity : BaseActivity<MainActivityFeedbackBinding>() {
    private val layoutId = R.layout.main_activity_feedback
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Read through stringArg but never used in this class.
     */
    private val elementTree: String? by stringArg()

    private val log: String? by stringArg()

    private val viewModel: FeedbackViewModel by viewModels()

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titlebar.setInfo(TitleBarInfo("意见投诉"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.btnPost.onClick {
            // log is nullable, so submitFeedBack receives null when the argument is absent.
            viewModel.submitFeedBack(log)
        }
    }

    override fun initData() {

    }
}
