/*
 * Shows a full-screen waiting dialog that the user cannot dismiss with back or outside taps while
 * a composition runs, with an animated WebP spinner, a percentage label and a cancel icon. The
 * constructor inflates the data-binding layout and looks up the views, so they exist before
 * show(); onCreate then stretches the window to the whole screen. Callers push progress through
 * setProgress, which posts to a main-looper handler that writes the label. They attach a cancel
 * callback with setCancelComposeCallBack, and switch to an error state with setComposeError, after
 * which the cancel icon closes the dialog. dismiss and cancel both stop the timer and ignore
 * exceptions from the base dialog.
 */
package com.brareto.wallpaper.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.brareto.ui.dialog.CircleProgressView
import com.brareto.ui.dialog.CompoundDialog
import com.brareto.utils_standard.util.BarUtils
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDialogComposeWaitingBinding
import java.util.Timer

/**
 * 合成中Dialog
 */
class ComposeWaitingDialog(context: Context) : Dialog(context, R.style.wallpaper_ui_Dialog_Fullscreen) {

    companion object {
        private const val TAG = "CompoundDialog"
    }

    private var tvTip: TextView? = null
    /** 进度文字 */
    private var tvProgress: TextView? = null
    /** 取消 */
    private var iv_cancel: ImageView? = null

    private var iv_error: ImageView? = null
    /** 转圈 */
    private var im_gif: ImageView? = null
    /** 定时器 */
    private var timer: Timer? = null

    internal lateinit var binding: WallpaperDialogComposeWaitingBinding

    /** 已经用了多少时间，单位：秒 */
    private var useTime = 0
    /** 开始时间 */
    private var beginMs: Long = 0
    /** 结束时间 */
    private var endMs: Long = 0
    /** 进度 */
    private val progress = MutableLiveData<Int>()
    /** 更新UI的handler */
    private val handler  by lazy {
        // Bound to the main looper, so setProgress may be called from a worker thread while the
        // label is still written on the UI thread; it is created on the first progress update.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only messages with what == 1, as sent by setProgress, change the label; others
                // go straight to the base handler.
                if (msg.what == 1) {
                    binding.tvProgress.text = "${msg.obj}%"
                }
                super.handleMessage(msg)
            }
        }
    }

    private var mCancelCallBack: CompoundDialog.CancelCallBack? = null

    private var cpv_progress: CircleProgressView? = null
    private var tv_desc_1: TextView? = null
    private var tv_timer: TextView? = null

    /** 合成中取消回调 */
    interface CancelCallBack {
        /**
         * 合成中取消
         * @return 是否取消成功
         */
        fun cancelCompose(): Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status-bar light mode is set on the window before super.onCreate; if the dialog has no
        // window, the full-screen sizing below is skipped.
        window?.let { BarUtils.setStatusBarLightMode(it, true) }
        super.onCreate(savedInstanceState)
        val attributes = window?.attributes ?: return
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

    /**
     * Runs in the constructor, so binding and the view fields are ready before any setter is
     * called.
     */
    init {
        init()
    }

    private fun init() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.wallpaper_dialog_compose_waiting,
            null,
            false
        )
        binding.dialog = this
        // binding.root becomes the content view first, because the findViewById calls below search
        // that content.
        setContentView(binding.root)
        tv_timer?.visibility = View.GONE
        tv_desc_1 = findViewById(R.id.tv_desc_1)
        tvProgress = findViewById(R.id.tv_progress)
        iv_cancel = findViewById(R.id.iv_cancel)
        iv_error = findViewById(R.id.iv_error)
        im_gif = findViewById(R.id.im_gif)

        timer = Timer()
        // Back presses and outside touches do not close the dialog; it closes only through the
        // cancel icon or by code calling dismiss or cancel.
        setCancelable(false)
        if (mCancelCallBack != null) {
            iv_cancel?.visibility = View.VISIBLE
        }

        im_gif?.setImageDrawable(WebPDrawable(ResourceStreamLoader(context, R.drawable.ui_loading)))

        iv_cancel?.setOnClickListener {
            // Taps that TimeCount.isFastClick flags are dropped, so a quick double tap does not
            // run the callback or dismiss twice.
            if (TimeCount.isFastClick()) {
                return@setOnClickListener
            }
            // With a callback the dialog stays open and the callback's result is not used; in the
            // error state, which has none, the tap closes the dialog.
            mCancelCallBack?.cancelCompose() ?: dismiss()
        }
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        // super.dismiss runs only while showing, and its exceptions are swallowed; the timer is
        // cancelled either way, so dismissing a hidden dialog only stops the timer.
        if (this.isShowing) {
            try {
                super.dismiss()
            } catch (ignored: Exception) {
            }
        }
        timer?.cancel()
    }

    private fun myAlertDialog() {
        AlertDialog.Builder(context).setMessage("合成成功，用时：${secondToTime(useTime.toLong())}")
            .setPositiveButton("OK") { _, _ ->

            }
            .setCancelable(false)
            .show()
    }

    override fun cancel() {
        // The timer is stopped before the base cancel, which, as in dismiss, runs only while
        // showing and has its exceptions swallowed.
        timer?.cancel()
        if (this.isShowing) {
            try {
                super.cancel()
            } catch (ignored: Exception) {
            }
        }
    }

    fun setProgress(progress: Int) {
        // Input is in tenths of a percent: values above 1000 are cut to 1000, and 537 becomes
        // 53.7f, shown as "53.7%"; values below zero pass through unchanged.
        val i = if (progress > 1000) 1000 else progress
        val message = Message()
        message.what = 1
        message.obj = (i.toFloat() / 10)
        handler.sendMessage(message)
        cpv_progress?.setProgress(i.toFloat())
    }

    // 将秒数换为时分秒
    private fun secondToTime(second: Long): String {
        // Splits seconds by successive division and remainder: 90061 gives 1 day with 3661 left,
        // then 1 hour, 1 minute and 1 second, "1天1小时1分1秒"; with no whole day the day part is left
        // out, so 3725 gives "1小时2分5秒".
        val day = second / (24 * 60 * 60)
        var sec: Long = second % (24 * 60 * 60)
        val hour = sec / (60 * 60)
        sec %= 60 * 60
        val minute = sec / 60
        sec %= 60
        return if (0L < day) day.toString() + "天" + hour + "小时" + minute + "分" + sec + "秒"
        else hour.toString() + "小时" + minute + "分" + sec + "秒"
    }


    fun setCancelComposeCallBack(CancelCallBack: CompoundDialog.CancelCallBack?) {
        this.mCancelCallBack = CancelCallBack
        // The cancel icon is shown only while a callback is set; passing null hides it.
        iv_cancel?.visibility = if (CancelCallBack != null) View.VISIBLE else View.GONE
    }

    fun setComposeError() {
        // With the callback cleared, tapping the still-visible cancel icon closes the dialog.
        mCancelCallBack = null
        // Along with the interruption message, the error icon is shown and the cancel icon is kept
        // visible.
        tv_desc_1?.text = "视频生成中断"
        cpv_progress?.visibility = View.GONE
        iv_error?.visibility = View.VISIBLE
        iv_cancel?.visibility  = View.VISIBLE
    }
}
