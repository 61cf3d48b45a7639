/*
 * Shows a bottom panel as a Fragment added over android.R.id.content. A full-screen FrameLayout
 * holds the inflated layout at its top, and once both are laid out, translationY moves the panel
 * down by the gap between the two heights. OnShowListener.onStartView runs after each display,
 * whether that comes from the first add or from re-showing a hidden panel, and clickOut decides
 * whether the outer layer takes touches.
 */
package com.brareto.wallpaper.ui.dialog.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brareto.ui.dialog.LoadingDialogHolder

/**
 * 编辑页底部面板：盖在页面内容上的 Fragment，面板贴住底边，预览按它的高度缩放。
 * hide 只是隐藏，之后 show 还能再显示；dismiss 才移除并回调 onDismiss。
 */
abstract class BaseHeightDialog<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    /** 面板本身（布局的根），放在全屏的外层里，靠 translationY 落到底部 */
    lateinit var mView: View

    private var showListener: OnShowListener? = null

    /** 点面板外（外层）时是否关闭面板 */
    var clickOut = false

    /**
     * Lazy, so requireContext runs on first use; calling setLoadingDialog before the fragment is
     * attached throws.
     */
    private val loading by lazy { LoadingDialogHolder(requireContext(), this) }

    /** 面板高度，还没显示过时是 0 */
    val height: Int
        get() = if (::mView.isInitialized) mView.height else 0

    /** 面板改了自己的高度（布局参数）时调用 */
    fun setHeight(height: Int) {
        mView.layoutParams?.height = height
        mView.requestLayout()
        // Posted so the new height is measured first: with a 2000 px parent and a 600 px panel,
        // translationY becomes 1400.
        mView.post { (mView.parent as? View)?.let { mView.translationY = (it.height - mView.height).toFloat() } }
    }

    val isShowing: Boolean
        get() = isAdded && !isHidden

    abstract fun getLayoutId(): Int

    open fun getBgColor(): Int = Color.WHITE

    /** 视图创建后调用，子类在这里绑定数据 */
    open fun bindView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.setOnTouchListener { _, e ->
            if (clickOut && e.action == MotionEvent.ACTION_UP) dismiss()
            // Returning false leaves the event unconsumed, so with clickOut off, touches outside
            // the panel reach the views beneath. With it on, they stop here, and a finger lift
            // closes the panel.
            clickOut
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), root, false)
        // Tied to the view's lifecycle, so LiveData in the layout stops updating when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        mView = binding.root
        if (mView.background == null) mView.setBackgroundColor(getBgColor())
        // 面板内的触摸不透到下面的预览
        mView.isClickable = true
        root.addView(mView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both posts run in order after the first layout pass, so the panel is already in place
        // when onStartView fires.
        mView.post { mView.translationY = (view.height - mView.height).toFloat() }
        bindView()
        mView.post { showListener?.onStartView() }
    }

    fun setShowListener(listener: OnShowListener?) {
        this.showListener = listener
    }

    fun show(fm: FragmentManager, listener: OnShowListener?) {
        setShowListener(listener)
        show(fm)
    }

    fun show(fm: FragmentManager) {
        if (isAdded) {
            if (isHidden) {
                fm.beginTransaction().show(this).commitAllowingStateLoss()
                // onViewCreated doesn't run again for a hidden fragment, so the listener is called
                // here.
                mView.post { showListener?.onStartView() }
            }
            return
        }
        // commitAllowingStateLoss avoids the exception commit throws after state is saved; the tag
        // is the subclass's simple name.
        fm.beginTransaction().add(android.R.id.content, this, javaClass.simpleName).commitAllowingStateLoss()
    }

    fun hide(fm: FragmentManager) {
        if (isAdded) fm.beginTransaction().hide(this).commitAllowingStateLoss()
    }

    open fun dismiss() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // Called even when the fragment was never added.
        showListener?.onDismiss()
    }

    fun setLoadingDialog(show: Boolean, msg: String = "请稍后...") {
        if (show) loading.showProgressDialog(false, msg) else loading.dismissProgressDialog()
    }

    fun getNavigationBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing system dimension gives 0, as does a null context.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    interface OnShowListener {
        fun onStartView() {}
        fun onDismiss() {}
    }
}
