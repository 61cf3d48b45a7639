/*
 * Fills the cut dialog's twelve view fields from an inflated tree. The public constructor asks the
 * library to place the root and each id-tagged view into a thirteen-slot array, using the id table
 * below, and the private constructor casts slots 1 to 12 in turn into the superclass parameters. A
 * long flag, read and written under the instance lock, tracks whether a rebind is outstanding;
 * invalidateAll sets it, requestRebind schedules executeBindings, and that clears it.
 */
package com.brareto.simple_music_selector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brareto.simple_music_selector.R;

/**
 * Maps the views of R.layout.music_selector_dialog_music_with_cut to their fields: slot 0 is the root, the others are found by id.
 */
public class MusicSelectorDialogMusicWithCutBindingImpl extends MusicSelectorDialogMusicWithCutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids mix underscores and camel case; the field name comes from the superclass parameter,
        // not the id. Example: R.id.total_time maps to slot 11, which is cast to TextView and
        // becomes totalTime.
        sViewsWithIds = new SparseIntArray();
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
        // 13 slots: index 0 for the root and indexes 1 to 12 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MusicSelectorDialogMusicWithCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.brareto.simple_music_selector.widget.CutMusicView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding so the view can
        // lead back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after every field is assigned, since it requests a rebind of this
        // object.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll turns this into 0x1, and executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
