/*
 * Lists the font files found in FileManager.fontStyleDir behind a leading add entry, and lets the
 * user pick one of them or import more through the system file picker. bindView builds the adapter
 * and calls refreshData, which scans the directory through getLocalFonts and preselects the entry
 * whose path equals the listener's currentFontPath. An import runs from addFontFile to
 * onActivityResult, which gathers the chosen URIs, runs copyFile on an IO thread, inserts the
 * copied files after the add entry and shows a toast for the result. The listener hears about
 * picks through fontChange.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ObjectUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgFontMyStyleBinding
import com.brareto.wallpaper.ui.fragment.LazyFragment
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.FileUtil
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The default listener reports no current font and ignores changes, so with it no item is
 * preselected.
 */
class FontTypeMyFragment(val listener: OnMyTypeFontChangeListener = object : OnMyTypeFontChangeListener {
    override val currentFontPath: String? get() = null
    override fun fontChange(fontInto: FontInfo) {}
}) :
    LazyFragment<WallpaperFrgFontMyStyleBinding>() {

    companion object {
        /**
         * Request code that onActivityResult checks before handling a picker result.
         */
        private const val REQUEST_GET_FONT = 120

        /**
         * Status codes returned by copyFile and mapped to messages in showToast; the MULTI
         * variants are used when more than one URI was picked.
         */
        private const val COPY_SUCCESS = 0
        private const val COPY_FAIL = 1
        private const val COPY_FAIL_MULTI = 2
        private const val COPY_UNFIT = 3
        private const val COPY_UNFIT_MULTI = 4
    }

    private lateinit var mAdapter: FontMyAdapter
    // Holds the list from the last refreshData; selectFontFile looks items up in it by adapter
    // position.
    private var fontInfoList: MutableList<FontInfo>? = ArrayList()

    interface OnMyTypeFontChangeListener {

        // Compared with each local font's localFilePath to find the entry to preselect; null means
        // no entry is preselected.
        val currentFontPath: String?

        fun fontChange(fontInto: FontInfo)

    }

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_font_my_style
    }

    override fun bindView() {
        mAdapter = FontMyAdapter()
        mBinding.rvContent.adapter = mAdapter
        // Items of type 2 select that font; any other type opens the file picker to import.
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.data[i]
            if (item.itemType == 2) {
                selectFontFile(i)
            } else {
                addFontFile()
            }
        }
        refreshData()
    }

    // getLocalFonts always returns at least the leading entry, so the adapter gets a new list on
    // every call.
    private fun refreshData() {
        fontInfoList = getLocalFonts()
        if (ObjectUtils.isNotEmpty(fontInfoList)) {
            mAdapter.setNewInstance(fontInfoList)
            val curFontFile = getCurFontFile(fontInfoList)
            if (curFontFile != -1) {
                mAdapter.setSelect(curFontFile)
            }
        }
    }

    // Returns the index of the first entry whose file exists and whose path equals
    // currentFontPath, or -1. For example, with currentFontPath "/f/a.ttf" and entries [add,
    // "/f/b.ttf", "/f/a.ttf"], the result is 2.
    private fun getCurFontFile(fontTypes: List<FontInfo>?): Int {
        if (fontTypes == null) {
            return -1
        }
        if (listener.currentFontPath == null) {
            return -1
        }
        for (it in fontTypes.indices) {
            val fontInfo = fontTypes[it]
            val localFilePath = fontInfo.localFilePath
            if (FileUtils.isFileExists(localFilePath)) {
                if (TextUtils.equals(localFilePath, listener.currentFontPath)) {
                    return it
                }
            }
        }
        return -1
    }

    private fun selectFontFile(position: Int) {
        mAdapter.setSelect(position)
        fontInfoList?.get(position)?.let { listener.fontChange(it) }
    }

    private fun addFontFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, REQUEST_GET_FONT)
    }

    // Returns FontInfo(1) first, then one entry for each file in the font directory whose
    // lowercased extension is in FontInfo.fontType. If the directory is missing or cannot be
    // listed, only the leading entry is returned.
    private fun getLocalFonts(): MutableList<FontInfo> {
        val fontDir = FileManager.fontStyleDir.absolutePath
        val localList = ArrayList<String>()
        val dir = File(fontDir)
        if (dir.exists()) {
            val localArray = dir.list()
            if (localArray != null) {
                var i = 0
                val length = localArray.size
                while (i < length) {
                    val name = localArray[i]
                    // Replaces each bare name in place with its full path.
                    localArray[i] = "$fontDir/$name"
                    i++
                }
                localList.addAll(localArray.toMutableList())
            }
        }
        val fontTypes = ArrayList<FontInfo>()
        val list = FontInfo.fontType.toMutableList()
        fontTypes.add(FontInfo(1))
        localList.forEach {
            val fileExtension = FileUtils.getFileExtension(it)
            if (list.contains(fileExtension.lowercase(Locale.getDefault()))) {
                val fontFileName = FileUtils.getFileNameNoExtension(it)
                fontTypes.add(FontInfo(fontFileName, it))
            }
        }
        return fontTypes
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GET_FONT) {
            val uriList: MutableList<Uri?> = java.util.ArrayList()
            // A single pick arrives as data.data and several as clipData; when data.data is set,
            // clipData is not read.
            if (data?.data != null) {
                uriList.add(data.data)
            } else if (data?.clipData != null) {
                val clipData = data.clipData!!
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    uriList.add(item.uri)
                }
            }
            // True whenever at least one URI was collected.
            if (!ObjectUtils.isEmpty(uriList) || uriList.size >= 1) {
                // The copy runs on Dispatchers.IO; the adapter update and the toast run after it,
                // once the block resumes in lifecycleScope.
                lifecycleScope.launchWhenCreated {
                    val element = withContext(Dispatchers.IO) { copyFile(uriList) }
                    addFontTypes(element.paths)
                    showToast(element.status)
                }
            }
        }
    }

    // Each path is inserted at position 1, directly after the add entry, so several imports end up
    // in reverse order: a, b, c become [add, c, b, a]. Only a single import is also passed to the
    // listener. An empty list changes nothing.
    private fun addFontTypes(filePaths: MutableList<String>) {
        if (filePaths.size == 1) {
            val filePath = filePaths[0]
            val fontManagerInfo = FontInfo(
                FileUtils.getFileNameNoExtension(filePath),
                filePath
            )
            mAdapter.addData(1, fontManagerInfo)
            listener.fontChange(fontManagerInfo)
        } else {
            filePaths.forEach {
                val fontManagerInfo = FontInfo(
                    FileUtils.getFileNameNoExtension(it),
                    it
                )
                mAdapter.addData(1, fontManagerInfo)
            }
        }
    }

    private fun showToast(status: Int) {
        val tips = when (status) {
            COPY_SUCCESS -> "导入成功"
            COPY_FAIL -> "导入失败"
            COPY_FAIL_MULTI -> "部分文件导入失败"
            COPY_UNFIT -> "不支持的文件格式"
            COPY_UNFIT_MULTI -> "不支持部分文件格式"
            else -> return
        }
        if (!TextUtils.isEmpty(tips)) {
            ToastUtils.showLong(tips)
        }
    }

    // Holds the paths of the files copied into the font directory and one status code for the
    // whole batch.
    data class CopyElement(val paths: MutableList<String>, var status: Int)

    private suspend fun copyFile(uriList: MutableList<Uri?>): CopyElement {
        /**
         * Resumes before returning, so all copying runs on the calling thread (an IO thread, see
         * onActivityResult) with no dispatcher switch.
         */
        return suspendCoroutine { continuation ->
            val paths = mutableListOf<String>()
            // Null until a failure occurs and turned into COPY_SUCCESS at the end. Each later
            // failure overwrites an earlier one, so an unfit file followed by a failed copy
            // reports COPY_FAIL_MULTI.
            var status: Int? = null
            uriList.forEach {
                // The path is resolved by FileUtils.getPath first, then from the raw URI path, and
                // if no file exists there, from the content stream via getPathFromInputStreamUri,
                // which sets isUriMode.
                var filePath = FileUtils.getPath(context, it)
                if (TextUtils.isEmpty(filePath)) {
                    filePath = it?.path
                }
                val fileName = FileUtils.getFileName(filePath)
                var isUriMode = false
                if (!FileUtils.isFileExists(filePath)) {
                    filePath = FileUtil.getPathFromInputStreamUri(context, it, fileName)
                    isUriMode = true
                }
                val list = FontInfo.fontType.toMutableList()
                if (FileUtils.isFileExists(filePath)) {
                    val extension = FileUtils.getFileExtension(filePath)
                    if (!list.contains(extension.lowercase(Locale.getDefault()))) {
                        if (uriList.size == 1) {
                            status = COPY_UNFIT
                        } else {
                            status = COPY_UNFIT_MULTI
                        }
                        // Skips to the next URI without copying.
                        return@forEach
                    }

                    // The target keeps the source file name, so a font with the same name is
                    // copied to the same target path.
                    val target =
                        FileManager.fontStyleDir.absolutePath + File.separator + fileName
                    val succ = FileUtils.copy(filePath, target)
                    var isCopySucc = false
                    if (FileUtils.isFileExists(target) && succ) {
                        isCopySucc = true
                    }

                    // If a copy from a direct path fails, the file is read again through the
                    // content stream and copied once more; files already read from the stream are
                    // not retried.
                    if (!isCopySucc) {
                        if (!isUriMode) {
                            filePath = FileUtil.getPathFromInputStreamUri(context, it, fileName)
                            if (FileUtils.copy(filePath, target) && FileUtils.isFileExists(target)) {
                                isCopySucc = true
                            }
                        }
                    }

                    if (isCopySucc) {
                        paths.add(target)
                    } else {
                        if (uriList.size == 1) {
                            status = COPY_FAIL
                        } else {
                            status = COPY_FAIL_MULTI
                        }
                    }

                } else {
                    // No readable file was found for this URI by either path or stream.
                    if (uriList.size == 1) {
                        status = COPY_FAIL
                    } else {
                        status = COPY_FAIL_MULTI
                    }
                }
            }
            continuation.resume(CopyElement(paths, status ?: COPY_SUCCESS))
        }
    }

}
