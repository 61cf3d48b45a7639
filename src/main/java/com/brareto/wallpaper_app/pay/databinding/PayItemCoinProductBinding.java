/*
 * Declares the binding for one coin product row. It holds a CoinProductListBean and a
 * CoinRechargeViewModel, and offers factories that inflate pay_item_coin_product or bind an
 * existing view. It keeps no references to child views.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean;
import com.brareto.wallpaper_app.pay.R;

public abstract class PayItemCoinProductBinding extends ViewDataBinding {

    /**
     * Both fields are bindable and are set through the abstract setItem and setVm. The getters
     * return them as stored, which is null until they are set.
     */
    @Bindable
    protected com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean mItem;
    @Bindable
    protected com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel mVm;

    /**
     * No views are passed up, since none of the root's children are exposed as fields.
     */
    protected PayItemCoinProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CoinProductListBean Item);

    @Nullable
    public com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel getVm() {
        return mVm;
    }
    public abstract void setVm(@Nullable com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel Vm);

    @Nullable
    public CoinProductListBean getItem() {
        return mItem;
    }
    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PayItemCoinProductBinding)inflateInternal(inflater, R.layout.pay_item_coin_product, root, attachToRoot, component);
    }

    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (PayItemCoinProductBinding)inflateInternal(inflater, R.layout.pay_item_coin_product, null, false, component);
    }
    public static PayItemCoinProductBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayItemCoinProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from pay_item_coin_product.
        return (PayItemCoinProductBinding)bind(component, view, R.layout.pay_item_coin_product);
    }
}
