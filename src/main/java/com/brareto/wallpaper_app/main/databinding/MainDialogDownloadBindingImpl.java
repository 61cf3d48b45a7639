/*
 * Keeps the download dialog's title and progress texts in step with a DownloadViewModel. Setting
 * the model, a change in either observed LiveData, or invalidateAll each OR a bit into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the text views whose bits are set. Reading model.getProgress() and model.getTitle()
 * also re-registers observers under local field ids 0 and 1, which is how later LiveData changes
 * reach onFieldChange.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainDialogDownloadBindingImpl extends MainDialogDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imLoading has an id but no expression and is looked up by id into slot 3; the root,
        // tvTitle and tvProgress come from their binding tags in slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imLoading, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    public MainDialogDownloadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainDialogDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for model.progress and id 1 for
        // model.title, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags mapBindings used to find these views, leaving each view's tag free;
        // imLoading was found by id, so it is not touched.
        this.rootView.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both text masks (0x8 & 0xd and 0x8 & 0xe are non-zero), so one
                // call refreshes title and progress together; it also replaces the all-ones start
                // value once the constructor runs.
                mDirtyFlags = 0x8L;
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
            setModel((com.brareto.wallpaper_app.main.ui.dialog.DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper_app.main.ui.dialog.DownloadViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is inside both 0xd and 0xe, so a new model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelProgress, int fieldId) {
        // Only a whole-object change sets the bit; any other field id returns false, and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a change arriving while the views are written sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelProgress = null;
        com.brareto.wallpaper_app.main.ui.dialog.DownloadViewModel model = mModel;
        java.lang.String modelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a progress change alone gives dirtyFlags 0x1; 0x1 & 0xd is 1, so progress
            // is re-read, while 0x1 & 0xe is 0, so the title branch and tvTitle are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    // Called even when modelProgress is null, so the LiveData of a replaced or
                    // cleared model stops being observed.
                    updateLiveDataRegistration(0, modelProgress);


                    if (modelProgress != null) {
                        // read model.progress.getValue()
                        modelProgressGetValue = modelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateLiveDataRegistration(1, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.getValue()
                        modelTitleGetValue = modelTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, modelProgressGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progress
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
