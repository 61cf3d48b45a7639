/*
 * Binds a reward dialog layout to a RewardViewModel whose four LiveData fields (message, funADV,
 * title and resType) drive the text and visibility of its views. The constructor maps the inflated
 * tree into a bindings array, hands the typed views to the superclass, clears their tags and marks
 * everything dirty. Setting the model, or a change in any observed LiveData, ORs a bit into
 * mDirtyFlags and leads to a rebind request. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. onFieldChange maps local
 * field ids 0 to 3 to dirty bits 0x1 to 0x8.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgRewardVipBindingImpl extends WallpaperDlgRewardVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have an id but no binding expression, with their slot in the
        // bindings array: btnToVip goes to slot 6 and btnClose to slot 7, so mapBindings can place
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnToVip, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgRewardVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array size, covering slots 0 to 7: the root in slot 0, views with
        // expressions in slots 1 to 5, and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgRewardVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Views are passed in the superclass
        // parameter order, not slot order, so slot 7 comes first here.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tag free for
        // other use.
        this.btnShowReward.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on that root can find
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the flag-5 bit, which no variable owns. Every read mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) includes it, so a full invalidation
                // rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, which is from a change until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, and nothing is stored.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog.RewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog.RewardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is the model bit and appears in all four read masks, so a new model re-reads
            // and re-registers every LiveData field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelFunADV((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelResType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMessage, int fieldId) {
        // Marks the message bit only for BR._all, the id passed when the whole LiveData value
        // changes. Any other field id is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFunADV(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelFunADV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelResType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelResType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change arriving while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessageGetValue = null;
        java.lang.Integer modelFunADVGetValue = null;
        boolean modelFunADVGetValueInt3 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMessage = null;
        java.lang.String modelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelResType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelFunADV = null;
        boolean boxBooleanModelResTypeGetValueInt2 = false;
        com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog.RewardViewModel model = mModel;
        int modelResTypeGetValueInt1 = 0;
        boolean boxBooleanModelResTypeGetValueInt1 = false;
        int modelFunADVGetValueInt2 = 0;
        java.lang.Integer modelResTypeGetValue = null;

        // 0x31 combines the message bit 0x1, the model bit 0x10 and the invalidate bit 0x20.
        if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                }
                // Called even when modelMessage is null, so the LiveData observed before is
                // dropped when the model is cleared or replaced.
                updateLiveDataRegistration(0, modelMessage);


                if (modelMessage != null) {
                    // read model.message.getValue()
                    modelMessageGetValue = modelMessage.getValue();
                }
        }
        // safeUnbox turns a null Integer into 0. btnShowReward is shown only when funADV holds
        // exactly 1, so null, 0 or 2 all hide it.
        if ((dirtyFlags & 0x32L) != 0) {


                if (model != null) {
                    // read model.funADV
                    modelFunADV = model.getFunADV();
                }
                updateLiveDataRegistration(1, modelFunADV);


                if (modelFunADV != null) {
                    // read model.funADV.getValue()
                    modelFunADVGetValue = modelFunADV.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.funADV.getValue())
                modelFunADVGetValueInt2 = ViewDataBinding.safeUnbox(modelFunADVGetValue);


                // read ViewDataBinding.safeUnbox(model.funADV.getValue()) == 1
                modelFunADVGetValueInt3 = (modelFunADVGetValueInt2) == (1);
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateLiveDataRegistration(2, modelTitle);


                if (modelTitle != null) {
                    // read model.title.getValue()
                    modelTitleGetValue = modelTitle.getValue();
                }
        }
        // resType 1 shows imageView and 0 shows playerView. Any other value, for example 2, hides
        // both. A null value unboxes to 0 and shows the player.
        if ((dirtyFlags & 0x38L) != 0) {


                if (model != null) {
                    // read model.resType
                    modelResType = model.getResType();
                }
                updateLiveDataRegistration(3, modelResType);


                if (modelResType != null) {
                    // read model.resType.getValue()
                    modelResTypeGetValue = modelResType.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.resType.getValue())
                modelResTypeGetValueInt1 = ViewDataBinding.safeUnbox(modelResTypeGetValue);


                // read ViewDataBinding.safeUnbox(model.resType.getValue()) == 1
                boxBooleanModelResTypeGetValueInt1 = (modelResTypeGetValueInt1) == (1);
                // read ViewDataBinding.safeUnbox(model.resType.getValue()) == 0
                boxBooleanModelResTypeGetValueInt2 = (modelResTypeGetValueInt1) == (0);
        }
        // View writes run after all reads and use the same masks, so each view is touched only
        // when one of its inputs was marked dirty in this pass.
        if ((dirtyFlags & 0x32L) != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnShowReward, modelFunADVGetValueInt3);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.imageView, boxBooleanModelResTypeGetValueInt1);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.playerView, boxBooleanModelResTypeGetValueInt2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelMessageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model.funADV
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.resType
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
