/*
 * Links the select-anim dialog layout to an EffectsLayerImpl, so the effect-count label shows how
 * many anim effects the layer holds and is hidden when there are none. setLayer stores the layer,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then reads the effect list and writes
 * the visibility and text of tvEffectCount. No observable fields are registered, so changes inside
 * the list appear only after another setLayer or invalidateAll.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgSelectAnimBindingImpl extends WallpaperDlgSelectAnimBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cancel, xtbTag and viewPager take slots 2 to 4. tvEffectCount, the only view with
        // expressions, takes slot 1, and the root takes slot 0, giving the size 5 below.
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.xtbTag, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public WallpaperDlgSelectAnimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.androidkun.xtablayout.XTabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEffectCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit no variable owns. The 0x3 mask in executeBindings covers it, so
                // the first pass writes the label.
                mDirtyFlags = 0x2L;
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
        // Only BR.layer is accepted. Other ids return false without storing anything.
        if (BR.layer == variableId) {
            setLayer((com.brareto.wallpaper.inter.impl.EffectsLayerImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayer(@Nullable com.brareto.wallpaper.inter.impl.EffectsLayerImpl Layer) {
        this.mLayer = Layer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.layer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean layerAnimEffectsValidationSizeLayerInt1D0 = false;
        com.brareto.wallpaper.inter.impl.EffectsLayerImpl layer = mLayer;
        java.lang.String androidStringData = null;
        java.util.concurrent.CopyOnWriteArrayList<com.brareto.wallpaper.inter.IWallpaperEffect> layerAnimEffects = null;
        int layerAnimEffectsValidationSizeLayerInt1 = 0;

        // 0x3 matches either the layer bit 0x1 or the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null layer or null list counts as 0 effects, giving the fixed prefix, "0" and
                // ")" with the label hidden. With 3 effects the text ends in "3)" and the label is
                // shown.
                if (layer != null) {
                    // read layer.animEffects
                    layerAnimEffects = layer.getAnimEffects();
                }


                // read layer.animEffects.size()
                layerAnimEffectsValidationSizeLayerInt1 = (layerAnimEffects != null) ? layerAnimEffects.size() : (int) 0;
                // read ("已添加(") + (layer.animEffects.size())
                androidStringData = ("已添加(") + (layerAnimEffectsValidationSizeLayerInt1);


                // read ((layer.animEffects.size())) + (")")
                androidStringData = (androidStringData) + (")");


                // read (layer.animEffects.size()) > (0)
                layerAnimEffectsValidationSizeLayerInt1D0 = (layerAnimEffectsValidationSizeLayerInt1) > (0);
        }
        // Uses the same mask as the read block, so both writes always use values computed in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvEffectCount, layerAnimEffectsValidationSizeLayerInt1D0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectCount, androidStringData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layer
        flag 1 (0x2L): null
    flag mapping end*/
}
