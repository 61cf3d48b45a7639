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
 * Binding for layout aidraw_activity_preview: its variables preViewModel; it exposes bnImg, imDescCopy, titleBar, tvSave.
 */
public abstract class AidrawActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager bnImg;
    @NonNull
    public final android.view.View imDescCopy;
    @NonNull
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.TextView tvSave;

    @Bindable
    protected com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel mPreViewModel;

    protected AidrawActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager bnImg, android.view.View imDescCopy, android.view.View titleBar, android.widget.TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnImg = bnImg;
        this.imDescCopy = imDescCopy;
        this.titleBar = titleBar;
        this.tvSave = tvSave;
    }

    public abstract void setPreViewModel(@Nullable com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel preViewModel);

    @Nullable
    public com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel getPreViewModel() {
        return mPreViewModel;
    }

    @NonNull
    public static AidrawActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AidrawActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AidrawActivityPreviewBinding>inflateInternal(inflater, R.layout.aidraw_activity_preview, root, attachToRoot, component);
    }

    @NonNull
    public static AidrawActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AidrawActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AidrawActivityPreviewBinding>inflateInternal(inflater, R.layout.aidraw_activity_preview, null, false, component);
    }

    public static AidrawActivityPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AidrawActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (AidrawActivityPreviewBinding)bind(component, view, R.layout.aidraw_activity_preview);
    }
}
