/*
 * Keeps a keyframe-edit panel in step with a KeyFrameViewModel. Four Boolean LiveData flags each
 * pick the text colour and the lock or unlock icon of one label and icon pair. A fifth flag drives
 * the switch's checked state, and the switch also writes that state back. Change sources only set
 * bits in mDirtyFlags under the object's lock: setModel sets 0x20, invalidateAll sets 0x40, and
 * the five LiveData observers set 0x1 to 0x10 through onFieldChange. executeBindings later takes
 * and clears the bits, re-reads only the model values whose masks match, re-registers the observed
 * LiveData, and pushes the results to the affected views.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperViewDistortionKeyframeEditBindingImpl extends WallpaperViewDistortionKeyframeEditBinding  {

    /**
     * Always null, because the layout has no included bindings to pass to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are reached by id but carry no expression to their slots in the
     * bindings array; slots 0 to 9 are the tagged views that the constructor later untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices the private constructor reads: 10 is the
        // showLine TextView, 11 to 15 are the LinearLayouts and 16 is the SeekValueView.
        sViewsWithIds.put(R.id.showLine, 10);
        sViewsWithIds.put(R.id.iconLeft, 11);
        sViewsWithIds.put(R.id.btnScaleX, 12);
        sViewsWithIds.put(R.id.btnScaleY, 13);
        sViewsWithIds.put(R.id.btnOffsetX, 14);
        sViewsWithIds.put(R.id.btnOffsetY, 15);
        sViewsWithIds.put(R.id.svRotation, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView2 to mboundView9 form four text and icon pairs, each coloured and iconed by one
     * model flag: 2 and 3 by scaleXEnable, 4 and 5 by scaleYEnable, 6 and 7 by offsetXEnable, and
     * 8 and 9 by offsetYEnable.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // Inverse Binding Event Handlers

    private InverseBindingListener switchOpenandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes; the listener is attached in
        // executeBindings on bit 0x40. It copies the new state into model.showLineAndPoint with
        // LiveData.setValue, so it must run on the main thread. If mModel or its LiveData is null,
        // the change is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of model.showLineAndPoint.get()
            //         is model.showLineAndPoint.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = switchOpen.isChecked();
            // localize variables for thread safety
            // model.showLineAndPoint
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowLineAndPoint = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showLineAndPoint != null
            boolean modelShowLineAndPointJavaLangObjectNull = false;
            // model
            com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowLineAndPoint = model.getShowLineAndPoint();

                modelShowLineAndPointJavaLangObjectNull = (modelShowLineAndPoint) != (null);
                if (modelShowLineAndPointJavaLangObjectNull) {




                    // Setting the value fires this binding's own observer, which marks 0x10 and
                    // leads to setChecked on the next pass. The adapter's setChecked skips the
                    // call when the switch already has that state, so the round trip does not
                    // repeat.
                    modelShowLineAndPoint.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * Used when binding an inflated root: mapBindings walks the view tree into a 17-slot array
     * (indices 0 to 16) using the binding tags and sViewsWithIds, then hands the array to the
     * private constructor.
     */
    public WallpaperViewDistortionKeyframeEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WallpaperViewDistortionKeyframeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields this binding can observe, matching local field ids 0
        // to 4 in onFieldChange and updateLiveDataRegistration. The slots are passed in the order
        // the base constructor takes them, which is why the indices run 14, 15, 12, 13, 11, 10, 16
        // and then 1 for the switch.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[16]
            , (android.widget.Switch) bindings[1]
            );
        // Each tag is cleared right after the cast; mapBindings has already used the tags to place
        // the views in their slots.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.switchOpen.setTag(null);
        // Stores this binding on the root view, so that a later lookup of the binding for that
        // view finds this instance.
        setRootTag(root);
        // Until this call mDirtyFlags holds -1, with every bit set; invalidateAll replaces that
        // with 0x40 so that the first pass fills every view and attaches the switch listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, because 0x40 alone matches every mask in executeBindings
     * (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40), so any narrower bits already pending are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change source until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids. Only BR.model is known here; any other id leaves state
     * untouched and returns false. A non-null object of another type passed for BR.model makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called by the base class's LiveData observers with the local field id that was given to
     * updateLiveDataRegistration, so the id tells which flag changed. A true result asks the base
     * class to schedule a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelOffsetYEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelScaleYEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelOffsetXEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelScaleXEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelShowLineAndPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit (0x1 offsetY, 0x2 scaleY, 0x4 offsetX, 0x8 scaleX, 0x10
     * showLineAndPoint), and only for BR._all, the field id a LiveData change arrives with. Any
     * other field id returns false and causes no rebind.
     */
    private boolean onChangeModelOffsetYEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOffsetYEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScaleYEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelScaleYEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOffsetXEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOffsetXEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScaleXEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelScaleXEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowLineAndPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowLineAndPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        // model
        com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model = mModel;
        // model.scaleYEnable java.lang.Boolean
        boolean modelScaleYEnableValue = false;
        // model.showLineAndPoint java.lang.Boolean
        boolean modelValue_2 = false;
        // model.scaleYEnable
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelScaleYEnable = null;
        // model.showLineAndPoint
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowLineAndPoint = null;
        // model.scaleYEnable ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
        android.graphics.drawable.Drawable modelScaleYEnableMboundView5AndroidDrawableWallpaperIconKeyframeUnlockMboundView5AndroidDrawableWallpaperIconKeyframeLock = null;
        // model.offsetYEnable ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
        int modelOffsetYEnableMboundView8AndroidColorWallpaperUnlockTextMboundView8AndroidColorWallpaperLockText = 0;
        // model.offsetYEnable ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
        android.graphics.drawable.Drawable modelOffsetYEnableMboundView9AndroidDrawableWallpaperIconKeyframeUnlockMboundView9AndroidDrawableWallpaperIconKeyframeLock = null;
        // model.scaleYEnable ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
        int modelScaleYEnableMboundView4AndroidColorWallpaperUnlockTextMboundView4AndroidColorWallpaperLockText = 0;
        // model.scaleXEnable
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelScaleXEnable = null;
        // model.scaleXEnable java.lang.Boolean
        boolean modelScaleXEnableValue = false;
        // model.scaleXEnable ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
        android.graphics.drawable.Drawable modelScaleXEnableMboundView3AndroidDrawableWallpaperIconKeyframeUnlockMboundView3AndroidDrawableWallpaperIconKeyframeLock = null;
        // model.offsetYEnable
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOffsetYEnable1 = null;
        // model.offsetYEnable java.lang.Boolean
        boolean modelOffsetYEnable1Value = false;
        // model.scaleXEnable ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
        int modelScaleXEnableMboundView2AndroidColorWallpaperUnlockTextMboundView2AndroidColorWallpaperLockText = 0;
        // model.offsetXEnable ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
        int modelOffsetXEnableMboundView6AndroidColorWallpaperUnlockTextMboundView6AndroidColorWallpaperLockText = 0;
        // model.offsetXEnable ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
        android.graphics.drawable.Drawable modelOffsetXEnableMboundView7AndroidDrawableWallpaperIconKeyframeUnlockMboundView7AndroidDrawableWallpaperIconKeyframeLock = null;
        // model.offsetXEnable
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOffsetXEnable = null;
        // model.offsetXEnable java.lang.Boolean
        boolean modelOffsetXEnableValue = false;

        // 0x7f covers all seven source bits, and no model value is read unless at least one of
        // them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 means the model changed (0x20), a full invalidation (0x40) or an
            // offsetYEnable change (0x1). Example: a scaleYEnable change alone gives dirtyFlags
            // 0x2, which fails this test and passes only the 0x62 test below, so only mboundView4
            // and mboundView5 are touched.
            if ((dirtyFlags & 0x61L) != 0) {

                    // A null model leaves modelOffsetYEnable1 null, and safeUnbox then turns the
                    // missing value into false, which selects the lock colour and the lock icon.
                    if (model != null) {
                        // read model.offsetYEnable
                        modelOffsetYEnable1 = model.getOffsetYEnable();
                    }
                    // Points field 0 at the current LiveData, or clears it when the model is null,
                    // so values later set on an older LiveData no longer mark this binding.
                    updateLiveDataRegistration(0, modelOffsetYEnable1);


                    // read model.offsetYEnable.getValue()
                    modelOffsetYEnable1Value = ViewDataBinding.safeUnbox(modelOffsetYEnable1 != null ? modelOffsetYEnable1.getValue() : null);

                    if((dirtyFlags & 0x61L) != 0) {
                        if(modelOffsetYEnable1Value) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read model.offsetYEnable.getValue() ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
                    modelOffsetYEnableMboundView8AndroidColorWallpaperUnlockTextMboundView8AndroidColorWallpaperLockText = ((modelOffsetYEnable1Value) ? (getColorFromResource(mboundView8, R.color.wallpaper_unlock_text)) : (getColorFromResource(mboundView8, R.color.wallpaper_lock_text)));
                    // read model.offsetYEnable.getValue() ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
                    modelOffsetYEnableMboundView9AndroidDrawableWallpaperIconKeyframeUnlockMboundView9AndroidDrawableWallpaperIconKeyframeLock = ((modelOffsetYEnable1Value) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.wallpaper_icon_keyframe_unlock)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.wallpaper_icon_keyframe_lock)));
            }
            // Same pattern for scaleYEnable, as local field 1 under mask 0x62, feeding mboundView4
            // and mboundView5.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.scaleYEnable
                        modelScaleYEnable = model.getScaleYEnable();
                    }
                    updateLiveDataRegistration(1, modelScaleYEnable);


                    // read model.scaleYEnable.getValue()
                    modelScaleYEnableValue = ViewDataBinding.safeUnbox(modelScaleYEnable != null ? modelScaleYEnable.getValue() : null);

                    if((dirtyFlags & 0x62L) != 0) {
                        if(modelScaleYEnableValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read model.scaleYEnable.getValue() ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
                    modelScaleYEnableMboundView5AndroidDrawableWallpaperIconKeyframeUnlockMboundView5AndroidDrawableWallpaperIconKeyframeLock = ((modelScaleYEnableValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.wallpaper_icon_keyframe_unlock)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.wallpaper_icon_keyframe_lock)));
                    // read model.scaleYEnable.getValue() ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
                    modelScaleYEnableMboundView4AndroidColorWallpaperUnlockTextMboundView4AndroidColorWallpaperLockText = ((modelScaleYEnableValue) ? (getColorFromResource(mboundView4, R.color.wallpaper_unlock_text)) : (getColorFromResource(mboundView4, R.color.wallpaper_lock_text)));
            }
            // Same pattern for offsetXEnable, as local field 2 under mask 0x64, feeding
            // mboundView6 and mboundView7.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.offsetXEnable
                        modelOffsetXEnable = model.getOffsetXEnable();
                    }
                    updateLiveDataRegistration(2, modelOffsetXEnable);


                    // read model.offsetXEnable.getValue()
                    modelOffsetXEnableValue = ViewDataBinding.safeUnbox(modelOffsetXEnable != null ? modelOffsetXEnable.getValue() : null);

                    if((dirtyFlags & 0x64L) != 0) {
                        if(modelOffsetXEnableValue) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }


                    // read model.offsetXEnable.getValue() ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
                    modelOffsetXEnableMboundView6AndroidColorWallpaperUnlockTextMboundView6AndroidColorWallpaperLockText = ((modelOffsetXEnableValue) ? (getColorFromResource(mboundView6, R.color.wallpaper_unlock_text)) : (getColorFromResource(mboundView6, R.color.wallpaper_lock_text)));
                    // read model.offsetXEnable.getValue() ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
                    modelOffsetXEnableMboundView7AndroidDrawableWallpaperIconKeyframeUnlockMboundView7AndroidDrawableWallpaperIconKeyframeLock = ((modelOffsetXEnableValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.wallpaper_icon_keyframe_unlock)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.wallpaper_icon_keyframe_lock)));
            }
            // Same pattern for scaleXEnable, as local field 3 under mask 0x68, feeding mboundView2
            // and mboundView3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.scaleXEnable
                        modelScaleXEnable = model.getScaleXEnable();
                    }
                    updateLiveDataRegistration(3, modelScaleXEnable);


                    // read model.scaleXEnable.getValue()
                    modelScaleXEnableValue = ViewDataBinding.safeUnbox(modelScaleXEnable != null ? modelScaleXEnable.getValue() : null);

                    if((dirtyFlags & 0x68L) != 0) {
                        if(modelScaleXEnableValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read model.scaleXEnable.getValue() ? @color/wallpaper_unlock_text : @color/wallpaper_lock_text
                    modelScaleXEnableMboundView2AndroidColorWallpaperUnlockTextMboundView2AndroidColorWallpaperLockText = ((modelScaleXEnableValue) ? (getColorFromResource(mboundView2, R.color.wallpaper_unlock_text)) : (getColorFromResource(mboundView2, R.color.wallpaper_lock_text)));
                    // read model.scaleXEnable.getValue() ? @drawable/wallpaper_icon_keyframe_unlock : @drawable/wallpaper_icon_keyframe_lock
                    modelScaleXEnableMboundView3AndroidDrawableWallpaperIconKeyframeUnlockMboundView3AndroidDrawableWallpaperIconKeyframeLock = ((modelScaleXEnableValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.wallpaper_icon_keyframe_unlock)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.wallpaper_icon_keyframe_lock)));
            }
            // showLineAndPoint is local field 4 under mask 0x70. A null model or a null value
            // leaves modelValue_2 false, so the switch shows unchecked.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.showLineAndPoint
                        modelShowLineAndPoint = model.getShowLineAndPoint();
                    }
                    updateLiveDataRegistration(4, modelShowLineAndPoint);


                    // read model.showLineAndPoint.getValue()
                    modelValue_2 = ViewDataBinding.safeUnbox(modelShowLineAndPoint != null ? modelShowLineAndPoint.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view write below reuses the mask of the block that computed its value, so a
            // view is written only when its own flag changes, the model changes or a full
            // invalidation happens.
            this.mboundView2.setTextColor(modelScaleXEnableMboundView2AndroidColorWallpaperUnlockTextMboundView2AndroidColorWallpaperLockText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, modelScaleXEnableMboundView3AndroidDrawableWallpaperIconKeyframeUnlockMboundView3AndroidDrawableWallpaperIconKeyframeLock);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView4.setTextColor(modelScaleYEnableMboundView4AndroidColorWallpaperUnlockTextMboundView4AndroidColorWallpaperLockText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, modelScaleYEnableMboundView5AndroidDrawableWallpaperIconKeyframeUnlockMboundView5AndroidDrawableWallpaperIconKeyframeLock);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView6.setTextColor(modelOffsetXEnableMboundView6AndroidColorWallpaperUnlockTextMboundView6AndroidColorWallpaperLockText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, modelOffsetXEnableMboundView7AndroidDrawableWallpaperIconKeyframeUnlockMboundView7AndroidDrawableWallpaperIconKeyframeLock);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView8.setTextColor(modelOffsetYEnableMboundView8AndroidColorWallpaperUnlockTextMboundView8AndroidColorWallpaperLockText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, modelOffsetYEnableMboundView9AndroidDrawableWallpaperIconKeyframeUnlockMboundView9AndroidDrawableWallpaperIconKeyframeLock);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Together with the inverse listener, this makes showLineAndPoint a two-way binding on
            // the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOpen, modelValue_2);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidation (0x40), not on each model change. With a null
            // OnCheckedChangeListener, only the inverse listener is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOpen, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchOpenandroidCheckedAttrChanged);
        }
    }
}
