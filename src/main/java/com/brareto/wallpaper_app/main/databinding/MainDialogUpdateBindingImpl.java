/*
 * Concrete binding for the update dialog that writes the config's description into tvContent and
 * otherwise only holds view references. Views that have ids are found through sViewsWithIds, which
 * maps each id to its slot in an eight-slot array. setConfig marks bit 0x1 and invalidateAll marks
 * bit 0x2. executeBindings then clears the flags and reads config.getDesc only when either bit is
 * set.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainDialogUpdateBindingImpl extends MainDialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to an index in the bindings array, and the constructor reads those same
        // indices back, so the two must agree. Slots 0 and 1 are absent from this table and are
        // filled from tags instead: they hold the root and tvContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_blconstraintlayout, 2);
        sViewsWithIds.put(R.id.llTop, 3);
        sViewsWithIds.put(R.id.imLogo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvPost, 6);
        sViewsWithIds.put(R.id.imClose, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainDialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: the root, tvContent, and the six id-bearing views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainDialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and tvContent carry binding tags, so only those two tags are cleared here.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first pass writes tvContent even before any config is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.config == variableId) {
            // A value that is not an AppInitConfig throws at this cast. Null is accepted and later
            // clears the text.
            setConfig((com.brareto.wallpaper_app.common.provider.main.AppInitConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(@Nullable com.brareto.wallpaper_app.common.provider.main.AppInitConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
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
            // The flags are copied and zeroed under one lock, so a setConfig that runs during the
            // pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.common.provider.main.AppInitConfig config = mConfig;
        // Stays null when config is null, so a pass with no config sets tvContent to null text.
        java.lang.String configDesc = null;

        // The 0x3 mask covers both the config bit and the invalidate bit. Example: after
        // invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 = 2, so the description is read here and
        // written just below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (config != null) {
                    // read config.desc
                    configDesc = config.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, configDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
