package com.brareto.wallpaper

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.avu.engine.RenderViewType
import com.brareto.engine.avu.engine.suspendRequireScope
import com.brareto.engine.base.render.IRenderer
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.adapter.LayerAdapter
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.draft.WallpaperDraftAction
import com.brareto.wallpaper.draft.WallpaperDraftEngine
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import com.brareto.wallpaper.widget.native_paint.PaintTouchView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {
    // 初始化引擎，完成后回调 call
    private fun initEngine(call: () -> Unit) {
        // The block starts only once the activity is resumed and suspends while it is paused.
        lifecycleScope.launchWhenResumed {
            // config is lateinit, so it must be assigned here before anything reads it. Otherwise
            // an UninitializedPropertyAccessException is thrown.
            config =
                AVUProjectConfig(
                    backgroundColor = Color.BLACK,
                    maxDuration = 15000L,
                    canvasConfig =
                        AVUCanvasConfig(
                            durationFPS = 30,
                            adaptiveType = CONFIG_SIZE_TYPE,
                            resolution = AVUCanvasConfig.Resolution.P720
                        ),
                    isWallpaperMode = true,
                    renderViewType = RenderViewType.TextureView
                )
            getMEngineViewModel().initEngine(config, this@WallpaperActivity)
            mBinding.avuPreviewView.setMAVUProject(getMEngineViewModel().avuProject)
            initGlViewController()
            delay(100)
            // 创建草稿引擎
            initExtDraft()
            call()
        }
    }

    // 扩展草稿
    private suspend fun initExtDraft() {
        // The callback object is attached before loadDraft runs, so the results of draft.apply
        // reach loadSuccess or loadFailed.
        getMEngineViewModel().avuProject.draft.extDraft = WallpaperDraftEngine(getMEngineViewModel(), object : WallpaperDraftAction {
            override suspend fun loadSuccess() {
                // This callback may arrive off the main thread, and it touches views and
                // view-model state, so it switches to Main.
                withContext(Dispatchers.Main) {
                    with(mBinding) {
                        groupLayerView.performLayerClick(0, true)
                        getViewModel().also {
                            // 同步比例
                            updateRatio(it.wallpaperRatio.ratio)
                            getViewModel().isLoading().value = false
                        }
                    }
                    setLoadingDialog(false)
                    if (bgLayer != null) {
                        bgLayer?.showLayerPeimimions(PermissionSets(editable = false, selectable = false))
                    }
                    // 自动保存草稿
                    autoSaveDraft()
                    startPlay(true)
                }
            }

            override suspend fun loadFailed(msg: String) {
                setLoadingDialog(false)
                ToastUtils.showShort(msg)
                finish()
            }

            override suspend fun saveSuccess() {
                setLoadingDialog(false)
                // saveAction is set by saveDraft. 0 shows a toast and resumes playback, 1 composes
                // only when composeMode is non-null, and 2 clears the auto-saved draft before
                // opening HomeActivity.
                if (saveAction == saveAfterActionNull) {
                    ToastUtils.showShort("保存草稿成功")
                    startPlay(true)
                } else if (saveAction == saveAfterActionCompose) {
                    composeMode?.let { compose(it) }
                } else if (saveAction == saveAfterActionExit) {
                    clearAutoSaveDraft {
                        startActivity(Intent(this@WallpaperActivity, HomeActivity::class.java))
                    }
                }
            }

            override suspend fun saveFailed(msg: String) {
                setLoadingDialog(false)
                startPlay(true)
                ToastUtils.showShort(msg)
            }

            override fun loadProgress(progress: Float) {
                // Keeps one decimal by truncating, not rounding: 37.46 becomes 374 and then 37.4.
                // Values of 100 or more show the final message instead of a percentage.
                val pascentProgress = ((progress * 10).toInt()) / 10f
                if (pascentProgress < 100f) {
                    setLoadingDialog(true, "加载中-${pascentProgress}%")
                } else {
                    setLoadingDialog(true, "马上就好了")
                }
            }
        })
        // 读取草稿
        val draftPath = getDraftPath()
        // With no draft path, a fresh project is built: a root group, the optional default source
        // layer and the optional ratio.
        if (draftPath.isNullOrEmpty()) {
            //  默认创建个 Group
            getBackgroundColor()?.toInt()?.let { config.backgroundColor = it }
            getMEngineViewModel().initRootGroup(null)
            val source = getDefaultSource()
            source?.let {
                addLayer(it)
            }
            // A ratio passed in marks the view model as no longer on its first setup.
            getRadio()?.let {
                updateRatio(it)
                getViewModel().also { mainViewModel ->
                    mainViewModel.first = false
                }
            }
            // 自动保存草稿
            autoSaveDraft()
            startPlay(true)
            getViewModel().isLoading().value = false
        } else {
            loadDraft(getDraftPath())
        }
    }

    // 刷新可交互点
    fun refreshPointSwingImg() {
        // 刷新可交互动画
        lifecycleScope.launch {
            (getMEngineViewModel().avuProject.coreRender as IRenderer).suspendRequireScope().launch {
                when (mBinding.paintTouchView.pointSwingTypeFlags) {
                    PaintTouchView.POINT_BOUND_TYPE_TEXT -> {
                        getTextLayer()?.let {
                            // Calling with false and then true re-triggers the interactive
                            // animation for the point.
                            it.performPointClick(false, 0)
                            it.performPointClick(true, 0)
                        }
                    }
                    PaintTouchView.POINT_BOUND_TYPE_IMAGE -> {
                        val child = groupLayerView.viewModel.selectGroup?.getChildAtOrNull(groupLayerView.viewModel.currIndex)
                        child?.let {
                            it.performPointClick(false, 0)
                            it.performPointClick(true, 0)
                        }
                    }
                    PaintTouchView.POINT_BOUND_TYPE_ALL -> {
                        getTextLayer()?.let {
                            it.performPointClick(false, 0)
                            it.performPointClick(true, 0)
                        }
                        val child = groupLayerView.viewModel.selectGroup?.getChildAtOrNull(groupLayerView.viewModel.currIndex)
                        // 所有
                        child?.let {
                            it.performPointClick(false, 0)
                            it.performPointClick(true, 0)
                        }
                    }
                }
            }
        }
    }

    // 初始化GlController
    private fun initGlViewController() {
        glViewController = GlViewController(
            avuProject = getMEngineViewModel().avuProject,
            flSurfaceView = mBinding.flSurfaceview,
            groupView = mBinding.groupView,
            wallpaperBoundView = mBinding.wallpaperBoundView,
            magnifierDrawView = mBinding.magnifierDrawView,
            paintCircleView = mBinding.paintCircleView,
            paintTouchView = mBinding.paintTouchView,
            glViewAction = object : GlViewController.OnAction {}
        )
    }

    // 获取分层管理列表
    fun getCurrentLayerList(): CopyOnWriteArrayList<ILayer> {
        // When a bound layer is selected, this returns a new list holding only its bound child
        // layers. Otherwise it returns an effects group's own subLayers list or the engine's layer
        // list.
        getViewModel().curBoundLayer?.let { curBoundLayer ->
            val list = CopyOnWriteArrayList<ILayer>()
            curBoundLayer.subLayers.forEach {
                if (it.isBoundChildLayer) {
                    list.add(it)
                }
            }
            return list
        }
        val selectGroup = groupLayerView.viewModel.selectGroup
        return if (selectGroup is EffectsLayerImpl) {
            selectGroup.subLayers
        } else {
            getMEngineViewModel().layers
        }
    }

    // 加载草稿
    private fun loadDraft(draftPath: String?) {
        setLoadingDialog(true, "场景搭建中")
        draftPath?.let {
            lifecycleScope.launchWhenCreated {
                // Exceptions thrown by apply are only shown as a toast. Failures the engine
                // reports go to loadFailed, which closes the activity.
                try {
                    getMEngineViewModel().avuProject.draft.apply(it)
                } catch (e: Exception) {
                    ToastUtils.showShort("打开草稿失败:${e.message}")
                }
            }
        }
    }

    /**
     * This holds one of the saveAfterAction values below until saveSuccess reads it.
     */
    private var saveAction = 0
    private var saveAfterActionNull = 0
    private val saveAfterActionCompose = 1
    private val saveAfterActionExit = 2

    private fun saveDraft(action: Int = 0) {
        saveAction = action
        setLoadingDialog(true)
        // Playback stops before saving. saveSuccess with action 0 and saveFailed restart it.
        getMEngineViewModel().stopPlay()
        lifecycleScope.launchWhenCreated {
            getMEngineViewModel().avuProject.draft.saveSync()
        }
    }


    lateinit var config: AVUProjectConfig
    private lateinit var layerAdapter: LayerAdapter
    private var glViewController: GlViewController? = null

    private var composeMode: AVUCanvasConfig.Resolution? = null
    private lateinit var groupLayerView: GroupLayerView
}
