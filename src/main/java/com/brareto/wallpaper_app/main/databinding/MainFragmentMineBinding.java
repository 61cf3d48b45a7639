/*
 * Declares the typed view holder for the main_fragment_mine layout: one final field per view with
 * an id, each set once by the constructor, plus a bindable HomeMineViewModel. The static inflate
 * and bind methods create a binding for that layout or attach one to an already inflated view. A
 * concrete subclass implements setModel to carry model data into the views. Callers inflate or
 * bind first and then call setModel; the view fields are usable at once, while model-driven values
 * appear only after a model is set.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.HomeMineViewModel;

public abstract class MainFragmentMineBinding extends ViewDataBinding {

  public final ImageView btnSetting;

  public final ImageView ivAgreement;

  public final ImageView ivAgreementRight;

  public final ImageView ivClear;

  public final ImageView ivClearRight;

  public final ImageView ivGroup;

  public final ImageView ivGroupRight;

  public final ImageView ivHead;

  public final ImageView ivMineBg;

  public final ImageView ivPopularize;

  public final ImageView ivPopularizeRight;

  public final ImageView ivPrivacy;

  public final ImageView ivPrivacyRight;

  public final ImageView ivReport;

  public final ImageView ivReportRight;

  public final ImageView ivServer;

  public final Space ivSpace;

  public final ImageView ivVersion;

  public final ImageView ivVersionRight;

  public final ImageView ivWallet;

  public final ImageView ivWalletRight;

  public final RelativeLayout llAgreement;

  public final RelativeLayout llClear;

  public final RelativeLayout llGroup;

  public final RelativeLayout llPopularize;

  public final RelativeLayout llPrivacy;

  public final RelativeLayout llReport;

  public final RelativeLayout llServer;

  public final ConstraintLayout llUser;

  public final RelativeLayout llVersion;

  public final CardView llVip;

  public final RelativeLayout llWallet;

  public final TextView tvClearInfo;

  public final TextView tvGroupInfo;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvVersionInfo;

  public final TextView tvVip;

  public final TextView tvVipDesc;

  /**
   * Current model, read through getModel; null until setModel stores one.
   */
  @Bindable
  protected HomeMineViewModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
   * register. The views are stored exactly as passed, so swapping two arguments of the same type
   * would swap the fields with no error.
   */
  protected MainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSetting, ImageView ivAgreement, ImageView ivAgreementRight, ImageView ivClear,
      ImageView ivClearRight, ImageView ivGroup, ImageView ivGroupRight, ImageView ivHead,
      ImageView ivMineBg, ImageView ivPopularize, ImageView ivPopularizeRight, ImageView ivPrivacy,
      ImageView ivPrivacyRight, ImageView ivReport, ImageView ivReportRight, ImageView ivServer,
      Space ivSpace, ImageView ivVersion, ImageView ivVersionRight, ImageView ivWallet,
      ImageView ivWalletRight, RelativeLayout llAgreement, RelativeLayout llClear,
      RelativeLayout llGroup, RelativeLayout llPopularize, RelativeLayout llPrivacy,
      RelativeLayout llReport, RelativeLayout llServer, ConstraintLayout llUser,
      RelativeLayout llVersion, CardView llVip, RelativeLayout llWallet, TextView tvClearInfo,
      TextView tvGroupInfo, TextView tvId, TextView tvName, TextView tvVersionInfo, TextView tvVip,
      TextView tvVipDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.ivAgreement = ivAgreement;
    this.ivAgreementRight = ivAgreementRight;
    this.ivClear = ivClear;
    this.ivClearRight = ivClearRight;
    this.ivGroup = ivGroup;
    this.ivGroupRight = ivGroupRight;
    this.ivHead = ivHead;
    this.ivMineBg = ivMineBg;
    this.ivPopularize = ivPopularize;
    this.ivPopularizeRight = ivPopularizeRight;
    this.ivPrivacy = ivPrivacy;
    this.ivPrivacyRight = ivPrivacyRight;
    this.ivReport = ivReport;
    this.ivReportRight = ivReportRight;
    this.ivServer = ivServer;
    this.ivSpace = ivSpace;
    this.ivVersion = ivVersion;
    this.ivVersionRight = ivVersionRight;
    this.ivWallet = ivWallet;
    this.ivWalletRight = ivWalletRight;
    this.llAgreement = llAgreement;
    this.llClear = llClear;
    this.llGroup = llGroup;
    this.llPopularize = llPopularize;
    this.llPrivacy = llPrivacy;
    this.llReport = llReport;
    this.llServer = llServer;
    this.llUser = llUser;
    this.llVersion = llVersion;
    this.llVip = llVip;
    this.llWallet = llWallet;
    this.tvClearInfo = tvClearInfo;
    this.tvGroupInfo = tvGroupInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVip = tvVip;
    this.tvVipDesc = tvVipDesc;
  }

  /**
   * The implementation must store the model in mModel for getModel to return it.
   */
  public abstract void setModel(@Nullable HomeMineViewModel model);

  public HomeMineViewModel getModel() {
    return mModel;
  }

  /**
   * Attaches to root only when attachToRoot is true; a non-null root still supplies layout
   * parameters to the inflated root view.
   */
  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit binding component; the other inflate overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_fragment_mine, using the default component.
   */
  public static MainFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for the layout id main_fragment_mine is of this
    // type.
    return (MainFragmentMineBinding)bind(component, view, R.layout.main_fragment_mine);
  }
}
