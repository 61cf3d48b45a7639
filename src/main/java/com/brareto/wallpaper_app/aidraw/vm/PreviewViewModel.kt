/*
 * Backs an image preview screen: it formats a task's style and size for display, asks the API to
 * remove a task, and saves one image to the device gallery. Saving runs as a chain: checkSave
 * requests storage permissions and, once they are granted, launches a coroutine that shows a
 * loading dialog around saveBitmap. saveBitmap downloads the chosen image on the IO dispatcher,
 * writes it through AiDrawBitmapUtils, records the outcome in lastSaveSucceeded and posts the
 * saved URI list on the main thread. The launcher reads that flag right after saveBitmap returns,
 * so the two must stay in this order.
 */
package com.brareto.wallpaper_app.aidraw.vm

import android.Manifest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.brareto.route.provider.permission.ConformanceBuilder
import com.brareto.route.provider.permission.OnPermissionCallbackAdapter
import com.brareto.architecture.base.VMEvent
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.StringUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.api.aiDrawApi
import com.brareto.wallpaper_app.aidraw.bean.TaskInfoBean
import com.brareto.wallpaper_app.aidraw.utils.AiDrawBitmapUtils
import com.brareto.wallpaper_app.common.utils.FileManager
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewViewModel : BaseViewModel() {
    var bean = MutableLiveData<TaskInfoBean>()
    val toVipEvent = MutableLiveData<VMEvent<*>>()
    val flashEvent = MutableLiveData<VMEvent<*>>()
    val saveSuccessEvent = MutableLiveData<ArrayList<String>>()
    /**
     * Written only by saveBitmap and read by checkSave's coroutine after that call; it is reset to
     * false at the start of every save, so a failed or skipped save never reports an earlier
     * success.
     */
    private var lastSaveSucceeded = false

    /**
     * Returns the title of the first style entry, or the fixed default literal when the bean, its
     * list, the first entry or that title is null.
     */
    fun getStyleByBean(bean: TaskInfoBean? = null): String {
        var style = "无风格"
        bean?.styleList?.getOrNull(0)?.let {
            it.title?.let {
                style = it
            }
        }
        return style
    }

    /**
     * A null bean or a null field is rendered by the string template as the text null on that side
     * of the colon.
     */
    fun getSize(bean: TaskInfoBean? = null): String {
        return "${bean?.w}:${bean?.h}"
    }

    /**
     * Does nothing for a null bean; a bean with a null id still issues the removal call, with an
     * empty id.
     */
    suspend fun removeResult(bean: TaskInfoBean?) {
        bean?.let {
            aiDrawApi {
                removeTask(bean.id ?: "")
            }
        }
    }

    fun checkSave(activity: BaseActivity<*>, owner: LifecycleOwner, urls: ArrayList<String>?, curIndex: Int = 0) {
        val callback = object : OnPermissionCallbackAdapter() {
            override fun onPermissionGranted() {
                // The coroutine is tied to owner's lifecycle and runs only while it is at least
                // created; the dialog is hidden again before the success check.
                owner.lifecycleScope.launchWhenCreated {
                    activity.setLoadingDialog(true)
                    saveBitmap(activity, urls, curIndex)
                    activity.setLoadingDialog(false)
                    if (!lastSaveSucceeded) return@launchWhenCreated
                    ToastUtils.showLong(StringUtils.getString(R.string.aidraw_save_success))
                    // Resolve the MainProvider implementation, creating and registering it on first use
                    val provider = synchronized(ProviderManager) {
                        // Uses a cached instance if present; otherwise it creates the registered
                        // class and caches it before init. On a general exception it removes that
                        // cache entry, so a half-initialised provider is not left behind.
                        var found = ProviderManager.providers[MainProvider::class.java] as? MainProvider
                        if (found == null) {
                            val clazz = ProviderManager.providerClassMap[MainProvider::class.java]
                            if (clazz != null) {
                                try {
                                    found = clazz.newInstance() as MainProvider
                                    ProviderManager.providers[MainProvider::class.java] = found
                                    found.init(application.applicationContext)
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                    found = null
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                    found = null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ProviderManager.providers.remove(MainProvider::class.java)
                                    found = null
                                }
                            }
                        }
                        found
                    } ?: throw NullPointerException("not found provider impl : " + MainProvider::class.java.simpleName + " , please check @Provider")
                    // If no class is registered or creation failed, the throw above ends the
                    // coroutine before this call.
                    provider.showScore()
                }
            }
        }
        // The callback, and with it the save, runs only after both storage permissions are
        // granted.
        ConformanceBuilder(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setMessage(StringUtils.getString(R.string.aidraw_save_permission))
                .setDeniedHint(StringUtils.getString(R.string.aidraw_allow_save_permission))
                .setCallback(callback)
                .callPermission()
    }

    suspend fun saveBitmap(activity: BaseActivity<*>, urls: ArrayList<String>?, curIndex: Int?) {
        lastSaveSucceeded = false
        // Glide's submit().get() blocks until the bitmap loads, so it must stay off the main
        // thread.
        withContext(Dispatchers.IO){
            val list = ArrayList<String>()
            // Takes the item before curIndex, wrapping around to the end of the list
            val url = urls?.takeIf { it.isNotEmpty() }?.let { it.getOrNull(((curIndex ?: 0) + it.size - 1) % it.size) }?.takeIf { it.isNotEmpty() }
            // Returning here leaves lastSaveSucceeded false, so no toast or event follows.
            url ?: return@withContext
            try {
                val bitmap = Glide.with(activity).asBitmap().load(url).submit().get()
                // The file name is the current time in milliseconds with a .png suffix.
                val path = FileManager.getExternalCacheFilePath(System.currentTimeMillis().toString(), ".png")
                val uri = AiDrawBitmapUtils.saveBitmapToAlnum(activity, bitmap, path)
                uri?.let {
                    list.add(uri.toString())
                }

            } catch (e: Exception) {
                // Any load or write failure is logged and shown as a short toast, and the list
                // stays empty.
                e.printStackTrace()
                ToastUtils.showShort(StringUtils.getString(R.string.aidraw_pic_no_found))
            }

            lastSaveSucceeded = list.size > 0
            // LiveData.value may only be set on the main thread, hence the switch to Main.
            if(list.size > 0 )withContext(Dispatchers.Main) {
                saveSuccessEvent.value = list
            }
        }
    }
}
