/*
 * Persists an editing project as a draft folder holding a JSON template, a res directory and an
 * optional cover image, and rebuilds a project from such a folder. save and saveTemp run on the IO
 * dispatcher in the project's lifecycle scope: they turn the project into a template with
 * saveToAvuIosTemplate, let extDraft add to it, then write it as JSON. apply turns a URL, a zip or
 * a folder into a local draft folder, and loadDraft rebuilds the project from its JSON. The three
 * job fields coordinate these paths: an active save or apply blocks new saves, a manual save
 * cancels a running autosave, and apply cancels a running save.
 */
package com.brareto.engine.avu.draft

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brareto.engine.avu.draft.bean.IOSDraftTemplate
import com.brareto.engine.avu.draft.ext.applyDraftBean
import com.brareto.engine.avu.draft.ext.findJsonFile
import com.brareto.engine.avu.draft.ext.getIosDraftParser
import com.brareto.engine.avu.draft.ext.saveToAvuIosTemplate
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.utils.FileManager
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.TimeUtils
import com.brareto.utils_standard.util.ZipUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AVUDraft(override val avuProject : AVUProject, autoSave: Boolean = true) : IDraft {

    /**
     * These jobs are kept so the save, autosave and apply paths can check each other's isActive
     * and then skip, cancel or join.
     */
    private var saveJob:Job? = null
    private var applyJob:Job? = null
    private var autoSaveJob:Job? = null

    override var extDraft: IExtDraft? = null
    /**
     * save appends this name directly to draftParentPath, so the parent path must already end with
     * a separator.
     */
    override var draftName: String = "draft_" + System.currentTimeMillis()
    override var draftParentPath: String = FileManager.getDraftRootDir()
    override val tempDraftPath: String = FileManager.getTempDraftRootDir()

    override val tempDraftName: String = "lastTempDraft"

    /**
     * Both saves write this file name, and loadDraft searches for it.
     */
    val DRAFT_NAME = "template.json"
    val PRE_DRAFT_NAME = "preTemplate.json"

    /**
     * Returns at once without waiting for the write; saveSync is the variant that joins the job.
     */
    override fun save() {

        // A save already running, or a draft being applied, turns this call into a no-op, while a
        // running autosave is cancelled to make way.
        if (saveJob?.isActive == true) {
            return
        }
        if (applyJob?.isActive == true) {
            return
        }
        if (autoSaveJob?.isActive == true) {
            autoSaveJob?.cancel()
        }
        saveJob = avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // An empty project writes nothing, so any earlier draft folder is left as it was.
            if (avuProject.getElements().isEmpty()) return@launch

            val curDraftPath = draftParentPath.plus(draftName)
            FileUtils.createOrExistsDir(curDraftPath)

            // res is cleared before the template is generated, so resources from an earlier save
            // of the same draft don't linger.
            FileUtils.deleteAllInDir(curDraftPath.plus("/res"))

            val template = avuProject.saveToAvuIosTemplate(curDraftPath)

            // The cover is written only when the renderer returns a frame, and the template stores
            // just the file name "cover.png", relative to the draft folder.
            val bitmap = avuProject.coreRender.getCurFrameCapture()
            if (bitmap != null) {
                val filePath = curDraftPath.plus("/cover.png")
                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG)
                template.canvasConfig.coverImgPath = FileUtils.getFileName(filePath)
            }
            
            // extDraft sees the template before serialization, so its changes reach the JSON;
            // saveSuccess is called only after the file is written.
            extDraft?.saveSync(template)

            val json = Gson().toJson(template)

            FileIOUtils.writeFileFromString(curDraftPath + File.separator + DRAFT_NAME, json)
            extDraft?.saveSuccess()
        }
    }

    /**
     * Returns without saving if any save, autosave or apply is active; otherwise it suspends until
     * the write finishes. It always targets the same folder, so each autosave overwrites the
     * previous one.
     */
    override suspend fun saveTemp() {
        if (saveJob?.isActive == true) {
            return
        }
        if (autoSaveJob?.isActive == true) {
            return
        }
        if (applyJob?.isActive == true) {
            return
        }

        autoSaveJob = avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            if (avuProject.getElements().isEmpty()) return@launch

            LogUtils.w("autoSaveJob start->" + TimeUtils.millis2String(System.currentTimeMillis()))

            val curDraftPath = tempDraftPath.plus(tempDraftName)
            FileUtils.createOrExistsDir(curDraftPath)

            // Unlike save, this path neither clears res nor captures a cover.
            val template = avuProject.saveToAvuIosTemplate(curDraftPath)

            extDraft?.saveSyncTemp(template)

            val json = Gson().toJson(template)

            FileIOUtils.writeFileFromString(curDraftPath + File.separator + DRAFT_NAME, json)

            LogUtils.w("autoSaveJob finish->" + TimeUtils.millis2String(System.currentTimeMillis()))
        }
        // Callers wait here for the temp write, which cancelAutoSaveJob or save may cancel in the
        // meantime.
        autoSaveJob?.join()
    }

    override fun cancelAutoSaveJob() {
        if (autoSaveJob?.isActive == true) {
            autoSaveJob?.cancel()
        }
    }

    /**
     * If save skipped because a save was already running, this join waits for that earlier job
     * instead.
     */
    override suspend fun saveSync() {
        save()
        saveJob?.join()
    }

    override fun clear() {
    }

    override fun delete() {
    }

    override fun addSourceFile(filePath: String, rename: Boolean): String {
        return filePath
    }


    /**
     * Cancels a running save, then suspends until the draft is loaded or a failure is reported
     * through extDraft.
     */
    override suspend fun apply(draftPath: String) {
        saveJob?.cancel()

        applyJob = avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // A remote draft is cached in the import directory under its URL file name, so
            // applying the same URL again skips the download.
            if (draftPath.startsWith("http://") || draftPath.startsWith("https://")) {
                var localFilePath =  FileManager.getImportDraftDir().plus(FileUtils.getFileName(draftPath))

                if (!FileUtils.isFileExists(localFilePath)) {
                    // suspendCoroutine bridges the callback download API: onError resumes with
                    // false and onSuccess with true, and progress updates are ignored.
                    val downLoadResult: Boolean = suspendCoroutine { continuation ->
                        val request = DownloadRequest.downloadToFile(draftPath, localFilePath)
                        request.callback = object : TransmitCallback {
                            override fun onProgress(transmittedBytes: Long, totalBytes: Long) {

                            }

                            override fun onError(exception: Exception) {
                                continuation.resume(false)
                            }

                            override fun onSuccess(request: DownloadRequest) {
                                continuation.resume(true)
                            }
                        }
                        DownloadManager.getInstance().startDownload(request)
                    }
                    // The partial file is removed so a later attempt won't treat it as already
                    // cached.
                    if (!downLoadResult) {
                        FileUtils.delete(localFilePath)
                        extDraft?.loadFail("资源下载失败")
                        return@launch
                    }
                }

                // An archive unpacks into a folder named after it without its extension, and the
                // archive is deleted afterwards; if that folder already exists, the unzip is
                // skipped.
                if (localFilePath.endsWith(".zip")) {
                    val output =   FileManager.getImportDraftDir().plus(FileUtils.getFileNameNoExtension(localFilePath))
                    if (!FileUtils.isFileExists(output)) {
                        ZipUtils.unzipFile(localFilePath, output)
                        FileUtils.delete(localFilePath)
                    }
                    localFilePath = output
                }

                // the draft folder is named after the last "_"-separated part of the path
                val pathList = localFilePath.split("_")
                // Example: a folder ending in "tpl_42" splits into a last part of "42", giving
                // ".../tpl_42/draft_42"; a path with no "_" yields the whole path as its last
                // part.
                localFilePath = localFilePath.plus("/draft_").plus(pathList.getOrNull(pathList.size - 1))
                loadDraft(localFilePath)
            } else {
                // Local zips are unpacked the same way as downloaded ones, and the source archive
                // is deleted afterwards; any other local path is treated as the draft folder
                // itself.
                if (draftPath.endsWith(".zip")) {

                    var curPath = draftPath

                    if (draftPath.endsWith(".zip")) {
                        curPath = FileManager.getImportDraftDir().plus(FileUtils.getFileNameNoExtension(draftPath))

                        if (!FileUtils.isFileExists(curPath)) {
                            ZipUtils.unzipFile(draftPath, curPath)
                            FileUtils.delete(draftPath)
                        }
                    }
                    val pathList = curPath.split("_")
                    val curDraftPath = curPath.plus("/draft_").plus(pathList.getOrNull(pathList.size - 1))
                    loadDraft(curDraftPath)
                } else {
                    loadDraft(draftPath)
                }
            }
        }
        applyJob?.join()
    }

    /**
     * Locates template.json with findJsonFile, parses it with getIosDraftParser and applies it to
     * the project, relaying progress; failures go to extDraft.loadFail instead of being thrown.
     */
    private suspend fun loadDraft(draftPath:String) {
        withContext(Dispatchers.IO) {
            val json = findJsonFile(DRAFT_NAME,draftPath)
            if (json != null) {
                val jsonContext = FileIOUtils.readFile2String(json)
                if (jsonContext != null) {
                    try {
                        val iosTemplate = getIosDraftParser().fromJson(jsonContext, IOSDraftTemplate::class.java)
                        // isCreateMode stays true while elements are rebuilt and for 100 ms
                        // afterwards; the catch block also resets it, so a failed load doesn't
                        // leave the renderer in that mode.
                        avuProject.coreRender.isCreateMode = true
                        avuProject.applyDraftBean(iosTemplate , draftPath) { progress ->
                            extDraft?.loadProgress(progress)
                        }
                        delay(100)
                        avuProject.coreRender.isCreateMode = false
                        extDraft?.load(iosTemplate , draftPath)
                    } catch (e:Throwable) {
                        avuProject.coreRender.isCreateMode = false
                        runCatching {
                            FileIOUtils.writeFileFromString(FileManager.getCacheRootDir().plus(File.separator).plus("draftLoadFail_")
                                .plus(System.currentTimeMillis())
                                .plus(".log"), e.stackTraceToString())
                            extDraft?.loadFail("草稿加载失败:${e.message}")
                        }
                    }
                } else {
                    extDraft?.loadFail("JSON 文件为空 $json")
                }
            } else {
                extDraft?.loadFail("找不到JSON文件 $draftPath$DRAFT_NAME")
            }
        }
    }

}
