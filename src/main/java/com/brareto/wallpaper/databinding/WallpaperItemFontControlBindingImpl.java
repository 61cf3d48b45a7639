/*
 * Binds the font-control layout by mapping four CheckBox ids to slots 1 to 4 and handing them to
 * the parent constructor. The root LinearLayout is not stored in a field; it is cast only to clear
 * its tag. No variables exist, so executeBindings merely resets the dirty flag set by
 * invalidateAll.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Maps the views of R.layout.wallpaper_item_font_control to their fields.
 */
public class WallpaperItemFontControlBindingImpl extends WallpaperItemFontControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots: bold 1, italics 2, underline 3, scribe 4, with 0 for the root.
        sViewsWithIds.put(R.id.fontControlBold, 1);
        sViewsWithIds.put(R.id.fontControlItalics, 2);
        sViewsWithIds.put(R.id.fontControlUnderline, 3);
        sViewsWithIds.put(R.id.fontControlScribe, 4);
    }

    public WallpaperItemFontControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WallpaperItemFontControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root after its plain tag was cleared.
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
            // Any nonzero value, including the all-ones start, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused.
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
    }
    /**
     * Set to 0x1 by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
