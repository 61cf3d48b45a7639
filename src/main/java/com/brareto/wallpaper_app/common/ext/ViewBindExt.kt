package com.brareto.wallpaper_app.common.ext

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Shows the image at [url] cropped to a circle (user heads); an empty url clears the view.
 */
@BindingAdapter("circleImg")
fun setCircleImg(view: ImageView, url: String?) {
    Glide.with(view).clear(view)
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
    } else {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
