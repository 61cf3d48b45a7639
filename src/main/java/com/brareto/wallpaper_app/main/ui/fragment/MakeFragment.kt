/*
 * Runs the home creation screen, which has a list of the user's drafts, a paged list of example
 * drafts, a banner, and entry points into the editor and the AI drawing page. Screen state lives
 * in the activity-scoped HomeMakeViewModel: initView wires up the click handlers and both
 * adapters, initData attaches paging data and observers, and onResume reloads user info and
 * drafts. Every route into the editor goes through toEditActivity. It checks login and whether a
 * project is already open, then sends an empty path, a local path or a downloaded URL to
 * WallpaperEditProvider. Module providers are resolved on demand by requireProvider, and dialogs
 * are added through a show extension that skips duplicates by type.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.widget.multiplestatus.IMultipleStatusView
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter2
import com.brareto.architecture.widget.paging.attachDataOwner
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.provider.center.wallpaper.WallpaperEditProvider
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.GlideApp
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.Route
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.aidraw.AiDrawProvider
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.DraftListBean
import com.brareto.wallpaper_app.main.bean.ExpDraft
import com.brareto.wallpaper_app.main.databinding.MainFragmentMakeBinding
import com.brareto.wallpaper_app.main.databinding.MainItemDraftBinding
import com.brareto.wallpaper_app.main.databinding.MainItemExpDraftBinding
import com.brareto.wallpaper_app.main.ui.dialog.DraftActionDialog
import com.brareto.wallpaper_app.main.ui.dialog.DraftsActionDialog
import com.brareto.wallpaper_app.main.ui.dialog.InputDialog
import com.brareto.wallpaper_app.main.vm.HomeMakeViewModel
import com.brareto.wallpaper_app.main.widget.BannerImageAdapter
import com.brareto.wallpaper_app.main.widget.BannerImageHolder
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.brareto.wallpaper_app.common.R as CommonR

/**
 * Looks up the registered implementation of [T], creating and initializing it on first use.
 */
private inline fun <reified T : ModuleProvider> requireProvider(): T {
    // Locking on ProviderManager means two threads asking for the same type cannot both create and
    // register an instance.
    val provider: T? = synchronized(ProviderManager) {
        // On a cache hit the existing instance is returned as is, and init is not called a second
        // time.
        var cached = ProviderManager.providers[T::class.java] as? T
        if (cached == null) {
            // If the type has no implementation class mapped, cached stays null and the call ends
            // in the NullPointerException below.
            val clazz = ProviderManager.providerClassMap[T::class.java]
            if (clazz != null) {
                cached = try {
                    (clazz.newInstance() as T).also {
                        // The instance is registered before init runs, so a nested requireProvider
                        // call for the same type on this thread finds it instead of building
                        // another one.
                        ProviderManager.providers[T::class.java] = it
                        it.init(application.applicationContext)
                    }
                } catch (e: InstantiationException) {
                    // When newInstance fails the instance was never registered, so nothing has to
                    // be removed here.
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any other failure, for example init throwing, drops the half-registered
                    // instance so a later call can try again.
                    ProviderManager.providers.remove(T::class.java)
                    null
                }
            }
        }
        cached
    }
    // A missing mapping and a failed creation both end here as a NullPointerException naming the
    // type.
    return provider
        ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")
}

/**
 * Adds the dialog with a bottom slide animation unless one of the same type is already attached.
 */
private inline fun <reified T : DialogFragment> T.show(supportFragmentManager: FragmentManager?) {
    supportFragmentManager?.let { manager ->
        val tag = this.javaClass.simpleName
        val existing = manager.findFragmentByTag(tag)
        // A fragment under the same tag but of another type does not block the add. A null manager
        // makes the whole call a no-op.
        if (existing == null || existing !is T) {
            manager.beginTransaction()
                .setCustomAnimations(
                    CommonR.anim.common_anim_translate_bottom_in,
                    CommonR.anim.common_anim_translate_bottom_out
                )
                .add(this, tag)
                .commitAllowingStateLoss()
        }
    }
}

/**
 * Hosts draft management. Each item tap either toggles a selection or opens the editor, depending
 * on the view model's edit mode.
 */
