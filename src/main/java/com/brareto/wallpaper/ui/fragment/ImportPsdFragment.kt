/*
 * Supplies the PSD import layout to the lazy base fragment, and its empty bindView wires nothing
 * after the first resume.
 */
package com.brareto.wallpaper.ui.fragment

import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgImportPsdBinding

class ImportPsdFragment : LazyFragment<WallpaperFrgImportPsdBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_import_psd
    }

    override fun bindView() {
    }
}
