/*
 * Keeps the image view, the styled video player and the clickView of one FrameLayout banner item,
 * so binding code avoids repeated lookups.
 */
package com.brareto.wallpaper_app.main.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brareto.wallpaper_app.main.R

class BannerImageHolder2(view: FrameLayout) : RecyclerView.ViewHolder(view) {
    var imageView: ImageView = view.findViewById(R.id.bannerImage)
    var videoView: StyledPlayerView = view.findViewById(R.id.bannerVideo)
    /**
     * As with the other two views, this id must exist in the layout or construction fails on the
     * non-null property.
     */
    var clickView: View = view.findViewById(R.id.clickView)
}
