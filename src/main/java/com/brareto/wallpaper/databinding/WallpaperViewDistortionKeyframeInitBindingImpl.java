/*
 * Connects a keyframe view model to a small layout: a switch kept in two-way sync with the model's
 * showLineAndPoint LiveData, and two image views whose backgrounds swap between the select and
 * unselect drawables according to isGridPoints. Changes are recorded as bits in mDirtyFlags:
 * setModel, invalidateAll and the LiveData callbacks in onFieldChange set bits and request a
 * rebind. executeBindings later takes the bits, reads the LiveData values, re-registers observers
 * and writes the views. Toggling the switch goes the other way through
 * switchOpenandroidCheckedAttrChanged, which writes the checked state back into the model.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperViewDistortionKeyframeInitBindingImpl extends WallpaperViewDistortionKeyframeInitBinding  {

    /**
     * Passed to mapBindings; null means this layout has no included bound layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 4 to 9 are found by id, while slots
        // 0 to 3 (root, switch, two image views) are the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.showLine, 4);
        sViewsWithIds.put(R.id.iconRight, 5);
        sViewsWithIds.put(R.id.pointX, 6);
        sViewsWithIds.put(R.id.pointY, 7);
        sViewsWithIds.put(R.id.btnGridPoints, 8);
        sViewsWithIds.put(R.id.btnFreePoints, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private InverseBindingListener switchOpenandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getShowLineAndPoint()
            //         is model.getShowLineAndPoint().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = switchOpen.isChecked();
            // localize variables for thread safety
            // model
            com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model = mModel;
            // model.getShowLineAndPoint()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowLineAndPoint = null;
            // model.getShowLineAndPoint() != null
            boolean modelShowLineAndPointJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // If the model or its LiveData is null, the toggle is dropped and the switch stays out
            // of step with the model until the next rebind overwrites it.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowLineAndPoint = model.getShowLineAndPoint();

                modelShowLineAndPointJavaLangObjectNull = (modelShowLineAndPoint) != (null);
                if (modelShowLineAndPointJavaLangObjectNull) {


                    modelShowLineAndPoint.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public WallpaperViewDistortionKeyframeInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9 so that every index in
        // sViewsWithIds and the four other views has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WallpaperViewDistortionKeyframeInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots; it must match indices 0 and 1 used by
        // onFieldChange and updateLiveDataRegistration, and the view casts must match the slot
        // numbers in sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[6]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[1]
            );
        // Each captured view has its tag cleared after mapping; the root is then tagged with this
        // binding by setRootTag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.switchOpen.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone still hits both the 0xd and 0xe masks, so
                // every view is rewritten and the listener is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and changes nothing, and
        // a non-KeyFrameViewModel value fails the cast.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel Model) {
        // Example: after a bind has cleared the flags, setModel leaves mDirtyFlags at 0x4, which
        // matches both 0xd and 0xe, so both LiveData are re-read and re-observed but the listener
        // is not reinstalled.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isGridPoints and slot 1 is showLineAndPoint, in the order executeBindings
        // registers them.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsGridPoints((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowLineAndPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsGridPoints(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsGridPoints, int fieldId) {
        // Only a BR._all change marks the flag and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowLineAndPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowLineAndPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelIsGridPointsGetValue = null;
        boolean modelIsGridPointsValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowLineAndPoint = null;
        android.graphics.drawable.Drawable boundImageView2AndroidDrawableWallpaperUnselectBoundImageView3AndroidDrawableWallpaperSelect = null;
        android.graphics.drawable.Drawable boundImageView2AndroidDrawableWallpaperSelectBoundImageView3AndroidDrawableWallpaperUnselect = null;
        com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model = mModel;
        java.lang.Boolean modelShowLineAndPointGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsGridPoints = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowLineAndPointGetValue = false;
        boolean modelJavaLangObjectNull = false;

        // 0xf is the union of the four change bits; 0xd covers isGridPoints, the model and a full
        // rebind, and 0xe covers showLineAndPoint, the model and a full rebind.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // read model != null
                        modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelIsGridPoints = model.isGridPoints();
                    }
                    // Re-registering moves the observer to the current model's LiveData; a null
                    // model passes null and drops the old observer.
                    updateLiveDataRegistration(0, modelIsGridPoints);

                    if (modelIsGridPoints != null) {
                        // read model.isGridPoints().getValue()
                        modelIsGridPointsGetValue = modelIsGridPoints.getValue();
                    }

                    // safeUnbox turns a null value into false, so with no model or no value
                    // mboundView2 shows wallpaper_unselect and mboundView3 wallpaper_select; when
                    // the value is true the two are swapped.
                    modelIsGridPointsValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsGridPointsGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelIsGridPointsValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (model.isGridPoints().getValue()) ? @drawable/wallpaper_select : @drawable/wallpaper_unselect
                    boundImageView2AndroidDrawableWallpaperUnselectBoundImageView3AndroidDrawableWallpaperSelect = ((modelIsGridPointsValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.wallpaper_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.wallpaper_unselect)));
                    // read (model.isGridPoints().getValue()) ? @drawable/wallpaper_unselect : @drawable/wallpaper_select
                    boundImageView2AndroidDrawableWallpaperSelectBoundImageView3AndroidDrawableWallpaperUnselect = ((modelIsGridPointsValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.wallpaper_unselect)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.wallpaper_select)));
                }
            // Same pattern for the switch: read the LiveData, observe it in slot 1, and unbox null
            // to false.
            if ((dirtyFlags & 0xeL) != 0) {

                        // read model != null
                        modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {



                        // read model.getShowLineAndPoint()
                        modelShowLineAndPoint = model.getShowLineAndPoint();
                    }
                    updateLiveDataRegistration(1, modelShowLineAndPoint);


                    if (modelShowLineAndPoint != null) {
                        // read model.getShowLineAndPoint().getValue()
                        modelShowLineAndPointGetValue = modelShowLineAndPoint.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getShowLineAndPoint().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowLineAndPointGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLineAndPointGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only when isGridPoints, the model or a full rebind is flagged, so a switch
            // change leaves the backgrounds alone.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, boundImageView2AndroidDrawableWallpaperUnselectBoundImageView3AndroidDrawableWallpaperSelect);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, boundImageView2AndroidDrawableWallpaperSelectBoundImageView3AndroidDrawableWallpaperUnselect);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Pushes the model value into the switch only when showLineAndPoint, the model or a
            // full rebind is flagged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOpen, androidxDatabindingViewDataBindingSafeUnboxModelShowLineAndPointGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Needs bit 0x8, which only invalidateAll sets, so the inverse listener is installed
            // by the constructor's first bind and not on each model change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOpen, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchOpenandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isGridPoints
        flag 1 (0x2L): model.showLineAndPoint
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isGridPoints is false
        flag 5 (0x20L): model.isGridPoints is true
        flag 6 (0x40L): model.isGridPoints is false
        flag 7 (0x80L): model.isGridPoints is true
    flag mapping end*/
}
