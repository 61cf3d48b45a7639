/*
 * Shows each paged color value as a rounded swatch in a row of the background picker. Tapping a
 * swatch writes the color to the dialog's view model and also pushes it to the engine view model,
 * so the wallpaper changes at once. The adapter reads both view models from the dialog it is
 * given.
 */
package com.brareto.wallpaper.ui.dialog

import android.graphics.drawable.GradientDrawable
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.wallpaper.databinding.WallpaperItemBackgroundBinding
import com.brareto.wallpaper.extens.onClick

class BackgroundPageAdapter(
    private val dialog: SelectBackgroundDialog,
    @LayoutRes private val layout: Int,
    diffConfig: DiffUtil.ItemCallback<Int>,
    resultData: LiveData<PagingData<Int>>
) : PagingDataBindingAdapter<Int, WallpaperItemBackgroundBinding>(dialog, layout, diffConfig, resultData) {

    override fun onBind(
        holder: BindingViewHolder<out WallpaperItemBackgroundBinding>, position: Int, item: Int?
    ) {
        holder.binding.apply {
            this.vm = dialog.viewModel
            this.lifecycleOwner = dialog
            item?.let {
                this.bean = it
                // The Int item is used directly as the fill color. A 100 px radius fully rounds
                // the ends of any swatch up to 200 px on a side.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = 100f
                gradientDrawable.setColor(it)
                colorItem.background = gradientDrawable
                // The color is applied live. SelectBackgroundDialog.dismiss puts back the starting
                // color unless the user confirmed.
                root.onClick {
                    dialog.viewModel.currentBackgroundColor.value = item
                    dialog.engineViewModel.changeBackgroundColor(item)
                }
            }
        }
    }
}
