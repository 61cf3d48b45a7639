/*
 * Declares the binding type for a duration-picking layout with five text views, a styled text
 * view, a seek bar and a bindable dialog reference. The subclass constructor fills each public
 * view field once. Callers obtain an instance through the static inflate or bind factories, then
 * call setDialog so the subclass can bind the seek bar and its label to the dialog's data.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.SelectDurationDialog;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgSelectDurationBinding extends ViewDataBinding {
    @NonNull
    public final TextView length1;
    @NonNull
    public final TextView length2;
    @NonNull
    public final TextView length3;
    @NonNull
    public final TextView length4;
    @NonNull
    public final TextView length5;
    @NonNull
    public final BLTextView post;
    @NonNull
    public final SeekBar sbLength;
    /**
     * Holds the dialog the layout reads. It is written only through the subclass's setDialog,
     * which also schedules a rebind, so assigning it directly would not refresh the views.
     */
    @Bindable
    protected SelectDurationDialog mDialog;

    protected WallpaperDlgSelectDurationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView length1
        , TextView length2
        , TextView length3
        , TextView length4
        , TextView length5
        , BLTextView post
        , SeekBar sbLength
    ) {
        // _localFieldCount tells the base class how many observable objects the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.length1 = length1;
        this.length2 = length2;
        this.length3 = length3;
        this.length4 = length4;
        this.length5 = length5;
        this.post = post;
        this.sbLength = sbLength;
    }

    /**
     * The subclass implements this to store the dialog, mark it dirty and request a rebind.
     */
    public abstract void setDialog(@Nullable SelectDurationDialog dialog);

    @Nullable
    public SelectDurationDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static WallpaperDlgSelectDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot false,
        // root only supplies layout params.
        return ViewDataBinding.<WallpaperDlgSelectDurationBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_duration, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent gives the root no parent layout params, so the caller must attach
        // the returned root itself.
        return ViewDataBinding.<WallpaperDlgSelectDurationBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_duration, null, false, component);
    }
    public static WallpaperDlgSelectDurationBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectDurationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout; bind resolves the binding from the
        // layout id.
        return (WallpaperDlgSelectDurationBinding)bind(component, view, R.layout.wallpaper_dlg_select_duration);
    }
}
