package com.brareto.wallpaper.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class LazyFragment<T : ViewDataBinding> : Fragment(), IFragmentView {
    private var isFirst = true
    lateinit var mBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        isFirst = true
        return mBinding.root
    }


    override fun onResume() {
        super.onResume()
        // bindView runs once per created view, on the first resume after onCreateView. A later
        // onCreateView replaces mBinding and lets it run again.
        if (isFirst) {
            bindView()
            isFirst = false
        }
    }
}
