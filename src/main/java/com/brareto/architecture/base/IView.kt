package com.brareto.architecture.base

import com.brareto.architecture.R
import com.brareto.utils_standard.util.StringUtils

/**
 * 1 初始化界面一致操作封装 data view event
 */
interface IView {
    /**
     *获取布局文件
     */
    fun getLayoutId(): Int
    /**
     *初始化数据
     */
    fun initData()
    /**
     * 初始化View的代码写在这个方法中
     */
    fun initView()

    /**
     * 附加事件处理VM
     */
    fun attachBaseVMEvent(viewModel: LibViewModel)

    /**
     * 显示加载框
     */
    fun setLoadingDialog(show: Boolean, msg: String = StringUtils.getString(R.string.base_loading))
}
