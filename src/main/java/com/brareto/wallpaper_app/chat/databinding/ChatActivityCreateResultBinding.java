/*
 * Holds typed references to the views of the chat_activity_create_result layout, plus one bindable
 * view-model slot, and offers static factories that inflate that layout or attach to a view tree
 * already built from it. Every factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout id, so callers get a concrete subclass whose setVm stores the model and schedules a
 * rebind. The constructor only keeps the view references it is handed, and the subclass decides
 * which found view fills each slot.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateResultViewModel;
import com.noober.background.view.BLTextView;

public abstract class ChatActivityCreateResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomMenu;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnCopy;

  @NonNull
  public final BLTextView btnEditLabel;

  @NonNull
  public final TextView btnRecreate;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final TextView lab;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResult;

  /**
   * Changed only through the abstract setVm, so getVm returns the model last passed there, or null
   * before any call.
   */
  @Bindable
  protected AiCreateResultViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may watch; the
   * Impl passes 2, one for each LiveData it follows.
   */
  protected ChatActivityCreateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bottomMenu, ImageView btnBack, BLTextView btnCopy,
      BLTextView btnEditLabel, TextView btnRecreate, FrameLayout flWaiting, TextView lab,
      RelativeLayout titleRl, TextView tvHint, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnEditLabel = btnEditLabel;
    this.btnRecreate = btnRecreate;
    this.flWaiting = flWaiting;
    this.lab = lab;
    this.titleRl = titleRl;
    this.tvHint = tvHint;
    this.tvResult = tvResult;
  }

  /**
   * Implementations store the model, mark the bindings dirty and request a rebind; null is
   * accepted, and the bound values then become null on the next pass.
   */
  public abstract void setVm(@Nullable AiCreateResultViewModel vm);

  @Nullable
  public AiCreateResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ChatActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil as the default, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the tree stays detached.
    return ViewDataBinding.<ChatActivityCreateResultBinding>inflateInternal(inflater, R.layout.chat_activity_create_result, root, attachToRoot, component);
  }

  @NonNull
  public static ChatActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and gets no parent layout
    // params.
    return ViewDataBinding.<ChatActivityCreateResultBinding>inflateInternal(inflater, R.layout.chat_activity_create_result, null, false, component);
  }

  public static ChatActivityCreateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatActivityCreateResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from chat_activity_create_result instead of inflating a
    // new one.
    return (ChatActivityCreateResultBinding)bind(component, view, R.layout.chat_activity_create_result);
  }
}
