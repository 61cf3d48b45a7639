/*
 * Holds the selection state for one group of creation words: the chosen word, free-text input
 * starting empty, and that group's own word list.
 */
package com.brareto.wallpaper_app.chat.ui.create.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper_app.chat.bean.CreateWord
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import java.util.concurrent.CopyOnWriteArrayList

class AiCreateContentSubViewModel : BaseViewModel() {
    //已选的标签
    val selectedLab = MutableLiveData<CreateWord>()
    //自定义输入
    val inputWords = MutableLiveData("")
    //列表
    val list = CopyOnWriteArrayList<CreateWord>()
}
