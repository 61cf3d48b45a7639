/*
 * Builds a tabbed screen of category pages: one SquareSubTagFragment per named tag that
 * HomeSquareViewModel loads. initData shows a loader and requests the tags, and the callback runs
 * initTagAndPage. That method fills tabs before the ViewPager2 adapter and TabLayoutMediator are
 * attached, because both read tabs by position. chooseTab restyles each tab's label through both
 * the mediator's setup and the selection listener.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.databinding.MainFragmentCaseBinding
import com.brareto.wallpaper_app.main.vm.HomeSquareViewModel
import java.util.concurrent.CopyOnWriteArrayList
import androidx.viewpager2.adapter.FragmentStateAdapter

class SquareFragment : BaseFragment<MainFragmentCaseBinding>() {

    /**
     * Each entry pairs a tab title with its page fragment. The list index is both the page
     * position and the tab position.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()
    override fun getLayoutId(): Int {
        return R.layout.main_fragment_case
    }

    private val viewModel by viewModels<HomeSquareViewModel>()

    override fun initView() {}

    override fun initData() {
        binding.loading.show()

        viewModel.getTagData {
            initTagAndPage(it)
            binding.loading.hide()
        }
    }


    private fun initTagAndPage(it: ArrayList<TagBean>) {
        it.forEach {
            // Tags with a null name are skipped, so tab positions can differ from their positions
            // in the incoming list.
            if (null != it.name) {
                val f = SquareSubTagFragment()
                f.setTag(it.id.toInt())
                tabs.add(Pair(it.name!!, f))
            }
        }
        val fragmentStateAdapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return tabs.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the instance already made in initTagAndPage for this position rather
                    // than building a new one.
                    return tabs[position].second
                }
            }
        binding.viewpager.adapter = fragmentStateAdapter

        // The mediator calls this once per tab as it attaches. The listener is registered only
        // afterwards, so position 0 gets its selected style here.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.main_tab_item, null)
            val tv = view.findViewById<TextView>(R.id.name)
            tv.text = tabs[position].first
            tab.customView = view
            chooseTab(tab, position == 0)
        }.attach()

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                chooseTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                chooseTab(tab, false)
            }

            // Reselecting keeps the current style, so nothing is done.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewpager.setCurrentItem(0)
    }

    private fun chooseTab(tab: TabLayout.Tab?, isSelect: Boolean) {
        // Looks up the label inside the tab's custom view. If the tab or its view is null, every
        // step is skipped and nothing changes.
        val tv = tab?.view?.findViewById<TextView>(R.id.name)
        // Selected labels are drawn at 22f in #333333, and all others at 18f in #999999.
        if (isSelect) {
            tv?.textSize = 22f
            tv?.setTextColor(Color.parseColor("#333333"))
        } else {
            tv?.textSize = 18f
            tv?.setTextColor(Color.parseColor("#999999"))
        }
    }
}
