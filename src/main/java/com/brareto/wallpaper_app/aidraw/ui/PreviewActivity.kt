/*
 * Shows a drawing task's result images in a swipeable banner. Tapping an image opens a full-screen
 * viewer, and the screen can also save the current image and copy the task's text. The task bean
 * comes from parcelableArg and is copied into the view model, and its resultUrls list feeds the
 * banner, the viewer and the save action. The viewer does not load images itself, so Glide loads
 * them off the main thread and reports back through its callback.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import byc.imagewatcher.ImageWatcherHelper
import com.bumptech.glide.Glide
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.parcelableArg
import com.brareto.utils_standard.util.ClipboardUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.bean.TaskInfoBean
import com.brareto.wallpaper_app.aidraw.databinding.AidrawActivityPreviewBinding
import com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewActivity : BaseActivity<AidrawActivityPreviewBinding>() {
    private val bean: TaskInfoBean? by parcelableArg()
    private val viewModel: PreviewViewModel by viewModels()
    /**
     * This list is shared by the banner adapter, the viewer and the save click, so all three see
     * the same order of pages.
     */
    var urls: ArrayList<String>? = arrayListOf()
    override fun getLayoutId(): Int = R.layout.aidraw_activity_preview

    override fun initData() {
        // A null bean starts finishing but does not return, so urls becomes null and the empty
        // check below also fires.
        bean ?: finishAfterTransition()
        viewModel.bean.value = bean
        urls = bean?.resultUrls
        // A null or empty list shows an error toast and finishes, but initBanner still runs
        // afterwards with that list.
        if (urls.isNullOrEmpty()) {
            ToastUtils.showLong(getString(R.string.aidraw_pic_error))
            finish()
        }
        initBanner()

    }

    override fun initView() {
        binding.titleBar.apply {
            setInfo(TitleBarInfo(getString(R.string.aidraw_preview_title)))
            headerButtonLeft.onClick {
                finishAfterTransition()
            }
        }
        binding.preViewModel = viewModel
        binding.tvSave.setOnClickListener {
            // The banner's current page index tells the view model which of the urls the user is
            // looking at.
            viewModel.checkSave(this, this, urls, binding.bnImg.currentItem)

        }

    }

    override fun onBackPressed() {
        // If the viewer does not consume the back press, normal back handling runs and closes the
        // activity.
        if (!imageWatcher.handleBackPressed()) super.onBackPressed()
    }

    private fun initBanner() {
        // Width and height fall back to 480 when the field is null or its conversion throws.
        val w = try {
            (bean?.w?.toInt() ?: 480)
        } catch (e: Exception) {
            e.printStackTrace()
            480
        }
        val h = try {
            (bean?.h?.toInt() ?: 480)
        } catch (e: Exception) {
            e.printStackTrace()
            480
        }
        binding.bnImg.setAdapter(object : BannerImageAdapter<String>(urls) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {
                // A single scale type applies to every page, based on the task's size: 720x1280 is
                // portrait and gives CENTER_INSIDE, while 1024x1024 or a landscape size gives
                // FIT_CENTER.
                if (w > 0 && h > 0 && w < h) {
                    holder.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                Glide.with(holder.itemView)
                    .load(data)
                    .into(holder.imageView)
                holder.imageView.setOnClickListener {
                    // The viewer receives the whole list as Uris and opens at the tapped page.
                    imageWatcher.show(urls?.map { Uri.parse(it) }, position)
                }
            }

        })
        binding.bnImg.setIndicator(CircleIndicator(this))
        binding.bnImg.setIndicatorSelectedColor(Color.parseColor("#f50d86"))
        binding.bnImg.setIndicatorNormalColor(Color.parseColor("#D8D8D8"))
        binding.bnImg.setIndicatorGravity(IndicatorConfig.Direction.CENTER) // 设置指示器的位置
        binding.bnImg.setIndicatorMargins(
            IndicatorConfig.Margins(
                0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(
                    5f
                )
            )
        )
        binding.bnImg.addBannerLifecycleObserver(this)
        binding.imDescCopy.onClick {
            // Nothing is copied and no toast appears when the bean or its text is null.
            bean?.text?.apply {
                ClipboardUtils.copyText(this)
                ToastUtils.showShort("复制成功")
            }
        }
    }

    /**
     * The viewer is created lazily, on the first image tap or back press.
     */
    internal val imageWatcher: ImageWatcherHelper by lazy {
        ImageWatcherHelper.with(this) { context, uri, loadCallback ->
            // 图片加载器：ImageWatcherHelper内部不加载图片，这里用Glide在IO线程加载，成功后回调
            lifecycleScope.launchWhenCreated {
                // submit().get() blocks until the load finishes, so it runs on the IO dispatcher.
                val drawable = withContext(Dispatchers.IO) {
                    try {
                        Glide.with(context).load(uri.toString())
                            .submit().get()
                    } catch (e: Exception) {
                        // A failed load yields null, and the callback below then reports the failure.
                        null
                    }
                }

                // A non-null drawable is handed to the viewer, and any failure ends in
                // onLoadFailed.
                drawable?.apply {
                    loadCallback.onResourceReady(this)
                } ?: loadCallback.onLoadFailed(null)
            }
        }.setTranslucentStatus(0)}
}
