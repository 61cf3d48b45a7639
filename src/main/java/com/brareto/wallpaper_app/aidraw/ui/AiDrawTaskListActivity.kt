/*
 * Shows the user's drawing tasks as a paged, pull-to-refresh list fed by
 * MineTasksViewModel.dataOwner. Each row binds a LocalPicResultJobBean, loads its first result
 * image for some status values and starts the item's check job. A result-changed event from the
 * view model redraws either the matching row or the whole list. Tapping a row whose workStatus is
 * "1" opens PreviewActivity with a shared-element transition and reloads the list if it returns
 * REMOVE_ITEM. A row's more button opens HistoryMoreDialog, whose save and delete callbacks go
 * back to the view model.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter2
import com.brareto.architecture.widget.paging.attachDataOwner
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityMineTasksBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMinePicBinding
import com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel
import com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel.LocalPicResultJobBean
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 移除任务
 */
const val REMOVE_ITEM = 1000

class AiDrawTaskListActivity : BaseActivity<AidrawActivityMineTasksBinding>() {

    private val viewModel: MineTasksViewModel by viewModels()
    /**
     * Must be assigned by initAdapter before initData uses it, since reading a lateinit property
     * earlier throws.
     */
    lateinit var pageAdapter: PagingDataBindingAdapter2<LocalPicResultJobBean, AidrawItemMinePicBinding>

    override fun getLayoutId(): Int = R.layout.aidraw_activity_mine_tasks

    override fun initData() {
        pageAdapter.attachDataOwner(this, viewModel.dataOwner)
    }

    override fun initView() {
        binding.titleBar.info = TitleBarInfo(getText(R.string.aidraw_myTasks))
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }
        binding.vm = viewModel

        initAdapter()

        // Collects while the activity's lifecycle scope is alive; each emitted item is looked up
        // by equality in the adapter's current snapshot.
        lifecycleScope.launch {
            viewModel.resultDataChangedEvent
                .collect {
                    val indexOf = pageAdapter.snapshot().indexOf(it)
                    if (indexOf != -1) {
                        pageAdapter.notifyItemChanged(indexOf)
                    } else {
                        // When the item is not in the loaded snapshot (index -1), every row is
                        // rebound instead of one.
                        pageAdapter.notifyDataSetChanged()
                    }
                }
        }
    }

    private fun initAdapter() {
        pageAdapter = object : PagingDataBindingAdapter2<LocalPicResultJobBean, AidrawItemMinePicBinding>(
            this@AiDrawTaskListActivity,
            R.layout.aidraw_item_mine_pic,
            diffItems({ it -> it.bean.id ?: "" }, { it -> it.bean.workStatus ?: "" }, { it -> it.bean.waitTime ?: "" })
        ) {
            override fun onBind(
                holder: BindingViewHolder<out AidrawItemMinePicBinding>,
                position: Int,
                item: LocalPicResultJobBean?
            ) {
                holder.binding.apply {
                    this.lifecycleOwner = this@AiDrawTaskListActivity
                    this.item = item
                    // Rows are recycled, so the old picture and any pending Glide load are cleared
                    // first; otherwise a row whose status skips loading below would keep the
                    // previous item's image.
                    ivImg.setImageDrawable(null)
                    Glide.with(this@AiDrawTaskListActivity)
                        .clear(ivImg)

                    val title = item?.bean?.styleList?.firstOrNull()?.title ?: ""
                    tvSubTitle.text = title

                    // Only status values "1", "3" and "0" load a picture; for any other value,
                    // including null, the image stays cleared.
                    if (item?.status?.value == "1" || item?.status?.value == "3" || item?.status?.value == "0") {

                        // An empty URL gets no suffix, so Glide gets "" and not a bare query;
                        // "a.png" becomes "a.png?imageView2/0/w/300".
                        var url = item?.bean?.resultUrls?.getOrNull(0) ?: ""
                        if (url.isNotEmpty()) {
                            url += "?imageView2/0/w/300"
                        }

                        Glide.with(this@AiDrawTaskListActivity)
                            .load(url)
                            .into(ivImg)
                    }

                    // Runs on every bind, so a row scrolled back into view calls startCheckJob
                    // again for the same item.
                    item?.startCheckJob()

                    // The listener is replaced on each bind, so it points at the item this holder
                    // currently shows.
                    holder.binding.ivMore.setOnClickListener {
                        if (item != null) {
                            showMoreDialog(item)
                        }
                    }
                }
            }
        }

        pageAdapter.bindViews(binding.refreshLayout)
        binding.rvMinePicContent.adapter = pageAdapter

        pageAdapter.setOnItemClickListener { holder, position, item ->
            if (TimeCount.isQuickClick()) {
                return@setOnItemClickListener
            }
            // Rows without a workStatus ignore taps; only "1" acts, "0" and "2" do nothing, and
            // other values match no branch.
            val status = item?.bean?.workStatus ?: return@setOnItemClickListener
            when (status) {
                "0" -> {}
                "1" -> {
                    val bundle = Bundle()
                    bundle.putParcelable("bean", item.bean)
                    //cvImgContent 加动画
                    val option =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, holder.binding.cvImgContent, "resultImg")
                    lifecycleScope.launchWhenCreated {
                        // toActivityWaitResult suspends until PreviewActivity finishes, so the
                        // result check below runs only after the user comes back.
                        val result = this@AiDrawTaskListActivity.toActivityWaitResult(PreviewActivity::class.java, option, bundle)
                        // Only result code REMOVE_ITEM (1000) reloads the list. Any other result
                        // leaves it as it is.
                        if (result.resultCode == REMOVE_ITEM) {
                            pageAdapter.refresh();
                        }
                    }
                }
                "2" -> {}
            }
        }
        pageAdapter.bindViews(binding.refreshLayout)
        pageAdapter.attachDataOwner(this, viewModel.dataOwner)
    }

    private fun showMoreDialog(item: LocalPicResultJobBean) {
        val moreDialog = HistoryMoreDialog()
        // Passes the task id and whether it has any result; showSave is false when resultUrls is
        // null or empty.
        moreDialog.arguments = Bundle().apply {
            putString("id", item.bean.id)
            putBoolean("showSave", !item.bean.resultUrls.isNullOrEmpty())
        }
        moreDialog.setListener(object : HistoryMoreDialog.OnClick {
            override fun saveClick() {
                viewModel.checkSave(this@AiDrawTaskListActivity, this@AiDrawTaskListActivity, item.bean.resultUrls)

            }

            override fun deleteClick() {
                removeAdapterItem(item)
            }
        })
        val fragmentManager = supportFragmentManager
        val fragmentByTag =
            fragmentManager.findFragmentByTag(moreDialog.javaClass.simpleName)
        // If a HistoryMoreDialog tagged "HistoryMoreDialog" is already attached, nothing new is
        // added, so a second tap does not stack another sheet.
        if (fragmentByTag != null && fragmentByTag is HistoryMoreDialog) {
            fragmentByTag
        } else {
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved, though the transaction is then lost if that state is restored.
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )
            }.add(moreDialog, moreDialog.javaClass.simpleName).commitAllowingStateLoss()
        }
    }

    private fun removeAdapterItem(item: LocalPicResultJobBean) {
        // Removal and reload share one coroutine, so refresh starts only after removeResult
        // returns.
        lifecycleScope.launchWhenCreated {
            viewModel.removeResult(item)
            pageAdapter.refresh()
        }
    }

}
