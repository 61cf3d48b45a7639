/*
 * Backs the creation history screen: getHistory appends ten CreateHistory entries to list, and
 * doManager flips managerMode while relabelling the title bar's right button. deleteCount starts
 * at zero and is not changed here.
 */
package com.brareto.wallpaper_app.chat.ui.create.vm

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper_app.chat.bean.CreateHistory
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo

class AiCreateHistoryViewMode : BaseViewModel() {
    //标题
    val titleInfo = MutableLiveData(
        TitleBarInfo(
            "我的创作",
        )
    )
    //是否是管理模式
    val managerMode = MutableLiveData(false)
    //删除数量
    val deleteCount = MutableLiveData(0)
    //列表
    val list = ObservableArrayList<CreateHistory>()
    //获取历史记录
    suspend fun getHistory() {
        (0 until 10).forEach {
            // Ids run from "0" to "9"; each call adds ten more rather than replacing the list.
            list.add(
                CreateHistory(
                    it.toString(),
                    "标题${it}",
                    "hit$it",
                    "内容$it",
                    "2020.12.12 12:12:0$it"
                )
            )
        }
    }

    fun doManager() {
        // A null mode counts as false; from false the mode becomes true and the button reads 取消,
        // from true it returns to false with 管理, and the color is set to blue both times.
        managerMode.value.let {
            managerMode.value = !(it ?: false)
            val mode = !(it ?: false)
            titleInfo.value?.run {
                rightButtonColor.value = Color.BLUE
                if (mode) {
                    rightButtonText.value = "取消"
                } else {
                    rightButtonText.value = "管理"
                }
            }
        }
    }
}
