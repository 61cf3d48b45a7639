/*
 * ViewModel for the home "make" page. It keeps a local list of video drafts that mirrors the store
 * in DraftUtils, and it tracks edit mode and which drafts are selected. It also loads banner,
 * menu, float-button and dialog data, plus a paged list of experience drafts. Every draft change
 * is written to DraftUtils first; then draftList is either edited in place or rebuilt by
 * loadDraftList. After that, notifyDraftEmptyEventByList tells observers whether the list is
 * empty. Drafts are exported as zip files uploaded through Qiniu, and imported by downloading them
 * into the cache directory.
 */
package com.brareto.wallpaper_app.main.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.brareto.utils_standard.util.FileIOUtils
import com.syrira.common.utils.util.GsonUtils
import com.brareto.utils_standard.util.ZipUtils
import com.brareto.architecture.base.event
import com.brareto.architecture.tools.ActivityStack
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.engine.utils.FileManager
import com.brareto.brareto_datapersistance.DraftUtils.INSTANCE as DraftUtils
import com.brareto.brareto_datapersistance.VideoDraft
import com.brareto.middle.transmit.DownloadCallback
import com.brareto.middle.transmit.Downloader
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.utils_standard.util.ClipboardUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.provider.main.EnterDialogData
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.bean.DraftListBean
import com.brareto.wallpaper_app.main.bean.ExpDraft
import com.brareto.wallpaper_app.main.bean.createDraftByBrareto
import com.brareto.wallpaper_app.main.bean.draftRootDir
import com.brareto.wallpaper_app.main.net.mainApi
import com.brareto.wallpaper_app.main.net.suspendMainApi
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页二级页-制作
 */
class HomeMakeViewModel : BaseViewModel() {
    var draftType = MutableLiveData(1)//草稿类型
    val isEdit = MutableLiveData(false)//编辑状态
    val draftList = ObservableArrayList<DraftListBean>()//草稿列表
    val selectedDraftList = MutableLiveData<ArrayList<DraftListBean>>()//选中的草稿列表
    val userIsLogin = MutableLiveData(false)//用户登录状态
    val userVipInfo = MutableLiveData<VipInfo>()//用户vip状态
    val draftEmptyEvent = MutableSharedFlow<Boolean>()//草稿列表是否为空的事件流
    val banners = MutableLiveData<ArrayList<BannerBean>>()//轮播图数据
    val expDrafts = MutableLiveData<ArrayList<ExpDraft>>()//体验草稿列表数据
    val bigBanners = MutableLiveData<ArrayList<BannerBean>>()//定制模板数据
    val menu = ObservableArrayList<BannerBean>()//底部导航栏数据
    /**
     * This is read once, when the ViewModel is built. A config value of "1" or "2" gives true; a
     * missing config or any other value gives false, and later config changes are not picked up.
     */
    val showAiDrawBtn = MutableLiveData(
        CommonKVOwner.appInitConfig?.AIpaint == "1" || CommonKVOwner.appInitConfig?.AIpaint == "2"
    )//展示AI绘画按钮
    /**
     * The liveData builder runs the request when the LiveData first becomes active. It emits only
     * the first list item, so a failed call or an empty list leaves the LiveData with no value.
     */
    val floatBtnData: LiveData<BannerBean> = liveData {
        suspendMainApi(false) {
            getFloatBtnList()
        }.getOrNull()?.list?.firstOrNull()?.let { emit(it) }
    }//悬浮按钮数据
    val enterDialogData: LiveData<EnterDialogData> = liveData {
        suspendMainApi(false) {
            getMainFloatList()
        }.getOrNull()?.list?.firstOrNull()?.let {
            emit(it)
        }
    }//打开app的弹框数据
    /**
     * Each tag is passed as the first argument of getBannerList and selects which group of banners
     * the server returns.
     */
    private val bannerTag = "10"//banner参数
    private val bigBannerTag = "11"//定制参数
    private val menuTag = "12"//底部导航栏参数

    /**
     * 加载轮播图数据
     */
    fun loadBanner(success: () -> Unit) {
        mainApi {
            // Requests page 1 with up to 20 items. If data is null, banners keeps its old value
            // and success is not called.
            getBannerList(bannerTag, 1, 20).data?.let {
                banners.value = it
                success.invoke()
            }
        }
    }

    /**
     * 加载大轮播图数据
     */
    fun loadBigBanner(success: () -> Unit) {
        mainApi {
            // Same flow as loadBanner, but with a page size of 100.
            getBannerList(bigBannerTag, 1, 100).data?.let {
                bigBanners.value = it
                success.invoke()
            }
        }
    }

    /**
     * 加载底部导航栏数据
     */
    fun loadMenu(success: () -> Unit) {
        mainApi {
            // The menu is cleared before the request. If data comes back null, the menu stays
            // empty, yet success is still invoked, unlike the two banner loaders.
            menu.clear()
            getBannerList(menuTag, 1, 100).data?.forEach {
                menu.add(it)
            }
            success.invoke()
        }
    }

