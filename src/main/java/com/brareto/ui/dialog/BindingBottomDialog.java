/*
 * Binds a generated data binding of type T to the mView field after the parent's onCreateView
 * runs, and exposes it in the public binding field while returning the parent's view unchanged.
 */
package com.brareto.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingBottomDialog<T extends ViewDataBinding> extends BottomDialog {
    public T binding;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // binding stays null when mView is null, and the unchecked cast assumes the layout's
        // generated binding class is T.
        if (mView!=null){
            binding= (T) DataBindingUtil.bind(mView);
        }
        return view;
    }
}
