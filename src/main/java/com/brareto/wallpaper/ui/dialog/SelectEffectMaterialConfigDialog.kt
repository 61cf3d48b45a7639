/*
 * Lets the user adjust the parameters of one wallpaper effect. The caller passes in the effect and
 * its name through setAnimEffect before the view is bound. bindView then fills the parameter list
 * 300 ms later on an IO thread, and reset restores scale, rotation and each parameter's default
 * before rebuilding that list the same way. refreshParam copies the effect's current scale and
 * rotation into the ParamXy entries collected while the scale rows were built. The guide button
 * opens a course detail through the wallpaper app provider, which is created and cached on first
 * use.
 */
package com.brareto.wallpaper.ui.dialog

import android.os.Bundle
import android.view.View
import com.brareto.architecture.base.getApplication
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectEffectMaterialConfigBinding
import com.brareto.wallpaper.extens.ParamXy
import com.brareto.wallpaper.extens.addEffectParam
import com.brareto.wallpaper.extens.addScaleParams
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SelectEffectMaterialConfigDialog : BaseHeightDialog<WallpaperDlgSelectEffectMaterialConfigBinding>() {

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_effect_material_config

    /**
     * Only set by setAnimEffect. When it is null the guide stays hidden, and refreshParam does
     * nothing.
     */
    private var animEffect: IWallpaperEffect? = null

    private var animName: String? = null

    /**
     * Filled by addScaleParams. refreshParam matches entries by index: 0 is scale X, 1 is scale Y
     * and 2 is rotation Z.
     */
    private val paramScales = ArrayList<ParamXy>()

    override fun bindView() {
        super.bindView()

        binding.reset.onClick {
            reset()
        }

        binding.post.onClick {
            dismiss()
        }

        // Scale rows are added before the effect parameters, so they come first in the list.
        Schedulers.io().scheduleDirect({
            addScaleParams()
            addParams()
        }, 300, TimeUnit.MILLISECONDS)

        binding.animName.text = animName

        // Hidden by default and shown only for a guideId that is neither empty nor "0".
        binding.guide.visibility = View.GONE
        animEffect?.guideId?.let {
            if (it.isNotEmpty() && it != "0") {
                binding.guide.visibility = View.VISIBLE
            }
        }

        binding.guide.onClick {
            animEffect?.guideId?.let { id ->
                activity?.let { act ->
                    Bundle().run {
                        putString("action", "courseDetailDialog")
                        putString("id", id)

                        // Look up the cached provider, creating and registering it on first use
                        val provider = synchronized(ProviderManager) {
                            var instance = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                            if (instance == null) {
                                val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                                if (clazz != null) {
                                    instance = try {
                                        val created = clazz.newInstance() as WallpaperAppProvider
                                        ProviderManager.providers[WallpaperAppProvider::class.java] = created
                                        created.init(getApplication().applicationContext)
                                        created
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
                            instance
                        } ?: throw NullPointerException(
                            "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
                        )

                        // The callback is empty, so whatever the action reports back is ignored.
                        provider.toBundleAction(act, this) {

                        }
                    }
                }
            }
        }
    }

    private fun reset() {
        // Only material effects that support scale get scale reset to 1 and rotation reset to 0.
        // Other effects keep their transform.
        if (animEffect is IWallpaperMaterialEffect) {
            (animEffect as IWallpaperMaterialEffect).run {
                if (this.isSupportScale) {
                    setScale(1f, 1f, 1f)
                    setRotate(0f, 0f, 0f)
                }
            }
        }
        // The existing rows are removed first so the delayed rebuild does not add a second set.
        binding.effectParamsLl.removeAllViews()
        // Every parameter's value goes back to its defaultValStr before the rows are rebuilt from
        // them.
        animEffect?.getEffectParams {
            it.forEach { param ->
                param.value = param.defaultValStr
            }
        }

        Schedulers.io().scheduleDirect({
            addScaleParams()
            addParams()
        }, 300, TimeUnit.MILLISECONDS)
    }

    fun refreshParam() {
        animEffect?.run {
            if (this is IWallpaperMaterialEffect) {
                paramScales.forEach {
                    when (it.index.get()) {
                        0 -> {
                            it.value.set(this.scaleX.toString())
                        }
                        1 -> {
                            it.value.set(this.scaleY.toString())
                        }
                        2 -> {
                            // Shows the rotation as 360 minus |rotateZ mod 360|. For example,
                            // rotateZ -90 gives 270, rotateZ 450 gives 270, and rotateZ 0 gives
                            // 360 rather than 0.
                            it.value.set((360f - Math.abs(this.rotateZ % 360)).toString())
                        }
                    }
                }
            }
        }
    }

    private fun addScaleParams() {
        // Clearing first drops entries from an earlier build, so refreshParam only updates rows
        // that are on screen.
        paramScales.clear()
        binding.effectParamsLl.addScaleParams(animEffect) {
            paramScales.add(it)
        }
    }

    private fun addParams() {
        binding.effectParamsLl.addEffectParam(animEffect)
    }

    /**
     * Must be called before bindView, which reads both values only once when it binds.
     */
    fun setAnimEffect(animName: String?, animEffect: IWallpaperEffect?) {
        this.animEffect = animEffect
        this.animName = animName
    }
}