    /**
     * 加载本地草稿数据，倒序加入列表
     */
    fun loadDraftList() {
        draftList.clear()
        // Inserting at index 0 reverses the stored order: stored [A, B, C] becomes [C, B, A], so
        // the last stored draft shows first.
        DraftUtils.draftList?.forEach {
            draftList.add(0, createDraftByBrareto(it))
        }
        // Runs after every rebuild, so an empty store still produces an "empty" event.
        notifyDraftEmptyEventByList()
    }

    /**
     * 检测临时文件草稿，存在则回调
     */
    fun checkTempDraft(call: (path: String, fileName: String, lastModified: Long) -> Unit) {
        val draftDir = FileManager.tempDraftRootDir
        val files = FileUtils.listFilesInDir(draftDir)
        // Only the first entry of the directory listing is reported. The callback receives the
        // directory path and the file name separately, not a joined path.
        if (files.isNotEmpty()) {
            val file = files.getOrNull(0)
            file?.let {
                call.invoke(draftDir, it.name, it.lastModified())
            }
        }

    }

    /**
     * 发射草稿列表是否为空事件流
     */
    private fun notifyDraftEmptyEventByList() {
        // emit is a suspend call, so it is launched in viewModelScope. The flow is created without
        // replay, so an emission made while nothing is collecting is lost.
        viewModelScope.launch {
            draftEmptyEvent.emit(draftList.isEmpty())
        }
    }

    /**
     * 用户状态，包括登陆登出，vip状态
     */
    fun refreshUserInfo() {
        userIsLogin.value = CommonKVOwner.isUserLogin()
        userVipInfo.value = UserKVOwner.vipInfo
    }

    /**
     * 切换编辑状态
     */
    fun clickEdit() {
        // The selection is cleared at once, but isEdit is posted and changes later. A null isEdit
        // counts as false, so it becomes true.
        selectedDraftList.value = arrayListOf()
        isEdit.postValue(isEdit.value != true)
    }

    /**
     * 移除选中的草稿
     */
    fun removeSelectDraft() {
        // Each selected bean is deleted from storage by its spName and removed from draftList by
        // equality. clickEdit then clears the selection and flips edit mode, normally back to off.
        selectedDraftList.value?.forEach {
            DraftUtils.delDraft(it.spName)
            draftList.remove(it)
        }
        clickEdit()
        notifyDraftEmptyEventByList()
    }

    /**
     * 移除草稿
     */
    fun removeDraft(item: DraftListBean) {
        DraftUtils.delDraft(item.spName)
        draftList.remove(item)
        notifyDraftEmptyEventByList()

    }

    /**
     * 重命名草稿
     */
    fun renameDraft(item: DraftListBean, name: String) {
        // Renames the matching VideoDraft in the stored list and saves the whole list with
        // resetDraft. loadDraftList then rebuilds the beans so the new name appears.
        val list = DraftUtils.draftList
        list.find {
            it.spName == item.spName
        }?.apply {
            this.name = name
        }
        DraftUtils.resetDraft(list)
        loadDraftList()

    }

    /**
     * 复制草稿
     */
    fun copyDraft(item: DraftListBean) {
        DraftUtils.draftList.find {
            it.spName == item.spName
        }?.apply {
            val newDraft = VideoDraft()
            newDraft.name = "${this.name}的副本"
            // The copy's spName comes from the current time in milliseconds, so two copies made
            // within the same millisecond would get the same spName.
            newDraft.spName = "draft_${System.currentTimeMillis()}"
            // Copies the draft's folder under draftRootDir to a new folder named after the copy's
            // spName.
            FileUtils.copy(
                draftRootDir + this.spName, draftRootDir + "/${newDraft.spName}"
            )
            // Metadata is copied field by field. coverImgPath is copied as a string, so the copy
            // points at the original's cover file.
            newDraft.time = this.time
            newDraft.coverImgPath = this.coverImgPath
            newDraft.durationS = this.durationS
            newDraft.type = this.type
            newDraft.isCanShare = this.isCanShare
            DraftUtils.addDraft(newDraft)
        }
        loadDraftList()

    }

