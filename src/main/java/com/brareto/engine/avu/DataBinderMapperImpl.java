/*
 * Maps five data binding layouts to their generated binding classes. getLayoutId turns a root view
 * tag of the form "layout/<name>_0" into a layout id. getDataBinder builds a binding only when the
 * requested id and the view's tag name the same layout. Any layout not listed gives null or 0
 * rather than an error.
 */
package com.brareto.engine.avu;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.engine.avu.databinding.AvuEngineDebugLayoutBindingImpl;
import com.brareto.engine.avu.databinding.AvuEngineDebugMenuItemLayoutBindingImpl;
import com.brareto.engine.avu.databinding.AvuEngineDebugMenuItemRenderInfoLayoutBindingImpl;
import com.brareto.engine.avu.databinding.AvuEngineDebugMenuLayoutBindingImpl;
import com.brareto.engine.avu.databinding.AvuEngineDialogInputBindingImpl;

/**
 * The engine's data binding layouts (the debug tool). A view whose tag is not the layout's
 * "layout/<name>_0" is rejected, as in the other modules' mappers.
 */
public class DataBinderMapperImpl extends com.brareto.architecture.DataBinderMapperImpl {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // An untagged view cannot be checked against a layout, so no binding is made.
    if (tag == null) {
      return null;
    }
    // The id and the tag must name the same layout; the right id with another layout's tag falls
    // through and ends in null.
    if (layoutId == R.layout.avu_engine_debug_layout && "layout/avu_engine_debug_layout_0".equals(tag)) {
      return new AvuEngineDebugLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.avu_engine_debug_menu_layout && "layout/avu_engine_debug_menu_layout_0".equals(tag)) {
      return new AvuEngineDebugMenuLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.avu_engine_debug_menu_item_layout && "layout/avu_engine_debug_menu_item_layout_0".equals(tag)) {
      return new AvuEngineDebugMenuItemLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.avu_engine_debug_menu_item_render_info_layout
        && "layout/avu_engine_debug_menu_item_render_info_layout_0".equals(tag)) {
      return new AvuEngineDebugMenuItemRenderInfoLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.avu_engine_dialog_input && "layout/avu_engine_dialog_input_0".equals(tag)) {
      return new AvuEngineDialogInputBindingImpl(component, view);
    }
    // Returns null for any other layout; the base class is not asked.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags of any other shape give 0, which is never a valid resource id.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the prefix and the "_0" suffix: "layout/avu_engine_dialog_input_0" gives
    // "avu_engine_dialog_input".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    switch (name) {
      case "avu_engine_debug_layout": return R.layout.avu_engine_debug_layout;
      case "avu_engine_debug_menu_layout": return R.layout.avu_engine_debug_menu_layout;
      case "avu_engine_debug_menu_item_layout": return R.layout.avu_engine_debug_menu_item_layout;
      case "avu_engine_debug_menu_item_render_info_layout": return R.layout.avu_engine_debug_menu_item_render_info_layout;
      case "avu_engine_dialog_input": return R.layout.avu_engine_dialog_input;
      // A tag with the right shape but an unknown name also gives 0.
      default: return 0;
    }
  }
}
