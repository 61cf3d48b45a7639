/*
 * Builds the AI drawing submit screen, where the user picks a style, then a size, then enters a
 * description. When the view model's modelBean delivers, each non-null list among style, size and
 * keywords fills its own RecyclerView adapter. Tapping an item writes it into the matching
 * selected LiveData on the shared MakeDetailViewModel, which each item layout reads back through
 * its vm binding. The soft keyboard height is pushed into keyboardHeight to size a bottom spacer,
 * while the compose card slides up by the same amount. A config flag gates submitTask, and a
 * success event flow opens the task list.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.graphics.Color
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.dp
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.utils_standard.util.KeyboardUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean
import com.brareto.wallpaper_app.aidraw.bean.Keyword
import com.brareto.wallpaper_app.aidraw.bean.SizeBean
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityMakeModelBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeKeywordsBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeResolutionBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeTypeBinding
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/*
* AI绘画提交
* 1、提交分3步完成：选择风格-》选择分辨率-》输入关键词
* 2、输入关键词时，底部提交按钮随键盘上升动画👍
*
* */
class AiDrawMakeActivity :
    BaseActivity<AidrawActivityMakeModelBinding>() {
    override fun getLayoutId() = R.layout.aidraw_activity_make_model

    /**
     * viewModels() scopes one instance to this activity, so the page and every adapter item given
     * vm = viewModel share the same selection state.
     */
    private val viewModel: MakeDetailViewModel by viewModels()

    /**
     * The observer is attached before getModelBean() starts the load. Each emission builds fresh
     * adapters and replaces the old ones, and a null list leaves its RecyclerView untouched.
     */
    override fun initData() {
        viewModel.run {
            modelBean.observe(this@AiDrawMakeActivity) {
                it?.style?.run { initTypeAdapter(this) }
                it?.size?.run { initSizeAdapter(this) }
                it?.keywords?.run { initKeyword(this) }
            }
            getModelBean()
        }
    }

    override fun initView() {
        binding.titleBar.setInfo(
            TitleBarInfo(
                getText(R.string.aidraw_title).toString(),
                getText(R.string.aidraw_myTasks).toString(),
                Color.parseColor("#999999")
            )
        )
        binding.titleBar.headerButtonRight.onClick {
            toActivity(AiDrawTaskListActivity::class.java)
        }
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }

        // Once the text has more lines than maxLines, the field scrolls inside itself, so the
        // parent is told not to steal the gesture until ACTION_UP releases it. Returning false
        // leaves the event to the EditText's own handling.
        binding.etInput.setOnTouchListener { v, event ->
            if (binding.etInput.lineCount > binding.etInput.maxLines) {
                binding.etInput.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    //防止事件冲突
                    MotionEvent.ACTION_UP -> binding.etInput.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            }
            false
        }

        // When the text outgrows maxLines, beginDelayedTransition animates the next layout pass of
        // clRoot instead of letting it jump.
        viewModel.inputDesc.observe(this) {
            if (binding.etInput.lineCount > binding.etInput.maxLines) {
                TransitionManager.beginDelayedTransition(binding.clRoot)
            }
        }
        binding.vm = viewModel
        // Clearing goes through inputDesc rather than the EditText, so the view model holds the
        // empty value.
        binding.tvClean.onClick {
            viewModel.inputDesc.value = ""
        }

        //底部占位高度跟随键盘高度
        viewModel.keyboardHeight.observe(this) {
            // The spacer height equals the keyboard height in pixels, and it collapses to 0 when
            // the keyboard closes.
            binding.vBottomHeight.updateLayoutParams {
                height = it
            }
        }
        //键盘弹起底部按钮移动👍
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            binding.cvCompose.animate()
                .setDuration(700)
                .translationY(-height.toFloat())
                .start()
            // The card's negative translationY and the spacer use the same height, so the button
            // stays aligned with the space left for it.
            viewModel.keyboardHeight.value = height
        }
        // Only a flag of "1" submits. "2" shows one message, and any other value, including a
        // missing config, shows another.
        binding.cvCompose.onClick {
            val aIpaint = CommonKVOwner.appInitConfig?.AIpaint
            if (aIpaint == "1") {
                viewModel.submitTask()
            } else if (aIpaint == "2") {
                ToastUtils.showShort("功能维护中，暂时无法使用")
            } else {
                ToastUtils.showShort("功能暂无法使用")
            }
        }
        // Collection runs until the activity's lifecycle scope ends. Each event shows a toast and
        // opens the task list without finishing this screen.
        lifecycleScope.launch {
            viewModel.submitTaskSuccessEvent.collect {
                ToastUtils.showShort("提交成功")
                toActivity(AiDrawTaskListActivity::class.java)
            }
        }

    }

    /**
     * Assigned only when modelBean emits a non-null style list.
     */
    private lateinit var typeAdapter: BaseQuickAdapter<ArtTypeBean, BaseDataBindingHolder<AidrawItemMakeTypeBinding>>
    private fun initTypeAdapter(list: ArrayList<ArtTypeBean>) {
        typeAdapter = object : BaseQuickAdapter<ArtTypeBean, BaseDataBindingHolder<AidrawItemMakeTypeBinding>>(
            R.layout.aidraw_item_make_type,
            list
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<AidrawItemMakeTypeBinding>,
                item: ArtTypeBean
            ) {
                // If dataBinding is null, the item stays unbound. lifecycleOwner lets LiveData
                // read in the item layout refresh when a selection changes.
                holder.dataBinding?.run {
                    lifecycleOwner = this@AiDrawMakeActivity
                    vm = viewModel
                    this.bean = item
                    this.root.onClick {
                        viewModel.selectedArtTypeBean.value = item
                    }
                }
            }
        }
        binding.rvTypeContent.adapter = typeAdapter
    }

    private lateinit var sizeAdapter: BaseQuickAdapter<SizeBean, BaseDataBindingHolder<AidrawItemMakeResolutionBinding>>
    private fun initSizeAdapter(list: ArrayList<SizeBean>) {
        sizeAdapter = object : BaseQuickAdapter<SizeBean, BaseDataBindingHolder<AidrawItemMakeResolutionBinding>>(
            R.layout.aidraw_item_make_resolution,
            list
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<AidrawItemMakeResolutionBinding>,
                item: SizeBean
            ) {
                holder.dataBinding?.run {
                    lifecycleOwner = this@AiDrawMakeActivity
                    vm = viewModel
                    this.bean = item
                    this.root.onClick {
                        viewModel.selectedSizeBean.value = item
                    }
                    // The longer side is scaled against a fixed 36dp. For w=1920 and h=1080,
                    // height is 36.dp px and width is 36.dp × 1920/1080, about 1.78 times that.
                    // When w equals h, the else branch gives a 36dp square. If w or h does not
                    // parse as an integer, return@run leaves the block before the size is changed.
                    this.cvRoot.updateLayoutParams {
                        if ((item.w?.toIntOrNull() ?: return@run)
                            > (item.h?.toIntOrNull() ?: return@run)
                        ) {
                            this.height = 36.dp
                            this.width = (this.height.toFloat()
                                .times((item.w?.toIntOrNull() ?: return@run).toFloat()
                                        / (item.h?.toIntOrNull() ?: return@run))).toInt()
                        } else {
                            this.width = 36.dp
                            this.height = (this.width.toFloat()
                                .times((item.h?.toIntOrNull() ?: return@run).toFloat()
                                        / (item.w?.toIntOrNull() ?: return@run))).toInt()
                        }
                    }
                }
            }
        }
        binding.rvResolutionContent.adapter = sizeAdapter
    }

    private lateinit var keywordAdapter: BaseQuickAdapter<Keyword, BaseDataBindingHolder<AidrawItemMakeKeywordsBinding>>
    private fun initKeyword(list: ArrayList<Keyword>) {
        keywordAdapter = object : BaseQuickAdapter<Keyword, BaseDataBindingHolder<AidrawItemMakeKeywordsBinding>>(
            R.layout.aidraw_item_make_keywords,
            list
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<AidrawItemMakeKeywordsBinding>,
                item: Keyword
            ) {
                holder.dataBinding?.run {
                    lifecycleOwner = this@AiDrawMakeActivity
                    vm = viewModel
                    this.bean = item
                    // A keyword tap records the selection and replaces the whole input text with
                    // that keyword's desc.
                    this.root.onClick {
                        viewModel.selectedKeyword.value = item
                        viewModel.inputDesc.value = item.desc
                    }
                }
            }
        }
        binding.rvKeywords.adapter = keywordAdapter
    }

}
