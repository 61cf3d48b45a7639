/*
 * Hosts a WebView that shows either a URL or raw page content passed through the constructor, and
 * lets the page's file inputs pick a local file. When the page asks for a file, onShowFileChooser
 * keeps the page's callback in mUploadMessage and builds a content picker intent. It then checks
 * storage permission in a coroutine and waits for the chooser's result. dealResult answers that
 * callback once and clears it.
 */
package com.brareto.wallpaper_app.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.common.tools.StorageUtil
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.webview.IWebViewClient
import com.brareto.wallpaper_app.webview.R
import com.brareto.wallpaper_app.webview.databinding.WebFragmentBinding
import com.brareto.wallpaper_app.webview.vm.WebPageViewModel
import java.io.File

class WebPageFragment(private val str:String="",private val isUrl:Boolean=true):BaseFragment<WebFragmentBinding>() {
    private val webPageViewModel:WebPageViewModel by viewModels()
    /**
     * Pending page callback; each one gets exactly one onReceiveValue call and is then set to
     * null.
     */
    private var  mUploadMessage:ValueCallback<Array<Uri>>?=null
    private val FILECHOOSER_RESULTCODE=10000
    override fun getLayoutId(): Int {
        return R.layout.web_fragment
    }

    fun getWebView():WebView{
        return binding.webview
    }

    override fun initData() {
        // isUrl true loads str as an address; false loads str itself as page content with null
        // mime type and encoding.
        if(isUrl){
            binding.webview.loadUrl(str)
            webPageViewModel.webPageUrl.value=str
        }else{
            binding.webview.loadData(str,null,null)
            webPageViewModel.webPageData.value=str
        }
    }

    override fun initView() {
        attachBaseVMEvent(webPageViewModel)
        binding.vm=webPageViewModel
        binding.lifecycleOwner=this
        binding.webview.let {
            // The client receives webPageUrl's value as it is at this moment.
            it.webViewClient= IWebViewClient(it,it.context,webPageViewModel.webPageUrl.value)
            it.webChromeClient=mWebChromeClient
        }
    }
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {}

        override fun onProgressChanged(view: WebView, newProgress: Int) {}

        
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            // An earlier callback that is still pending is answered with null before it is
            // replaced.
            if (mUploadMessage !=  null) {
                mUploadMessage?.onReceiveValue( null )
            }
            mUploadMessage = filePathCallback
            val intent = Intent( Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if( fileChooserParams.acceptTypes!=null &&fileChooserParams.acceptTypes .size>0
                && "" != fileChooserParams.acceptTypes[ 0]) {
                val type = fileChooserParams.acceptTypes[ 0]
                intent.type = type
            } else {
                intent.type = "*/*"
            }
            // The chooser runs later in a coroutine, so returning true tells the WebView the
            // callback will be answered afterwards.
            lifecycleScope.launchWhenCreated {
                if(StorageUtil.checkAndRequestPermission()) {
                    val chooser=Intent.createChooser(intent,  "File Chooser")
                    dealResult(toActivityWaitResult(chooser))
                }else{
                    // Without permission, a short toast is shown and the whole host activity is
                    // finished.
                    ToastUtils.showShort("未获得存储权限")
                    requireActivity().finish()
                }
            }
            return true
        }
    }

    // Resolves the picked content to a local file and returns it to the page as a file:// Uri
    fun dealResult(activityResult:ActivityResult){
        val intent= activityResult.getData()
        val resultCode=activityResult.getResultCode()
        // With no pending callback there is nobody to answer, so the result is dropped.
        if(mUploadMessage == null ){
            return
        }
        var uri:Uri? = null
        if(intent!=null&&resultCode==Activity.RESULT_OK){
            uri=intent.getData()
        }
        // A cancelled pick or one with no data answers null.
        if(uri==null){
            mUploadMessage?.onReceiveValue(null ); mUploadMessage =  null
            return
        }
        val path=FileUtils.getPath(requireContext(), uri)
        if(TextUtils.isEmpty(path))
        {
            mUploadMessage?.onReceiveValue(null);
            mUploadMessage=null;
            return
        }
        // The page gets a file Uri built from the resolved path, not the picker's content Uri.
        var fileUri:Uri=Uri.fromFile(File(path))
        mUploadMessage?.onReceiveValue(arrayOf(fileUri))

        mUploadMessage=null
    }
}
