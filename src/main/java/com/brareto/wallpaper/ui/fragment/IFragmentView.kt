/*
 * Contract for fragments that supply a layout and bind views.
 */
package com.brareto.wallpaper.ui.fragment

/**
 * 描述：fragment基础ui方法
 */
interface IFragmentView {

    fun getLayoutId(): Int

    fun bindView()

}
