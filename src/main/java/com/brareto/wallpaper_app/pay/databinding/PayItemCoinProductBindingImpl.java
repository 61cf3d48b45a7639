/*
 * Binds one coin product to a list item card, showing its title and its price with a fixed suffix,
 * and highlighting the card when the product is the view model's current product. Setters and the
 * LiveData callback only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and pushes values into the views. Bit 0x1 marks a change of vm.curProduct, 0x2 a new
 * item, 0x4 a new vm and 0x8 a full invalidation, so 0xf means "anything changed" and 0xa means
 * "item or everything changed".
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.pay.BR;
import com.brareto.wallpaper_app.pay.R;

public class PayItemCoinProductBindingImpl extends PayItemCoinProductBinding {

    /**
     * Both lookups are null because the five views are found by tag alone, with no included
     * layouts or id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final com.noober.background.view.BLView mboundView2;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView priceView;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 5 passed to mapBindings is the number of tagged views, and it fixes the length and order
     * of the bindings array read by the private constructor.
     */
    public PayItemCoinProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayItemCoinProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which updateLiveDataRegistration and
        // onFieldChange both use for vm.curProduct.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared after lookup so the binding tags do not stay on the views.
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings fills every view even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask tested in
                // executeBindings.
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

    /**
     * Returns false for any id other than item or vm. A value of the wrong type for a known id
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set, yet the card still refreshes, because 0x2 passes the 0xf
            // check as well as the 0xa text check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel Vm) {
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
                return onChangeVmCurProduct((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurProduct(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean> VmCurProduct, int fieldId) {
        // Only whole-object changes of the LiveData mark bit 0x1, and any other field id is
        // reported as unhandled.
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
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int cardViewBindViewColor = 0;
        int viewMBoundBinding2MarginBind = 0;
        com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean item = mItem;
        java.lang.String itemPriceStringBuilderJava = null;
        com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean> vmCurProduct = null;
        com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean vmCurProductValue = null;
        boolean viewArg1 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.price
                    itemPriceStringBuilderJava = item.getPrice();
                }

                // When item is null the price stays null, and Java concatenation turns it into the
                // text "null" followed by the suffix.
                itemPriceStringBuilderJava = ("") + (itemPriceStringBuilderJava) + ("\u5143");
            }

            if (vm != null) {
                // read vm.curProduct
                vmCurProduct = vm.getCurProduct();
            }
            // The current LiveData is observed on slot 0 on every full pass, so replacing vm also
            // moves the observer to the new vm's curProduct.
            updateLiveDataRegistration(0, vmCurProduct);
            if (vmCurProduct != null) {
                vmCurProductValue = vmCurProduct.getValue();
            }
            // the card is highlighted when this item is the selected product
            viewArg1 = item == vmCurProductValue;
            if (viewArg1) {
                // The local bits 0x10 to 0x80 only choose which resource ids the ternaries below
                // pick. For example, a selected item sets 0x20 and 0x80, which gives
                // pay_color_61E3EE and pay_2dp.
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
        }
        int selectedMargin = ((dirtyFlags & 0x80L) != 0) ? R.dimen.pay_2dp : 0;
        int normalColor = ((dirtyFlags & 0x10L) != 0) ? R.color.pay_color_D9D9D9 : 0;
        int normalMargin = ((dirtyFlags & 0x40L) != 0) ? R.dimen.pay_1dp : 0;
        int selectedColor = ((dirtyFlags & 0x20L) != 0) ? R.color.pay_color_61E3EE : 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // These hold resource ids, not pixel or ARGB values, and cardBackgroundAnim and
            // marginBind receive them as they are.
            cardViewBindViewColor = viewArg1 ? selectedColor : normalColor;
            viewMBoundBinding2MarginBind = viewArg1 ? selectedMargin : normalMargin;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.brareto.architecture.extens.ViewBindsExtKt.cardBackgroundAnim(this.cardView, cardViewBindViewColor);
            com.brareto.architecture.extens.ViewBindsExtKt.marginBind(this.mboundView2, viewMBoundBinding2MarginBind);
        }
        // Text is rewritten only for item or full changes, so a change of the current product
        // alone leaves the title and price untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPriceStringBuilderJava);
        }
    }
}
