package com.brareto.engine.avu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The debug overlay: the drag button that opens the menu and the frame that stacks its pages. Views of avu_engine_debug_layout, no variables.
 */
public abstract class AvuEngineDebugLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.brareto.engine.debug_tool.DragButton dbDebug;

  @NonNull
  public final android.widget.FrameLayout flPageRoot;

  protected AvuEngineDebugLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brareto.engine.debug_tool.DragButton dbDebug, android.widget.FrameLayout flPageRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dbDebug = dbDebug;
    this.flPageRoot = flPageRoot;
  }
}
