/*
 * Runs the wallpaper editor screen: it builds an engine project config, starts the engine once the
 * screen is resumed, and only then wires the view models, layer panels, GL touch controller and
 * menu to each other. User actions go through WallpaperMainViewModel, WallpaperEngineViewModel,
 * StepViewModel and two dialog config view models into the engine's avuProject, and LiveData
 * observers push the resulting state back into the views. Drafts are opened, saved and auto-saved
 * through avuProject.draft, whose WallpaperDraftEngine callbacks use saveAction to pick what
 * follows a save: a toast, an export or leaving the screen. Export runs in a fixed order:
 * selectResolution sets composeMode, fps and duration, saveAndCompose saves the draft, compose
 * renders an mp4, music is muxed in if set, and toPublish hands the file to the app provider. The
 * config, glViewController and groupLayerView fields are assigned inside the engine start-up
 * coroutine, so code that reads them must run after that point.
 */
package com.brareto.wallpaper

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.avu.engine.RenderViewType
import com.brareto.engine.avu.engine.suspendRequireScope
import com.brareto.engine.base.render.IRenderer
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.BarUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.VibrateUtils
import com.brareto.wallpaper.adapter.LayerAdapter
import com.brareto.wallpaper.adapter.LayerEffectAdapter
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.draft.WallpaperDraftAction
import com.brareto.wallpaper.draft.WallpaperDraftEngine
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.brareto.wallpaper.extens.intArg
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectResolutionDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.commpound.CombineDlgHelper
import com.brareto.wallpaper.ui.dialog.guide.EffectGuideDialog
import com.brareto.wallpaper.ui.dialog.menu.MenuDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.ffmpeg.MovieGeneratorProgressCallback
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import com.brareto.wallpaper.widget.native_paint.PaintTouchView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view models are shared with other components through ViewModelManager, which is filled once
 * the engine is up and cleared in onDestroy. The lateinit fields config, glViewController and
 * groupLayerView stay unassigned until initEngine has run.
 */
class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    companion object {
        const val CONFIG_BG_COLOR = -16777216   //黑色
        const val CONFIG_FPS = 30
        const val MUSIC_MAX_TIME = 15000L
        const val WALLPAPER_TIME = 15000L
        /**
         * Request code passed to SelectPicActivity.start in selectSource and matched in
         * onActivityResult. It is a var on the companion, so every instance of this activity
         * shares one value.
         */
        var TO_SELECT_ACTIVITY = 1
        val CONFIG_SIZE_TYPE = AVUCanvasConfig.AspectRatio.RATIO_CUSTOMIZE