    /**
     * 导出草稿
     */
    fun outputDraft(item: DraftListBean) {
        // The loading indicator turns on before the token request. It is turned off in the upload
        // callback, or at once when the token data is null.
        loadingEvent.value = event(true)
        mainApi {
            getUploadToken().data?.let {
                // On the IO dispatcher this builds a staging folder named after spName inside
                // tempCacheDir. Any old folder is deleted first, so no stale files get into the
                // zip. The folder gets draft.json plus the draft's files, and is then zipped. The
                // zip path is returned even when no stored draft matches and no zip was written.
                val path = withContext(Dispatchers.IO) {
                    val destPath =
                        com.brareto.wallpaper.utils.FileManager.tempCacheDir.absolutePath + "/${item.spName}"
                    if (FileUtils.isFileExists(destPath)) {
                        FileUtils.delete(destPath)
                    }
                    FileUtils.createOrExistsDir(destPath)

                    // For example, spName "draft_5" gives the zip path ".../draft_5.zip".
                    val destZip = "$destPath.zip"
                    //保存sp数据
                    DraftUtils.draftList.find {
                        it.spName == item.spName
                    }?.let {
                        val draftJson = GsonUtils.toJson(it)
                        FileIOUtils.writeFileFromString("$destPath/draft.json", draftJson)
                        //拷贝文件
                        FileUtils.copy(draftRootDir + item.spName, destPath)
                        //压缩
                        ZipUtils.zipFile(destPath, destZip)
                    }
                    destZip
                }
                val uploadManager = UploadManager()
                // The key is the user id, an underscore, and the zip's file name. User 42 with
                // draft_5.zip gives "42_draft_5.zip"; with no user info it starts with "null_".
                val key = "${UserKVOwner.userInfo?.id}_${FileUtils.getFileName(path)}"
                uploadManager.put(
                    path,
                    key,
                    it.token,
                    { _, res, jsonObject ->
                        if (res.isOK) {
                            // On success the link is the token's prefix, a slash, and the key the
                            // server returned, and it is copied to the clipboard.
                            val resultKey = jsonObject.getString("key")
                            ClipboardUtils.copyText("${it.prefix}/${resultKey}")
                            MyToast.showToast("分享链接 已复制到剪切板")
                            loadingEvent.value = event(false)
                        } else {
                            loadingEvent.value = event(false)
                        }

                    },
                    UploadOptions(null, "application/zip", true, null
                    ) { false })
            } ?: run { loadingEvent.value = event(false) }
        }

    }

    /**
     * 选中或取消选中草稿
     */
    fun addOrRemoveDraftToSelectedList(item: DraftListBean) {
        // Toggles the item by equality and assigns the list back to the LiveData, which notifies
        // observers even though it is the same list instance.
        val value = selectedDraftList.value ?: arrayListOf()
        if (value.contains(item)) {
            value.remove(item)
        } else {
            value.add(item)
        }
        selectedDraftList.value = value
    }

    /**
     * 全选或取消全选
     */
    fun selectOrUnSelectAllDraft() {
        if (draftList.isEmpty()) return
        val value = selectedDraftList.value ?: arrayListOf()
        // Decides by count alone. With 5 drafts and 3 selected, all 5 get selected; with 5 of 5
        // selected, the selection is cleared.
        if (value.size == draftList.size) {
            selectedDraftList.value = arrayListOf()
        } else {
            selectedDraftList.value = arrayListOf<DraftListBean>().apply {
                addAll(draftList)
            }
        }
    }

    /**
     * 下载草稿
     */
    fun downloadDraft(url: String, call: (path: String) -> Unit) {

        // The cache file is named after the last part of the URL. An existing file with that name
        // is reused without downloading, so two URLs ending in the same name share one file.
        val filePath =
            com.brareto.wallpaper.utils.FileManager.tempCacheDir.absolutePath + "/${FileUtils.getFileName(url)}"
        LogUtils.w("downloadDraft->filePath:$filePath")
        if (FileUtils.isFileExists(filePath)) {
            call.invoke(filePath)
        } else {
            //下载流程
            ActivityStack.topActivity?.also {
                val request = DownloadRequest.downloadToFile(
                    url, filePath
                )
                val downloader = Downloader.Builder(request).useStandardTemplate()
                    .setDownloadCallback(object : DownloadCallback {
                        override fun onSuccess(requests: MutableList<DownloadRequest>) {
                            call.invoke(filePath)
                        }

                        // On failure or cancel the user only sees a toast. call is not invoked, so
                        // the caller gets no result.
                        override fun onFail() {
                            ToastUtils.showShort("资源下载出错")
                        }

                        override fun onCancel() {
                            ToastUtils.showShort("资源下载取消")
                        }

                        override fun onProgress(progress: Int) {
                        }
                    })
                downloader.build().startDownload(it)
            }
        }


    }

    //paging数据源
    val dataOwner: PagingOwner<ExpDraft> by pagerDataOwner<ExpDraft> { index, size ->
        val list = arrayListOf<ExpDraft>()
        // The pager's index and size are passed straight to getExpDraftList. Null data or a failed
        // call yields an empty page instead of an error.
        suspendMainApi {
            getExpDraftList(index, size).data?.let {
                list.addAll(it)
            }
        }
        list
    }
    /**
     * Exposes the pager's stream of pages; it is backed by dataOwner, which is set up just above.
     */
    val resultPageData: LiveData<PagingData<ExpDraft>> = dataOwner.liveData

}
