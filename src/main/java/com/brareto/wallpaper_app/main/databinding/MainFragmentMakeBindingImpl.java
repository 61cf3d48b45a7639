/*
 * Keeps the views of the draft-making screen in step with a HomeMakeViewModel, whose fields cover
 * a draft list, a selected-draft list, an edit flag, an AI-draw flag, banners and a draft type.
 * Each observed field owns one bit of mDirtyFlags (0x1 to 0x40), the model variable owns 0x80 and
 * a full refresh owns 0x100. Listeners and setters only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, recomputes only the values whose
 * inputs are dirty, re-registers observers on what the model currently returns, and then pushes
 * the results to the views. All views come from one array filled by mapBindings, so the slot
 * numbers in the constructor and in sViewsWithIds must agree.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewBindsExtKt;
import com.brareto.wallpaper_app.common.provider.main.BannerBean;
import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.bean.DraftListBean;
import com.brareto.wallpaper_app.main.vm.HomeMakeViewModel;

import java.util.ArrayList;

public class MainFragmentMakeBindingImpl extends MainFragmentMakeBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 10 to 19 of the bindings array; these views take no bound
     * values, while slots 0 to 9 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMakeTitle, 10);
        sViewsWithIds.put(R.id.tv_buy_vip, 11);
        sViewsWithIds.put(R.id.ll_create, 12);
        sViewsWithIds.put(R.id.draft_manager, 13);
        sViewsWithIds.put(R.id.clEmptyRoot, 14);
        sViewsWithIds.put(R.id.vEmptyIcon, 15);
        sViewsWithIds.put(R.id.btnToCreate, 16);
        sViewsWithIds.put(R.id.refreshView, 17);
        sViewsWithIds.put(R.id.rv_draft, 18);
        sViewsWithIds.put(R.id.rvDraftExp, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mapBindings walks root and fills a 20-slot array (indexes 0 to 19), which the private
     * constructor unpacks; the count must cover the highest slot used, 19.
     */
    public MainFragmentMakeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainFragmentMakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange;
        // the view arguments must follow the parameter order of the superclass constructor, or
        // views land in the wrong fields.
        super(bindingComponent, root, 7
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Clears the tag of every view in slots 0 to 9 once the array has been unpacked.
        this.bannerView.setTag(null);
        this.btnEdit.setTag(null);
        this.llCreateAi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshViewExp.setTag(null);
        this.statusLayout.setTag(null);
        this.tvExpDraft.setTag(null);
        this.tvImportDraft.setTag(null);
        this.tvMyDraft.setTag(null);
        this.tvSelectAll.setTag(null);
        // Links root to this binding, then invalidateAll schedules the first full pass so the
        // views show the model's state before any change arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x100 lies inside every mask tested in
                // executeBindings (0x1ff, 0x189, 0x182 and the rest), so the next pass recomputes
                // everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or listener has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.makeModel is accepted; any other id returns false without changing state, and a
     * value of another type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.makeModel == variableId) {
            setMakeModel((com.brareto.wallpaper_app.main.vm.HomeMakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: every field then reads as null and the views get false, zero or the
     * unselected defaults. Bit 0x80 lies in every section mask, so the next pass re-reads every
     * field and moves the observer registrations onto the new model.
     */
    public void setMakeModel(@Nullable com.brareto.wallpaper_app.main.vm.HomeMakeViewModel MakeModel) {
        this.mMakeModel = MakeModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.makeModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 draft list, 1 and 4 isEdit(), 2 showAiDrawBtn, 3 selected list, 5
     * banners, 6 draftType. Each handler sets only its own bit and returns true, and only for
     * BR._all; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMakeModelDraftList((androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>) object, fieldId);
            case 1 :
                return onChangeMakeModelIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMakeModelShowAiDrawBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMakeModelSelectedDraftList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>>) object, fieldId);
            case 4 :
                return onChangeMakeModelIsEdit1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMakeModelBanners((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean>>) object, fieldId);
            case 6 :
                return onChangeMakeModelDraftType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds the select-all state (mask 0x189); any fieldId other than BR._all is ignored.
     */
    private boolean onChangeMakeModelDraftList(androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean> MakeModelDraftList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the edit-button icon and the visibility of tvSelectAll (mask 0x182).
     */
    private boolean onChangeMakeModelIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MakeModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of llCreateAi (mask 0x184).
     */
    private boolean onChangeMakeModelShowAiDrawBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MakeModelShowAiDrawBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the select-all state together with 0x1.
     */
    private boolean onChangeMakeModelSelectedDraftList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>> MakeModelSelectedDraftList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Second registration on isEdit(); its bit 0x10 drives only the edit-button label (mask
     * 0x190), separately from the icon driven by 0x2.
     */
    private boolean onChangeMakeModelIsEdit1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MakeModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the banner visibility (mask 0x1a0).
     */
    private boolean onChangeMakeModelBanners(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean>> MakeModelBanners, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both tabs' colours and sizes and the visibility of btnEdit, refreshViewExp
     * and statusLayout (mask 0x1c0).
     */
    private boolean onChangeMakeModelDraftType(androidx.lifecycle.MutableLiveData<java.lang.Integer> MakeModelDraftType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags in one locked step: a change arriving during this pass sets
        // bits in mDirtyFlags again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read the model once so the whole pass works on one instance even if setMakeModel runs
        // meanwhile.
        HomeMakeViewModel makeModel = mMakeModel;
        int makeModelDraftListSize = 0;
        boolean makeModelSelectedDraftListSizeEqualsMakeModelDraftListSize = false;
        boolean makeModelDraftListSizeGreaterThanZero = false;
        boolean allDraftsSelected = false;
        java.lang.Boolean makeModelIsEditGetValue = null;
        Drawable btnEditDrawableEnd = null;
        java.lang.Boolean makeModelShowAiDrawBtnGetValue = null;
        java.lang.String btnEditText = null;
        boolean makeModelBannersNotEmpty = false;
        boolean makeModelDraftTypeEqual1 = false;
        boolean makeModelDraftTypeEqual0 = false;
        int tvExpDraftTextColor = 0;
        float tvExpDraftTextSize = 0;
        int tvMyDraftTextColor = 0;
        float tvMyDraftTextSize = 0;
        Drawable tvSelectAllDrawableEnd = null;

        // 0x1ff covers bits 0x1 to 0x100; higher bits are set only on the local copy below to
        // record which branch was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x189L) != 0) {
                ObservableArrayList<DraftListBean> makeModelDraftList = null;
                MutableLiveData<ArrayList<DraftListBean>> makeModelSelectedDraftList = null;
                ArrayList<DraftListBean> makeModelSelectedDraftListGetValue = null;
                if (makeModel != null) {
                    makeModelDraftList = makeModel.getDraftList();
                    makeModelSelectedDraftList = makeModel.getSelectedDraftList();
                }
                // Registration runs even for a null model, so each slot switches to the current
                // list, or to none, every time this section runs.
                updateRegistration(0, makeModelDraftList);
                updateLiveDataRegistration(3, makeModelSelectedDraftList);

                if (makeModelDraftList != null) {
                    makeModelDraftListSize = makeModelDraftList.size();
                }
                if (makeModelSelectedDraftList != null) {
                    makeModelSelectedDraftListGetValue = makeModelSelectedDraftList.getValue();
                }
                // A null LiveData or null value counts as 0 selected; 3 drafts with 3 selected
                // gives true, 3 with 2 gives false, and 0 with 0 gives true.
                int makeModelSelectedDraftListSize = makeModelSelectedDraftListGetValue != null ? makeModelSelectedDraftListGetValue.size() : 0;
                makeModelSelectedDraftListSizeEqualsMakeModelDraftListSize = makeModelSelectedDraftListSize == makeModelDraftListSize;
                if ((dirtyFlags & 0x189L) != 0) {
                    // 0x4000 marks the equal-size case and is what enables the size > 0 check
                    // further down.
                    if (makeModelSelectedDraftListSizeEqualsMakeModelDraftListSize) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<java.lang.Boolean> makeModelIsEdit = null;
                if (makeModel != null) {
                    makeModelIsEdit = makeModel.isEdit();
                }
                updateLiveDataRegistration(1, makeModelIsEdit);

                if (makeModelIsEdit != null) {
                    makeModelIsEditGetValue = makeModelIsEdit.getValue();
                }
                // safeUnbox turns a null value into false, so an unset edit flag counts as not
                // editing.
                boolean notMakeModelIsEdit = !ViewDataBinding.safeUnbox(makeModelIsEditGetValue);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (notMakeModelIsEdit) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Edit icon while not editing, cancel icon while editing.
                btnEditDrawableEnd = AppCompatResources.getDrawable(btnEdit.getContext(), notMakeModelIsEdit ? R.drawable.main_make_edit : R.drawable.main_make_cancel);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<java.lang.Boolean> makeModelShowAiDrawBtn = null;
                if (makeModel != null) {
                    makeModelShowAiDrawBtn = makeModel.getShowAiDrawBtn();
                }
                updateLiveDataRegistration(2, makeModelShowAiDrawBtn);

                if (makeModelShowAiDrawBtn != null) {
                    makeModelShowAiDrawBtnGetValue = makeModelShowAiDrawBtn.getValue();
                }
            }
            // Same isEdit() source as above but registered in slot 4; this section only chooses
            // the button label.
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<java.lang.Boolean> makeModelIsEdit1 = null;
                if (makeModel != null) {
                    makeModelIsEdit1 = makeModel.isEdit();
                }
                updateLiveDataRegistration(4, makeModelIsEdit1);

                boolean makeModelIsEdit1Unboxed = ViewDataBinding.safeUnbox(makeModelIsEdit1 != null ? makeModelIsEdit1.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (makeModelIsEdit1Unboxed) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A true value gives the cancel label; false or null gives the plain draft-manager
                // label.
                btnEditText = btnEdit.getResources().getString(makeModelIsEdit1Unboxed ? R.string.main_home_make_draft_manager_cancel : R.string.main_home_make_draft_manager);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<ArrayList<BannerBean>> makeModelBanners = null;
                ArrayList<BannerBean> makeModelBannersGetValue = null;
                if (makeModel != null) {
                    makeModelBanners = makeModel.getBanners();
                }
                updateLiveDataRegistration(5, makeModelBanners);

                if (makeModelBanners != null) {
                    makeModelBannersGetValue = makeModelBanners.getValue();
                }
                // A null LiveData, a null value or an empty list all give false, which hides the
                // banner.
                makeModelBannersNotEmpty = (makeModelBannersGetValue != null ? makeModelBannersGetValue.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<java.lang.Integer> makeModelDraftType = null;
                if (makeModel != null) {
                    makeModelDraftType = makeModel.getDraftType();
                }
                updateLiveDataRegistration(6, makeModelDraftType);

                // A null draftType unboxes to 0, so tvMyDraft's tab counts as selected by default.
                int makeModelDraftTypeUnboxed = ViewDataBinding.safeUnbox(makeModelDraftType != null ? makeModelDraftType.getValue() : null);
                makeModelDraftTypeEqual1 = makeModelDraftTypeUnboxed == 1;
                makeModelDraftTypeEqual0 = makeModelDraftTypeUnboxed == 0;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (makeModelDraftTypeEqual1) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (makeModelDraftTypeEqual0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // Type 1 gives tvExpDraft the checked colour at main_16sp and tvMyDraft the
                // unchecked colour at main_14sp; type 0 is the reverse, and any other value, such
                // as 2, leaves both unchecked at main_14sp.
                tvExpDraftTextColor = makeModelDraftTypeEqual1 ? getColorFromResource(tvExpDraft, R.color.main_home_tab_txt_checked) : getColorFromResource(tvExpDraft, R.color.main_home_tab_txt_uncheck);
                // getDimension returns the size already converted to pixels.
                tvExpDraftTextSize = makeModelDraftTypeEqual1 ? tvExpDraft.getResources().getDimension(R.dimen.main_16sp) : tvExpDraft.getResources().getDimension(R.dimen.main_14sp);
                tvMyDraftTextColor = getColorFromResource(tvMyDraft, makeModelDraftTypeEqual0 ? R.color.main_home_tab_txt_checked : R.color.main_home_tab_txt_uncheck);
                tvMyDraftTextSize = tvMyDraft.getResources().getDimension(makeModelDraftTypeEqual0 ? R.dimen.main_16sp : R.dimen.main_14sp);
            }
        }
        // Reached only when the two sizes matched in this pass; otherwise the flag stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
                makeModelDraftListSizeGreaterThanZero = makeModelDraftListSize > 0;
        }
        // 3 drafts with 3 selected shows main_make_all_selected; 3 with 2, or 0 with 0, shows
        // main_make_all_unselect.
        if ((dirtyFlags & 0x189L) != 0) {
                // all drafts are selected only when the list is not empty
                allDraftsSelected = makeModelSelectedDraftListSizeEqualsMakeModelDraftListSize ? makeModelDraftListSizeGreaterThanZero : false;
            if((dirtyFlags & 0x189L) != 0) {
                if(allDraftsSelected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                tvSelectAllDrawableEnd = AppCompatResources.getDrawable(tvSelectAll.getContext(), allDraftsSelected ? R.drawable.main_make_all_selected : R.drawable.main_make_all_unselect);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // Banner is shown only when the banner list has at least one item.
                ViewBindsExtKt.bindVisibilityByShowOrGone(this.bannerView, makeModelBannersNotEmpty);
        }
        // Type 0 shows btnEdit and statusLayout, type 1 shows refreshViewExp, and any other value
        // hides all three.
        if ((dirtyFlags & 0x1c0L) != 0) {
                ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnEdit, makeModelDraftTypeEqual0);
                ViewBindsExtKt.bindVisibilityByShowOrGone(this.refreshViewExp, makeModelDraftTypeEqual1);
                ViewBindsExtKt.bindVisibilityByShowOrGone(this.statusLayout, makeModelDraftTypeEqual0);
                this.tvExpDraft.setTextColor(tvExpDraftTextColor);
            TextViewBindingAdapter.setTextSize(this.tvExpDraft, tvExpDraftTextSize);
                this.tvMyDraft.setTextColor(tvMyDraftTextColor);
            TextViewBindingAdapter.setTextSize(this.tvMyDraft, tvMyDraftTextSize);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.btnEdit, btnEditDrawableEnd);
                // The boxed isEdit value is passed as is, so tvSelectAll follows the edit mode.
                ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvSelectAll, makeModelIsEditGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.btnEdit, btnEditText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.llCreateAi, makeModelShowAiDrawBtnGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full refresh (0x100); the import entry is always passed false and no
            // observed field changes it.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvImportDraft, false);
        }
        // Set in the same passes that recompute the select-all state, so the icon follows both
        // lists.
        if ((dirtyFlags & 0x189L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.tvSelectAll, tvSelectAllDrawableEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
