/*
 * Implements the VIP screen binding, copying values from VipViewModel's three LiveData holders
 * (user info, selected product, VIP info) into the avatar, name, VIP icon, expiry text and pay
 * button. Each change source sets a bit in mDirtyFlags and then requests a rebind: setModel,
 * invalidateAll, or a LiveData change reported through onFieldChange. executeBindings later takes
 * a snapshot of the bits and recomputes only the groups whose mask overlaps them. It re-registers
 * the LiveData observers for those groups and pushes the results to the views. Every read and
 * write of the flags happens under the instance lock, so a change that arrives while bindings run
 * is kept for the next pass.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;

public class AccountActivityVipBindingImpl extends AccountActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 6 to 16 hold
        // views found by id, while slots 0 to 5 are the root and the views tagged for layout
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.vipLayout, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvPreferential, 10);
        sViewsWithIds.put(R.id.rv_vip, 11);
        sViewsWithIds.put(R.id.tvVipContentTitle, 12);
        sViewsWithIds.put(R.id.ivDesc, 13);
        sViewsWithIds.put(R.id.ll_attention, 14);
        sViewsWithIds.put(R.id.tv_user, 15);
        sViewsWithIds.put(R.id.tv_pp, 16);
    }
    /**
     * Root layout, held only so its binding tag can be cleared; it receives no bound value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Receives the VIP status drawable chosen in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView ivVipIcon;

    /**
     * An array size of 17 covers slots 0 to 16, which the private constructor reads.
     */
    public AccountActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldId 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Resets the tag of each expression-bound view after mapBindings has read it.
        this.ivUserHead.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivVipIcon = (android.widget.ImageView) bindings[3];
        this.ivVipIcon.setTag(null);
        this.tvPay.setTag(null);
        this.tvVipDes.setTag(null);
        this.tvVipName.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Forces the first pass to compute every group, because bit 0x10 overlaps all three masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x10 alone lies in each of 0x19,
                // 0x1a and 0x1c, so the next executeBindings recomputes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending, including the
            // all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false so the caller can tell the
        // variable is not in this layout. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.account.vm.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.account.vm.VipViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in all three masks. A new model therefore refreshes the avatar, name, VIP
            // icon, expiry text and pay button together, and re-registers all three LiveData
            // observers against it.
            mDirtyFlags |= 0x8L;
        }
        // Property listeners are told first; the rebind itself runs later, not inside this call.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ids passed to updateLiveDataRegistration: 0 is user info, 1 the
        // selected item, 2 VIP info. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo>) object, fieldId);
            case 1 :
                return onChangeModelSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean>) object, fieldId);
            case 2 :
                return onChangeModelVipInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.VipInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        // LiveData reports changes with BR._all, so any new value sets bit 0x1, which only the
        // 0x19 group reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> ModelSelectItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVipInfo(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.VipInfo> ModelVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A flag set while this pass runs lands in
        // mDirtyFlags again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelSelectItemPriceJavaLangStringPrice = null;
        // Reads mModel once, so the whole pass works against a single model even if setModel runs
        // meanwhile.
        com.brareto.wallpaper_app.account.vm.VipViewModel model = mModel;
        com.brareto.wallpaper_app.common.provider.pay.ProductListBean modelSelectItemGetValue = null;
        java.lang.String ModelUserInfoImage = null;
        java.lang.Double modelSelectItemPrice = null;
        boolean modelIsVipUser = false;
        java.lang.String modelUserInfoName = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo> modelUserInfo = null;
        com.brareto.wallpaper_app.common.provider.account.UserInfo modelUserInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.pay.ProductListBean> modelSelectItem = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.VipInfo> modelVipInfo = null;
        java.lang.String ModelVipExpireDateStrModelVipInfoGetValue = null;
        java.lang.String modelSelectItemPriceJavaLangStringPriceJavaLangStringYuan = null;
        com.brareto.wallpaper_app.common.provider.account.VipInfo modelVipInfoGetValue = null;
        android.graphics.drawable.Drawable ivVipIconAndroidDrawableAccountIconVipIvVipIconAndroidContentContextGetDrawableIvVipIconAndroidContentContextGetDrawableR0drawableAccountIconVipIvVipIconAndroidContentContextGetDrawableR1drawableAccountIconVipNot = null;

        // 0x1f is the union of all groups. For example, a selectItem change gives flags 0x2, which
        // passes this test and then enters only the 0x1a block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when user info, the model or everything is dirty (0x1 | 0x8 | 0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.userInfo
                        modelUserInfo = model.getUserInfo();
                    }
                    // Observes the current LiveData under slot 0. LiveData is observed only while
                    // a lifecycle owner is set on the binding, and passing null drops the earlier
                    // registration for this slot.
                    updateLiveDataRegistration(0, modelUserInfo);


                    if (modelUserInfo != null) {
                        // read model.userInfo.getValue()
                        modelUserInfoGetValue = modelUserInfo.getValue();
                    }


                    // A null holder or null value leaves both image and name null, and they are
                    // passed on to the views as null.
                    if (modelUserInfoGetValue != null) {
                        // read model.userInfo.getValue().getImage()
                        ModelUserInfoImage = modelUserInfoGetValue.getImage();
                        // read model.userInfo.getValue().getName()
                        modelUserInfoName = modelUserInfoGetValue.getName();
                    }
            }
            // Runs when the selected item, the model or everything is dirty (0x2 | 0x8 | 0x10).
            if ((dirtyFlags & 0x1aL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {
                        if (model != null) {
                            // read model.selectItem
                            modelSelectItem = model.getSelectItem();
                        }
                        // Slot 1 tracks the selected product, so a new selection rebinds only the
                        // pay button.
                        updateLiveDataRegistration(1, modelSelectItem);


                        if (modelSelectItem != null) {
                            // read model.selectItem.getValue()
                            modelSelectItemGetValue = modelSelectItem.getValue();
                        }


                        // The button text is the fixed prefix, then the price, then the fixed
                        // suffix; a price of 30.0 gives prefix + "30.0" + suffix. With no selected
                        // value the price stays null, and string concatenation inserts the word
                        // null.
                        if (modelSelectItemGetValue != null) {
                            // read model.selectItem.getValue().getPrice()
                            modelSelectItemPrice = modelSelectItemGetValue.getPrice();
                        }
                    // read ("立刻支付") + (model.selectItem.getValue().getPrice())
                    ModelSelectItemPriceJavaLangStringPrice = ("立刻支付") + (modelSelectItemPrice);
                    // read ("立刻支付") + (model.selectItem.getValue().getPrice()) + ("元")
                    modelSelectItemPriceJavaLangStringPriceJavaLangStringYuan = (ModelSelectItemPriceJavaLangStringPrice) + ("元");
                }
            }
            // Runs when VIP info, the model or everything is dirty (0x4 | 0x8 | 0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                    if ((dirtyFlags & 0x1cL) != 0) {
                            if (model != null) {
                                // read model.vipInfo
                                modelVipInfo = model.getVipInfo();
                            }
                            // Slot 2 tracks VIP info. Its value may be null and is still handed to
                            // the model below.
                            updateLiveDataRegistration(2, modelVipInfo);


                            if (modelVipInfo != null) {
                                // read model.vipInfo.getValue()
                                modelVipInfoGetValue = modelVipInfo.getValue();
                            }

                            // Both VIP status and expiry text come from the model's own methods.
                            // With no model, the status stays false, so the non-VIP drawable is
                            // chosen and the expiry text stays null.
                            if(model != null) {
                                // read model.isVipUser(model.vipInfo.getValue())
                                modelIsVipUser = model.isVipUser(modelVipInfoGetValue);
                                // read model.getVipExpireDateStr(model.vipInfo.getValue())
                                ModelVipExpireDateStrModelVipInfoGetValue = model.getVipExpireDateStr(modelVipInfoGetValue);
                            }
                            if((dirtyFlags & 0x1cL) != 0) {
                                if(modelIsVipUser) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }


                            // read (model.isVipUser(model.vipInfo.getValue())) ? (@drawable/account_icon_vip) : (@drawable/account_icon_vip_not)
                            ivVipIconAndroidDrawableAccountIconVipIvVipIconAndroidContentContextGetDrawableIvVipIconAndroidContentContextGetDrawableR0drawableAccountIconVipIvVipIconAndroidContentContextGetDrawableR1drawableAccountIconVipNot = (modelIsVipUser) ? (AppCompatResources.getDrawable(ivVipIcon.getContext(), R.drawable.account_icon_vip)) : (AppCompatResources.getDrawable(ivVipIcon.getContext(), R.drawable.account_icon_vip_not));
                    }
            }
        }
        // Avatar and name share the user info group; the image value is passed through
        // setCircleImg.
        if ((dirtyFlags & 0x19L) != 0) {
            com.brareto.wallpaper_app.common.ext.ViewBindExtKt.setCircleImg(this.ivUserHead, ModelUserInfoImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipName, modelUserInfoName);
        }
        // The icon and expiry text change only with the VIP info group.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVipIcon, ivVipIconAndroidDrawableAccountIconVipIvVipIconAndroidContentContextGetDrawableIvVipIconAndroidContentContextGetDrawableR0drawableAccountIconVipIvVipIconAndroidContentContextGetDrawableR1drawableAccountIconVipNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipDes, ModelVipExpireDateStrModelVipInfoGetValue);
        }
        // The pay button text changes only with the selected item group.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, modelSelectItemPriceJavaLangStringPriceJavaLangStringYuan);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending. invalidateAll in the constructor
     * then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userInfo
        flag 1 (0x2L): model.selectItem
        flag 2 (0x4L): model.vipInfo
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isVipUser(model.vipInfo.getValue()) ? @drawable/account_icon_vip : @drawable/account_icon_vip_not
        flag 6 (0x40L): model.isVipUser(model.vipInfo.getValue()) ? @drawable/account_icon_vip : @drawable/account_icon_vip_not
    flag mapping end*/
}
