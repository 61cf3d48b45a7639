/*
 * Concrete binding for wallpaper_dlg_color_curve: it collects eleven views into an array by slot,
 * passes ten of them up and keeps the root LinearLayout. The channel variable can be set through
 * setVariable or setChannel but is only stored. Setting it marks nothing dirty and schedules no
 * rebind, and executeBindings only clears the invalidate flag.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgColorCurveBindingImpl extends WallpaperDlgColorCurveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 10 and slot 0 is the root, which gives the array size of 11 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reset, 1);
        sViewsWithIds.put(R.id.animName, 2);
        sViewsWithIds.put(R.id.post, 3);
        sViewsWithIds.put(R.id.white, 4);
        sViewsWithIds.put(R.id.red, 5);
        sViewsWithIds.put(R.id.green, 6);
        sViewsWithIds.put(R.id.blue, 7);
        sViewsWithIds.put(R.id.tv_points_num, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.curve_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgColorCurveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds all the views in one walk of the tree before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgColorCurveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast by slot. For example, blue is slot 7 and white is slot 4, though the
        // parameters list them alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLImageView) bindings[7]
            , (com.brareto.effectui.normalview.colorcurve.EffectCurveView) bindings[10]
            , (com.noober.background.view.BLImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; after construction no other bit is ever set in
                // this class.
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
        // Only BR.channel is accepted, and other ids return false. A value under that id that is
        // not a String fails the cast.
        if (BR.channel == variableId) {
            setChannel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable java.lang.String Channel) {
        // Only stores the value. There is no dirty bit and no requestRebind, so the views do not
        // change when it is set.
        this.mChannel = Channel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
