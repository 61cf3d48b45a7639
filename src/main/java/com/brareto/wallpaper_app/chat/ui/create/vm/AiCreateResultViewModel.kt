/*
 * Models the creation result screen: submit marks isCreating true, suspends for two seconds,
 * clears it and returns an empty string. LiveData value setters must run on the main thread, so
 * submit's caller must be there too.
 */
package com.brareto.wallpaper_app.chat.ui.create.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import kotlinx.coroutines.delay

class AiCreateResultViewModel : BaseViewModel() {
    //标题
    val titleInfo = MutableLiveData(
        TitleBarInfo(
            "创作结果",
        )
    )

    val isCreating = MutableLiveData(true)

    var requestData: String = ""

    //结果文本
    val resultText = MutableLiveData(
        ""
    )

    suspend fun submit(): String {
        isCreating.value = true
        delay(2000)
        isCreating.value = false
        return ""
    }
}
