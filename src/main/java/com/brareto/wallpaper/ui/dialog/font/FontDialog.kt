/*
 * Shows a dialog for editing one text element: an input field above a two-tab pager that holds a
 * style fragment and a typeface fragment. The FontProperty passed in seeds the input and both
 * fragments; the dialog never changes it. Each edit goes out only through the
 * FontPropertyListener: fragment callbacks are forwarded unchanged and each text change is sent as
 * updateEle. While open, the dialog raises itself above the soft keyboard, and on dismiss it asks
 * the listener to remove the element if the text is empty.
 */
package com.brareto.wallpaper.ui.dialog.font

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.brareto.architecture.extens.onClick
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.utils_standard.util.KeyboardUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgFontBinding
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.font.style.TxtStyleFragment
import com.brareto.wallpaper.ui.dialog.font.typeface.FontTypeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class FontDialog(private val fontProperty: FontProperty = FontProperty()) :
    BaseHeightDialog<WallpaperDlgFontBinding>() {

    /**
     * Every call goes through ?., so edits made before setListener is called reach no one.
     */
    private var listener: FontPropertyListener? = null

    fun setListener(listener: FontPropertyListener) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.wallpaper_dlg_font

    /**
     * Latest text of the input, starting from fontProperty.content; dismiss reads it to decide
     * whether the element is removed.
     */
    private var contentStr :String? = null

    override fun bindView() {
        super.bindView()

        contentStr = fontProperty.content

        //添加fragment
        val list = arrayListOf<Pair<String, Fragment>>()
        // Tab order fixes the page indexes: style is page 0 and typeface is page 1, which
        // onPageSelected relies on.
        list.add(
            Pair.create(
                "样式", TxtStyleFragment(
                    fontProperty,
                    object : TxtStyleFragment.OnFontColorChangeListener {
                        override fun onColorChanged(newColor: Int) {
                            listener?.onColorChanged(newColor)
                        }

                        override fun onColorAlpha(alpha: Int) {
                            listener?.onColorAlpha(alpha)
                        }

                        override fun onStrokeColorChange(color: Int) {
                            listener?.onStrokeColorChange(color)
                        }

                        override fun onStrokeSizeChange(size: Float) {
                            listener?.onStrokeSizeChange(size)
                        }

                        override fun onFontSizeChange(size: Float) {
                            listener?.onFontSizeChange(size)
                        }
                    })
            )
        )
        list.add(
            Pair.create(
                "字体",
                FontTypeFragment(fontProperty, object : FontTypeFragment.OnTypeFaceChangeListener {
                    override fun onBoldChanged(on: Boolean) {
                        listener?.onBoldChanged(on)
                    }

                    override fun onItalChanged(on: Boolean) {
                        listener?.onItalChanged(on)
                    }

                    override fun onUnderlineChanged(on: Boolean) {
                        listener?.onUnderlineChanged(on)
                    }

                    override fun onScribeChanged(on: Boolean) {
                        listener?.onScribeChanged(on)
                    }

                    override fun onTypeFaceChanged(path: String, fileName: String, fontName: String) {
                        listener?.onTypeFaceChanged(path, fileName, fontName)
                    }

                })
            )
        )

        val adapter = FragmentAdapter(childFragmentManager, list)

        binding.viewPager.setAdapter(adapter)
        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs never
        // recreates them.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener( object:ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            /**
             * This method will be invoked when a new page becomes selected.
             *
             * @param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) {
                // Moving to the typeface tab hides the keyboard; going back to page 0 does not
                // reopen it.
                if (position == 1) {
                    KeyboardUtils.hideSoftInput(binding.etInput)
                }
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when the pager is automatically settling to the current page,
             * or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             * @see androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE
             *
             * @see androidx.viewpager.widget.ViewPager.SCROLL_STATE_DRAGGING
             *
             * @see androidx.viewpager.widget.ViewPager.SCROLL_STATE_SETTLING
             */
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.ivClose.onClick {
            this.dismiss()
        }

        //清空输入框
        binding.ivDelete.onClick{
            // Clearing goes through the watcher below, which hides this icon and sends updateEle
            // with an empty string.
            binding.etInput.setText("")
        }

        //输入监听
        binding.etInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on each change, including the programmatic ones from ivDelete and the initial
            // setText, so the icon, contentStr and listener stay in step.
            override fun afterTextChanged(s: Editable) {
                binding.ivDelete.visibility = if(s.isEmpty()) View.INVISIBLE else View.VISIBLE
                contentStr = s.toString()

                listener?.updateEle(s.toString())
            }

        })

        // Set after the watcher is attached, so it fires once with the starting content, showing
        // or hiding the delete icon and sending updateEle; a null content leaves the field empty.
        binding.etInput.setText(contentStr)

        // 软键盘高度变化时调整弹窗位置
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            val translationY = (ScreenUtils.getScreenHeight() - getNavigationBarHeight(context)
                    - mView.height).toFloat()

            // The computed translationY puts the dialog's bottom edge just above the navigation
            // bar. If the keyboard height is within 80dp of the dialog height, the dialog moves up
            // by a further 80dp minus their difference. For example, a 600px dialog, a 560px
            // keyboard and 80dp = 240px give 240 - 40 = 200px more. Larger gaps leave the position
            // as it is.
            if (height != 0) {
                val keyboardOffset = mView.height - height
                if (abs(keyboardOffset) < SizeUtils.dp2px(80f)) {
                    mView.translationY = translationY - (SizeUtils.dp2px(80f) - keyboardOffset)
                }
            } else {
                // abs(0) is always below 80dp, so a hidden keyboard always resets the dialog to
                // the base position.
                val abs = abs(0)
                if (abs < SizeUtils.dp2px(80f)) {
                    mView.translationY = translationY
                }
            }
        }

        // Shows the keyboard 150ms after binding; running in lifecycleScope means the request is
        // dropped if the lifecycle ends sooner.
        lifecycleScope.launch {
            delay(150L)
            KeyboardUtils.showSoftInput(binding.etInput)
        }

    }

    override fun dismiss() {
        super.dismiss()
        // TextUtils.isEmpty is true for both null and "", so a field the user cleared or never
        // filled removes the element.
        if(TextUtils.isEmpty(contentStr)){
            //为空，直接移除
            listener?.clearEle()
        }

        KeyboardUtils.hideSoftInput(binding.etInput)

        // Unregisters the keyboard listener added in bindView through the activity's window; this
        // step is skipped once the dialog has no activity.
        activity?.window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
    }
}
