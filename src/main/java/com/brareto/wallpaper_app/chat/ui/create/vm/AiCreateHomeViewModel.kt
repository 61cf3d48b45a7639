package com.brareto.wallpaper_app.chat.ui.create.vm

import androidx.databinding.ObservableArrayList
import com.brareto.wallpaper_app.chat.bean.CreateItemBean
import com.brareto.wallpaper_app.chat.bean.TagBean
import com.brareto.wallpaper_app.common.ui.BaseViewModel

/**
 * The AI writing home: its tabs and the writing items of a tab. Like the other writing screens
 * it works on fixed test data.
 */
class AiCreateHomeViewModel : BaseViewModel() {

    //当前标签的创作项
    val list = ObservableArrayList<CreateItemBean>()

    //获取创作标签
    suspend fun getCreateTag(): ArrayList<TagBean> {
        //test 使用固定的测试数据
        return arrayListOf(TagBean(id = "1", name = "热门"), TagBean(id = "2", name = "办公"), TagBean(id = "3", name = "生活"))
    }

    //获取标签下的创作项
    suspend fun getCreateItems(tag: Int) {
        list.clear()
        (0 until 6).forEach {
            list.add(CreateItemBean("创作$tag-$it", "创作$tag-$it 的说明"))
        }
    }
}
