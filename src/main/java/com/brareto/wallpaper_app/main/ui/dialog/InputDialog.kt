/*
 * Shows a 270 dp wide dialog with a title, body text and two buttons, all filled in from setters
 * on the fragment when the view is built. Each button runs its stored callback and then dismisses
 * the dialog. The right button also passes the current text of tvContent to its callback.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import android.view.WindowManager
import com.brareto.architecture.extens.getDp
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogInputBinding

class InputDialog : BaseDialogFragment<MainDialogInputBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_input
    }

    override fun resize(size: IntArray) {
        size[0] = getDp(270)
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Reads all four lateinit strings, so setTitle, setContent, setLeftClick and setRightClick
     * must each be called before this runs. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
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

    override fun initData() {}

    private lateinit var title: String
    fun setTitle(title: String) {
        this.title = title
    }

    private lateinit var content: String
    fun setContent(content: String) {
        this.content = content
    }

    private var leftClick: (() -> Unit)? = null
    private lateinit var leftStr: String
    fun setLeftClick(text: String, call: () -> Unit) {
        leftStr = text
        this.leftClick = {
            call()
            dismissAllowingStateLoss()
        }
    }

    private var rightClick: (() -> Unit)? = null
    private lateinit var rightStr: String
    fun setRightClick(text: String, call: (String) -> Unit) {
        rightStr = text
        // The text is read when the button is tapped, so the callback gets whatever tvContent
        // holds at that moment rather than its initial value.
        this.rightClick = {
            call(binding.tvContent.text.toString())
            dismissAllowingStateLoss()
        }
    }

}