        /**
         * Only the arguments that are non-null are written into the bundle, and the bundle travels
         * under the single extra "data". Most keys match the names of the delegated properties
         * declared below, and defaultRadio is stored under "radio" to match the radio property.
         */
        fun start(
            context: Context,
            defaultSource: String?,
            draftPath: String? = null,
            backgroundColor: Int? = null,
            effectId: String? = null,
            defaultRadio: String? = null

        ) {
            context.startActivity(Intent(context, WallpaperActivity::class.java).apply {
                val bundle = Bundle()
                defaultSource?.let { bundle.putString("defaultSource", defaultSource) }
                draftPath?.let { bundle.putString("draftPath", draftPath) }//草稿路径
                backgroundColor?.let { bundle.putInt("backgroundColor", backgroundColor) }
                effectId?.let { bundle.putString("effectId", effectId) }
                defaultRadio?.let { bundle.putString("radio", defaultRadio) }

                putExtra("data", bundle)
            })
        }
    }

    /**
     * Owns the engine project (avuProject), the layer list and counts, playback and export state.
     */
    internal val mEngineViewModel by viewModels<WallpaperEngineViewModel>() //引擎管理vm

    internal val viewModel by viewModels<WallpaperMainViewModel>()         //入口页基础操作vm

    private val animConfigViewModel by viewModels<SelectAnimEffectConfigDialog.ConfigViewModel>()              //动画效果配置vm

    private val maskConfigViewModel by viewModels<SelectMaskConfigDialog.ConfigViewModel>()                   //蒙版配置vm

    internal val stepViewModel by viewModels<StepViewModel>()                     //撤销与重做vm

    private lateinit var groupLayerView: GroupLayerView

    private lateinit var glViewController: GlViewController

    private lateinit var layerAdapter: LayerAdapter

    private lateinit var layerEffectAdapter: LayerEffectAdapter

    /**
     * Read only by the paintConfig click handler, which dismisses the dialog when this is non-null
     * and otherwise asks the menu to open the mask config.
     */
    private var maskConfigDialog: SelectMaskConfigDialog? = null

    private val draftPath: String? by stringArg()       //草稿

    private val backgroundColor: Int? by intArg()        //背景色

    private val defaultSource:String? by stringArg()    // 默认入口

    internal val effectId: String? by stringArg()         //特效id

    /**
     * Aspect-ratio string for a new project, applied by updateRatio as a ConstraintLayout
     * dimensionRatio.
     */
    private val radio: String? by stringArg()

    //自动保存任务job
    private var autoSaveJob: Job? = null

    // 页面是否处于前台
    private var isActivityActive = false

    /**
     * Built inside initEngine. Export code changes exportDurationMs and reads canvasConfig.ratio
     * from it, so it must not be touched before initEngine has run.
     */
    internal lateinit var config: AVUProjectConfig

    internal var wallpaperMenu: WallpaperMainMenu? = null


    /**
     * Adapter positions saved by the layer drag listener at drag start and drag end. A move is
     * sent to the engine only when the two positions differ.
     */
    private var startDragPoi = 0
    private var endDragPoi = 0

    /**
     * Request code whose result carries a "picUrl" extra, which replaces the source of the current
     * layer.
     */
    private val picRemoveRequestCode = 999      //请求code

    /**
     * Export resolution. It stays null until setDefaultExportConfig runs, and saveSuccess composes
     * only while it is non-null.
     */
    private var composeMode: AVUCanvasConfig.Resolution? = null

    /**
     * Gate checked by autoSaveDraft. When false, no periodic temp save loop is started.
     */
    private var autoSave = true

    /**
     * Holds one of the three saveAfterAction values. saveDraft sets it before saving, and
     * saveSuccess reads it to pick the follow-up.
     */
    private var saveAction = 0

    private var saveAfterActionNull = 0
    private val saveAfterActionExit = 1
    private val saveAfterActionCompose = 2

    internal var transparentPath = ""

    /**
     * Frames per second of the exported video, taken from the fps index chosen in the resolution
     * dialog (index 2 gives 30).
     */
    private var composeVideoFps = 25

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_act_main
    }

    /**
     * Reading the app config, the status bar mode and the guide preferences happens at once.
     * Everything else is deferred into the initEngine callback, which runs only after the screen
     * is resumed and the engine and GL controller exist.
     */
    override fun initView() {
        //读取初始化配置
        mEngineViewModel.readAppInitConfig(this)
        LogUtils.w("effectId:${effectId}")
        //颜色反色(从白变黑)
        BarUtils.setStatusBarLightMode(this, true)
        //读取配置
        viewModel.getEffectNeverShowGuide(this)
        initEngine {
            // The same StepViewModel is handed to the engine view model and to the global
            // ViewModelManager, so undo/redo steps recorded anywhere share one history.
            mEngineViewModel.stepViewModel = stepViewModel
            mBinding.engineViewModel = mEngineViewModel
            mBinding.mainViewModel = viewModel
            ViewModelManager.stepViewModel = stepViewModel
            ViewModelManager.wallpaperViewModel = viewModel
            ViewModelManager.engineViewModel = mEngineViewModel
            ViewModelManager.wallpaperActivity = this
            attachViewModel()
            initGroupLayerView()
            initMenuButtonSize()
            mBinding.ivBack.onClick(action = InitViewBackClick(this))
            mBinding.menuLayer.onClick(action = InitViewSelectLayerClick(this))
            // For a non-VIP user, checkVip shows a purchase dialog and returns false, so neither
            // the export stat nor the save-and-compose runs.
            mBinding.btCompose.onClick {
                if (checkVip(
                        getString(R.string.download_unlock_speed),
                        "compose.unlock"
                    )
                ) {
                    Stats.create(EditStats::class.java).export()
                    saveAndCompose()
                }
            }
            mBinding.resolutionTextView.onClick(action = InitViewResolutionClick(this))
            mBinding.flSurfaceview.SCALE_MAX = 5.0f
            // initObserve reads glViewController, groupLayerView and layerAdapter, and initMenu
            // reads the first two, so these steps must follow initGroupLayerView and engine setup.
            initCanvasEvent()
            setMaskConfigModel()

            initObserve()
            initMenu()
            initViewEvent()
            initPlayListener()
            // Runs last, so its duration rewrite acts on the config that initEngine built.
            setDefaultExportConfig()
        }
    }

    private fun attachViewModel() {
        attachBaseVMEvent(mEngineViewModel)
        attachBaseVMEvent(viewModel)
        attachBaseVMEvent(stepViewModel)
    }

    /**
     * Sets the starting export values. A duration equal to the 15000 ms default becomes 9000 ms,
     * and any other value is kept. With 9000 ms, selectResolution later shows 9000/1000 - 3 = 6 as
     * the selected duration.
     */
    private fun setDefaultExportConfig() {
        composeMode = AVUCanvasConfig.Resolution.P720
        config.exportDurationMs = if (config.exportDurationMs == 15000L) {
            9000
        } else {
            config.exportDurationMs
        }
        composeVideoFps = 25
    }



    /**
     * Only logs the export settings and saves the draft with the compose action. The render itself
     * starts in saveSuccess once the draft is written.
     */
    internal fun saveAndCompose() {
        Stats.create(EditStats::class.java).exportPost(
            "${composeMode?.resolution}",
            config.exportDurationMs.toString(),
            composeVideoFps.toString()
        )
        saveDraft(saveAfterActionCompose)
    }

    /**
     * The progress value from the time controller is multiplied by 150 and truncated for the play
     * bar, so 0.5 becomes 75.
     */
    private fun initPlayListener() {
        mEngineViewModel.avuProject.timeController.addProgressListener {
            mBinding.playProgress.progress = (it * 150).toInt()
        }
    }

    /**
     * The menu receives the same view models and controllers as the activity. Its callback below
     * sends every request back to the activity's own methods.
     */
    private fun initMenu() {
        wallpaperMenu = WallpaperMainMenu(
            this, mBinding, lifecycleScope, mEngineViewModel, viewModel,
            animConfigViewModel, maskConfigViewModel, glViewController, groupLayerView
        )
        wallpaperMenu?.setMenuCallback(object : WallpaperBaseMenu.WallpaperCallback {
            override fun scalePreview(
                dialog: BaseHeightDialog<*>?,
                offset: Float
            ) {
                // The offset is added to the dialog's measured height before the preview is
                // scaled, and the touch view width is left unchanged.
                this@WallpaperActivity.scalePreview(dialog, false, offset)

            }

            override fun scalePreview(height: Int) {
                this@WallpaperActivity.scalePreview(height)
            }

            override fun scaleCanvas(stopScale: Boolean) {
                // Sets the flag to the value passed in. The curLayer observer also writes this
                // flag and allows canvas scaling only while no layer is selected.
                glViewController.scaleCanvas = stopScale
            }

            override fun startPlay(startWithBlurOrOrigin: Boolean) {
                this@WallpaperActivity.startPlay(startWithBlurOrOrigin)
            }

            override fun restorePreview() {
                this@WallpaperActivity.restorePreview()
            }

            override fun showCenterToast(message: String) {
                this@WallpaperActivity.showCenterToast(message)
            }

            override fun showHeightDialog(dialog: BaseHeightDialog<*>?) {
                this@WallpaperActivity.showHeightDialog(dialog)
            }

            override fun <T : ViewDataBinding> hideHeightDialog(dialog: BaseHeightDialog<T>?) {
                this@WallpaperActivity.hideHeightDialog(dialog)
            }

            override fun checkVip2(type: RewardVipDialog.TYPE): Boolean {
                return this@WallpaperActivity.checkVip2(type)
            }

            override fun checkVip(message: String, from: String): Boolean {
                return this@WallpaperActivity.checkVip(message, from)
            }

            override fun setLoadingDialog(boolean: Boolean, message: String) {
                this@WallpaperActivity.setLoadingDialog(boolean, message)
            }

            override fun setBoundPoint(bounderPoint: Boolean) {
                this@WallpaperActivity.setBoundPoint(bounderPoint)
            }

            override fun keyFrameEnable(flag: Boolean) {
                this@WallpaperActivity.keyFrameEnable(flag)
            }

            override fun removeLayer(judge: Boolean) {
                this@WallpaperActivity.removeLayer(judge)
            }

            override fun copyLayer() {
                // Menu copy requests go to copyLayer2, which checks the layer limit first.
                this@WallpaperActivity.copyLayer2()
            }

            override fun checkLayer(from: String): Boolean {
                return this@WallpaperActivity.checkLayer(from)
            }


            override fun remake() {
                this@WallpaperActivity.remake()
            }

            override fun revoke() {
                this@WallpaperActivity.revoke()
            }

            override fun showEffectGuide(item: EffectListBean) {
                this@WallpaperActivity.showEffectGuide(item)
            }

            override fun selectSource(effectLayer: EffectsLayerImpl?) {
                // A non-null layer is remembered as the one to replace. onActivityResult then
                // swaps its source instead of adding a new layer, and clears this field once the
                // replacement completes.
                if (effectLayer != null) {
                    viewModel.changeResLayer = effectLayer
                }
                this@WallpaperActivity.selectSource()
            }

        })
    }



    /**
     * There are two separate undo systems. revoke/remake walk the paint and mask steps held by
     * animConfigViewModel, while btnBack/btnRedo walk the layer history in stepViewModel.
     */
    private fun initViewEvent() {
        mBinding.apply {
            //撤销
            revoke.onClick {
                revoke()
            }

            //重做
            remake.onClick {
                remake()
            }

            // These buttons follow the LiveData flags, so they stay disabled while the step
            // history has nothing to undo or redo.
            stepViewModel.canUndo.observe(this@WallpaperActivity) {
                btnBack.isEnabled = it
            }

            stepViewModel.canRedo.observe(this@WallpaperActivity) {
                btnRedo.isEnabled = it
            }

            //撤销
            btnBack.onClick {
                stepViewModel.undo()
            }

            //恢复
            btnRedo.onClick {
                stepViewModel.redo()
            }

            //图层限制提示
            layerLimitTv.onClick {
                toVip("图层限制提示控件")
            }

            //切换分辨率
            ivHelp.isVisible = false
            ivHelp.onClick {
                if (mEngineViewModel.avuProject.config.canvasConfig.resolution == AVUCanvasConfig.Resolution.K2) {
                    mEngineViewModel.avuProject.config.canvasConfig.resolution = AVUCanvasConfig.Resolution.P480
                    mBinding.avuPreviewView.targetPreviewWidth = 480
                    ToastUtils.showShort("分辨率：480P")
                } else {
                    mEngineViewModel.avuProject.config.canvasConfig.resolution = AVUCanvasConfig.Resolution.K2
                    mBinding.avuPreviewView.targetPreviewWidth = 1440
                    ToastUtils.showShort("分辨率：2K")
                }
                mBinding.avuPreviewView.requestLayout()
            }

            closeWaterMask.onClick {
                toVip("编辑页水印")
            }

            /*************************画笔尺寸*********************/

            sbPaintSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The seek bar progress becomes a fraction, so progress 50 gives a paint size
                    // of 0.5. The paint preview is shown only while the thumb is being dragged.
                    glViewController.changePaintSize(progress / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    glViewController.showPaint(true)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    glViewController.showPaint(false)
                }
            })

            //画笔重置
            reset.onClick {
                animConfigViewModel.clickRest.postValue(true)
            }

            maskSwitch.setOnCheckedChangeListener { _, isChecked ->
                glViewController.openMask(isChecked)
            }

            // Checked posts strength 0 and unchecked posts 255. The paintStrength observer in
            // setMaskConfigModel turns 0 into maskType 1 and anything else into maskType 0, and
            // initObserve uses maskType to choose which of the paint/eraser views is selected.
            swPaintOrEraser.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {//画笔
                    maskConfigViewModel.showPainAlpha.value = false
                    maskConfigViewModel.paintStrength.postValue(0)
                } else {//橡皮
                    maskConfigViewModel.showPainAlpha.value = true
                    maskConfigViewModel.paintStrength.postValue(255)
                }
            }

            paintConfig.onClick {
                if (this@WallpaperActivity.maskConfigDialog != null) {
                    this@WallpaperActivity.maskConfigDialog?.dismiss()
                } else {
                    wallpaperMenu?.selectMaskConfig()
                }
            }

            ivOpenMenu.onClick {
                showMenuDialog()
            }

            btnPlay.onClick {
                // The button toggles playback, and a restart always loops.
                if (mEngineViewModel.avuProject.timeController.isPlaying) {
                    mEngineViewModel.stopPlay()
                } else {
                    startPlay(true)
                }
            }

            // Holding shows every layer; releasing returns to the current layer only
            showCurLayer.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // On press, the current layer's group is left and every layer is shown
                        // over the saved background colour. Release undoes this in reverse and
                        // sets a transparent background while only the current layer is shown.
                        viewModel.showCurLayer.set(false)
                        viewModel.curLayer.value?.let { mEngineViewModel.exitGroupByJniId(it.groupElement.jniUid) }
                        mEngineViewModel.showAll()
                        mEngineViewModel.changeBackgroundColor(viewModel.oldBackgroundColor)
                    }

                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        viewModel.showCurLayer.set(true)
                        mEngineViewModel.onlyEnterGroup(viewModel.curLayer.value)
                        viewModel.curLayer.value?.let { mEngineViewModel.enterGroupByJniId(it.groupElement.jniUid) }
                        mEngineViewModel.changeBackgroundColor(Color.TRANSPARENT)
                    }
                }

                true
            }

            ivDraft.onClick {
                // Default action 0 is saveAfterActionNull, so a successful save shows a toast and
                // resumes looped playback.
                saveDraft()
            }

            sbMaterialAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The alpha is set straight on the current layer's element data, so progress
                    // 80 gives 0.8. The safe calls make the change a no-op when nothing is
                    // selected.
                    viewModel.curLayer.value?.groupElement?.elementData?.alpha = progress / 100f
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    private fun showMenuDialog() {
        // The menu dialog reports the id of the chosen entry, and the main menu opens the matching
        // panel.
        MenuDialog {
            wallpaperMenu?.showMenuById(it)
        }.show(supportFragmentManager, "menu")
    }

    /**
     * A limit of 0 or an unset limit means no limit, and an unset layer count also allows the add.
     * With a limit of 3 and 3 layers, the limit tip is shown and the result depends on checkVip:
     * true for VIP users, otherwise false after the purchase dialog opens.
     */
    private fun checkLayer(from: String): Boolean {
        val limit = mEngineViewModel.layerLimit.value ?: 0

        if (limit == 0) {
            return true
        }

        val size = mEngineViewModel.layerCount.value ?: return true
        if (size >= limit) {
            mEngineViewModel.showLayerLimitTip.value = true
            return checkVip("非会员最多只能添加${mEngineViewModel.layerLimit.value}个图层，是否购买会员移除限制", from)
        }
        return true
    }





    /**
     * 复制可编辑图层
     */
    private fun copyLayer2() {
        if (!checkLayer("图层限制-复制")) return
        // Only an EffectsLayerImpl can be copied, and other selections are ignored silently.
        val layer = viewModel.curLayer.value
        if (layer is EffectsLayerImpl) {
            //创建复制图层
            setLoadingDialog(true, "复制中...")
            // stopPlayIfNeed reports whether playback was running, so it can be restarted after
            // the copy is made.
            val isPlay = mEngineViewModel.stopPlayIfNeed()
            lifecycleScope.launch(Dispatchers.IO) {
                // The copy is created on the IO dispatcher and shifted by 45 in x and y so it does
                // not sit exactly on the original. It is then added to the UI on Main.
                val childLayer = mEngineViewModel.copyEffectsLayer(layer)
                childLayer.offset(45f, 45f)
                if (isPlay) {
                    startPlay(true)
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    addCopiedLayer(childLayer)
                }
                // The short delay leaves room for the Main-thread add to run before the
                // interactive points are refreshed.
                delay(50)
                refreshPointSwingImg()
            }
        }
    }

    /**
     * Opens the VIP purchase page with "from" naming the entry point for tracking. If no provider
     * can be found or created, an exception is thrown.
     */
    private fun toVip(from: String) {
        val params = bundleOf(
            "from" to from
        )
        // Look up the registered provider, creating and registering it on first use
        val provider: ModuleProvider?
        synchronized(ProviderManager) {
            // An instance already in providers is reused. Otherwise the registered class is
            // instantiated, stored and initialised. If any other exception occurs, the entry is
            // removed again so that a half-initialised provider is not kept.
            var found: ModuleProvider? = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (clazz != null) {
                    found = try {
                        val instance = clazz.newInstance() as WallpaperAppProvider
                        ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                        instance.init(application.applicationContext)
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                        null
                    }
                }
            }
            provider = found
        }
        if (provider == null) {
            throw NullPointerException("not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider")
        }
        (provider as WallpaperAppProvider).toVipPage(
            this,
            params
        )

    }

    /**
     * Returns true at once for VIP users. Otherwise it shows a confirm dialog whose right button
     * opens the VIP page and returns false, so callers must stop on false.
     */
    private fun checkVip(msg: String, from: String): Boolean {
        if (viewModel.isVip.value == true) return true
        val dialog = ConfirmDialog()
        dialog.setTitle("提示").setContent(msg).setLeftClick("取消") {

        }.setRightClick("前往购买") {
            toVip(from)
        }.show(supportFragmentManager, "vip")
        return false
    }

    /**
     * A trial recorded for this type counts the same as VIP. Otherwise a reward dialog opens and
     * false is returned even if the reward later succeeds. On success the trial is stored and the
     * unlocked dialog waits until the screen is resumed, so the user must trigger the feature
     * again.
     */
    private fun checkVip2(type: RewardVipDialog.TYPE): Boolean {
        return if (viewModel.isVip.value == true || viewModel.checkTrail(type) == true) {
            true
        } else {
            RewardVipDialog(type, mEngineViewModel.funADV.value, {
                setLoadingDialog(it)
            }, { success, msg ->
                if (success) {
                    viewModel.setTrail(type)
                    lifecycleScope.launchWhenResumed {
                        showUnlockedDialog()
                    }
                } else {
                    lifecycleScope.launchWhenResumed {
                        showCenterToastMessage(msg)
                    }
                }
            }).show(supportFragmentManager, "Reward")
            false
        }
    }

    /**
     * setLayerAdapter creates layerAdapter, which the refreshTime and curLayer observers use once
     * initObserve has run.
     */
    override fun initData() {
        checkDebugMode()
        setLayerAdapter()
    }

    /**
     * Tapping the empty canvas deselects the layer only in the plain edit state, where editStatus
     * and editCropStatus are both 0. With no layer selected, the tap restores a scaled preview.
     */
    private fun initCanvasEvent() {
        mBinding.viewBg.onClick {
            if (viewModel.curLayer.value != null) {
                if (viewModel.editStatus.value == 0) {
                    //编辑
                    if (viewModel.editCropStatus.value == 0) {
                        //退出编辑
                        viewModel.setLayer(null)
                    }
                }
            } else {
                restorePreview()
            }
        }
    }

    private fun initMenuButtonSize() {
        // post defers the sizing until layout has given the container a width, and a width of 0
        // leaves the children untouched. Each bottom button gets 1/6.5 of the usable width, for
        // example (1080 - 40) / 6.5 = 160 px.
        mBinding.llMenuBottom.post {
            val width = mBinding.llMenuBottom.width
            mBinding.menuLayout.apply {
                if (width > 0) {
                    for (it in 0 until this.childCount) {
                        this.getChildAt(it).let {
                            it.updateLayoutParams {
                                this.width = ((width - mBinding.menuLayout.paddingStart) / 6.5).toInt()
                            }
                        }
                    }
                }
            }
        }
        // The effect edit row uses 5.5 slots after removing a 12 dp margin. If 12.getDp() gives 36
        // px on a 1080 px row, each child is 1044 / 5.5 = 189 px wide.
        mBinding.menuEffect.hsLayerEdit.post {
            val width = mBinding.menuEffect.hsLayerEdit.width
            mBinding.menuEffect.llLayerEdit.apply {
                if (width > 0) {
                    for (it in 0 until this.childCount) {
                        this.getChildAt(it).let {
                            it.updateLayoutParams {
                                this.width = ((width - 12.getDp()) / 5.5).toInt()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 初始化图层管理view
     */
    private fun initGroupLayerView() {
        // The tree view is also registered on ViewModelManager so other components can refresh or
        // select through it.
        groupLayerView = GroupLayerView(this)
        ViewModelManager.groupLayerView = groupLayerView
        mBinding.groupFl.addView(groupLayerView)
        groupLayerView.setListener(object : GroupLayerView.OnGroupLayerListener {
            override fun onRemoveEffect(iEffect: IWallpaperEffect) {
                removeEffect(iEffect)
            }

            override fun onEffectSelect(config: IWallpaperEffect) {
                config?.apply {
                    selectEffectConfig(this)
                }
            }

            override fun onLayerSelect(layer: ILayer?) {
                viewModel.setLayer(layer)
            }

        })
        // These callbacks let undo and redo in StepViewModel refresh the layer tree and count,
        // reselect a layer, start or stop playback, and toggle the loading dialog without knowing
        // about the activity.
        stepViewModel.layerUpdateCallback = {
            groupLayerView.refreshLayers()
            mEngineViewModel.refreshLayerCount()
        }
        stepViewModel.layerSelectCallback = {
            viewModel.setLayer(it)
        }
        stepViewModel.playCallback = {
            if (it) {
                mEngineViewModel.startPlay(true)
            } else {
                mEngineViewModel.stopPlay()
            }
        }
        stepViewModel.loadingCallback = {
            setLoadingDialog(it)
        }

    }

    /**
     * The effect is stored as current in the view model before the menu opens its config panel.
     */
    fun selectEffectConfig(effect: IWallpaperEffect) {
        viewModel.setEffect(effect)
        wallpaperMenu?.selectEffectConfig(effect)
    }




    private fun setLayerAdapter() {
        // reverseLayout is true, so item 0 is drawn at the bottom, matching a stack where the top
        // layer appears highest.
        mBinding.rvLayer.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        layerAdapter = LayerAdapter()
        layerAdapter.setOnItemClickListener { _, view, pos ->
            if (layerAdapter.getItem(pos) == viewModel.curLayer.value) {
                val curLayer = viewModel.curLayer.value
                if (curLayer != null && curLayer is IEffectsLayer && curLayer.animEffects.isNotEmpty()) {
                    if (viewModel.showLayerEffect.value == false) {
                        // The popup is placed level with the tapped row: the list's top plus the
                        // row's top within the list.
                        showLayerEffects(mBinding.rvLayer.top + view.top)
                    } else {
                        dismissLayerEffects()
                    }
                }
            } else {
                if (viewModel.isScalePreview.value == false) {
                    viewModel.setLayer(layerAdapter.getItem(pos))
                }
            }
        }
        layerAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: ViewHolder?, pos: Int) {
                startDragPoi = pos
                VibrateUtils.vibrate(50)
            }

            override fun onItemDragMoving(
                source: ViewHolder?, from: Int, target: ViewHolder?, to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: ViewHolder?, pos: Int) {
                endDragPoi = pos
                // Nothing moves when the item is dropped where it started or at a negative
                // position. Otherwise the layer now at the end position is moved to that index in
                // the engine.
                if (startDragPoi != endDragPoi && endDragPoi >= 0) {
                    mEngineViewModel.moveLayerToIndex(layerAdapter.getItem(endDragPoi), endDragPoi)
                }
            }
        })
        layerAdapter.draggableModule.isDragEnabled = true
        layerAdapter.draggableModule.isSwipeEnabled = false
        mBinding.rvLayer.adapter = layerAdapter
        val dp = 5f.getDp()
        // spacing between layer items
        mBinding.rvLayer.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Every item, including the first, gets a 5 dp gap above it.
                outRect.top = dp
            }
        })

        layerEffectAdapter = LayerEffectAdapter(this)
        layerEffectAdapter.addChildClickViewIds(R.id.ivVisible)
        layerEffectAdapter.addChildClickViewIds(R.id.ivDelete)
        // The eye button flips the effect's visibility flag and redraws only that row. Delete
        // removes the effect only while the current layer can hold effects.
        layerEffectAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivVisible) {
                val isVisible = layerEffectAdapter.getItem(position).isVisible
                layerEffectAdapter.getItem(position).isVisible = !isVisible
                layerEffectAdapter.notifyItemChanged(position)
            } else if (view.id == R.id.ivDelete) {
                val curLayer = viewModel.curLayer.value
                if (curLayer != null && curLayer is IEffectsLayer) {
                    val effect = layerEffectAdapter.getItem(position)
                    removeEffect(effect)
                }
            }
        }

        // Tapping an effect row makes it the current effect and opens its animation config by
        // effect name.
        layerEffectAdapter.setOnItemClickListener { _, _, position ->
            viewModel.setEffect(layerEffectAdapter.getItem(position))
            wallpaperMenu?.selectAnimConfig(layerEffectAdapter.getItem(position).effectName,layerEffectAdapter.getItem(position))
        }

        mBinding.rvLayerEffects.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        mBinding.rvLayerEffects.adapter = layerEffectAdapter
    }


    /**
     * postValue lets this be called off the main thread. The showLayerEffect observer then hides
     * the list and its pointer.
     */
    fun dismissLayerEffects() {
        viewModel.showLayerEffect.postValue(false)
    }

    /**
     * The pointer is moved by translation and the list by top margin, so both line up with the
     * tapped layer row. refreshLayerEffects then fills the list and closes it again if the layer
     * has no effects.
     */
    private fun showLayerEffects(top: Int) {
        viewModel.showLayerEffect.postValue(true)
        mBinding.layerEffectsAngle.translationY = top.toFloat()
        val layoutParam = mBinding.rvLayerEffects.layoutParams as MarginLayoutParams
        layoutParam.topMargin = top
        mBinding.rvLayerEffects.layoutParams = layoutParam
        refreshLayerEffects()
    }

    private fun refreshLayerEffects() {
        val curLayer = viewModel.curLayer.value
        if (curLayer != null && curLayer is IEffectsLayer) {
            layerEffectAdapter.setList(curLayer.animEffects)
            if (curLayer.animEffects.isEmpty()) {
                dismissLayerEffects()
            }
        }
    }

    private fun initObserve() {

        // The paint controls are hidden while the animation edit flow is active.
        animConfigViewModel.editFlow.observe(this) {
            mBinding.llPaint.visibility = if (it) View.GONE else View.VISIBLE
        }
        animConfigViewModel.canRemake.observe(this) {
            mBinding.remake.isEnabled = it
        }
        animConfigViewModel.canRevoke.observe(this) {
            mBinding.revoke.isEnabled = it
        }

        // maskType 0 selects the paint view, 1 selects the eraser, and null selects neither.
        animConfigViewModel.maskType.observe(this) {
            mBinding.paint.isSelected = it != null && it == 0
            mBinding.eraser.isSelected = it != null && it == 1
        }


        viewModel.showBoundEditBtn.observe(this) {
            mBinding.wallpaperBoundView.showEditBtn = it
        }

        viewModel.showBoundDeleteBtn.observe(this) {
            mBinding.wallpaperBoundView.showDeleteBtn = it
        }

        // A refresh tick rebuilds the tree view and layer count and reloads the flat list from the
        // engine's layers.
        viewModel.refreshTime.observe(this) {
            groupLayerView.refreshLayers()
            mEngineViewModel.refreshLayerCount()
            layerAdapter.setList(mEngineViewModel.layers)
        }

        viewModel.curLayer.observe(this) {
            // The type flags are derived from the new selection before the GL controller and both
            // layer lists are told about it.
            viewModel.isTextSelect.value = glViewController.isTextLayer(it)
            viewModel.isShapeSelect.value = glViewController.isShapeLayer(it)
            viewModel.isMaterialSelect.value = glViewController.isMaterial(it)
            glViewController.setLayer(it)
            layerAdapter.setSelect(it)
            it?.let { groupLayerView.setSelect(it) }

            // The whole canvas can be pinch-scaled only while no layer is selected, and
            // deselecting also closes the effect popup.
            glViewController.scaleCanvas = it == null
            if (it == null) {
                viewModel.showLayerEffect.postValue(false)
            }
        }

        viewModel.isScalePreview.observe(this) {
            // Edit mode on the GL controller is on only while the preview is scaled and no bound
            // layer is being edited.
            glViewController.isEdit = it == true && viewModel.curBoundLayer == null
        }

        // The panel slides down by its own height to hide. On the last animation frame (fraction
        // 1) the effect popup is closed too.
        viewModel.showLayer.observe(this) {
            if (it) {
                mBinding.llLayer.animate().translationY(0f).duration = 300
            } else {
                mBinding.llLayer.animate().translationY(mBinding.llLayer.height.toFloat())
                    .setUpdateListener {
                        if (it.animatedFraction == 1f) {
                            viewModel.showLayerEffect.postValue(false)
                        }
                    }.duration = 300
            }
        }

        viewModel.showLayerEffect.observe(this) {
            if (it) {
                mBinding.rvLayerEffects.visibility = View.VISIBLE
                mBinding.layerEffectsAngle.visibility = View.VISIBLE
            } else {
                mBinding.rvLayerEffects.visibility = View.GONE
                mBinding.layerEffectsAngle.visibility = View.GONE
            }
        }
    }


    // 初始化引擎，完成后回调 call
    private fun initEngine(call: () -> Unit) {
        // launchWhenResumed suspends until the screen is resumed, so the engine starts only for a
        // visible screen. The order is config, engine, preview binding, GL controller, a 100 ms
        // pause, then the draft engine. The callback runs after that.
        lifecycleScope.launchWhenResumed {
            config =
                AVUProjectConfig(
                    backgroundColor = Color.BLACK,
                    exportDurationMs = WALLPAPER_TIME,
                    canvasConfig =
                        AVUCanvasConfig(
                            fps = CONFIG_FPS,
                            ratio = CONFIG_SIZE_TYPE,
                            resolution = AVUCanvasConfig.Resolution.P720
                        ),
                    useDraft = true, // the editor saves, autosaves and opens drafts through avuProject.draft
                    viewType = RenderViewType.TextureView
                )
            mEngineViewModel.initEngine(config, this@WallpaperActivity)
            mBinding.avuPreviewView.mAVUProject = mEngineViewModel.avuProject
            initGlViewController()
            delay(100)
            // 创建草稿引擎
            initExtDraft()
            call()
        }
    }

    // 扩展草稿
    private suspend fun initExtDraft() {
        // The draft engine reports load and save outcomes through this callback object, and these
        // handlers drive the loading dialog and the follow-up actions.
        mEngineViewModel.avuProject.draft.extDraft = WallpaperDraftEngine(mEngineViewModel, object : WallpaperDraftAction {
            override suspend fun loadSuccess() {
                // The result is moved to Main before loadSuccessDraft touches views.
                withContext(Dispatchers.Main) {
                    loadSuccessDraft()
                }
            }

            override suspend fun loadFailed(msg: String) {
                setLoadingDialog(false)
                ToastUtils.showShort(msg)
                // A draft that fails to load closes the editor after the message.
                finish()
            }

            override suspend fun saveSuccess() {
                setLoadingDialog(false)
                // saveAction is set by saveDraft. saveAfterActionNull shows a toast and resumes
                // playback, saveAfterActionCompose composes only when composeMode is non-null, and
                // saveAfterActionExit clears the auto-saved draft before opening HomeActivity.
                if (saveAction == saveAfterActionNull) {
                    ToastUtils.showShort("保存草稿成功")
                    startPlay(true)
                } else if (saveAction == saveAfterActionCompose) {
                    composeMode?.let { compose(it) }
                } else if (saveAction == saveAfterActionExit) {
                    clearAutoSaveDraft(FinishOnSave(this@WallpaperActivity))
                }
            }

            override suspend fun saveFailed(msg: String) {
                setLoadingDialog(false)
                startPlay(true)
                ToastUtils.showShort(msg)
            }

            override fun loadProgress(progress: Float) {
                // The progress is truncated to one decimal, so 37.68 becomes 376 and then 37.6.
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
        val draftPath = this.draftPath
        // With no draft path a new project is built: the background colour argument overrides the
        // config, a root group is created, the default source becomes the first layer and the
        // ratio is applied. Auto-save and playback then start and loading ends.
        if (draftPath.isNullOrEmpty()) {
            //  默认创建个 Group
            backgroundColor?.let { config.backgroundColor = it }
            mEngineViewModel.initRootGroup(null)
            val source = defaultSource
            source?.let {
                addLayer(it)
            }
            radio?.let {
                updateRatio(it)
                viewModel.also { mainViewModel ->
                    mainViewModel.isFirst = false
                }
            }
            // 自动保存草稿
            autoSaveDraft()
            startPlay(true)
            viewModel.isLoading.value = false
        } else {
            loadDraft(draftPath)
        }
    }

    // 刷新可交互点
    fun refreshPointSwingImg() {
        // 刷新可交互动画
        lifecycleScope.launch {
            refreshPointSwingEffects()
        }
    }

    // 初始化GlController
    private fun initGlViewController() {
        // The controller receives the preview container and every overlay it draws on or reads
        // touches from, and it reports user actions back through GlViewAction.
        glViewController = GlViewController(
            avuProject = mEngineViewModel.avuProject,
            parent = mBinding.flSurfaceview,
            groupView = mBinding.groupView,
            wallpaperBoundView = mBinding.wallpaperBoundView,
            magnifierView = mBinding.magnifierDrawView,
            paintCircleView = mBinding.paintCircleView,
            paintTouchView = mBinding.paintTouchView,
            onAction = GlViewAction(this)
        )
    }

    // 获取分层管理列表
    fun getCurrentLayerList(): CopyOnWriteArrayList<ILayer> {
        // A bound layer being edited takes priority, and a new list of only its bound children is
        // returned. Otherwise the selected group's live sub-layer list is returned, or the
        // engine's top-level layers when no group is selected.
        viewModel.curBoundLayer?.let { curBoundLayer ->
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
            mEngineViewModel.layers
        }
    }

    // 加载草稿
    private fun loadDraft(draftPath: String?) {
        setLoadingDialog(true, "场景搭建中")
        draftPath?.let {
            // A null path only leaves the loading dialog up. The actual load waits until the
            // lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                // Exceptions thrown by apply are shown as a toast and close the activity. Failures
                // the engine reports go to loadFailed, which also closes the activity.
                try {
                    mEngineViewModel.avuProject.draft.apply(it)
                } catch (e: Exception) {
                    setLoadingDialog(false)
                    ToastUtils.showShort("打开草稿失败:${e.message}")
                    finish()
                }
            }
        }
    }


    /**
     * saveAction must be set before saving because saveSuccess reads it when the draft engine
     * reports back. Playback is stopped before saving, and the loading dialog is hidden again by
     * saveSuccess or saveFailed.
     */
    private fun saveDraft(action: Int = 0) {
        saveAction = action
        setLoadingDialog(true)
        mEngineViewModel.stopPlay()
        lifecycleScope.launchWhenCreated {
            mEngineViewModel.avuProject.draft.saveSync()
        }
    }




    /**
     * LiveData.value may only be set on the main thread, so the flag is posted through a Main
     * coroutine when the auto-save loop runs on IO.
     */
    private fun setAutoSaveStats(saving: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            mEngineViewModel.isAutoSaving.value = saving
        }
    }

    /**
     * The loop waits 15 s before its first check and then checks every 15 s. It writes a temp
     * draft only while the engine is not composing and isActivityActive is true, and
     * onResume/onPause keep that flag current. Being on lifecycleScope, the loop ends when the
     * screen is destroyed.
     */
    fun autoSaveDraft() {
        if (!autoSave) return
        lifecycleScope.launch(Dispatchers.IO) {
            LogUtils.w("autoSaveJob:start working")
            delay(15 * 1000)
            while (true) {
                if (!mEngineViewModel.avuProject.coreRender.isComposeMode && isActivityActive) {
                    setAutoSaveStats(true)
                    mEngineViewModel.avuProject.draft.saveTemp()
                    setAutoSaveStats(false)
                } else {
                    LogUtils.w("autoSaveJob:activity is not active")
                }
                delay(15 * 1000)
            }
        }
    }

    /**
     * Playback is stopped, the engine's own auto-save job is cancelled and the cache is cleared on
     * IO. finishClearAutoSaveDraft then runs the callback back on the lifecycle scope.
     */
    private fun clearAutoSaveDraft(call: () -> Unit) {
        lifecycleScope.launchWhenCreated {
            setLoadingDialog(true)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            mEngineViewModel.stopPlay()
            mEngineViewModel.avuProject.draft.cancelAutoSaveJob()
            viewModel.clearCache()
            lifecycleScope.launchWhenCreated {
                finishClearAutoSaveDraft(call)
            }
        }
    }

    /**
     * The ratio string goes straight into the preview's ConstraintLayout dimensionRatio, so a
     * value such as "9:16" reshapes the preview on the next layout pass.
     */
    fun updateRatio(ratio: String) {
        mBinding.avuPreviewView.run {
            val lp = (layoutParams as ConstraintLayout.LayoutParams)
            lp.dimensionRatio = ratio
            layoutParams = lp
        }
    }

    /**
     * Called after a compose finishes or is cancelled, and reapplies the launch background colour
     * to the engine.
     */
    fun initBackground() {
        lifecycleScope.launchWhenCreated {
            if (backgroundColor != 0 || backgroundColor == null) {
                mEngineViewModel.changeBackgroundColor(backgroundColor)
            }
        }
    }

    private fun selectSource(type: Int = 2) {
        val rxPermission = RxPermissions(this)
        // Both storage permissions must already be granted to open the picker at once. Otherwise
        // an explanation dialog asks first, and RxPermissions emits true only when every requested
        // permission is granted, so the picker opens only then.
        if (rxPermission.isGranted(READ_EXTERNAL_STORAGE) &&
            rxPermission.isGranted(WRITE_EXTERNAL_STORAGE)
        ) {
            run {
                SelectPicActivity.start(
                    this,
                    SelectPicActivity.LAUNCH_MODE_SELECT,
                    type,
                    null,
                    TO_SELECT_ACTIVITY
                )
            }
        } else {
            ConfirmDialog()
                .setTitle("权限授予")
                .setContent("魔兔想访问您的相册权限，以便展示您的相册内容，这不会读取您未选择的内容。如您不允许，将无法选择图片或视频")
                .setLeftClick("取消") {}
                .setRightClick("授权") {
                    rxPermission.request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).subscribe {
                        if (it) SelectPicActivity.start(this, SelectPicActivity.LAUNCH_MODE_SELECT, type, null, TO_SELECT_ACTIVITY)
                    }
                }
                .show(this.supportFragmentManager, null)
        }
    }

    private fun setBoundPoint(show: Boolean) {
        mBinding.wallpaperBoundView.showPoint = show
    }

    /**
     * The path is a URI string resolved to a file path through FileUtils. A missing file is only
     * logged and the loading dialog is hidden. Otherwise the image layer is added once the
     * lifecycle is at least CREATED.
     */
    private fun addLayer(path: String, call: (ILayer) -> Unit = AddLayerCallback) {
        mEngineViewModel.refreshLayerCount()
        setLoadingDialog(true)
        val fPath = FileUtils.getPath(this, Uri.parse(path))
        val file = File(fPath)
        if (!file.exists()) {
            Log.e(TAG, "文件不存在")
            setLoadingDialog(false)
            return
        }
        lifecycleScope.launchWhenCreated {
            addLayerFromImage(file, path, call)
        }
    }

    /**
     * Unlike addLayer, the path is checked as a plain file path, and a missing file shows a toast.
     */
    private fun addVideoLayer(path: String, call: (ILayer) -> Unit = AddVideoLayerCallback) {
        setLoadingDialog(true)
        if (!FileUtils.isFileExists(path)) {
            ToastUtils.showShort("文件不存在")
            setLoadingDialog(false)
            return
        }
        lifecycleScope.launchWhenCreated {
            addVideoLayerFromPath(path, call)
        }
    }

    private fun setLayer(layer: ILayer) {
        // The edit button appears only for group layers whose groupType is 1. Delete is hidden for
        // bound child layers, which can only be replaced.
        mBinding.wallpaperBoundView.showEditBtn = layer is EffectsLayerImpl && layer.isGroup && layer.groupType == 1
        mBinding.wallpaperBoundView.showDeleteBtn = !(layer is EffectsLayerImpl && layer.isBoundChildLayer)
        viewModel.editMaterialAlpha.value = false
        viewModel.curLayer.value = layer
        // These two flags are worked out after curLayer holds the new layer.
        viewModel.isSupportPicRemove.value = viewModel.checkIsSupportPicRemove()
        viewModel.picFixState.value = viewModel.getLayerPicFixState()
    }

    /**
     * Deletion goes through the group tree view, which can first ask for confirmation when
     * needConfirm is true.
     */
    fun removeLayer(needConfirm: Boolean = false) {
        viewModel.curLayer.value?.run {
            groupLayerView.deleteLayer(this, needConfirm)
        }
    }

    /**
     * A null effect is ignored. Its saved tip is always dropped, but the effect is removed only
     * when the current layer holds effects.
     */
    private fun removeEffect(effect: IWallpaperEffect?) {
        effect ?: return
        viewModel.tips.remove(effect)
        val iLayer = viewModel.curLayer.value
        if (iLayer is IEffectsLayer) {
            iLayer.removeAnimEffect(effect)
            viewModel.refreshLayers()
        }
    }

    private fun saveTip(effect: IWallpaperEffect?, tip: String) {
        effect ?: return
        viewModel.tips[effect] = tip
    }

    fun startPlay(loop: Boolean) {
        mEngineViewModel.startPlay(loop)
    }

    fun selectLayer() {
        // The !! means showLayer must already hold a value before the first toggle.
        // groupLayerView.reset runs on every toggle.
        viewModel.showLayer.postValue(!viewModel.showLayer.value!!)
        groupLayerView.reset()
    }


    /**
     * Reads the static DEBUG field of the named class through reflection. Any failure, such as a
     * missing class or field, posts true.
     */
    private fun checkDebugMode() {
        val name = "com.syriRa.VCore.BuildConfig"
        try {
            val forName = Class.forName(name)
            val f = forName.getField("DEBUG")
            val get = f.get(null) as Boolean
            viewModel.debugMode.postValue(get)
        } catch (ignore: Exception) {
            viewModel.debugMode.postValue(true)
        }
    }

    private fun remake() {
        // The config view model returns null when nothing is left to redo, and then the GL
        // controller is not touched.
        animConfigViewModel.remake()?.let {
            glViewController.makeStep(it)
        }
    }

    private fun revoke() {
        animConfigViewModel.revoke()?.let {
            glViewController.makeStep(it)
        }
    }

    /**
     * Only EffectsLayerImpl supports key frames, and other layer types are left unchanged.
     */
    private fun keyFrameEnable(enable: Boolean) {
        viewModel.curLayer.value?.let { layer ->
            if (layer is EffectsLayerImpl) {
                layer.setKeyFrameEnable(enable)
            }
        }
    }

    /**
     * The guide opens only for effects that have a guide video, for non-VIP users, and only if
     * this effect's id is not in the never-show list. Ticking never-show stores the id through the
     * view model.
     */
    private fun showEffectGuide(bean: EffectListBean) {
        if (bean.new_video.isNullOrEmpty()) return
        if (viewModel.isVip.value == true) return
        val neverShow = viewModel.neverShowGuideEffects.find { it == bean.id } != null
        if (neverShow) {
            return
        }
        val dlg = EffectGuideDialog(bean)
        dlg.setListener(object : EffectGuideDialog.NeverShowListener {
            override fun doNeverShow() {
                viewModel.setEffectNeverShowGuide(this@WallpaperActivity, bean.id)
            }
        })
        dlg.show(supportFragmentManager, "EffectGuide")
    }

    private fun setMaskConfigModel() {
        maskConfigViewModel.paintStrength.observe(this) {
            if (it == 0) {
                animConfigViewModel.maskType.postValue(1)
            } else {
                animConfigViewModel.maskType.postValue(0)
            }
            glViewController.changePaintStrength(it)
        }
        maskConfigViewModel.maskAlpha.observe(this) {
            glViewController.changeMaskAlpha(it)
        }
        maskConfigViewModel.paintAlpha.observe(this) {
            glViewController.changePaintAlpha(it)
        }
        maskConfigViewModel.paintRadius.observe(this) {
            // The radius slider is inverted, so a slider value of 30 gives the GL controller a
            // radius of 70.
            glViewController.changePaintRadius(100f - it)
        }
    }

