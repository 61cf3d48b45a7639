/*
 * Binds a VipViewModel's selected product to the account_activity_vip3 layout, showing its
 * subscription text, its bracketed order text and its currency-prefixed price. Three dirty bits
 * drive it: 0x1 when the selectItem LiveData in observable slot 0 reports a change, 0x2 when
 * setModel replaces the model, and 0x4 on invalidateAll. Setters and change callbacks only set
 * bits and request a rebind. executeBindings then reads and clears the bits, and because each bit
 * falls inside its single mask 0x7, every pass recomputes and rewrites all bound views together.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;

public class AccountActivityVip3BindingImpl extends AccountActivityVip3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found only by ID to slots 5–16 of the 17-slot bindings array. Slots 0–4 are the
     * root, mboundView1, mboundView2, tvPrice and mboundView4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.heightView, 7);
        sViewsWithIds.put(R.id.rv_vip, 8);
        sViewsWithIds.put(R.id.llBottom, 9);
        sViewsWithIds.put(R.id.tvPriceTitle, 10);
        sViewsWithIds.put(R.id.tv_pay, 11);
        sViewsWithIds.put(R.id.ll_attention, 12);
        sViewsWithIds.put(R.id.tv_user, 13);
        sViewsWithIds.put(R.id.tv_pp, 14);
        sViewsWithIds.put(R.id.tv_auto, 15);
        sViewsWithIds.put(R.id.tvPreferential, 16);
    }

    private final ConstraintLayout mboundView0;

    private final LinearLayout mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView4;

    /**
     * -1L sets every bit before the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AccountActivityVip3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AccountActivityVip3BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The count 1 matches the single registration slot 0 used for selectItem. Cast order must
        // follow the superclass constructor's parameters.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (com.noober.background.view.BLTextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrice.setTag(null);
        // Tags the root only after its own tag was cleared above; the reverse order would erase
        // the root's link to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which loses nothing because any set bit triggers the
                // full recompute.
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
        // Only BR.model is accepted; any other ID returns false and leaves state unchanged.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.account.vm.VipViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper_app.account.vm.VipViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> ModelSelectItem, int fieldId) {
        // Only whole-object changes (BR._all) mark bit 0x1 and return true.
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
        java.lang.String modelSelectItemSubscriptionTxt = null;
        com.brareto.wallpaper_app.account.vm.VipViewModel model = mModel;
        java.lang.String modelSelectItemPayType = null;
        java.lang.Double modelSelectItemPrice2 = null;
        java.lang.String modelSelectItemSubscriptionTxt2 = null;
        java.lang.String stringValueModelSelectItemPrice = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> modelSelectItem = null;
        com.brareto.wallpaper_app.common.provider.pay.ProductListBean modelSelectItemGetValue = null;
        java.lang.String concatModelSelectItemSubscriptionTxt = null;
        java.lang.String modelSelectItemOrderTxt = null;
        boolean modelSelectItemPayTypeEqualsREFRESHTYPE = false;
        java.lang.String modelSelectItemOrderTxt2 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.selectItem
                    modelSelectItem = model.getSelectItem();
                }
                // Re-registering on every pass keeps slot 0 on the current model's LiveData;
                // passing null removes the previous observer.
                updateLiveDataRegistration(0, modelSelectItem);


                if (modelSelectItem != null) {
                    // read model.selectItem.getValue()
                    modelSelectItemGetValue = modelSelectItem.getValue();
                }


                // With no selected product all four fields stay null, and the strings below are
                // still built: the order label becomes "(null)" and the price label "¥null". For
                // example, order_txt "x" and price 9.9 give "(x)" and "¥9.9".
                if (modelSelectItemGetValue != null) {
                    // read model.selectItem.getValue().getOrderTxt()
                    modelSelectItemOrderTxt2 = modelSelectItemGetValue.getOrder_txt();
                    // read model.selectItem.getValue().price
                    modelSelectItemPrice2 = modelSelectItemGetValue.getPrice();
                    // read model.selectItem.getValue().subscriptionTxt
                    modelSelectItemSubscriptionTxt2 = modelSelectItemGetValue.getSubscription_txt();
                    // read model.selectItem.getValue().getPayType()
                    modelSelectItemPayType = modelSelectItemGetValue.getPay_type();
                }


                // read ("(") + (model.selectItem.getValue().getOrderTxt())
                modelSelectItemOrderTxt = ("(") + (modelSelectItemOrderTxt2);
                // read String.valueOf(model.selectItem.getValue().price)
                stringValueModelSelectItemPrice = String.valueOf(modelSelectItemPrice2);
                // read model.selectItem.getValue().subscriptionTxt
                modelSelectItemSubscriptionTxt = modelSelectItemSubscriptionTxt2;
                // read ("(") + (model.selectItem.getValue().getOrderTxt()) + (")")
                concatModelSelectItemSubscriptionTxt = modelSelectItemOrderTxt + (")");
                // read ("¥") + (String.valueOf(model.selectItem.getValue().price))
                stringValueModelSelectItemPrice = ("¥") + (stringValueModelSelectItemPrice);


                // Only a pay_type equal to the string "1" yields true; null keeps false, and this
                // flag drives mboundView2's visibility.
                if (modelSelectItemPayType != null) {
                    // read model.selectItem.getValue().getPayType().equals("1")
                    modelSelectItemPayTypeEqualsREFRESHTYPE = modelSelectItemPayType.equals("1");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView2's text is set even while its visibility flag is false. mboundView4
            // receives the bracketed order text despite its variable's name, and tvPrice receives
            // the prefixed price.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, modelSelectItemPayTypeEqualsREFRESHTYPE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSelectItemSubscriptionTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, concatModelSelectItemSubscriptionTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringValueModelSelectItemPrice);
        }
    }
}
