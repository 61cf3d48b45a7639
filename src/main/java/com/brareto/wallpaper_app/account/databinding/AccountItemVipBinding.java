/*
 * Declares the base binding for the account_item_vip layout: it holds the four text views the
 * layout exposes, the bindable view model and product item, and static inflate and bind factories
 * that create a concrete binding for that layout. Setters are abstract, so a subclass records
 * dirty state and refreshes the views.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;

public abstract class AccountItemVipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDayNum;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvOriPrice;
    @NonNull
    public final android.widget.TextView tvPrice;
    @Bindable
    protected com.brareto.wallpaper_app.account.vm.VipViewModel mVm;
    @Bindable
    protected com.brareto.wallpaper_app.common.provider.pay.ProductListBean mItem;

    /**
     * The local field count is passed on to ViewDataBinding and sizes its observer slots; the
     * views arrive already located by the subclass.
     */
    protected AccountItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDayNum
        , android.widget.TextView tvDesc
        , android.widget.TextView tvOriPrice
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDayNum = tvDayNum;
        this.tvDesc = tvDesc;
        this.tvOriPrice = tvOriPrice;
        this.tvPrice = tvPrice;
    }
    /**
     * getItem and getVm only return the stored fields; nothing is bound until a setter schedules a
     * rebind.
     */
    public abstract void setItem(@Nullable com.brareto.wallpaper_app.common.provider.pay.ProductListBean Item);
    @Nullable
    public com.brareto.wallpaper_app.account.vm.VipViewModel getVm() {
        return mVm;
    }
    @Nullable
    public com.brareto.wallpaper_app.common.provider.pay.ProductListBean getItem() {
        return mItem;
    }
    public abstract void setVm(@Nullable com.brareto.wallpaper_app.account.vm.VipViewModel Vm);

    @NonNull
    public static AccountItemVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountItemVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.account_item_vip; root supplies layout params and becomes the parent
        // only when attachToRoot is true.
        return ViewDataBinding.<AccountItemVipBinding>inflateInternal(inflater, R.layout.account_item_vip, root, attachToRoot, component);
    }
    @NonNull
    public static AccountItemVipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountItemVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No container is given, so the root view is created without layout params from a parent.
        return ViewDataBinding.<AccountItemVipBinding>inflateInternal(inflater, R.layout.account_item_vip, null, false, component);
    }
    public static AccountItemVipBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountItemVipBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from account_item_vip; the cast relies on the view having
        // been created from that layout.
        return (AccountItemVipBinding)bind(component, view, R.layout.account_item_vip);
    }
}
