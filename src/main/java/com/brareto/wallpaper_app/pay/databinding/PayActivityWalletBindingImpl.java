/*
 * Binds pay_activity_wallet so that tvCoin shows the string in the model's coinAmount LiveData,
 * and rebinds the included title bar alongside it. setModel or a LiveData update sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock, re-reads model.coinAmount, re-registers it as observable slot 1, and writes its value to
 * tvCoin. If only the title bar bit is set, that text update is skipped. Invalidation, pending
 * checks and the lifecycle owner are also passed on to the title bar binding.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.R;
import com.brareto.wallpaper_app.pay.BR;

public class PayActivityWalletBindingImpl extends PayActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is tvCoin, 2 is the included title bar, and 3 to 6 are the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {2},
            new int[] {R.layout.common_layout_titlebar});
        // tvCoin is not listed here because it is found through its binding tag and lands at index
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.clHead, 3);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.tvUse, 4);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.rvCoinProduct, 5);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.btnPay, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PayActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the title bar and 1 for model.coinAmount, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        // Clears the tag that mapBindings used to find tvCoin.
        this.tvCoin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces the text binding, because it lies inside the 0xe mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the model untouched and returns false.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.pay.vm.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.pay.vm.WalletViewModel Model) {
        // There is no equality check, so setting the same model again still causes a rebind.
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks the model itself as changed, which makes the next pass re-read coinAmount
            // and register it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
            case 1 :
                // Slot 1 is only ever registered with the coinAmount LiveData in executeBindings,
                // which is what makes this cast hold.
                return onChangeModelCoinAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCoinAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCoinAmount, int fieldId) {
        // A field id other than BR._all is ignored. Otherwise flag 0x2 makes the next pass re-read
        // the value.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means changes that arrive
            // mid-pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCoinAmount = null;
        java.lang.String modelCoinAmountGetValue = null;
        com.brareto.wallpaper_app.pay.vm.WalletViewModel model = mModel;

        // 0xe is 0x2 | 0x4 | 0x8. For example, a coinAmount update gives 0x2, and 0x2 & 0xe = 0x2,
        // so the text is refreshed. A title-bar-only change gives 0x1, and 0x1 & 0xe = 0, so
        // tvCoin keeps its text.
        if ((dirtyFlags & 0xeL) != 0) {



                if (model != null) {
                    // read model.coinAmount
                    modelCoinAmount = model.getCoinAmount();
                }
                // Runs even when modelCoinAmount is null, which drops the observer on a previous
                // model's LiveData. Otherwise the new LiveData is observed in slot 1.
                updateLiveDataRegistration(1, modelCoinAmount);


                // If the model or LiveData is null, or the value was never set,
                // modelCoinAmountGetValue stays null and that null is what setText receives.
                if (modelCoinAmount != null) {
                    // read model.coinAmount.getValue()
                    modelCoinAmountGetValue = modelCoinAmount.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Goes through the binding adapter instead of calling TextView.setText directly, so a
            // write can be skipped when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, modelCoinAmountGetValue);
        }
        // Runs the title bar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): model.coinAmount
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
