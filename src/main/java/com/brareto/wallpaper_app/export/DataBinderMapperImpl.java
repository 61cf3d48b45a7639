/*
 * Maps this module's data binding layouts to their generated binding classes and back. A layout
 * resource id is first turned into a small internal id, then the root view's tag is checked
 * against the expected layout tag, and the matching binding is built. The class also turns tags
 * into layout ids and variable ids into names. It lists the mappers of other modules so the
 * framework can search them for layouts not found here.
 */
package com.brareto.wallpaper_app.export;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.export.databinding.ExportDialogShareBindingImpl;
import com.brareto.wallpaper_app.export.databinding.ExportMainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_EXPORTDIALOGSHARE = 1;

  private static final int LAYOUT_EXPORTMAINACTIVITY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_dialog_share, LAYOUT_EXPORTDIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_main_activity, LAYOUT_EXPORTMAINACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.export_main_activity gives 2. The view's tag must then be
    // layout/export_main_activity_0, and an ExportMainActivityBindingImpl is returned. Any other
    // layout id gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag tells which layout variant was inflated, so a known layout with no tag
      // cannot be bound and throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXPORTDIALOGSHARE: {
          if("layout/export_dialog_share_0".equals(tag)) {
            return new ExportDialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTMAINACTIVITY: {
          if("layout/export_main_activity_0".equals(tag)) {
            return new ExportMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_main_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The switch has no cases, so a known layout returns null once the first view has a tag, and
    // throws if that tag is null; an empty or null array returns null before any lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: a known tag gives its layout resource id, while a
    // null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of eleven mappers is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.dkplayer.DataBinderMapperImpl());
    result.add(new com.brareto.engine.avu.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.simple_music_selector.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.common.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "channel");
      sKeys.put(3, "contentStr");
      sKeys.put(4, "curMode");
      sKeys.put(5, "dialog");
      sKeys.put(6, "editMode");
      sKeys.put(7, "effectId");
      sKeys.put(8, "engineViewModel");
      sKeys.put(9, "info");
      sKeys.put(10, "initRadio");
      sKeys.put(11, "isDefaultParamValue");
      sKeys.put(12, "layer");
      sKeys.put(13, "leftBtnStr");
      sKeys.put(14, "mainViewModel");
      sKeys.put(15, "mode");
      sKeys.put(16, "model");
      sKeys.put(17, "param");
      sKeys.put(18, "rightBtnStr");
      sKeys.put(19, "titleStr");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "vm");
      sKeys.put(22, "wallpaperViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/export_dialog_share_0", com.brareto.wallpaper_app.export.R.layout.export_dialog_share);
      sKeys.put("layout/export_main_activity_0", com.brareto.wallpaper_app.export.R.layout.export_main_activity);
    }
  }
}
