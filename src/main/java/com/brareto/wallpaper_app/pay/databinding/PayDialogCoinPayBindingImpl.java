/*
 * Keeps two text views of the coin payment dialog in step with a CoinPayViewModel: tvUserCoin
 * shows a fixed prefix followed by the user's coin count, and tvMsg joins the product name, needed
 * coin count and unit name with fixed phrases. setVm and the four LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and recomputes only the texts whose inputs changed. Each pass also
 * re-registers observers on the current view model's LiveData, so a new view model replaces the
 * old one as the observed source.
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
 * Bits of mDirtyFlags: 0x1 userCoinCount, 0x2 needCoinNumber, 0x4 unitName, 0x8 productName, 0x10
 * the view model itself, 0x20 a full invalidation; 0x31 covers every input of tvUserCoin and 0x3e
 * every input of tvMsg.
 */
public class PayDialogCoinPayBindingImpl extends PayDialogCoinPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that have an id but no bound expression at fixed slots 3 to 5 of the array
        // mapBindings fills; slot 0 is the root and slots 1 and 2 hold the two TextViews handed to
        // the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBg, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.btnPay, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PayDialogCoinPayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot array size: the root, two TextViews and the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayDialogCoinPayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 is the number of observed local fields, matching the LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (com.noober.background.view.BLButton) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags these views carried for lookup; setRootTag then links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        this.tvMsg.setTag(null);
        this.tvUserCoin.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the starting flags become 0x20 instead of all ones,
        // and the first pass still computes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x20 passes both the 0x31 and the 0x3e
                // checks in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the 0x20 left by the constructor until the
            // first pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.vm returns false so the caller can tell the variable was not taken;
        // a value of another type for BR.vm fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.pay.vm.CoinPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.pay.vm.CoinPayViewModel Vm) {
        // The field is written before the flag so the pass triggered below reads the new view
        // model; null is accepted and leads to null LiveData in that pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the vm property, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; an unknown slot
        // reports no change.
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
        // Only a change reported as BR._all sets bit 0x1 and returns true; any other field id is
        // ignored.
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
            // Copying and zeroing inside the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mVmUserCoinCountToString = null;
        com.brareto.wallpaper_app.pay.vm.CoinPayViewModel vm = mVm;
        java.lang.Integer vmUserCoinCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmUserCoinCount = null;
        java.lang.Integer vmNeedCoinNumberGetValue = null;
        java.lang.String vmUnitNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNeedCoinNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUnitName = null;
        java.lang.String vmProductNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProductName = null;
        java.lang.String vmPayMessage = null;

        // 0x3f is every bit; with none set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: a userCoinCount change sets 0x1; 0x1 & 0x31 is nonzero but 0x1 & 0x3e
                // is zero, so only the coin text is rebuilt, while setVm's 0x10 passes both
                // checks.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.userCoinCount
                            vmUserCoinCount = vm.getUserCoinCount();
                        }
                        // Runs even with a null LiveData, so slot 0 drops the old view model's
                        // LiveData and observes the current one when present.
                        updateLiveDataRegistration(0, vmUserCoinCount);

                        if (vmUserCoinCount != null) {
                            // read vm.userCoinCount.getValue()
                            vmUserCoinCountGetValue = vmUserCoinCount.getValue();
                        }


                        // read ("我的金币：") + (vm.userCoinCount.getValue())
                        mVmUserCoinCountToString = ("我的金币：") + (vmUserCoinCountGetValue);
                }
                // A change to any one message input re-reads and re-registers all three, since the
                // message needs all of them.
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

                        // Java concatenation renders a null value, including one from a null view
                        // model, as the text null within the message.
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
        // Reuses the same masks so each TextView is written only in a pass that computed its
        // string; otherwise it would receive the untouched null local.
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
