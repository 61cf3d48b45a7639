/*
 * Maps the fourteen views of wallpaper_dlg_particle_config by id into the fields of
 * WallpaperDlgParticleConfigBinding and evaluates no expressions. The constructor has mapBindings
 * fill a fifteen-slot array, casts each slot into the field of matching type and calls
 * invalidateAll. executeBindings only clears the single dirty bit, so after the first pass
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

/**
 * The layout binds no expressions: the views are found by id.
 */
public class WallpaperDlgParticleConfigBindingImpl extends WallpaperDlgParticleConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 follow the order here, and each must match a cast in the private
        // constructor; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.animName, 1);
        sViewsWithIds.put(R.id.guide, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.post, 4);
        sViewsWithIds.put(R.id.reset, 5);
        sViewsWithIds.put(R.id.maskSwitch, 6);
        sViewsWithIds.put(R.id.rlFlow, 7);
        sViewsWithIds.put(R.id.tvEditFlow, 8);
        sViewsWithIds.put(R.id.revoke, 9);
        sViewsWithIds.put(R.id.remake, 10);
        sViewsWithIds.put(R.id.paintSeek, 11);
        sViewsWithIds.put(R.id.rlRes, 12);
        sViewsWithIds.put(R.id.rvRes, 13);
        sViewsWithIds.put(R.id.effectParamsLl, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgParticleConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WallpaperDlgParticleConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange always returns false. The casts
        // below follow the field order of the parent constructor, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[6]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit that only marks that a pass is pending.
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
        // No variable ids are known, so every call returns false and changes nothing.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; the views keep whatever the layout and callers set
        // on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
