/*
 * Shows the export-video preview screen. It binds PreviewViewModel to the layout, attaches it to
 * the base activity's event handling and closes when the title bar's back button is tapped.
 */
package com.brareto.wallpaper_app.main.ui.activity

import androidx.activity.viewModels
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivityPreviewBinding
import com.brareto.wallpaper_app.main.vm.PreviewViewModel

/**
 *
 * <p>导出视频预览页</p>
 */
class PreviewActivity : BaseActivity<MainActivityPreviewBinding>() {
    private val layoutId = R.layout.main_activity_preview
    override fun getLayoutId(): Int {
        return layoutId
    }

    private val viewModel: PreviewViewModel by viewModels()
    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titlebar.setInfo(TitleBarInfo("导出视频"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
    }

    /**
     * Left empty, so the screen loads nothing here beyond what the view model supplies.
     */
    override fun initData() {

    }
}
