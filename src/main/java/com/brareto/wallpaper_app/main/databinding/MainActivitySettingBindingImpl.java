/*
 * Binds the settings layout to a SettingViewModel. It shows the id of the model's userInfo
 * LiveData in tvUserId and the model's email in tvEmail. The root takes slot 0, thirteen tagged
 * views take slots 1 to 13, and the included title bar takes slot 14. The title bar is a contained
 * binding that shares invalidation, pending checks, lifecycle owner and each pass. Changes are
 * kept as bits in mDirtyFlags under the instance lock, and executeBindings takes and clears them
 * before reading the model.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

/**
 * Shows the user id and the support e-mail of the model.
 */
public class MainActivitySettingBindingImpl extends MainActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all. The includes listed for the root at index 0 place the title bar in
        // slot 14, after the id table's slots 1 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"common_layout_titlebar"},
            new int[] {14},
            new int[] {com.brareto.wallpaper_app.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the array index each view is read from in the constructor.
        sViewsWithIds.put(R.id.btn_copy_email, 1);
        sViewsWithIds.put(R.id.btnTest, 2);
        sViewsWithIds.put(R.id.clearCourseRes, 3);
        sViewsWithIds.put(R.id.rl_children_user_info_rule, 4);
        sViewsWithIds.put(R.id.rl_del_account, 5);
        sViewsWithIds.put(R.id.rl_email, 6);
        sViewsWithIds.put(R.id.rl_feedback, 7);
        sViewsWithIds.put(R.id.rlTest222, 8);
        sViewsWithIds.put(R.id.rl_upload_crash, 9);
        sViewsWithIds.put(R.id.rl_user_id, 10);
        sViewsWithIds.put(R.id.tvLogout, 11);
        sViewsWithIds.put(R.id.tv_email, 12);
        sViewsWithIds.put(R.id.tv_user_id, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the userInfo LiveData. The slots are passed in the base
        // constructor's order, so tvEmail gets slot 12, tvLogout slot 11 and tvUserId slot 13,
        // matching the id table above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar so it is refreshed in this binding's passes.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, 0x2 a new model and 0x1 a userInfo change;
                // executeBindings tests all three with 0x7.
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated too, so a full refresh reaches the included layout.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false, and a wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.main.vm.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.SettingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit without clearing others, keeping any pending userInfo work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same owner so its own LiveData can update.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change of userInfo arrives as local field 0 with BR._all. It sets bit 0x1 and
                // returns true so a rebind follows.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a change made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.main.vm.SettingViewModel model = mModel;
        com.brareto.wallpaper_app.common.provider.account.UserInfo userInfo = null;
        java.lang.String email = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.userInfo
                updateLiveDataRegistration(0, model.getUserInfo());
                userInfo = model.getUserInfo().getValue();
                // Email is read through a plain getter that is not observed. A new value appears
                // only when some other dirty bit triggers a pass, such as setModel or a userInfo
                // change.
                email = model.getEmail();
            }
            // A null model or null userInfo yields null, which leaves tvUserId empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, userInfo != null ? userInfo.getId() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, email);
        }
        // Runs on every pass, even when no bit of this binding was set.
        executeBindingsOn(titlebar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
