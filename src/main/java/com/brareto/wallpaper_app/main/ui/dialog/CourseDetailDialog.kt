/*
 * Shows one course in a dialog. bindView asks the view model to load the course by schoolId, and
 * when the load callback runs it fills the title and content, builds the tab-and-pager pages, and
 * adds the colored tag chips, all read from viewModel.resource. The tabs list is shared state:
 * initTagAndPage fills it, and the pager adapter and tab mediator read it by position. The
 * download button hands the resource's resource_url and the host activity to the view model.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper_app.common.tools.ShapeUtil
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.databinding.MainDialogCourseDetailBinding
import com.brareto.wallpaper_app.main.ui.fragment.CourseDetailVideoFragment
import com.brareto.wallpaper_app.main.vm.CourseDetailViewModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class CourseDetailDialog(private val schoolId: String? = null) :
    BaseHeightDialog<MainDialogCourseDetailBinding>() {

    private val viewModel: CourseDetailViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_course_detail
    }

    override fun bindView() {
        super.bindView()
        binding.model = viewModel
        binding.downloadResBtn.onClick {
            activity?.let {
                viewModel.download(it, viewModel.resource.value?.resource_url)
            }
        }
        binding.closeBtn.onClick {
            dismiss()
        }
        // With a null schoolId nothing is loaded, so the title, content, pages and tags stay
        // empty. The views are filled only inside the callback, after resource has been set.
        schoolId?.let {
            viewModel.loadCourseById(it) {
                binding.titleTv.text = viewModel.resource.value?.title
                binding.contentTv.text = viewModel.resource.value?.content
                initTagAndPage()
                loadTags()
            }
        }
    }

    /**
     * 加载标签
     */
    private fun loadTags() {
        val tags = viewModel.resource.value?.key_tags
        // With no key_tags, no chips are added.
        if (tags.isNullOrEmpty()) {
            return
        }
        // Tags are comma separated, so "a,b" becomes two chips, and "a,,b" gives an empty middle
        // chip.
        val tagArray = tags.split(",")
        val colors = viewModel.randomColor()
        for (i in 0 until tagArray.size) {
            // Colors cycle by index: with three colors, the fourth tag reuses the first. Inserting
            // "33" after "#" turns "#RRGGBB" into ARGB with alpha 0x33, a faint fill, while the
            // border uses the opaque color.
            val solidColor = colors[i % colors.size].replace("#", "#33")
            val borderColor = colors[i % colors.size]
            val view = LayoutInflater.from(context)
                .inflate(R.layout.main_course_tab_item, null, false)
            val nameTv: TextView = view.findViewById(R.id.tagName)
            ShapeUtil.setShapeColor(
                nameTv,
                Color.parseColor(solidColor),
                Color.parseColor(borderColor)
            )
            nameTv.text = tagArray[i]
            binding.tabGroup.addView(view)
        }
    }

    /**
     * Its order is the page order. The adapter returns these stored fragment instances rather than
     * creating new ones.
     */
    private val tabs = CopyOnWriteArrayList<Pair<String, Fragment>>()

    private fun initTagAndPage() {
        val tagBeans = ArrayList<TagBean>()
        val videoUrl = viewModel.resource.value?.video_url
        // Without a video url the tab strip is hidden, and INVISIBLE keeps its space. Only the
        // tutorial page is added then.
        if (videoUrl.isNullOrEmpty()) {
            binding.tab.visibility = View.INVISIBLE
        } else {
            binding.tab.visibility = View.VISIBLE
            binding.tab.tabGravity = TabLayout.GRAVITY_CENTER
            tagBeans.add(
                TagBean(
                    null,
                    viewModel.resource.value?.video_url,
                    "0",
                    "视频案例"
                )
            )
        }
        tagBeans.add(
            TagBean(
                null,
                viewModel.resource.value?.url,
                "1",
                "详细教程"
            )
        )

        for (datum in tagBeans) {
            // An entry with a null name is skipped and gets no page.
            val key = datum.name ?: continue
            val value = CourseDetailVideoFragment().apply {
                setUrl(datum.icon_url)
            }
            tabs.add(Pair(key, value))
        }

        val adapter = object :
            FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position].second
            }

        }
        binding.viewpager.adapter = adapter
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            val view = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null)
            val tv: TextView = view.findViewById(R.id.name)
            tv.text = tabs[position].first
            tab.customView = view
            // The first tab starts styled as selected. After that, the listener below restyles
            // tabs as the selection changes.
            chooseTab(tab, position == 0)
        }.attach()

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
    }

    /**
     * Tab选中效果
     */
    private fun chooseTab(tab: TabLayout.Tab?, choose: Boolean) {
        // Both states use 16sp text, so only the color tells the selected tab from the others.
        tab ?: return
        val v: TextView? = tab.view?.findViewById(R.id.name)
        if (choose) {
            v?.textSize = 16f
            v?.setTextColor(Color.parseColor("#333333"))
        } else {
            v?.textSize = 16f
            v?.setTextColor(Color.parseColor("#999999"))
        }
    }
}
