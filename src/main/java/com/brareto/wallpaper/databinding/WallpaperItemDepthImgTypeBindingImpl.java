/*
 * Shows the VIP marker when the bean is not free. Shows the edit label only when the bean's mark
 * URL matches the view model's currentDepthImgType value and the bean is not the none item. setVm,
 * setBean and changes to the currentDepthImgType LiveData set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads the chain, and keeps the string
 * comparison's outcome in flags 4 and 5 for the rest of that pass.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperItemDepthImgTypeBindingImpl extends WallpaperItemDepthImgTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // typeItem and tv_title are found by id at indexes 3 and 4; root, tvEdit and ivNeedVip are
        // found by binding tags at 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeItem, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WallpaperItemDepthImgTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WallpaperItemDepthImgTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from array order: ivNeedVip is index 2, tvEdit 1, tvTitle 4 and
        // typeItem 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[3]
            );
        this.ivNeedVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // Sets flag 3 so the first pass evaluates every expression, even with null vm and bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper.vm.DepthImgTypeViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper.bean.DepthTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper.vm.DepthImgTypeViewModel Vm) {
        // Flag 1 makes the next pass look up and re-register the view model's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBean(@Nullable com.brareto.wallpaper.bean.DepthTypeBean Bean) {
        // Flag 2 re-runs the mark URL comparison and the typeFree check.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.currentDepthImgType; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentDepthImgType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentDepthImgType(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrentDepthImgType, int fieldId) {
        // A LiveData value change arrives as BR._all and sets flag 0, which feeds only the 0xf
        // checks and not the 0xc VIP check.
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
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper.vm.DepthImgTypeViewModel vm = mVm;
        com.brareto.wallpaper.bean.DepthTypeBean bean = mBean;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentDepthImgType = null;
        java.lang.String vmCurrentDepthImgTypeValue = null;
        boolean beanTypeFree = false;
        boolean vmCurrentDepthImgTypeGetValueEqualsBeanGetMarkUrl = false;
        java.lang.String beanGetMarkUrl = null;
        boolean vmCurrentDepthImgTypeValueEqualsBeanGetMarkUrl = false;
        boolean BooleanUtilnotBeanTypeFree = false;
        boolean beanIsNone = false;
        boolean BooleanUtilnotBeanIsNone = false;

        if ((dirtyFlags & 0xfL) != 0) {



                    // read vm.currentDepthImgType
                    vmCurrentDepthImgType = (vm != null) ? vm.getCurrentDepthImgType() : null;
                    // Switches observation to the current vm's LiveData, or drops it when vm is
                    // null.
                    updateLiveDataRegistration(0, vmCurrentDepthImgType);


                    // read vm.currentDepthImgType.getValue()
                    vmCurrentDepthImgTypeValue = (vmCurrentDepthImgType != null) ? vmCurrentDepthImgType.getValue() : null;


                    // read bean.getMark_url()
                    beanGetMarkUrl = (bean != null) ? bean.getMark_url() : null;

                    // read vm.currentDepthImgType.getValue().equals(bean.getMark_url())
                    vmCurrentDepthImgTypeValueEqualsBeanGetMarkUrl = (vmCurrentDepthImgTypeValue) != null ? vmCurrentDepthImgTypeValue.equals(beanGetMarkUrl) : false;
            // A null currentDepthImgType value counts as not equal, and a non-null value compared
            // with a null mark URL is also not equal under String.equals; equal sets 0x20, not
            // equal sets 0x10.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmCurrentDepthImgTypeValueEqualsBeanGetMarkUrl) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xc is flags 2 and 3, so typeFree is re-read only on a bean change or full
            // invalidation. A null bean reads as not free, which passes true for the VIP marker.
            if((dirtyFlags & 0xcL) != 0) {

                        // read bean.typeFree()
                        beanTypeFree = (bean != null) ? bean.typeFree() : false;
                        // read !(bean.typeFree())
                        BooleanUtilnotBeanTypeFree = !beanTypeFree;
            }
        }

        // isNone is read only when the strings matched; otherwise the combined value keeps its
        // false default. Example: a value "a" with mark URL "a" and isNone false gives true, while
        // the same match with isNone true gives false.
        if ((dirtyFlags & 0x20L) != 0) {

                    // read bean.isNone()
                    beanIsNone = (bean != null) ? bean.isNone() : false;
                    // read !(bean.isNone())
                    BooleanUtilnotBeanIsNone = !beanIsNone;
                    // read !(bean.isNone()) && vm.currentDepthImgType.getValue().equals(bean.getMark_url())
                    vmCurrentDepthImgTypeGetValueEqualsBeanGetMarkUrl = (BooleanUtilnotBeanIsNone) && (vmCurrentDepthImgTypeValueEqualsBeanGetMarkUrl);
        }
        // Updates the marker under the same 0xc mask as the read above; under any other mask
        // BooleanUtilnotBeanTypeFree would still hold its false default.
        if ((dirtyFlags & 0xcL) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.ivNeedVip, BooleanUtilnotBeanTypeFree);
        }
        // The tvEdit value depends on vm, bean and the LiveData value, so any of flags 0 to 3
        // refreshes it.
        if ((dirtyFlags & 0xfL) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvEdit, vmCurrentDepthImgTypeGetValueEqualsBeanGetMarkUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentDepthImgType
        flag 1 (0x2L): vm
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flags 4-5 (0x10L-0x20L): branches of vm.currentDepthImgType.getValue().equals(bean.getMark_url())
    flag mapping end*/
}
