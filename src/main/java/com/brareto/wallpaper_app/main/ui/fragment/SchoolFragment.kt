/*
 * Shows a loading indicator, fetches tags through the view model, then builds one
 * SchoolListFragment page per named tag in a ViewPager2 linked to a TabLayout. Tab titles use a
 * custom layout, and the selected tab's label is drawn larger and darker than the others. One
 * shared list feeds both the pager adapter and the tab titles, so their positions line up.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.databinding.MainFragmentSchoolBinding
import com.brareto.wallpaper_app.main.vm.HomeSchoolViewModel

import java.util.concurrent.CopyOnWriteArrayList

class SchoolFragment : BaseFragment<MainFragmentSchoolBinding>() {

    /**
     * Each entry pairs a tab title with its page, and the list index is the pager position.
     */
    private val tabs: CopyOnWriteArrayList<Pair<String, Fragment>> = CopyOnWriteArrayList()
    private val viewModel: HomeSchoolViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.main_fragment_school

    override fun initView() {

    }

    override fun initData() {
        binding.loading.show()
        // Loading stays visible until this callback has built the pages.
        viewModel.getTagData {
            initTagAndPage(it)
            binding.loading.hide()
        }
    }

    private fun initTagAndPage(data: ArrayList<TagBean>) {
        // Tags with a null name get no page, so there can be fewer tabs than data.size.
        data.forEach {
            if (it.name != null) {
                val fragment = SchoolListFragment()
                fragment.setTag(it.id.toInt())
                tabs.add(Pair(it.name, fragment))
            }
        }
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = tabs[position].second

        }
        binding.viewpager.adapter = adapter
        // Each tab gets a custom view showing its title; only position 0 starts in the selected
        // style.
        TabLayoutMediator(binding.tab, binding.viewpager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val view: View = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null)
            val tv: TextView = view.findViewById(R.id.name)
            tv.text = tabs[position].first
            tab.customView = view
            chooseTab(tab, position == 0)
        }).attach()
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
        binding.viewpager.currentItem = 0
        // The limit counts every tag, including those skipped for a null name, so nearby pages
        // stay alive instead of being recreated.
        if (data.isNotEmpty()) binding.viewpager.offscreenPageLimit = data.size
    }

    /**
     * Looks up the name TextView in the tab's view; nothing happens when the tab or the view is
     * missing.
     */
    private fun chooseTab(tab: TabLayout.Tab?, isChoose: Boolean) {
        val view: TextView? = tab?.view?.findViewById<TextView>(R.id.name)
        if (isChoose) {
            view?.textSize = 22f
            view?.setTextColor(Color.parseColor("#333333"))
        } else {
            view?.textSize = 18f
            view?.setTextColor(Color.parseColor("#999999"))
        }
    }

}
