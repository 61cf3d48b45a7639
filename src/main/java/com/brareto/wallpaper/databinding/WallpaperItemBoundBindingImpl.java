/*
 * Scales and insets the card of the item that the view model currently marks as its bound item.
 * Setting vm or bean, or any change to the vm's currentBound LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and compares currentBound's value with bean by reference. It then applies either a 1dp margin
 * with 1.07 scale or a 0dp margin with 1.0 scale. Flags 4 to 7 only carry that comparison's result
 * within one executeBindings call.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperItemBoundBindingImpl extends WallpaperItemBoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the array that mapBindings fills. Indexes 0 and 1, the
        // root and the card, are not listed; they are located by binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.ivNeedVip, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WallpaperItemBoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root, card, img and ivNeedVip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WallpaperItemBoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; slot 0 is vm.currentBound in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.cvImageRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag marks the root view as belonging to this binding after the lookup tags have
        // been cleared.
        setRootTag(root);
        // Leaves only flag 3 set, so the first executeBindings passes its 0xf check and binds even
        // while vm and bean are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 alone trips every 0xf check, so all outputs are
                // recomputed.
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper.ui.dialog.bound.BoundViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper.ui.dialog.bound.BoundViewModel Vm) {
        // Sets flag 1 and requests a rebind; the new view model's currentBound is subscribed on
        // the next executeBindings, not here.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBean(@Nullable com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean Bean) {
        // Same pattern as setVm with flag 2; a new bean re-runs the identity comparison on the
        // next rebind.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentBound((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentBound(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean> VmCurrentBound, int fieldId) {
        // A LiveData value change arrives as BR._all; it sets flag 0 and returns true so that a
        // rebind is scheduled.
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
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits for another rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper.ui.dialog.bound.BoundViewModel vm = mVm;
        com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean bean = mBean;
        float beanViewmCurrentBoundScaleRateValue = 0f;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean> vmCurrentBound = null;
        int beanViewmCurrentBoundEqualsBeanScale = 0;
        com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean vmCurrentBoundValue = null;

        // Any of flags 0 to 3 means vm, bean or currentBound changed, so the whole chain is
        // re-read.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read vm.currentBound
                    vmCurrentBound = (vm != null) ? vm.getCurrentBound() : null;
                    // Re-registers slot 0 with the current LiveData; when vm is null, passing null
                    // drops the earlier observer.
                    updateLiveDataRegistration(0, vmCurrentBound);


                    // read vm.currentBound.getValue()
                    vmCurrentBoundValue = (vmCurrentBound != null) ? vmCurrentBound.getValue() : null;


                    // read vm.currentBound.getValue() == bean
                    beanViewmCurrentBoundEqualsBeanScale = ((vmCurrentBoundValue) == (bean)) ? (1) : (0);
            // Records the comparison result: equal sets 0x20 and 0x80, not equal sets 0x10 and
            // 0x40. For example, with vm and bean both null, both sides are null and count as
            // equal, so the 1.07 scale and the 1dp margin are chosen.
            if((dirtyFlags & 0xfL) != 0) {
                if(beanViewmCurrentBoundEqualsBeanScale != 0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                        // read vm.currentBound.getValue() == bean ? 1.07f : 1.0f
                        beanViewmCurrentBoundScaleRateValue = (beanViewmCurrentBoundEqualsBeanScale != 0) ? (1.07f) : (1.0f);
        }

        int CardViewMarginR1DimenVmCurrentBoundBeanViewmCurrentBoundR1dimenR0dimen = 0;
        // Only the branch flagged above resolves its dimen; the other local stays 0, and the
        // ternary below never selects it.
        if ((dirtyFlags & 0x20L) != 0) {
            CardViewMarginR1DimenVmCurrentBoundBeanViewmCurrentBoundR1dimenR0dimen = R.dimen.wallpaper_dimen_1dp;

        }

        int CardViewMarginR0DimenVmCurrentBoundBeanViewmCurrentBoundR1dimenR0dimen = 0;
        if ((dirtyFlags & 0x10L) != 0) {
            CardViewMarginR0DimenVmCurrentBoundBeanViewmCurrentBoundR1dimenR0dimen = R.dimen.wallpaper_dimen_0dp;

        }


        if ((dirtyFlags & 0xfL) != 0) {

            // Equality is reference identity, so an equal but distinct BoundBean instance gets the
            // 0dp margin and 1.0 scale. marginBind receives a dimen resource id, not a pixel
            // value.
            com.brareto.architecture.extens.ViewBindsExtKt.marginBind(this.cvImageRoot, (beanViewmCurrentBoundEqualsBeanScale != 0) ? (CardViewMarginR1DimenVmCurrentBoundBeanViewmCurrentBoundR1dimenR0dimen) : (CardViewMarginR0DimenVmCurrentBoundBeanViewmCurrentBoundR1dimenR0dimen));
            com.brareto.architecture.extens.ViewBindsExtKt.scaleAnim(this.mboundView0, beanViewmCurrentBoundScaleRateValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentBound
        flag 1 (0x2L): vm
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of vm.currentBound.getValue() == bean
    flag mapping end*/
}
