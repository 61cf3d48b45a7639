/*
 * Shows a promo dialog for one feature picked from TYPE: a title, a message and a preview that
 * plays as video or loads as an image, depending on the url's MIME type. Three buttons sit below
 * it: watch a reward ad, open the VIP page, or close. Both the ad and the VIP page go through a
 * WallpaperAppProvider that is looked up or created lazily. The ad result comes back through the
 * call callback, and loadingCall is switched on and off around it. dismiss releases the player
 * before the dialog closes.
 */
package com.brareto.wallpaper.ui.dialog.vip

import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgRewardVipBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.startPlay
import com.brareto.wallpaper_app.GlideApp

class RewardVipDialog(
    private val type: TYPE,
    private val funADV: Int?,
    private val loadingCall: (state: Boolean) -> Unit,
    private val call: (state: Boolean, message: String) -> Unit
) : LibDialogFragment<WallpaperDlgRewardVipBinding>() {
    private val layoutId: Int = R.layout.wallpaper_dlg_reward_vip
    private val viewModel = RewardViewModel()

    override fun getLayoutId(): Int = layoutId

    override fun initData() {

    }

    override fun initView() {
        binding.model = viewModel
        binding.lifecycleOwner = this
        // The dialog closes right after the ad is requested. The ad result arrives later through
        // the callback that showRewardAd hands to the provider.
        binding.btnShowReward.onClick {
            showRewardAd()
            dismiss()
        }
        binding.btnToVip.onClick {
            // activity!! throws if the fragment is no longer attached when the button is tapped.
            wallpaperAppProvider().toVipPage(
                activity!!, bundleOf("from" to type.title)
            )
            dismiss()
        }
        binding.btnClose.onClick {
            dismiss()
        }
        viewModel.run {
            title.value = type.title
            message.value = type.message
            // The left side is the view model's LiveData and the right side is the nullable
            // constructor argument.
            this.funADV.value = this@RewardVipDialog.funADV
            // resType has to be set before the when below reads it. For a url ending in .webp, the
            // MIME type is image/, not video/, so resType is 1 and Glide loads the url.
            resType.value = if (isVideo()) 0 else 1
            when (resType.value) {
                0 -> {
                    // 设置播放器
                    binding.playerView.startPlay(type.url)
                }
                1 -> {
                    // 加载图片
                    GlideApp.with(this@RewardVipDialog).load(type.url).into(binding.imageView)
                }
                else -> {
                    ToastUtils.showShort("不支持的资源格式")
                }
            }
        }
    }

    /**
     * The callback turns loading off before it reports. success reads as false if the bundle lacks
     * that key. A missing message becomes the string "null" through toString.
     */
    private fun showRewardAd() {
        loadingCall(true)
        wallpaperAppProvider()
            .toBundleAction(activity!!, bundleOf("action" to "showReward", "name" to type.title)) {
                loadingCall(false)
                val success = it.getBoolean("success")
                val message: String? = it.getString("message")
                call(success, message.toString())
                dismiss()
            }
    }

    // 从 ProviderManager 取出已注册的实现，没有则按注册的类创建并初始化
    private fun wallpaperAppProvider(): WallpaperAppProvider {
        // Locking on ProviderManager makes the lookup, creation and registration one step, so two
        // threads can't create two instances. The instance is stored before init runs, so the
        // generic catch removes it again if init throws. newInstance failures happen before the
        // store, so nothing needs removing.
        val provider: ModuleProvider? = synchronized(ProviderManager) {
            var found: ModuleProvider? =
                ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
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
            found
        }
        // This is reached when no class is registered for WallpaperAppProvider or when creating it
        // failed.
        if (provider == null) {
            throw NullPointerException(
                "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
            )
        }
        return provider as WallpaperAppProvider
    }

    /**
     * title is passed as the VIP page's "from" and the ad's "name", so each entry names its own
     * source. url is the preview media.
     */
    enum class TYPE constructor(public val title: String, public val message: String, public val url: String) {
        RectSwing(
            "矩形摇摆", "进行矩形节点调整，轻松增强画面的生动感",
            "http://cdn.wallpaper.example/TC_jxyb_0508_02.webp"
        ),
        PointSwing(
            "节点摇摆", "自定义节点，模拟自然风实现动态摇摆",
            "http://cdn.wallpaper.example/TC_jdyb_0508_01.webp"
        ),
        Distortion(
            "变形运镜", "关键帧变形制作，营造航拍感觉的神器",
            "http://cdn.wallpaper.example/TC_bxyj_0508_03.webp"
        ),
        Deformity(
            "畸变矫正", "打破平面限制，呈现多角度",
            "http://cdn.wallpaper.example/TC_jbjz_0508_04.webp"
        ),
        Material(
            "海量素材", "海量丰富素材，定制你的创意",
            "http://cdn.wallpaper.example/TC_hlsc_0512_2.webp"
        ),
        ImgCut(
            "智能抠图", "抠图神器一键去底，创意想法更自由",
            "http://cdn.wallpaper.example/TC_znkt_0512_1.webp"
        ),
        ImgRemove(
            "图片消除", "消除不必要的元素，让画面更有焦点",
            "http://cdn.wallpaper.example/TC_znkt_0510_1.webp"
        ),
        ImgFix(
            "画质修复", "改善画质提升清晰度，图片更具质感",
            "http://cdn.wallpaper.example/TC_znkt_0510_1.webp"
        );
    }

    /**
     * binding.model exposes these LiveData fields to the layout. They start empty or 0 until
     * initView fills them.
     */
    class RewardViewModel : BaseViewModel() {
        public val title = MutableLiveData("")
        public val message = MutableLiveData("")
        public val funADV = MutableLiveData(0)
        public val resType = MutableLiveData(0)
    }

    /**
     * An empty or unknown extension gives a null MIME type, so any url that isn't clearly video is
     * treated as an image.
     */
    private fun isVideo(): Boolean {
        // 检查文件扩展名
        val extension = MimeTypeMap.getFileExtensionFromUrl(type.url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType != null && mimeType.startsWith("video/")  // 判断是否为视频 MIME 类型
    }

    /**
     * This runs from every button and from the ad callback. The player is released and detached
     * from its view before super.dismiss, so playback doesn't outlive the dialog.
     */
    override fun dismiss() {
        binding.run {
            // 停止播放
            val player = playerView.player
            player?.release()
            // 移除 PlayerView
            (playerView.parent as? ViewGroup)?.removeView(playerView)
            // 清理引用，确保内存回收
            playerView.player = null

        }
        super.dismiss()
    }

}
