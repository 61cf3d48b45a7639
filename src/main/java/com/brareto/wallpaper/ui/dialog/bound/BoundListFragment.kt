/*
 * Shows one tag's bounds as a four-column paged grid and turns a tap on a bound into a new bound
 * layer. bindView gives the tagId argument to BoundListViewModel, whose paged LiveData feeds the
 * adapter. Each cell loads its preview with Glide, and the listener's checkVip gates VIP items. A
 * tap calls clickBound, which asks the engine view model to create the layer and passes the result
 * to the listener. The tapped item is then stored in the shared BoundViewModel.
 */
package com.brareto.wallpaper.ui.dialog.bound

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brareto.wallpaper.extens.intArg
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgBoundListBinding
import com.brareto.wallpaper.databinding.WallpaperItemBoundBinding
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean
import com.brareto.wallpaper.ui.fragment.LazyFragment
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper_app.GlideApp

class BoundListFragment(private val boundViewModel: BoundViewModel = BoundViewModel()) :
    LazyFragment<WallpaperFrgBoundListBinding>() {
    override fun getLayoutId() = R.layout.wallpaper_frg_bound_list
    private var listener: OnBoundSelectListener? = null

    /**
     * Created directly rather than through a ViewModelProvider, so its paging data lives only as
     * long as this fragment instance.
     */
    val viewModel: BoundListViewModel = BoundListViewModel()
    private val tagId by intArg()

    /**
     * Built lazily so it reads viewModel.resultPageData on first use in bindView; rows are diffed
     * by their id.
     */
    private val pageAdapter: PagingDataBindingAdapter<BoundBean, WallpaperItemBoundBinding> by lazy {
        object :
            PagingDataBindingAdapter<BoundBean, WallpaperItemBoundBinding>(
                this@BoundListFragment,
                R.layout.wallpaper_item_bound,
                diffItems({ it.id ?: "" }),
                viewModel.resultPageData
            ) {
            override fun onBind(
                holder: BindingViewHolder<WallpaperItemBoundBinding>,
                position: Int,
                item: BoundBean?
            ) {
                holder.binding.run {
                    // Setting the lifecycle owner lets LiveData bound in the item layout, such as
                    // values from boundViewModel, update the row.
                    lifecycleOwner = this@BoundListFragment
                    vm = boundViewModel
                    item?.let {
                        bean = it
                        val pre_bg_url = item.pre_bg_url ?: ""
                        // Only values starting with # are treated as a colour, e.g. #FF3366.
                        // parseColor throws on a malformed string such as #12, which is caught so
                        // the card keeps its current background.
                        if (pre_bg_url.isNotEmpty() && pre_bg_url.startsWith("#")) {
                            try {
                                cvImageRoot.setCardBackgroundColor(Color.parseColor(pre_bg_url))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The same 2 px rounding is applied to static bitmaps and, through
                        // WebpDrawableTransformation, to animated WebP frames; optionalTransform
                        // leaves other resource types untransformed.
                        val transformation: Transformation<Bitmap> = RoundedCorners(2)
                        GlideApp.with(img)
                            .load(item.pre_img_url)
                            .optionalTransform(transformation)
                            .optionalTransform(
                                WebpDrawable::class.java,
                                WebpDrawableTransformation(transformation)
                            )
                            .into(img)

                        // is_vip is a string flag, and only the exact value 1 marks a VIP bound.
                        ivNeedVip.visibility = if (item.is_vip == "1") View.VISIBLE else View.GONE
                        root.onClick {
                            // Taps that TimeCount reports as quick clicks are ignored.
                            if (!TimeCount.isQuickClick()) {
                                if (item.is_vip == "1") {
                                    // A VIP bound goes ahead only when a listener is set and
                                    // checkVip returns true; with no listener the tap does
                                    // nothing.
                                    listener?.checkVip()?.let {
                                        if (it) {
                                            clickBound(item)
                                            // currentBound is updated even if clickBound returned
                                            // early or showed the toast.
                                            boundViewModel.currentBound.value = item
                                        }
                                    }
                                } else {
                                    clickBound(item)
                                    boundViewModel.currentBound.value = item
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setListener(listener: OnBoundSelectListener?) {
        this.listener = listener
    }

    override fun bindView() {
        // Without a tagId argument the grid is never wired up, so the list stays empty.
        tagId?.let {
            viewModel.setTag(it)
            bindViews(pageAdapter, mBinding.refresh, mBinding.msLayout)
            mBinding.rvMaterialList.layoutManager = GridLayoutManager(context, 4)
            mBinding.rvMaterialList.adapter = pageAdapter
        }
    }

    /** 点击了边框列表的某一个时触发 **/
    fun clickBound(item: BoundBean) {
        // If either shared view model is missing, the tap is a silent no-op.
        val engineViewModel = ViewModelManager.engineViewModel ?: return
        val wallpaperViewModel = ViewModelManager.wallpaperViewModel ?: return
        // 如果当前选中边框组，就添加到边框层中，否则添加到图层中。
        val layer = ViewModelManager.wallpaperViewModel?.curBoundLayer
            ?: wallpaperViewModel.curLayer.value
        // Only an EffectsLayerImpl can host a bound; anything else, including null, prompts the
        // user to select a layer first.
        if (layer is EffectsLayerImpl) {
            // The callback receives the newly created layer, which is forwarded to the listener.
            engineViewModel.createBoundLayer(layer, item) {
                listener?.onClickBound(it)
            }
        } else {
            ToastUtils.showShort("请先选中图层")
        }
    }

    companion object {
        /**
         * Puts the tag into the arguments under the tagId key and attaches the listener to the new
         * instance.
         */
        fun getInstance(
            tag: Int, boundViewModel: BoundViewModel, listener: OnBoundSelectListener?
        ) = BoundListFragment(boundViewModel).apply {
            arguments = Bundle().apply { putInt("tagId", tag) }
            setListener(listener)
        }
    }

    /**
     * checkVip gates VIP items before any layer is created; onClickBound receives the layer built
     * for the tapped bound.
     */
    interface OnBoundSelectListener {
        fun onClickBound(item: EffectsLayerImpl)
        fun checkVip(): Boolean
    }
}
