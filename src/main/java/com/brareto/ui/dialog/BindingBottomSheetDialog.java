/*
 * Runs the parent's onCreateView, binds a data binding of type T to the returned view and stores
 * it in binding, then returns the binding's root view.
 */
package com.brareto.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingBottomSheetDialog<T extends ViewDataBinding> extends BaseSheetFragment {

    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the parent or a null binding makes the method return null.
        if (view!=null){
            binding= DataBindingUtil.bind(view);
            if (binding!=null){
                return binding.getRoot();
            }else {
                return null;
            }
        }else {
            return null;
        }
    }
}
