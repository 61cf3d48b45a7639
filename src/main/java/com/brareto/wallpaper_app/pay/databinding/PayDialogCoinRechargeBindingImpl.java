/*
 * Drives the coin recharge dialog's two text views from a CoinRechargeViewModel: tvUserCoin gets a
 * fixed prefix plus the coin count, and tvMsg gets the product name, needed coins and unit name
 * joined with fixed phrases. The recycler view, button, close icon and background are only looked
 * up here, with no bound values. Setters and LiveData callbacks record what changed as bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits under the object lock,
 * re-registers LiveData observers and writes only the texts that depend on the set bits.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.pay.BR;
import com.brareto.wallpaper_app.pay.R;

/**
 * Flag bits: 0x1 userCoinCount, 0x2 needCoinNumber, 0x4 unitName, 0x8 productName, 0x10 vm, 0x20
 * invalidateAll; tvUserCoin depends on mask 0x31 and tvMsg on mask 0x3e.
 */
public class PayDialogCoinRechargeBindingImpl extends PayDialogCoinRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expression get slots 3 to 6; slot 0 is the root and slots 1
        // and 2 are the TextViews passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBg, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.rvCoinProduct, 5);
        sViewsWithIds.put(R.id.btnPay, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PayDialogCoinRechargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root, two TextViews and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayDialogCoinRechargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 observed fields correspond to the LiveData slots 0 to 3; the RecyclerView from slot 5
        // is passed through without any binding.
        super(bindingComponent, root, 4
                , (com.noober.background.view.BLButton) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the lookup tags from the views, and setRootTag ties the root view to this binding
        // so it can be found from the view.
        this.rootLayout.setTag(null);
        this.tvMsg.setTag(null);
        this.tvUserCoin.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x20, which still makes the first pass fill both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices since it is part of both the 0x31 and 0x3e masks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but BR.vm; a non-CoinRechargeViewModel value for BR.vm throws
        // on the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel Vm) {
        // Stored before the flag is raised so the scheduled pass sees it; passing null makes that
        // pass register no LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots here are those passed to updateLiveDataRegistration in executeBindings: 0 coin
        // count, 1 needed coins, 2 unit name, 3 product name.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserCoinCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmNeedCoinNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmUnitName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmProductName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserCoinCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmUserCoinCount, int fieldId) {
        // Only a BR._all notification marks the coin count dirty; other ids return false and cause
        // no rebind.
        if (fieldId == com.brareto.wallpaper_app.pay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedCoinNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNeedCoinNumber, int fieldId) {
        if (fieldId == com.brareto.wallpaper_app.pay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnitName(androidx.lifecycle.MutableLiveData<java.lang.String> VmUnitName, int fieldId) {
        if (fieldId == com.brareto.wallpaper_app.pay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductName(androidx.lifecycle.MutableLiveData<java.lang.String> VmProductName, int fieldId) {
        if (fieldId == com.brareto.wallpaper_app.pay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent change from being
            // wiped: it sets new bits and schedules a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mVmUserCoinCountToString = null;
        java.lang.Integer vmNeedCoinNumberGetValue = null;
        java.lang.String vmUnitNameGetValue = null;
        com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel vm = mVm;
        java.lang.Integer vmUserCoinCountGetValue = null;
        java.lang.String vmProductNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNeedCoinNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUnitName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProductName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmUserCoinCount = null;
        java.lang.String vmPayMessage = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: setVm sets 0x10, and 0x10 is inside both 0x31 and 0x3e, so both texts
                // are rebuilt; a unitName change sets 0x4, which only 0x3e contains.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.userCoinCount
                            vmUserCoinCount = vm.getUserCoinCount();
                        }
                        // Called with null too, so slot 0 stops watching the previous LiveData
                        // when the view model is gone.
                        updateLiveDataRegistration(0, vmUserCoinCount);

                        if (vmUserCoinCount != null) {
                            // read vm.userCoinCount.getValue()
                            vmUserCoinCountGetValue = vmUserCoinCount.getValue();
                        }


                        // read ("我的金币：") + (vm.userCoinCount.getValue())
                        mVmUserCoinCountToString = ("我的金币：") + (vmUserCoinCountGetValue);
                }
                // One changed message input is enough to re-read and re-register all three,
                // because the message is built from every one of them.
                if ((dirtyFlags & 0x3eL) != 0) {

                        if (vm != null) {
                            // read vm.needCoinNumber
                            vmNeedCoinNumber = vm.getNeedCoinNumber();
                            // read vm.unitName
                            vmUnitName = vm.getUnitName();
                            // read vm.productName
                            vmProductName = vm.getProductName();
                        }
                        updateLiveDataRegistration(1, vmNeedCoinNumber);
                        updateLiveDataRegistration(2, vmUnitName);
                        updateLiveDataRegistration(3, vmProductName);

                        // A null LiveData or value appears in the concatenated message as the text
                        // null.
                        if (vmNeedCoinNumber != null) {
                            // read vm.needCoinNumber.getValue()
                            vmNeedCoinNumberGetValue = vmNeedCoinNumber.getValue();
                        }
                        if (vmUnitName != null) {
                            // read vm.unitName.getValue()
                            vmUnitNameGetValue = vmUnitName.getValue();
                        }
                        if (vmProductName != null) {
                            // read vm.productName.getValue()
                            vmProductNameGetValue = vmProductName.getValue();
                        }


                        // read ((((vm.productName.getValue()) + ("需要支付")) + (vm.needCoinNumber.getValue())) + ("金币")) + (vm.unitName.getValue())
                        vmPayMessage = ((((vmProductNameGetValue) + ("需要支付")) + (vmNeedCoinNumberGetValue)) + ("金币")) + (vmUnitNameGetValue);
                }
        }
        // Same masks as the compute step, so a TextView is only set when its string was computed
        // in this pass and never from the still-null local.
        if ((dirtyFlags & 0x3eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, vmPayMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCoin, mVmUserCoinCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
