package com.brareto.wallpaper

import android.graphics.Color
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.menu.MenuDialog
import com.brareto.wallpaper.ui.glview.GlViewController

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    private lateinit var glViewController: GlViewController

    internal var wallpaperMenu: WallpaperMainMenu? = null

    private var maskConfigDialog: SelectMaskConfigDialog? = null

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
                // Each tap toggles between 2K with a 1440 preview width and 480P with a 480 width.
                if (mEngineViewModel.avuProject.getConfig().canvasConfig.resolution == AVUCanvasConfig.Resolution.K2) {
                    mEngineViewModel.avuProject.getConfig().canvasConfig.resolution = AVUCanvasConfig.Resolution.P480
                    mBinding.avuPreviewView.setTargetPreviewWidth(480)
                    ToastUtils.showShort("分辨率：480P")
                } else {
                    mEngineViewModel.avuProject.getConfig().canvasConfig.resolution = AVUCanvasConfig.Resolution.K2
                    mBinding.avuPreviewView.setTargetPreviewWidth(1440)
                    ToastUtils.showShort("分辨率：2K")
                }
                // Relayout is requested so the new preview width takes effect.
                mBinding.avuPreviewView.requestLayout()
            }

            closeWaterMask.onClick {
                toVip("编辑页水印")
            }

            /*************************画笔尺寸*********************/

            sbPaintSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress maps to a fraction, so 50 gives 0.5.
                    glViewController.changePaintSize(progress / 100f)
                }

                // The paint preview shows only while the slider is being dragged.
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
                // While the mask dialog is open, tapping closes it rather than opening a second
                // one.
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
                // The same button stops playback when playing and starts it otherwise.
                if (mEngineViewModel.avuProject.getTimeController().isPlaying) {
                    mEngineViewModel.stopPlay()
                } else {
                    startPlay(true)
                }
            }

            // Holding shows every layer; releasing returns to the current layer only
            showCurLayer.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    // The current group is exited before showAll(), and the saved background
                    // colour is restored while every layer is visible.
                    MotionEvent.ACTION_DOWN -> {
                        viewModel.showCurLayer.set(false)
                        viewModel.curLayer.value?.let { mEngineViewModel.exitGroupByJniId(it.groupElement.jniUid) }
                        mEngineViewModel.showAll()
                        mEngineViewModel.changeBackgroundColor(viewModel.oldBackgroundColor)
                    }

                    // CANCEL is handled like UP so an interrupted press still returns to showing
                    // only the current layer.
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        viewModel.showCurLayer.set(true)
                        // Release reverses the press: it re-enters the current layer's group and
                        // sets a transparent background.
                        mEngineViewModel.onlyEnterGroup(viewModel.curLayer.value)
                        viewModel.curLayer.value?.let { mEngineViewModel.enterGroupByJniId(it.groupElement.jniUid) }
                        mEngineViewModel.changeBackgroundColor(Color.TRANSPARENT)
                    }
                }

                // Returning true consumes ACTION_DOWN, which Android requires before it will
                // deliver the later UP or CANCEL to this listener. Returning false would leave
                // every layer shown after release.
                true
            }

            ivDraft.onClick {
                saveDraft()
            }

            sbMaterialAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress 80 gives alpha 0.8. Nothing changes when no layer is selected.
                    viewModel.curLayer.value?.groupElement?.elementData?.alpha = progress / 100f
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    private fun showMenuDialog() {
        MenuDialog {
            wallpaperMenu?.showMenuById(it)
        }.show(supportFragmentManager, "menu")
    }

    private fun checkLayer(from: String): Boolean {
        val limit = mEngineViewModel.layerLimit.value ?: 0

        // A limit of 0, or no value yet, means layers are unlimited.
        if (limit == 0) {
            return true
        }

        // An unknown layer count lets the add go ahead.
        val size = mEngineViewModel.layerCount.value ?: return true
        // With a limit of 3 and 3 layers, the add is blocked unless checkVip returns true.
        if (size >= limit) {
            mEngineViewModel.showLayerLimitTip.value = true
            return checkVip("非会员最多只能添加${mEngineViewModel.layerLimit.value}个图层，是否购买会员移除限制", from)
        }
        return true
    }

}
