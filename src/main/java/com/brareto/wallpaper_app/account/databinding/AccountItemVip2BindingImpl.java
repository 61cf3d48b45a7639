/*
 * Binds one VIP product row: four text views take the activity text, price, day count and
 * description of a ProductListBean, and the root background switches drawables depending on
 * whether the view model's selectItem LiveData holds this exact item. Setters and the LiveData
 * callback only set bits in mDirtyFlags and request a rebind, and executeBindings consumes those
 * bits later. Bits 0x1, 0x2, 0x4 and 0x8 mean selectItem, item, vm and full invalidation; texts
 * refresh under mask 0xa, and the background under any of them (mask 0xf).
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;

public class AccountItemVip2BindingImpl extends AccountItemVip2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final com.noober.background.view.BLTextView tvActivity;
    @NonNull
    private final android.widget.TextView tvDayNum;

    public AccountItemVip2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 view slots from the inflated tree; there are no included layouts
        // or id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountItemVip2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for vm.selectItem; view slots are 0 root, 1
        // tvActivity and 3 tvDayNum, with 2 and 4 passed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvActivity = (com.noober.background.view.BLTextView) bindings[1];
        this.tvActivity.setTag(null);
        this.tvDayNum = (android.widget.TextView) bindings[3];
        this.tvDayNum.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes both the 0xa and 0xf checks, so it
                // already forces every expression to recompute.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.common.provider.pay.ProductListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.account.vm.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brareto.wallpaper_app.common.provider.pay.ProductListBean Item) {
        // Only the dirty bit is guarded by the lock, not the field write; bit 0x2 refreshes the
        // texts and also the selection background.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.brareto.wallpaper_app.account.vm.VipViewModel Vm) {
        // Bit 0x4 alone passes only the 0xf check, so a new view model redoes the selectItem
        // lookup and background but leaves the texts untouched.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the selectItem LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> VmSelectItem, int fieldId) {
        // Returning true marks the change as relevant so a rebind follows; bit 0x1 then drives the
        // background path only.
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
        // Bits are copied and cleared under the lock, so a setter or LiveData change that lands
        // during this pass sets fresh bits and causes a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmItemPriceTxt = null;
        com.brareto.wallpaper_app.common.provider.pay.ProductListBean item = mItem;
        java.lang.String vmItemDayNumTxt = null;
        java.lang.String vmItemDesc = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> vmSelectItem = null;
        java.lang.String vmItemActivityTxt = null;
        com.brareto.wallpaper_app.account.vm.VipViewModel vm = mVm;
        boolean vmItemActivityTxtEquals = false;
        com.brareto.wallpaper_app.common.provider.pay.ProductListBean vmSelectItemGetValue = null;
        java.lang.String vmItemActivityTxtTrim = null;
        boolean vmSelectItemGetValueItem = false;
        android.graphics.drawable.Drawable vmSelectItemBackground = null;
        boolean vmItemActivityTxtNotEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    // With a null item all four strings stay null, so every text is cleared.
                    if (item != null) {
                        // read item.price_txt
                        vmItemPriceTxt = item.getPrice_txt();
                        // read item.day_num_txt
                        vmItemDayNumTxt = item.getDay_num_txt();
                        // read item.desc
                        vmItemDesc = item.getDesc();
                        // read item.activity_txt
                        vmItemActivityTxt = item.getActivity_txt();
                    }


                    // read item.activity_txt.trim()
                    if (vmItemActivityTxt != null) {
                        // Whitespace-only text such as "  " trims to "" and yields notEmpty false;
                        // a null text gives equals false and therefore notEmpty true.
                        vmItemActivityTxtTrim = vmItemActivityTxt.trim();
                    }


                    // read item.activity_txt.trim().equals("")
                    vmItemActivityTxtEquals = (vmItemActivityTxtTrim != null) ? vmItemActivityTxtTrim.equals("") : false;
                    // read !item.activity_txt.trim().equals("")
                    vmItemActivityTxtNotEmpty = !vmItemActivityTxtEquals;
            }

            // This block runs for any dirty bit, including item alone, because the selection test
            // depends on item as well as on vm.
            if (vm != null) {
                // read vm.selectItem
                vmSelectItem = vm.getSelectItem();
            }
            // Re-points observer slot 0 at the current LiveData; when vm is null it is given null.
            updateLiveDataRegistration(0, vmSelectItem);

                // read vm.selectItem.getValue()
                vmSelectItemGetValue = (vmSelectItem != null) ? vmSelectItem.getValue() : null;


                // read vm.selectItem.getValue() == item
                vmSelectItemGetValueItem = (vmSelectItemGetValue == item);
            // The selection test is reference identity, so an equal but distinct bean counts as
            // unselected, and with vm null the row is selected only if item is also null; bits
            // 0x20 and 0x10 go only into the local copy, taken after mDirtyFlags was cleared, so
            // they do not carry into the next pass.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmSelectItemGetValueItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (vm.selectItem.getValue() == item) ? @drawable/account_bg_vip_item_select : @drawable/account_bg_vip_item_unselect
                vmSelectItemBackground = ((vmSelectItemGetValueItem) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutRoot.getContext(), R.drawable.account_bg_vip_item_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutRoot.getContext(), R.drawable.account_bg_vip_item_unselect));
        }

        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, vmSelectItemBackground);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Receives notEmpty, which is true for null activity text as traced above.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvActivity, vmItemActivityTxtNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivity, vmItemActivityTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayNum, vmItemDayNumTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmItemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, vmItemPriceTxt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectItem
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.selectItem.getValue() != item
        flag 5 (0x20L): vm.selectItem.getValue() == item
    flag mapping end*/
}
