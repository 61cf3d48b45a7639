/*
 * Shows the sub-tags of one parent tag as swipeable tabs, each tab paging to its own list
 * fragment. initData shows a loader and asks the view model for sub-tags by the parent id as a
 * string. Its callback builds the tabs list, wires the pager adapter and tab mediator, and then
 * hides the loader. The parent id comes from setTag or from saved state, so it must be set before
 * data loads.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.databinding.MainFragmentCaseSubTagBinding
import com.brareto.wallpaper_app.main.vm.HomeSquareViewModel

import java.util.concurrent.CopyOnWriteArrayList

class SquareSubTagFragment : BaseFragment<MainFragmentCaseSubTagBinding>() {
    /**
     * Parent tag id. It stays 0 until setTag or restored state changes it.
     */
    private var tag = 0
    /**
     * Each entry pairs a tab title with its page fragment. The adapter and mediator both index it
     * by position, so its order sets the tab order.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()

    private val viewModel: HomeSquareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved id wins; if the key is absent, the current value is kept.
        savedInstanceState?.let { tag = it.getInt("tag", tag) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tag", tag)
    }

    override fun getLayoutId(): Int = R.layout.main_fragment_case_sub_tag

    override fun initView() {

    }

    override fun initData() {
        binding.loading.show()
        viewModel.getSubTagData(tag.toString()) {
            initTagAndPage(it)
            binding.loading.hide()
        }
    }

    fun setTag(id: Int) {
        tag = id
    }

    private fun initTagAndPage(it: ArrayList<TagBean>) {
        // Beans with a null name are skipped, so positions count only named beans. For example,
        // three beans with the second unnamed give two tabs.
        it.forEach { bean ->
            if (bean.name != null) {
                tabs.add(
                    SquareListFragment().let { fragment ->
                        fragment.setTag(bean.id.toInt())
                        Pair(bean.name, fragment)
                    }
                )
            }
        }
        binding.viewpager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabs.size

                // Returns the stored instance for that position instead of building a new one.
                override fun createFragment(position: Int): Fragment = tabs[position].second
            }
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            tab.customView =
                LayoutInflater.from(context).inflate(R.layout.main_tab_item, null).apply {
                    findViewById<TextView>(R.id.name).text = tabs[position].first
                }
            // Position 0 is styled as selected up front because the pager starts on item 0.
            chooseTab(tab, position == 0)
        }.attach()

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                chooseTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                chooseTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewpager.currentItem = 0
    }

    /**
     * Both branches set size 16, so only the colour marks selection. A tab without the name view
     * is left unchanged.
     */
    private fun chooseTab(tab: TabLayout.Tab?, selected: Boolean) {
        val view = tab?.view?.findViewById<TextView>(R.id.name)
        if (selected) {
            view?.textSize = 16f
            view?.setTextColor(Color.parseColor("#61E3EE"))
        } else {
            view?.textSize = 16f
            view?.setTextColor(Color.parseColor("#999999"))
        }
    }
}
