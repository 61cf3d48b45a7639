/*
 * Binds a user screen layout to a UserInfoViewModel. The nickname LiveData feeds the etName edit
 * text in both directions, the image of the userInfo value goes to ivHead through setCircleImg,
 * and an included title bar layout is bound alongside. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose masks match. The edit text's listener writes
 * typed text back into model.userNickName.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brareto.wallpaper_app.main.BR;

public class MainActivityUserBindingImpl extends MainActivityUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots are used. Slot 0, the root, holds an included common_layout_titlebar
        // whose binding is placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {3},
            new int[] {com.brareto.wallpaper_app.common.R.layout.common_layout_titlebar});
        // Views that have ids but no binding tag are found by id and stored at these indices:
        // tv_head at 4 and main_textview at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper_app.main.R.id.tv_head, 4);
        sViewsWithIds.put(com.brareto.wallpaper_app.main.R.id.main_textview, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameAttrChanged = new InverseBindingListener() {
        // Runs on text changes once executeBindings installs it as etName's text watcher. It
        // stores the current text only when both the model and its userNickName LiveData are
        // non-null; otherwise the edit is not written anywhere.
        @Override
        public void onChange() {
            // Writes the edited text back into model.userNickName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brareto.wallpaper_app.main.vm.UserInfoViewModel model = mModel;
            // model.userNickName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelUserNickName = null;
            // model.userNickName != null
            boolean modelUserNickNameJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelUserNickName = model.getUserNickName();

                modelUserNickNameJavaLangObjectNull = (modelUserNickName) != (null);
                if (modelUserNickNameJavaLangObjectNull) {




                    modelUserNickName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public MainActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a six-slot array, using binding tags
        // and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked, matching the ids in onFieldChange: 0 for userNickName, 1
        // for userInfo, 2 for the title bar. The array slots map as follows: 2 is etName, 1 is
        // ivHead, 5 is the BLTextView, 3 is the title bar binding and 4 is tv_head's TextView.
        super(bindingComponent, root, 3
            , (com.noober.background.view.BLEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags were only needed by mapBindings, so they are cleared once the views are
        // captured.
        this.etName.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Queues the first full bind. Nothing from the model is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 0x10 on its own is part of every mask in
        // executeBindings (for example 0x10 & 0x19 = 0x10), so every view is rewritten and the
        // text watcher is installed again.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included title bar is invalidated as well, because its flags are kept apart from
        // mDirtyFlags.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any of this binding's own bits is set or the title bar still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.model, so the caller can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.main.vm.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.UserInfoViewModel Model) {
        // Bit 0x8 lies in both masks 0x19 and 0x1a, so a new model re-reads both the nickname and
        // the userInfo LiveData on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the nickname and 1
        // is userInfo, while 2 is the title bar. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo>) object, fieldId);
            case 2 :
                return onChangeTitlebar((com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserNickName, int fieldId) {
        // Only a whole-object change (BR._all) dirties the nickname bit. Any other field id
        // returns false and triggers no rebind.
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
    private boolean onChangeTitlebar(com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding Titlebar, int fieldId) {
        // Bit 0x4 is set on a title bar change, but no mask in executeBindings tests it. The title
        // bar is run by executeBindingsOn at the end of every pass regardless.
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
        // Copies and clears the flags under the lock. Changes that arrive during this pass then
        // set fresh bits and queue another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.main.vm.UserInfoViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.provider.account.UserInfo> modelUserInfo = null;
        com.brareto.wallpaper_app.common.provider.account.UserInfo modelUserInfoGetValue = null;
        java.lang.String modelUserInfoGetValueImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserNickName = null;
        java.lang.String modelUserNickNameGetValue = null;

        // 0x1b covers the nickname (0x1), userInfo (0x2), the model (0x8) and a full refresh
        // (0x10). Values are read from the model only when one of these is set.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 means the nickname, the model or a full refresh changed.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.userNickName
                            modelUserNickName = model.getUserNickName();
                        }
                        // Called even when the LiveData is null, so slot 0 always tracks the
                        // current model's nickname.
                        updateLiveDataRegistration(0, modelUserNickName);

                        if (modelUserNickName != null) {
                            // read model.userNickName.getValue()
                            modelUserNickNameGetValue = modelUserNickName.getValue();
                        }
                }
                // 0x1a means userInfo, the model or a full refresh changed. The image stays null
                // when the model, the LiveData or its value is null, and that null is still passed
                // to setCircleImg.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.userInfo
                            modelUserInfo = model.getUserInfo();
                        }
                        updateLiveDataRegistration(1, modelUserInfo);

                        if (modelUserInfo != null) {
                            // read model.userInfo.getValue()
                            modelUserInfoGetValue = modelUserInfo.getValue();
                        }


                        if (modelUserInfoGetValue != null) {
                            // read model.userInfo.getValue().image
                            modelUserInfoGetValueImage = modelUserInfoGetValue.getImage();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model or nickname LiveData, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelUserNickNameGetValue);
        }
        // Only a full invalidation installs the watcher that routes typed text to
        // etNameAttrChanged. setModel alone does not reinstall it.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.brareto.wallpaper_app.common.ext.ViewBindExtKt.setCircleImg(this.ivHead, modelUserInfoGetValueImage);
        }
        // Runs the included title bar's own pending bindings after this layout's views have been
        // updated.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): model.userNickName
        flag 1 (0x2L): model.userInfo
        flag 2 (0x4L): titlebar
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
