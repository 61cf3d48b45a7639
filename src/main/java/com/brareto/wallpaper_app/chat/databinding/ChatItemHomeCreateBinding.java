package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.R;

/**
 * Binding for layout chat_item_home_create: no variables; it exposes no views.
 */
public abstract class ChatItemHomeCreateBinding extends ViewDataBinding {



    protected ChatItemHomeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatItemHomeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatItemHomeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatItemHomeCreateBinding>inflateInternal(inflater, R.layout.chat_item_home_create, root, attachToRoot, component);
    }

    @NonNull
    public static ChatItemHomeCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatItemHomeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatItemHomeCreateBinding>inflateInternal(inflater, R.layout.chat_item_home_create, null, false, component);
    }

    public static ChatItemHomeCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatItemHomeCreateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatItemHomeCreateBinding)bind(component, view, R.layout.chat_item_home_create);
    }
}
