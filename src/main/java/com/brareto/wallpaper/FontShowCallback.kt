/*
 * Reacts to the font dialog opening and closing by shrinking and restoring the preview. On close
 * it also writes the text element's rendered image path into the layer's source data and clears
 * the selected effect.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class FontShowCallback(
    private val menu: WallpaperMainMenu,
    private val curLayer: ILayer?,
    private val txtElement: AVUTxtImgElement,
) : BaseHeightDialog.OnShowListener {
    override fun onStartView() {
        menu.scalePreview(menu.fontDialog)
    }

    override fun onDismiss() {
        // Dropping the reference makes the next FontTextTask build a fresh dialog.
        menu.fontDialog = null

        (curLayer as IPicEffectLayer).groupElement.elementData.sourcePath = txtElement.getLocalTxtImgPath()

        curLayer.previewImg
        curLayer.groupElement.elementData.sourcePath = txtElement.getLocalTxtImgPath()
        menu.viewModel.setEffect(null)
        menu.restorePreview()
    }
}
