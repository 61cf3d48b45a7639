/*
 * Implements the tutorial binding: it maps eight views, stores the model, and on rebind writes the
 * shown tutorial's title and content into titleTv and contentTv. Dirty bits are 0x1 for the
 * model's resource LiveData, 0x2 for local field 1, 0x4 for setModel and 0x8 for invalidateAll.
 * Each of them is in the 0xf mask, so any change rewrites both texts.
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
 * Shows the tutorial title and content of the model.
 */
public class MainActivityCourseDetailBindingImpl extends MainActivityCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentTv, 1);
        sViewsWithIds.put(R.id.downloadResBtn, 2);
        sViewsWithIds.put(R.id.header_button_left, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.tabGroup, 5);
        sViewsWithIds.put(R.id.titleTv, 6);
        sViewsWithIds.put(R.id.tv_create, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight ids, each at the index given in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared; executeBindings registers the resource LiveData as field
        // 0.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit; 0xf includes it, so the first rebind sets both texts even
                // before a model exists.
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
            setModel((com.brareto.wallpaper_app.main.vm.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.CourseDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model as changed; the next executeBindings re-reads resource from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-value change of the observed LiveData, BR._all, dirties the
                // binding; other field ids are ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags under the lock lets a change during this pass schedule
            // its own rebind.
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.main.vm.CourseDetailViewModel model = mModel;
        java.lang.String title = null;
        java.lang.String content = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // The registration is redone on each pass, so a replaced model's LiveData takes the
            // place of the old one as field 0. It is observed only while a lifecycle owner is set.
            // A null model leaves both texts null.
            if (model != null) {
                // read model.resource.title, model.resource.content (the tutorial shown)
                updateLiveDataRegistration(0, model.getResource());
                com.brareto.wallpaper_app.main.bean.SchoolListBean resource = model.getResource().getValue();
                // A model whose resource is still null, such as before the tutorial loads, leaves
                // title and content null, and null is written to both views.
                if (resource != null) {
                    title = resource.getTitle();
                    content = resource.getContent();
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, content);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
