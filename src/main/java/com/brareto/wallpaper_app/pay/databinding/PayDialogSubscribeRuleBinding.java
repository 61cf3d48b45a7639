/*
 * Gives typed access to the agree button, close button and content frame of the subscribe rule
 * dialog layout. It also offers factories that inflate that layout or wrap a view that is already
 * inflated. Each overload without a component argument passes the default binding component to its
 * matching overload, which does the inflate or bind and casts the result to this type.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.pay.R;
import com.noober.background.view.BLTextView;

public abstract class PayDialogSubscribeRuleBinding extends ViewDataBinding {

    @NonNull
    public final BLTextView btnAgree;
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final FrameLayout flContent;

    /**
     * Declares no bindable variables of its own. The three views are handed in by the subclass
     * from its array of mapped views.
     */
    protected PayDialogSubscribeRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLTextView btnAgree, AppCompatImageView btnClose, FrameLayout flContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnClose = btnClose;
        this.flContent = flContent;
    }

    @NonNull
    public static PayDialogSubscribeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayDialogSubscribeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PayDialogSubscribeRuleBinding)inflateInternal(inflater, R.layout.pay_dialog_subscribe_rule, root, attachToRoot, component);
    }

    @NonNull
    public static PayDialogSubscribeRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayDialogSubscribeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PayDialogSubscribeRuleBinding)inflateInternal(inflater, R.layout.pay_dialog_subscribe_rule, null, false, component);
    }
    public static PayDialogSubscribeRuleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayDialogSubscribeRuleBinding bind(@NonNull View view, @Nullable Object component) {
        return (PayDialogSubscribeRuleBinding)bind(component, view, R.layout.pay_dialog_subscribe_rule);
    }
}
