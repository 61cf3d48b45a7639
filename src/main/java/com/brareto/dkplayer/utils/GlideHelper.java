package com.brareto.dkplayer.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the covers and artist pictures of the music lists with Glide.
 */
public class GlideHelper {

    /** The picture's url for a view of the given size in px; the server hands out one size, so it is the url. */
    public static String getThumbnailUrl(String url, int sizePx) {
        return url;
    }

    /** Loads a url or a resource id. */
    public static void showImage(Context context, Object model, ImageView view) {
        Glide.with(context).load(model).into(view);
    }

    /** Loads a url with no placeholder or fade: the view keeps what it shows until the picture is there. */
    public static void showImageNOLoad(Context context, String url, ImageView view) {
        Glide.with(context).load(url).dontAnimate().into(view);
    }
}
