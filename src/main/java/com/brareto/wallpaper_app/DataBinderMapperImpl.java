/*
 * Resolves layout resource ids and binding variable ids for this app module and lists the mappers
 * of the library and feature modules it depends on. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number, then the view's tag picks which binding class to
 * create; only the splash layout is known here. getLayoutId and convertBrIdToString do the reverse
 * lookups through two nested holder classes, which the JVM initialises only on first use.
 */
package com.brareto.wallpaper_app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.databinding.AppActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_APPACTIVITYSPLASH = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_splash, LAYOUT_APPACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for a layout outside this module, which falls through to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPACTIVITYSPLASH: {
          // Only the exact tag "layout/app_activity_splash_0" yields a binding; a known layout
          // with any other tag throws instead of returning null.
          if ("layout/app_activity_splash_0".equals(tag)) {
            return new AppActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
        }
      }
    }
    // Null means no binding is made here for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts: a null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module the first root must carry a tag, yet no binding is built either
    // way and the method ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Maps a tag to its layout id; an unknown or null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id absent from InnerBrLookup, for example 27.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 21 matches the mappers added below. Each one resolves the layouts and binding ids
    // of its own module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // The base adapters mapper comes first; the rest follow in package name order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.dkplayer.DataBinderMapperImpl());
    result.add(new com.brareto.engine.avu.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.simple_music_selector.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.account.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.aidraw.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.chat.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.common.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.erase.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.export.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.main.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.pay.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.sdk.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.webview.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.wechat_entry.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Sized 1 for its single entry, the tag of the splash layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/app_activity_splash_0", com.brareto.wallpaper_app.R.layout.app_activity_splash);
    }
  }

  private static class InnerBrLookup {
    /**
     * Capacity 27 covers ids 0 to 26, the same ids and names as the BR constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "channel");
      sKeys.put(3, "config");
      sKeys.put(4, "contentStr");
      sKeys.put(5, "curMode");
      sKeys.put(6, "dialog");
      sKeys.put(7, "editMode");
      sKeys.put(8, "effectId");
      sKeys.put(9, "engineViewModel");
      sKeys.put(10, "info");
      sKeys.put(11, "initRadio");
      sKeys.put(12, "isDefaultParamValue");
      sKeys.put(13, "item");
      sKeys.put(14, "layer");
      sKeys.put(15, "leftBtnStr");
      sKeys.put(16, "mainViewModel");
      sKeys.put(17, "makeModel");
      sKeys.put(18, "mode");
      sKeys.put(19, "model");
      sKeys.put(20, "param");
      sKeys.put(21, "preViewModel");
      sKeys.put(22, "rightBtnStr");
      sKeys.put(23, "titleStr");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "vm");
      sKeys.put(26, "wallpaperViewModel");
    }
  }
}
