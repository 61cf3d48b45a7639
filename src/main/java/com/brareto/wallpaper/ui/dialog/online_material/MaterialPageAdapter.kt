/*
 * Binds each material row by setting the lifecycle owner and the fragment's parent view model,
 * tinting the card from pre_bg_url, loading a rounded preview and showing a VIP badge. Each click
 * is debounced, checked for VIP through the fragment's listener, then passed to the listener and
 * stored in the parent view model's currentMaterial.
 */
package com.brareto.wallpaper.ui.dialog.online_material

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperItemMaterialBinding
import com.brareto.wallpaper_app.GlideApp
import com.brareto.wallpaper_app.GlideRequest

class MaterialPageAdapter(
    private val fragment: MaterialFragment,
    layoutId: Int,
    comparator: DiffUtil.ItemCallback<MaterialBean>,
    data: LiveData<PagingData<MaterialBean>>
) : PagingDataBindingAdapter<MaterialBean, WallpaperItemMaterialBinding>(
    fragment,
    layoutId, comparator, data
) {
    /**
     * Captured from the first bound card and restored on every bind before any tint, so a recycled
     * view never keeps the previous item's colour.
     */
    private var defaultCardBg: ColorStateList? = null

    override fun onBind(
        holder: BindingViewHolder<out WallpaperItemMaterialBinding>,
        position: Int,
        item: MaterialBean?
    ) {
        holder.binding.apply {
            setLifecycleOwner(fragment)
            setVm(fragment.parentViewModel)
            item?.let {
                setBean(it)
                if (defaultCardBg == null) defaultCardBg = cvImageRoot.cardBackgroundColor
                defaultCardBg?.let { bg -> cvImageRoot.setCardBackgroundColor(bg) }
                var color = it.pre_bg_url ?: ""
                // pre_bg_url is used as a colour only when it starts with '#'; otherwise the card
                // keeps its layout default background.
                if (color.isNotEmpty() && color.startsWith("#"))
                    // Color.parseColor throws on malformed values such as "#12", and catching it
                    // lets the bind continue with the default background.
                    try {
                        cvImageRoot.setCardBackgroundColor(Color.parseColor(color))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                // The same corners go on static bitmaps and, wrapped, on animated WebP frames;
                // optionalTransform skips a transform that does not fit the decoded type.
                val corners: Transformation<Bitmap> = RoundedCorners(2)
                val request: GlideRequest<Drawable> = GlideApp.with(img).load(it.pre_img_url)
                request.optionalTransform(corners)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(corners))
                    .into(img)
                // Only the exact string "1" counts as VIP, and null or any other value hides the
                // badge.
                ivNeedVip.visibility = if (it.is_vip == "1") View.VISIBLE else View.GONE
                // With no listener, checkVip yields null, so VIP items are blocked while free
                // items are still stored in currentMaterial.
                root.onClick { _ ->
                    if (TimeCount.isQuickClick()) return@onClick
                    // VIP materials need the listener to confirm VIP access
                    if (it.is_vip == "1" && fragment.listener?.checkVip() != true) {
                        return@onClick
                    }
                    fragment.listener?.onClickMaterial(it)
                    fragment.parentViewModel?.currentMaterial?.value = it
                }
            }
        }
    }
}
