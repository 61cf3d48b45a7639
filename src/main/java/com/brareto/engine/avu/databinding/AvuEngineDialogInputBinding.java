/*
 * Exposes the input dialog's edit field, its two buttons and its title as public final fields,
 * each set once by the constructor. The layout binds no variables, so the generated subclass only
 * locates these views and passes them in.
 */
package com.brareto.engine.avu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The input dialog of the debug tool. Views of avu_engine_dialog_input, no variables.
 */
public abstract class AvuEngineDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvOk;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order matches the subclass's casts of slots 1 to 4.
   */
  protected AvuEngineDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInput, android.widget.TextView tvCancel, android.widget.TextView tvOk, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
