package com.brareto.wallpaper_app.main.ui.dialog

import android.view.WindowManager
import com.brareto.architecture.extens.getDp
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogConfirmBinding

/**
 * title, content, leftStr and rightStr are lateinit and read in initView, so setTitle, setContent,
 * setLeftClick and setRightClick must all run before the view is created, or it throws
 * UninitializedPropertyAccessException. A dialog recreated by the system without a title is dismissed.
 */
class ConfirmDialog : BaseDialogFragment<MainDialogConfirmBinding>() {

    private lateinit var title: String
    private lateinit var content: String
    private lateinit var leftStr: String
    private lateinit var rightStr: String

    private var leftClick: (() -> Unit)? = null
    private var rightClick: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_confirm
    }

    override fun resize(size: IntArray) {
        // Fixed 270dp width; the height follows the content.
        size[0] = getDp(270)
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {}

    override fun initView() {
        if (!::title.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.titleStr = title
        binding.contentStr = content
        binding.leftBtnStr = leftStr
        binding.rightBtnStr = rightStr
        binding.tvLeftBtn.onClick {
            leftClick?.invoke()
        }
        binding.tvRightBtn.onClick {
            rightClick?.invoke()
        }
    }

    /**
     * 设置标题文案
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * 设置弹窗内容
     */
    fun setContent(content: String) {
        this.content = content
    }

    /**
     * 设置左侧按钮文案和回调
     */
    fun setLeftClick(text: String, clickCallBack: () -> Unit) {
        leftStr = text
        // The caller's action runs first, then the dialog closes, even after state has been saved.
        leftClick = {
            clickCallBack()
            dismissAllowingStateLoss()
        }
    }

    /**
     * 设置右侧按钮文案和回调
     */
    fun setRightClick(text: String, clickCallBack: () -> Unit) {
        rightStr = text
        rightClick = {
            clickCallBack()
            dismissAllowingStateLoss()
        }
    }
}
