/*
 * Builds a font style page from a FontProperty and forwards every change to an
 * OnTypeFaceChangeListener. bindView makes one pager tab per group from
 * GroupFontType.getSupportGroup(). The GROUP_MINE group gets a FontTypeMyFragment, and every other
 * group gets a TypeFaceListFragment for its type; both report a chosen font as a path, a file name
 * and a font name. The four style switches start from the property's flags and report each toggle.
 * With the default arguments the fragment can be built with none given, and its listener then
 * ignores all events.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import android.util.Pair
import androidx.fragment.app.Fragment
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgFontStyleTagBinding
import com.brareto.wallpaper.ui.dialog.font.FontProperty
import com.brareto.wallpaper.ui.fragment.LazyFragment

class FontTypeFragment(
    private val fontProperty: FontProperty = FontProperty(),
    val listener: OnTypeFaceChangeListener = object : OnTypeFaceChangeListener {
        override fun onTypeFaceChanged(path: String, fileName: String, fontName: String) {}
        override fun onBoldChanged(on: Boolean) {}
        override fun onItalChanged(on: Boolean) {}
        override fun onUnderlineChanged(on: Boolean) {}
        override fun onScribeChanged(on: Boolean) {}
    }
) : LazyFragment<WallpaperFrgFontStyleTagBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_font_style_tag
    }

    override fun bindView() {

        var groupFontTypes = GroupFontType.getSupportGroup()

        val tab: MutableList<Pair<String, Fragment>> = ArrayList()

        val currentFontPath = fontProperty.fontPath


        for (groupFontType in groupFontTypes) {

            // The mine tab reads the current font path through its listener property. A picked
            // FontInfo is forwarded only when both path and name are non-null, and the file name
            // is taken from the path without its extension.
            val pair: Pair<String, Fragment> = if (groupFontType.groupType == GroupFontType.GROUP_MINE) Pair.create(
                groupFontType.groupName, FontTypeMyFragment(
                    object : FontTypeMyFragment.OnMyTypeFontChangeListener {

                        override val currentFontPath: String? get() {
                            return currentFontPath
                        }

                        override fun fontChange(fontInto: FontInfo) {
                            fontInto.localFilePath?.let {
                                fontInto.font_name?.let { name ->
                                    listener.onTypeFaceChanged(
                                        it, FileUtils.getFileNameNoExtension(it), name
                                    )
                                }
                            }
                        }
                    }
                )
            ) else Pair.create(
                groupFontType.groupName, TypeFaceListFragment(
                    groupFontType.groupType
                ) { path, fileName, fontName ->
                    listener.onTypeFaceChanged(path, fileName, fontName)
                }
            )

            tab.add(pair)
        }

        val mFraPageAdapter = childFragmentManager.let { FragmentAdapter(it, tab) }

        mBinding.vpFontList.adapter = mFraPageAdapter
        // Keeps up to five pages on each side of the current one alive, so group fragments are not
        // rebuilt when switching between nearby tabs.
        mBinding.vpFontList.offscreenPageLimit = 5

        mBinding.xtlFontTagSelector.setupWithViewPager(mBinding.vpFontList)

        // The switches are set before their listeners are attached, so restoring the saved state
        // fires no change callbacks.
        mBinding.layoutFontStyle.fontControlBold.isChecked = fontProperty.bold
        mBinding.layoutFontStyle.fontControlItalics.isChecked = fontProperty.ital
        mBinding.layoutFontStyle.fontControlUnderline.isChecked = fontProperty.underline
        mBinding.layoutFontStyle.fontControlScribe.isChecked = fontProperty.scribe

        mBinding.layoutFontStyle.fontControlBold.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onBoldChanged(isChecked)
        }

        mBinding.layoutFontStyle.fontControlItalics.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onItalChanged(isChecked)
        }

        mBinding.layoutFontStyle.fontControlUnderline.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onUnderlineChanged(isChecked)
        }

        mBinding.layoutFontStyle.fontControlScribe.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onScribeChanged(isChecked)
        }
    }

    // Receives every change this page makes. A typeface change carries a path, a file name and a
    // display name, and each style switch reports its new checked state.
    interface OnTypeFaceChangeListener {
        fun onTypeFaceChanged(path: String, fileName: String, fontName: String)
        fun onBoldChanged(on: Boolean)
        fun onItalChanged(on: Boolean)
        fun onUnderlineChanged(on: Boolean)
        fun onScribeChanged(on: Boolean)
    }
}
