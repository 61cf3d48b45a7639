/*
 * Relays each edit from the font dialog straight onto the text element it was given, or, for
 * stroke settings, onto the current layer's colour-stroke filter. Clearing removes the layer from
 * the engine and deselects it. No state is kept beyond the three constructor references, so each
 * callback takes effect as soon as it fires.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.wallpaper.extens.getHexAlphaString
import com.brareto.wallpaper.extens.getHexString
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.ui.dialog.font.FontPropertyListener

class FontPropertyCallback(
    private val menu: WallpaperMainMenu,
    private val curLayer: ILayer?,
    private val txtElement: AVUTxtImgElement,
) : FontPropertyListener {
    override fun updateEle(contentStr: String) {
        txtElement.content = contentStr
    }

    override fun clearEle() {
        // With a null layer only the selection is cleared.
        curLayer?.let { menu.mEngineViewModel.removeLayer(it) }
        menu.viewModel.setLayer(null)
    }

    override fun onColorChanged(newColor: Int) {
        txtElement.color = newColor.getHexString()
    }

    override fun onColorAlpha(alpha: Int) {
        // Builds on whatever colour string is currently stored, so it reapplies to the last colour
        // set.
        txtElement.color = txtElement.color.getHexAlphaString(alpha)
    }

    /**
     * The cast throws if curLayer is null or not an IPicEffectLayer; only the colour is passed, as
     * the decimal text of the Int.
     */
    override fun onStrokeColorChange(color: Int) {
        (curLayer as IPicEffectLayer).setColorStrokeParam(null, color.toString())
    }

    /**
     * The size is scaled by 200 before being sent as text, e.g. 0.5 gives "100.0", with the colour
     * argument left null.
     */
    override fun onStrokeSizeChange(size: Float) {
        (curLayer as IPicEffectLayer).setColorStrokeParam((200 * size).toString(), null)
    }

    override fun onFontSizeChange(size: Float) {
        txtElement.size = size
    }

    override fun onBoldChanged(on: Boolean) {
        txtElement.isBold = on
    }

    override fun onItalChanged(on: Boolean) {
        txtElement.isItalic = on
    }

    override fun onUnderlineChanged(on: Boolean) {
        txtElement.isUnderLine = on
    }

    override fun onScribeChanged(on: Boolean) {
        txtElement.isDeleteLine = on
    }

    /**
     * Path, file name and font name are stored together so the element's typeface fields stay
     * consistent.
     */
    override fun onTypeFaceChanged(path: String, fileName: String, fontName: String) {
        txtElement.typeFaceFilePath = path
        txtElement.typeface = fileName
        txtElement.fontName = fontName
    }
}
