/*
 * Holds the five TextViews of one debug-menu row as public final fields. Each is set once by the
 * constructor from what the generated subclass maps by id. The base ViewDataBinding keeps the root
 * and schedules rebinds; the layout has no variables, so nothing here changes after construction.
 */
package com.brareto.engine.avu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of a debug page. Views of avu_engine_debug_menu_item_layout, no variables.
 */
public abstract class AvuEngineDebugMenuItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivNext;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvItemContent;

  @NonNull
  public final android.widget.TextView tvItemSubTitle;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * The subclass passes 0 here, because it observes no fields.
   */
  protected AvuEngineDebugMenuItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ivNext, android.widget.TextView tvCount, android.widget.TextView tvItemContent, android.widget.TextView tvItemSubTitle, android.widget.TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.tvCount = tvCount;
    this.tvItemContent = tvItemContent;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
  }
}
