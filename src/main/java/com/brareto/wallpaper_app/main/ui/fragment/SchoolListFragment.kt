/*
 * Shows a paged list of school items for one category tag and opens a course detail screen when a
 * row is tapped. The category is stored by setTag, usually before the fragment is shown, and
 * initData later passes it to HomeSchoolViewModel. The lazily built pageAdapter takes its pages
 * from that view model's resultPageData. Each bound row gets its cover through Glide and a set of
 * colored tag chips from loadTags.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.tools.ShapeUtil
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.SchoolListBean
import com.brareto.wallpaper_app.main.databinding.MainFragmentSchoolListBinding
import com.brareto.wallpaper_app.main.databinding.MainItemClassBinding
import com.brareto.wallpaper_app.main.ui.activity.CourseDetailActivity
import com.brareto.wallpaper_app.main.vm.HomeSchoolViewModel

class SchoolListFragment : BaseFragment<MainFragmentSchoolListBinding>() {
    /**
     * Fallback category. It is used only when arguments hold no "tag" entry, and it starts at 0.
     */
    private var tag = 0

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_school_list
    }

    private val schoolViewModel by viewModels<HomeSchoolViewModel>()


    private val pageAdapter by lazy {
        // Rows are keyed by id for diffing. Every null id maps to "", so all such rows count as
        // the same item.
        object : PagingDataBindingAdapter<SchoolListBean, MainItemClassBinding>(
            this, R.layout.main_item_class, diffItems({ it.id ?: "" }),
            schoolViewModel.resultPageData
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemClassBinding>,
                position: Int,
                item: SchoolListBean?
            ) {
                holder.binding.lifecycleOwner = this@SchoolListFragment
                holder.binding.item = item
                Glide.with(this@SchoolListFragment).load(item?.image1).apply(
                    RequestOptions().placeholder(R.drawable.main_pic_preload)
                ).into(holder.binding.ivCover)
                loadTags(holder.binding, item)
            }
        }
    }

    /**
     * Holders are recycled, so the group is cleared first. Without that, one item's chips would
     * pile up on top of the last item's. A null item or empty key_tags leaves the group empty.
     */
    internal fun loadTags(binding: MainItemClassBinding, item: SchoolListBean?) {
        binding.tabGroup.removeAllViews()
        val tags = item?.key_tags
        if (tags.isNullOrEmpty()) return
        val colors = schoolViewModel.randomColor()
        // Colors cycle by index: with 5 tags and 3 colors, tag 3 reuses color 0. This requires
        // randomColor to return a non-empty list of "#RRGGBB" strings; "#FF0000" becomes
        // "#33FF0000". An 8-digit input would give a string that Color.parseColor rejects.
        tags.split(",").forEachIndexed { index, s ->
            // Background uses the tag color with a translucent alpha prefix
            val bgColor = colors[index % colors.size].replace("#", "#33")
            val tColor = colors[index % colors.size]
            val view = LayoutInflater.from(context)
                .inflate(R.layout.main_course_tab_item, null, false)
            val tagView = view.findViewById<TextView>(R.id.tagName)
            ShapeUtil.setShapeColor(
                tagView, Color.parseColor(bgColor), Color.parseColor(tColor)
            )
            tagView.text = s
            binding.tabGroup.addView(view)
        }
    }

    private var isFirstLoad = true
    override fun initView() {}
    override fun initData() {
        // The guard ensures the category, adapter binding and click listener are set up only once
        // per fragment instance, even if initData runs again.
        if (isFirstLoad) {
            // The argument written by setTag wins, and the field is only the default.
            schoolViewModel.setTag(arguments?.getInt("tag", tag) ?: tag)
            bindViews(pageAdapter, binding.refresh, binding.msLayout)

            pageAdapter.setOnItemClickListener { _, _, item ->
                if (null != item) {
                    Stats.create(HomeStats::class.java).schoolContentClick(item.title.orEmpty())
                    val bundle = Bundle()
                    bundle.putParcelable("schoolItem", item)
                    toActivity(CourseDetailActivity::class.java, bundle)
                }
            }
            binding.rv.adapter = pageAdapter
            isFirstLoad = false
        }
    }

    /**
     * The tag is also written into the arguments Bundle, which is created if absent, so it is
     * still there if the fragment is recreated.
     */
    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("tag", tag)
    }
}
