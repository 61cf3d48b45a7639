/*
 * Maps four data-binding layouts to the binding classes that wrap them, for Android's data binding
 * runtime. A layout resource id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId does the
 * reverse, turning such a tag string back into a resource id, and convertBrIdToString turns a
 * variable id into its name. collectDependencies lists the mappers of other modules so the runtime
 * can consult them too.
 */
package com.brareto.wallpaper_app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.databinding.CommonDialogAlertTextBindingImpl;
import com.brareto.wallpaper_app.common.databinding.CommonDialogDoubleBindingImpl;
import com.brareto.wallpaper_app.common.databinding.CommonDialogProBindingImpl;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * "layout not handled here".
   */
  private static final int LAYOUT_COMMONDIALOGALERTTEXT = 1;

  private static final int LAYOUT_COMMONDIALOGDOUBLE = 2;

  private static final int LAYOUT_COMMONDIALOGPRO = 3;

  private static final int LAYOUT_COMMONLAYOUTTITLEBAR = 4;

  /**
   * Keyed by layout resource id, valued by the local ids above; the capacity of 4 matches the four
   * put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_alert_text, LAYOUT_COMMONDIALOGALERTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_double, LAYOUT_COMMONDIALOGDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_pro, LAYOUT_COMMONDIALOGPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_titlebar, LAYOUT_COMMONLAYOUTTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.common_dialog_double gives 2, while any layout not registered here
    // gives 0 and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGALERTTEXT: {
          // The literal comes first in equals, so a tag that is not this exact String, including a
          // non-String object, fails the match and reaches the IllegalArgumentException below.
          if("layout/common_dialog_alert_text_0".equals(tag)) {
            return new CommonDialogAlertTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_alert_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGDOUBLE: {
          if("layout/common_dialog_double_0".equals(tag)) {
            return new CommonDialogDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_double is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGPRO: {
          if("layout/common_dialog_pro_0".equals(tag)) {
            return new CommonDialogProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTTITLEBAR: {
          if("layout/common_layout_titlebar_0".equals(tag)) {
            return new CommonLayoutTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_titlebar is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, this overload returns null for every layout, including the four
    // registered ones.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/common_dialog_pro_0" gives R.layout.common_dialog_pro; an unknown tag
    // gives null from the map, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0 to 22 gives null; for
    // example, 3 gives "contentStr".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below, which are returned in the order
    // listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.dkplayer.DataBinderMapperImpl());
    result.add(new com.brareto.engine.avu.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.simple_music_selector.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, its table is filled only when sKeys is first accessed, on the
   * first convertBrIdToString call; it holds 23 entries keyed 0 to 22.
   */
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

  /**
   * Holds the same four tag strings that getDataBinder checks, each mapped back to its layout
   * resource id, and is filled on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_dialog_alert_text_0", R.layout.common_dialog_alert_text);
      sKeys.put("layout/common_dialog_double_0", R.layout.common_dialog_double);
      sKeys.put("layout/common_dialog_pro_0", R.layout.common_dialog_pro);
      sKeys.put("layout/common_layout_titlebar_0", R.layout.common_layout_titlebar);
    }
  }
}