//==========================================选择分辨率，导出

    fun selectResolution() {
        mEngineViewModel.stopPlay()
        Stats.create(EditStats::class.java).export()
        // The dialog counts duration in seconds minus 3, so 9000 ms shows as 6. Choosing 6 writes
        // back (6 + 3) * 1000 = 9000 ms.
        mEngineViewModel.selectedDuration = (config.exportDurationMs / 1000).toInt() - 3
        val dialog = SelectResolutionDialog(
            mEngineViewModel.selectedResolution,
            mEngineViewModel.selectedFps,
            mEngineViewModel.selectedDuration
        )

        dialog.listener = ResolutionSelectListener()
        dialog.setVideoConfigListener(object : SelectResolutionDialog.OnVideoConfigListener {
            override fun onExportConfigChanged(resolution: Int, fps: Int, duration: Int) {
                mEngineViewModel.selectedResolution = resolution
                mEngineViewModel.selectedFps = fps
                mEngineViewModel.selectedDuration = duration

                // The dialog reports indexes. Resolution 0-3 maps to 480P, 720P, 1080P and 2K, and
                // fps 0-4 maps to 24, 25, 30, 50 and 60. Unknown indexes fall back to 720P and 25.
                composeMode = when (resolution) {
                    0 -> AVUCanvasConfig.Resolution.P480
                    1 -> AVUCanvasConfig.Resolution.P720
                    2 -> AVUCanvasConfig.Resolution.P1080
                    3 -> AVUCanvasConfig.Resolution.K2
                    else -> AVUCanvasConfig.Resolution.P720
                }
                mBinding.resolutionTextView.setText(
                    when (resolution) {
                        0 -> "480P"
                        1 -> "720P"
                        2 -> "1080P"
                        3 -> "2K"
                        else -> "720P"
                    }
                )

                composeVideoFps = when (fps) {
                    0 -> 24
                    1 -> 25
                    2 -> 30
                    3 -> 50
                    4 -> 60
                    else -> 25
                }
                config.exportDurationMs = (duration + 3) * 1000L
            }
        })

        // The preview shrinks when the dialog view starts and is restored when it closes, and
        // playback resumes as a loop after dismissal.
        dialog.show(supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(dialog)
            }

            override fun onDismiss() {
                restorePreview()
                lifecycleScope.launchWhenCreated {
                    startPlay(true)

                }
            }
        })
    }

    /**
     * The preview is scaled only when the dialog already knows a non-zero height. Otherwise it is
     * shown without scaling.
     */
    fun showHeightDialog(
        dialog: BaseHeightDialog<*>?,
        needScale: Boolean = true
    ) {
        dialog?.apply {
            if (needScale && height != 0) {
                scalePreview(height, false)
            }
            show(supportFragmentManager)
        }
    }

    private fun hideHeightDialog(dialog: BaseHeightDialog<*>?) {
        dialog?.hide(supportFragmentManager)
    }

    fun scalePreview(
        dialog: BaseHeightDialog<*>?,
        changeTouchViewWidth: Boolean = false,
        margin: Float = 0f
    ) {
        dialog?.apply {
            // Posting to the dialog's view waits until it is measured, so height is real. A height
            // of 600 with margin 20.5 scales to 620.
            view?.post {
                scalePreview((this.height + margin).toInt(), changeTouchViewWidth)
            }
        }
    }

    /**
     * Each export goes to a new file named with the current time. isCreateVideo stays true until
     * publish, failure or cancel, which keeps onResume from restarting playback mid-render.
     */
    private fun compose(composeMode: AVUCanvasConfig.Resolution) {
        mEngineViewModel.isCreateVideo = true
        val path = "${FileManager.exportPath}wallpaper_${System.currentTimeMillis()}.mp4"
        val callEndBack = mEngineViewModel.startCompose(
            path, onStart = {
                CombineDlgHelper.getInstance().start(this@WallpaperActivity)
                mEngineViewModel.avuProject.config.canvasConfig.fps = composeVideoFps
            }, onProgress = {
                CombineDlgHelper.getInstance()
                    .progress((it * ((1f * if (TextUtils.isEmpty(mEngineViewModel.musicPath)) 1f else 0.9f)) * 1000).toInt())
            }, onFinish = { success, throwable ->
                if (success) {
                    initBackground()
                    if (!TextUtils.isEmpty(mEngineViewModel.musicPath)) {
                        addAudioByFfmpeg(path)
                    } else {
                        toPublish(path)
                        CombineDlgHelper.getInstance().onDestroy()
                    }
                } else {
                    throwable?.let {
                        ToastUtils.showShort("合成失败:" + it.message)
                    }
                    CombineDlgHelper.getInstance().onDestroy()
                    mEngineViewModel.isCreateVideo = false
                    startPlay(true)
                }

                mEngineViewModel.avuProject.config.canvasConfig.fps = 30
            }, config = AVUCanvasConfig().apply {
                fps = composeVideoFps
                ratio = config.canvasConfig.ratio
                resolution = composeMode
            }
        )
        // Cancelling stops the render through the callback from startCompose, resets the
        // background and flags, and resumes playback. The false value is what the callback returns
        // to CombineDlgHelper.
        CombineDlgHelper.getInstance().setCancelComposeCallBack {
            ToastUtils.showShort("合成被取消")
            CombineDlgHelper.getInstance().onDestroy()
            callEndBack?.invoke()
            initBackground()
            mEngineViewModel.isCreateVideo = false
            startPlay(true)
            false
        }
    }

    private fun addAudioByFfmpeg(path: String) {
        // The last four characters (".mp4") are removed and "-compress.mp4" is added, so
        // ".../wallpaper_1.mp4" becomes ".../wallpaper_1-compress.mp4".
        val next = path.substring(0, path.length - 4)
        val destPath = "$next-compress.mp4"
        viewModel.addAudioByFfmpeg(mEngineViewModel.musicPath, path, destPath,
            object : MovieGeneratorProgressCallback() {
                override fun onBegin() {

                }

                override fun onProgress(progress: Float) {
                    CombineDlgHelper.getInstance().progress((100 * progress + 900).toInt())
                }

                override fun onFinish(file: File, elapsedSeconds: Float) {
                    toPublish(destPath)
                    CombineDlgHelper.getInstance().onDestroy()
                }

                override fun onFail(errorCode: Int) {
                    // When muxing fails, the silent render is still published and only a warning
                    // is shown.
                    toPublish(path)
                    ToastUtils.showShort("音频合成失败")
                    CombineDlgHelper.getInstance().onDestroy()
                }
            })
    }

    private fun toPublish(path: String) {
        if (path.isEmpty()) {
            ToastUtils.showShort("导出错误：无法找到视频")
        }
        mEngineViewModel.isCreateVideo = false
        // The element tree is passed as the "log" extra. The call is dropped if the activity was
        // destroyed while waiting for the tree.
        mEngineViewModel.getElementTree { data ->
            if (isDestroyed) {
                return@getElementTree
            }
            // Same lookup-or-create as toVip, but without exception handling here, so a failing
            // provider constructor or init propagates.
            val provider = synchronized(ProviderManager) {
                var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                if (found == null) {
                    val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                    if (clazz != null) {
                        found = clazz.newInstance() as WallpaperAppProvider
                        ProviderManager.providers[WallpaperAppProvider::class.java] = found
                        found.init(application.applicationContext)
                    }
                }
                found
            } ?: throw NullPointerException(
                "not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider"
            )
            provider.toBundleAction(this, bundleOf("action" to "publish", "path" to path, "log" to data)) {}
        }
    }

    /**
     * 预览界面缩放
     */
    private fun scalePreview(height: Int, changeTouchViewWidth: Boolean = false) {
        // The pivot is the top centre, so shrinking keeps the preview centred horizontally and
        // anchored to its top edge.
        mBinding.flSurfaceview.pivotX = mBinding.flSurfaceview.width.toFloat() * 0.5f
        mBinding.flSurfaceview.pivotY = 0f

        LogUtils.e("sssss${mBinding.flSurfaceview.pivotY}")

        viewModel.isScalePreview.postValue(true)
        val layoutParams = mBinding.heightView.layoutParams
        // The spacer is the dialog height minus the bottom menu, the effect menu and 32 dp.
        layoutParams.height =
            height - mBinding.llMenuBottom.height - mBinding.menuEffect.root.height - 32.dp
        mBinding.heightView.layoutParams = layoutParams
        val originHeight = 240f
        // A height of 0 falls back to 240 dp. The bottom button row is reserved only while the
        // mask menu is open in editStatus 1.
        var dialogHeight = if (height == 0) SizeUtils.dp2px(originHeight) else height
        val statusBarHeight =
            if (BarUtils.isStatusBarVisible(this)) BarUtils.getStatusBarHeight() else 0
        var maskAdjustHeight =
            if (viewModel.editStatus.value != 1 || viewModel.showMaskMenu.value != true) 0 else mBinding.llBtn.height //遮罩菜单显示时，为底部按钮预留高度
        LogUtils.w("scalePreview:开始缩放:$maskAdjustHeight")
        // Available height is the screen minus top menu, mask reserve, dialog and status bar. For
        // example 2340 - 150 - 0 - 800 - 80 = 1310 px.
        val screenHeight =
            ScreenUtils.getAppScreenHeight() - mBinding.flMenuTop.height - maskAdjustHeight - dialogHeight - statusBarHeight - 0

        // The unscaled heights are captured only once, on the first scale, and are reused for
        // every later scale.
        if (viewModel.originPreviewHeight == 0) {
            viewModel.originPreviewHeight = mBinding.flSurfaceview.height
            viewModel.originAvuPreviewHeight = mBinding.avuPreviewView.height
        }

        // The scale is the available height over the original preview height, capped at 1 so the
        // preview never grows. For example 1310 / 1600 = 0.81875.
        var scaleFactor =
            ((screenHeight.toFloat()) * 1.0f / (viewModel.originAvuPreviewHeight.toFloat()) * 1.0f)
        val originScale = mBinding.flSurfaceview.scaleX

        if (scaleFactor > 1) scaleFactor = 1f
        val originMoveY = viewModel.animMoveY
        // The vertical shift is half of the leftover space. At full scale this is the original
        // container height minus 32 dp minus the available height. Otherwise the original preview
        // height replaces the available height. The animation runs from the old shift to the new
        // one, both negated to move up.
        viewModel.animMoveY = ((if (scaleFactor == 1.0f) {
            val maxHeightWithMask = viewModel.originPreviewHeight - 32.dp - screenHeight
            maxHeightWithMask
        } else {
            viewModel.originPreviewHeight - 32.dp - viewModel.originAvuPreviewHeight
        }) * 0.5f)
        previewAnim(originScale, scaleFactor, -originMoveY, -viewModel.animMoveY)

        // After the 300 ms animation the container is widened to cover the screen at the new
        // scale. With width 1080, scale 0.8 and old scale 1, width becomes 1350 and it shifts left
        // by (1350 - 1080) / 2 * 0.8 = 108.
        if (changeTouchViewWidth) mBinding.flSurfaceview.postDelayed({
            val layoutParams = mBinding.flSurfaceview.layoutParams
            val width = (mBinding.flSurfaceview.width / scaleFactor * originScale).toInt()
            val sWidth = (width - mBinding.flSurfaceview.width) / 2 * scaleFactor
            layoutParams.width = width
            mBinding.flSurfaceview.translationX -= sWidth
            mBinding.wallpaperBoundView.postInvalidate()
            mBinding.flSurfaceview.layoutParams = layoutParams
        }, 300)


    }

    /**
     * Scale and shift animate back to 1 and 0, the stored shift is cleared and the edit state
     * returns to 0. With changeTouchViewWidth the container is reset to the screen width.
     */
    fun restorePreview(changeTouchViewWidth: Boolean = false) {
        previewAnim(
            mBinding.flSurfaceview.scaleX, 1f, -viewModel.animMoveY, 0f
        )
        viewModel.animMoveY = 0f
        mBinding.flSurfaceview.x = 0f
        mBinding.flSurfaceview.y = 0f

        if (changeTouchViewWidth) {
            val layoutParams = mBinding.flSurfaceview.layoutParams
            layoutParams.width = ScreenUtils.getScreenWidth()
            mBinding.flSurfaceview.translationX = 0f
            mBinding.wallpaperBoundView.postInvalidate()
            mBinding.flSurfaceview.layoutParams = layoutParams
        }

        viewModel.editStatus.postValue(0)
        viewModel.isScalePreview.postValue(false)
    }

    private fun previewAnim(
        scaleXStart: Float, scaleXEnd: Float, translationYStart: Float, translationYEnd: Float
    ) {
        // The same start and end values drive both axes, so the aspect ratio is kept. All three
        // animators run together for 300 ms with a linear interpolator.
        val scaleX =
            ObjectAnimator.ofFloat(mBinding.flSurfaceview, "scaleX", scaleXStart, scaleXEnd)
        val scaleY =
            ObjectAnimator.ofFloat(mBinding.flSurfaceview, "scaleY", scaleXStart, scaleXEnd)
        var translationY = ObjectAnimator.ofFloat(
            mBinding.flSurfaceview, "translationY", translationYStart, translationYEnd
        )

        val animSet = AnimatorSet()
        animSet.playTogether(scaleX, scaleY, translationY)

        scaleY.interpolator = LinearInterpolator()
        scaleX.interpolator = LinearInterpolator()
        translationY.interpolator = LinearInterpolator()

        scaleY.duration = 300
        scaleX.duration = 300
        translationY.duration = 300
        animSet.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TO_SELECT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // An empty crop path means an online material came back under "pictureTransform",
                // which is added only if that file exists.
                val path = data.getStringExtra("pictureCropPath")
                if (TextUtils.isEmpty(path)) {
                    data.getStringExtra("pictureTransform")?.let {
                        if (it.isNotEmpty() && FileUtils.isFileExists(it)) {
                            viewModel.addOnlineMaterialLayer(it)

                        }
                    }
                } else {
                    path?.let {
                        // A pending replacement takes priority over adding. Only bound child
                        // layers can be replaced, and the replaced layer is selected and the
                        // pending target cleared when the engine finishes.
                        if (viewModel.changeResLayer != null) { //替换渲染图层逻辑
                            viewModel.changeResLayer?.apply {
                                if (!isBoundChildLayer) {
                                    ToastUtils.showShort("当前图层不支持替换:002")
                                    return
                                }
                                mEngineViewModel.replaceBoundChildLayer(this, path) {

                                    viewModel.setLayer(it)
                                    viewModel.changeResLayer = null
                                }

                            }
                        } else {
                            // New picks are split by type into image and video layers, and any
                            // other type is rejected with a toast.
                            if (SelectPicActivity.isImage(it)) {
                                addLayer(it)
                            } else if (SelectPicActivity.isVideo(it)) {
                                addVideoLayer(it)
                            } else {
                                ToastUtils.showShort("当前资源不支持，仅支持图片和视频")
                            }
                        }
                    }
                }
            }
        } else if (requestCode == picRemoveRequestCode) {
            // The returned URL becomes the source path of the current layer. The cast assumes that
            // layer is an EffectsLayerImpl.
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("picUrl")?.let {
                    if (it.isNotEmpty()) {
                        LogUtils.w("afterPicRemove:url:$it")
                        viewModel.curLayer.value?.apply {
                            this as EffectsLayerImpl
                            viewModel.setLayerSourcePath(it)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag makes any pending auto-save check skip its save. The engine, the
        // current effect and the global view model registry are then released.
        isActivityActive = false
        autoSaveJob?.apply {
            if (isActive) {
                LogUtils.w("autoSaveJob:stop")
                cancel()
            }
        }
        FileManager.fontStyleDir.delete()
        mEngineViewModel.onDestroy()
        viewModel.setEffect(null)
        ViewModelManager.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only once the engine is initialised, and not while the user is choosing
        // audio or a video is being composed.
        if (mEngineViewModel.isEngineInit) {
            if (!mEngineViewModel.isPlaying()) {
                if (wallpaperMenu?.isSelectAudio != true && !mEngineViewModel.isCreateVideo) {
                    startPlay(true)
                }
            }
        }


        // Marks the screen active for the auto-save loop, then reloads the VIP state from the
        // provider on every resume.
        this.isActivityActive = true
        val vip = viewModel.isVip
        // 查找已注册的 WallpaperAppProvider，没有则按注册的实现类创建并初始化
        val provider = synchronized(ProviderManager) {
            var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (clazz != null) {
                    try {
                        val instance = clazz.newInstance() as WallpaperAppProvider
                        found = instance
                        ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                        instance.init(application.applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                        found = null
                    }
                }
            }
            found
        } ?: throw NullPointerException(
            "not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider"
        )
        vip.value = provider.isVipUser()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag stops auto-saves while in the background, and running playback is
        // halted.
        isActivityActive = false
        if (mEngineViewModel.isPlaying()) {
            mEngineViewModel.stopPlay()
        }
    }

    /**
     * Back presses are handled in priority order: the menu's own back handling, then deselecting
     * the layer, then closing the layer panel, then restoring a scaled preview. Only when none
     * applies does it return false.
     */
    private fun backBefore(): Boolean {
        wallpaperMenu?.apply {
            if (backBefore()) {
                return true
            }
        }

        if (viewModel.curLayer.value != null) {
            viewModel.setLayer(null)
            return true
        } else if (mBinding.groupFl.visibility == View.VISIBLE) {
            viewModel.showLayer.value = false
            return true
        } else if (mBinding.flSurfaceview.scaleX != 1f) {
            restorePreview()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (backBefore()) {
            return
        }
        // Leaving without saving clears the auto-saved draft before finishing. Saving uses the
        // exit action, so saveSuccess clears the auto-save and finishes. The exit layout hosts a
        // feed ad loaded by the view model.
        ConfirmDialog().setTitle("温馨提示").setContent("是否要将壁纸保存到草稿箱，下次可以继续编辑哦")
            .setLeftClick("直接退出") {
                clearAutoSaveDraft(FinishOnBackDialog(this))
            }.setRightClick("保存草稿") {
                saveDraft(saveAfterActionExit)
            }.onExitLayoutCreate {
                viewModel.loadFeedAd(this, it)
            }.show(supportFragmentManager, "confirm")
    }

    /**
     * Shows a single-button dialog whose button only closes it.
     */
    internal fun showAlertDialog(title: String, text: String, btnText: String) {
        ConfirmDialog().apply {
            setTitle(title)
            setContent(text)
            setRightClick(btnText) {}
            show(supportFragmentManager, "alert")
        }
    }
}
