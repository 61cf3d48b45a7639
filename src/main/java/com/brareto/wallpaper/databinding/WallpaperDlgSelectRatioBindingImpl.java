/*
 * Turns editMode and initRadio into view state. Each setter stores its value, ORs in its own dirty
 * bit (0x1 for editMode, 0x2 for initRadio) and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings then works in two independent groups: mask 0x5 recomputes the editMode-driven
 * views and mask 0x6 recomputes the reset option. Changing one variable therefore leaves the other
 * group's views untouched.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ViewBindsExtKt;

public class WallpaperDlgSelectRatioBindingImpl extends WallpaperDlgSelectRatioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 are found by binding tags (root, tvTitle, mboundView2, ratioReset, flColor,
        // create), and slots 6 to 15 come from these ids, for 16 slots in all.
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.wallpaper_horizontalscrollview2, 7);
        sViewsWithIds.put(R.id.ratioGroup, 8);
        sViewsWithIds.put(R.id.ratio916, 9);
        sViewsWithIds.put(R.id.ratio169, 10);
        sViewsWithIds.put(R.id.ratio11, 11);
        sViewsWithIds.put(R.id.ratio43, 12);
        sViewsWithIds.put(R.id.ratio34, 13);
        sViewsWithIds.put(R.id.ratio67, 14);
        sViewsWithIds.put(R.id.rvColor, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView in slot 2 has no id, so it has no public field; its show value is the raw
     * editMode.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public WallpaperDlgSelectRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: ratio11 is slot
        // 11 but ratio916 is slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[7]
            );
        // Clears the tags on the expression-bound views once they have been found.
        this.create.setTag(null);
        this.flColor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ratioReset.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so the first pass fills every bound
                // view.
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
        if (BR.editMode == variableId) {
            // A value of another type throws ClassCastException.
            setEditMode((java.lang.Boolean) variable);
        }
        else if (BR.initRadio == variableId) {
            setInitRadio((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditMode(@Nullable Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editMode);
        // Only bit 0x1 is set, so the next pass skips the initRadio group.
        super.requestRebind();
    }
    public void setInitRadio(@Nullable String InitRadio) {
        this.mInitRadio = InitRadio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.initRadio);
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
            // Reads and clears the flags under the lock, so a setter called during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editMode = mEditMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditMode = false;
        java.lang.String javaLangStringCombineInit = null;
        java.lang.String createViewsCreate = null;
        boolean flColorShow = false;
        java.lang.String tvTitleText = null;
        java.lang.String initRadio = mInitRadio;
        boolean ratioResetShow = false;

        // Entered when editMode changed or on a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ViewDataBinding.safeUnbox(editMode)
                    androidxDatabindingViewDataBindingSafeUnboxEditMode = ViewDataBinding.safeUnbox(editMode);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxEditMode) {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }
                // edit mode adjusts an existing canvas, otherwise a new project is created
                createViewsCreate = ((androidxDatabindingViewDataBindingSafeUnboxEditMode) ? ("调整") : ("创建"));
                // safeUnbox turns null into false, so a null editMode passes true as flColor's
                // show value and selects the create-mode texts.
                flColorShow = !androidxDatabindingViewDataBindingSafeUnboxEditMode;
                tvTitleText = ((androidxDatabindingViewDataBindingSafeUnboxEditMode) ? ("画布比例调整") : ("创建项目"));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // the reset option is only shown when an original ratio is known
                ratioResetShow = initRadio != null;
                    // Plain string concatenation: a null initRadio yields 原始比例, a newline and then
                    // the word null, while its show value is false.
                    javaLangStringCombineInit = ("原始比例\n") 
                            + (initRadio);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.create, createViewsCreate);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.flColor, flColorShow);
            // Unlike flColor, this view gets editMode unconverted, so a null editMode reaches
            // bindVisibilityByShowOrGone as null.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, editMode);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        // Worked case: after invalidateAll with editMode true and initRadio null, dirtyFlags is
        // 0x4 and both groups run. create gets 调整, tvTitle gets 画布比例调整, flColor gets false, and
        // ratioReset gets false with text 原始比例, a newline and null.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindsExtKt.bindVisibilityByShowOrGone(this.ratioReset, ratioResetShow);
            TextViewBindingAdapter.setText(this.ratioReset, javaLangStringCombineInit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
