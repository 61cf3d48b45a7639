/*
 * Shows an effect's name and builds its editable parameter rows into effectParamsLl, passing each
 * change, reset and close to an OnConfigListener. setAnimEffect supplies the effect and name, and
 * should come before bindView because the name is read there. Rows are always built in addParams
 * after a 300 ms post. Reset restores the defaults and then rebuilds the rows, and dismiss reports
 * whether Post caused it.
 */
package com.brareto.wallpaper.ui.dialog

import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMediaEditConfigBinding
import com.brareto.wallpaper.extens.ParamXy
import com.brareto.wallpaper.extens.addEffectParam
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.setDefault
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class SelectMediaEditConfigDialog : BaseHeightDialog<WallpaperDlgSelectMediaEditConfigBinding>() {
    /**
     * Passed through to addEffectParam, and nothing here changes it from true.
     */
    private var needOpenMask = true
    private var animName: String? = null

    //传入的特效对象
    private var animEffect: IWallpaperEffect? = null
    /**
     * Filled by addEffectParam's callback and cleared at each rebuild, so entries from earlier
     * builds don't pile up.
     */
    private val paramXys = arrayListOf<ParamXy>()
    /**
     * Only the Post button sets this, so any other dismissal reports false.
     */
    private var clickPost = false




    override fun bindView() {
        super.bindView()
        binding.reset.onClick {
            reset()
        }
        binding.post.onClick {
            clickPost = true
            dismiss()
        }
        binding.animName.text = animName
        // Parameter rows are built 300 ms later on the main thread, not during bindView.
        binding.effectParamsLl.postDelayed({
            addParams()
        }, 300L)
    }



    private fun reset() {
        // Old rows are removed at once, and new ones appear after the 300 ms post.
        binding.effectParamsLl.removeAllViews()
        animEffect?.getEffectParams { list ->
            list.forEach {
                it.setDefault()
                LogUtils.w("param:${it.name},value:${it.value},defaultVal:${it.defaultValStr}")
                // Fires once per parameter, so three parameters give three onClickReset calls.
                listener?.onClickReset()
            }
        }
        binding.effectParamsLl.postDelayed({
            addParams()
        }, 300L)

    }

    override fun dismiss() {
        super.dismiss()
        listener?.onClickPost(clickPost)
    }

    private fun addParams() {
        paramXys.clear()
        binding.effectParamsLl.apply {
            this.addEffectParam<androidx.databinding.ViewDataBinding>(animEffect, null, null,
                needOpenMask, { name, value ->
                    listener?.paramChange(name, value)
                }) { paramXy ->
                paramXys.add(paramXy)
            }
        }
    }

    fun setAnimEffect(animName: String?, animEffect: IWallpaperEffect?) {
        this.animEffect = animEffect
        this.animName = animName

    }

    interface OnConfigListener {
        fun paramChange(name: String, value: String)
        fun onClickReset()
        fun onClickPost(clickPost: Boolean)
    }

    private var listener: OnConfigListener? = null

    fun setListener(listener: OnConfigListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_media_edit_config
    }
}
