/*
 * Builds an editing project that ties a render core, a thread-driven time controller, a draft and,
 * in debug mode on an Activity, a debug overlay to one LifecycleOwner. The companion keeps a
 * single current instance, which is set on ON_CREATE rather than in the constructor and cleared on
 * ON_DESTROY only while it still points at this object. On create the engine cache dir is cleared
 * and the "res" assets tree is copied into the engine root dir on the IO dispatcher. Element calls
 * are forwarded to the render core, and removal also clears the selected element.
 */
package com.brareto.engine.avu.engine

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.draft.AVUDraft
import com.brareto.engine.avu.draft.EmptyDraft
import com.brareto.engine.avu.draft.IDraft
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.widget.IAVUContainerView
import com.brareto.engine.base.controller.ITimeController
import com.brareto.engine.debug_tool.DebugView
import com.brareto.engine.debug_tool.IDebugView
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.Utils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 视频编辑核心引擎，负责把具体的创作功能都集成在一起使用。
 */
class AVUProject private constructor(
    val config: AVUProjectConfig,
    val lifecycleOwner: LifecycleOwner
) : LifecycleObserver{

    companion object {
        /**
         * Assigned only in onCreate, so between construction and ON_CREATE curProject is null and
         * get() throws.
         */
        private var instance: AVUProject? = null

        val curProject: AVUProject? get() = instance

        fun get(): AVUProject {
            return curProject ?: throw NullPointerException("AVUProject is not initialization")
        }

        /**
         * 根据当前生命周期创建AVUProject
         *
         * Return a AVUProject bound to the lifecycle of the incoming LifecycleOwner.
         * If a project already exists, an error is logged.
         */
        fun createByLifecycle(config: AVUProjectConfig, lifecycleOwner: LifecycleOwner): AVUProject {
            // Only logs; the new project is still built, and it replaces the older instance once
            // it receives ON_CREATE.
            if (curProject != null) LogUtils.e("系统中已经存在一个渲染引擎，请检查是否发生内存泄露！")
            return AVUProject(config, lifecycleOwner)
        }

        /**
         * 创建AVUProject，并且等待其渲染线程创建完成。
         */
        suspend fun createByLifecycleAndWaitStart(config: AVUProjectConfig, lifecycleOwner: LifecycleOwner): AVUProject {
            val project = createByLifecycle(config, lifecycleOwner)
            // Suspends until the render thread exists, so the caller can use coreRender as soon as
            // this returns.
            project.coreRender.waitRenderThreadCreated()
            return project
        }
    }

    /**
     * 当前工程的时间控制器
     */
    val timeController: ITimeController

    /**
     * 核心渲染模块
     */
    val coreRender: AVUCoreRender

    /**
     * 调试视图，仅在调试模式且生命周期持有者为Activity时创建
     */
    private var debugView: IDebugView? = null

    /**
     * 内容显示view
     */
    var avuContainerView : IAVUContainerView? = null

    /**
     * 草稿对象，由config.useDraft决定是否开启草稿
     */
    val draft: IDraft

    /**
     * Current touch ele
     */
    val curElement = MutableLiveData<AVUElement<*, *>>()

    init {
        // addObserver replays events the owner has already passed, so onCreate can run here,
        // before the fields below are assigned; onCreate does not read them.
        lifecycleOwner.lifecycle.addObserver(this)
        if (lifecycleOwner is Activity && config.isDebugMode) {
            debugView = DebugView(this, lifecycleOwner.window.decorView.findViewById(android.R.id.content), lifecycleOwner)
        }
        // Must be created before coreRender, which takes this controller as an argument.
        timeController = AVUTimeControllerByThread(this, lifecycleOwner) //创建一个有渲染线程的时间控制器
        coreRender = AVUCoreRender(this, config.autoRefresh, timeController, lifecycleOwner)
        draft = if (!config.useDraft) EmptyDraft(this) else AVUDraft(this)
    }

    /**
     * 获取渲染引擎中所有Element的集合
     */
    fun getElements(): List<AVUElement<*, *>> {
        return coreRender.avuEles
    }



    /**
     * 将Element添加到渲染引擎中
     */
    fun addElement(element: AVUElement<*, *>) {
        coreRender.addElement(element)
    }

    /**
     * 将Element添加到渲染引擎中
     * 将其插入在index的位置
     */
    fun addElement(index: Int, element: AVUElement<*, *>) {
        coreRender.addElement(index, element)
    }

    /**
     * 移除指定的Element，若其为当前选中的Element则同时清空选中状态
     */
    fun removeElement(ele: AVUElement<*, *>) {
        // The selection is cleared before removal, so observers of curElement never see an element
        // that is no longer in the render core.
        if (curElement.value == ele) curElement.value = null
        coreRender.removeElement(ele)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        FileManager.clearEngineCacheDir()
        instance = this
        // The Boolean result of the copy is not used.
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            copyAssetsFiles()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    //资源复制
    private suspend fun copyAssetsFiles() : Boolean = withContext(Dispatchers.IO) {
        val avuEngineRootDir = FileManager.getAVUEngineRootDir()
        FileUtils.createOrExistsDir(avuEngineRootDir)
        copyFileFromAssets("res", avuEngineRootDir)
    }

    /**
     * 将assets目录下面的资源拷贝到指定路径下
     *
     * @param assetsFilePath assets目录下面的路径
     * @param destFilePath 目标文件路径，可为文件或目录
     */
    private fun copyFileFromAssets(assetsFilePath: String, destFilePath: String): Boolean {
        var result = true
        try {
            //判断是文件还是文件夹
            val fileNames = Utils.getApp().assets.list(assetsFilePath)
            // A null or empty list is treated as a single file, so an empty assets directory ends
            // up in assets.open, and the IOException it throws makes the result false.
            if (fileNames != null && fileNames.isNotEmpty()) {
                for (fileName in fileNames) {
                    // `and` does not short-circuit, so every sibling is still copied after a
                    // failure; with three files where the second fails, the result is false but
                    // the third is still written.
                    result = result and copyFileFromAssets("$assetsFilePath/$fileName", "$destFilePath/$fileName") //递归调用
                }
            } else {
                // Existing destination files are kept as they are, so only missing files are
                // copied on later launches.
                if (!FileUtils.isFileExists(destFilePath)) {
                    result =
                        FileIOUtils.writeFileFromIS(destFilePath, Utils.getApp().assets.open(assetsFilePath))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The identity check stops an older project's destroy from clearing a newer project that
        // has already set itself as the instance.
        if (instance === this) instance = null
    }
}
