/*
 * Gives typed access to the views of one debug page: the item list and the title bar's text views.
 * Each is a public final field set once in the constructor. The generated subclass finds the views
 * by id and passes them in; the layout has no variables, so these fields are its whole interface.
 */
package com.brareto.engine.avu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One debug page: a title bar with its buttons over the list of items. Views of avu_engine_debug_menu_layout, no variables.
 */
public abstract class AvuEngineDebugMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView vAddBtn;

  @NonNull
  public final android.widget.TextView vBackBtn;

  @NonNull
  public final android.widget.TextView vCloseBtn;

  @NonNull
  public final android.widget.TextView vRefreshBtn;

  /**
   * The argument order must match the cast order in the subclass constructor.
   */
  protected AvuEngineDebugMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvContent, android.widget.TextView tvTitle, android.widget.TextView vAddBtn, android.widget.TextView vBackBtn, android.widget.TextView vCloseBtn, android.widget.TextView vRefreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.vAddBtn = vAddBtn;
    this.vBackBtn = vBackBtn;
    this.vCloseBtn = vCloseBtn;
    this.vRefreshBtn = vRefreshBtn;
  }
}
