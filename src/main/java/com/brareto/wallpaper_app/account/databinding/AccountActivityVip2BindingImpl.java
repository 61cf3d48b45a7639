/*
 * Binds a VipViewModel to the VIP screen layout. It caches the layout's views, watches five model
 * sources (user info, selected product, banner list, agreement flag and VIP info), and copies
 * their current values into texts, images, visibility and a checkbox. Each source owns one bit in
 * mDirtyFlags, replacing the model owns another, and full invalidation owns a third. Change
 * callbacks and setters only set bits and request a rebind; executeBindings later reads and clears
 * the bits, recomputes only the groups whose mask meets them, and pushes the results to the views.
 * The checkbox is two-way: user toggles are written back into the model's agreement LiveData.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.architecture.extens.ViewBindsExtKt;
import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.VipViewModel;
import com.brareto.wallpaper_app.common.ext.ViewBindExtKt;
import com.brareto.wallpaper_app.common.provider.account.UserInfo;
import com.brareto.wallpaper_app.common.provider.account.VipInfo;
import com.brareto.wallpaper_app.common.provider.main.BannerBean;
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean;
import com.noober.background.view.BLTextView;

/**
 * Views passed to the superclass constructor are reached through its fields (bannerRV, cbSub,
 * tvPrice and others), while this class holds the five bound views that have no such field. All
 * views are resolved once, in the constructor.
 */
