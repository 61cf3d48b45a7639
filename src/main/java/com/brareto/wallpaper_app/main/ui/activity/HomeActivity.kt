/*
 * Hosts the app's home screen: a view pager of four tab fragments whose visible page follows the
 * ViewModel's curTab LiveData, which tab clicks, a logout event and an optional launch argument
 * all write. initData registers the observers and then runs one-off startup prompts: a
 * subscription page, a notification ad overlay after a random delay, and a full-screen ad after
 * two seconds. initView binds the tabs and pager adapter and warns when free storage is below 5%.
 * Back must be pressed twice within two seconds to exit, and onDestroy releases ad resources and
 * cached media. Provider lookups go through file-level helpers that create and register
 * implementations in ProviderManager under a lock.
 */
package com.brareto.wallpaper_app.main.ui.activity

import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.base.application as libApplication
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.useStatusBarHeight
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.BarUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.architecture.extens.getDp
import com.brareto.wallpaper_app.common.App
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.provider.chat.ChatProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.common.ui.MediaSourceCache
import com.brareto.wallpaper_app.main.MainEventKey
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivityHomeBinding
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.ui.fragment.MakeFragment2
import com.brareto.wallpaper_app.main.ui.fragment.MineFragment
import com.brareto.wallpaper_app.main.ui.fragment.SchoolFragment
import com.brareto.wallpaper_app.main.ui.fragment.SquareFragment
import com.brareto.wallpaper_app.main.vm.HomeTab
import com.brareto.wallpaper_app.main.vm.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * app主页
 */
class HomeActivity : BaseActivity<MainActivityHomeBinding>() {

    /**
     * Deadline in epoch millis before which a second back press exits; starting at 0, the first
     * press can only arm it.
     */
    private var canExitTime = 0L

    /**
     * Launch argument holding a HomeTab name; it is passed to HomeTab.valueOf in initData, so a
     * name that matches no constant throws IllegalArgumentException there.
     */
    private val defaultTab by stringArg()

    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    private val makeFragment by lazy { MakeFragment2() }
    private val squareFragment by lazy { SquareFragment() }
    private val schoolFragment by lazy { SchoolFragment() }
    private val mineFragment by lazy { MineFragment() }

    /**
     * Resolved through requireProvider on first access, which throws if no ChatProvider
     * implementation is registered.
     */
    private val chatFragment: Fragment by lazy { requireProvider<ChatProvider>().getChatHomeFragment() }

    /**
     * List order fixes the pager positions (0 make, 1 square, 2 school, 3 mine), and
     * switchFragment maps a fragment to its page with indexOf on this same list.
     */
    internal val fragments by lazy {
        listOf<BaseFragment<out ViewDataBinding>>(makeFragment, squareFragment, schoolFragment, mineFragment)
    }

    private val homeViewModel by viewModels<HomeViewModel>()

