/*
 * Mirrors each Glide.with overload and casts the RequestManager it returns to GlideRequests, so
 * callers get that type without casting themselves. A manager of another type would raise
 * ClassCastException.
 */
package com.brareto.wallpaper_app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;

/**
 * The app's Glide entry (what Glide's annotation processor writes for MyGlideModule): the same as
 * Glide.with, typed to GlideRequests.
 */
public final class GlideApp {
  /**
   * There are only static methods, so no instance is made.
   */
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Glide ties the request to the fragment or activity that holds the view.
    return (GlideRequests) Glide.with(view);
  }
}