public class AccountActivityVip2BindingImpl extends com.brareto.wallpaper_app.account.databinding.AccountActivityVip2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout IDs of views with no bound value to slots 12–26 of the 27-slot bindings
        // array. Slots 0–11 are the root and the eleven views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heightView, 12);
        sViewsWithIds.put(R.id.top, 13);
        sViewsWithIds.put(R.id.ivTextLogo, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.vipLayout, 16);
        sViewsWithIds.put(R.id.rv_vip, 17);
        sViewsWithIds.put(R.id.llBottom, 18);
        sViewsWithIds.put(R.id.tvPriceTitle, 19);
        sViewsWithIds.put(R.id.tv_pay, 20);
        sViewsWithIds.put(R.id.tv_sub_tip, 21);
        sViewsWithIds.put(R.id.ll_attention, 22);
        sViewsWithIds.put(R.id.tv_user, 23);
        sViewsWithIds.put(R.id.tv_pp, 24);
        sViewsWithIds.put(R.id.tv_auto, 25);
        sViewsWithIds.put(R.id.tvPreferential, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSubandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.selectAgree.getValue()
            //         is model.selectAgree.setValue(cbSub.isChecked())
            boolean cbSubChecked = cbSub.isChecked();
            // model
            com.brareto.wallpaper_app.account.vm.VipViewModel model = mModel;
            // model.selectAgree
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSelectAgree1 = null;

            if (model != null) {

                modelSelectAgree1 = model.getSelectAgree();

                if (modelSelectAgree1 != null) {

                    modelSelectAgree1.setValue(((java.lang.Boolean) (cbSubChecked)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 27-slot array, using sViewsWithIds for views found
     * only by ID; the private constructor then assigns those slots.
     */
    public AccountActivityVip2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private AccountActivityVip2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0–4. Each cast must match the view type at that slot in
        // the layout and the superclass parameter order, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 5
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.CheckBox) bindings[9]
                , (android.view.View) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[25]
                , (com.noober.background.view.BLTextView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                );
        // Clears the layout tags mapBindings used to find the bound views; the views stay
        // reachable through their fields.
        this.bannerRV.setTag(null);
        this.cbSub.setTag(null);
        this.ivUserHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubTip2.setTag(null);
        this.tvVipDes.setTag(null);
        this.tvVipName.setTag(null);
        // Must follow mboundView0.setTag(null), because the root is bindings[0] and clearing its
        // tag afterwards would detach this binding from the root view.
        setRootTag(root);
        // Schedules the first bind with only 0x40 set. Every group mask includes 0x40, so the
        // first pass computes all groups and also attaches the checkbox listener, which no other
        // bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Only BR.model is accepted; any other ID returns false and leaves state unchanged. A
        // value for BR.model that is not a VipViewModel throws ClassCastException.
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserInfo((MutableLiveData<UserInfo>) object, fieldId);
            case 1 :
                return onChangeModelSelectItem((MutableLiveData<ProductListBean>) object, fieldId);
            case 2 :
                return onChangeModelBanners((ObservableArrayList<BannerBean>) object, fieldId);
            case 3 :
                return onChangeModelSelectAgree((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelVipInfo((MutableLiveData<VipInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to whole-object changes (BR._all). It sets its group's bit and
     * returns true so a rebind follows; any other field ID is ignored.
     */
    private boolean onChangeModelUserInfo(MutableLiveData<UserInfo> ModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectItem(MutableLiveData<ProductListBean> ModelSelectItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBanners(ObservableArrayList<BannerBean> ModelBanners, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectAgree(MutableLiveData<Boolean> ModelSelectAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVipInfo(MutableLiveData<VipInfo> ModelVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        VipViewModel model = mModel;
        java.lang.String modelUserInfoName = null;
        java.lang.String modelSelectItemSubscriptionTxt = null;
        java.lang.String stringValueModelSelectItemPrice = null;
        java.lang.String concatModelSelectItemOrderTxt = null;
        boolean modelSelectAgreeGetValue = false;
        java.lang.String modelVipExpireDateStr = null;
        Drawable modelVipUserDrawable = null;
        boolean modelSelectItemPayTypeEquals1 = false;
        java.lang.String modelUserInfoImage = null;
        boolean modelBannersSizeGreaterThan0 = false;

        // 0x7f covers every bit. Each inner mask is its own bit plus 0x20 and 0x40; for example,
        // userInfo's mask is 0x61 = 0x40|0x20|0x1.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<UserInfo> modelUserInfo = null;
                UserInfo modelUserInfoGetValue = null;

                if (model != null) {
                    // read model.userInfo
                    modelUserInfo = model.getUserInfo();
                }
                // Re-registering on every pass keeps slot 0 on the current model's userInfo. A
                // null model passes null, which drops the previous observer.
                updateLiveDataRegistration(0, modelUserInfo);


                if (modelUserInfo != null) {
                    // read model.userInfo.getValue()
                    modelUserInfoGetValue = modelUserInfo.getValue();
                }


                // A null user leaves image and name null, and those nulls are still passed on to
                // ivUserHead and tvVipName.
                if (modelUserInfoGetValue != null) {
                    // read model.userInfo.getValue().image
                    modelUserInfoImage = modelUserInfoGetValue.getImage();
                    // read model.userInfo.getValue().name
                    modelUserInfoName = modelUserInfoGetValue.getName();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<ProductListBean> modelSelectItem = null;
                ProductListBean modelSelectItemGetValue = null;
                java.lang.String modelSelectItemOrderTxt = null;
                java.lang.String modelSelectItemPayType = null;
                java.lang.Double modelSelectItemPrice = null;

                if (model != null) {
                    // read model.selectItem
                    modelSelectItem = model.getSelectItem();
                }
                updateLiveDataRegistration(1, modelSelectItem);


                if (modelSelectItem != null) {
                    // read model.selectItem.getValue()
                    modelSelectItemGetValue = modelSelectItem.getValue();
                }


                // With no selected product every field stays null, yet the concatenations below
                // still run: the order label becomes "(null)" and the price label becomes the
                // currency sign plus "null". For example, order_txt "x" and price 12.5 give "(x)"
                // and the sign followed by "12.5".
                if (modelSelectItemGetValue != null) {
                    // read model.selectItem.getValue().order_txt
                    modelSelectItemOrderTxt = modelSelectItemGetValue.getOrder_txt();
                    // read model.selectItem.getValue().pay_type
                    modelSelectItemPayType = modelSelectItemGetValue.getPay_type();
                    // read model.selectItem.getValue().price
                    modelSelectItemPrice = modelSelectItemGetValue.getPrice();
                    // read model.selectItem.getValue().subscription_txt
                    modelSelectItemSubscriptionTxt = modelSelectItemGetValue.getSubscription_txt();
                }


                // read ("(") + (model.selectItem.getValue().order_txt) + (")")
                concatModelSelectItemOrderTxt = ("(") + (modelSelectItemOrderTxt) + (")");
                // read ("\u00a5") + (model.selectItem.getValue().price)
                stringValueModelSelectItemPrice = ("\u00a5") + (modelSelectItemPrice);
                // Only a pay_type equal to the string "1" gives true; null or any other value
                // gives false. This one flag drives the visibility of mboundView10, mboundView6
                // and tvSubTip2.
                if (modelSelectItemPayType != null) {
                    // read model.selectItem.getValue().pay_type.equals("1")
                    modelSelectItemPayTypeEquals1 = modelSelectItemPayType.equals("1");
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableArrayList<BannerBean> modelBanners = null;

                if (model != null) {
                    // read model.banners
                    modelBanners = model.getBanners();
                }
                // The banner list is an ObservableArrayList, so it uses updateRegistration rather
                // than the LiveData variant. A null list counts as size 0 and yields false.
                updateRegistration(2, modelBanners);


                // read model.banners.size() > 0
                modelBannersSizeGreaterThan0 = (modelBanners != null ? modelBanners.size() : 0) > 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<java.lang.Boolean> modelSelectAgree = null;

                if (model != null) {
                    // read model.selectAgree
                    modelSelectAgree = model.getSelectAgree();
                }
                // safeUnbox turns a null or unset agreement value into false, so the box shows as
                // unchecked.
                updateLiveDataRegistration(3, modelSelectAgree);


                // read safeUnbox(model.selectAgree.getValue())
                modelSelectAgreeGetValue = ViewDataBinding.safeUnbox(modelSelectAgree != null ? modelSelectAgree.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<VipInfo> modelVipInfo = null;
                VipInfo modelVipInfoGetValue = null;
                boolean modelIsVipUser = false;

                if (model != null) {
                    // read model.vipInfo
                    modelVipInfo = model.getVipInfo();
                }
                updateLiveDataRegistration(4, modelVipInfo);


                if (modelVipInfo != null) {
                    // read model.vipInfo.getValue()
                    modelVipInfoGetValue = modelVipInfo.getValue();
                }


                // isVipUser and getVipExpireDateStr are called even when vipInfo holds null. With
                // a null model the flag stays false, the not-VIP icon is picked, and the expiry
                // text stays null.
                if (model != null) {
                    // read model.isVipUser(model.vipInfo.getValue())
                    modelIsVipUser = model.isVipUser(modelVipInfoGetValue);
                    // read model.getVipExpireDateStr(model.vipInfo.getValue())
                    modelVipExpireDateStr = model.getVipExpireDateStr(modelVipInfoGetValue);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (modelIsVipUser) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read model.isVipUser(model.vipInfo.getValue()) ? account_icon_vip : account_icon_vip_not
                modelVipUserDrawable = AppCompatResources.getDrawable(mboundView4.getContext(),
                        modelIsVipUser ? R.drawable.account_icon_vip : R.drawable.account_icon_vip_not);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // Views are written only for dirty groups. Locals of clean groups still hold their
            // null or false defaults, and writing them would blank views that are already correct.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.bannerRV, modelBannersSizeGreaterThan0);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Forward half of the two-way binding. CompoundButtonBindingAdapter.setChecked skips
            // the call when the state already matches, which stops the inverse listener from
            // echoing the same value.
            CompoundButtonBindingAdapter.setChecked(this.cbSub, modelSelectAgreeGetValue);
        }
        // Attaching the inverse listener depends on 0x40 alone, so it happens at construction and
        // on invalidateAll, not on setModel.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbSub, (CompoundButton.OnCheckedChangeListener) null,
                    cbSubandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindExtKt.setCircleImg(this.ivUserHead, modelUserInfoImage);
            TextViewBindingAdapter.setText(this.tvVipName, modelUserInfoName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // mboundView6 receives both the visibility flag and the subscription text; its text is
            // set even when the flag is false.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView10, modelSelectItemPayTypeEquals1);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView6, modelSelectItemPayTypeEquals1);
            TextViewBindingAdapter.setText(this.mboundView6, modelSelectItemSubscriptionTxt);
            TextViewBindingAdapter.setText(this.mboundView8, concatModelSelectItemOrderTxt);
            TextViewBindingAdapter.setText(this.tvPrice, stringValueModelSelectItemPrice);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvSubTip2, modelSelectItemPayTypeEquals1);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The icon and the expiry text both come from the same VipInfo value read in the 0x70
            // group.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, modelVipUserDrawable);
            TextViewBindingAdapter.setText(this.tvVipDes, modelVipExpireDateStr);
        }
    }
}
