/*
 * Hosts a four-page picker screen whose pager pages are a Matisse media picker, a canvas selector,
 * a draft importer and a PSD importer. Tab clicks write an index from 0 to 3 into the view model's
 * selectItem, and its observer turns that index into a fragment and moves the pager to it. A
 * WallpaperAppProvider, found or created through ProviderManager, answers whether drafts may be
 * imported, whether the user is VIP, and whether an ad should show. setMatisseFragment runs first
 * in initView, so the Matisse selection spec and theme are set before the pager adapter builds the
 * picker page.
 */
package com.brareto.wallpaper.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.brareto.architecture.base.getApplication
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.BarUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMatisseBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.fragment.ImportDraftFragment
import com.brareto.wallpaper.ui.fragment.ImportPsdFragment
import com.brareto.wallpaper.ui.fragment.SelectCanvasFragment
import com.brareto.wallpaper.vm.MatisseViewModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseFragment

class MyMatisseActivity : BaseActivity<WallpaperActMatisseBinding>() {
    private val viewModel by viewModels<MatisseViewModel>()
    private val matisseFragment by lazy { MatisseFragment() }
    private val selectCanvasFragment by lazy { SelectCanvasFragment() }
    private val importDraftFragment by lazy { ImportDraftFragment() }
    private val importPsdFragment by lazy { ImportPsdFragment() }
    /**
     * The list order sets the page indices: selectItem values 0 to 3 and switchFragment's indexOf
     * both depend on it, so reordering here changes which tab opens which page.
     */
    internal val fragments by lazy {
        listOf(
            matisseFragment,
            selectCanvasFragment,
            importDraftFragment,
            importPsdFragment
        )
    }
    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     * getItem hands back the same lazily built instances, so each page fragment is created once.
     */
    private val adapter by lazy {
        object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.wallpaper_act_matisse

    override fun initData() {}

    /**
     * Returns the registered [WallpaperAppProvider], creating, registering and initialising it
     * on first use; throws if no implementation is available.
     */
    private fun wallpaperAppProvider(): WallpaperAppProvider {
        // Lookup and creation happen while holding the ProviderManager lock, so two callers cannot
        // both build and register a provider.
        val provider: ModuleProvider? = synchronized(ProviderManager) {
            var found: ModuleProvider? =
                ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java] as Class<*>?
                if (clazz != null) {
                    found = try {
                        val instance = clazz.newInstance() as WallpaperAppProvider
                        @Suppress("UNCHECKED_CAST")
                        (ProviderManager.providers as MutableMap<Class<*>, Any>)[WallpaperAppProvider::class.java] =
                            instance
                        instance.init(getApplication().applicationContext)
                        instance
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If creation or init throws, the partly registered entry is removed, so a
                        // later call tries again instead of returning a provider that never
                        // finished init.
                        ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                        null
                    }
                }
            }
            found
        }
        // The result is null when no class is mapped or creation failed; the caller then gets a
        // NullPointerException rather than a null provider.
        return provider as? WallpaperAppProvider
            ?: throw NullPointerException("not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider")
    }

    override fun initView() {
        mBinding.model = viewModel
        mBinding.lifecycleOwner = this
        setMatisseFragment()
        // A missing extra gives launchMode 0.
        val launchMode = intent.getIntExtra("launchMode", 0)
        wallpaperAppProvider().toBundleAction(
            activity = this,
            ext = bundleOf("action" to "canImportDraft")
        ) {
            // Only the exact string "0" turns draft import off. A missing key yields the default
            // and leaves canImportDraft as it was.
            it.getString("canImportDraft", "").let { value ->
                if (value == "0") {
                    // no privilege to import draft
                    viewModel.canImportDraft.value = false
                }
            }
        }
        viewModel.launchMode.value = launchMode
        val provideService = wallpaperAppProvider()
        val vipUser = provideService.isVipUser()
        viewModel.isVip.value = vipUser
        mBinding.btnClose.onClick {
            finish()
        }
        mBinding.selectPic.onClick {
            viewModel.selectItem.value = 0
        }
        mBinding.selectCanvas.onClick {
            viewModel.selectItem.value = 1
        }

        mBinding.importDraft.onClick {
            viewModel.selectItem.value = 2
        }

        mBinding.importPSD.onClick {
            viewModel.selectItem.value = 3
        }
        // Posting waits until the view has been laid out, so adView.width holds a measured size;
        // read earlier it could be 0 and give a zero-height banner.
        mBinding.adView.post {
            loadAd()
        }
        // Values outside 0 to 3 match no branch and leave the current page as it is.
        viewModel.selectItem.observe(this) {
            when (it) {
                0 -> {
                    switchFragment(matisseFragment)
                }
                1 -> {
                    switchFragment(selectCanvasFragment)
                }
                2 -> {
                    switchFragment(importDraftFragment)
                }
                3 -> {
                    switchFragment(importPsdFragment)
                }
            }
        }
        mBinding.vpContent.adapter = adapter
        // Keeping all four pages offscreen means the pager does not destroy any page when tabs
        // switch.
        mBinding.vpContent.offscreenPageLimit = fragments.size
        // The value is set after the observer and adapter are in place, so this first change goes
        // through switchFragment and shows the picker page.
        viewModel.selectItem.value = 0
    }

    private fun loadAd() {
        val provider = wallpaperAppProvider()
        provider.toBundleAction(
            activity = this,
            ext = bundleOf("action" to "hasAd")
        ) {
            // The banner height is a quarter of the measured width; for example, width 1080 gives
            // height 270. The view stays GONE until showAd's callback makes it visible.
            if (it.getBoolean("hasAd")) {
                val width = mBinding.adView.width
                val layoutParams = mBinding.adView.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = width / 4;
                val height = layoutParams.height;
                mBinding.adView.visibility = View.GONE
                mBinding.adView.layoutParams = layoutParams
                val provider = wallpaperAppProvider()
                provider.loadAd(
                    1,
                    this@MyMatisseActivity,
                    mBinding.adView,
                    width,
                    height
                ) { progress ->
                    if (progress == 100) {
                        // showAd is called only when progress equals exactly 100; other progress
                        // values do nothing.
                        wallpaperAppProvider().showAd(
                            1,
                            this@MyMatisseActivity,
                            mBinding.adView,
                            width,
                            width / 4
                        ) {
                            mBinding.adView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
    private fun switchFragment(targetFragment: Fragment) {
        // Only the four listed fragments are passed here, so indexOf always finds a valid page.
        mBinding.vpContent.setCurrentItem(fragments.indexOf(targetFragment))
    }

    private fun setMatisseFragment() {
        // A mimeType extra of 1 limits the picker to images; any other value, including a missing
        // extra, allows all media types.
        Matisse.from(this)
            .choose(
                if (intent.getIntExtra(
                        "mimeType",
                        0
                    ) == 1
                ) MimeType.ofImage() else MimeType.ofAll()
            )
            .showSingleMediaType(true)
            .countable(true)
            .thumbnailScale(0.85f)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .statusBarTextDart(true)
            .theme(R.style.WallpaperMatisse_White)

        initTheme()
        matisseFragment.setAlbumTextView(mBinding.tvSelectAlbum, true)
    }

    private fun initTheme() {
        val spec = SelectionSpec.getInstance()
        // Applies the theme id that the builder chain above stored in the shared SelectionSpec.
        if (spec != null) setTheme(spec.themeId)
        BarUtils.setStatusBarLightMode(this, true)
    }

}
