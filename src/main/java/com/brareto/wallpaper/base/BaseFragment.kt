package com.brareto.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 页面基类 of the fragments: binds getLayoutId() as the view, then runs initView and initData.
 * Loading and the view model's events go through the hosting page (an IView).
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), IView {

    lateinit var mBinding: B
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun attachBaseVMEvent(viewModel: BaseViewModel) {
        (activity as? IView)?.attachBaseVMEvent(viewModel)
    }

    override fun setLoadingDialog(show: Boolean, msg: String) {
        (activity as? IView)?.setLoadingDialog(show, msg)
    }
}
