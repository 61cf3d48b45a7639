/*
 * Narrows the return type of Glide's RequestBuilder so that chained option calls keep returning
 * GlideRequest instead of the base builder type. Each override delegates to the superclass and
 * casts its result, which holds because the builder methods return either the receiver or a clone
 * of it, and clone keeps the runtime class. Requests are created by GlideRequests through the
 * four-argument constructor; the two-argument constructor copies another builder's state under a
 * new result type, as the download-only request does.
 */
package com.brareto.wallpaper_app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * <b>WARNING:</b> Glide will generate this class for each custom {@link com.bumptech.glide.module.AppGlideModule}.
 * {@code GlideRequest} extends {@link RequestBuilder} and therefore all modifications to this
 * class will be lost the next time Glide's annotation processor is run.
 *
 * @param <TranscodeType> the type of resource that will be transcoded from the
 *                       intermediate resource decoded from the {@link java.io.InputStream}
 *                        or {@link android.os.ParcelFileDescriptor} or resource type of source
 *                        type provided to the {@link GlideRequests}.
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copies the model and options of other into a builder for transcodeClass, so a Drawable request
   * can become a File request without losing what it loads.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Used by GlideRequests.as, binding the request to its Glide instance, RequestManager and
   * Context.
   */
  GlideRequest(@NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @Override
  @NonNull
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Builds a File request from this one, then applies DOWNLOAD_ONLY_OPTIONS inherited from
    // RequestBuilder, so the result fetches the source data as a File instead of decoding it for
    // display.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(float f) {
    // The multiplier scales the target size, e.g. 0.5 on a 400x300 target loads at 200x150; Glide
    // rejects values outside 0 to 1.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(f);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With true, a request whose resource is not already cached fails instead of loading from its
    // source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy
      ) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // The placeholder shows while the load runs; fallback below shows when the model is null, and
    // error when the load fails.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int i) {
    return (GlideRequest<TranscodeType>) super.placeholder(i);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> fallback(@DrawableRes int i) {
    return (GlideRequest<TranscodeType>) super.fallback(i);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(@DrawableRes int i) {
    return (GlideRequest<TranscodeType>) super.error(i);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
    // true bypasses the in-memory cache for both lookup and storage; the disk cache is governed
    // separately by diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> override(int i, int i1) {
    // Width and height in pixels replace the target view's size, e.g. 300, 200 decodes to fit
    // 300x200.
    return (GlideRequest<TranscodeType>) super.override(i, i1);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> override(int i) {
    // Uses one value for both sides: override(128) equals override(128, 128).
    return (GlideRequest<TranscodeType>) super.override(i);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    // The key becomes part of the cache key, so changing it forces a fresh load of the same model.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @CheckResult
  @Override
  @NonNull
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
    // Stores a typed option value that decoders and encoders read during the load.
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> aClass) {
    // Sets the resource class that decoding must produce before any transcoding.
    return (GlideRequest<TranscodeType>) super.decode(aClass);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(compressFormat);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> encodeQuality(int i) {
    // Quality from 0 to 100, used when encoding with a lossy format chosen through encodeFormat.
    return (GlideRequest<TranscodeType>) super.encodeQuality(i);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> frame(long l) {
    // Time of the video frame to decode, in microseconds, e.g. 2000000 for the frame at two
    // seconds.
    return (GlideRequest<TranscodeType>) super.frame(l);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
    // Sets the preferred bitmap config; decoders may still pick another.
    return (GlideRequest<TranscodeType>) super.format(decodeFormat);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Keeps decoded bitmaps out of hardware memory so their pixels stay readable.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy theDownsampleStrategy) {
    // Decides how the source is scaled down to the target size set by override or taken from the
    // view.
    return (GlideRequest<TranscodeType>) super.downsample(theDownsampleStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> timeout(int i) {
    // Timeout in milliseconds for the network fetch of the source.
    return (GlideRequest<TranscodeType>) super.timeout(i);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional forms apply the crop only to resource types with a registered transformation
    // and leave others untouched, while centerCrop fails for unsupported types.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // Each transform call replaces the transformations set earlier rather than adding to them.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @CheckResult
  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>...
      transformations) {
    // The transformations run in the given order as one combined transformation, e.g. centre crop
    // then rounded corners.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @CheckResult
  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    // Same as the varargs transform above, kept under its old name.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> aClass,
      @NonNull Transformation<Y> transformation) {
    // Limits the transformation to resources of aClass, e.g. Bitmap, ignoring other decoded types.
    return (GlideRequest<TranscodeType>) super.optionalTransform(aClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> aClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(aClass, transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears every transformation set so far, including those from earlier crop calls.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Merges the given options into this request; values set in requestOptions win over those
    // already present.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Sets the animation run when the result replaces the placeholder.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
    // Replaces every listener added before with this one, whereas addListener below appends to the
    // list.
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(
      @Nullable RequestBuilder<TranscodeType> requestBuilder) {
    // The error request starts only when this request fails, e.g. loading a local file after a
    // failed URL.
    return (GlideRequest<TranscodeType>) super.error(requestBuilder);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Object object) {
    // Builds the error request from a model, loading it with this request's options.
    return (GlideRequest<TranscodeType>) super.error(object);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> requestBuilder) {
    // The thumbnail request runs alongside the full one and shows until the full result arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilder);
  }

  @CheckResult
  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @Override
  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... requestBuilders) {
    // SafeVarargs requires the method to be final, so this overload cannot be overridden.
    return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilders);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<RequestBuilder<TranscodeType>> list) {
    return (GlideRequest<TranscodeType>) super.thumbnail(list);
  }

  @CheckResult
  @NonNull
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> thumbnail(float f) {
    // Loads a thumbnail from the same model at a fraction of the target size, e.g. 0.25 gives a
    // quarter-size preview.
    return (GlideRequest<TranscodeType>) super.thumbnail(f);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object o) {
    // The model may be of any type with a registered loader; the typed overloads below narrow the
    // accepted models.
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String s) {
    return (GlideRequest<TranscodeType>) super.load(s);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer integer) {
    // The Integer is a raw or drawable resource id.
    return (GlideRequest<TranscodeType>) super.load(integer);
  }

  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
    return (GlideRequest<TranscodeType>) super.load(bytes);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Returns an independent builder, so options changed on the clone leave this request
    // unaffected.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
