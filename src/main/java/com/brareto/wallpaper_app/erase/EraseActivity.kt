/*
 * Lets the user paint over a photo and sends the photo plus the painted mask to the view model,
 * which removes the masked area; the repaired result can then be shown, saved to the album or
 * returned to the caller. The image comes from the "picUrl" extra, or from an album picker once
 * storage permission is granted. startErase decodes the image, sizes the preview and resets the
 * mask. Finished strokes replace maskBitmap. The erase button passes it to replaceColors, scales
 * the result to the image size, saves it as a PNG and hands it to inPaint, whose output becomes
 * the new source image for the next round.
 */
package com.brareto.wallpaper_app.erase

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.effectui.glview.GroupView
import com.brareto.effectui.glview.MaskMode
import com.brareto.effectui.glview.MaskView
import com.brareto.effectui.glview.PreviewTouchView
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.tools.StorageUtil
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.erase.databinding.EraseActivityBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EraseActivity : BaseActivity<EraseActivityBinding>() {
    private val viewModel: EraseViewModel by viewModels()

    private var resultPath: String? = null // 消除之后结果的地址
    private var oriPath: String? = null // 原图地址
    private var picUrl: String? = null // 外部图片地址，非空则不再自行进相册选中
    /**
     * This is a ceiling, not a remaining count: checkFreeNum compares it with the persisted
     * CommonKVOwner.eraseNub.
     */
    private var eraseNubNotVip = 0 // 当前可以使用的消除次数
    /**
     * Raised only after a successful inpaint and checked against 3 in the erase click; startErase
     * does not reset it.
     */
    private var eraseNum = 0 // 针对当前张图片的消除次数

    /**
     * Set from the decoded source in startErase, and used to scale the returned mask back to full
     * resolution.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    // 放大镜缩放修正系数
    private var scaleOffset = 1f
    /**
     * Upper limit for the on-screen brush size (brush scale times both view scales); scaleOffset
     * shrinks the magnifier zoom when this limit is passed.
     */
    private val maxSize = 0.5f

    override fun getLayoutId(): Int {
        return R.layout.erase_activity
    }

    /**
     * Left empty; all setup runs in initView.
     */
    override fun initData() {

    }

    override fun initView() {
        picUrl = intent.getStringExtra("picUrl")
        binding.model = viewModel
        binding.lifecycleOwner = this
        // A missing or non-numeric config value gives 0, so a non-VIP user fails checkFreeNum
        // whenever the stored count is 0 or more.
        eraseNubNotVip = CommonKVOwner.appInitConfig?.eraseNub?.toIntOrNull() ?: 0
        if (picUrl?.isNotEmpty() == true) {
            // showVip reads editMode to choose the "from" value sent to the purchase page.
            viewModel.editMode.value = 1
            eraseNubNotVip = 9999 // 外部传入图片直接给无限次数
        }

        initListener()
        checkPermission()
    }

    private fun checkPermission() {
        // The coroutine runs only while the lifecycle is at least CREATED, so the permission
        // result is not acted on before then.
        lifecycleScope.launchWhenCreated {
            val granted = StorageUtil.checkAndRequestPermission()
            // StorageUtil answers true when the permission is held; without it there is nothing to
            // edit, so the page closes.
            if (!granted) {
                // 存储权限被拒绝 直接退出
                finish()
            } else {
                // With no external image the picker is opened, and its result comes back through
                // onActivityResult.
                if (picUrl.isNullOrEmpty()) {
                    // 进入相册选择图片
                    selectPic()
                } else {
                    // 外界已选择图片，无需选择相册
                    startErase(picUrl!!)
                    // 显示原图
                    Glide.with(this@EraseActivity)
                        .load(picUrl)
                        .into(binding.ivOri)
                }
            }
        }
    }

    /**
     * Starts as a mutable copy of the default mask, is replaced by the view's mask after each
     * stroke in maskChange, and is recycled in onDestroy.
     */
    private var maskBitmap: Bitmap? = null

    /**
     * Also runs after each successful inpaint with the new image path, so each later erase works
     * on the repaired image with a fresh mask.
     */
    private fun startErase(filePath: String) {
        oriPath = filePath
        val bitmap = BitmapFactory.decodeFile(filePath)
        // On a decode failure nothing is changed, so the previous image, size and mask stay in
        // place.
        if (bitmap == null) {
            showCenterToast("图片加载失败")
            return
        }
        binding.magnifierDrawView.setBitmap(bitmap)
        imageWidth = bitmap.width
        imageHeight = bitmap.height
        // This block runs 200 ms later on the view's queue. Until then maskBitmap keeps its old
        // value, so an erase tapped in that window uses the previous mask.
        binding.groupView.postDelayed(
            {
                binding.groupView.openMask(true)
                val maskBitmapTmp = viewModel.createDefaultMaskBitmap(100, 100)
                // The copy is a separate mutable ARGB_8888 bitmap, so maskBitmap is not the same
                // object passed to setMaskMode.
                maskBitmap = maskBitmapTmp.copy(Bitmap.Config.ARGB_8888, true)
                binding.groupView.setMaskMode(MaskMode.MODE_RED, maskBitmapTmp)
            },
            200
        )
        // For example, a 1080x1920 image gives "1080:1920", so the constraint layout sizes the
        // preview to the image's aspect ratio.
        binding.previewView.layoutParams = (binding.previewView.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "${bitmap.width}:${bitmap.height}"
        }
    }

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private val MATISSE_REQUEST_CODE_CHOOSE = 0x01
    private fun selectPic() {
        Matisse
            .from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(true)
            .thumbnailScale(0.85f)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .statusBarTextDart(true)
            .theme(com.brareto.wallpaper.R.style.WallpaperMatisse_White)
            .forResult(MATISSE_REQUEST_CODE_CHOOSE)
    }

    private fun initListener() {
        setOriImageTouchEvent()
        binding.btnBack.onClick {
            showExitDialog()
        }
        binding.switchPaint.onClick {
            viewModel.mode.value = 0
        }
        binding.switchErase.onClick {
            viewModel.mode.value = 1
        }
        binding.btnClose.onClick {
            showExitDialog()
        }
        // Returns the latest inpainted path under the same "picUrl" key the activity reads; it is
        // null if no erase has succeeded yet.
        binding.btnPost.onClick{
            val intent = Intent()
            intent.putExtra("picUrl", resultPath)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.btnSave.onClick {
            saveToAlbum()
        }

        // 笔刷、橡皮擦
        viewModel.mode.observe(this) {
            // Mode 1 (eraser) gives strength 255; mode 0 and any other value give strength 0.
            when (it) {
                0 -> {
                    binding.groupView.changePaintStrength(0)
                }

                1 -> {
                    binding.groupView.changePaintStrength(255)
                }

                else -> {
                    binding.groupView.changePaintStrength(0)
                }
            }
        }

        // 消除
        binding.post.onClick {
            // Checks run in a fixed order: quota, per-image limit, source path, mask. The loading
            // dialog appears only after the first three checks pass, so it must be closed on every
            // later exit.
            if (!checkFreeNum()) {
                // 次数不足 弹窗提醒
                showVip()
                return@onClick
            }

            if (eraseNum >= 3) {
                showCenterToast("每张图片最多消除3次哦～")
                return@onClick
            }

            val path = oriPath
            if (path.isNullOrEmpty()) {
                showCenterToast("原图地址为空")
                return@onClick
            }
            setLoadingDialog(true)

            val thisMask = maskBitmap
            // Guards against a missing mask and against one already recycled, since a recycled
            // bitmap cannot be read.
            if (thisMask == null || thisMask.isRecycled) {
                setLoadingDialog(false)
                showCenterToast("涂抹失效，请重新涂抹")
                return@onClick
            }

            // lifecycleScope and MainScope both run on the main dispatcher, so UI calls made from
            // these callbacks run there whatever thread the callback uses.
            viewModel.replaceColors(thisMask) { result, resultBitmap, msg ->
                if (!result) {
                    lifecycleScope.launchWhenCreated {
                        setLoadingDialog(false)
                        showCenterToast(msg)
                    }
                    return@replaceColors
                }
                if (resultBitmap != null) {
                    // 缩放mask图
                    val scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, imageWidth, imageHeight, true)
                    resultBitmap.recycle()
                    // 保存mask图到本地
                    val scaledBitmapPath = "${FileManager.tempCacheDir.absolutePath}" + "/tempMask" + "${System.currentTimeMillis()}.png"
                    val saveResult = ImageUtils.save(scaledBitmap, scaledBitmapPath, Bitmap.CompressFormat.PNG, true)
                    if (saveResult == true) {
                        // Receives the current source path, which is the last result after the
                        // first round, together with the saved full-size mask.
                        viewModel.inPaint(this@EraseActivity, path, scaledBitmapPath) { isSuccess, imgPath ->
                            MainScope().launch {
                                setLoadingDialog(false)
                                if (isSuccess) {
                                    Glide.with(this@EraseActivity)
                                        .load(imgPath)
                                        .into(binding.ivResult)
                                    // btnPost and saveToAlbum read this path later.
                                    resultPath = imgPath
                                    // 切换到修复后图片
                                    viewModel.showMode.value = 1
                                    // 增加消除次数
                                    eraseNum++ // 页面内
                                    if (!UserKVOwner.isVip()) {
                                        // Only non-VIP users use up quota. The count is persisted,
                                        // so it carries over to later visits to the page.
                                        CommonKVOwner.eraseNub++ // 本地kv
                                    }

                                    // 重置原图
                                    startErase(imgPath)
                                } else {
                                    // On failure imgPath carries the error text shown to the user.
                                    showCenterToast("抠图失败:${imgPath}")
                                }
                            }
                        }
                    } else {
                        lifecycleScope.launchWhenCreated {
                            setLoadingDialog(false)
                            showCenterToast("涂抹保存失败")
                        }
                    }
                } else {
                    lifecycleScope.launchWhenCreated {
                        setLoadingDialog(false)
                        showCenterToast("消除结果为空")
                    }
                }
            }
        }

        // Touch is always allowed, and stroke start and finish are ignored; mask changes arrive
        // through the mask listener below.
        binding.groupView.init(object : GroupView.OnAction {
            override fun canTouch(): Boolean {
                return true
            }

            override fun onStart() {

            }

            override fun onFinish() {

            }
        })

        // 涂抹，放大镜等变化
        binding.groupView.setMaskTouchSlopEnable(true, 1f)
        binding.groupView.addMaskListener(object : MaskView.OnMaskListener {
            // The magnifier is placed at the raw screen position and samples the preview at view
            // coordinates x, y, zoomed by the canvas scale times scaleOffset.
            override fun stepEnd(previewBmp: Bitmap?, maskBmp: Bitmap?, x: Float, y: Float, rawX: Float, rawY: Float) {
                binding.magnifierDrawView.setShowPosition(rawX, rawY)
                binding.magnifierDrawView.drawMagnifier(x, y, previewBmp, binding.touchView.scaleX * scaleOffset, 0f)
            }

            // When a stroke ends, the magnifier is cleared and the stroke's mask is stored for the
            // next erase.
            override fun moveEnd(maskBmp: Bitmap?, extendBmp: Bitmap?) {
                binding.magnifierDrawView.drawNone()
                maskChange(maskBmp, extendBmp)
            }
        })

        // 笔刷大小变化
        binding.sbPaintSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.paintCircleView.check = true
                // Progress 0 to 100 maps to a brush scale of 0 to 1; for example, 30 gives 0.3.
                val maskScale = progress / 100f
                binding.groupView.changePaintSize(maskScale)
                // The preview circle includes both view scales so it matches the on-screen brush;
                // the magnifier receives the unscaled value.
                binding.paintCircleView.paintSize = maskScale * binding.touchView.scaleX * binding.groupView.scaleX
                binding.magnifierDrawView.paintSize = maskScale
                // For example, progress 80 with both scales at 1 gives 0.8, which is above 0.5, so
                // scaleOffset = 0.5 / 0.8 = 0.625. At 0.5 or below it stays 1.
                scaleOffset = if (maskScale * binding.touchView.scaleX * binding.groupView.scaleX > maxSize) {
                    maxSize / (maskScale * binding.touchView.scaleX * binding.groupView.scaleX)
                } else {
                    1f
                }
            }

            // The size preview circle is shown only while the seek bar is being dragged.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.paintCircleView.showPaint = true
                binding.paintCircleView.paintRadio = 100f
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.paintCircleView.check = false
                binding.paintCircleView.showPaint = false
            }
        })

        // 缩放画布
        binding.touchView.setListener(object : PreviewTouchView.OnTouchListener {
            // Touch is always accepted and every callback is empty, so the view handles zooming
            // and panning on its own.
            override fun canTouch() = true

            override fun doubleDown(event: MotionEvent) {
            }

            override fun doubleMove(event: MotionEvent) {
            }

            override fun touchUp(event: MotionEvent) {

            }
        })
    }

    /**
     * For example, with a quota of 3 a stored count of 2 allows an erase and a count of 3 blocks
     * it.
     */
    private fun checkFreeNum(): Boolean {
        if (UserKVOwner.isVip()) {
            return true
        }
        return CommonKVOwner.eraseNub < eraseNubNotVip
    }


    private fun saveToAlbum() {
        // Runs on the IO dispatcher; toasts are sent back through lifecycleScope, which runs on
        // the main dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            val imagePath = resultPath
            if (imagePath.isNullOrEmpty()) {
                lifecycleScope.launchWhenCreated {
                    showCenterToast("没有消除后的图可用于保存")
                }
                return@launch
            }
            viewModel.saveToAlbum(imagePath) {
                lifecycleScope.launchWhenCreated {
                    // A callback value of 1 means success; any other value is reported as a
                    // failure.
                    if (it == 1) {
                        showCenterToast("已经保存到相册")
                    } else {
                        showCenterToast("保存失败")
                    }
                }
            }
        }
    }

    private fun showVip() {
        val dialog = ConfirmDialog()
        dialog.setTitle("提示")
        dialog.setContent("您的试用机会已用完，开通会员可免费使用")
        dialog.setLeftClick("取消") {

        }
        dialog.setRightClick(" 前往购买") {
            // 跳转支付页面
            val bundle = when (viewModel.editMode.value) {
                0 -> {
                    bundleOf("from" to "图片涂抹")
                }

                1 -> {
                    bundleOf("from" to "图片涂抹-编辑页")
                }

                else -> {
                    bundleOf("from" to "图片涂抹-其他")
                }
            }

            // 取已注册的实现，没有则按注册的类创建并初始化
            val provider = synchronized(ProviderManager) {
                var found = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                if (found == null) {
                    val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                    if (providerClass != null) {
                        found = try {
                            val created = providerClass.newInstance() as AccountProvider
                            ProviderManager.providers[AccountProvider::class.java] = created
                            created.init(application.applicationContext)
                            created
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(AccountProvider::class.java)
                            null
                        }
                    }
                }
                found
            }
            // A missing registration surfaces as this exception, thrown from the click handler.
            if (provider == null) {
                throw NullPointerException(
                    "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                )
            }
            provider.toVipPage(bundle)
        }
        val fragmentManager = supportFragmentManager
        val tag = dialog::class.java.simpleName
        // Both dialogs use the tag "ConfirmDialog", so while one is attached neither another copy
        // nor the other dialog is added.
        if (fragmentManager.findFragmentByTag(tag) !is ConfirmDialog) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, tag)
                .commitAllowingStateLoss()
        }
    }

    private fun setOriImageTouchEvent() {
        // Pressing and holding shows the original (showMode 0); release or cancel goes back to the
        // result (1). Returning true keeps the UP and CANCEL events coming to this listener.
        binding.showOriImg.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewModel.showMode.value = 0
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewModel.showMode.value = 1
                }

                else -> {
                }
            }
            true
        }
    }

    /**
     * extendBmp is ignored, and a null mask keeps the previous one.
     */
    private fun maskChange(maskBmp: Bitmap?, extendBmp: Bitmap?) {
        if (maskBmp != null) {
            this.maskBitmap = maskBmp
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        maskBitmap?.recycle()
    }

    /**
     * Back goes through the same exit confirmation as the close buttons.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        val dialog = ConfirmDialog()
        dialog.setTitle("提示")
        dialog.setContent("确认退出？")
        dialog.setLeftClick("取消") {

        }
        dialog.setRightClick("确认") {
            finish()
        }
        val fragmentManager = supportFragmentManager
        val tag = dialog::class.java.simpleName
        if (fragmentManager.findFragmentByTag(tag) !is ConfirmDialog) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, tag)
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MATISSE_REQUEST_CODE_CHOOSE -> {
                // A cancelled picker or an empty result closes the page, because nothing can be
                // edited without an image.
                if (resultCode == RESULT_OK && data != null) {
                    // 选择了相册结果
                    val list = Matisse.obtainResult(data)
                    if (list.isNullOrEmpty()) {
                        finish()
                        return
                    }
                    val uri = list[0]
                    val originPath = FileUtils.getPath(this, uri)
                    startErase(originPath)
                    // 显示原图
                    Glide.with(this@EraseActivity)
                        .load(originPath)
                        .into(binding.ivOri)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Shows a short toast centred on the screen.
     */
    internal fun showCenterToast(message: String) {
        ToastUtils().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(message)
    }
}
