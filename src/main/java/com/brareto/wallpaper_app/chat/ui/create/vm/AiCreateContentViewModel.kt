/*
 * Builds the option groups for the creation screen: getCreateContent fills list with ten
 * CreateContentItem groups and, in step, appends one AiCreateContentSubViewModel per group to
 * subViewModels, so index i of one matches index i of the other. Each sub model's list receives
 * the same CreateWord objects as its group's words. Nothing clears either collection, so calling
 * getCreateContent again appends another ten groups. titleInfo supplies the title bar text and
 * color.
 */
package com.brareto.wallpaper_app.chat.ui.create.vm

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper_app.chat.bean.CreateContentItem
import com.brareto.wallpaper_app.chat.bean.CreateWord
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import java.util.concurrent.CopyOnWriteArrayList

class AiCreateContentViewModel: BaseViewModel() {
    //标题
    val titleInfo = MutableLiveData(
        TitleBarInfo(
            "开始创作",
            "创作案例",
            Color.parseColor("#FF61E3EE")
        )
    )

    /**
     * One entry per group in list, in the same order; pairing them by position relies on both
     * being appended together.
     */
    val subViewModels = arrayListOf<AiCreateContentSubViewModel>()
    //标签
    val list = ObservableArrayList<CreateContentItem>()

    //获取创作选项
    suspend fun getCreateContent() {
        //test 使用固定的测试数据
        val item1 = CreateContentItem("标题1")
        // Group 1: ten words labelled 标签0 to 标签9, then one extra word built with 2 as its first
        // argument, giving eleven words.
        val itemList1 = CopyOnWriteArrayList<CreateWord>()
        (0 until 10).forEach {
            itemList1.add(
                CreateWord(
                    1,
                    "标签$it",
                )
            )
        }
        //添加
        itemList1.add(
            CreateWord(
                2,
                "自定义",
                "",
                10,
                "请输入自定义内容1",
                0
            )
        )
        // words is set before the item is added, so observers of list see the group already
        // filled.
        item1.words = itemList1
        list.add(item1)
        //创建子viewModel
        val subViewModel1 = AiCreateContentSubViewModel().apply {
            // Inside apply the innermost receiver is the new sub model, so list here is its
            // CopyOnWriteArrayList, not this class's ObservableArrayList.
            list.addAll(itemList1)
        }
        subViewModels.add(subViewModel1)

        val item2 = CreateContentItem("标题2")
        val itemList2 = CopyOnWriteArrayList<CreateWord>()
        (0 until 8).forEach {
            itemList2.add(
                CreateWord(
                    1,
                    "标签$it"
                )
            )
        }
        itemList2.add(
            CreateWord(
                2,
                "自定义",
                "",
                20,
                "请输入自定义内容2",
                1
            )
        )
        item2.words = itemList2
        list.add(item2)
        val subViewModel2 = AiCreateContentSubViewModel().apply {
            list.addAll(itemList2)
        }
        subViewModels.add(subViewModel2)

        val item3 = CreateContentItem("标题3")
        val itemList3 = CopyOnWriteArrayList<CreateWord>()
        (0 until 4).forEach {
            itemList3.add(
                CreateWord(
                    1,
                    "标签$it"
                )
            )
        }
        itemList3.add(
            CreateWord(
                2,
                "自定义",
                "",
                30,
                "请输入自定义内容3",
                0
            )
        )
        item3.words = itemList3
        list.add(item3)
        val subViewModel3 = AiCreateContentSubViewModel().apply {
            list.addAll(itemList3)
        }
        subViewModels.add(subViewModel3)

        val item4 = CreateContentItem("标题4")
        val itemList4 = CopyOnWriteArrayList<CreateWord>()
        // Groups 4 and 5 each hold a single word built with 3 as its first argument and no
        // numbered labels.
        itemList4.add(
            CreateWord(
                3,
                "",
                "",
                400,
                "请输入描述写作内容，如xxxxx 11111",
                0
            )
        )
        item4.words = itemList4
        list.add(item4)
        val subViewModel4 = AiCreateContentSubViewModel().apply {
            list.addAll(itemList4)
        }
        subViewModels.add(subViewModel4)

        val item5 = CreateContentItem("标题5")
        val itemList5 = CopyOnWriteArrayList<CreateWord>()
        itemList5.add(
            CreateWord(
                3,
                "",
                "",
                600,
                "请输入描述写作内容，如xxxxx 2222",
                1
            )
        )
        item5.words = itemList5
        list.add(item5)
        val subViewModel5 = AiCreateContentSubViewModel().apply {
            list.addAll(itemList5)
        }
        subViewModels.add(subViewModel5)

        (0 until 5).forEach {
            // Titles continue after 标题5: the loop index 0 to 4 gives 标题6 to 标题10.
            val item = CreateContentItem("标题${it + 6}")
            val itemList = CopyOnWriteArrayList<CreateWord>()
            (0 until 10).forEach {
                // This inner it shadows the outer one, so labels restart at 标签0 in every group.
                val word = CreateWord(
                    1,
                    "标签$it"
                )
                itemList.add(word)
            }
            // Here it is the outer index again, so the prompt reads 请输入自定义内容6 for the first loop
            // group.
            itemList.add(
                CreateWord(
                    2,
                    "自定义",
                    "",
                    10,
                    "请输入自定义内容${it + 6}",
                    0
                )
            )
            item.words = itemList
            list.add(item)
            val subViewModel6 = AiCreateContentSubViewModel().apply {
                list.addAll(itemList)
            }
            subViewModels.add(subViewModel6)
        }
    }

    //获取请求参数
    val requestString:String get() {
        return ""
    }
}
