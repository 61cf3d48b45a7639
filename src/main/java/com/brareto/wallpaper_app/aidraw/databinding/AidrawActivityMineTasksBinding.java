package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;

/**
 * Binding for layout aidraw_activity_mine_tasks: its variables vm; it exposes no views.
 */
public abstract class AidrawActivityMineTasksBinding extends ViewDataBinding {


    @Bindable
    protected com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel mVm;

    protected AidrawActivityMineTasksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel vm);

    @Nullable
    public com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static AidrawActivityMineTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AidrawActivityMineTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AidrawActivityMineTasksBinding>inflateInternal(inflater, R.layout.aidraw_activity_mine_tasks, root, attachToRoot, component);
    }

    @NonNull
    public static AidrawActivityMineTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AidrawActivityMineTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AidrawActivityMineTasksBinding>inflateInternal(inflater, R.layout.aidraw_activity_mine_tasks, null, false, component);
    }

    public static AidrawActivityMineTasksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AidrawActivityMineTasksBinding bind(@NonNull View view, @Nullable Object component) {
        return (AidrawActivityMineTasksBinding)bind(component, view, R.layout.aidraw_activity_mine_tasks);
    }
}
