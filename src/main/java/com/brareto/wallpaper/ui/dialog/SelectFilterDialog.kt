/*
 * Shows a bottom dialog where the user picks a wallpaper filter from tabbed pages loaded online,
 * sets its strength, clears it or holds a button to hide it for a moment. getInstance passes the
 * starting filter id and strength through arguments, and hands over the main view model and the
 * listener. bindView calls initData, which wires the controls and starts the online load. Each
 * pick from a page fragment goes to the same listener and is posted to FilterViewModel.filterId.
 * The observer of that value shows the strength bar only while an id is set, then pins the dialog
 * to the bottom of its parent.
 */
package com.brareto.wallpaper.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgSelectFilterBinding
import com.brareto.wallpaper.extens.floatArg
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.fragment.FilterItemFragment
import com.brareto.wallpaper.vm.WallpaperMainViewModel

class SelectFilterDialog : BaseHeightDialog<WallpaperDlgSelectFilterBinding>() {

    private var listener: OnFilterListener? = null

    val viewModel: FilterViewModel by viewModels()
    var mainViewModel: WallpaperMainViewModel? = null
    private val pages: MutableList<Pair<String, Fragment>> = mutableListOf()
    private val filterId: String? by stringArg()
    private val filterStrength by floatArg()

    /**
     * Holds the selected filter id, starting as null. The observer in bindView reacts to every
     * change of this value.
     */
    class FilterViewModel : BaseViewModel() {
        var filterId = MutableLiveData<String>(null)
    }

    override fun getLayoutId() = R.layout.wallpaper_dlg_select_filter

    override fun bindView() {
        super.bindView()
        initData()
        // A null or empty id hides the strength bar. After the layout changes, the posted block
        // moves the dialog so its bottom sits offsetBottom above the parent's bottom. Example:
        // parent bottom 2000, height 600 and offset 100 give translationY 1300. getInstance never
        // puts offsetBottom, so it stays 0 for dialogs built there.
        viewModel.filterId.observe(this) {
            if (TextUtils.isEmpty(it)) {
                binding.sbStrength.visibility = View.GONE
                mView.invalidate()
            } else {
                LogUtils.e("VISIBLE")
                binding.sbStrength.visibility = View.VISIBLE
                mView.invalidate()
            }
            mView.post {
                var offsetBottom = 0
                if (arguments != null) offsetBottom =
                    requireArguments().getInt("offsetBottom", 0)
                val transitionY = (mView.parent as View).bottom - mView.height - offsetBottom
                mView.translationY = transitionY.toFloat()
            }
        }
    }

    private fun initData() {
        viewModel.filterId.postValue(filterId)
        binding.ivNoFilter.setOnClickListener {
            // Clearing sends an empty id and path to the listener, and posts null so the strength
            // bar hides.
            listener?.onFilterChange("", "")
            viewModel.filterId.postValue(null)
        }
        // Pressing hides the filter and lifting or cancelling shows it again. Returning true
        // consumes ACTION_DOWN, which the view needs in order to still receive the later UP or
        // CANCEL.
        binding.ivFilterVisible.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    listener?.onFilterVisible(false)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    listener?.onFilterVisible(true)
                }
            }
            true
        }
        binding.ivClose.onClick {
            dismiss()
        }
        // Turns the stored 0..1 strength into seek bar units: 0.75 becomes 75.
        binding.sbStrength.progress = (filterStrength!! * 100).toInt()
        binding.sbStrength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are reported, so the progress set here and in onFilterChange
                // does not call back the listener. Progress 40 is sent as 0.4.
                if (fromUser) {
                    listener?.onrStrengthChange(progress.toFloat() / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        getFiltersOnline()
    }

    /**
     * A null or empty list leaves the pager and tabs unset.
     */
    private fun getFiltersOnline() {
        wallpaperApi {
            val data = this.getFilterTagList().data
            if (data != null && data.size > 0) {
                data.forEach {
                    pages.add(
                        Pair(
                            it.name,
                            FilterItemFragment.getInstance(it, object : OnFilterListener {
                                override fun onFilterChange(id: String?, path: String?) {
                                    listener?.onFilterChange(id, path)
                                    mainViewModel?.let {
                                        // Restores the bar value stored for this id, and uses 100
                                        // when there is none.
                                        val v = it.filterStrengthSeekBarValList[id] ?: 100
                                        binding.sbStrength.progress = v
                                    }
                                    viewModel.filterId.postValue(id)
                                }

                                override fun onrStrengthChange(strength: Float) {
                                    listener?.onrStrengthChange(strength)
                                }

                                override fun onFilterVisible(visible: Boolean) {
                                    listener?.onFilterVisible(visible)
                                }
                            })
                        )
                    )
                }
                // scrollable tabs
                binding.xtbFilter.tabMode = 0
                // Keeps every tab page alive, so switching tabs does not rebuild the pages.
                binding.vpFilter.offscreenPageLimit = data.size
                binding.vpFilter.adapter = FragmentAdapter(childFragmentManager, pages)
                binding.xtbFilter.setupWithViewPager(binding.vpFilter)
            }
        }
    }

    interface OnFilterListener {
        fun onFilterChange(id: String?, path: String?)
        fun onrStrengthChange(strength: Float)
        fun onFilterVisible(visible: Boolean)
    }

    companion object {
        fun getInstance(
            filter: String?,
            filterStrength: Float,
            viewModel: WallpaperMainViewModel,
            listener: OnFilterListener?
        ) = SelectFilterDialog().apply {
            this.arguments = Bundle().apply {
                putString("filterId", filter)
                putFloat("filterStrength", filterStrength)
            }
            this.mainViewModel = viewModel
            this.listener = listener
        }
    }
}
