package com.brareto.wallpaper

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.BarUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.adapter.LayerAdapter
import com.brareto.wallpaper.adapter.LayerEffectAdapter
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.intArg
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import kotlinx.coroutines.Job

internal class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    companion object {
        /**
         * -16777216 is 0xFF000000, which is opaque black in ARGB.
         */
        const val CONFIG_BG_COLOR = -16777216   //黑色
        const val CONFIG_FPS = 30
        const val MUSIC_MAX_TIME = 15000L
        const val WALLPAPER_TIME = 15000L
        private var TO_SELECT_ACTIVITY = 1
        private val CONFIG_SIZE_TYPE = AVUCanvasConfig.AspectRatio.RATIO_CUSTOMIZE
    }

    internal val mEngineViewModel by viewModels<WallpaperEngineViewModel>() //引擎管理vm

    internal val viewModel by viewModels<WallpaperMainViewModel>()         //入口页基础操作vm

    private val animConfigViewModel by viewModels<SelectAnimEffectConfigDialog.ConfigViewModel>()              //动画效果配置vm

    private val maskConfigViewModel by viewModels<SelectMaskConfigDialog.ConfigViewModel>()                   //蒙版配置vm

    internal val stepViewModel by viewModels<StepViewModel>()                     //撤销与重做vm

    private lateinit var groupLayerView: GroupLayerView

    private lateinit var glViewController: GlViewController

    private var layerAdapter: LayerAdapter? = null

    private var layerEffectAdapter: LayerEffectAdapter? = null

    private var maskConfigDialog: SelectMaskConfigDialog? = null

    private val draftPath: String? by stringArg()       //草稿

    private val backgroundColor: Int? by intArg()        //背景色

    private val defaultSource:String? by stringArg()    // 默认入口

    internal val effectId: String? by stringArg()         //特效id

    private val radio: String? by stringArg()

    //自动保存任务job
    private var autoSaveJob: Job? = null

    // 页面是否处于前台
    private var isActivityActive = false

    internal lateinit var config: AVUProjectConfig

    internal var wallpaperMenu: WallpaperMainMenu? = null


    private var startDragPoi = 0
    private var endDragPoi = 0

    private val picRemoveRequestCode = 999      //请求code

    private var composeMode: AVUCanvasConfig.Resolution? = null

    private var autoSave = true

    private var saveAction = 0

    /**
     * The three save-after actions use the distinct codes 0, 1 and 2. saveAction starts at 0, the
     * same value as saveAfterActionNull.
     */
    private var saveAfterActionNull = 0
    private val saveAfterActionExit = 1
    private val saveAfterActionCompose = 2

    internal var transparentPath = ""

    private var composeVideoFps = 25

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_act_main
    }

    override fun initView() {
        //读取初始化配置
        mEngineViewModel.readAppInitConfig(this)
        // The effectId value may be null when no effect was passed in.
        LogUtils.w("effectId:${effectId}")
        //颜色反色(从白变黑)
        BarUtils.setStatusBarLightMode(this, true)
        //读取配置
        viewModel.getEffectNeverShowGuide(this)
        // Everything below runs inside the initEngine callback. config is lateinit, so
        // setDefaultExportConfig must not read it before it has been assigned, or it throws
        // UninitializedPropertyAccessException.
        initEngine {
            // The step view model is set on the engine view model before the bindings and menu are
            // created, so undo and redo are wired in from the start.
            mEngineViewModel.setStepViewModel(stepViewModel)
            mBinding.engineViewModel = mEngineViewModel
            mBinding.mainViewModel = viewModel
            // The same view model instances bound to this screen are registered in
            // ViewModelManager, together with this activity.
            ViewModelManager.setStepViewModel(stepViewModel)
            ViewModelManager.setWallpaperViewModel(viewModel)
            ViewModelManager.setEngineViewModel(mEngineViewModel)
            ViewModelManager.setWallpaperActivity(this)
            attachViewModel()
            initGroupLayerView()
            initMenuButtonSize()
            mBinding.ivBack.onClick {
                finish()
            }
            mBinding.menuLayer.onClick {
                showEffectDetailAlbum(
                    getString(R.string.wallpaper_create_menu_effect_select),
                    ArrayList()
                )
            }
            mBinding.btCompose.onClick {
                // The export click is only recorded when checkVip returns true. All three stats
                // fields are sent empty.
                if (checkVip(
                        getString(R.string.download_unlock_speed),
                        "compose.unlock"
                    )
                ) {
                    Stats.create(EditStats::class.java)
                        .clickExport(
                            resourceName = "",
                            MediaType = "",
                            superPlan = ""
                        )
                }
            }
            mBinding.resolutionTextView.onClick {
                showResolutionSetDialog()
            }
            // This sets the upper zoom limit of the preview surface to 5.0.
            mBinding.flSurfaceview.setSCALE_MAX(5.0f)
            initCanvasEvent()
            setMaskConfigModel()

            initObserve()
            initMenu()
            initViewEvent()
            initPlayListener()
            setDefaultExportConfig()
        }
    }

    /**
     * This hooks the base events of all three view models to this activity.
     */
    private fun attachViewModel() {
        attachBaseVMEvent(mEngineViewModel)
        attachBaseVMEvent(viewModel)
        attachBaseVMEvent(stepViewModel)
    }

    /**
     * Each call resets the export defaults to 720p and 25 fps. It overwrites whatever the
     * resolution dialog chose earlier.
     */
    private fun setDefaultExportConfig() {
        composeMode = AVUCanvasConfig.Resolution.P720
        // Only an export duration of exactly 15000 ms is shortened to 9000 ms; any other value is
        // kept. For example, 15000 becomes 9000, while 12000 stays 12000.
        config.exportDurationMs = if (config.exportDurationMs == 15000L) {
            9000
        } else {
            config.exportDurationMs
        }
        composeVideoFps = 25
    }



    /**
     * The stats line is sent before the draft is saved. If composeMode is still null, the
     * resolution field is the text "null". Passing saveAfterActionCompose asks saveDraft to
     * compose afterwards.
     */
    internal fun saveAndCompose() {
        Stats.create(EditStats::class.java).exportPost(
            "${composeMode?.resolution}",
            config.exportDurationMs.toString(),
            composeVideoFps.toString()
        )
        saveDraft(saveAfterActionCompose)
    }

    private fun initPlayListener() {
        mEngineViewModel.avuProject.timeController.addProgressListener {
            // The progress value is multiplied by 150 and truncated toward zero. For example, 0.5
            // gives 75 and 0.999 gives 149.
            mBinding.playProgress.progress = (it * 150).toInt()
        }
    }

    /**
     * glViewController and groupLayerView are lateinit and are handed to the menu here.
     * initGroupLayerView is therefore called earlier in the initEngine block, before initMenu.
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
                this@WallpaperActivity.scalePreview(dialog, false, offset)

            }

            override fun scalePreview(height: Int) {
                this@WallpaperActivity.scalePreview(height)
            }

            override fun scaleCanvas(stopScale: Boolean) {
                glViewController.setScaleCanvas(stopScale)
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
                // The layer to be replaced is only updated when one is given. selectSource is
                // still opened with a null layer.
                if (effectLayer != null) {
                    viewModel.setChangeResLayer(effectLayer)
                }
                this@WallpaperActivity.selectSource()
            }

        })
    }


}
