/*
 * Declares the typed handle for the chat_activity_create_history layout. Public final fields
 * expose its views, and a bindable field holds the view model. The static inflate and bind methods
 * either create the layout or attach to an existing view. The forms without a component argument
 * pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind and cast the result. setVm is abstract, so a subclass
 * decides how setting the view model marks state dirty.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHistoryViewMode;
import com.noober.background.view.BLTextView;

public abstract class ChatActivityCreateHistoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnDeleteDisable;

  @NonNull
  public final BLTextView btnDeleteEnable;

  @NonNull
  public final Button btnManager;

  @NonNull
  public final BLTextView btnSelectAll;

  @NonNull
  public final CardView editMenu;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Written by subclasses in setVm; getVm returns this same reference.
   */
  @Bindable
  protected AiCreateHistoryViewMode mVm;

  /**
   * _localFieldCount is the number of observer slots the concrete subclass will register, and it
   * goes straight to the base constructor.
   */
  protected ChatActivityCreateHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, BLTextView btnDeleteDisable,
      BLTextView btnDeleteEnable, Button btnManager, BLTextView btnSelectAll, CardView editMenu,
      RecyclerView rvHistory, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDeleteDisable = btnDeleteDisable;
    this.btnDeleteEnable = btnDeleteEnable;
    this.btnManager = btnManager;
    this.btnSelectAll = btnSelectAll;
    this.editMenu = editMenu;
    this.rvHistory = rvHistory;
    this.titleRl = titleRl;
  }

  public abstract void setVm(@Nullable AiCreateHistoryViewMode vm);

  @Nullable
  public AiCreateHistoryViewMode getVm() {
    return mVm;
  }

  @NonNull
  public static ChatActivityCreateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatActivityCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast depends on chat_activity_create_history producing this binding type. The root is
    // null and attachToRoot is false.
    return (ChatActivityCreateHistoryBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_activity_create_history, null, false, component);
  }

  @NonNull
  public static ChatActivityCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatActivityCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the form above, but the caller chooses the parent and whether the view is added to
    // it.
    return (ChatActivityCreateHistoryBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_activity_create_history, root, attachToRoot, component);
  }

  @NonNull
  public static ChatActivityCreateHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatActivityCreateHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (ChatActivityCreateHistoryBinding)bind(component, view, R.layout.chat_activity_create_history);
  }
}
