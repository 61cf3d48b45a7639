/*
 * Shows a bottom sheet for choosing a video length from 3 to 15. The current choice is kept as an
 * index into videoLengthArray, inside a LiveData that the layout binds to. Confirming sends the
 * value at that index to the listener and closes the sheet.
 */
package com.brareto.wallpaper.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectDurationBinding
import com.brareto.wallpaper.extens.onClick

class SelectDurationDialog(
    private val currentDuration: Int = 3
) : LibDialogFragment<WallpaperDlgSelectDurationBinding>() {

    /**
     * Each index equals the duration minus 3, e.g. index 4 holds 7.
     */
    val videoLengthArray = arrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)

    val videoLengthSelect = MutableLiveData(0)

    private var listener: OnDurationListener? = null

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_duration
    }

    override fun getStyle(): Int {
        return R.style.WallpaperDialogBottomSheet
    }

    /**
     * The three slots are width, height and gravity: nearly full width, wrapped height, docked at
     * the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ScreenUtils.getScreenWidth() - 2
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun initView() {
        binding.dialog = this
        // The lifecycle owner is needed for the layout to observe videoLengthSelect.
        binding.lifecycleOwner = this

        // Converts the starting duration to its index; the default 3 becomes 0.
        videoLengthSelect.value = currentDuration - 3
        binding.post.onClick {
            listener?.onDurationChange(videoLengthArray[videoLengthSelect.value!!])
            dismiss()
        }
    }

    override fun initData() {
    }

    interface OnDurationListener {
        fun onDurationChange(duration: Int?)
    }

    fun setListener(listener: OnDurationListener) {
        this.listener = listener
    }
}
