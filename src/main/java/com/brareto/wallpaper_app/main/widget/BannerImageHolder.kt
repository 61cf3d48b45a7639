/*
 * Holds the image view and ExoPlayer view of one banner item, looked up once when the holder is
 * built.
 */
package com.brareto.wallpaper_app.main.widget

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.brareto.wallpaper_app.main.R

class BannerImageHolder(view: CardView) : RecyclerView.ViewHolder(view) {
    /**
     * Both ids must exist in the layout; a missing view makes construction fail because these
     * properties are non-null.
     */
    var imageView: ImageView = view.findViewById(R.id.bannerImage)
    var videoView: PlayerView = view.findViewById(R.id.bannerVideo)
}
