/*
 * Drives a key-frame editing dialog from a KeyFrameViewModel. The dialog has a root LinearLayout,
 * two ConstraintLayouts, five ImageView buttons and a tips TextView, plus seven included
 * sub-bindings: offset, scale, rotation, alpha, distortion init, distortion edit and curve. Each
 * watched model LiveData and each included binding owns one low bit of mDirtyFlags. Change
 * callbacks set that bit and ask for a rebind. executeBindings then takes and clears the flags,
 * reads only the values whose bits are set, and derives visibility booleans. It writes those
 * through ViewBindsExtKt, then hands the model to the included bindings and runs them.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.extens.ViewBindsExtKt;

/**
 * Bits 0x1 to 0x800 mirror local field ids 0 to 11, 0x1000 marks a new model and 0x2000 marks
 * invalidate-all. Every bit from 0x4000 upward is set only inside executeBindings, to record which
 * side of a condition was taken so that later steps know which values they still need.
 */
public class WallpaperDlgSelectKeyFrameEffectBindingImpl extends WallpaperDlgSelectKeyFrameEffectBinding  {

    /**
     * Holds 18 binding slots in all. The seven included layouts sit inside bound view 1 and take
     * slots 9 to 15 in the order listed, which matches the casts in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The three arrays line up by position: layout name, slot index and layout resource id.
        // Reordering one without the others would cast the wrong included binding into a
        // superclass field.
        sIncludes.setIncludes(1, 
            new String[] {"wallpaper_view_offset_keyframe", "wallpaper_view_scale_keyframe", "wallpaper_view_rotation_keyframe", "wallpaper_view_alpha_keyframe", "wallpaper_view_distortion_keyframe_init", "wallpaper_view_distortion_keyframe_edit", "wallpaper_view_keyframe_curve"},
            new int[] {9, 10, 11, 12, 13, 14, 15},
            new int[] {com.brareto.wallpaper.R.layout.wallpaper_view_offset_keyframe, com.brareto.wallpaper.R.layout.wallpaper_view_scale_keyframe, com.brareto.wallpaper.R.layout.wallpaper_view_rotation_keyframe, com.brareto.wallpaper.R.layout.wallpaper_view_alpha_keyframe, com.brareto.wallpaper.R.layout.wallpaper_view_distortion_keyframe_init, com.brareto.wallpaper.R.layout.wallpaper_view_distortion_keyframe_edit, com.brareto.wallpaper.R.layout.wallpaper_view_keyframe_curve});
        // Views that carry an id but no binding expression are located by id, giving
        // timelineContainer slot 16 and cvConfig slot 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper.R.id.timelineContainer, 16);
        sViewsWithIds.put(com.brareto.wallpaper.R.id.cvConfig, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Parent of all seven included menus, because setIncludes registers them under slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Its visibility comes from mboundView3Visible, which hides it only for the deformation type
     * while the distortion step is 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * mapBindings walks the inflated root once and fills an 18-slot array that the private
     * constructor casts into typed fields.
     */
    public WallpaperDlgSelectKeyFrameEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of local field ids that onFieldChange handles (0 to
     * 11). The casts must follow the superclass constructor's parameter order slot by slot.
     */
    private WallpaperDlgSelectKeyFrameEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.brareto.wallpaper.databinding.WallpaperViewAlphaKeyframeBinding) bindings[12]
            , (com.brareto.wallpaper.databinding.WallpaperViewKeyframeCurveBinding) bindings[15]
            , (com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeEditBinding) bindings[14]
            , (com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeInitBinding) bindings[13]
            , (com.brareto.wallpaper.databinding.WallpaperViewOffsetKeyframeBinding) bindings[9]
            , (com.brareto.wallpaper.databinding.WallpaperViewRotationKeyframeBinding) bindings[11]
            , (com.brareto.wallpaper.databinding.WallpaperViewScaleKeyframeBinding) bindings[10]
            , (com.brareto.wallpaper.widget.timeline.impl.TimelineContainerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate these views, so none of them
        // keeps a leftover tag.
        this.btnAddKeyFrame.setTag(null);
        this.btnBack.setTag(null);
        this.btnCurve.setTag(null);
        this.btnDeleteKeyFrame.setTag(null);
        this.btnResetKeyFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers each included binding as a child of this one, so rebinding requests from the
        // child are routed through this binding.
        setContainedBinding(this.menuAlpha);
        setContainedBinding(this.menuCurve);
        setContainedBinding(this.menuDistortionEdit);
        setContainedBinding(this.menuDistortionInit);
        setContainedBinding(this.menuOffset);
        setContainedBinding(this.menuRotation);
        setContainedBinding(this.menuScale);
        this.tips.setTag(null);
        // Associates this binding with the root view so that it can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches each included binding and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x2000 rather than OR-ing it in. 0x2000 is part of every
     * mask that executeBindings tests against the raw flags, so one full pass recomputes every
     * view. The derived bits are then set again during that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately
        // before the single rebind request below.
        menuOffset.invalidateAll();
        menuScale.invalidateAll();
        menuRotation.invalidateAll();
        menuAlpha.invalidateAll();
        menuDistortionInit.invalidateAll();
        menuDistortionEdit.invalidateAll();
        menuCurve.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each included binding in
     * turn. Any pending work in any of them reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuOffset.hasPendingBindings()) {
            return true;
        }
        if (menuScale.hasPendingBindings()) {
            return true;
        }
        if (menuRotation.hasPendingBindings()) {
            return true;
        }
        if (menuAlpha.hasPendingBindings()) {
            return true;
        }
        if (menuDistortionInit.hasPendingBindings()) {
            return true;
        }
        if (menuDistortionEdit.hasPendingBindings()) {
            return true;
        }
        if (menuCurve.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false so the caller can tell that this
     * layout has no such variable. A value of the wrong type fails at the cast.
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

    /**
     * Stores the model before setting bit 0x1000, so the pass that requestRebind schedules reads
     * the new one. LiveData observers are not moved here. They are re-pointed to the new model's
     * LiveData by updateLiveDataRegistration inside executeBindings.
     */
    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners on this binding that the model property changed, in addition to the
        // rebind request below.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * LiveData-backed expressions only receive updates while a lifecycle owner is set. Each
     * included binding observes its own LiveData, so the owner is forwarded to all seven.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuOffset.setLifecycleOwner(lifecycleOwner);
        menuScale.setLifecycleOwner(lifecycleOwner);
        menuRotation.setLifecycleOwner(lifecycleOwner);
        menuAlpha.setLifecycleOwner(lifecycleOwner);
        menuDistortionInit.setLifecycleOwner(lifecycleOwner);
        menuDistortionEdit.setLifecycleOwner(lifecycleOwner);
        menuCurve.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id under which an observable was registered. Ids 1, 6, 7, 10 and 11
     * belong to model LiveData registered in executeBindings, and the remaining ids belong to the
     * included bindings. Returning true makes the base class schedule a rebind. For example, a
     * change to tips arrives as id 7, sets bit 0x80, and the next pass matches mask 0x3080,
     * re-reads tips and updates the text.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuDistortionEdit((com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeEditBinding) object, fieldId);
            case 1 :
                return onChangeModelKeyFrameType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMenuDistortionInit((com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeInitBinding) object, fieldId);
            case 3 :
                return onChangeMenuRotation((com.brareto.wallpaper.databinding.WallpaperViewRotationKeyframeBinding) object, fieldId);
            case 4 :
                return onChangeMenuScale((com.brareto.wallpaper.databinding.WallpaperViewScaleKeyframeBinding) object, fieldId);
            case 5 :
                return onChangeMenuOffset((com.brareto.wallpaper.databinding.WallpaperViewOffsetKeyframeBinding) object, fieldId);
            case 6 :
                return onChangeModelDistortionStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeModelTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMenuCurve((com.brareto.wallpaper.databinding.WallpaperViewKeyframeCurveBinding) object, fieldId);
            case 9 :
                return onChangeMenuAlpha((com.brareto.wallpaper.databinding.WallpaperViewAlphaKeyframeBinding) object, fieldId);
            case 10 :
                return onChangeModelSelectedKeyFrame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeModelShowCurve((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all and sets the bit 1 shifted left by its local
     * id. Any other field id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeMenuDistortionEdit(com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeEditBinding MenuDistortionEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in almost every mask, because the key-frame type decides which menu, buttons
     * and tips are shown.
     */
    private boolean onChangeModelKeyFrameType(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKeyFrameType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuDistortionInit(com.brareto.wallpaper.databinding.WallpaperViewDistortionKeyframeInitBinding MenuDistortionInit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuRotation(com.brareto.wallpaper.databinding.WallpaperViewRotationKeyframeBinding MenuRotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuScale(com.brareto.wallpaper.databinding.WallpaperViewScaleKeyframeBinding MenuScale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuOffset(com.brareto.wallpaper.databinding.WallpaperViewOffsetKeyframeBinding MenuOffset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears only in masks 0x3042 and 0x3842, the ones covering mboundView3 and the two
     * distortion menus.
     */
    private boolean onChangeModelDistortionStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDistortionStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuCurve(com.brareto.wallpaper.databinding.WallpaperViewKeyframeCurveBinding MenuCurve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuAlpha(com.brareto.wallpaper.databinding.WallpaperViewAlphaKeyframeBinding MenuAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 appears only in masks 0x3c02 and 0x3cc2, so a selection change recomputes just the
     * add and delete buttons.
     */
    private boolean onChangeModelSelectedKeyFrame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSelectedKeyFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears in every mask that shows or hides something based on whether the curve is
     * shown.
     */
    private boolean onChangeModelShowCurve(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowCurve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages. It takes the flags, reads each LiveData whose bit is set and records branch
     * bits, then reads any value a branch still needs. After that it computes the visibility
     * booleans, applies only the groups whose masks are dirty, and finally runs the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setModel call during the pass cannot mix two models in one
        // binding.
        com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model = mModel;
        java.lang.Integer modelDistortionStepGetValue = null;
        boolean tipsVisible = false;
        MutableLiveData<java.lang.String> modelKeyFrameType;
        boolean typeDeformation;
        boolean typeMove;
        boolean typeNotEmpty;
        boolean typeAlpha;
        boolean typeRotation;
        boolean typeScale;
        boolean modelSelectedKeyFrameNot;
        boolean selectedKeyFrame;
        boolean modelShowCurveNot;
        java.lang.Boolean modelShowCurveGetValue;
        MutableLiveData<java.lang.Boolean> modelShowCurve;
        java.lang.String modelKeyFrameTypeGetValue;
        java.lang.String modelTipsGetValue;
        // 0x3cc2 combines the type, distortion step, tips, selection, show-curve, model and
        // invalidate-all bits. If none is set, no model value is re-read and every derived local
        // keeps its default of false or null.
        if ((dirtyFlags & 0x3cc2L) != 0) {
            // Covers the type, distortion step, show-curve, model and invalidate-all bits, which
            // are the inputs that can change the type-dependent branches below.
            long typeDirty = dirtyFlags & 0x3842L;
            if (typeDirty != 0) {
                if (model != null) {
                    modelKeyFrameType = model.getKeyFrameType();
                } else {
                    modelKeyFrameType = null;
                }
                // Binds this LiveData to local id 1 so its changes come back through
                // onFieldChange. It replaces any earlier registration for that id, including the
                // one held for a previous model.
                updateLiveDataRegistration(1, modelKeyFrameType);
                if (modelKeyFrameType != null) {
                    modelKeyFrameTypeGetValue = modelKeyFrameType.getValue();
                } else {
                    modelKeyFrameTypeGetValue = null;
                }
                // "变形" (deformation)
                if (modelKeyFrameTypeGetValue == "\u53d8\u5f62") {
                    typeDeformation = true;
                } else {
                    typeDeformation = false;
                }
                if (typeDirty != 0) {
                    // 2097152 is 0x200000 and 1048576 is 0x100000. 0x200000 is part of the mask
                    // 0x8aa88200000 and of 0xaa00200000, so choosing deformation later forces the
                    // show-curve value to be read if it was skipped here.
                    dirtyFlags |= typeDeformation ? 2097152L : 1048576L;
                }
                // 0x8000000 marks deformation under mask 0x3042 and makes the distortion-step
                // block further down read the step. 0x4000000 marks the other case and triggers
                // nothing further.
                if ((dirtyFlags & 0x3042L) != 0) {
                    if (typeDeformation) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // This mask leaves out the distortion-step bit, because the move, alpha, rotation,
                // scale and not-empty flags do not depend on the step.
                long typeShowCurveDirty = dirtyFlags & 0x3802L;
                if (typeShowCurveDirty != 0) {
                    // "移动" (move)
                    if (modelKeyFrameTypeGetValue == "\u79fb\u52a8") {
                        typeMove = true;
                    } else {
                        typeMove = false;
                    }
                    if (modelKeyFrameTypeGetValue != "") {
                        typeNotEmpty = true;
                    } else {
                        typeNotEmpty = false;
                    }
                    // "透明度" (alpha)
                    if (modelKeyFrameTypeGetValue == "\u900f\u660e\u5ea6") {
                        typeAlpha = true;
                    } else {
                        typeAlpha = false;
                    }
                    // "旋转" (rotation)
                    if (modelKeyFrameTypeGetValue == "\u65cb\u8f6c") {
                        typeRotation = true;
                    } else {
                        typeRotation = false;
                    }
                    // "缩放" (scale)
                    if (modelKeyFrameTypeGetValue == "\u7f29\u653e") {
                        typeScale = true;
                    } else {
                        typeScale = false;
                    }
                    if (typeShowCurveDirty != 0) {
                        // 137438953472 is 0x2000000000 and 68719476736 is 0x1000000000. The
                        // true-side bit belongs to mask 0xaa00200000, like the true sides chosen
                        // for alpha (0x800000000), rotation (0x200000000) and scale
                        // (0x8000000000).
                        dirtyFlags |= typeMove ? 137438953472L : 68719476736L;
                    }
                    if ((dirtyFlags & 0x3802L) != 0) {
                        if (typeNotEmpty) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0x3802L) != 0) {
                        dirtyFlags |= typeAlpha ? 34359738368L : 17179869184L;
                    }
                    if ((dirtyFlags & 0x3802L) != 0) {
                        dirtyFlags |= typeRotation ? 8589934592L : 4294967296L;
                    }
                    if ((dirtyFlags & 0x3802L) != 0) {
                        dirtyFlags |= typeScale ? 549755813888L : 274877906944L;
                    }
                } else {
                    typeScale = false;
                    typeAlpha = false;
                    typeRotation = false;
                    typeMove = false;
                    typeNotEmpty = false;
                }
            } else {
                modelKeyFrameType = null;
                modelKeyFrameTypeGetValue = null;
                typeScale = false;
                typeAlpha = false;
                typeRotation = false;
                typeMove = false;
                typeNotEmpty = false;
                typeDeformation = false;
            }
            // Tips are read only for their own bit, a new model or invalidate-all. Local id 7 ties
            // later changes back to this block.
            if ((dirtyFlags & 0x3080L) != 0) {
                MutableLiveData<java.lang.String> modelTips;
                if (model != null) {
                    modelTips = model.getTips();
                } else {
                    modelTips = null;
                }
                updateLiveDataRegistration(7, modelTips);
                if (modelTips != null) {
                    modelTipsGetValue = modelTips.getValue();
                } else {
                    modelTipsGetValue = null;
                }
            } else {
                modelTipsGetValue = null;
            }
            // The type bit is part of this mask because the add and delete buttons also depend on
            // the type being set.
            long selectedDirty = dirtyFlags & 0x3c02L;
            if (selectedDirty != 0) {
                MutableLiveData<java.lang.Boolean> modelSelectedKeyFrame;
                if (model != null) {
                    modelSelectedKeyFrame = model.getSelectedKeyFrame();
                } else {
                    modelSelectedKeyFrame = null;
                }
                updateLiveDataRegistration(10, modelSelectedKeyFrame);
                // safeUnbox maps a missing model or a null value to false, so in that case nothing
                // counts as selected.
                selectedKeyFrame = ViewDataBinding.safeUnbox(modelSelectedKeyFrame != null ? modelSelectedKeyFrame.getValue() : null);
                if (selectedDirty != 0) {
                    // 8796093022208 is 0x80000000000, and 2147483648 is 0x80000000 for the
                    // not-selected side. Both are in mask 0x80080000000. For example, if only the
                    // selection changed (flags 0x400), the type was not read above, and one of
                    // these bits sends the next block back to read it so that typeNotEmpty is
                    // correct.
                    dirtyFlags |= selectedKeyFrame ? 8796093022208L : 4398046511104L;
                }
                modelSelectedKeyFrameNot = !selectedKeyFrame;
                if ((dirtyFlags & 0x3c02L) != 0) {
                    dirtyFlags |= modelSelectedKeyFrameNot ? 2147483648L : 1073741824L;
                }
            } else {
                selectedKeyFrame = false;
                modelSelectedKeyFrameNot = false;
            }
            long showCurveDirty = dirtyFlags & 0x3802L;
            if (showCurveDirty != 0) {
                if (model != null) {
                    modelShowCurve = model.getShowCurve();
                } else {
                    modelShowCurve = null;
                }
                updateLiveDataRegistration(11, modelShowCurve);
                if (modelShowCurve != null) {
                    modelShowCurveGetValue = modelShowCurve.getValue();
                } else {
                    modelShowCurveGetValue = null;
                }
                // A null or missing value unboxes to false, so the curve counts as hidden and
                // modelShowCurveNot is true.
                modelShowCurveNot = !ViewDataBinding.safeUnbox(modelShowCurveGetValue);
                if (showCurveDirty != 0) {
                    if (modelShowCurveNot) {
                        // 0x20000 means the curve is hidden. It later triggers the type re-read
                        // that decides whether the tips are shown.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                modelShowCurve = null;
                modelShowCurveGetValue = null;
                modelShowCurveNot = false;
            }
        } else {
            modelShowCurve = null;
            modelShowCurveGetValue = null;
            modelTipsGetValue = null;
            modelKeyFrameType = null;
            modelKeyFrameTypeGetValue = null;
            typeScale = false;
            typeAlpha = false;
            typeRotation = false;
            typeMove = false;
            typeNotEmpty = false;
            typeDeformation = false;
            selectedKeyFrame = false;
            modelSelectedKeyFrameNot = false;
            modelShowCurveNot = false;
        }
        MutableLiveData<java.lang.Integer> modelDistortionStep;
        boolean distortionStepZero;
        // Second stage: runs only when a branch bit from the first stage shows that a value was
        // skipped there but is now needed.
        if ((dirtyFlags & 0x8aa88200000L) != 0) {
            if ((dirtyFlags & 0x80080000000L) != 0) {
                if (model != null) {
                    modelKeyFrameType = model.getKeyFrameType();
                }
                // Re-registers id 1, because the first stage may have skipped the type when only
                // the selection changed.
                updateLiveDataRegistration(1, modelKeyFrameType);
                if (modelKeyFrameType != null) {
                    modelKeyFrameTypeGetValue = modelKeyFrameType.getValue();
                }
                if (modelKeyFrameTypeGetValue != "") {
                    typeNotEmpty = true;
                } else {
                    typeNotEmpty = false;
                }
                if ((dirtyFlags & 0x3802L) != 0) {
                    if (typeNotEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            // 0x8000000 is set only for the deformation type under mask 0x3042, so the distortion
            // step is read only when it can affect a view.
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (model != null) {
                    modelDistortionStep = model.getDistortionStep();
                } else {
                    modelDistortionStep = null;
                }
                updateLiveDataRegistration(6, modelDistortionStep);
                if (modelDistortionStep != null) {
                    modelDistortionStepGetValue = modelDistortionStep.getValue();
                }
                // safeUnbox turns a missing step into 0, which counts as the initial step.
                if (ViewDataBinding.safeUnbox(modelDistortionStepGetValue) == 0) {
                    distortionStepZero = true;
                } else {
                    distortionStepZero = false;
                }
            } else {
                modelDistortionStep = null;
                distortionStepZero = false;
            }
            // For example, when only the step changes (flags 0x40), the type is read and
            // deformation sets 0x200000, but mask 0x3802 skipped the show-curve read. This block
            // reads it so that showDeformation has a real value.
            if ((dirtyFlags & 0xaa00200000L) != 0) {
                if (model != null) {
                    modelShowCurve = model.getShowCurve();
                }
                updateLiveDataRegistration(11, modelShowCurve);
                if (modelShowCurve != null) {
                    modelShowCurveGetValue = modelShowCurve.getValue();
                }
                modelShowCurveNot = !ViewDataBinding.safeUnbox(modelShowCurveGetValue);
                if ((dirtyFlags & 0x3802L) != 0) {
                    if (modelShowCurveNot) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
        } else {
            modelDistortionStep = null;
            distortionStepZero = false;
        }
        long typeDirty = dirtyFlags & 0x3842L;
        boolean showDeformation;
        // showDeformation holds only for the deformation type while the curve is hidden. It then
        // sets 0x80000 and 0x20000000000, the bits the third stage tests to read the step again.
        if (typeDirty != 0) {
            if (typeDeformation) {
                showDeformation = modelShowCurveNot;
            } else {
                showDeformation = false;
            }
            if (typeDirty != 0) {
                if (showDeformation) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x20000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x10000000000L;
                }
            }
        } else {
            showDeformation = false;
        }
        // Uses the step value from the second stage and must stay ahead of the reset below that
        // clears distortionStepZero. For deformation with step 0 it yields false. Any other type,
        // or a step above 0, yields true.
        boolean mboundView3Visible = (dirtyFlags & 0x3042L) != 0 ? !(typeDeformation ? distortionStepZero : false) : false;
        long selectedDirty = dirtyFlags & 0x3c02L;
        boolean addKeyFrameTyped;
        boolean deleteKeyFrameTyped;
        // Add requires no selection and a set type, while delete requires a selection and a set
        // type. Because of this, the two never both hold. Their true sides, 0x20000000 and 0x8000,
        // are in mask 0x20808000, which makes the third stage read show-curve if needed.
        if (selectedDirty != 0) {
            if (modelSelectedKeyFrameNot) {
                addKeyFrameTyped = typeNotEmpty;
            } else {
                addKeyFrameTyped = false;
            }
            if (selectedKeyFrame) {
                deleteKeyFrameTyped = typeNotEmpty;
            } else {
                deleteKeyFrameTyped = false;
            }
            if (selectedDirty != 0) {
                dirtyFlags |= addKeyFrameTyped ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x3c02L) != 0) {
                dirtyFlags |= deleteKeyFrameTyped ? 32768L : 16384L;
            }
        } else {
            deleteKeyFrameTyped = false;
            addKeyFrameTyped = false;
        }
        long showCurveDirty = dirtyFlags & 0x3802L;
        boolean showRotation;
        boolean showAlpha;
        boolean showOffset;
        boolean showScale;
        // Each property menu is visible only for its own type and only while the curve is hidden.
        if (showCurveDirty != 0) {
            showRotation = typeRotation ? modelShowCurveNot : false;
            showAlpha = typeAlpha ? modelShowCurveNot : false;
            showOffset = typeMove ? modelShowCurveNot : false;
            showScale = typeScale ? modelShowCurveNot : false;
        } else {
            showScale = false;
            showAlpha = false;
            showRotation = false;
            showOffset = false;
        }
        boolean distortionStepOne;
        // 0x20020888000 gathers the showDeformation, add, not-empty, show-deformation-step and
        // delete true-bits. Any of them means the step or show-curve value may still be missing.
        if ((dirtyFlags & 0x20020888000L) != 0) {
            if ((dirtyFlags & 0x20000080000L) != 0) {
                if (model != null) {
                    modelDistortionStep = model.getDistortionStep();
                }
                updateLiveDataRegistration(6, modelDistortionStep);
                // Takes the LiveData's current value and falls back to the value read in the
                // second stage if there is no LiveData.
                int distortionStepValue = ViewDataBinding.safeUnbox(modelDistortionStep != null ? modelDistortionStep.getValue() : modelDistortionStepGetValue);
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    distortionStepZero = distortionStepValue == 0;
                }
                // Example: deformation type, curve hidden and step 1 set distortionStepOne, so the
                // edit menu shows. With step 0, distortionStepZero shows the init menu instead.
                if ((dirtyFlags & 0x80000L) != 0 && distortionStepValue == 1) {
                    distortionStepOne = true;
                } else {
                    distortionStepOne = false;
                }
            } else {
                distortionStepOne = false;
            }
            // Covers the case where only the selection changed. The add or delete button chose its
            // true side, but show-curve was never read.
            if ((dirtyFlags & 0x20808000L) != 0) {
                if (model != null) {
                    modelShowCurve = model.getShowCurve();
                }
                updateLiveDataRegistration(11, modelShowCurve);
                if (modelShowCurve != null) {
                    modelShowCurveGetValue = modelShowCurve.getValue();
                }
                modelShowCurveNot = !ViewDataBinding.safeUnbox(modelShowCurveGetValue);
                if (showCurveDirty != 0) {
                    if (modelShowCurveNot) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
        } else {
            distortionStepOne = false;
        }
        boolean deleteKeyFrameVisible;
        boolean addKeyFrameVisible;
        // A button is visible only when its typed condition holds and the curve is hidden, so
        // showing the curve hides both.
        if ((dirtyFlags & 0x3c02L) != 0) {
            deleteKeyFrameVisible = deleteKeyFrameTyped ? modelShowCurveNot : false;
            addKeyFrameVisible = addKeyFrameTyped ? modelShowCurveNot : false;
        } else {
            deleteKeyFrameVisible = false;
            addKeyFrameVisible = false;
        }
        // Forces both step flags off unless showDeformation holds, so both distortion menus hide
        // when the curve is shown or another type is active.
        if ((dirtyFlags & 0x3842L) != 0) {
            if (!showDeformation) {
                distortionStepOne = false;
            }
            if (!showDeformation) {
                distortionStepZero = false;
            }
        } else {
            distortionStepOne = false;
            distortionStepZero = false;
        }
        boolean curveButtonsVisible;
        // The curve and reset buttons share one condition: a type is set and the curve is hidden.
        if ((dirtyFlags & 0x3802L) != 0 && typeNotEmpty) {
            curveButtonsVisible = modelShowCurveNot;
        } else {
            curveButtonsVisible = false;
        }
        // Reached only while the curve is hidden. It re-reads the type to decide the tips, setting
        // 0x2000000 for the empty side or 0x1000000 for the other, which enables the distortion
        // check below.
        long curveHiddenDirty = dirtyFlags & 0x20000L;
        boolean typeEmpty;
        if (curveHiddenDirty != 0) {
            if (model != null) {
                modelKeyFrameType = model.getKeyFrameType();
            }
            updateLiveDataRegistration(1, modelKeyFrameType);
            if (modelKeyFrameType != null) {
                modelKeyFrameTypeGetValue = modelKeyFrameType.getValue();
            }
            if (modelKeyFrameTypeGetValue == "") {
                typeEmpty = true;
            } else {
                typeEmpty = false;
            }
            if (curveHiddenDirty != 0) {
                if (typeEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            typeEmpty = false;
        }
        boolean typeDistortion;
        // "畸变" (distortion)
        if ((dirtyFlags & 0x1000000L) != 0 && modelKeyFrameTypeGetValue == "\u7578\u53d8") {
            typeDistortion = true;
        } else {
            typeDistortion = false;
        }
        // True on the empty side, or on the distortion side when the type was read as not empty.
        // It is false whenever the curve is shown.
        boolean emptyOrDistortion = (dirtyFlags & 0x20000L) != 0 ? typeEmpty ? true : typeDistortion : false;
        long menuDirty = dirtyFlags & 0x3802L;
        // Tips show only while the curve is hidden and the type is empty or the distortion type.
        if (menuDirty != 0 && modelShowCurveNot) {
            tipsVisible = emptyOrDistortion;
        }
        // Each group of view writes runs only when its mask is dirty, so views unaffected by this
        // change keep their current state.
        if ((dirtyFlags & 0x3c02L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnAddKeyFrame, addKeyFrameVisible);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnDeleteKeyFrame, deleteKeyFrameVisible);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnBack, modelShowCurveNot);
            // The curve menu receives the boxed Boolean as read, which may be null, while the back
            // button uses the unboxed negation.
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuCurve.getRoot(), modelShowCurveGetValue);
        }
        if (menuDirty != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnCurve, curveButtonsVisible);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnResetKeyFrame, curveButtonsVisible);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuAlpha.getRoot(), showAlpha);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuOffset.getRoot(), showOffset);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuRotation.getRoot(), showRotation);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuScale.getRoot(), showScale);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.tips, tipsVisible);
        }
        if ((dirtyFlags & 0x3042L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView3, mboundView3Visible);
        }
        // The model is pushed into the included bindings only when it was replaced or everything
        // was invalidated (0x3000).
        if ((dirtyFlags & 0x3000L) != 0) {
            this.menuAlpha.setModel(model);
            this.menuCurve.setModel(model);
            this.menuDistortionEdit.setModel(model);
            this.menuDistortionInit.setModel(model);
            this.menuOffset.setModel(model);
            this.menuRotation.setModel(model);
            this.menuScale.setModel(model);
        }
        // Both distortion menus are written in the same step, using the flags after the reset
        // above, so at most one of them is shown.
        if ((dirtyFlags & 0x3842L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuDistortionEdit.getRoot(), distortionStepOne);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuDistortionInit.getRoot(), distortionStepZero);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.tips, modelTipsGetValue);
        }
        // Runs after setModel above, so each included binding binds the new model within this same
        // pass rather than waiting for a later frame.
        executeBindingsOn(menuOffset);
        executeBindingsOn(menuScale);
        executeBindingsOn(menuRotation);
        executeBindingsOn(menuAlpha);
        executeBindingsOn(menuDistortionInit);
        executeBindingsOn(menuDistortionEdit);
        executeBindingsOn(menuCurve);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
