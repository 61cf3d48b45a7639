/*
 * Binds the "mine" screen layout to a HomeMineViewModel: the constructor locates 42 views in one
 * pass, and every later change sets bits in mDirtyFlags and asks for a rebind. Five LiveData
 * fields of the model (cache size, user info, group-layout flag, group number, VIP info) each own
 * one bit, the model reference owns another, and invalidateAll owns a seventh. executeBindings
 * takes and clears those bits, re-reads only the LiveData whose bits are set, moves its observers
 * onto them, and writes the derived text, images and visibility into the matching views. LiveData
 * callbacks come back through onFieldChange, which sets the bit and so schedules the next pass.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.ext.ViewBindExtKt;
import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainFragmentMineBindingImpl extends MainFragmentMineBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 11-41 of the bindings array;
     * slots 0-10 are filled from the views' binding tags instead of by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Capacity 42 matches the total slot count passed to mapBindings, although only the 31
        // id-located views are put in.
        sViewsWithIds = new SparseIntArray(42);
        sViewsWithIds.put(R.id.ivMineBg, 11);
        sViewsWithIds.put(R.id.btn_setting, 12);
        sViewsWithIds.put(R.id.ll_user, 13);
        sViewsWithIds.put(R.id.ivSpace, 14);
        sViewsWithIds.put(R.id.ll_vip, 15);
        sViewsWithIds.put(R.id.iv_group, 16);
        sViewsWithIds.put(R.id.iv_group_right, 17);
        sViewsWithIds.put(R.id.ll_server, 18);
        sViewsWithIds.put(R.id.iv_server, 19);
        sViewsWithIds.put(R.id.llWallet, 20);
        sViewsWithIds.put(R.id.ivWallet, 21);
        sViewsWithIds.put(R.id.ivWalletRight, 22);
        sViewsWithIds.put(R.id.ll_privacy, 23);
        sViewsWithIds.put(R.id.iv_privacy, 24);
        sViewsWithIds.put(R.id.iv_privacy_right, 25);
        sViewsWithIds.put(R.id.ll_agreement, 26);
        sViewsWithIds.put(R.id.iv_agreement, 27);
        sViewsWithIds.put(R.id.iv_agreement_right, 28);
        sViewsWithIds.put(R.id.ll_report, 29);
        sViewsWithIds.put(R.id.iv_report, 30);
        sViewsWithIds.put(R.id.iv_report_right, 31);
        sViewsWithIds.put(R.id.ll_popularize, 32);
        sViewsWithIds.put(R.id.iv_popularize, 33);
        sViewsWithIds.put(R.id.iv_popularize_right, 34);
        sViewsWithIds.put(R.id.ll_clear, 35);
        sViewsWithIds.put(R.id.iv_clear, 36);
        sViewsWithIds.put(R.id.iv_clear_right, 37);
        sViewsWithIds.put(R.id.ll_version, 38);
        sViewsWithIds.put(R.id.iv_version, 39);
        sViewsWithIds.put(R.id.tv_version_info, 40);
        sViewsWithIds.put(R.id.iv_version_right, 41);
    }
    /**
     * Slot 0, the root layout; the superclass constructor takes no parameter for it, so it is held
     * privately here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3, which receives the VIP or non-VIP icon in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slot 7, which receives the open-VIP or renew-VIP button text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root once and returns an array of 42 views indexed by slot number, which
     * the private constructor then unpacks.
     */
    public MainFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private MainFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of locally observed fields, one per registration index 0-4 used in
        // executeBindings; each cast below must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Space) bindings[14]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views filled from binding tags (slots 0-10) have their tags cleared here; views
        // found by id through sViewsWithIds keep theirs.
        this.ivHead.setTag(null);
        this.llGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvClearInfo.setTag(null);
        this.tvGroupInfo.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        this.tvVip.setTag(null);
        this.tvVipDesc.setTag(null);
        // Ties root to this binding so the binding can be looked up from the root view later.
        setRootTag(root);
        // Must come last, because it schedules the first executeBindings, which reads the fields
        // assigned above; with no model set yet, that first pass shows the non-VIP texts and icon
        // and the placeholder name.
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.main.vm.HomeMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then drops all five LiveData observers and shows the
     * defaults. The model is stored before the flag is set, so a pass triggered by the flag reads
     * the new model; bit 0x20 is in every block mask, so all views refresh.
     */
    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.HomeMineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells callbacks registered on this binding that the model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo>) object, fieldId);
            case 2 :
                return onChangeModelIsQQGouupLayoutShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelQqGroupNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelVipInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.VipInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCacheSize, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, meaning the whole value changed; any other
        // id is ignored and returns false, so no rebind follows. The four handlers below follow
        // the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsQQGouupLayoutShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsQQGouupLayoutShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQqGroupNum(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQqGroupNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVipInfo(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.VipInfo> ModelVipInfo, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so with a null model or a null LiveData value each
        // view receives null, false or the non-VIP resources rather than stale data.
        java.lang.String modelCacheSizeGetValue = null;
        java.lang.String modelUserInfoImageJavaLangString = null;
        java.lang.String modelQqGroupNumJavaLangStringQQ = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCacheSize = null;
        android.graphics.drawable.Drawable modelIsVipUserIvVipAndroidDrawableMainMineIconIsVipModelIsVipUserIvVip = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo> modelUserInfo = null;
        java.lang.String modelIsVipUserMboundView7AndroidStringMainMineBtnRenewalVipModelIsVipUserMboundView7AndroidStringMainMineBtnOpenVip = null;
        java.lang.String modelUserInfoId = null;
        java.lang.Boolean modelIsQQGouupLayoutShowGetValue = null;
        java.lang.String modelUserInfoName = null;
        com.brareto.wallpaper_app.main.vm.HomeMineViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsQQGouupLayoutShow = null;
        java.lang.String javaLangStringModelIsVipUserTvVipAndroidStringMainMineMyVipTvVipAndroidStringMainMineNotVip = null;
        java.lang.String modelUserInfoIdIdModelUserInfoId = null;
        java.lang.String modelQqGroupNumGetValue = null;
        boolean modelUserInfoNameModelUserInfoName = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelQqGroupNum = null;
        java.lang.String modelVipExpireModelVipInfoGetValue = null;
        com.brareto.wallpaper_app.common.provider.account.UserInfo modelUserInfoGetValue = null;
        boolean modelIsVipUser = false;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.VipInfo> modelVipInfo = null;
        com.brareto.wallpaper_app.common.provider.account.VipInfo modelVipInfoGetValue = null;

        // 0x7f is the union of all seven change bits; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs when the cache size changed (0x1), the model was replaced (0x20) or everything
            // was invalidated (0x40); the four blocks below use the same scheme with bits 0x2,
            // 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.cacheSize
                        modelCacheSize = model.getCacheSize();
                    }
                    // Moves the slot-0 observer onto the current LiveData and drops the one on any
                    // previous model's LiveData; passing null just drops it.
                    updateLiveDataRegistration(0, modelCacheSize);


                    if (modelCacheSize != null) {
                        // read model.cacheSize.getValue()
                        modelCacheSizeGetValue = modelCacheSize.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.userInfo
                        modelUserInfo = model.getUserInfo();
                    }
                    updateLiveDataRegistration(1, modelUserInfo);


                    if (modelUserInfo != null) {
                        // read model.userInfo.getValue()
                        modelUserInfoGetValue = modelUserInfo.getValue();
                    }


                    // With no user info, the image, id and name stay null, so the avatar binding
                    // gets null and the name falls back to the placeholder below; with an id of
                    // "1024", tvId later shows "ID1024".
                    if (modelUserInfoGetValue != null) {
                        // read model.userInfo.getValue().image
                        modelUserInfoImageJavaLangString = modelUserInfoGetValue.getImage();
                        // read model.userInfo.getValue().id
                        modelUserInfoId = modelUserInfoGetValue.getId();
                        // read model.userInfo.getValue().name
                        modelUserInfoName = modelUserInfoGetValue.getName();
                    }


                    // read ("ID") + (model.userInfo.getValue().id)
                    modelUserInfoIdIdModelUserInfoId = ("ID") + (modelUserInfoId);


                    // read TextUtils.isEmpty(model.userInfo.getValue().name)
                    modelUserInfoNameModelUserInfoName = TextUtils.isEmpty(modelUserInfoName);
                // TextUtils.isEmpty is true for both null and "", so either one selects the
                // placeholder, while a name such as "abc" is shown unchanged.
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelUserInfoNameModelUserInfoName) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // an empty name is replaced by the placeholder from R.string.main_empty_name
                    modelUserInfoName = ((modelUserInfoNameModelUserInfoName) ? ("" + (tvName.getResources().getString(R.string.main_empty_name))) : (modelUserInfoName));
            }
            // Only the Boolean is read here; turning it into VISIBLE or GONE is left to
            // bindVisibilityByShowOrGone in the apply step.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.isQQGouupLayoutShow
                        modelIsQQGouupLayoutShow = model.isQQGouupLayoutShow();
                    }
                    updateLiveDataRegistration(2, modelIsQQGouupLayoutShow);


                    if (modelIsQQGouupLayoutShow != null) {
                        // read model.isQQGouupLayoutShow.getValue()
                        modelIsQQGouupLayoutShowGetValue = modelIsQQGouupLayoutShow.getValue();
                    }
            }
            // The group number is appended to a fixed prefix, so a value of "12345" shows as that
            // prefix followed by 12345.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.qqGroupNum
                        modelQqGroupNum = model.getQqGroupNum();
                    }
                    updateLiveDataRegistration(3, modelQqGroupNum);


                    if (modelQqGroupNum != null) {
                        // read model.qqGroupNum.getValue()
                        modelQqGroupNumGetValue = modelQqGroupNum.getValue();
                    }


                    // read ("QQ群：") + (model.qqGroupNum.getValue())
                    modelQqGroupNumJavaLangStringQQ = ("QQ群：") + (modelQqGroupNumGetValue);
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.vipInfo
                        modelVipInfo = model.getVipInfo();
                    }
                    updateLiveDataRegistration(4, modelVipInfo);


                    if (modelVipInfo != null) {
                        // read model.vipInfo.getValue()
                        modelVipInfoGetValue = modelVipInfo.getValue();
                    }


                    // Both helpers receive the VIP value even when it is null; without a model
                    // they are skipped and modelIsVipUser stays false, which selects the non-VIP
                    // texts and icon.
                    if (model != null) {
                        // read model.isVipUser(model.vipInfo.getValue())
                        modelIsVipUser = model.isVipUser(modelVipInfoGetValue);
                        // read model.getVipExpireStr(model.vipInfo.getValue())
                        modelVipExpireModelVipInfoGetValue = model.getVipExpireStr(modelVipInfoGetValue);
                    }
                // These bits only record which branch was taken in the local copy; the apply
                // blocks below test masks within 0x7f, so the bits do not change which views are
                // written.
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelIsVipUser) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }



                // read model.isVipUser(model.vipInfo.getValue()) ? R.string.main_mine_my_vip : R.string.main_mine_not_vip
                javaLangStringModelIsVipUserTvVipAndroidStringMainMineMyVipTvVipAndroidStringMainMineNotVip = ((modelIsVipUser) ? (tvVip.getResources().getString(R.string.main_mine_my_vip)) : (tvVip.getResources().getString(R.string.main_mine_not_vip)));
                // read model.isVipUser(model.vipInfo.getValue()) ? R.string.main_mine_btn_renewal_vip : R.string.main_mine_btn_open_vip
                modelIsVipUserMboundView7AndroidStringMainMineBtnRenewalVipModelIsVipUserMboundView7AndroidStringMainMineBtnOpenVip = ((modelIsVipUser) ? (mboundView7.getResources().getString(R.string.main_mine_btn_renewal_vip)) : (mboundView7.getResources().getString(R.string.main_mine_btn_open_vip)));
                // read model.isVipUser(model.vipInfo.getValue()) ? R.drawable.main_mine_icon_is_vip : R.drawable.main_mine_icon_not_vip
                modelIsVipUserIvVipAndroidDrawableMainMineIconIsVipModelIsVipUserIvVip = AppCompatResources.getDrawable(mboundView3.getContext(), ((modelIsVipUser) ? (R.drawable.main_mine_icon_is_vip) : (R.drawable.main_mine_icon_not_vip)));
            }
        }
        // Each apply block reuses the mask of the block that computed its values, so a view is
        // written only with values computed in this same pass.
        if ((dirtyFlags & 0x62L) != 0) {

                // Loading the avatar is left to setCircleImg, which receives the image string,
                // possibly null.
                ViewBindExtKt.setCircleImg(this.ivHead, modelUserInfoImageJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, modelUserInfoIdIdModelUserInfoId);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelUserInfoName);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // A null Boolean is passed on as is; bindVisibilityByShowOrGone decides how it
                // maps to visibility.
                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.llGroup, modelIsQQGouupLayoutShowGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // Icon, button text and status text all come from one isVipUser result, so they
                // switch together; the expiry text comes straight from getVipExpireStr.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, modelIsVipUserIvVipAndroidDrawableMainMineIconIsVipModelIsVipUserIvVip);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelIsVipUserMboundView7AndroidStringMainMineBtnRenewalVipModelIsVipUserMboundView7AndroidStringMainMineBtnOpenVip);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVip, javaLangStringModelIsVipUserTvVipAndroidStringMainMineMyVipTvVipAndroidStringMainMineNotVip);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipDesc, modelVipExpireModelVipInfoGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // Shows the cache size string exactly as the LiveData holds it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClearInfo, modelCacheSizeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // Shows the prefixed group number built in the 0x68 block.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupInfo, modelQqGroupNumJavaLangStringQQ);
        }
    }
    // bits 0-4: the model's observed LiveData fields, bit 5: model, bit 6: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
