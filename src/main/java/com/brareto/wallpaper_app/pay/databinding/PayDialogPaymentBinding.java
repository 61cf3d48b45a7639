/*
 * Declares the typed view references and the PaymentViewModel slot for the payment dialog layout,
 * with static factories that inflate R.layout.pay_dialog_payment or bind an existing view of it.
 * The concrete setVm and any bound values belong to a subclass; each factory without a component
 * uses DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.pay.R;
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel;

public abstract class PayDialogPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clWeChatPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final View vBg;

  /**
   * Set through the subclass's setVm; getVm returns it and may return null.
   */
  @Bindable
  protected PaymentViewModel mVm;

  /**
   * The seven views are stored as passed, and _localFieldCount is handed to the parent for the
   * subclass's observed fields.
   */
  protected PayDialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, ConstraintLayout clAliPay, ConstraintLayout clWeChatPay, ImageView ivClose,
      TextView tvPrivacyAgreement, TextView tvTermsOfUse, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.clAliPay = clAliPay;
    this.clWeChatPay = clWeChatPay;
    this.ivClose = ivClose;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvTermsOfUse = tvTermsOfUse;
    this.vBg = vBg;
  }

  public abstract void setVm(@Nullable PaymentViewModel vm);

  @Nullable
  public PaymentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the result is not added to root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayDialogPaymentBinding>inflateInternal(inflater, R.layout.pay_dialog_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayDialogPaymentBinding>inflateInternal(inflater, R.layout.pay_dialog_payment, null, false, component);
  }

  public static PayDialogPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view using the payment layout's id and casts the result to this type.
    return (PayDialogPaymentBinding)bind(component, view, R.layout.pay_dialog_payment);
  }
}
