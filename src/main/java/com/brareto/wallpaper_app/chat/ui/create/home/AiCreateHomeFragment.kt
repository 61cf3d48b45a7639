/*
 * Shows one swipeable page per creation tag. Once resumed, it fetches the tags from the view model
 * and builds a title and sub-page for each named tag. Only then does it give the pager an adapter
 * that serves those pre-built pages by position, and each sub-page shares this fragment's view
 * model.
 */
package com.brareto.wallpaper_app.chat.ui.create.home

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.bean.TagBean
import com.brareto.wallpaper_app.chat.databinding.ChatFragmentCreateHomeBinding
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHomeViewModel
import com.brareto.wallpaper_app.common.ui.BaseFragment
import java.util.concurrent.CopyOnWriteArrayList

class AiCreateHomeFragment : BaseFragment<ChatFragmentCreateHomeBinding>() {

    /**
     * Title and page pairs in tag order; the adapter reads its count and its pages straight from
     * here.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()
    private val viewModel by viewModels<AiCreateHomeViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_create_home
    }

    override fun initView() {

    }

    override fun initData() {
        lifecycleScope.launchWhenResumed {
            viewModel.getCreateTag().let {
                initTagAndPage(it)
            }
        }
    }

    private fun initTagAndPage(it: ArrayList<TagBean>) {
        // Unnamed tags get no page, so three tags with one of them unnamed yield two pages.
        for (bean in it) {
            bean.name?.let { name ->
                tabs.add(Pair(name, AiCreateHomeSubFragment(bean.id.toInt(), viewModel)))
            }
        }
        binding.viewpager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position].second
            }
        }
        binding.viewpager.setCurrentItem(0)
    }


    /**
     * Selected labels become 22 and dark grey, and others 18 and light grey; a tab lacking the
     * name label is left unchanged.
     */
    private fun chooseTab(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.view.findViewById<TextView>(R.id.name)
        if (selected) {
            view?.textSize = 22f
            view?.setTextColor(Color.parseColor("#333333"))
            return
        }
        view?.textSize = 18f
        view?.setTextColor(Color.parseColor("#999999"))
    }
}
