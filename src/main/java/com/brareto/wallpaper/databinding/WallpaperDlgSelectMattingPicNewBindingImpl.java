/*
 * Keeps the matting dialog's views in step with a MattingPicNewViewModel. It maps the inflated
 * layout into typed view fields and listens to five observable fields of the model. Change
 * callbacks and setModel only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the model fields whose bits are set, and pushes the
 * resulting drawables, colours, text and visibility flags onto the views. Bits 0x1 to 0x10 stand
 * for manualMode, canBack, editType, canRedo and showOrHideOriginalImg, 0x20 for the model
 * variable itself, and 0x40 for a full refresh.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

/**
 * The view fields it fills and the mModel field it writes are inherited from
 * WallpaperDlgSelectMattingPicNewBinding.
 */
public class WallpaperDlgSelectMattingPicNewBindingImpl extends WallpaperDlgSelectMattingPicNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.animName, 13);
        sViewsWithIds.put(R.id.post, 14);
        sViewsWithIds.put(R.id.btnReset, 15);
        sViewsWithIds.put(R.id.sb_pain_size, 16);
        sViewsWithIds.put(R.id.sb_pain_Radius, 17);
        sViewsWithIds.put(R.id.rv_mask_type, 18);
        sViewsWithIds.put(R.id.tv_mask_invert, 19);
        sViewsWithIds.put(R.id.tv_matting_common, 20);
        sViewsWithIds.put(R.id.tv_matting_sky, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held privately because executeBindings sets their visibility. mboundView10 follows the MASK
     * tool, mboundView11 the SMART tool, and mboundView3 the inverse of manualMode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x40. It is
     * read and written only under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public WallpaperDlgSelectMattingPicNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: indices 0 to 21 cover the tagged views and the ten id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private WallpaperDlgSelectMattingPicNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots. It matches registration indices 0 to 4 used in
        // executeBindings and dispatched in onFieldChange. Each cast must pick the slot of the
        // view that the matching base-constructor parameter expects, because the arguments are
        // positional.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[17]
                , (com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (com.noober.background.view.BLTextView) bindings[20]
                , (com.noober.background.view.BLTextView) bindings[21]
        );
        // Clears the tags of the views that were mapped by tag, once they are held in fields.
        this.back.setTag(null);
        this.btnCustom.setTag(null);
        this.btnEraser.setTag(null);
        this.btnMask.setTag(null);
        this.btnOriImg.setTag(null);
        this.btnPaint.setTag(null);
        this.llPaintParam.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.redo.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get an initial state
        // even before any model is set. With no model, every field reads as null and every boolean
        // as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every group test in executeBindings includes this bit,
            // so one pass re-reads all five fields. Plain assignment rather than OR also replaces
            // any bits already pending.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until the next executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id leaves the binding untouched and returns false,
        // so the caller can tell the variable was unknown.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.MattingPicNewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.MattingPicNewViewModel Model) {
        // The field is written outside the lock. The 0x20 bit, which is in every group mask, makes
        // the next pass read all five fields from the new model and move the field listeners onto
        // it.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so each case casts the object to the type
        // registered in that slot. A true result is what makes the base class schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelManualMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeModelCanBack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeModelEditType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelCanRedo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeModelShowOrHideOriginalImg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Every change handler here works the same way: only a whole-object change (BR._all) sets its
     * bit and returns true. A notification for any other property id is ignored and returns false.
     */
    private boolean onChangeModelManualMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelManualMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which only the canBack group (mask 0x62) tests.
     */
    private boolean onChangeModelCanBack(androidx.databinding.ObservableField<java.lang.Boolean> ModelCanBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which only the editType group (mask 0x64) tests.
     */
    private boolean onChangeModelEditType(androidx.databinding.ObservableField<String> ModelEditType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which only the canRedo group (mask 0x68) tests.
     */
    private boolean onChangeModelCanRedo(androidx.databinding.ObservableField<java.lang.Boolean> ModelCanRedo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which only the original-image group (mask 0x70) tests.
     */
    private boolean onChangeModelShowOrHideOriginalImg(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowOrHideOriginalImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A change that lands while this
        // pass runs sets fresh bits in mDirtyFlags and gets its own pass, instead of being wiped
        // out by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group below works from the same model even if setModel runs
        // meanwhile.
        com.brareto.wallpaper.ui.dialog.MattingPicNewViewModel model = mModel;
        // These defaults stand whenever their group is skipped. The apply section below only uses
        // a value under the same mask that computed it.
        boolean modelManualModeGetValueInverse = false;
        android.graphics.drawable.Drawable modelCanBackGetWallpaperRevokeWallpaperRevokeFalse = null;
        android.graphics.drawable.Drawable modelCanRedoGetWallpaperRemakeWallpaperRemakeFalse = null;
        java.lang.String modelShowOrHideOriginalImgGetStringWallpaperMattingHideOriStringWallpaperMattingShowOri = null;
        android.graphics.drawable.Drawable modelShowOrHideOriginalImgGetDrawableWallpaperMattingOriImg2DrawableWallpaperMattingOriImg1 = null;
        boolean modelEditTypeGetEqualsTypeERASERName = false;
        boolean modelEditTypeGetEqualsTypeMASKName = false;
        boolean modelEditTypeGetEqualsTypeSMARTName = false;
        boolean modelEditTypeGetEqualsTypePAINTName = false;
        boolean modelEditTypeGetEqualsTypePAINTNameBooleanTrueModelEditTypeGetEqualsTypeERASERName = false;
        android.graphics.drawable.Drawable modelEditTypeGetEqualsTypeERASERNameWallpaperMattingEraser1WallpaperMattingEraser2 = null;
        android.graphics.drawable.Drawable modelEditTypeGetEqualsTypeMASKNameWallpaperMattingMask2WallpaperMattingMask1 = null;
        android.graphics.drawable.Drawable modelEditTypeGetEqualsTypeSMARTNameWallpaperMattingAutoCommonSelectedWallpaperMattingAutoCommon = null;
        android.graphics.drawable.Drawable modelEditTypeGetEqualsTypePAINTNameWallpaperMattingPaint1WallpaperMattingPaint2 = null;
        int modelEditTypeGetEqualsTypeERASERNameWallpaperTopMenuComposeBackgroundWallpaper999999 = 0;
        int modelEditTypeGetEqualsTypeMASKNameWallpaperTopMenuComposeBackgroundWallpaper999999 = 0;
        int modelEditTypeGetEqualsTypeSMARTNameWallpaperTopMenuComposeBackgroundWallpaper999999 = 0;
        int modelEditTypeGetEqualsTypePAINTNameWallpaperTopMenuComposeBackgroundWallpaper999999 = 0;

        // 0x7f covers every bit that can be pending, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Group 0x61 runs when manualMode changed, the model changed, or a full refresh is
            // pending. Example: a manualMode notification sets only 0x1, so this group runs while
            // the canBack, editType, canRedo and original-image groups are skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                // read model == null ? null : model.manualMode
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelManualMode = (model != null) ? model.getManualMode() : null;
                // LiveData uses its own registration call, and slot 0 matches case 0 in
                // onFieldChange. Registering on every pass keeps the listener on the current
                // model's field.
                updateLiveDataRegistration(0, modelManualMode);
                // read model.manualMode.getValue()
                java.lang.Boolean modelManualModeGetValue = (modelManualMode != null) ? modelManualMode.getValue() : null;
                // read !(model.manualMode.getValue())
                modelManualModeGetValueInverse = !(androidx.databinding.ViewDataBinding.safeUnbox(modelManualModeGetValue));
            }
            // Group 0x62 drives only the back icon. safeUnbox turns a null Boolean into false, so
            // a missing model or an unset value shows wallpaper_revoke_false.
            if ((dirtyFlags & 0x62L) != 0) {
                // read model == null ? null : model.canBack
                androidx.databinding.ObservableField<java.lang.Boolean> modelCanBack = (model != null) ? model.getCanBack() : null;
                // Slot 1 matches case 1 in onFieldChange.
                updateRegistration(1, modelCanBack);
                // read model.canBack.get()
                java.lang.Boolean modelCanBackGetJavaLangObjectNull = (modelCanBack != null) ? modelCanBack.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.canBack.get())
                boolean modelCanBackGet = androidx.databinding.ViewDataBinding.safeUnbox(modelCanBackGetJavaLangObjectNull);
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelCanBackGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read model.canBack.get() ? @drawable/wallpaper_revoke : @drawable/wallpaper_revoke_false
                modelCanBackGetWallpaperRevokeWallpaperRevokeFalse = ((modelCanBackGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.back.getContext(), R.drawable.wallpaper_revoke)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.back.getContext(), R.drawable.wallpaper_revoke_false)));
            }
            // Group 0x64 reads editType once and derives four booleans, which set every tool
            // button's drawable and text colour plus three visibilities. Example: when the value
            // is the same string as PAINT.name(), btnPaint gets wallpaper_matting_paint_1 and
            // wallpaper_top_menu_compose_background, llPaintParam is passed true, and mboundView10
            // and mboundView11 are passed false. If the field or its value is null, all four
            // booleans are false, so every button gets its unselected drawable and
            // wallpaper_999999.
            if ((dirtyFlags & 0x64L) != 0) {
                // read model == null ? null : model.editType
                androidx.databinding.ObservableField<java.lang.String> modelEditType = (model != null) ? model.getEditType() : null;
                // Slot 2 matches case 2 in onFieldChange.
                updateRegistration(2, modelEditType);
                // read model.editType.get()
                java.lang.String modelEditTypeGet = (modelEditType != null) ? modelEditType.get() : null;
                // read com.brareto.wallpaper.ui.dialog.EditType.ERASER.name()
                java.lang.String typeERASERName = com.brareto.wallpaper.ui.dialog.EditType.ERASER.name();
                // read com.brareto.wallpaper.ui.dialog.EditType.MASK.name()
                java.lang.String typeMASKName = com.brareto.wallpaper.ui.dialog.EditType.MASK.name();
                // read com.brareto.wallpaper.ui.dialog.EditType.SMART.name()
                java.lang.String typeSMARTName = com.brareto.wallpaper.ui.dialog.EditType.SMART.name();
                // read com.brareto.wallpaper.ui.dialog.EditType.PAINT.name()
                java.lang.String typePAINTName = com.brareto.wallpaper.ui.dialog.EditType.PAINT.name();

                // the edit type is compared by reference against the enum names
                modelEditTypeGetEqualsTypeERASERName = (modelEditTypeGet) == (typeERASERName);
                modelEditTypeGetEqualsTypeMASKName = (modelEditTypeGet) == (typeMASKName);
                modelEditTypeGetEqualsTypeSMARTName = (modelEditTypeGet) == (typeSMARTName);
                modelEditTypeGetEqualsTypePAINTName = (modelEditTypeGet) == (typePAINTName);
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelEditTypeGetEqualsTypeERASERName) {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelEditTypeGetEqualsTypeMASKName) {
                            dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelEditTypeGetEqualsTypeSMARTName) {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelEditTypeGetEqualsTypePAINTName) {
                            dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x80000000L;
                    }
                }

                // read model.editType.get() == EditType.ERASER.name() ? @drawable/wallpaper_matting_eraser_1 : @drawable/wallpaper_matting_eraser_2
                modelEditTypeGetEqualsTypeERASERNameWallpaperMattingEraser1WallpaperMattingEraser2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnEraser.getContext(), (modelEditTypeGetEqualsTypeERASERName) ? (R.drawable.wallpaper_matting_eraser_1) : (R.drawable.wallpaper_matting_eraser_2));
                // read model.editType.get() == EditType.ERASER.name() ? @color/wallpaper_top_menu_compose_background : @color/wallpaper_999999
                modelEditTypeGetEqualsTypeERASERNameWallpaperTopMenuComposeBackgroundWallpaper999999 = getColorFromResource(this.btnEraser, (modelEditTypeGetEqualsTypeERASERName) ? (R.color.wallpaper_top_menu_compose_background) : (R.color.wallpaper_999999));
                // read model.editType.get() == EditType.MASK.name() ? @drawable/wallpaper_matting_mask_2 : @drawable/wallpaper_matting_mask_1
                modelEditTypeGetEqualsTypeMASKNameWallpaperMattingMask2WallpaperMattingMask1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnMask.getContext(), (modelEditTypeGetEqualsTypeMASKName) ? (R.drawable.wallpaper_matting_mask_2) : (R.drawable.wallpaper_matting_mask_1));
                // read model.editType.get() == EditType.MASK.name() ? @color/wallpaper_top_menu_compose_background : @color/wallpaper_999999
                modelEditTypeGetEqualsTypeMASKNameWallpaperTopMenuComposeBackgroundWallpaper999999 = getColorFromResource(this.btnMask, (modelEditTypeGetEqualsTypeMASKName) ? (R.color.wallpaper_top_menu_compose_background) : (R.color.wallpaper_999999));
                // read model.editType.get() == EditType.SMART.name() ? @drawable/wallpaper_matting_auto_common_selected : @drawable/wallpaper_matting_auto_common
                modelEditTypeGetEqualsTypeSMARTNameWallpaperMattingAutoCommonSelectedWallpaperMattingAutoCommon = ((modelEditTypeGetEqualsTypeSMARTName) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnCustom.getContext(), R.drawable.wallpaper_matting_auto_common_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnCustom.getContext(), R.drawable.wallpaper_matting_auto_common)));
                // read model.editType.get() == EditType.SMART.name() ? @color/wallpaper_top_menu_compose_background : @color/wallpaper_999999
                modelEditTypeGetEqualsTypeSMARTNameWallpaperTopMenuComposeBackgroundWallpaper999999 = getColorFromResource(this.btnCustom, (modelEditTypeGetEqualsTypeSMARTName) ? (R.color.wallpaper_top_menu_compose_background) : (R.color.wallpaper_999999));
                // read model.editType.get() == EditType.PAINT.name() ? @drawable/wallpaper_matting_paint_1 : @drawable/wallpaper_matting_paint_2
                modelEditTypeGetEqualsTypePAINTNameWallpaperMattingPaint1WallpaperMattingPaint2 = ((modelEditTypeGetEqualsTypePAINTName) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnPaint.getContext(), R.drawable.wallpaper_matting_paint_1)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnPaint.getContext(), R.drawable.wallpaper_matting_paint_2)));
                // read model.editType.get() == EditType.PAINT.name() ? @color/wallpaper_top_menu_compose_background : @color/wallpaper_999999
                modelEditTypeGetEqualsTypePAINTNameWallpaperTopMenuComposeBackgroundWallpaper999999 = ((modelEditTypeGetEqualsTypePAINTName) ? (getColorFromResource(this.btnPaint, R.color.wallpaper_top_menu_compose_background)) : (getColorFromResource(this.btnPaint, R.color.wallpaper_999999)));
                // the paint parameters are shown for both the paint and the eraser tool
                modelEditTypeGetEqualsTypePAINTNameBooleanTrueModelEditTypeGetEqualsTypeERASERName = ((modelEditTypeGetEqualsTypePAINTName) ? (true) : (modelEditTypeGetEqualsTypeERASERName));
            }
            // Group 0x68 drives only the redo icon. A null field or value reads as false and picks
            // wallpaper_remake_false.
            if ((dirtyFlags & 0x68L) != 0) {
                // read model == null ? null : model.canRedo
                androidx.databinding.ObservableField<java.lang.Boolean> modelCanRedo = (model != null) ? model.getCanRedo() : null;
                // Slot 3 matches case 3 in onFieldChange.
                updateRegistration(3, modelCanRedo);
                // read model.canRedo.get()
                java.lang.Boolean modelCanRedoGetJavaLangObjectNull = (modelCanRedo != null) ? modelCanRedo.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.canRedo.get())
                boolean modelCanRedoGet = androidx.databinding.ViewDataBinding.safeUnbox(modelCanRedoGetJavaLangObjectNull);
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelCanRedoGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read model.canRedo.get() ? @drawable/wallpaper_remake : @drawable/wallpaper_remake_false
                modelCanRedoGetWallpaperRemakeWallpaperRemakeFalse = ((modelCanRedoGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.redo.getContext(), R.drawable.wallpaper_remake)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.redo.getContext(), R.drawable.wallpaper_remake_false)));
            }
            // Group 0x70 sets both the label and the top drawable of btnOriImg from one flag. True
            // gives wallpaper_matting_hide_ori with wallpaper_matting_ori_img_2; false, null or no
            // model gives wallpaper_matting_show_ori with wallpaper_matting_ori_img_1.
            if ((dirtyFlags & 0x70L) != 0) {
                // read model == null ? null : model.showOrHideOriginalImg
                androidx.databinding.ObservableField<java.lang.Boolean> modelShowOrHideOriginalImg = (model != null) ? model.getShowOrHideOriginalImg() : null;
                // Slot 4 matches case 4 in onFieldChange.
                updateRegistration(4, modelShowOrHideOriginalImg);
                // read model.showOrHideOriginalImg.get()
                java.lang.Boolean modelShowOrHideOriginalImgGetJavaLangObjectNull = (modelShowOrHideOriginalImg != null) ? modelShowOrHideOriginalImg.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showOrHideOriginalImg.get())
                boolean modelShowOrHideOriginalImgGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowOrHideOriginalImgGetJavaLangObjectNull);
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelShowOrHideOriginalImgGet) {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20000L;
                    }
                }

                // read model.showOrHideOriginalImg.get() ? @string/wallpaper_matting_hide_ori : @string/wallpaper_matting_show_ori
                modelShowOrHideOriginalImgGetStringWallpaperMattingHideOriStringWallpaperMattingShowOri = this.btnOriImg.getResources().getString((modelShowOrHideOriginalImgGet) ? (R.string.wallpaper_matting_hide_ori) : (R.string.wallpaper_matting_show_ori));
                // read model.showOrHideOriginalImg.get() ? @drawable/wallpaper_matting_ori_img_2 : @drawable/wallpaper_matting_ori_img_1
                modelShowOrHideOriginalImgGetDrawableWallpaperMattingOriImg2DrawableWallpaperMattingOriImg1 = ((modelShowOrHideOriginalImgGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnOriImg.getContext(), R.drawable.wallpaper_matting_ori_img_2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnOriImg.getContext(), R.drawable.wallpaper_matting_ori_img_1)));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
                // In this apply phase, each view is touched only under the mask of the group that
                // computed its value, so a skipped group never pushes its default null drawable or
                // zero colour onto a view.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.redo, modelCanRedoGetWallpaperRemakeWallpaperRemakeFalse);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnOriImg, modelShowOrHideOriginalImgGetDrawableWallpaperMattingOriImg2DrawableWallpaperMattingOriImg1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOriImg, modelShowOrHideOriginalImgGetStringWallpaperMattingHideOriStringWallpaperMattingShowOri);
        }
        // btnMask gets its drawable and colour here, while its visibility comes from the
        // manualMode block below. These are separate properties driven by different bits, so
        // either can change without the other.
        if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnCustom, modelEditTypeGetEqualsTypeSMARTNameWallpaperMattingAutoCommonSelectedWallpaperMattingAutoCommon);
                this.btnCustom.setTextColor(modelEditTypeGetEqualsTypeSMARTNameWallpaperTopMenuComposeBackgroundWallpaper999999);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnEraser, modelEditTypeGetEqualsTypeERASERNameWallpaperMattingEraser1WallpaperMattingEraser2);
                this.btnEraser.setTextColor(modelEditTypeGetEqualsTypeERASERNameWallpaperTopMenuComposeBackgroundWallpaper999999);
                // For the mask button, the selected drawable is wallpaper_matting_mask_2 and the
                // unselected one is wallpaper_matting_mask_1, the reverse of the eraser and paint
                // numbering.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnMask, modelEditTypeGetEqualsTypeMASKNameWallpaperMattingMask2WallpaperMattingMask1);
                this.btnMask.setTextColor(modelEditTypeGetEqualsTypeMASKNameWallpaperTopMenuComposeBackgroundWallpaper999999);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnPaint, modelEditTypeGetEqualsTypePAINTNameWallpaperMattingPaint1WallpaperMattingPaint2);
                this.btnPaint.setTextColor(modelEditTypeGetEqualsTypePAINTNameWallpaperTopMenuComposeBackgroundWallpaper999999);
                // Passed true for PAINT or ERASER, so switching between those two tools leaves its
                // value unchanged.
                com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.llPaintParam, modelEditTypeGetEqualsTypePAINTNameBooleanTrueModelEditTypeGetEqualsTypeERASERName);
                com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView10, modelEditTypeGetEqualsTypeMASKName);
                com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView11, modelEditTypeGetEqualsTypeSMARTName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.back, modelCanBackGetWallpaperRevokeWallpaperRevokeFalse);
        }
        // The flag passed to these three views is the inverse of manualMode. A null value or a
        // missing model counts as false, so in that case all three receive true.
        if ((dirtyFlags & 0x61L) != 0) {
                com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnMask, modelManualModeGetValueInverse);
                com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnOriImg, modelManualModeGetValueInverse);
                com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView3, modelManualModeGetValueInverse);
        }
    }
}
