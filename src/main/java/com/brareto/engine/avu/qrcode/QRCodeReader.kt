/*
 * Turns a remote or cached QR-code draft package into a group of engine elements inside an
 * AVUProject. readQRCodeImg downloads the file if it is not already in the QR directory, unzips
 * it, reads and decrypts EffectTemplate.json, and parses it into a ComposeEffect with a Gson set
 * up for the draft's abstract types. applyAVUComposeEffect then creates one element per material,
 * waits for each to exist, and nests them under a new QR group element. getLegalImg and
 * getCutBitmap share the file-level ratio, so getLegalImg must run first.
 */
package com.brareto.engine.avu.qrcode

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.brareto.engine.avu.draft.bean.ComposeEffect
import com.brareto.engine.avu.draft.bean.EffectBase
import com.brareto.engine.avu.draft.bean.EffectCustBean
import com.brareto.engine.avu.draft.bean.IOSCommonEle
import com.brareto.engine.avu.draft.bean.IOSMaterial
import com.brareto.engine.avu.draft.ext.applyMaterialData
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementFactory
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.group.AVUQRCodeGroupElement
import com.brareto.engine.avu.element.waitElementCreated
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.utils.AESUtil
import com.brareto.engine.utils.FileManager
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ZipUtils
import com.valtara.time3d.render.GLSDKInterface
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Crop-layout selectors read by getCutBitmap; any value other than OLD, NEW_1 or IOS takes the
 * else branch there.
 */
const val TYPE_QR_NEW = 0
const val TYPE_QR_OLD = 1
const val TYPE_QR_NEW_1 = 2
const val TYPE_QR_IOS = 3

const val TEMPLATE_NAME = "EffectTemplate.json"

/**
 * Values of ComposeEffect.composeType; readQRCodeImg replaces NOT_SET with one of the other two.
 */
const val COMPOSE_NO_ELEMENTS = 2
const val COMPOSE_ELEMENTS = 1
const val COMPOSE_NOT_SET = -1

val MCFX_GL_CW = GLSDKInterface.MCFX_GL_CW
var GL_RATIO = 1080 / GLSDKInterface.MCFX_GL_CW

//不同安卓手机获取到的二维码图片大小不尽相同，需要转换
private var ratio = 0f

/**
 * Runs entirely on Dispatchers.IO. Failures at the download, JSON lookup or empty-file steps
 * surface as NullPointerException. onProgress receives whole percentages.
 */
suspend fun AVUProject.readQRCodeImg(
    sourcePath: String,
    onProgress:((Int) -> Unit)? = null
): AVUQRCodeGroupElement  = withContext(Dispatchers.IO){
    // The cache key is only the source's file name, so two sources with the same name share one
    // local file.
    var localPath = FileManager.getQRFileDir() + FileUtils.getFileName(sourcePath)
    if (!FileUtils.isFileExists(localPath)) {
        var downloadState: Boolean? = null
        val request = DownloadRequest.downloadToFile(sourcePath, localPath)
        request.callback = object : TransmitCallback{
            override fun onProgress(transmittedBytes: Long, totalBytes: Long) {
                if (totalBytes <= 0L) return
                // For example, 512 of 2048 bytes gives 512*100/2048 = 25. Multiplying before
                // dividing keeps the result from truncating to 0.
                val progressF = transmittedBytes * 100 / totalBytes
                onProgress?.invoke(progressF.toInt())
            }

            override fun onSuccess(request: DownloadRequest?) {
                downloadState = true
            }

            override fun onError(e: Exception?) {
                downloadState = false
            }
        }
        DownloadManager.getInstance().startDownload(request)
        // Suspends cooperatively until onSuccess or onError sets the flag; neither callback firing
        // would keep this loop running.
        while (downloadState == null) {
            yield()
        }

        if (downloadState != true) {
            throw NullPointerException("资源下载失败")
        }
    }

    // Extracts into a folder named after the zip and deletes the zip. Because the zip is gone, the
    // existence check above misses on the next call with the same source, and the file is
    // downloaded again.
    if (localPath.endsWith(".zip")) {
        val newPath = FileManager.getQRFileDir() + FileUtils.getFileNameNoExtension(localPath)
        FileUtils.delete(newPath)
        ZipUtils.unzipFile(localPath, newPath)
        FileUtils.delete(localPath)
        localPath = newPath
    }
    val jsonFile =
        findJsonFile(localPath) ?: throw NullPointerException("找不到JSON文件 $localPath")
    val encryptedJson = FileIOUtils.readFile2String(jsonFile) ?: throw NullPointerException("JSON 文件为空 $jsonFile")

    // The JSON is stored encrypted, so it cannot be parsed until it has been decrypted with the
    // shared key.
    val decryptStr = AESUtil.decrypt(AESUtil.AES_KEY, encryptedJson)

    val gson = getIosDraftParser()
    val iosBean: ComposeEffect = gson.fromJson<ComposeEffect>(decryptStr, ComposeEffect::class.java)
    // A draft without an explicit type is classified by content: an empty materialList gives
    // COMPOSE_NO_ELEMENTS (2), otherwise COMPOSE_ELEMENTS (1).
    if (iosBean.composeType == COMPOSE_NOT_SET) {
        iosBean.composeType = if (iosBean.materialList.isEmpty()
        ) COMPOSE_NO_ELEMENTS
        else COMPOSE_ELEMENTS
    }
    return@withContext applyAVUComposeEffect(iosBean, localPath)
}

