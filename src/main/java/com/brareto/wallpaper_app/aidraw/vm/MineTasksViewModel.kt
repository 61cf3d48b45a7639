/*
 * Backs a screen listing the user's AI drawing tasks. A paging source loads task history twenty at
 * a time from page 1 and wraps each TaskInfoBean in a LocalPicResultJobBean, which exposes status,
 * countdown and message as LiveData. For queued or processing tasks, startCheckJob runs a
 * once-a-second countdown in viewModelScope. At checkpoints it re-fetches the task and writes the
 * result back through updateResultBean, which emits resultDataChangedEvent when the status
 * changes. Removal cancels that polling, and checkSave asks for storage permission before
 * saveBitmap downloads result images to the album.
 */
package com.brareto.wallpaper_app.aidraw.vm

import android.Manifest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bumptech.glide.Glide
import com.brareto.route.provider.permission.ConformanceBuilder
import com.brareto.route.provider.permission.OnPermissionCallbackAdapter
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.utils_standard.util.StringUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.api.suspendAiDrawApi
import com.brareto.wallpaper_app.aidraw.bean.TaskInfoBean
import com.brareto.wallpaper_app.aidraw.utils.AiDrawBitmapUtils
import com.brareto.wallpaper_app.common.utils.FileManager
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.LoginInfoRESP
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineTasksViewModel : BaseViewModel() {

    /**
     * Emitted only from updateResultBean when a task's status changes. With default
     * MutableSharedFlow settings (no replay, no buffer), emit suspends until every current
     * collector has taken the item, and the item is dropped when none collect.
     */
    val resultDataChangedEvent = MutableSharedFlow<LocalPicResultJobBean>()

    val dataOwner by pagerDataOwner<LocalPicResultJobBean>(1, PagingConfig(20, initialLoadSize = 20)) { index, pageSize ->
        val list = arrayListOf<LocalPicResultJobBean>()
        // A null page is treated as empty. A failed call is rethrown by getOrThrow, so the pager
        // sees the error rather than an empty page.
        suspendAiDrawApi {
            val data = it.getTaskHistory(index, pageSize).data ?: arrayListOf()
            data.forEach { bean ->
                bean.referSimilarity = 100 - (bean.referSimilarity ?: 0)
                list.add(LocalPicResultJobBean(bean))
            }
            list
        }.getOrThrow()
    }
    val resultPageData = dataOwner.liveData

    val vipInfo = MutableLiveData(UserKVOwner.vipInfo)
    val loginInfo = MutableLiveData(CommonKVOwner.userLoginInfo)

    fun refreshUserInfo() {
        loginInfo.value = CommonKVOwner.userLoginInfo
        vipInfo.value = UserKVOwner.vipInfo
    }

    suspend fun removeResult(
        data: LocalPicResultJobBean
    ) {
        try {
            suspendAiDrawApi {
                it.removeTask(data.bean.id ?: "")
            }.getOrThrow()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Polling is cancelled only after the removal call succeeds; a failure returns above.
        data.autoRefreshJob?.cancel()
    }

    fun checkSave(
        activity: BaseActivity<*>,
        owner: LifecycleOwner,
        urls: ArrayList<String>?,
    ) {
        ConformanceBuilder(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).setMessage(StringUtils.getString(R.string.aidraw_save_permission))
            .setDeniedHint(StringUtils.getString(R.string.aidraw_allow_save_permission))
            .setCallback(object : OnPermissionCallbackAdapter(){
                override fun onPermissionGranted() {
                    // The coroutine belongs to the caller's lifecycle rather than viewModelScope.
                    // The success toast depends on saveFailed, which saveBitmap resets at its
                    // start, so a null or empty url list still counts as success.
                    owner.lifecycleScope.launchWhenCreated {
                        activity.setLoadingDialog(true)
                        saveBitmap(activity, urls)
                        activity.setLoadingDialog(false)
                        if (!saveFailed) {
                            ToastUtils.showLong(StringUtils.getString(R.string.aidraw_save_success))
                        }
                    }
                }
            }).callPermission()
    }

    /**
     * Written on the IO thread inside saveBitmap and read on the caller's thread in checkSave,
     * hence Volatile.
     */
    @Volatile
    private var saveFailed = false

    suspend fun saveBitmap(activity: BaseActivity<*>, urls: ArrayList<String>?) {
        saveFailed = false
        withContext(Dispatchers.IO) {
            urls?.forEach {
                try {
                    // submit().get() blocks until Glide has the full bitmap, which is why the loop
                    // runs on Dispatchers.IO. An error for one url is caught, so the remaining
                    // urls are still saved.
                    val bitmap = Glide.with(activity)
                        .asBitmap()
                        .load(it)
                        .submit()
                        .get()
                    // The file name is the current time in milliseconds plus .png.
                    val path = FileManager.getExternalCacheFilePath(
                        System.currentTimeMillis().toString(), ".png"
                    )
                    AiDrawBitmapUtils.saveBitmapToAlnum(activity, bitmap, path)
                } catch (e: Exception) {
                    e.printStackTrace()
                    saveFailed = true
                    ToastUtils.showShort(
                        StringUtils.getString(R.string.aidraw_pic_no_found)
                    )
                }
            }
        }
    }


    /**
     * Inner, so its polling job runs in the view model's viewModelScope and its status changes
     * reach resultDataChangedEvent. Its LiveData fields start from the bean and change only
     * through startCheckJob's countdown and updateResultBean.
     */
    inner class LocalPicResultJobBean(val bean: TaskInfoBean) {
        val status = MutableLiveData(bean.workStatus)
        val timeLeft = MutableLiveData(bean.waitTime) //剩余秒数

        /**
         * Maps work status codes 0, 1, 2 and -1 to labels for queued, done, processing and failed.
         * Any other value, including the default null, gives a waiting label with the raw status
         * appended.
         */
        fun getTimeLeftStr(status: String? = null, timeLeft: Long? = null) = when (status) {
            "0"-> "排队中"
            "1" -> "完成"
            "2" -> "处理中"
            "-1" -> "制作失败"
            else -> "请等待$status"
        }
        val desc = MutableLiveData(bean.taskHandleMessage)

        var autoRefreshJob: Job? = null
        fun startCheckJob() {
            // An active job is kept, so repeated calls never start a second countdown.
            if (autoRefreshJob?.isActive == true) return
            if (bean.workStatus == "0" || bean.workStatus == "2") {
                // viewModelScope runs on the main dispatcher, so the LiveData values can be set
                // directly.
                autoRefreshJob = viewModelScope.launch {
                    // The checkpoint starts at the current value, so the first tick after one
                    // second matches it and fetches the task at once.
                    var timeLastCheck = timeLeft.value ?: 0L
                    // The loop ends once updateResultBean moves the status out of queued and
                    // processing.
                    while (status.value == "0" || bean.workStatus == "2") {
                        delay(1000)
                        val value = timeLeft.value ?: 0L
                        // At a checkpoint the task is fetched instead of counting down. Without a
                        // login token the checkpoint is skipped and the countdown keeps falling
                        // past it, so no later value matches it again.
                        if (value == timeLastCheck && !CommonKVOwner.userLoginToken.isNullOrEmpty()) {
                            //倒计时到达检查点时，刷新任务状态
                            val result =
                                suspendAiDrawApi { it.getTask(bean.id ?: "") }
                                    .getOrNull()
                            // A failed fetch yields null and changes nothing. The checkpoint then
                            // still moves ten seconds below the unchanged countdown.
                            result?.data?.let { updateResultBean(it) }
                            timeLastCheck = nextRefreshTime
                        } else {
                            val left = (timeLeft.value ?: 0L) - 1
                            timeLeft.value = left
                            bean.waitTime = left
                        }
                    }
                }
            }
        }

        /**
         * Gives the next checkpoint, ten seconds below the countdown. For example, 35 gives 25,
         * and 1 to 10 give 0. A value of 0 gives -10, so a countdown already at zero ticks down to
         * -10 before the next fetch.
         */
        val nextRefreshTime: Long get() {
            val timeLeft = timeLeft.value ?: 0L
            return if (timeLeft in 1..10) {
                0
            } else {
                timeLeft - 10
            }
        }


        suspend fun updateResultBean(
            taskInfoBean: TaskInfoBean
        ) {
            bean.apply {
                // Compared before workStatus is overwritten; afterwards the two would always be
                // equal and the event would never fire.
                val statusChanged = workStatus != taskInfoBean.workStatus
                this.workStatus = taskInfoBean.workStatus
                this.waitTime = taskInfoBean.waitTime
                this.resultUrls = taskInfoBean.resultUrls
                this.taskHandleMessage = taskInfoBean.taskHandleMessage
                this.taskHandleTarget = taskInfoBean.taskHandleTarget
                this.processInfoList = taskInfoBean.processInfoList
                this.size = taskInfoBean.size
                this.referUrl = taskInfoBean.referUrl
                this.w = taskInfoBean.w
                this.h = taskInfoBean.h
                this.referSimilarity =
                    (100 - (taskInfoBean.referSimilarity ?: 0))

                // The LiveData updates come after the bean fields, so observers that read the bean
                // during dispatch see the new values.
                status.value = taskInfoBean.workStatus
                timeLeft.value = taskInfoBean.waitTime
                desc.value = taskInfoBean.taskHandleMessage
                if (statusChanged) {
                    resultDataChangedEvent.emit(this@LocalPicResultJobBean)
                }
            }
        }
    }
}
