/*
 * Keeps the input dialog's four text views in step with four CharSequence variables and feeds user
 * edits of tvContent back into contentStr. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and asks for a rebind; executeBindings then takes and clears the bits under the lock
 * and writes only the views whose masks match. invalidateAll sets 0x10, which every mask contains
 * and which alone installs the text watcher, so the watcher is attached on the first pass after
 * construction. Nothing is observed, so onFieldChange always returns false.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainDialogInputBindingImpl extends MainDialogInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_bottom has an id but no expression and is found by id into slot 5; the root and the
        // four text views come from their binding tags in slots 0 to 4.
        sViewsWithIds.put(R.id.ll_bottom, 5);
    }
    @NonNull
    private final com.noober.background.view.BLConstraintLayout rootView;
    /**
     * Runs when tvContent's text changes and stores it as a String with setContentStr; that marks
     * 0x4 and schedules a rebind writing the same text back, which TextViewBindingAdapter.setText
     * skips because it equals the text already shown.
     */
    private InverseBindingListener tvContentTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into contentStr
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContent);
            MainDialogInputBindingImpl impl = MainDialogInputBindingImpl.this;
            if (impl != null) {
                impl.setContentStr(textString);
            }
        }
    };

    public MainDialogInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainDialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: all four variables are plain values, not observables.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvContent.setTag(null);
        this.tvLeftBtn.setTag(null);
        this.tvRightBtn.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set in every mask below (0x14, 0x12, 0x18, 0x11), so one call rewrites
                // every view.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id that is not one of the four variables, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.titleStr == variableId) {
            setTitleStr((java.lang.CharSequence) variable);
        }
        else if (BR.leftBtnStr == variableId) {
            setLeftBtnStr((java.lang.CharSequence) variable);
        }
        else if (BR.contentStr == variableId) {
            setContentStr((java.lang.CharSequence) variable);
        }
        else if (BR.rightBtnStr == variableId) {
            setRightBtnStr((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleStr(@Nullable java.lang.CharSequence TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleStr);
        super.requestRebind();
    }
    @Override
    public void setLeftBtnStr(@Nullable java.lang.CharSequence LeftBtnStr) {
        this.mLeftBtnStr = LeftBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftBtnStr);
        super.requestRebind();
    }
    @Override
    public void setContentStr(@Nullable java.lang.CharSequence ContentStr) {
        this.mContentStr = ContentStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentStr);
        super.requestRebind();
    }
    @Override
    public void setRightBtnStr(@Nullable java.lang.CharSequence RightBtnStr) {
        this.mRightBtnStr = RightBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightBtnStr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setter called during the pass sets fresh bits
            // for a later pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence titleStr = mTitleStr;
        java.lang.CharSequence leftBtnStr = mLeftBtnStr;
        java.lang.CharSequence contentStr = mContentStr;
        java.lang.CharSequence rightBtnStr = mRightBtnStr;

        // Example: setContentStr alone leaves dirtyFlags 0x4; 0x4 & 0x14 is non-zero, so only
        // tvContent is rewritten, while 0x12, 0x18 and 0x11 all give 0.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentStr);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the 0x10 pass, so setters never add a second watcher; the three
            // null callbacks mean only the inverse listener reacts.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContentTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, leftBtnStr);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, rightBtnStr);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleStr);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleStr
        flag 1 (0x2L): leftBtnStr
        flag 2 (0x4L): contentStr
        flag 3 (0x8L): rightBtnStr
        flag 4 (0x10L): null
    flag mapping end*/
}
