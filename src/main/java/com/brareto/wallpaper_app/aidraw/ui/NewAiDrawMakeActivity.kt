/*
 * Builds the AI drawing screen: each named model bean from MakeDetailViewModel.getModels becomes
 * one tab and one NewAiDrawMakeFragment in a ViewPager2 linked to a TabLayout. Tab titles use a
 * custom view whose text colour marks the selected tab. The right header button opens
 * AiDrawTaskListActivity and the left one closes the screen.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.bean.NewModelBean
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityMakeModelNewBinding
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo

import java.util.concurrent.CopyOnWriteArrayList

class NewAiDrawMakeActivity:BaseActivity<AidrawActivityMakeModelNewBinding>() {
    private val viewModel: MakeDetailViewModel by viewModels()
    /**
     * Title and fragment pairs in tab order; only ever appended to, and read by position from both
     * the pager adapter and the tab mediator.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()
    override fun getLayoutId(): Int= R.layout.aidraw_activity_make_model_new

    override fun initData() {
        // Pages are built only once the model list arrives in this callback; until then the pager
        // has no adapter.
        viewModel.getModels {
            initTagAndPage(it)
        }
    }

    override fun initView() {
        binding.info = TitleBarInfo(getText(R.string.aidraw_title).toString(), getText(R.string.aidraw_myTasks).toString(), Color.parseColor("#999999"))
        binding.headerButtonRight.onClick {
            toActivity(AiDrawTaskListActivity::class.java)
        }
        binding.headerButtonLeft.onClick { finish() }
    }

    private fun initTagAndPage(it: ArrayList<NewModelBean>){
        it.forEach { bean->
            if (bean.name != null){
                val newAiDrawMakeFragment = NewAiDrawMakeFragment(bean)
                tabs.add(Pair(bean.name!!, newAiDrawMakeFragment))
            }
        }
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle){
            override fun getItemCount(): Int = tabs.size
            // Returns the fragment built up front rather than a new one, so each position reuses
            // that same object.
            override fun createFragment(position: Int): Fragment = tabs[position].second
        }
        binding.viewpager.adapter = adapter
        TabLayoutMediator(
            binding.tab,
            binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabLayout: View = LayoutInflater.from(this).inflate(R.layout.aidraw_tab_item, null)
                tabLayout.findViewById<TextView>(R.id.name).text = tabs[position].first
                tab.customView = tabLayout
                // The selection listener is added after attach, so the starting style of position
                // 0 has to be set here.
                chooseTab(tab, position == 0)
            }
        ).attach()

        binding.tab.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                chooseTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                chooseTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.viewpager.currentItem = 0
        // Keeps up to 20 pages on each side of the current one alive, so with fewer tabs no page
        // is dropped while swiping.
        binding.viewpager.offscreenPageLimit = 20
    }

    private fun chooseTab(tab: TabLayout.Tab?, selected: Boolean) {
        val view = tab?.let {
            // A tab without a custom view or a name TextView gives null, and then nothing is
            // styled.
            it.view?.findViewById<TextView>(R.id.name)
        }
        // Both states use 14sp text; only the colour differs, dark when selected and grey
        // otherwise.
        if (selected) {
            view?.apply {
                this.textSize = 14f
                this.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            view?.apply {
                this.textSize = 14f
                this.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
}
