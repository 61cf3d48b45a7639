/*
 * Routes data binding requests for this module's layouts to their generated bindings and lists the
 * mappers of the libraries it depends on. Global layout ids are mapped to small local ids through
 * a lookup table. The view's tag is checked before a binding is created, and layouts not found in
 * the table yield null. Two nested lookups translate layout tags to layout ids and BR ids to
 * names.
 */
package com.brareto.wallpaper_app.erase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.erase.databinding.EraseActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because a missing key in the lookup table reads as 0.
   */
  private static final int LAYOUT_ERASEACTIVITY = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.wallpaper_app.erase.R.layout.erase_activity, LAYOUT_ERASEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id. For example, R.layout.erase_activity maps to
    // 1, and any other layout maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Only views inflated from a data binding layout carry the layout tag, so an untagged view
        // cannot be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ERASEACTIVITY: {
          // The tag names the layout and its variant; only variant 0 is known, and any other tag
          // is rejected.
          if ("layout/erase_activity_0".equals(tag)) {
            return new EraseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erase_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array yields no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case creates a binding here, so the method
      // returns null after the check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag, the same value as for an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored layout id, or returns 0 if the tag is not registered.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the number of mappers added below.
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
    /**
     * Maps BR ids to property names, filled once when the class is first used.
     */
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
    /**
     * Maps a layout tag back to its layout resource id for getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/erase_activity_0", com.brareto.wallpaper_app.erase.R.layout.erase_activity);
    }
  }
}
