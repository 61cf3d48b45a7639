/*
 * Binds the main_item_class layout to a SchoolListBean item. It exposes a card, a cover image, a
 * LinearLayout tab group and two text views, and keeps the item in mItem for getItem. The subclass
 * implements setItem and decides which views take values from the item. Every inflate and bind
 * overload ends in the library call with R.layout.main_item_class. The short forms only add
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.bean.SchoolListBean;

public abstract class MainItemClassBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout tabGroup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Written through the subclass's setItem; null until then, in which case the subclass leaves
   * both texts null.
   */
  @Bindable
  protected SchoolListBean mItem;

  /**
   * The argument order is fixed by the subclass call: card, cover, tab group, then the content and
   * name text views. Swapping the two TextView arguments would still compile but would bind the
   * wrong views.
   */
  protected MainItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvCover, ImageView ivCover, LinearLayout tabGroup,
      TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.tabGroup = tabGroup;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which also marks the item dirty so the name and content texts
   * refresh on the next rebind.
   */
  public abstract void setItem(@Nullable SchoolListBean item);

  @Nullable
  public SchoolListBean getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<MainItemClassBinding>inflateInternal(inflater, R.layout.main_item_class, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MainItemClassBinding>inflateInternal(inflater,R.layout.main_item_class, null, false, component);
  }

  public static MainItemClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_item_class layout for the cast to match.
    return (MainItemClassBinding)bind(component, view, R.layout.main_item_class);
  }
}
