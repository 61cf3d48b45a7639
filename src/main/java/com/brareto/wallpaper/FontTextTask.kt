/*
 * Opens the font dialog for a text layer, either for the selected layer or for a newly created
 * text effects layer. It waits until the engine element exists, then reads its current style into
 * a FontProperty together with a colour-stroke filter. It wires up both callbacks and shows the
 * dialog.
 */
package com.brareto.wallpaper

import android.graphics.Color
import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.engine.avu.element.waitElementCreated
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.font.FontDialog
import com.brareto.wallpaper.ui.dialog.font.FontProperty
import kotlinx.coroutines.delay

/**
 * 设置文字参数
 *
 */
class FontTextTask(private val menu: WallpaperMainMenu, private val isInit: Boolean) {
    suspend fun run() {
        val curLayer: ILayer?
        if (!isInit) {
            curLayer = menu.viewModel.curLayer.value
        } else {
            menu.setLoadingDialog(true)
            curLayer = menu.mEngineViewModel.createEffectsLayer("", SourceType.TEXT) as EffectsLayerImpl
            // Polls every 50 ms until the content element is attached, then waits for the engine
            // element itself.
            while (curLayer.contentElement == null) {
                delay(50)
            }
            curLayer.contentElement?.avuElement?.waitElementCreated()
            menu.viewModel.setLayer(curLayer)
        }
        // The stroke filter is created before the element type is checked.
        val effect =
            (curLayer as IPicEffectLayer).createColorStrokeFilter()
        var curElement = (curLayer as EffectsLayerImpl).contentElement?.avuElement
        // Only text-image elements can be edited here; any other element ends the task.
        if (curElement !is AVUTxtImgElement) return
        menu.setLoadingDialog(false)

        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed.
        val font = FontProperty(
            Color.parseColor(curElement.color),
            curElement.isBold,
            curElement.isItalic,
            curElement.size,
            curElement.isUnderLine,
            curElement.isDeleteLine,
            curElement.content,
            curElement.typeFaceFilePath,
            effect
        )

        // An existing dialog is reused with its original listeners; FontShowCallback clears it on
        // dismiss.
        if (menu.fontDialog == null) {
            menu.fontDialog = FontDialog(font)
            menu.fontDialog?.setListener(FontPropertyCallback(menu, curLayer, curElement))
            menu.fontDialog?.setShowListener(FontShowCallback(menu, curLayer, curElement))
        }
        menu.showHeightDialog(menu.fontDialog)
    }
}
