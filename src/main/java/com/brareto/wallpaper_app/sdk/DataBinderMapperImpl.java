/*
 * Turns a view of the ad module's layout into its binding class, and converts between that
 * layout's id and its tag. getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag and builds SdkActivityTtBindingImpl. Other layouts and view arrays get
 * null. collectDependencies lists the library's base adapters mapper beside this one.
 */
package com.brareto.wallpaper_app.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.sdk.databinding.SdkActivityTtBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the ad module's one layout (sdk_activity_tt, the splash ad page) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SDKACTIVITYTT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdk_activity_tt, LAYOUT_SDKACTIVITYTT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a missing key, so any layout other than sdk_activity_tt
    // fails the check and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must match exactly: a null tag throws RuntimeException and any other tag throws
      // IllegalArgumentException.
      if ("layout/sdk_activity_tt_0".equals(tag)) {
        return new SdkActivityTtBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for sdk_activity_tt is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/sdk_activity_tt_0".equals(tag) ? R.layout.sdk_activity_tt : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
