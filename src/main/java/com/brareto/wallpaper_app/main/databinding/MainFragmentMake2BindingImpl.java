/*
 * Binds a HomeMakeViewModel to the draft-making screen's views. It shows or hides the draft tabs,
 * edit button, select-all toggle, menu list and banner, and styles the two tab labels from the
 * model's lists, LiveData and draftType value. Changes arrive three ways: setMakeModel sets bit
 * 0x80, invalidateAll sets 0x100, and the seven observed lists and LiveData set bits 0x1 to 0x40
 * through onFieldChange. The bits collect in mDirtyFlags under this object's lock until
 * executeBindings snapshots and clears them. It then recomputes only the groups whose masks
 * overlap the snapshot and pushes those values to the views.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainFragmentMake2BindingImpl extends MainFragmentMake2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to their slots in the array built by mapBindings. Slots 10 to 20 are found
        // by id, while slots 0 to 9 are found through the layout's binding tags and have those
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_buy_vip, 10);
        sViewsWithIds.put(R.id.flHead, 11);
        sViewsWithIds.put(R.id.ll_create, 12);
        sViewsWithIds.put(R.id.draft_manager, 13);
        sViewsWithIds.put(R.id.clEmptyRoot, 14);
        sViewsWithIds.put(R.id.vEmptyIcon, 15);
        sViewsWithIds.put(R.id.btnToCreate, 16);
        sViewsWithIds.put(R.id.refreshView, 17);
        sViewsWithIds.put(R.id.rv_draft, 18);
        sViewsWithIds.put(R.id.rvDraftExp, 19);
        sViewsWithIds.put(R.id.iv_slide_ad, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Scans the view tree under root into a 21-slot array, one slot for each index 0 to 20 used
     * below, then hands it to the private constructor.
     */
    public MainFragmentMake2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainFragmentMake2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observables this binding can listen to, matching the local ids 0
        // to 6 used in onFieldChange and executeBindings. The views follow in the superclass
        // constructor's order, each cast from its slot.
        super(bindingComponent, root, 7
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.noober.background.view.BLConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Views found by tag get their tags cleared once mapBindings has used them; the id-mapped
        // views need no such step.
        this.bannerView.setTag(null);
        this.btnEdit.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, kept only as a field of this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuList.setTag(null);
        this.refreshViewExp.setTag(null);
        this.statusLayout.setTag(null);
        this.tvExpDraft.setTag(null);
        this.tvImportDraft.setTag(null);
        this.tvMyDraft.setTag(null);
        this.tvSelectAll.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (BR.makeModel == variableId) {
            setMakeModel((com.brareto.wallpaper_app.main.vm.HomeMakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMakeModel(@Nullable com.brareto.wallpaper_app.main.vm.HomeMakeViewModel MakeModel) {
        // The field is written before the bit is set, so a pass that sees 0x80 reads the new
        // model. Bit 0x80 is in every group mask, so replacing the model refreshes all groups
        // except the tvImportDraft step, which needs 0x100.
        this.mMakeModel = MakeModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.makeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave the object in updateRegistration or
        // updateLiveDataRegistration. Each case sets its own bit, and a true result tells the base
        // class a rebind is needed. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMakeModelDraftList((androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>) object, fieldId);
            case 1 :
                return onChangeMakeModelMenu((androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean>) object, fieldId);
            case 2 :
                return onChangeMakeModelBigBanners((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean>>) object, fieldId);
            case 3 :
                return onChangeMakeModelIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMakeModelSelectedDraftList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>>) object, fieldId);
            case 5 :
                return onChangeMakeModelIsEdit1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMakeModelDraftType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMakeModelDraftList(androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean> MakeModelDraftList, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for the 0x182 group, which controls menuList visibility.
     */
    private boolean onChangeMakeModelMenu(androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean> MakeModelMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the 0x184 group, which controls bannerView visibility.
     */
    private boolean onChangeMakeModelBigBanners(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean>> MakeModelBigBanners, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the 0x188 group: btnEdit's end drawable and tvSelectAll's visibility.
     */
    private boolean onChangeMakeModelIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MakeModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 so the select-all icon is recomputed when the selection LiveData emits.
     */
    private boolean onChangeMakeModelSelectedDraftList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>> MakeModelSelectedDraftList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the LiveData returned by isEdit() under a second id, 5, setting bit 0x20 so that
     * btnEdit's text is recomputed.
     */
    private boolean onChangeMakeModelIsEdit1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MakeModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 for the draftType group that switches between the two tabs.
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
        // Takes and clears the dirty bits under the lock. A change arriving during this pass then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (null, 0, false) when the model or an observable is null. A
        // missing model therefore binds the views as if the lists were empty, isEdit were false
        // and draftType were 0.
        java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean> makeModelSelectedDraftListGetValue = null;
        boolean isEditGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean>> makeModelBigBanners = null;
        java.lang.String btnEditText = null;
        boolean draftTypeIsEq1 = false;
        int makeModelDraftListSize1 = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>> makeModelSelectedDraftList = null;
        androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean> makeModelMenu = null;
        int makeModelMenuSize = 0;
        boolean makeModelMenuIsNotEmpty1 = false;
        int expDraftTextColor = 0;
        boolean draftTypeIsEq0 = false;
        java.lang.Integer makeModelDraftTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> makeModelIsEdit1 = null;
        float expDraftTextSize = 0;
        float myDraftTextSize = 0;
        boolean isEditGetValue3 = false;
        androidx.databinding.ObservableArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean> makeModelDraftList = null;
        java.util.ArrayList<com.brareto.wallpaper_app.common.provider.main.BannerBean> makeModelBigBannersGetValue = null;
        int makeModelBigBannersGetValueSize = 0;
        int makeModelSelectedDraftListGetValueSize2 = 0;
        boolean selectedCountEqDraftListCount = false;
        boolean allSelected = false;
        java.lang.Boolean isEditGetValue2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> makeModelDraftType = null;
        int myDraftTextColor = 0;
        boolean makeModelBigBannersIsNotEmpty = false;
        android.graphics.drawable.Drawable tvSelectAllDrawableEnd = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> makeModelIsEdit3 = null;
        android.graphics.drawable.Drawable btnEditDrawableEnd = null;

        // 0x1ff covers every input bit; with none set there is nothing to recompute.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x191 = draftList (0x1) | selectedDraftList (0x10) | model (0x80) | full (0x100).
            if ((dirtyFlags & 0x191L) != 0) {

                    if (mMakeModel != null) {
                        // read makeModel.draftList
                        makeModelDraftList = mMakeModel.getDraftList();
                        // read makeModel.selectedDraftList
                        makeModelSelectedDraftList = mMakeModel.getSelectedDraftList();
                    }
                    // Registering again on each pass moves the listeners to whatever list and
                    // LiveData the model returns now, so replaced objects stay observed under ids
                    // 0 and 4.
                    updateRegistration(0, makeModelDraftList);
                    updateLiveDataRegistration(4, makeModelSelectedDraftList);


                    // A null list or null LiveData value counts as size 0 in the comparison below.
                    if (makeModelDraftList != null) {
                        // read makeModel.draftList.size
                        makeModelDraftListSize1 = makeModelDraftList.size();
                    }
                    if (makeModelSelectedDraftList != null) {
                        // read makeModel.selectedDraftList.value
                        makeModelSelectedDraftListGetValue = makeModelSelectedDraftList.getValue();
                    }


                    if (makeModelSelectedDraftListGetValue != null) {
                        // read makeModel.selectedDraftList.value.size
                        makeModelSelectedDraftListGetValueSize2 = makeModelSelectedDraftListGetValue.size();
                    }


                    // read makeModel.selectedDraftList.value.size() == makeModel.draftList.size()
                    selectedCountEqDraftListCount = (makeModelSelectedDraftListGetValueSize2) == (makeModelDraftListSize1);
                // Records the comparison as a branch bit. 0x4000, set when the counts are equal,
                // is what lets the size check at the select-all step run.
                if((dirtyFlags & 0x191L) != 0) {
                    if(selectedCountEqDraftListCount) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // 0x182 = menu (0x2) | model | full. A null menu reads as size 0, so menuList is
            // hidden.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (mMakeModel != null) {
                        // read makeModel.menu
                        makeModelMenu = mMakeModel.getMenu();
                    }
                    updateRegistration(1, makeModelMenu);


                    if (makeModelMenu != null) {
                        // read makeModel.menu.size
                        makeModelMenuSize = makeModelMenu.size();
                    }


                    // read makeModel.menu.size() != 0
                    makeModelMenuIsNotEmpty1 = (makeModelMenuSize) != (0);
            }
            // 0x184 = bigBanners (0x4) | model | full. A null LiveData or null value counts as 0
            // banners.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (mMakeModel != null) {
                        // read makeModel.bigBanners
                        makeModelBigBanners = mMakeModel.getBigBanners();
                    }
                    updateLiveDataRegistration(2, makeModelBigBanners);


                    if (makeModelBigBanners != null) {
                        // read makeModel.bigBanners.value
                        makeModelBigBannersGetValue = makeModelBigBanners.getValue();
                    }


                    if (makeModelBigBannersGetValue != null) {
                        // read makeModel.bigBanners.value.size
                        makeModelBigBannersGetValueSize = makeModelBigBannersGetValue.size();
                    }


                    // read makeModel.bigBanners.value.size() != 0
                    makeModelBigBannersIsNotEmpty = (makeModelBigBannersGetValueSize) != (0);
            }
            // 0x188 = isEdit under id 3 (0x8) | model | full. safeUnbox turns a null value into
            // false, so null means not editing.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (mMakeModel != null) {
                        // read makeModel.isEdit
                        makeModelIsEdit3 = mMakeModel.isEdit();
                    }
                    updateLiveDataRegistration(3, makeModelIsEdit3);


                    if (makeModelIsEdit3 != null) {
                        // read makeModel.isEdit.getValue()
                        isEditGetValue2 = makeModelIsEdit3.getValue();
                    }


                    // read !makeModel.isEdit.getValue()
                    isEditGetValue3 = !ViewDataBinding.safeUnbox(isEditGetValue2);
                // When not editing (isEditGetValue3 true), btnEdit's end drawable is
                // main_make_edit; while editing it is main_make_cancel.
                if((dirtyFlags & 0x188L) != 0) {
                    if(isEditGetValue3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !makeModel.isEdit.getValue() ? @drawable/main_make_edit : @drawable/main_make_cancel
                    btnEditDrawableEnd = ((isEditGetValue3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnEdit.getContext(), R.drawable.main_make_edit)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnEdit.getContext(), R.drawable.main_make_cancel)));
            }
            // 0x1a0 = isEdit under id 5 (0x20) | model | full. Editing shows the cancel-management
            // string, otherwise the management string, with null read as false.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (mMakeModel != null) {
                        // read makeModel.isEdit
                        makeModelIsEdit1 = mMakeModel.isEdit();
                    }
                    updateLiveDataRegistration(5, makeModelIsEdit1);


                    // read makeModel.isEdit.getValue()
                    isEditGetValue1 = ViewDataBinding.safeUnbox(makeModelIsEdit1 != null ? makeModelIsEdit1.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(isEditGetValue1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read makeModel.isEdit.getValue() ? @string/main_home_make_draft_manager_cancel : @string/main_home_make_draft_manager
                    btnEditText = ((isEditGetValue1) ? (btnEdit.getResources().getString(R.string.main_home_make_draft_manager_cancel)) : (btnEdit.getResources().getString(R.string.main_home_make_draft_manager)));
            }
            // 0x1c0 = draftType (0x40) | model | full. A null value unboxes to 0 and so selects
            // tab 0; any value other than 0 or 1 leaves both flags false.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (mMakeModel != null) {
                        // read makeModel.draftType
                        makeModelDraftType = mMakeModel.getDraftType();
                    }
                    updateLiveDataRegistration(6, makeModelDraftType);


                    if (makeModelDraftType != null) {
                        // read makeModel.draftType.getValue()
                        makeModelDraftTypeGetValue = makeModelDraftType.getValue();
                    }


                    // read makeModel.draftType.getValue() == 1
                    draftTypeIsEq1 = ViewDataBinding.safeUnbox(makeModelDraftTypeGetValue) == 1;


                    // read makeModel.draftType.getValue() == 0
                    draftTypeIsEq0 = ViewDataBinding.safeUnbox(makeModelDraftTypeGetValue) == 0;
                // Example: draftType 1 gives draftTypeIsEq1 true and draftTypeIsEq0 false.
                // tvExpDraft then gets the checked color and the 16sp dimension, and tvMyDraft the
                // unchecked color and 14sp. With draftType 2, both labels get the unchecked style.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(draftTypeIsEq1) {
                            dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(draftTypeIsEq0) {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                    }
                }


                    // read makeModel.draftType.getValue() == 1 ? @color/main_home_tab_txt_checked : @color/main_home_tab_txt_uncheck
                    expDraftTextColor = ((draftTypeIsEq1) ? (getColorFromResource(tvExpDraft, R.color.main_home_tab_txt_checked)) : (getColorFromResource(tvExpDraft, R.color.main_home_tab_txt_uncheck)));


                    // read makeModel.draftType.getValue() == 1 ? @dimen/main_16sp : @dimen/main_14sp
                    expDraftTextSize = ((draftTypeIsEq1) ? (tvExpDraft.getResources().getDimension(R.dimen.main_16sp)) : (tvExpDraft.getResources().getDimension(R.dimen.main_14sp)));


                    // read makeModel.draftType.getValue() == 0 ? @color/main_home_tab_txt_checked : @color/main_home_tab_txt_uncheck
                    myDraftTextColor = ((draftTypeIsEq0) ? (getColorFromResource(tvMyDraft, R.color.main_home_tab_txt_checked)) : (getColorFromResource(tvMyDraft, R.color.main_home_tab_txt_uncheck)));


                    // read makeModel.draftType.getValue() == 0 ? @dimen/main_16sp : @dimen/main_14sp
                    myDraftTextSize = ((draftTypeIsEq0) ? (tvMyDraft.getResources().getDimension(R.dimen.main_16sp)) : (tvMyDraft.getResources().getDimension(R.dimen.main_14sp)));
            }

            // Runs only when this pass set 0x4000, that is, when the counts matched. It rules out
            // the empty case where 0 selected equals 0 drafts.
            if ((dirtyFlags & 0x4000L) != 0) {
                // read makeModel.draftList.size() > 0
                allSelected = makeModelDraftListSize1 > 0;
            }

            // all drafts selected and the list is not empty ? @drawable/main_make_all_selected : @drawable/main_make_all_unselect
                if((dirtyFlags & 0x191L) != 0) {
                    // Example: with 3 drafts and 3 selected, the counts are equal and 3 > 0, so
                    // the all-selected icon shows. With 0 and 0, the counts are equal but 0 > 0
                    // fails, so the unselect icon shows. With 2 of 3 selected, allSelected is
                    // forced to false.
                    allSelected = selectedCountEqDraftListCount ? allSelected : false;
                    if(allSelected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                    tvSelectAllDrawableEnd = ((allSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectAll.getContext(), R.drawable.main_make_all_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectAll.getContext(), R.drawable.main_make_all_unselect)));
                }


            // View updates run after all values are computed, and only for the groups dirty in
            // this snapshot, so views whose inputs did not change are left alone.
            if ((dirtyFlags & 0x1a0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEdit, btnEditText);
            }
            // Tab 0 shows btnEdit and statusLayout, and tab 1 shows refreshViewExp; for any other
            // draftType all three are gone. getDimension returns pixels, and
            // TextViewBindingAdapter.setTextSize applies the size in pixel units.
            if ((dirtyFlags & 0x1c0L) != 0) {

                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnEdit, draftTypeIsEq0);
                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.refreshViewExp, draftTypeIsEq1);
                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.statusLayout, draftTypeIsEq0);
                this.tvExpDraft.setTextColor(expDraftTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvExpDraft, expDraftTextSize);
                this.tvMyDraft.setTextColor(myDraftTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMyDraft, myDraftTextSize);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                // menuList is gone, not just invisible, when the menu is empty.
                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.menuList, makeModelMenuIsNotEmpty1);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                // bannerView uses show-or-invisible, so with no banners it keeps its space in the
                // layout instead of collapsing.
                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.bannerView, makeModelBigBannersIsNotEmpty);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.btnEdit, btnEditDrawableEnd);
                // tvSelectAll's visibility is driven by the raw Boolean value of isEdit, passed
                // without unboxing.
                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvSelectAll, isEditGetValue2);
            }
            // Only a full invalidation (0x100) reaches this step. tvImportDraft is hidden on the
            // first bind and after invalidateAll, but not on model or field changes.
            if ((dirtyFlags & 0x100L) != 0) {

                com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvImportDraft, false);
            }
            // Applies the icon chosen at the select-all step; that value is computed only under
            // the same 0x191 mask.
            if ((dirtyFlags & 0x191L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvSelectAll, tvSelectAllDrawableEnd);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
