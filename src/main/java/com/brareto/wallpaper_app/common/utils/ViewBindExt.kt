package com.brareto.wallpaper_app.common.utils

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("imageUrl")
fun loadImageUrlToView(view: ImageView, url: String?) {
    // Clear the previous content of the ImageView
    view.setImageDrawable(null)
    // Cancels any pending load so a recycled view never shows an older URL's image.
    Glide.with(view).clear(view)
    // Load the new image
    if (!url.isNullOrEmpty()) {
        Glide.with(view).load(url).into(view)
    }
}
