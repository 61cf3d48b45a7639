/*
 * Exposes the title, time and amount text views of a bill list row, together with the BillItemBean
 * that row shows. It offers factories that inflate the pay_item_bill layout or bind an existing
 * view. setItem is left to the subclass, which records the change and schedules a rebind. getItem
 * just returns the stored bean, which may be null.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.pay.R;
import com.brareto.wallpaper_app.pay.bean.BillItemBean;

public abstract class PayItemBillBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCoinDetail;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTypeName;
    /**
     * Bindable, so a change can be announced under BR.item. The subclass reads it when it fills
     * the three text views.
     */
    @Bindable
    protected BillItemBean mItem;

    protected PayItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCoinDetail, TextView tvTime, TextView tvTypeName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoinDetail = tvCoinDetail;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
    }

    /**
     * Passing null is allowed; the next pass then sets all three texts to null.
     */
    public abstract void setItem(@Nullable BillItemBean Item);

    @Nullable
    public BillItemBean getItem() {
        return mItem;
    }
    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PayItemBillBinding)inflateInternal(inflater, R.layout.pay_item_bill, root, attachToRoot, component);
    }

    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Used when the caller supplies no parent: the view is inflated detached and must be added
        // to a hierarchy by the caller.
        return (PayItemBillBinding)inflateInternal(inflater, R.layout.pay_item_bill, null, false, component);
    }
    public static PayItemBillBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayItemBillBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from pay_item_bill.
        return (PayItemBillBinding)bind(component, view, R.layout.pay_item_bill);
    }
}
