/*
 * Builds the make home screen: an auto-playing banner, a function menu, and two draft tabs, a
 * plain draft list and a paged example-draft list, chosen by `draftType`. All state lives in
 * `HomeMakeViewModel`, which is scoped to the activity, so it is shared with other fragments of
 * that activity. Clicks either call view-model actions or open bottom dialogs. Dialogs are
 * de-duplicated by their class-name tag. Every route into the editor goes through
 * `toEditActivity`, which checks login and `AVUProject.curProject` first. Video views in `players`
 * are paused in `onPause` and restarted in `onResume`, and released whenever the editor is opened.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter2
import com.brareto.architecture.widget.paging.attachDataOwner
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.provider.center.wallpaper.WallpaperEditProvider
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.TimeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.architecture.extens.getDp
import com.brareto.wallpaper.extens.onClickNoAnim
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.Route
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.DraftListBean
import com.brareto.wallpaper_app.main.bean.ExpDraft
import com.brareto.wallpaper_app.main.databinding.MainFragmentMake2Binding
import com.brareto.wallpaper_app.main.databinding.MainItemExpDraftBinding
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.ui.dialog.DraftActionDialog
import com.brareto.wallpaper_app.main.ui.dialog.DraftsActionDialog
import com.brareto.wallpaper_app.main.ui.dialog.InputDialog
import com.brareto.wallpaper_app.main.vm.HomeMakeViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 制作首页
 *
 * */
class MakeFragment2 : BaseFragment<MainFragmentMake2Binding>() {

    /**
     * Resolved lazily through the module provider system on first use, not when the fragment is
     * created.
     */
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    internal val makeViewModel: HomeMakeViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.main_fragment_make2
    private lateinit var pageAdapter: PagingDataBindingAdapter2<ExpDraft, MainItemExpDraftBinding>

    /**
     * Created on first access, which happens in `initMenu` after the menu has loaded.
     */
    private val menuAdapter by lazy {
        MenuAdapter(
            this, R.layout.main_item_menu, makeViewModel.menu
        )
    }

    /**
     * Collects `StyledPlayerView`s so lifecycle callbacks can pause, resume and release their
     * players together; internal so other classes in the module can add to it.
     */
    internal val players = arrayListOf<StyledPlayerView>()

    internal val images = arrayListOf<ImageView>()

    private val draftAdapter by lazy {
        DraftAdapter(
            this, R.layout.main_item_draft, makeViewModel.draftList
        )
    }

