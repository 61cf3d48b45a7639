/*
 * Keeps the player view in sync with the model's url LiveData. Setting a model or invalidating
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, re-registers an observer on model.url in local slot 0, and passes the url's current value
 * to playVideo. When that LiveData changes, onFieldChange marks the url bit so the next pass
 * replays with the new value.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;

public class MainFragmentCourseVideoBindingImpl extends MainFragmentCourseVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainFragmentCourseVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-entry array: index 0 is the root FrameLayout and index 1 is the
        // player view. There are no included layouts or id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainFragmentCourseVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        // Schedules the first bind. If no model is ever set, playVideo is still called once, with
        // a null url.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Flag 2 on its own is enough because
                // executeBindings tests the 0x7 mask, so any set bit triggers the full rebind.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.main.vm.CourseDetailVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.CourseDetailVideoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUrl, int fieldId) {
        // Only BR._all counts as a url change. Any other field id marks nothing dirty and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so bits set during this pass survive
            // for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String modelUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUrl = null;
        com.brareto.wallpaper_app.main.vm.CourseDetailVideoViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.url
                    modelUrl = model.getUrl();
                }
                // This runs even when modelUrl is null, so the LiveData of a previous model stops
                // being observed.
                updateLiveDataRegistration(0, modelUrl);


                if (modelUrl != null) {
                    // read model.url.getValue()
                    modelUrlGetValue = modelUrl.getValue();
                }
        }
        // All three flags fall inside the 0x7 mask, so a url change, a new model or invalidateAll
        // each reach playVideo.
        if ((dirtyFlags & 0x7L) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.playVideo(this.playerView, modelUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.url
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
