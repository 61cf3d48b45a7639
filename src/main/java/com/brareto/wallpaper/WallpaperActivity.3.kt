package com.brareto.wallpaper

import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.getDp
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    private lateinit var groupLayerView: GroupLayerView
    var wallpaperMenu: WallpaperMainMenu? = null


    /**
     * 复制可编辑图层
     */
    private fun copyLayer2() {
        // Stops here when checkLayer rejects the copy; nothing is shown or stopped in that case.
        if (!checkLayer("图层限制-复制")) return
        val layer = viewModel.curLayer.value
        if (layer is EffectsLayerImpl) {
            //创建复制图层
            setLoadingDialog(true, "复制中...")
            // Playback is paused before copying, and isPlay records whether it had been running so
            // it can be resumed afterwards.
            val isPlay = mEngineViewModel.stopPlayIfNeed()
            lifecycleScope.launch(Dispatchers.IO) {
                val childLayer = mEngineViewModel.copyEffectsLayer(layer as EffectsLayerImpl)
                // Shifts the copy 45 by 45 so it does not sit exactly on top of the source layer.
                childLayer.offset(45f, 45f)
                if (isPlay) {
                    startPlay(true)
                }
                // The copy itself runs on the IO dispatcher, so the UI step that adds the new
                // layer is handed back to the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    copyLayer2Inner(this@WallpaperActivity, childLayer)
                }
                // Refreshes the point-swing image 50 ms later, after the main-thread step has been
                // queued.
                delay(50)
                refreshPointSwingImg()
            }
        }
    }

    private fun toVip(from: String) {
        val params = bundleOf(
            "from" to from
        )
        // Look up the registered provider, creating and registering it on first use
        val provider: ModuleProvider?
        synchronized(ProviderManager) {
            // Lookup and creation share one lock, so concurrent callers create at most one
            // instance.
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
                        null
                    }
                }
            }
            provider = found
        }
        // Reached when no class is mapped for WallpaperAppProvider or its creation or init threw.
        if (provider == null) {
            throw NullPointerException("not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider")
        }
        (provider as WallpaperAppProvider).toVipPage(
            this,
            params
        )

    }

    /**
     * Returns true at once for VIP users. Otherwise it only shows the purchase dialog and returns
     * false, so the caller must not go on.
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

    private fun checkVip2(type: RewardVipDialog.TYPE): Boolean {
        // An unlocked trial for this type passes the check just like VIP.
        return if (viewModel.isVip.value == true || viewModel.checkTrail(type) == true) {
            true
        } else {
            RewardVipDialog(type, mEngineViewModel.funADV.value, {
                setLoadingDialog(it)
            }, { success, msg ->
                if (success) {
                    // The trial is recorded right away, but the follow-up waits until the activity
                    // is resumed again.
                    viewModel.setTrail(type)
                    lifecycleScope.launchWhenResumed {
                        onRewardGranted(this@WallpaperActivity)
                    }
                } else {
                    lifecycleScope.launchWhenResumed {
                        onRewardFailed(this@WallpaperActivity, msg)
                    }
                }
            }).show(supportFragmentManager, "Reward")
            false
        }
    }

    override fun initData() {
        checkDebugMode()
        setLayerAdapter()
    }

    private fun initCanvasEvent() {
        mBinding.viewBg.onClick {
            if (viewModel.curLayer.value != null) {
                // A background tap leaves editing only when both editStatus and editCropStatus are
                // 0.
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
        // Posted so the bar has been laid out; with a width of 0 the sizes are left unchanged.
        mBinding.llMenuBottom.post {
            val width = mBinding.llMenuBottom.width
            mBinding.menuLayout.apply {
                if (width > 0) {
                    for (it in 0 until this.childCount) {
                        this.getChildAt(it).let {
                            it.updateLayoutParams {
                                // Sizes each item so 6.5 fit across. For example, width 1080 and
                                // paddingStart 40 give (1080 - 40) / 6.5 = 160 px.
                                this.width = ((width - mBinding.menuLayout.paddingStart) / 6.5).toInt()
                            }
                        }
                    }
                }
            }
        }
        mBinding.menuEffect.hsLayerEdit.post {
            val width = mBinding.menuEffect.hsLayerEdit.width
            mBinding.menuEffect.llLayerEdit.apply {
                if (width > 0) {
                    for (it in 0 until this.childCount) {
                        this.getChildAt(it).let {
                            it.updateLayoutParams {
                                // Same rule with 5.5 items after 12 dp of padding.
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
        groupLayerView = GroupLayerView(this)
        ViewModelManager.setGroupLayerView(groupLayerView)
        mBinding.groupFl.addView(groupLayerView)
        groupLayerView.setListener(object : GroupLayerView.OnGroupLayerListener {
            override fun onRemoveEffect(iEffect: IWallpaperEffect) {
                removeEffect(iEffect)
            }

            override fun onEffectSelect(config: IWallpaperEffect?) {
                config?.apply {
                    selectEffectConfig(this)
                }
            }

            override fun onLayerSelect(layer: ILayer) {
                viewModel.setLayer(layer)
            }

        })
        // After every layer change, both the layer list and the layer count are refreshed.
        stepViewModel.setLayerUpdateCallback {
            groupLayerView.refreshLayers()
            mEngineViewModel.refreshLayerCount()
        }
        stepViewModel.setLayerSelectCallback {
            viewModel.setLayer(it)
        }
        stepViewModel.setPlayCallback {
            if (it) {
                mEngineViewModel.startPlay(true)
            } else {
                mEngineViewModel.stopPlay()
            }
        }
        stepViewModel.setLoadingCallback {
            setLoadingDialog(it)
        }

    }

    fun selectEffectConfig(effect: IWallpaperEffect) {
        viewModel.setEffect(effect)
        // The view model is updated first; the menu is only synced when it exists.
        wallpaperMenu?.selectEffectConfig(effect)
    }

}
