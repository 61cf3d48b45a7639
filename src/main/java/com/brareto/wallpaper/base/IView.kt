package com.brareto.wallpaper.base

/**
 * BaseActivity calls getLayoutId, initView, then initData from onCreate.
 */
interface IView {

    /**
     * 返回页面的布局xml
     */
    fun getLayoutId(): Int

    /**
     * android View
     */
    fun initView()

    /**
     * Android Data
     */
    fun initData()


    /**
     * Attach VM Event
     */
    fun attachBaseVMEvent(viewModel: BaseViewModel)
    fun setLoadingDialog(show: Boolean, msg: String = "请稍后...")

}
