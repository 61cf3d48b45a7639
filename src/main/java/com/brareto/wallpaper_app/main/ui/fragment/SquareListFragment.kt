/*
 * Shows paged square items for one sub tag in a RecyclerView, filling rows of the ad type with
 * feed ads instead of covers. initData reads the tag from the arguments that setTag writes and
 * passes it to the view model. It then wires the adapter to the refresh view and the list, and
 * attaches the view model's data owner last. onBind either loads a cover with Glide or requests a
 * feed ad through BEProvider, and addAd moves a loaded ad view into its row.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter2
import com.brareto.architecture.widget.paging.attachDataOwner
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.SquareListBean
import com.brareto.wallpaper_app.main.databinding.MainFragmentCaseListBinding
import com.brareto.wallpaper_app.main.databinding.MainItemCaseBinding
import com.brareto.wallpaper_app.main.ui.activity.SquareDetailActivity
import com.brareto.wallpaper_app.main.vm.HomeSquareViewModel

/**
 * The items of one square sub tag (sg/vmList); a tap opens the item, and the feed ad slots the
 * view model puts in the list are filled with ads.
 */
class SquareListFragment : BaseFragment<MainFragmentCaseListBinding>() {
    /**
     * Kept both in this field and in arguments by setTag, so initData can recover it after the
     * fragment is recreated.
     */
    private var tag = 0

    private val viewModel by viewModels<HomeSquareViewModel>()

    override fun getLayoutId(): Int = R.layout.main_fragment_case_list

    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter2<SquareListBean, MainItemCaseBinding>(
            this, R.layout.main_item_case, diffItems({ it.id ?: "" })
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemCaseBinding>,
                position: Int,
                item: SquareListBean?
            ) {
                // Set before the null check below, so a null row still clears the item the
                // recycled binding held.
                holder.binding.lifecycleOwner = this@SquareListFragment
                holder.binding.item = item
                item ?: return
                if (item.adType == AD_TYPE) {
                    val ad = item.ad
                    if (ad == null) {
                        // Rows are recycled, so an earlier ad view and cover are cleared first;
                        // clearing the Glide request keeps a late cover load from replacing the
                        // placeholder.
                        holder.binding.sdkView.removeAllViews()
                        holder.binding.sdkView.visibility = View.GONE
                        holder.binding.coverCard.visibility = View.VISIBLE
                        Glide.with(this@SquareListFragment).clear(holder.binding.ivCover)
                        holder.binding.ivCover.setImageResource(R.drawable.main_pic_preload)
                        // Uses half the app screen width with a 2:3 height, so a 1080 px screen
                        // asks for a 540 by 810 ad. Without a BEProvider no ad is requested and
                        // the placeholder stays.
                        val width = ScreenUtils.getAppScreenWidth() / 2
                        ProviderManager.getOrNull<BEProvider>()
                            ?.loadFeed(width, width * 3 / 2, SquareListAdCallback(item, this@SquareListFragment, holder))
                    } else {
                        addAd(item, holder as BindingViewHolder<MainItemCaseBinding>)
                    }
                } else {
                    holder.binding.sdkView.removeAllViews()
                    holder.binding.sdkView.visibility = View.GONE
                    holder.binding.coverCard.visibility = View.VISIBLE
                    Glide.with(this@SquareListFragment).load(item.cover_img).apply(
                        RequestOptions().placeholder(R.drawable.main_pic_preload)
                    ).into(holder.binding.ivCover)
                }
            }
        }
    }

    /**
     * Shows the loaded ad of [item] in its row in place of a cover.
     */
    internal fun addAd(item: SquareListBean, holder: BindingViewHolder<MainItemCaseBinding>) {
        val adView = item.ad?.expressAdView ?: return
        holder.binding.coverCard.visibility = View.GONE
        holder.binding.sdkView.visibility = View.VISIBLE
        // The row is emptied and the ad is detached from any parent it was last shown in, because
        // a View can have only one parent and addView would throw otherwise.
        holder.binding.sdkView.removeAllViews()
        (adView.parent as? android.view.ViewGroup)?.removeView(adView)
        holder.binding.sdkView.addView(adView)
    }

    override fun initView() {}

    override fun initData() {
        // The view model must get the tag before the data owner pages.
        tag = arguments?.getInt(KEY_TAG, tag) ?: tag
        viewModel.setTag(tag)
        pageAdapter.bindViews(binding.refresh)
        // Only a non-null item whose adType differs from AD_TYPE opens the detail page, passed as
        // a Parcelable under squareItem.
        pageAdapter.setOnItemClickListener { _, _, item ->
            if (item != null && item.adType != AD_TYPE) {
                toActivity(SquareDetailActivity::class.java, Bundle().apply {
                    putParcelable("squareItem", item)
                })
            }
        }
        binding.rv.adapter = pageAdapter
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.dataOwner)
    }

    /**
     * Affects paging only when called before initData, which is where the tag reaches the view
     * model. A Bundle is created when the fragment has no arguments.
     */
    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt(KEY_TAG, tag)
    }

    companion object {
        /** adType of the feed ad slots HomeSquareViewModel puts between the items. */
        private const val AD_TYPE = "100"

        private const val KEY_TAG = "square_sub_tag"
    }
}
