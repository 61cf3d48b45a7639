/*
 * Extends Glide's RequestManager so every request it starts is a GlideRequest and every default
 * option set is a GlideOptions. The as method is where requests are made; the as* and load helpers
 * delegate to the superclass, which builds through as, and cast the result. setRequestOptions
 * wraps plain RequestOptions before storing them.
 */
package com.brareto.wallpaper_app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * <b>WARNING:</b> Glide will generate a {@code GlideRequests} class for your application.
 * Requests created here are typed as {@link GlideRequest} and default options are wrapped in
 * {@code GlideOptions}.
 *
 * @see com.bumptech.glide.annotation.GlideExtension
 * @see com.bumptech.glide.annotation.GlideModule
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class GlideRequests extends RequestManager {
  // Wires the manager to Glide, to a lifecycle that pauses and resumes its requests, and to the
  // tree node of managers nested under it.
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Creates a GlideRequest rather than a plain RequestBuilder; the casts in the methods below
    // hold only because of this.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public synchronized  GlideRequests applyDefaultRequestOptions(RequestOptions other) {
    // Merges other into the defaults, whereas setDefaultRequestOptions below replaces them; both
    // hold the manager's lock.
    return (GlideRequests) super.applyDefaultRequestOptions(other);
  }

  @Override
  public synchronized  GlideRequests setDefaultRequestOptions(RequestOptions other) {
    return (GlideRequests) super.setDefaultRequestOptions(other);
  }

  @Override
  @NonNull
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    // The listener is added to every later request this manager builds, alongside per-request
    // listeners.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // Each as* result keeps the default options and adds its own decoding options, e.g. asBitmap
    // forces a Bitmap result even for a GIF.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload starts from asDrawable, so the result type is Drawable.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @CheckResult
  @SuppressWarnings("deprecation")
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @CheckResult
  @Override
  @Deprecated
  @NonNull
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<File> downloadOnly() {
    // downloadOnly and download return File requests that carry Glide's download-only options.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options already of the generated GlideOptions type are stored as passed.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Plain options are copied into a new GlideOptions through apply, so the stored defaults
      // keep their values under the generated type, e.g. a plain centerCrop option survives the
      // wrap.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
