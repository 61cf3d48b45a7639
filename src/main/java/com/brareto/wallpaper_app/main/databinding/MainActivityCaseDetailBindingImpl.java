/*
 * Implements the square item binding: it maps the layout's six views, stores the model and item,
 * and on each rebind sets only what changed. Dirty bits track the causes: 0x1 the model's resType
 * LiveData, 0x2 setModel, 0x4 setBean and 0x8 invalidateAll. executeBindings picks player or
 * picture visibility from resType and writes the item's title into the title view.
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
 * Shows the player for a video item (model.resType 1) and the picture otherwise.
 */
public class MainActivityCaseDetailBindingImpl extends MainActivityCaseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadBtn, 1);
        sViewsWithIds.put(R.id.header_button_left, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.vStatusBar, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainActivityCaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityCaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the resType LiveData, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is in both masks of executeBindings (0xb and
                // 0xc), so every view is set.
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
            setModel((com.brareto.wallpaper_app.main.vm.SquareDetailViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.main.bean.SquareListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.SquareDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x2, which is in the 0xb mask, so visibility is recomputed; the
            // title is not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setBean(@Nullable com.brareto.wallpaper_app.main.bean.SquareListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x4 falls only in the 0xc mask: a new item resets the title, and visibility stays as
            // it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change in the observed resType arrives as local field 0 and marks 0x1, which
                // reruns only the visibility step.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change that lands during the work
            // below marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.main.vm.SquareDetailViewModel model = mModel;
        com.brareto.wallpaper_app.main.bean.SquareListBean bean = mBean;
        java.lang.Integer modelResTypeGetValue = null;
        if ((dirtyFlags & 0xbL) != 0) {
            // With a model present, its resType LiveData is registered as field 0; updates reach
            // onFieldChange only while a lifecycle owner is set on the binding. A null model
            // leaves the value null.
            if (model != null) {
                // read model.resType
                updateLiveDataRegistration(0, model.getResType());
                modelResTypeGetValue = model.getResType().getValue();
            }
            // A null model or value counts as not video: resType null or 2 shows the picture and
            // hides the player, and resType 1 does the reverse.
            boolean isVideo = modelResTypeGetValue != null && modelResTypeGetValue == 1;
            this.playerView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            this.imageView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item passes null as the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bean != null ? bean.getTitle() : null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
