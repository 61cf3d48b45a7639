/*
 * Shows the depth types under one tag as a horizontal paged list and applies the chosen type to a
 * depth effect that the listener supplies. fetchData passes the tag argument's id to the list view
 * model and binds the adapter. A row click records curType and applies it at once, or asks the
 * listener to create an effect first. The createDepthEffect observer then applies curType once
 * that LiveData emits false. The shared parentViewModel.currentDepthImgType holds the selected
 * mark_url, which drives every row's highlight, so setParentViewModel should be called before rows
 * bind.
 */
package com.brareto.wallpaper.ui.dialog.depth

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.middle.transmit.DownloadCallback
import com.brareto.middle.transmit.Downloader
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.DepthTypeBean
import com.brareto.wallpaper.bean.TagListBean
import com.brareto.wallpaper.databinding.WallpaperItemDepthImgTypeBinding
import com.brareto.wallpaper.databinding.WallpaperItemDepthTypePageBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.parcelableArg
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.fragment.LazyFragment
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.vm.DepthImgTypeListViewModel
import com.brareto.wallpaper.vm.DepthImgTypeViewModel

/**
 * 深度类型
 */
class DepthTypeItemFragment(
    val createDepthEffect: MutableLiveData<Boolean> = MutableLiveData(),
    val listener: SelectDepthTypeDialog.OnConfigListener? = null
    ) : LazyFragment<WallpaperItemDepthTypePageBinding>() {

    /**
     * Pages DepthTypeBean items for viewModel.tag, and its resultPageData feeds pageAdapter.
     */
    private val viewModel by viewModels<DepthImgTypeListViewModel>()

    // The argument key is the property name, so it must stay "tag"
    private val tag : TagListBean? by parcelableArg()

    /**
     * Set from outside and shared with the host; while it is null, rows get no vm and no
     * highlight, and selection changes are dropped.
     */
    private var parentViewModel: DepthImgTypeViewModel? = null

    fun setParentViewModel(viewModel: DepthImgTypeViewModel) {
        this.parentViewModel = viewModel
    }

    /**
     * Built on first use in fetchData, after viewModel can be created for this fragment.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<DepthTypeBean, WallpaperItemDepthImgTypeBinding>(
            this@DepthTypeItemFragment,
            R.layout.wallpaper_item_depth_img_type,
            diffItems { it },
            viewModel.resultPageData
        ) {

            override fun onBind(holder: BindingViewHolder<WallpaperItemDepthImgTypeBinding>, position: Int, item: DepthTypeBean?) {
                holder.binding.vm = parentViewModel
                holder.binding.lifecycleOwner = this@DepthTypeItemFragment
                item?.also {bean->
                    holder.binding.bean = bean
                    // The "-1" entry is the clear option, so it shows a local drawable instead of
                    // a remote preview.
                    if (bean.id == "-1") {
                        Glide.with(holder.binding.root).load(R.drawable.wallpaper_matting_mask_type_none).into(holder.binding.typeItem)
                    } else {
                        Glide.with(holder.binding.root).load(bean.pre_img).into(holder.binding.typeItem)
                    }

                    holder.binding.tvTitle.text = bean.title
                    holder.binding.root.onClick {
                        //处理点击事件
                        if (bean.id == "-1") {
                            // Clearing nulls the shared selection, has the listener remove the
                            // effect and rebinds every row so highlights refresh.
                            parentViewModel?.currentDepthImgType?.value = null
                            listener?.delEffect()
                            notifyDataSetChanged()
                        } else if (bean.typeFree() || listener?.checkVip() == true) {
                            // Kept so that the deferred path in initView can apply the type once
                            // the effect exists.
                            curType = bean
                            //设置效果
                            val fx = listener?.getDepthEffect()
                            // With no effect yet, only createEffect is requested, and applying
                            // waits for createDepthEffect to emit false.
                            if (null == fx) {
                                listener?.createEffect()
                            } else {
                                applyEffect(fx)
                            }
                        }

                    }
                    // Selection is matched on mark_url, not id: a shared value of "8" highlights
                    // the row whose mark_url is "8".
                    holder.binding.typeItem.isSelected = parentViewModel?.currentDepthImgType?.value == bean.mark_url
                    holder.binding.tvTitle.isSelected = parentViewModel?.currentDepthImgType?.value == bean.mark_url

                    holder.binding.tvEdit.onClick {
                        showEditDepthParam()
                    }
                }
            }
        }
    }

    // 当前类型
    private var curType: DepthTypeBean? = null

    private fun initView() {
        // Only false values act, and only when both an effect and curType exist, so a fresh
        // emission reapplies the last picked type.
        createDepthEffect.observe(this@DepthTypeItemFragment) {
            if (!it) {
                listener?.getDepthEffect()?.let { fx ->
                    curType?.let {
                        // Applied 300 ms later, posted on the list view.
                        mBinding.rvContent.postDelayed({
                            applyEffect(fx)
                        }, 300)
                    }
                }
            }
        }
    }

    private fun fetchData() {
        // Without a tag argument, no list is bound.
        tag?.let {
            viewModel.tag = it.id
            bindViews(pageAdapter, mBinding.refresh, mBinding.msLayout)
            mBinding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mBinding.rvContent.adapter = this.pageAdapter
        }
    }



    private fun downloadAsset(url: String, downloadCallback: DownloadCallback) {
        val request = DownloadRequest.downloadToDir(url, FileManager.externalFilterModuleDir.absolutePath)
        Downloader.Builder(request)
            .useStandardTemplate()
            .setDownloadCallback(downloadCallback)
            .build()
            .startDownload(context)
    }

    override fun getLayoutId() = R.layout.wallpaper_item_depth_type_page

    /**
     * Registers the observer before the list is bound.
     */
    override fun bindView() {
        initView()
        fetchData()
    }

    /**
     * 应用效果
     */
    private fun applyEffect(fx: DepthEffect) {
        // mark_url is the type value; with no type picked, the effect is left as it is.
        val depth = curType?.mark_url ?: return
        fx.durationParam?.let {
            // For example, mark_url "9" sets the duration to "7.0", while "3" sets it to "2.0".
            if (isOnlyScale(depth)) {
                it.value = "7.0"
            } else {
                it.value = "2.0"
            }
        }
        // Resets focus, scale and radio so that tuning from the previous type does not carry over.
        fx.focusParam?.reset()
        fx.scaleParam?.reset()
        fx.radioParam?.reset()
        // Updates the shared selection before the rebind below so that highlights follow the new
        // type.
        parentViewModel?.currentDepthImgType?.value = depth
        fx.typeParam?.let {
            it.value = depth
        }

        pageAdapter.notifyDataSetChanged()
    }

    /**
     * 是否只有缩放
     */
    private fun isOnlyScale(type : String):Boolean {
        return type == "8" || type == "9" || type == "10"
    }

    /**
     * 展示参数设置
     */
    private fun showEditDepthParam() {
        // Needs both an attached activity and an existing effect; otherwise no dialog is shown.
        activity?.let {
            listener?.getDepthEffect()?.let { effect ->
                val dialog = SelectDepthConfigDialog(effect)
                dialog.show(it.supportFragmentManager, object : BaseHeightDialog.OnShowListener{
                    override fun onStartView() {
                    }

                    override fun onDismiss() {
                    }

                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(tag: TagListBean, createDepthEffect: MutableLiveData<Boolean>, listener : SelectDepthTypeDialog.OnConfigListener?) : DepthTypeItemFragment {
            // Only the tag goes into the Bundle, under the "tag" key that parcelableArg reads,
            // while createDepthEffect and listener are held as constructor properties.
            return DepthTypeItemFragment(createDepthEffect, listener).apply {
                val bundle = Bundle()
                bundle.putParcelable("tag", tag)
                arguments = bundle
            }
        }
    }
}