class MakeFragment : BaseFragment<MainFragmentMakeBinding>() {

    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    override fun getLayoutId(): Int = R.layout.main_fragment_make

    /**
     * Assigned in initExpDraftAdapter. initData reads it, so using it before initView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pageAdapter: PagingDataBindingAdapter2<ExpDraft, MainItemExpDraftBinding>

    /**
     * The instance is scoped to the activity, so other fragments of the same activity share this
     * state.
     */
    private val makeViewModel by activityViewModels<HomeMakeViewModel>()

    /**
     * Created on first access when it is set on rvDraft. It is backed by the view model's
     * draftList.
     */
    private val draftAdapter by lazy {
        object : BaseQuickAdapter<DraftListBean, BaseDataBindingHolder<MainItemDraftBinding>>(
            R.layout.main_item_draft,
            makeViewModel.draftList
        ) {

            init {
                addChildClickViewIds(R.id.more)
                bindList(makeViewModel.draftList)
            }

            override fun convert(holder: BaseDataBindingHolder<MainItemDraftBinding>, item: DraftListBean) {
                holder.dataBinding?.run {
                    // The old request is cleared first so a recycled holder does not keep showing
                    // the previous draft's cover while the new one loads.
                    Glide.with(context).clear(cover)
                    Glide.with(context).load(item.cover).into(cover)
                    // Binds against the view lifecycle so that LiveData-driven bindings stop when
                    // the view is destroyed.
                    lifecycleOwner = this@MakeFragment.viewLifecycleOwner
                    this.item = item
                    vm = this@MakeFragment.makeViewModel
                    more.onClick {
                        onDraftItemMenuClick(item)
                    }
                    cvCoverRoot.onClick {
                        // In edit mode a tap adds or removes the draft from the selection.
                        // Otherwise it opens the draft by spName, and a null spName ignores the
                        // tap.
                        if (makeViewModel.isEdit.value == true) {
                            makeViewModel.addOrRemoveDraftToSelectedList(item)
                        } else {
                            item.spName?.let { toEditActivity(it) }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        attachBaseVMEvent(makeViewModel)
        binding.makeModel = makeViewModel
        // Needs pageAdapter to already exist, which means initView must have run.
        pageAdapter.attachDataOwner(viewLifecycleOwner, makeViewModel.dataOwner)

        // Observed with the fragment's lifecycle. A true value adds a DraftsActionDialog into the
        // activity's bottomContainer, and any other value removes whatever fragment sits there.
        makeViewModel.isEdit.observe(this) {
            if (it == true) {
                DraftsActionDialog {
                    //删除草稿
                    makeViewModel.removeSelectDraft()

                }.also {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(R.id.bottomContainer, it)
                        ?.show(it)
                        ?.commitAllowingStateLoss()
                }
            } else {
                // findFragmentById returns the most recently added fragment in that container.
                activity?.supportFragmentManager?.findFragmentById(R.id.bottomContainer)?.let {
                    activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.remove(it)
                        ?.commitAllowingStateLoss()
                }
            }
        }

        // The banner adapter is built only once loading completes, because it copies the banner
        // list at construction.
        makeViewModel.loadBanner {
            initBanner()
        }
    }

    override fun initView() {
        binding.btnEdit.onClick {
            makeViewModel.clickEdit()
        }

        binding.tvBuyVip.onClick {
            // Anything other than a definite true login value sends the user to login. Logged-in
            // users open the VIP page with a "from" source key.
            if (makeViewModel.userIsLogin.value != true) {
                accountProvider.toLoginPage(null)
            } else {
                accountProvider.toVipPage(bundleOf().apply {
                    putString("from", "首页")
                })
            }
        }
        binding.tvMyDraft.onClick {
            // draftType 0 shows the user's drafts and 1 shows example drafts. The choice is saved
            // to CommonKVOwner and restored at the end of initView.
            makeViewModel.draftType.value = 0
            CommonKVOwner.defaultDraftType = 0
        }
        binding.tvExpDraft.onClick {
            // Switching to example drafts leaves edit mode, and the isEdit observer then removes
            // the bottom action dialog.
            makeViewModel.isEdit.value = false
            makeViewModel.draftType.value = 1
            CommonKVOwner.defaultDraftType = 1
        }

        binding.rvDraft.adapter = draftAdapter

        binding.tvSelectAll.onClick {
            makeViewModel.selectOrUnSelectAllDraft()
        }

        binding.llCreate.onClick {
            //创建草稿
            Stats.create(HomeStats::class.java).HomeFuncClick("动态壁纸")
            toEditActivity(null)
        }



        binding.refreshView.setEnableLoadMore(false)
        binding.refreshView.setOnRefreshListener { refreshLayout ->
            makeViewModel.loadDraftList()
            // The refresh indicator is finished right away rather than when loadDraftList
            // completes.
            refreshLayout.finishRefresh()
        }

        // This collects for the view's lifecycle and toggles between the empty and content
        // states.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
            makeViewModel.draftEmptyEvent.collect { isEmpty ->
                if (isEmpty) binding.statusLayout.setStatus(IMultipleStatusView.Status.Empty) else binding.statusLayout.setStatus(
                    IMultipleStatusView.Status.Content
                )
            }
        }

        binding.btnToCreate.onClick {
            toEditActivity(null)
        }

        binding.llCreateAi.onClick {
            Stats.create(HomeStats::class.java).HomeFuncClick("AI绘画")
            requireProvider<AiDrawProvider>().toMakePage()
        }

        // The import entry is hidden, though its click handler is still wired below.
        binding.tvImportDraft.visibility = View.GONE
        binding.tvImportDraft.onClick {
            if (!CommonKVOwner.isUserLogin()) {
                requireProvider<AccountProvider>().toLoginPage()
            } else {
                showImportDialog()
            }
        }

        initExpDraftAdapter()
        // Restores the tab chosen last time, whose value was written by the two tab click handlers
        // above.
        makeViewModel.draftType.value = CommonKVOwner.defaultDraftType
    }

    private fun initExpDraftAdapter() {

        // Items are diffed by id, and a null id becomes an empty key, so all items without ids
        // count as the same item.
        pageAdapter = object : PagingDataBindingAdapter2<ExpDraft, MainItemExpDraftBinding>(
            this,
            R.layout.main_item_exp_draft,
            diffItems({ it.id ?: "" })) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemExpDraftBinding>,
                position: Int,
                item: ExpDraft?
            ) {
                holder.binding.apply {
                    // Uses the fragment itself as lifecycle owner here, unlike draftAdapter, which
                    // uses viewLifecycleOwner.
                    lifecycleOwner = this@MakeFragment
                    root.onClick {
                        item?.resource_url?.let {
                            // Example: with need_vip "1" and a non-VIP user, the VIP page opens.
                            // Otherwise the click is logged and resource_url goes to the editor. A
                            // null resource_url makes the tap do nothing.
                            if (item.need_vip == "1" && !UserKVOwner.isVip()) {
                                val bundle = bundleOf()
                                bundle.putString("from", "付费示例草稿")
                                requireProvider<AccountProvider>().toVipPage(bundle)
                            } else {
                                Stats.create(HomeStats::class.java).HomeExpDraftClick(item.title)
                                toEditActivity(it)
                            }
                        }
                    }
                    // A null item, such as a paging placeholder, leaves the binding and cover
                    // untouched.
                    item?.let {
                        this.item = it
                        Glide.with(this@MakeFragment).load(it.pre_img).into(cover)
                    }
                }
            }
        }

        pageAdapter.bindViews(binding.refreshViewExp)
        binding.rvDraftExp.adapter = pageAdapter
        // Attaches only when isDataInitiated is set, so an adapter created after initData still
        // gets the view model's paging data.
        if (isDataInitiated) pageAdapter.attachDataOwner(viewLifecycleOwner, makeViewModel.dataOwner)
    }

    private fun initBanner() {
        // Takes a one-time copy of the current banners, and a null list becomes empty.
        binding.bannerView.adapter = object : BannerImageAdapter<BannerBean>(makeViewModel.banners.value.orEmpty()) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean?, position: Int, size: Int) {
                // 图片加载自己实现
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val options = RequestOptions().placeholder(R.drawable.main_pic_preload)
                GlideApp.with(holder.itemView).load(data?.cover_img).apply(options).into(holder.imageView)
                // A banner whose param is null does nothing when tapped. Otherwise Route.toTarget
                // handles the param.
                holder.itemView.setOnClickListener {
                    data?.param?.let { Route.toTarget(it) }
                }
            }
        }
        binding.bannerView.setIndicator(CircleIndicator(context))
        binding.bannerView.setIndicatorSelectedColorRes(R.color.main_make_banner_indicator_select)
        binding.bannerView.setIndicatorNormalColorRes(R.color.main_make_banner_indicator_unselect)
        binding.bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        binding.bannerView.setIndicatorMargins(
            IndicatorConfig.Margins(
                0,
                0,
                BannerConfig.INDICATOR_MARGIN,
                BannerUtils.dp2px(5f)
            )
        )
        // Ties the banner to the view lifecycle rather than the fragment's.
        binding.bannerView.addBannerLifecycleObserver(viewLifecycleOwner)
    }

