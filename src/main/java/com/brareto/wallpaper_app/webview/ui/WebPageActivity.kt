/*
 * Shows a web page in a WebPageFragment placed in fl_content, taking its address from the "url"
 * extra or, failing that, the "data" extra. An optional "title" extra fills the title bar, whose
 * left button closes the screen. The back key steps back through the fragment's WebView history
 * before leaving. A pending file-chooser callback is answered either by the result callback
 * registered in initView or by onActivityResult; each passes a Uri array or null and then clears
 * the callback.
 */
package com.brareto.wallpaper_app.webview.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.brareto.utils_standard.util.FileUtils
import com.brareto.architecture.extens.onClick
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.webview.R
import com.brareto.wallpaper_app.webview.databinding.ActivityWebviewBinding
import com.brareto.wallpaper_app.webview.vm.WebPageViewModel
import java.io.File

class WebPageActivity : BaseActivity<ActivityWebviewBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    /**
     * Set only in initData; onKeyDown reaches the WebView through it, so if initData returned
     * early it stays null and back gets default handling.
     */
    private var webFragment: WebPageFragment? = null
    /**
     * Each result path answers this once, with a Uri array or null, then sets it to null so a
     * later result cannot answer it again.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    override fun initData() {
        //接受传递过来的数据
        var url: String? = intent.getStringExtra("url")
        val data = intent.getStringExtra("data")

        // Tells the fragment which extra gave the address, for example url "" with data set gives
        // showType false.
        var showType = true
        if (url != null && url.isNotEmpty()) {
            showType = true
        } else {
            // With neither extra non-empty there is nothing to load, so a toast shows and the
            // screen closes before any fragment is created.
            if (data.isNullOrEmpty()) {
                ToastUtils.showShort("目标不可达")
                finish()
                return
            }
            url = data
            showType = false
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        webFragment = WebPageFragment(url, showType)
        beginTransaction.add(R.id.fl_content,webFragment!!)
        beginTransaction.commit()
    }

    private val webPageViewModel: WebPageViewModel by viewModels()

    override fun initView() {
        attachBaseVMEvent(webPageViewModel)
        intent.getStringExtra("title")?.let { setTitle(it) }
        // A missing data Uri or any result other than RESULT_OK answers the callback with null.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode==RESULT_OK) {
                val resultUri = it.data?.data
                if(resultUri!=null){
                    mUploadMessage?.onReceiveValue(arrayOf(resultUri))
                }else{
                    mUploadMessage?.onReceiveValue(null)
                }
            }else{
                mUploadMessage?.onReceiveValue(null)
            }
            mUploadMessage=null
        }
    }

    private fun setTitle(title: String) {
        val info = TitleBarInfo(title)
        binding.titlebar.setInfo(info)
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
    }

    /**
     * Only a back key-down is handled: if the WebView has history it goes back one page and
     * consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (webFragment?.getWebView()?.canGoBack() == true) {
                webFragment?.getWebView()?.goBack() //goBack()表示返回WebView的上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * onActivityResult acts only on this request code.
     */
    private val FILECHOOSER_RESULTCODE = 10000

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null != mUploadMessage) {
                //此对象必须设置否则不能上传
                var result: Uri? = null
                // A Uri is taken only for RESULT_OK with non-null data, so a cancel leads to null.
                if (data != null && resultCode == RESULT_OK) {
                    result = data.data
                }
                if (result == null) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                    return
                }
                val uPath = FileUtils.getPath(this@WebPageActivity, result)
                if (TextUtils.isEmpty(uPath)) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                    return
                }
                val uri: Uri = Uri.fromFile(File(uPath))
                mUploadMessage?.onReceiveValue(arrayOf(uri))
                mUploadMessage = null
            }
        }
    }

}
