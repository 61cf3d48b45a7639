/*
 * Answers HTML file inputs in a WebView by opening the system content picker from the given
 * activity and handing the picked Uri back to WebView. Only one request is pending at a time:
 * mFilePathCallback holds it until the picker returns, then it is answered and cleared.
 */
package com.brareto.wallpaper_app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

class IWebChromeClient constructor(activity: FragmentActivity) : WebChromeClient() {

    private var mFilePathCallback: ValueCallback<Array<Uri?>?>? = null
    private val activity: FragmentActivity

    init {
        this.activity = activity
    }

    override fun onShowFileChooser(
        webView: WebView?, // views/webview类
        filePathCallback: ValueCallback<Array<Uri?>?>?, // filePathCallback 针对的是选择文件<input type="file" />的html标签。。。
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // WebView expects each callback to be answered once, so a request still pending from an
        // earlier chooser is cancelled before the new one replaces it.
        if (mFilePathCallback != null) {
            mFilePathCallback?.onReceiveValue(null) // 传null相当于点了取消
        }
        mFilePathCallback = filePathCallback // filePathCallback选择文件的结果需要回调到这个对象中去
        var intent = Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");//"*/*"标识选择任意类型的文件
        // 页面已处于运行状态，不能绑定生命周期注册，回调后手动注销
        lateinit var myActivityRegister: ActivityResultLauncher<Intent>
        // Registering on the registry without a lifecycle owner works while the activity is
        // already running; lateinit lets the result lambda reach its own launcher so it can
        // unregister itself once the result arrives.
        myActivityRegister = activity.activityResultRegistry.register(
            "IWebChromeClient#onShowFileChooser",
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode) {
                val uri = result.data?.data
                if (uri != null) {
                    mFilePathCallback?.onReceiveValue(arrayOf(uri)) // 选择文件的结果交给filePathCallback，就会自动写入input file标签
                } else {
                    mFilePathCallback?.onReceiveValue(null) // 相当于点了取消
                }
            } else {
                mFilePathCallback?.onReceiveValue(null) // 相当于点了取消
            }
            mFilePathCallback = null; // 用完了置空
            myActivityRegister.unregister()
        }
        myActivityRegister.launch(intent)
        // Returning true tells WebView the app will deliver the result through filePathCallback.
        return true
    }


}
