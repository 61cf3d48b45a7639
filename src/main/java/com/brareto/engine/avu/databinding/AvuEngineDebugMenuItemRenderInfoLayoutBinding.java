package com.brareto.engine.avu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the render-info page: the text of the render tree. Views of avu_engine_debug_menu_item_render_info_layout, no variables.
 */
public abstract class AvuEngineDebugMenuItemRenderInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvItemContent;

  protected AvuEngineDebugMenuItemRenderInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemContent = tvItemContent;
  }
}
