/*
 * Concrete binding for the music-with-cut layout. In one walk of the tree it collects a
 * LinearLayout root and 13 id-tagged views into a slot array, then passes the views to the parent
 * constructor in that class's alphabetical field order. A single dirty flag tracks whether a
 * binding pass is pending. The layout binds no variables or observable fields, so setVariable
 * stores nothing, onFieldChange reports no change and executeBindings only clears the flag. The
 * constructor ends with invalidateAll, which schedules one such pass.
 */
package com.brareto.simple_music_selector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;

public class MusicSelectorFragMusicWithCutBindingImpl extends MusicSelectorFragMusicWithCutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 13, and slot 0 is the root. A new id needs the next free slot, a
        // larger count in mapBindings and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.musicName, 1);
        sViewsWithIds.put(R.id.ll_audio_menu, 2);
        sViewsWithIds.put(R.id.webMusic, 3);
        sViewsWithIds.put(R.id.localMusic, 4);
        sViewsWithIds.put(R.id.musicFromVideo, 5);
        sViewsWithIds.put(R.id.cutWithVolumeLayout, 6);
        sViewsWithIds.put(R.id.cut_layout, 7);
        sViewsWithIds.put(R.id.fl_music_time, 8);
        sViewsWithIds.put(R.id.startTime, 9);
        sViewsWithIds.put(R.id.playOrPause, 10);
        sViewsWithIds.put(R.id.endTime, 11);
        sViewsWithIds.put(R.id.sb_music_volume, 12);
        sViewsWithIds.put(R.id.volume_logo, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MusicSelectorFragMusicWithCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root plus 13 ids. A smaller count would leave higher slots out of the array
        // mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MusicSelectorFragMusicWithCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not in slot order. For example, slot 12
        // (sb_music_volume) goes to the tenth parameter as IndicatorSeekBar. Slot 2
        // (ll_audio_menu) and slot 8 (fl_music_time) are both RelativeLayouts, so swapping them
        // would not throw and would silently exchange llAudioMenu and flMusicTime.
        super(bindingComponent, root, 0
            , (com.brareto.simple_music_selector.widget.CutMusicView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called once every view field is set, so the scheduled rebind runs on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only marks the binding clean so hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