/**
 * Returns the first entry the listing yields whose name exactly equals TEMPLATE_NAME, or null when
 * none matches.
 */
private fun findJsonFile(draftDir: String): File? {
    val files = FileUtils.listFilesInDir(draftDir)
    for (file in files) {
        if (TEMPLATE_NAME == FileUtils.getFileName(file)) {
            return file
        }
    }
    return null
}

/**
 * Gson cannot instantiate the abstract IOSMaterial or EffectBase. These adapters map every field
 * of those types to the concrete IOSCommonEle and EffectCustBean.
 */
private fun getIosDraftParser(): Gson {
    return GsonBuilder()
        .registerTypeAdapter(
            object : TypeToken<IOSMaterial>() {}.type,
            JsonDeserializer { json, _, context ->
                context.deserialize<IOSCommonEle>(json, IOSCommonEle::class.java)
            }
        )
        .registerTypeAdapter(
            object : TypeToken<EffectBase>() {}.type,
            JsonDeserializer { json, _, context ->
                context.deserialize<EffectCustBean>(json, EffectCustBean::class.java) }
        )
        .create()
}

/**
 * 把二维码收集到的大图等比缩放，使长边为1920
 */
private fun getLegalImg(originBitmap: Bitmap): Bitmap {
    // -1 marks "not scaled" for getCutBitmap. Images with both sides under 1920 are returned
    // unchanged.
    ratio = -1f
    if (originBitmap.height < 1920 && originBitmap.width < 1920) {
        return originBitmap
    }
    val imgWidth = originBitmap.width
    val imgHeight = originBitmap.height
    val long = if (originBitmap.width > originBitmap.height) imgWidth else imgHeight
    // For example, 3840x2160 gives ratio 1920/3840 = 0.5, so the output is 1920x1080. A 1000x2000
    // image is also scaled, by 0.96, because its height is not under 1920.
    ratio = 1920.0f / long
    val matrix = Matrix()
    matrix.postScale(ratio, ratio) // 长和宽放大缩小的比例
    return Bitmap.createBitmap(
        originBitmap,
        0,
        0,
        imgWidth,
        imgHeight,
        matrix,
        true
    )
}

/**
 * 把二维码图片裁剪出来，
 *
 * @param bitmap 等比压缩后的二维码图片
 * @param type   型号
 * @return 裁剪出来的二维码图片
 */