    private fun onDraftItemMenuClick(item: DraftListBean) {
        // The four callbacks are, in order: rename through an InputDialog, copy, export (which
        // requires login), and delete.
        DraftActionDialog(
            {
                val dialog = InputDialog()
                dialog.apply {
                    // Prefills the current name, or a default label when the draft has none.
                    setContent(item.name ?: "草稿名称")
                    setTitle("重命名")
                    setLeftClick("取消") { }
                    setRightClick("确定") { makeViewModel.renameDraft(item, it) }
                }.show(supportFragmentManager = activity?.supportFragmentManager)
            }, {
                makeViewModel.copyDraft(item)
            }, {
                if (!CommonKVOwner.isUserLogin()) {
                    requireProvider<AccountProvider>().toLoginPage()
                } else {
                    makeViewModel.outputDraft(item)
                }
            }, {
                makeViewModel.removeDraft(item)
            }).show(supportFragmentManager = activity?.supportFragmentManager)
    }

    private fun showImportDialog() {
        val dialog = InputDialog()
        dialog.apply {
            setTitle("导入草稿")
            setContent("")
            setLeftClick("取消") { dismiss() }
            setRightClick("打开") {
                // An empty entry only shows a toast, and the dialog stays open.
                if (it.isEmpty()) {
                    ToastUtils.showShort("草稿地址不能为空")
                } else {
                    if (!it.endsWith(".zip") || !it.startsWith("http")) {
                        ToastUtils.showShort("草稿地址不正确")
                        return@setRightClick
                    }
                    // The dialog is dismissed only after a valid address has been handed to
                    // toEditActivity.
                    toEditActivity(it)
                    dismiss()
                }
            }
        }.show(supportFragmentManager = activity?.supportFragmentManager)
    }

