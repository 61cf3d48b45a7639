package com.brareto.wallpaper_app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of GlideRequests (what Glide's annotation processor writes for
 * MyGlideModule); it adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
