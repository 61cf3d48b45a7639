/*
 * Fills one effect row from an IWallpaperEffect bean: the bean's name goes into the name text, and
 * its visible flag picks the eye icon. setBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits; when either bit
 * is set, it reads the bean and updates both views. No LiveData is observed, so a change inside
 * the bean reaches the views only through another setBean or invalidateAll call.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperItemLayerEffectBindingImpl extends WallpaperItemLayerEffectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivChangeLayer, ivIcon and ivDelete have ids but no bindings, so they are found by id
        // into slots 3, 4 and 5. Slots 0 to 2 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivChangeLayer, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperItemLayerEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, ivVisible at 1, name at 2, and then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WallpaperItemLayerEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivVisible.setTag(null);
        // The root LinearLayout is kept only so its lookup tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and the 0x3 masks in executeBindings include
                // it.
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
        // Any other variable id is refused with false.
        if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper.inter.IWallpaperEffect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.brareto.wallpaper.inter.IWallpaperEffect Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsVisible = false;
        android.graphics.drawable.Drawable ivVisibleAndroidDrawableWallpaperIconInvliAndroidDrawableWallpaperIconVis = null;
        java.lang.String beanEffectName = null;
        com.brareto.wallpaper.inter.IWallpaperEffect bean = mBean;

        // With a null bean, beanIsVisible stays false and the name stays null, so the row shows
        // the invisible icon and no name text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.isVisible
                    beanIsVisible = bean.isVisible();
                    // read bean.effectName
                    beanEffectName = bean.getEffectName();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanIsVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: isVisible true picks wallpaper_icon_visible, and false picks
            // wallpaper_icon_invisible.
            ivVisibleAndroidDrawableWallpaperIconInvliAndroidDrawableWallpaperIconVis = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVisible.getContext(), beanIsVisible ? R.drawable.wallpaper_icon_visible : R.drawable.wallpaper_icon_invisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVisible, ivVisibleAndroidDrawableWallpaperIconInvliAndroidDrawableWallpaperIconVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, beanEffectName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
