/*
 * Resolves views inflated from this module's eleven aidraw layouts to their binding classes for
 * the androidx data binding framework. A layout resource id is first narrowed through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 11. The root view's tag is then checked
 * against the expected "layout/<name>_0" string, and only after that is the matching binding
 * constructed. Two lazily loaded tables answer the reverse questions: tag to layout id, and BR id
 * to property name, the latter mirroring BR. collectDependencies lists the mappers of the
 * libraries this module builds on, so their layouts resolve too.
 */
package com.brareto.wallpaper_app.aidraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityMakeModelBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityMakeModelNewBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityMineTasksBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityPreviewBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityWaitBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawDialogHistoryMoreBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawFragmentMakeModelBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeKeywordsBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeResolutionBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeTypeBindingImpl;
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMinePicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id does not belong to this module.
   */
  private static final int LAYOUT_AIDRAWACTIVITYMAKEMODEL = 1;

  private static final int LAYOUT_AIDRAWACTIVITYMAKEMODELNEW = 2;

  private static final int LAYOUT_AIDRAWACTIVITYMINETASKS = 3;

  private static final int LAYOUT_AIDRAWACTIVITYPREVIEW = 4;

  private static final int LAYOUT_AIDRAWACTIVITYWAIT = 5;

  private static final int LAYOUT_AIDRAWDIALOGHISTORYMORE = 6;

  private static final int LAYOUT_AIDRAWFRAGMENTMAKEMODEL = 7;

  private static final int LAYOUT_AIDRAWITEMMAKEKEYWORDS = 8;

  private static final int LAYOUT_AIDRAWITEMMAKERESOLUTION = 9;

  private static final int LAYOUT_AIDRAWITEMMAKETYPE = 10;

  private static final int LAYOUT_AIDRAWITEMMINEPIC = 11;

  /**
   * Keyed by R.layout id and valued by the local codes above. Every layout listed here needs a
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_activity_make_model, LAYOUT_AIDRAWACTIVITYMAKEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_activity_make_model_new, LAYOUT_AIDRAWACTIVITYMAKEMODELNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_activity_mine_tasks, LAYOUT_AIDRAWACTIVITYMINETASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_activity_preview, LAYOUT_AIDRAWACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_activity_wait, LAYOUT_AIDRAWACTIVITYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_dialog_history_more, LAYOUT_AIDRAWDIALOGHISTORYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_fragment_make_model, LAYOUT_AIDRAWFRAGMENTMAKEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_item_make_keywords, LAYOUT_AIDRAWITEMMAKEKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_item_make_resolution, LAYOUT_AIDRAWITEMMAKERESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_item_make_type, LAYOUT_AIDRAWITEMMAKETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aidraw_item_mine_pic, LAYOUT_AIDRAWITEMMINEPIC);
  }

  /**
   * Builds the binding for a single root view. It looks up the local code for layoutId, requires
   * the view to carry a tag, and constructs that layout's binding class only if the tag equals its
   * expected string. For example, R.layout.aidraw_activity_wait gives code 5, and a tag of
   * "layout/aidraw_activity_wait_0" then yields an AidrawActivityWaitBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 comes from a layout outside this module; it skips all checks and falls through
    // to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout owned here must have its tag set on the root view; an untagged view fails before
      // any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AIDRAWACTIVITYMAKEMODEL: {
          // Calling equals on the constant keeps the comparison independent of the tag's type. A
          // tag of another class or with other text falls to the exception below, which names the
          // tag received.
          if ("layout/aidraw_activity_make_model_0".equals(tag)) {
            return new AidrawActivityMakeModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_activity_make_model is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWACTIVITYMAKEMODELNEW: {
          if ("layout/aidraw_activity_make_model_new_0".equals(tag)) {
            return new AidrawActivityMakeModelNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_activity_make_model_new is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWACTIVITYMINETASKS: {
          if ("layout/aidraw_activity_mine_tasks_0".equals(tag)) {
            return new AidrawActivityMineTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_activity_mine_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWACTIVITYPREVIEW: {
          if ("layout/aidraw_activity_preview_0".equals(tag)) {
            return new AidrawActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWACTIVITYWAIT: {
          if ("layout/aidraw_activity_wait_0".equals(tag)) {
            return new AidrawActivityWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_activity_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWDIALOGHISTORYMORE: {
          if ("layout/aidraw_dialog_history_more_0".equals(tag)) {
            return new AidrawDialogHistoryMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_dialog_history_more is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWFRAGMENTMAKEMODEL: {
          if ("layout/aidraw_fragment_make_model_0".equals(tag)) {
            return new AidrawFragmentMakeModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_fragment_make_model is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWITEMMAKEKEYWORDS: {
          if ("layout/aidraw_item_make_keywords_0".equals(tag)) {
            return new AidrawItemMakeKeywordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_item_make_keywords is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWITEMMAKERESOLUTION: {
          if ("layout/aidraw_item_make_resolution_0".equals(tag)) {
            return new AidrawItemMakeResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_item_make_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWITEMMAKETYPE: {
          if ("layout/aidraw_item_make_type_0".equals(tag)) {
            return new AidrawItemMakeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_item_make_type is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDRAWITEMMINEPIC: {
          if ("layout/aidraw_item_mine_pic_0".equals(tag)) {
            return new AidrawItemMinePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aidraw_item_mine_pic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every owned code
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array gives null, and for an owned layout the first view
   * must carry a tag or a RuntimeException is thrown. Otherwise the method returns null in every
   * case, building no binding for any of the eleven layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as "layout/aidraw_item_mine_pic_0" to
   * R.layout.aidraw_item_mine_pic. It returns 0 for a null tag or for any string not in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded by the null check below, since HashMap.get returns null for an unknown
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name via InnerBrLookup, for example 13 into "item". An id with
   * no entry gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper per dependent module, eleven in all, in a
   * fixed order; the initial capacity of 11 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  /**
   * Held in a nested class so the Java runtime builds the table only on the first call to
   * convertBrIdToString. Each key and name must equal the matching constant in BR, 0 through 26.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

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

  /**
   * Also built on first use. Its keys are the same tag strings getDataBinder compares against, so
   * a renamed layout must change in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/aidraw_activity_make_model_0", R.layout.aidraw_activity_make_model);
      sKeys.put("layout/aidraw_activity_make_model_new_0", R.layout.aidraw_activity_make_model_new);
      sKeys.put("layout/aidraw_activity_mine_tasks_0", R.layout.aidraw_activity_mine_tasks);
      sKeys.put("layout/aidraw_activity_preview_0", R.layout.aidraw_activity_preview);
      sKeys.put("layout/aidraw_activity_wait_0", R.layout.aidraw_activity_wait);
      sKeys.put("layout/aidraw_dialog_history_more_0", R.layout.aidraw_dialog_history_more);
      sKeys.put("layout/aidraw_fragment_make_model_0", R.layout.aidraw_fragment_make_model);
      sKeys.put("layout/aidraw_item_make_keywords_0", R.layout.aidraw_item_make_keywords);
      sKeys.put("layout/aidraw_item_make_resolution_0", R.layout.aidraw_item_make_resolution);
      sKeys.put("layout/aidraw_item_make_type_0", R.layout.aidraw_item_make_type);
      sKeys.put("layout/aidraw_item_mine_pic_0", R.layout.aidraw_item_mine_pic);
    }
  }
}
