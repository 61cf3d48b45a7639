/*
 * Binds banner entries to a carousel and picks video or image for each entry by whether cover_img
 * ends in ".mp4". Each video view or image view in use is added once to the fragment's players or
 * images list, so the fragment can reach it. Tapping a banner that has a param logs a stat and
 * routes to that target. Entries with a null cover_img are left unbound.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper_app.GlideApp
import com.brareto.wallpaper_app.common.ext.startPlayOnList
import com.brareto.wallpaper_app.common.provider.Route
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.widget.BannerImageAdapter2
import com.brareto.wallpaper_app.main.widget.BannerImageHolder2

class MakeBannerAdapter(
    private val fragment: MakeFragment2,
    dataList: ArrayList<BannerBean>?,
) : BannerImageAdapter2<BannerBean?>(dataList.orEmpty()) {
    override fun onBindView(holder: BannerImageHolder2, data: BannerBean?, position: Int, size: Int) {
        data?.cover_img?.let {
            LogUtils.w("cover_img:pic:$it")
            // The check is case-sensitive: "clip.mp4" plays as video, while "pic.jpg" or
            // "clip.MP4" goes to Glide as an image.
            if (it.endsWith(".mp4")) {
                LogUtils.w("cover_img:video:$it")
                holder.imageView.visibility = View.GONE
                holder.videoView.startPlayOnList(it)
                // The contains check keeps a recycled holder's view from being added twice.
                if (!fragment.players.contains(holder.videoView)) {
                    fragment.players.add(holder.videoView)
                }
            } else {
                holder.videoView.visibility = View.GONE
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideApp.with(holder.itemView).load(it).apply(RequestOptions().placeholder(R.drawable.main_pic_preload)).into(holder.imageView)
                if (!fragment.images.contains(holder.imageView)) {
                    fragment.images.add(holder.imageView)
                }
            }

            holder.clickView.setOnClickListener {
                data.param?.let {webUrl->
                    Stats.create(HomeStats::class.java).HomeBannerClick(data.title.toString())
                    Route.toTarget(webUrl)
                }
            }
        }
    }
}
