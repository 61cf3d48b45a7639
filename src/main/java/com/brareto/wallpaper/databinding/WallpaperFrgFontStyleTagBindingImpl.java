/*
 * Builds WallpaperFrgFontStyleTagBinding from an inflated root that contains an include. sIncludes
 * tells mapBindings to bind the included wallpaper_item_font_control layout into slot 1, while
 * sViewsWithIds puts the tab layout in slot 2 and the pager in slot 3. The constructor registers
 * the include as a contained binding. Each later call that touches binding state (lifecycle owner,
 * invalidation, pending check, execution) is passed on to that child, so parent and include stay
 * in step.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Maps the views of R.layout.wallpaper_frg_font_style_tag to their fields.
 */
public class WallpaperFrgFontStyleTagBindingImpl extends WallpaperFrgFontStyleTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Under the view at slot 0 (the root), the include named wallpaper_item_font_control is
        // bound into slot 1 using that layout's binding class.
        sIncludes.setIncludes(0, new String[] {"wallpaper_item_font_control"}, new int[] {1}, new int[] {R.layout.wallpaper_item_font_control});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xtlFontTagSelector, 2);
        sViewsWithIds.put(R.id.vpFontList, 3);
    }

    public WallpaperFrgFontStyleTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WallpaperFrgFontStyleTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brareto.wallpaper.databinding.WallpaperItemFontControlBinding) bindings[1]
            , (com.androidkun.xtablayout.XTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding; slot 0's LinearLayout is only untagged, not kept in a field.
        setContainedBinding(this.layoutFontStyle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the include is observed under the same lifecycle.
        layoutFontStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include too, so one parent pass refreshes both.
        layoutFontStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent's own flags are clear here, so the answer rests on the include: flags of 0
        // with a dirty include still returns true.
        return layoutFontStyle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
        // Runs the include's pending bindings after the parent's flags are cleared.
        executeBindingsOn(layoutFontStyle);
    }
    /**
     * Starts fully set; invalidateAll in the constructor makes it 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
