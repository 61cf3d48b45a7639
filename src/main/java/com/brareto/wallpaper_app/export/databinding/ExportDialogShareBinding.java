/*
 * Data-binding class for the export_dialog_share layout, exposing its two LinearLayout buttons and
 * its title ConstraintLayout as final fields. The class is abstract, so instances come only from
 * the static factories. Every inflate and bind overload funnels into ViewDataBinding with the
 * export_dialog_share layout id, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.export.R;

public abstract class ExportDialogShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnShareDY;

  @NonNull
  public final LinearLayout btnShareWX;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * The three views are fixed at construction; _localFieldCount tells the ViewDataBinding base how
   * many observable fields the concrete binding tracks.
   */
  protected ExportDialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnShareDY, LinearLayout btnShareWX, ConstraintLayout llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareDY = btnShareDY;
    this.btnShareWX = btnShareWX;
    this.llTitle = llTitle;
  }

  @NonNull
  public static ExportDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ExportDialogShareBinding>inflateInternal(inflater, R.layout.export_dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static ExportDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<ExportDialogShareBinding>inflateInternal(inflater, R.layout.export_dialog_share, null, false, component);
  }

  public static ExportDialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportDialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from export_dialog_share; the cast assumes the base returns a
    // binding of this layout.
    return (ExportDialogShareBinding)bind(component, view, R.layout.export_dialog_share);
  }
}
