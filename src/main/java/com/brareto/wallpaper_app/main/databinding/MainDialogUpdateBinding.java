/*
 * Abstract binding for main_dialog_update that holds seven view references and one bindable
 * AppInitConfig. A subclass resolves the views and implements setConfig. getConfig returns the
 * stored value, which is null until a config is set. The inflate and bind overloads pass the
 * layout id to ViewDataBinding and use DataBindingUtil's default component when none is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.provider.main.AppInitConfig;
import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imClose;

  @NonNull
  public final CardView imLogo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CardView mainBlconstraintlayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPost;

  /**
   * This is the only bindable value. Null is allowed, and the getter returns it unchanged.
   */
  @Bindable
  protected AppInitConfig mConfig;

  /**
   * The subclass passes the views by position, so the order of these parameters must match its
   * call exactly.
   */
  protected MainDialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imClose, CardView imLogo, LinearLayout llTop, CardView mainBlconstraintlayout,
      TextView title, TextView tvContent, TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imClose = imClose;
    this.imLogo = imLogo;
    this.llTop = llTop;
    this.mainBlconstraintlayout = mainBlconstraintlayout;
    this.title = title;
    this.tvContent = tvContent;
    this.tvPost = tvPost;
  }

  public abstract void setConfig(@Nullable AppInitConfig config);

  @Nullable
  public AppInitConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static MainDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Here root gives the layout parameters, and also
    // becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument form, but takes an explicit component, which may be null.
    return ViewDataBinding.<MainDialogUpdateBinding>inflateInternal(inflater, R.layout.main_dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container until the caller adds it to
    // one.
    return ViewDataBinding.<MainDialogUpdateBinding>inflateInternal(inflater, R.layout.main_dialog_update, null, false, component);
  }

  public static MainDialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view through this layout id and casts it.
    return (MainDialogUpdateBinding)bind(component, view, R.layout.main_dialog_update);
  }
}
