/*
 * A bottom-sheet dialog that lets the user pick an aspect ratio from a radio group and a
 * background color from a horizontal paged list of color ints. Both parts share the
 * fragment-scoped view model's currentBackgroundColor: initView starts it at black, tapping a
 * swatch overwrites it, and the create button reads it. On create, the checked radio button is
 * mapped to a ratio string and sent with that color to the listener. The listener must be set with
 * setListener before create is tapped, or nothing is delivered.
 */
package com.brareto.wallpaper.ui.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectRatioBinding
import com.brareto.wallpaper.databinding.WallpaperItemBackgroundBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.vm.BackgroundViewModel

/**
 * 名称：选择背景比例dialog
 */
class SelectRatioDialog(private val editMode: Boolean = false, private val initRadio: String? = null) : LibDialogFragment<WallpaperDlgSelectRatioBinding>() {



    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_ratio

    override fun getStyle(): Int = R.style.WallpaperDialogBottomSheet

    /**
     * Fills width with the screen width minus 2 and height with -2, which is
     * ViewGroup.LayoutParams.WRAP_CONTENT. Gravity anchors the sheet at the bottom, centered
     * horizontally.
     */
    override fun resize(size: IntArray) {
        size[0] = ScreenUtils.getScreenWidth() - 2
        size[1] = -2
        size[2] = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    /**
     * Scoped to this fragment, so the create handler and every list item read and write the same
     * currentBackgroundColor.
     */
    private val viewModel: BackgroundViewModel by viewModels()

    interface OnSelectListener{
        /**
         * 点击确定后选择的比例和颜色
         */
        fun selectRatio(ratio:String, backgroundColor: Int?)
    }

    /**
     * Stays null until setListener is called, and every selectRatio call is null-safe, so a create
     * tap without a listener does nothing.
     */
    private var listener:OnSelectListener? = null

    override fun initView() {
        binding.editMode = editMode
        binding.initRadio = initRadio
        //点击创建
        binding.create.onClick(1000) {
            // When no button is checked, the id is -1, which falls through to the else toast.
            when (binding.ratioGroup.checkedRadioButtonId) {
                R.id.ratioReset -> {
                    // Reset reports the ratio passed in at construction. Without one, the tap does
                    // nothing.
                    if (initRadio != null) {
                        listener?.selectRatio(initRadio, viewModel.currentBackgroundColor.value)
                    }
                }
                R.id.ratio916 -> {
                    listener?.selectRatio("9:16", viewModel.currentBackgroundColor.value)
                }
                R.id.ratio169 -> {
                    listener?.selectRatio("16:9", viewModel.currentBackgroundColor.value)
                }
                R.id.ratio11 -> {
                    listener?.selectRatio("1:1", viewModel.currentBackgroundColor.value)
                }
                R.id.ratio43 -> {
                    listener?.selectRatio("4:3", viewModel.currentBackgroundColor.value)
                }
                R.id.ratio34 -> {
                    listener?.selectRatio("3:4", viewModel.currentBackgroundColor.value)
                }
                R.id.ratio67 -> {
                    listener?.selectRatio("6:7", viewModel.currentBackgroundColor.value)
                }
                else -> {
                    ToastUtils.showShort("请选择一个比例")
                }
            }
        }

        //点击关闭
        binding.close.onClick {
            this.dismiss()
        }

        //背景颜色选择
        binding.rvColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The first access here builds the lazy adapter, which binds to viewModel.resultPageData.
        binding.rvColor.adapter = pageAdapter

        // Set after the adapter is attached, so create reports black until a swatch is tapped.
        viewModel.currentBackgroundColor.value = Color.parseColor("#000000")
    }

    override fun initData() {
    }

    fun setListener(listener: OnSelectListener?){
        this.listener = listener
    }

    //背景颜色列表
    private val pageAdapter by lazy {
        // diffItems uses the color int itself as the item identity.
        object : PagingDataBindingAdapter<Int, WallpaperItemBackgroundBinding>(this, R.layout.wallpaper_item_background, diffItems { it },
            viewModel.resultPageData) {
            override fun onBind(
                holder: BindingViewHolder<out WallpaperItemBackgroundBinding>,
                position: Int,
                item: Int?
            ) {
                // Giving the row the view model and a lifecycle owner lets its layout observe the
                // LiveData and refresh when the selection changes.
                holder.binding.vm = viewModel
                holder.binding.lifecycleOwner = this@SelectRatioDialog
                // For a null item, only vm and lifecycleOwner are set.
                if (item != null) {
                    holder.binding.bean = item
                    val drawable = GradientDrawable()
                    // A radius of 100 px rounds the ends of any swatch up to 200 px across.
                    drawable.cornerRadius = 100f
                    drawable.setColor(item)
                    holder.binding.colorItem.background = drawable
                    // Tapping a row stores its color, which the next create tap sends to the
                    // listener.
                    holder.binding.root.onClick {
                        viewModel.currentBackgroundColor.value = item
                    }
                }
            }
        }
    }
}
