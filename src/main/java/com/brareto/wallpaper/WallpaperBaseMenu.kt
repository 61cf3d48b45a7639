package com.brareto.wallpaper

import androidx.databinding.ViewDataBinding

import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog

/**
 * Menus reach the host only through callback; until setMenuCallback runs, every helper here
 * silently does nothing.
 */
abstract class WallpaperBaseMenu {

    fun setMenuCallback(wallpaperCallback: WallpaperCallback) {
        this.callback = wallpaperCallback
    }

    protected fun startPlay(loop: Boolean) {
        callback?.startPlay(loop)
    }

    protected fun scaleCanvas(scale: Boolean) {
        callback?.scaleCanvas(scale)
    }

    protected fun scalePreview(dialog: BaseHeightDialog<*>, margin: Float = 0f) {
        callback?.scalePreview(dialog, margin)
    }

    protected fun scalePreview(height: Int) {
        callback?.scalePreview(height)
    }

    protected fun restorePreview() {
        callback?.restorePreview()
    }

    protected fun showCenterToast(message: String) {
        callback?.showCenterToast(message)
    }

    protected fun showHeightDialog(dialog: BaseHeightDialog<*>) {
        callback?.showHeightDialog(dialog)
    }

    protected fun <T : ViewDataBinding?> hideHeightDialog(dialog: BaseHeightDialog<T>) {
        callback?.hideHeightDialog(dialog)
    }

    /**
     * With no callback this returns false, so callers treat a missing host as a failed VIP check.
     */
    protected fun checkVip2(type: RewardVipDialog.TYPE): Boolean {
        return callback?.checkVip2(type) ?: false
    }

    /**
     * Without a callback the result is false, the same as a denied check.
     */
    protected fun checkVip(message: String, from: String): Boolean {
        return callback?.checkVip(message, from) ?: false
    }

    /**
     * The default message is always passed on, because the interface method has no default.
     */
    protected fun setLoadingDialog(show: Boolean, message: String = "请稍后") {
        callback?.setLoadingDialog(show, message)
    }

    protected fun setBoundPoint(show: Boolean) {
        callback?.setBoundPoint(show)
    }

    protected fun keyFrameEnable(enable: Boolean) {
        callback?.keyFrameEnable(enable)
    }

    protected fun removeLayer(needConfirm: Boolean = false) {
        callback?.removeLayer(needConfirm)
    }

    protected fun copyLayer() {
        callback?.copyLayer()
    }

    protected fun revoke() {
        callback?.revoke()
    }

    protected fun remake() {
        callback?.remake()
    }

    /**
     * Without a callback the result is false, so callers act as if the layer check failed.
     */
    protected fun checkLayer(from: String): Boolean {
        return callback?.checkLayer(from) ?: false
    }

    protected fun showEffectGuide(item: EffectListBean) {
        callback?.showEffectGuide(item)
    }

    protected fun selectSource(layer: EffectsLayerImpl? = null) {
        callback?.selectSource(layer)
    }

    /**
     * Each setMenuCallback call replaces this, so only the last callback set receives calls.
     */
    protected var callback: WallpaperCallback? = null

    interface WallpaperCallback {

        fun showEffectGuide(item: EffectListBean)

        fun checkVip2(type: RewardVipDialog.TYPE): Boolean

        fun checkVip(message: String, from: String): Boolean

        fun setLoadingDialog(show: Boolean, message: String)

        fun setBoundPoint(show: Boolean)

        fun keyFrameEnable(enable: Boolean)

        fun removeLayer(needConfirm: Boolean)

        fun copyLayer()

        fun revoke()

        fun remake()

        fun checkLayer(from: String): Boolean

        fun startPlay(loop: Boolean)

        fun scaleCanvas(scale: Boolean)

        /**
         * Overrides inherit this default and cannot declare their own, so 0f applies to every
         * implementation.
         */
        fun scalePreview(dialog: BaseHeightDialog<*>, margin: Float = 0f)

        fun scalePreview(height: Int)

        fun restorePreview()

        fun showCenterToast(message: String)

        fun showHeightDialog(dialog: BaseHeightDialog<*>)

        fun <T : ViewDataBinding?> hideHeightDialog(dialog: BaseHeightDialog<T>)

        fun selectSource(layer: EffectsLayerImpl? = null)

    }

}