    /**
     * Opens the editor. A null or empty path creates a new project, an http(s) URL is downloaded
     * first, and any other string is treated as a local draft path.
     */
    private fun toEditActivity(path: String?) {
        if (!CommonKVOwner.isUserLogin()) {
            // Not logged in means going to login instead. Nothing is opened and no download
            // starts.
            requireProvider<AccountProvider>().toLoginPage()
        } else if(AVUProject.curProject == null){
            //新建草稿
            if (path.isNullOrEmpty()) requireProvider<WallpaperEditProvider>().toEditPage(requireActivity())
            else {
                // This check is stricter than the import dialog's "http" prefix test. For example,
                // "httpx/a.zip" passes the dialog but is treated here as a local path.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    makeViewModel.downloadDraft(path) {
                        // A null downloaded path means the editor is not opened.
                        it?.let { draftPath -> requireProvider<WallpaperEditProvider>().toEditPageByDraft(requireActivity(), draftPath) }
                    }
                } else {
                    requireProvider<WallpaperEditProvider>().toEditPageByDraft(requireActivity(), path)
                }
            }
        }else{
            // A non-null curProject means a project is already open, so the request is refused
            // with a toast instead of opening a second editor.
            ToastUtils.showShort("点击太快啦")
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes on every resume so that returning from login, VIP or the editor shows current
        // user state and drafts.
        makeViewModel.refreshUserInfo()

        makeViewModel.loadDraftList()
    }


}
