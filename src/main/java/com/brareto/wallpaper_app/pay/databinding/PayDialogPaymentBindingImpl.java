/*
 * Binds the payment dialog layout to a PaymentViewModel. The view model's pay type decides whether
 * the AliPay and WeChat Pay rows are shown or hidden, and its current payment type picks each
 * row's radio icon. Setting vm, an update to either observed LiveData, or invalidateAll each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and recomputes only the outputs they touch. Bit 0x1 stands for the current-type
 * LiveData, 0x2 for the pay-type LiveData, 0x4 for a new vm and 0x8 for a full refresh.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewBindsExtKt;
import com.brareto.wallpaper_app.pay.BR;
import com.brareto.wallpaper_app.pay.R;
import com.brareto.wallpaper_app.pay.vm.PaymentType;
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel;

public class PayDialogPaymentBindingImpl extends PayDialogPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vBg, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.btnPay, 7);
        sViewsWithIds.put(R.id.tvTermsOfUse, 8);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public PayDialogPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayDialogPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 holds the current payment type LiveData
        // and slot 1 the pay type LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // The tags used to find bound views are cleared once the views are captured, which leaves
        // those tags free.
        this.clAliPay.setTag(null);
        this.clWeChatPay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. With no vm yet, that pass shows both payment rows,
        // because a missing pay type unboxes to 0, and it leaves both radio icons unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x8 lies inside both the
                // 0xd and 0xe masks, so the next pass recomputes every output whatever bits were
                // pending.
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
        // Only the vm variable is handled here; any other id returns false so the caller can tell
        // it was not applied.
        if (com.brareto.wallpaper_app.pay.BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.pay.vm.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.pay.vm.PaymentViewModel Vm) {
        // The field is written before the bit is set, so a pass that sees 0x4 reads the new view
        // model. notifyPropertyChanged then informs listeners of the vm property.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.brareto.wallpaper_app.pay.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurPaymentType((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.pay.vm.PaymentType>) object, fieldId);
            case 1 :
                return onChangeVmPayType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurPaymentType(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.pay.vm.PaymentType> VmCurPaymentType, int fieldId) {
        // A LiveData update reports BR._all. Only then is bit 0x1 set and true returned so a
        // rebind follows; any other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPayType, int fieldId) {
        // Same rule as above for the pay type LiveData, setting bit 0x2.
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
        // Copying and clearing the flags under the lock means a change that lands while this pass
        // runs sets fresh bits. That change is then picked up by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<PaymentType> vmCurPaymentType = null;
        PaymentType vmCurPaymentTypeGetValue = null;
        MutableLiveData<Integer> vmPayType = null;
        int vmPayTypeValue = 0;
        boolean vmPayTypeValueInt0 = false;
        boolean vmPayTypeValueInt1 = false;
        boolean vmPayTypeValueInt2 = false;
        boolean vmCurPaymentTypeValueWeChatPay = false;
        boolean vmCurPaymentTypeValueAliPay = false;
        boolean aliPayVisible = false;
        boolean weChatPayVisible = false;
        PaymentViewModel vm = mVm;
        Drawable vmCurPaymentTypeValueWeChatPayMboundView2AndroidDrawablePayIconRadioCheckedMboundView2AndroidDrawablePayIconRadioUnchecked = null;
        Drawable vmCurPaymentTypeValueAliPayMboundView4AndroidDrawablePayIconRadioCheckedMboundView4AndroidDrawablePayIconRadioUnchecked = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers 0x1, 0x4 and 0x8: the current type LiveData changed, the vm changed,
                // or a full refresh was requested.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            vmCurPaymentType = vm.getCurPaymentType();
                        }
                        // Points slot 0 at the current view model's LiveData, so replacing vm
                        // moves the observation. With a null vm the call is passed null.
                        updateLiveDataRegistration(0, vmCurPaymentType);

                        if (vmCurPaymentType != null) {
                            vmCurPaymentTypeGetValue = vmCurPaymentType.getValue();
                        }

                        // A null value, from a missing vm or an empty LiveData, makes both
                        // comparisons false, so both rows get the unchecked icon.
                        vmCurPaymentTypeValueWeChatPay = vmCurPaymentTypeGetValue == PaymentType.WeChatPay;
                        vmCurPaymentTypeValueAliPay = vmCurPaymentTypeGetValue == PaymentType.AliPay;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmCurPaymentTypeValueWeChatPay) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmCurPaymentTypeValueAliPay) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                        // mboundView2 shows the WeChat Pay radio state and mboundView4 the AliPay
                        // one. Each drawable is loaded with its own ImageView's context.
                        if (vmCurPaymentTypeValueWeChatPay) {
                            vmCurPaymentTypeValueWeChatPayMboundView2AndroidDrawablePayIconRadioCheckedMboundView2AndroidDrawablePayIconRadioUnchecked = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.pay_icon_radio_checked);
                        }
                        else {
                            vmCurPaymentTypeValueWeChatPayMboundView2AndroidDrawablePayIconRadioCheckedMboundView2AndroidDrawablePayIconRadioUnchecked = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.pay_icon_radio_unchecked);
                        }
                        if (vmCurPaymentTypeValueAliPay) {
                            vmCurPaymentTypeValueAliPayMboundView4AndroidDrawablePayIconRadioCheckedMboundView4AndroidDrawablePayIconRadioUnchecked = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pay_icon_radio_checked);
                        }
                        else {
                            vmCurPaymentTypeValueAliPayMboundView4AndroidDrawablePayIconRadioCheckedMboundView4AndroidDrawablePayIconRadioUnchecked = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pay_icon_radio_unchecked);
                        }
                }
                // 0xe covers 0x2, 0x4 and 0x8: the pay type LiveData changed, the vm changed, or a
                // full refresh was requested.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            vmPayType = vm.getPayType();
                        }
                        updateLiveDataRegistration(1, vmPayType);

                        // safeUnbox turns a null Integer into 0, so a missing vm or an unset pay
                        // type falls into the show-both case.
                        vmPayTypeValue = safeUnbox(vmPayType != null ? vmPayType.getValue() : null);

                        vmPayTypeValueInt0 = vmPayTypeValue == 0;
                    // When the pay type is not 0, bits 0x40 and 0x100 are set so the checks for 1
                    // and 2 below run. When it is 0 those checks are skipped, because the
                    // ternaries never read their results.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmPayTypeValueInt0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                    }
                }
        }

        // Example: pay type 2 sets 0x40 and 0x100, giving Int1 false and Int2 true, so
        // aliPayVisible is false and weChatPayVisible is true. Any value other than 0, 1 or 2
        // leaves both flags false.
        if ((dirtyFlags & 0x40L) != 0) {
                vmPayTypeValueInt1 = vmPayTypeValue == 1;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                vmPayTypeValueInt2 = vmPayTypeValue == 2;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // pay type 0 shows both options, 1 only AliPay, 2 only WeChat Pay
                aliPayVisible = vmPayTypeValueInt0 ? true : vmPayTypeValueInt1;
                weChatPayVisible = vmPayTypeValueInt0 ? true : vmPayTypeValueInt2;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Views are only touched when their group's bits were set, so a change to the current
            // type alone leaves row visibility as it was.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.clAliPay, aliPayVisible);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.clWeChatPay, weChatPayVisible);
        }
        // Both icons are set together because both come from the same current type value.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, vmCurPaymentTypeValueWeChatPayMboundView2AndroidDrawablePayIconRadioCheckedMboundView2AndroidDrawablePayIconRadioUnchecked);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vmCurPaymentTypeValueAliPayMboundView4AndroidDrawablePayIconRadioCheckedMboundView4AndroidDrawablePayIconRadioUnchecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
