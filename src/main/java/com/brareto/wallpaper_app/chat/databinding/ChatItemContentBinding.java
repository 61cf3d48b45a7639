/*
 * Binding for one chat_item_content row. It exposes the input field, label grid, required marker
 * and title text, and declares two bindable variables: a sub view model and a CreateContentItem
 * bean. Callers inflate or bind the layout through the static factories and then hand over both
 * objects through the abstract setters, which the concrete subclass implements. The getters only
 * return what was last set. Each factory overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.chat.bean.CreateContentItem;
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel;
import com.noober.background.view.BLEditText;

public abstract class ChatItemContentBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etInput;

  @NonNull
  public final GridLayout glLabs;

  @NonNull
  public final TextView must;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setVm, so getVm is null until that call.
   */
  @Bindable
  protected AiCreateContentSubViewModel mVm;

  /**
   * Row data for this item; like mVm it is null until setBean runs.
   */
  @Bindable
  protected CreateContentItem mBean;

  /**
   * Stores the four row views handed in by the subclass; the bindable variables start out null.
   */
  protected ChatItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText etInput, GridLayout glLabs, TextView must, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.glLabs = glLabs;
    this.must = must;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model for use by the row's expressions; null is accepted by the
   * signature.
   */
  public abstract void setVm(@Nullable AiCreateContentSubViewModel vm);

  @Nullable
  public AiCreateContentSubViewModel getVm() {
    return mVm;
  }

  /**
   * Sets the item this row displays; null is accepted by the signature.
   */
  public abstract void setBean(@Nullable CreateContentItem bean);

  @Nullable
  public CreateContentItem getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, as is usual for list rows, root only provides layout params.
    return ViewDataBinding.<ChatItemContentBinding>inflateInternal(inflater, R.layout.chat_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row root has no parent layout params.
    return ViewDataBinding.<ChatItemContentBinding>inflateInternal(inflater, R.layout.chat_item_content, null, false, component);
  }

  public static ChatItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row view already inflated from chat_item_content and casts the result to this type.
    return (ChatItemContentBinding)bind(component, view, R.layout.chat_item_content);
  }
}
