/*
 * Lists guide pages, each with a title, a Glide-loaded icon and a looping video. The video plays
 * through the URL that the HttpProxyCacheServer in proxy returns; while proxy is null, no video
 * path is set. Each row stores its position in the item view tag, and the empty view is visible
 * only on the last row.
 */
package com.brareto.wallpaper.adapter

import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.VideoView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.danikula.videocache.HttpProxyCacheServer
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.GuideResponse

/**
 *    desc   : 引导界面列表
 */
class GuideAdapter : BaseQuickAdapter<GuideResponse, BaseViewHolder>
    (R.layout.wallpaper_item_guide, null) {

    var proxy: HttpProxyCacheServer? = null

    override fun convert(holder: BaseViewHolder, item: GuideResponse) {
        holder.setText(R.id.tv_title, item.title)
        Glide.with(context).load(item.pre_img).into(holder.getView<ImageView>(R.id.iv_icon))
        val video = holder.getView<VideoView>(R.id.video_player)
        video.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            mediaPlayer.isLooping = true
            mediaPlayer.start()
        }
        // Returning false marks the error as unhandled, which leaves VideoView's default error
        // handling in place.
        video.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int -> false }

        if (proxy != null) {
            video.setVideoPath(proxy!!.getProxyUrl(item.resource_url))
        }
        holder.itemView.tag = holder.absoluteAdapterPosition
        holder.setGone(R.id.empty_view, holder.absoluteAdapterPosition != data.size - 1)
    }
}
