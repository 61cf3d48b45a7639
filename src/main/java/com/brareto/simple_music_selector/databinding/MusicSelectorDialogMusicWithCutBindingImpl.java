package com.brareto.simple_music_selector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;

/**
 * The layout binds no expressions: the views are found by id.
 */
public class MusicSelectorDialogMusicWithCutBindingImpl extends MusicSelectorDialogMusicWithCutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm, 1);
        sViewsWithIds.put(R.id.cut_layout, 2);
        sViewsWithIds.put(R.id.cutWithVolumeLayout, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.endTime, 5);
        sViewsWithIds.put(R.id.localMusic, 6);
        sViewsWithIds.put(R.id.musicFromVideo, 7);
        sViewsWithIds.put(R.id.playOrPause, 8);
        sViewsWithIds.put(R.id.sb_music_volume, 9);
        sViewsWithIds.put(R.id.startTime, 10);
        sViewsWithIds.put(R.id.total_time, 11);
        sViewsWithIds.put(R.id.webMusic, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MusicSelectorDialogMusicWithCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MusicSelectorDialogMusicWithCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.webkit.WebView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