private fun getCutBitmap(bitmap: Bitmap, type: Int): Bitmap? {
    val width: Int
    val height: Int
    val originX: Int
    val originY: Int
    // The IOS and default layouts use fixed 130dp squares offset from the right edge. Their
    // offsets are multiplied by ratio only when getLegalImg scaled the image. OLD and NEW_1 use
    // fractions of the bitmap.
    when (type) {
        TYPE_QR_IOS -> {
            width = SizeUtils.dp2px(130f)
            height = SizeUtils.dp2px(130f)
            if (ratio == -1f) {
                originX = bitmap.width - SizeUtils.dp2px(153f)
                originY = SizeUtils.dp2px(131f)
            } else {
                originX = ((bitmap.width - SizeUtils.dp2px(153f)) * ratio).toInt()
                originY = (SizeUtils.dp2px(131f) * ratio).toInt()
            }
        }
        TYPE_QR_OLD -> {
            // For a 900x1200 bitmap this gives a 600x600 crop at (180, 600). Since 600+600 is not
            // below 1200, the fallback crop below is used instead.
            width = bitmap.width * 2 / 3
            height = bitmap.height / 2
            originX = bitmap.width / 5
            originY = bitmap.height / 2
        }
        TYPE_QR_NEW_1 -> {
            width = bitmap.width / 2
            height = bitmap.height / 5 * 2
            originX = bitmap.width / 2
            originY = bitmap.height / 5
        }
        else -> {
            width = SizeUtils.dp2px(130f)
            height = SizeUtils.dp2px(130f)
            if (ratio == -1f) {
                originX = bitmap.width - SizeUtils.dp2px(156f)
                originY = SizeUtils.dp2px(126f)
            } else {
                originX = ((bitmap.width - SizeUtils.dp2px(156f)) * ratio).toInt()
                originY = (SizeUtils.dp2px(126f) * ratio).toInt()
            }
        }
    }

    val matrix = Matrix()
    // The bounds test is strict: a region touching the right or bottom edge also falls back. The
    // fallback is the same region NEW_1 selects.
    return if (originX + width < bitmap.width && originY + height < bitmap.height) {
        Bitmap.createBitmap(bitmap, originX, originY, width, height, matrix, false)
    } else {
        Bitmap.createBitmap(
            bitmap,
            bitmap.width / 2,
            bitmap.height / 5,
            bitmap.width / 2,
            bitmap.height / 5 * 2,
            matrix,
            false
        )
    }
}

/**
 * Builds the element tree in two passes: first it creates and configures every element, then it
 * attaches each one to its parent.
 */
private suspend fun AVUProject.applyAVUComposeEffect(
    bean: ComposeEffect,
    draftDir: String,
): AVUQRCodeGroupElement  {
    val elements = mutableListOf<AVUElement<*, *>>()
    bean.materialList.forEach {
        // Materials the factory cannot build are skipped and leave no element.
        val element = AVUElementFactory.createByMaterialBean(draftDir, it.materialType, it) ?: return@forEach
        elements.add(element)
        addElement(element)
        // Waiting before applyMaterialData ensures the data lands on an element the engine has
        // already created.
        element.waitElementCreated()
        element.applyMaterialData(it, draftDir, true)
    }
    val parentElement = AVUQRCodeGroupElement ()
    parentElement.elementData.elementType = EleType.QR.id
    // The QR group is added and awaited before any children are attached to it.
    parentElement.boundIsReal = false
    addElement(parentElement)
    parentElement.waitElementCreated()

    val parentedElements = mutableListOf<AVUElement<*, *>>()
    elements.forEach {
        // Links each element back to its material through materialId == uuid; a material with a
        // null or empty materialId never matches.
        val material = bean.materialList.firstOrNull { material  ->
            return@firstOrNull !material .materialId.isNullOrEmpty() && material .materialId == it.elementData.uuid
        }
        // 按素材的 groupId 查找父结点
        val parent = elements.firstOrNull { parent  ->
            return@firstOrNull parent .elementData.uuid == material?.groupId
        }
        // Only elements whose groupId names no created element go under the QR group. Elements
        // whose parent is an AVUGroupElement are nested inside that parent instead.
        if (parent == null) {
            parentedElements.add(it)
        } else if (parent is AVUGroupElement) {
            parent.addElement(it)
        }
    }
    parentedElements.forEach {
        parentElement.addElement(it)
    }

    return parentElement
}
