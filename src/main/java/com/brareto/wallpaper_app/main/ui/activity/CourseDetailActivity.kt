/*
 * Shows a course detail screen whose course comes either as a parcelled item or is fetched by id
 * through CourseDetailViewModel, and whose resource value then feeds every other step. Once
 * resource is set, initTagAndPage builds a tab strip and a ViewPager2 of CourseDetailVideoFragment
 * pages from the video and tutorial URLs, and loadTags inflates one colored chip per keyword. Both
 * must run only after resource holds a value, which initData ensures by calling them either
 * directly or from the load callback. The create button either routes to login or resolves a
 * WallpaperEditProvider from ProviderManager and opens its edit page.
 */
package com.brareto.wallpaper_app.main.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperEditProvider
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.tools.ShapeUtil
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.SchoolListBean
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.databinding.MainActivityCourseDetailBinding
import com.brareto.wallpaper_app.main.ui.fragment.CourseDetailVideoFragment
import com.brareto.wallpaper_app.main.vm.CourseDetailViewModel
import java.util.concurrent.CopyOnWriteArrayList

class CourseDetailActivity : BaseActivity<MainActivityCourseDetailBinding>() {


    private val viewModel: CourseDetailViewModel by viewModels()

    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    override fun getLayoutId(): Int = R.layout.main_activity_course_detail


    /**
     * Filled from intent arguments; initData prefers schoolItem and falls back to schoolId only
     * when schoolItem is absent.
     */
    private val schoolItem: SchoolListBean? by parcelableArg()
    private val schoolId: String? by stringArg()


    /**
     * If neither argument is present, nothing is loaded, and the tabs and tag chips stay empty.
     */
    override fun initData() {
        schoolItem?.let {
            viewModel.resource.value = it
            initTagAndPage()
            loadTags()
        } ?: run {
            schoolId?.let {
                viewModel.loadCourseById(it) {
                    initTagAndPage()
                    loadTags()
                }
            }
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.headerButtonLeft.onClick {
            finish()
        }
        binding.tvCreate.onClick {
            // A user who is not logged in is sent to the login page without the stats event being
            // recorded.
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage(null)
            } else {
                Stats.create(HomeStats::class.java).HomeFuncClick("教程详情页")
                // Look up the registered edit provider, creating and registering it on first use
                val provider: WallpaperEditProvider? = synchronized(ProviderManager) {
                    var found = ProviderManager.providers[WallpaperEditProvider::class.java] as? WallpaperEditProvider
                    if (found == null) {
                        val clazz = ProviderManager.providerClassMap[WallpaperEditProvider::class.java]
                        if (clazz != null) {
                            // The instance is cached before init runs, so a failing init can be
                            // undone by the generic catch, which removes it again. The two
                            // reflection catches fire before caching, so they only return null.
                            found = try {
                                (clazz.newInstance() as WallpaperEditProvider).also {
                                    ProviderManager.providers[WallpaperEditProvider::class.java] = it
                                    it.init(application.applicationContext)
                                }
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ProviderManager.providers.remove(WallpaperEditProvider::class.java)
                                null
                            }
                        }
                    }
                    found
                }
                // A missing class mapping and a failed instantiation both end here, so any lookup
                // failure surfaces as an exception on the click.
                if (provider == null) {
                    throw NullPointerException("not found provider impl : " + WallpaperEditProvider::class.java.simpleName + " , please check @Provider")
                }
                provider.toEditPage(this)
            }
        }

        binding.downloadResBtn.onClick {
            // resource_url is passed as is and may be null when resource is unset.
            viewModel.download(this, viewModel.resource.value?.resource_url)
        }
    }


    /**
     * key_tags is a comma-separated string, so "a,b,c" yields three chips. Null or empty tags add
     * nothing.
     */
    private fun loadTags() {

        val tag = viewModel.resource.value?.key_tags

        if (tag.isNullOrEmpty()) {
            return
        }
        val tags = tag.split(",")
        val colors = viewModel.randomColor()
        tags.forEachIndexed { index, s ->
            val color1 = colors[index % colors.size].replace("#", "#33")
            val color2 = colors[index % colors.size]

            val inflate =
                LayoutInflater.from(this).inflate(R.layout.main_course_tab_item, null, false)
            inflate.findViewById<TextView>(R.id.tagName).apply {
                ShapeUtil.setShapeColor(this, Color.parseColor(color1), Color.parseColor(color2))

                text = s
            }
            binding.tabGroup.addView(inflate)
        }
    }

    /**
     * Both states use the same text size, so only the color distinguishes the selected tab.
     */
    private fun chooseTab(tab: TabLayout.Tab?, choose: Boolean) {
        tab?.view?.findViewById<TextView?>(R.id.name)?.let {
            if (choose) {
                it.textSize = 16f
                it.setTextColor(Color.parseColor("#333333"))
            } else {
                it.textSize = 16f
                it.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * Holds label and fragment pairs in page order. The adapter and the mediator both index into
     * it by position, so it must be filled before the adapter is attached.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()

    private fun initTagAndPage() {
        val list = ArrayList<TagBean>().also {
            val url = viewModel.resource.value?.video_url
            // Without a video URL the tab strip is hidden and only the tutorial page is added; for
            // example, an empty video_url leaves tabs with one entry.
            if (url.isNullOrEmpty()) {
                binding.tab.visibility = View.GONE
            } else {
                binding.tab.visibility = View.VISIBLE
                binding.tab.tabGravity = TabLayout.GRAVITY_CENTER
                it.add(
                    TagBean(
                        null,
                        viewModel.resource.value?.video_url,
                        "0",
                        "视频案例"
                    )
                )
            }

            it.add(
                TagBean(
                    null,
                    viewModel.resource.value?.url,
                    "1",
                    "详细教程"
                )
            )
        }


        list.forEach {
            // Entries with a null name are skipped, so the page count equals the number of named
            // beans.
            it.name?.let { name ->
                val fragment =
                    CourseDetailVideoFragment()
                // Each page is given the bean's icon_url.
                fragment.setUrl(it.icon_url)
                tabs.add(name to fragment)
            }
        }


        // 创建ViewPager2的适配器
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {

                // Returns the fragment instance stored in tabs rather than constructing a new one
                // here.
                return tabs[position].second
            }
        }


        binding.viewpager.adapter = adapter
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            val inflate = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null)
            inflate.findViewById<TextView>(R.id.name).text = tabs[position].first
            tab.customView = inflate
            chooseTab(tab, position == 0)
        }.attach()

        // Keeps the custom tab text color in step with the selection after the initial highlight
        // set by the mediator.
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                chooseTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                chooseTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Pins the pager to the first page, matching the tab that the mediator highlighted.
        binding.viewpager.currentItem = 0
    }
}
