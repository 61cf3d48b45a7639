package com.brareto.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * initView runs each time the view is created; initData runs once, on the first resume.
 */
abstract class LibFragment<B : ViewDataBinding> : Fragment(), IView {

    lateinit var binding: B
        protected set

    /**
     * True once initData has run, so a recreated view knows the data is already there.
     */
    var isDataInitiated = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isDataInitiated || autoRefreshData()) {
            isDataInitiated = true
            initData()
        }
    }

    /**
     * True runs initData again on every resume, so the page shows fresh data each time it comes back.
     */
    open fun autoRefreshData(): Boolean = false

    override fun attachBaseVMEvent(viewModel: LibViewModel) {
        observeBaseVMEvent(viewLifecycleOwner, viewModel) { activity?.onBackPressed() }
    }
}