    override fun onBaseInit() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        super.onBaseInit()
    }


    override fun getLayoutId(): Int = R.layout.main_activity_home

    override fun initData() {
        // Cleared on each home start; onBackPressed sets it to true just before finishing.
        CommonKVOwner.isExit = false

        // CHAT has no page in fragments, so it and any other value fall into the else branch and
        // leave the pager where it is.
        homeViewModel.curTab.observe(this) { tab ->
            when (tab) {
                HomeTab.MAKE -> switchFragment(makeFragment)
                HomeTab.CASE -> switchFragment(squareFragment)
                HomeTab.SCHOOL -> switchFragment(schoolFragment)
                HomeTab.MINE -> switchFragment(mineFragment)
                else -> {}
            }
        }

        // A true logout event forces the first tab, so a logged-out user is not left on MINE,
        // which can only be opened while logged in.
        LiveEventBus.get<Boolean>(MainEventKey.KEY_LOGOUT).observe(this) {
            if (it == true) {
                homeViewModel.curTab.value = HomeTab.MAKE
            }
        }

        homeViewModel.checkUpdate()

        // Runs after the curTab observer is registered, so the launch tab goes through the same
        // observer as a click.
        defaultTab?.let { selectTab(HomeTab.valueOf(it)) }

        showVip()
        showNotification()

        showFullScreen()
    }

    private fun showVip() {
        // The subscription page opens only for a logged-in, non-VIP user whose config has
        // launchVip exactly "1"; a null config also returns here.
        if(!CommonKVOwner.isUserLogin()){
            return
        }
        if(UserKVOwner.isVip()){
            return
        }

        val appInitConfig = CommonKVOwner.appInitConfig
        if(appInitConfig?.launchVip != "1"){
            return
        }

        val bundle = bundleOf("from" to "前置订阅")
        requireProvider<AccountProvider>().toVipPage(bundle)
    }


    private fun showFullScreen() {
        if (!CommonKVOwner.hasAIAd()) {
            return
        }
        // The coroutine is tied to this activity's lifecycle, but the ad is shown on whichever
        // activity App reports as current after the delay.
        lifecycleScope.launch {
            delay(2000)
            (application as App).viewModel.curActivity.value?.let {
                findProvider<BEProvider>()?.showFullScreen(it)
            }
        }
    }

    private fun showNotification(){
        if (!CommonKVOwner.hasNotificationAd()) {
            return
        }

        lifecycleScope.launch {
            //15-30秒随机时间展示
            val delaySec = Random.nextInt(15,30)
            LogUtils.w("通知出现时间:${delaySec}s")
            delay(delaySec*1000L)
            val curActivity = (application as App).viewModel.curActivity.value

            if (curActivity != null) {
                val padding = getDp(16)
                val width = ScreenUtils.getAppScreenWidth() - 2 * padding
                // Worked example: on a 1080 px screen where 16 dp is 48 px, width = 1080 - 96 =
                // 984 and height = 984 * 75 / 300 = 246.
                val height = width * 75 / 300 // 宽高比 300: 75(约）
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // With a transparent status bar the content draws under it, so the top margin
                    // adds the status bar height to 4 dp; otherwise it is just 4 dp.
                    this.setMargins(padding,
                        if(curActivity.window.statusBarColor == Color.TRANSPARENT){ BarUtils.getStatusBarHeight()+ getDp(4)}else getDp(4),
                        padding,
                        0)
                }
                // Exceptions thrown while building the card or starting the load are logged
                // instead of ending the coroutine.
                kotlin.runCatching {
                    val view = CardView(curActivity).apply {
                        radius = getDp(12).toFloat()
                    }

                    val rootView = curActivity.findViewById<ViewGroup>(android.R.id.content)

                    findProvider<BEProvider>()?.loadAndShowNotification(
                        curActivity, "YOUR_NOTIFICATION_AD_ID",
                        width,
                        height,
                        view
                    ) { loadState ->
                        when (loadState) {
                            // State 0 attaches the card to the activity's content root with the
                            // computed margins, state 1 detaches it, and other states are ignored.
                            0 -> rootView.addView(view, params)
                            1 -> rootView.removeView(view)
                            else ->{}
                        }
                    }
                }.onFailure {
                    LogUtils.w("添加失败${curActivity.localClassName}:${it.message}")
                }
            }
        }
    }

    /**
     * Writes LiveData with setValue, so it must be called on the main thread.
     */
    fun selectTab(tab: HomeTab) {
        homeViewModel.curTab.value = tab
    }

    override fun initView() {
        binding.vStatusBar.useStatusBarHeight()
        binding.vm = homeViewModel

        // Each tab logs a click stat and updates curTab only when it is not already the current
        // tab, so tapping the active tab again logs nothing.
        binding.tvChatTab.onClick {
            if (homeViewModel.curTab.value != HomeTab.CHAT) {
                Stats.create(HomeStats::class.java).tabBarAllClick("AI助理")
                homeViewModel.curTab.value = HomeTab.CHAT
            }
        }

        binding.tvMakeTab.onClick {
            if (homeViewModel.curTab.value != HomeTab.MAKE) {
                Stats.create(HomeStats::class.java).tabBarAllClick("首页")
                homeViewModel.curTab.value = HomeTab.MAKE
            }
        }

        binding.tvCaseTab.onClick {
            if (homeViewModel.curTab.value != HomeTab.CASE) {
                Stats.create(HomeStats::class.java).tabBarAllClick("广场")
                homeViewModel.curTab.value = HomeTab.CASE
            }
        }

        binding.tvSchoolTab.onClick {
            if (homeViewModel.curTab.value != HomeTab.SCHOOL) {
                Stats.create(HomeStats::class.java).tabBarAllClick("教程")
                homeViewModel.curTab.value = HomeTab.SCHOOL
            }
        }

        binding.tvMineTab.onClick {
            // Without a login the Mine tab opens the login page and leaves curTab unchanged.
            if (!CommonKVOwner.isUserLogin()) {
                accountProvider.toLoginPage(null)
            } else {
                if (homeViewModel.curTab.value != HomeTab.MINE) {
                    Stats.create(HomeStats::class.java).tabBarAllClick("我的")
                    homeViewModel.curTab.value = HomeTab.MINE
                }
            }
        }

        binding.vpContent.setAdapter(adapter)
        // A limit of 5 is more than the four pages, so every page fragment is kept alive once it
        // has been created.
        binding.vpContent.offscreenPageLimit = 5

        checkAvailableDataSize()
    }

    private fun switchFragment(fragment: Fragment) {
        binding.vpContent.setCurrentItem(fragments.indexOf(fragment))
    }


    override fun onBackPressed() {
        // Example: a first press at t=10000 sets the deadline to 12000; a press at 11500 exits,
        // while one at 12500 only sets a new deadline and toast.
        if (System.currentTimeMillis() < canExitTime) {
            CommonKVOwner.isExit = true
            finish()
            return
        } else {
            canExitTime = System.currentTimeMillis() + 2000
            ToastUtils.showShort("再次返回退出应用")
        }
    }

    private val adapter by lazy {
        // With this behaviour only the visible page reaches RESUMED, and the other pages stay at
        // STARTED.
        object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): BaseFragment<out ViewDataBinding> {
                return fragments[position]
            }
        }
    }

    override fun onDestroy() {
        findProvider<BEProvider>()?.destroyAllFeed()
        findProvider<BEProvider>()?.destroyAllBanner()
        findProvider<BEProvider>()?.clearFullScreen()
        MediaSourceCache.clearMedia()
        super.onDestroy()
    }

    private fun checkAvailableDataSize(){
        val idleSize = homeViewModel.getAvailableDataSize()
        // The value is treated as a percentage of free space; for example 3.456 is shown as "3.5"
        // in the warning.
        if(idleSize < 5f){
            val str = "%.1f".format(idleSize)
            ConfirmDialog().apply {
                setCancelable(false)
                setTitle("警告")
                setContent("系统可用空间不足5%(剩余:${str}%)，继续制作可能出现资源文件被系统清理导致草稿文件丢失，建议先留足空间后再制作。")
                setLeftClick("好的"){}
                setRightClick("知道了"){}
            }.let {
                // The dialog is keyed by its class name, so a ConfirmDialog already in the
                // fragment manager, for example one restored after recreation, is reused instead
                // of being added a second time.
                val dialogShowTag = it.javaClass.simpleName
                val fragment =
                    supportFragmentManager.findFragmentByTag(dialogShowTag)
                if (fragment != null && fragment is ConfirmDialog) {
                    fragment
                } else {
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                            com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                        )
                        .add(it, dialogShowTag)
                        .commitAllowingStateLoss()
                    it
                }
            }
        }
    }
}

/**
 * Looks up the registered provider of type [T], creating and initialising it on first use.
 * Returns null when no implementation is registered or it cannot be created.
 */
private inline fun <reified T : ModuleProvider> findProvider(): T? = synchronized(ProviderManager) {
    // The lock on ProviderManager makes concurrent first lookups create and register a single
    // instance.
    var provider = ProviderManager.providers[T::class.java] as? T
    if (provider == null) {
        val clazz = ProviderManager.providerClassMap[T::class.java]
        if (clazz != null) {
            provider = try {
                (clazz.newInstance() as T).also {
                    // The instance is registered before init, so if init throws, the catch-all
                    // branch removes this partly set up entry.
                    ProviderManager.providers[T::class.java] = it
                    it.init(libApplication.applicationContext)
                }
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
    // Null when the type has no mapped class or creating the instance failed.
    provider
}

/**
 * Like findProvider, but throws a NullPointerException naming the missing type instead of
 * returning null.
 */
private inline fun <reified T : ModuleProvider> requireProvider(): T =
    findProvider<T>()
        ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")
