/*
 * Binds one tag per row and gives the row a MenuItemAdapter holding the menus that the dialog's
 * view model returns for that tag's id.
 */
package com.brareto.wallpaper.ui.dialog.menu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperMenuViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgMenuItemBinding

class MenuTagAdapter(
    private val dialog: MenuDialog,
    private val clickCallback: (id: WallpaperMenuViewModel.MenuId) -> Unit,
    layoutId: Int
) : BaseQuickAdapter<WallpaperMenuViewModel.Tag, BaseDataBindingHolder<WallpaperDlgMenuItemBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<WallpaperDlgMenuItemBinding>,
        item: WallpaperMenuViewModel.Tag
    ) {
        holder.dataBinding?.apply {
            lifecycleOwner = this@MenuTagAdapter.dialog
            bean = item
            // A new inner adapter is made on every bind, so a recycled row shows only the current
            // tag's entries; the callback is passed down unchanged.
            rvMenu.adapter = MenuItemAdapter(this@MenuTagAdapter.dialog, clickCallback, R.layout.wallpaper_item_menu).apply {
                setList(this@MenuTagAdapter.dialog.viewModel.getMenusByTagId(item.tagId))
            }
        }
    }
}
