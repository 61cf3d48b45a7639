/*
 * Shows a confirmation dialog, 270 dp wide, with a title, body text and two labelled buttons, set
 * up through chained setters that each return the same instance. The setters only store values.
 * initView later copies them into the data binding, wires both click listeners and then hands the
 * extLayer container to the block given to onExitLayoutCreate.
 */
package com.brareto.wallpaper_app.common.ui

import android.view.ViewGroup
import com.brareto.architecture.extens.dp
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.R
import com.brareto.wallpaper_app.common.databinding.CommonDialogConfirmBinding

/**
 * 通用确认弹窗
 */
class ConfirmDialog : BaseDialogFragment<CommonDialogConfirmBinding>() {
    /**
     * title, content, leftStr and rightStr are lateinit, so all four setters must run before the
     * view is built or initView throws. A dialog recreated by the system without a title is dismissed.
     */
    private lateinit var title : String
    private lateinit var content : String
    private lateinit var leftStr : String
    private lateinit var rightStr : String
    /**
     * These stay null until the matching setter runs, and initView calls them with ?. so an unset
     * side ignores taps.
     */
    private var leftClick : (()->Unit)? = null
    private var rightClick : (()->Unit)? = null
    /**
     * Defaults to an empty block, so initView can run it even when onExitLayoutCreate was never
     * called.
     */
    private var call : (ViewGroup.()->Unit) = {}


    override fun getLayoutId() = R.layout.common_dialog_confirm

    /**
     * size[0] gets the width and size[1] the height, so the dialog keeps a fixed width and grows
     * with its content.
     */
    override fun resize(size: IntArray) {
        size[0] = 270.dp
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
    }

    override fun initView() {
        if (!::title.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.titleStr = title
        binding.contentStr = content
        binding.leftBtnStr = leftStr
        binding.rightBtnStr = rightStr
        binding.tvLeftBtn.onClick { leftClick?.invoke()  }
        binding.tvRightBtn.onClick { rightClick?.invoke()}

        // This runs last, after the texts and listeners are bound, so the block can add or change
        // views inside extLayer without them being overwritten.
        call.invoke(this.binding.extLayer)
    }

    /**
     * 设置标题内容
     */
    fun setTitle(title :String):ConfirmDialog{
        this.title = title
        return this
    }
    /**
     * 设置弹窗内容
     */
    fun setContent(content :String):ConfirmDialog{
        this.content = content
        return this
    }
    /**
     * 设置左边点击事件
     * 点击事件返回Unit,无需添加dismiss方法
     */
    fun setLeftClick(text:String, call:()->Unit):ConfirmDialog{
        this.leftStr = text
        // Dismissal comes after the caller's action, so if that action throws, the dialog stays
        // open.
        this.leftClick = {
            call.invoke()
            this@ConfirmDialog.dismissAllowingStateLoss()
        }
        return this
    }
    /**
     * 设置右边点击事件
     * 点击事件返回Unit,无需添加dismiss方法
     */
    fun setRightClick(text:String,call:()->Unit):ConfirmDialog{
        this.rightStr = text
        this.rightClick = {
            call.invoke()
            this@ConfirmDialog.dismissAllowingStateLoss()
        }
        return this
    }

    /**
     * Only the most recent block is kept, and it runs with extLayer as its receiver each time
     * initView runs.
     */
    fun onExitLayoutCreate(call: ViewGroup.()->Unit):ConfirmDialog{
        this.call = call
        return this
    }
}
