/*
 * Binds one VIP product card: price, original price with a currency sign, day count and a
 * description badge come from a ProductListBean, while two plain views and the price colour depend
 * on whether the view model's selectItem LiveData holds this exact item. Setters and the LiveData
 * callback only set bits in mDirtyFlags and request a rebind, and executeBindings snapshots the
 * bits and updates the views. Bits 0x1, 0x2, 0x4 and 0x8 mean selectItem, item, vm and full
 * invalidation; item texts refresh under mask 0xa, and the selection-dependent views under 0xf.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;

public class AccountItemVipBindingImpl extends AccountItemVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvDesc has an id but no expression, so it is found by id into slot 7 rather than by tag.
        sViewsWithIds.put(R.id.tvDesc, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final com.noober.background.view.BLTextView tvDescBadge;
    @NonNull
    private final android.view.View viewBottom;
    @NonNull
    private final android.view.View viewTop;

    public AccountItemVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 viewTop, 2 viewBottom, 3 tvDescBadge, 4 tvDayNum, 5 tvOriPrice, 6
        // tvPrice, 7 tvDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountItemVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 7, 5 and 6 match the base constructor's order tvDayNum, tvDesc, tvOriPrice,
        // tvPrice; a count of 1 reserves observer slot 0 for selectItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.viewTop = (android.view.View) bindings[1];
        this.viewTop.setTag(null);
        this.viewBottom = (android.view.View) bindings[2];
        this.viewBottom.setTag(null);
        this.tvDescBadge = (com.noober.background.view.BLTextView) bindings[3];
        this.tvDescBadge.setTag(null);
        // tvDesc is not cleared here; it is only referenced and never bound, since the description
        // goes to tvDescBadge.
        this.tvDayNum.setTag(null);
        this.tvOriPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks, so a full invalidation recomputes everything.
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
        // Returns false for ids this layout does not declare; a value of the wrong type fails the
        // cast.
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
        // Bit 0x2 refreshes all item texts and, through mask 0xf, the selection views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.brareto.wallpaper_app.account.vm.VipViewModel Vm) {
        // Bit 0x4 passes only mask 0xf: the selection views update but the texts keep their
        // values.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> VmSelectItem, int fieldId) {
        // Only BR._all counts; returning true lets the change trigger a rebind, and bit 0x1
        // touches the selection views only.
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
            // Snapshot and clear under the lock, so changes during this pass set new bits for a
            // later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmItemPriceTxt = null;
        java.lang.String vmItemOriginalPriceText = null;
        java.lang.String vmItemDayNumTxt = null;
        com.brareto.wallpaper_app.common.provider.pay.ProductListBean item = mItem;
        java.lang.String vmItemDesc = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> vmSelectItem = null;
        com.brareto.wallpaper_app.account.vm.VipViewModel vm = mVm;
        com.brareto.wallpaper_app.common.provider.pay.ProductListBean vmSelectItemGetValue = null;
        java.lang.String vmItemOriginalPrice = null;
        boolean vmItemDescEqualsEmptyString = false;
        java.lang.String vmItemDescTrim = null;
        boolean vmItemDescNotEmpty = false;
        boolean vmSelectItemGetValueItem = false;
        boolean vmSelectItemGetValueNotItem = false;
        int vmSelectItemPriceColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    // A null item leaves every string null; string concatenation then still gives
                    // "¥null" for the original price, while originalPrice "30" gives "¥30".
                    if (item != null) {
                        // read item.day_num_txt
                        vmItemDayNumTxt = item.getDay_num_txt();
                        // read item.price_txt
                        vmItemPriceTxt = item.getPrice_txt();
                        // read item.originalPrice
                        vmItemOriginalPrice = item.getOriginalPrice();
                        // read item.desc
                        vmItemDesc = item.getDesc();
                    }


                    // read "\u00a5" + item.originalPrice
                    vmItemOriginalPriceText = "\u00a5" + vmItemOriginalPrice;


                    // read item.desc.trim()
                    if (vmItemDesc != null) {
                        // A description of "  " trims to "" and hides the badge; a null
                        // description gives notEmpty true.
                        vmItemDescTrim = vmItemDesc.trim();
                    }


                    // read item.desc.trim().equals("")
                    vmItemDescEqualsEmptyString = (vmItemDescTrim != null) ? vmItemDescTrim.equals("") : false;
                    // read !item.desc.trim().equals("")
                    vmItemDescNotEmpty = !vmItemDescEqualsEmptyString;
            }

            // Runs for any dirty bit, since the selection tests also depend on item.
            if (vm != null) {
                // read vm.selectItem
                vmSelectItem = vm.getSelectItem();
            }
            // Points observer slot 0 at the current selectItem, or at null when vm is null.
            updateLiveDataRegistration(0, vmSelectItem);

                // read vm.selectItem.getValue()
                vmSelectItemGetValue = (vmSelectItem != null) ? vmSelectItem.getValue() : null;


                // read vm.selectItem.getValue() != item
                vmSelectItemGetValueNotItem = (vmSelectItemGetValue != item);
                // read vm.selectItem.getValue() == item
                vmSelectItemGetValueItem = (vmSelectItemGetValue == item);
            // The tests above compare references, so a distinct but equal bean counts as
            // unselected, and with no vm the row is selected only if item is null; bits 0x20 and
            // 0x10 go only into the local copy, taken after mDirtyFlags was cleared.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmSelectItemGetValueItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.selectItem.getValue() == item ? @color/account_price_select : @color/account_price_unselect
                vmSelectItemPriceColor = getColorFromResource(this.tvPrice, (vmSelectItemGetValueItem) ? R.color.account_price_select : R.color.account_price_unselect);
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // viewTop gets the unselected flag and viewBottom the selected one, so exactly one of
            // the two receives true.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.viewTop, vmSelectItemGetValueNotItem);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.viewBottom, vmSelectItemGetValueItem);
            // The colour was resolved against tvPrice's context, choosing account_price_select
            // only for the selected item.
            this.tvPrice.setTextColor(vmSelectItemPriceColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvDescBadge, vmItemDescNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescBadge, vmItemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayNum, vmItemDayNumTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriPrice, vmItemOriginalPriceText);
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
