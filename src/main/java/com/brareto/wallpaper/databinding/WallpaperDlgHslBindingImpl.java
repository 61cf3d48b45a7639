/*
 * Fills the HSL dialog binding from an inflated tree. The static table assigns sixteen ids to
 * slots 1 to 16, and mapBindings gathers them plus the root into seventeen slots in one walk. The
 * constructor casts each slot into its inherited field, clears the root's plain tag and stores
 * this binding on the root. No variables or expressions exist, so invalidateAll,
 * hasPendingBindings and executeBindings only manage the one dirty flag.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public class WallpaperDlgHslBindingImpl extends WallpaperDlgHslBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run reset, animName, post and the list first (1 to 4). Then each channel gets four
        // slots in title, background, seekbar, value order: H at 5 to 8, S at 9 to 12 and L at 13
        // to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset, 1);
        sViewsWithIds.put(R.id.animName, 2);
        sViewsWithIds.put(R.id.post, 3);
        sViewsWithIds.put(R.id.rv_hsl_color_type, 4);
        sViewsWithIds.put(R.id.tv_h_title, 5);
        sViewsWithIds.put(R.id.iv_h_seekbar_bg, 6);
        sViewsWithIds.put(R.id.isb_h_progress, 7);
        sViewsWithIds.put(R.id.tv_h_value, 8);
        sViewsWithIds.put(R.id.tv_s_title, 9);
        sViewsWithIds.put(R.id.iv_s_seekbar_bg, 10);
        sViewsWithIds.put(R.id.isb_s_progress, 11);
        sViewsWithIds.put(R.id.tv_s_value, 12);
        sViewsWithIds.put(R.id.tv_l_title, 13);
        sViewsWithIds.put(R.id.iv_l_seekbar_bg, 14);
        sViewsWithIds.put(R.id.isb_l_progress, 15);
        sViewsWithIds.put(R.id.tv_l_value, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgHslBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root's slot 0 plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgHslBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is H, S, L but parameter order is H, L, S, so isbLProgress is slot 15 while
        // isbSProgress is slot 11. When editing either list, check it against the other.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[7]
            , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[15]
            , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[11]
            , (com.noober.background.view.BLImageView) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[14]
            , (com.noober.background.view.BLImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial flags to 1 under the lock, then requests a rebind
                // outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, always answering true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
