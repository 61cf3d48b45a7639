/*
 * Base for wallpaper editor menus: each internal helper forwards to a WallpaperCallback that the
 * host sets through setMenuCallback. Until a callback is set, helpers that return nothing do
 * nothing, and the Boolean checks return false. Subclasses therefore get no real results before
 * the host wires itself in. The interface covers preview scaling, dialogs, toasts, VIP checks,
 * layer copy and removal, revoke, remake, playback and source selection.
 */
package com.brareto.wallpaper

import androidx.databinding.ViewDataBinding

import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog

abstract class WallpaperBaseMenu {

    /**
     * Replaces any earlier callback, so later helper calls go only to the newest host.
     */
    fun setMenuCallback(wallpaperCallback: WallpaperCallback) {
        this.callback = wallpaperCallback
    }

    internal fun startPlay(loop: Boolean) {
        callback?.startPlay(loop)
    }

    internal fun scaleCanvas(scale: Boolean) {
        callback?.scaleCanvas(scale)
    }

    internal fun scalePreview(dialog: BaseHeightDialog<*>?, margin: Float = 0f) {
        callback?.scalePreview(dialog, margin)
    }

    internal fun scalePreview(height: Int) {
        callback?.scalePreview(height)
    }

    internal fun restorePreview() {
        callback?.restorePreview()
    }

    internal fun showCenterToast(message: String) {
        callback?.showCenterToast(message)
    }

    internal fun showHeightDialog(dialog: BaseHeightDialog<*>?) {
        callback?.showHeightDialog(dialog)
    }

    internal fun <T : ViewDataBinding> hideHeightDialog(dialog: BaseHeightDialog<T>?) {
        callback?.hideHeightDialog(dialog)
    }

    /**
     * Both VIP checks return false when no callback is attached, so a menu without a host treats
     * the user as lacking access.
     */
    internal fun checkVip2(type: RewardVipDialog.TYPE): Boolean {
        return callback?.checkVip2(type) ?: false
    }

    internal fun checkVip(message: String, from: String): Boolean {
        return callback?.checkVip(message, from) ?: false
    }

    /**
     * The default message is also sent when hiding, because the message is forwarded whatever the
     * value of show.
     */
    internal fun setLoadingDialog(show: Boolean, message: String = "请稍后") {
        callback?.setLoadingDialog(show, message)
    }

    internal fun setBoundPoint(show: Boolean) {
        callback?.setBoundPoint(show)
    }

    internal fun keyFrameEnable(enable: Boolean) {
        callback?.keyFrameEnable(enable)
    }

    internal fun removeLayer(needConfirm: Boolean = false) {
        callback?.removeLayer(needConfirm)
    }

    internal fun copyLayer() {
        callback?.copyLayer()
    }

    internal fun revoke() {
        callback?.revoke()
    }

    internal fun remake() {
        callback?.remake()
    }

    /**
     * Returns false without a callback, the same as a failed check, so callers cannot tell the two
     * cases apart.
     */
    internal fun checkLayer(from: String): Boolean {
        return callback?.checkLayer(from) ?: false
    }

    internal fun showEffectGuide(item: EffectListBean) {
        callback?.showEffectGuide(item)
    }

    internal fun selectSource(layer: EffectsLayerImpl? = null) {
        callback?.selectSource(layer)
    }

    /**
     * Protected so that subclasses can call the host directly; it stays null until setMenuCallback
     * runs.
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
         * Defaults declared here apply to calls made through this interface, and overrides cannot
         * restate them. The menu's own 0f default is passed through explicitly.
         */
        fun scalePreview(dialog: BaseHeightDialog<*>?, margin: Float = 0f)

        fun scalePreview(height: Int)

        fun restorePreview()

        fun showCenterToast(message: String)

        fun showHeightDialog(dialog: BaseHeightDialog<*>?)

        fun <T : ViewDataBinding> hideHeightDialog(dialog: BaseHeightDialog<T>?)

        fun selectSource(layer: EffectsLayerImpl? = null)

    }

}
