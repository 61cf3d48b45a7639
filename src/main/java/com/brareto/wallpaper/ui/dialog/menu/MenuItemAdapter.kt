/*
 * Binds one menu entry per row: the entry goes to the layout binding, its icon is loaded with
 * Glide, and a tap reports the entry's id and then closes the owning dialog.
 */
package com.brareto.wallpaper.ui.dialog.menu

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.wallpaper.WallpaperMenuViewModel
import com.brareto.wallpaper.databinding.WallpaperItemMenuBinding
import com.brareto.wallpaper.extens.onClick

class MenuItemAdapter(
    private val dialog: MenuDialog,
    private val clickCallback: (id: WallpaperMenuViewModel.MenuId) -> Unit,
    layoutId: Int
) : BaseQuickAdapter<WallpaperMenuViewModel.Menu, BaseDataBindingHolder<WallpaperItemMenuBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<WallpaperItemMenuBinding>,
        item: WallpaperMenuViewModel.Menu
    ) {
        // If dataBinding is null, the row is left unbound.
        holder.dataBinding?.apply {
            lifecycleOwner = this@MenuItemAdapter.dialog
            bean = item
            Glide.with(this@MenuItemAdapter.dialog)
                .load(item.icon)
                .into(ivIcon)
            root.onClick {
                clickCallback(item.id)
                // The callback runs before the dismissal; dismissAllowingStateLoss does not throw
                // if the dialog's state is already saved.
                this@MenuItemAdapter.dialog.dismissAllowingStateLoss()
            }
        }
    }
}