    // 查找模块 Provider 实现，未缓存时按注册类创建并初始化
    private inline fun <reified T : ModuleProvider> requireProvider(): T {
        // Locks on `ProviderManager` so the lookup and creation of a provider happen as one step.
        // The cached instance is returned if present; otherwise the registered class is created by
        // reflection.
        val provider = synchronized(ProviderManager) {
            var found = ProviderManager.providers[T::class.java] as? T
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[T::class.java]
                if (clazz != null) {
                    found = try {
                        val created = clazz.newInstance() as T
                        ProviderManager.providers[T::class.java] = created
                        created.init(application.applicationContext)
                        created
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(T::class.java)
                        null
                    }
                }
            }
            found
        }
        // Throws when no class is registered for `T` or when creation failed and returned null.
        return provider
            ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")
    }

    override fun initData() {
        attachBaseVMEvent(makeViewModel)
        binding.makeModel = makeViewModel

        // 是否正在编辑草稿
        makeViewModel.isEdit.observe(this) {
            if (it == true) {
                val dialog = DraftsActionDialog(RemoveSelectedDrafts(this))

                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.bottomContainer, dialog)?.show(dialog)?.commitAllowingStateLoss()

            } else {
                val dialog =
                    activity?.supportFragmentManager?.findFragmentById(R.id.bottomContainer)

                dialog?.let {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(it)
                        ?.commitAllowingStateLoss()
                }
            }
        }

        // The banner is built only in this callback, because `initBanner` reads `bigBanners.value`
        // once, at the moment it is called.
        makeViewModel.loadBigBanner {
            initBanner()
        }

        makeViewModel.loadMenu {
            initMenu()
        }

        attachDataOwner(pageAdapter,viewLifecycleOwner,makeViewModel.dataOwner)

        // Polls the login flag every 1000 ms. The float-button and enter-dialog observers are
        // registered only after a login is seen, and `launchWhenCreated` suspends the loop while
        // the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            while (!CommonKVOwner.isUserLogin()) {
                delay(1000)
            }
            initFloatButton()
        }
    }

    override fun initView() {
        binding.btnEdit.onClick {
            // 获取编辑草稿状态
            makeViewModel.clickEdit()
        }

        binding.tvBuyVip.onClick {
            // Only an explicit `true` counts as logged in; `null` goes to the login page.
            if (makeViewModel.userIsLogin.value == true) {
                accountProvider.toVipPage(bundleOf("from" to "首页"))
            } else {
                accountProvider.toLoginPage(null)
            }
        }

        binding.tvMyDraft.onClick {
            makeViewModel.draftType.value = 0
            CommonKVOwner.defaultDraftType = 0
        }
        binding.tvExpDraft.onClick {
            makeViewModel.isEdit.value = false
            makeViewModel.draftType.value = 1
            CommonKVOwner.defaultDraftType = 1
        }

        binding.rvDraft.adapter = draftAdapter

        binding.tvSelectAll.onClick {
            makeViewModel.selectOrUnSelectAllDraft()
        }

        binding.llCreate.onClick {
            Stats.create(HomeStats::class.java).HomeFuncClick("动态壁纸")
            toEditActivity(null)
        }

        binding.refreshView.setEnableLoadMore(false)

        binding.refreshView.setOnRefreshListener {
            makeViewModel.loadDraftList()
            // The refresh indicator is closed right after the reload starts; it does not wait for
            // the result.
            it.finishRefresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An empty draft list shows the status layout's empty view.
            makeViewModel.draftEmptyEvent.collect(StatusCollector(binding))
        }

        binding.btnToCreate.onClick {
            toEditActivity(null)
        }

        // Hidden here, but a click handler is still set in case the view is shown; it requires
        // login before opening the import dialog.
        binding.tvImportDraft.apply {
            visibility = View.GONE
            onClick {
                if (!CommonKVOwner.isUserLogin()) {
                    requireProvider<AccountProvider>().toLoginPage()
                } else {
                    showImportDialog()
                }
            }
        }

        initExpDraftAdapter()
        makeViewModel.draftType.value = CommonKVOwner.defaultDraftType

    }

    private fun initFloatButton() {
        // On each emission the button is shown, its click handler is replaced, and the cover image
        // is reloaded; the click does nothing when `param` is null.
        makeViewModel.floatBtnData.observe(this){bean->
                binding.ivSlideAd.visibility = View.VISIBLE
                binding.ivSlideAd.onClickNoAnim {
                    bean.param?.let {
                        Stats.create(HomeStats::class.java).HomeBannerClick(bean.title.toString())
                        Route.toTarget(it)
                    }
                }
                Glide.with(binding.ivSlideAd).load(bean.cover_img).into(binding.ivSlideAd)
        }
        makeViewModel.enterDialogData.observe(this){
            lifecycleScope.launchWhenCreated { showEnterDialog(it,this@MakeFragment2) }
        }
    }
    private fun initExpDraftAdapter(){
        // Items are compared by `ExpDraftIdSelector`, and `bindViews` connects the pager to the
        // second refresh layout.
        pageAdapter = ExpDraftAdapter(this,R.layout.main_item_exp_draft,diffItems(ExpDraftIdSelector))
        pageAdapter.bindViews(binding.refreshViewExp)
        binding.rvDraftExp.adapter = pageAdapter
        // When data is already marked initiated, `initData` will not attach again, so a rebuilt
        // adapter is attached to the shared `dataOwner` here.
        if (this.isDataInitiated) {
            attachDataOwner(pageAdapter,viewLifecycleOwner,makeViewModel.dataOwner)
        }
    }

    private fun initMenu() {
        binding.menuList.adapter = menuAdapter
    }

    private fun initBanner() {
        // Slides every 5500 ms; the indicator sits on the right, 24dp from the right edge and 56dp
        // from the bottom. The lifecycle observer ties banner playback to the view lifecycle.
        binding.bannerView
            .setLoopTime(5500)
            .setAdapter(
                MakeBannerAdapter(
                    this,
                    makeViewModel.bigBanners.value
                )
            )
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColorRes(R.color.main_make_banner_indicator_select) // 轮播点滑动背景
            .setIndicatorNormalColorRes(R.color.main_make_banner_indicator_unselect)  // 轮播点正常背景
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)  // 轮播点居右
            .setIndicatorMargins(IndicatorConfig.Margins(0, 0, getDp(24), getDp(56)))
            .addBannerLifecycleObserver(viewLifecycleOwner) // 设置生命周期

    }

    internal fun onDraftItemMenuClick(item: DraftListBean) {
        // The four actions are rename, copy, export (requires login) and remove.
        val dialog = DraftActionDialog(
            DraftRenameLauncher(item, this@MakeFragment2),
            { makeViewModel.copyDraft(item) },
            {
                if (!CommonKVOwner.isUserLogin()) {
                    requireProvider<AccountProvider>().toLoginPage()
                } else makeViewModel.outputDraft(item)

            }, { makeViewModel.removeDraft(item) }
        )

        // If a `DraftActionDialog` with this tag already exists, the expression yields it and no
        // transaction runs. The new dialog is then dropped without being shown.
        activity?.supportFragmentManager?.findFragmentByTag(dialog.javaClass.simpleName)


            ?.let {
                if (it is DraftActionDialog) {
                    // 已存在则不弹出，防止重复弹出
                    it

                } else null
            }

            ?: activity?.supportFragmentManager?.beginTransaction()

                ?.setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )

                ?.add(dialog, dialog.javaClass.simpleName)
                ?.commitAllowingStateLoss()


    }

    private fun showImportDialog() {
        val dialog = InputDialog()
        dialog.setTitle("导入草稿")
        dialog.setContent("")
        dialog.setLeftClick("取消", DismissImportDialog(dialog))
        dialog.setRightClick("打开") {
            if (it.isEmpty()) {
                ToastUtils.showShort("草稿地址不能为空")
            } else {
                if (it.endsWith(".zip") && it.startsWith("http")) {
                    toEditActivity(it)

                    dialog.dismiss()
                } else {
                    ToastUtils.showShort("草稿地址不正确")
                }
            }
        }



        activity?.supportFragmentManager?.findFragmentByTag(dialog.javaClass.simpleName)


            ?.let {
                if (it is InputDialog) {
                    // 已存在则不弹出，防止重复弹出
                    it

                } else null
            }

            ?: activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )
                ?.add(dialog, dialog.javaClass.simpleName)
                ?.commitAllowingStateLoss()
    }

    internal fun toEditActivity(path: String?) {
        // Without a login, the login page opens and the path is ignored.
        if (!CommonKVOwner.isUserLogin()) {
            requireProvider<AccountProvider>().toLoginPage()
        } else {

            // A non-null current project blocks a second launch, and a toast is shown instead.
            if (AVUProject.curProject == null) {

                if (!path.isNullOrEmpty()) {
                    // Remote drafts are downloaded first. The callback gets the downloaded result,
                    // or null, in which case nothing opens. Any other non-empty path is passed
                    // straight to the editor.
                    if (path.startsWith("http://") || path.startsWith("https://")) {
                        makeViewModel.downloadDraft(path) {
                            if (it != null) {
                                requireProvider<WallpaperEditProvider>().toEditPageByDraft(
                                    requireActivity(),
                                    it
                                )
                                // Each branch frees the video players once it has handed off to
                                // the editor.
                                releasePlayers()
                            }

                        }
                    } else {
                        requireProvider<WallpaperEditProvider>().toEditPageByDraft(requireActivity(), path)
                        releasePlayers()
                    }
                } else {
                    requireProvider<WallpaperEditProvider>().toEditPage(requireActivity())
                    releasePlayers()
                }

            } else {
                ToastUtils.showShort("点击太快啦")
            }

        }
    }

    fun releasePlayers() {
        players.forEach {
            // The player reference is set to null, so later `?.pause()`, `?.prepare()` and
            // `?.play()` calls skip this view; clearing the list then drops the views themselves.
            it.player?.release()
            it.player = null
        }
        players.clear()
    }

    override fun onPause() {
        // Stops banner auto-scrolling and pauses every player without releasing it, so `onResume`
        // can prepare and play them again.
        binding.bannerView.stop()
        players.forEach {
            it.player?.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Same release steps as `releasePlayers`, run when the fragment is destroyed.
        players.forEach {
            it.player?.release()
            it.player = null
        }
        players.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        binding.bannerView.start()
        // When the list is empty, for example after the editor was opened, the banner adapter is
        // asked to rebind all its items.
        if (players.isEmpty()) {
            binding.bannerView.adapter?.notifyDataSetChanged()
        }
        players.forEach {
            it.player?.prepare()
            it.player?.play()
        }
        // Runs on every resume, so returning from login or the editor refreshes user info and the
        // draft list.
        makeViewModel.refreshUserInfo()

        makeViewModel.loadDraftList()

        // check 是否有未保存的临时草稿
        makeViewModel.checkTempDraft { dir, name, time ->
            val dialog = ConfirmDialog()
            // The prompt cannot be dismissed by back or outside taps; the user must choose either
            // to delete the temp directory or to continue editing it.
            dialog.isCancelable = false
            dialog.setTitle("提示")
            dialog.setContent("发现上次(${TimeUtils.millis2String(time)})未及时保存的临时草稿，是否继续编辑？")
            dialog.setLeftClick("删除", DeleteDirAction(dialog, dir))
            dialog.setRightClick(
                "继续编辑",
                EditDraftAction(dialog, this@MakeFragment2, dir, name)
            )

            // Unlike the other dialogs, this one is tracked in `childFragmentManager`, so the
            // duplicate check only sees this fragment's children.
            childFragmentManager.findFragmentByTag(dialog.javaClass.simpleName)

                ?.let {
                    if (it is ConfirmDialog) {
                        // 已存在则不弹出，防止重复弹出
                        it

                    } else null
                }

                ?: childFragmentManager.beginTransaction()
                    ?.setCustomAnimations(
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                    )
                    ?.add(dialog, dialog.javaClass.simpleName)
                    ?.commitAllowingStateLoss()

        }


    }
}
