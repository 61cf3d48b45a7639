/*
 * Hands Glide the app's MyGlideModule. The options, component registration and manifest-parsing
 * switch are each delegated to one MyGlideModule created in the constructor. No library module
 * classes are excluded. The factory makes every request manager Glide creates a GlideRequests
 * instance.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.brareto.wallpaper_app.GlideRequests;
import com.brareto.wallpaper_app.MyGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's module MyGlideModule: Glide finds it by
 * name, applies the module and makes its request managers GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // MyGlideModule's answer decides whether Glide also scans the manifest for module
    // declarations.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Returns an empty set, so no discovered module class is skipped.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference fits RequestManagerFactory.build(glide, lifecycle, treeNode,
    // context), so GlideRequests must keep a constructor with those parameters.
    return GlideRequests::new;
  }
}
