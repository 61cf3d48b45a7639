/* Stand-in for the data binding mapper of the Matisse fork (com.zhihu.matisse), which the data binding compiler
 * writes for the fork and which is not in the tree: it maps the fork's one binding layout, fragment_matisse. */
package com.zhihu.matisse;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhihu.matisse.databinding.FragmentMatisseBindingImpl;

public class DataBinderMapperImpl extends com.brareto.architecture.DataBinderMapperImpl {
    private static final String TAG = "layout/fragment_matisse_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_matisse) return null;
        Object tag = view.getTag();
        if (!TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_matisse is invalid. Received: " + tag);
        }
        return new FragmentMatisseBindingImpl(component, view);
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.fragment_matisse : 0;
    }
}
