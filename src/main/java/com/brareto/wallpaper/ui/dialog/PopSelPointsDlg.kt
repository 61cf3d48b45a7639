/*
 * Popup menu that shows four point counts (3, 4, 5, 7) above an anchor view. The constructor
 * inflates the layout, labels each text view from a string array in pointsNum order, highlights
 * the starting choice and wires up the clicks. show then displays it. Tapping the current choice
 * does nothing, while a new choice moves the highlight and reports both the count and its index.
 */
package com.brareto.wallpaper.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.brareto.wallpaper.R
import com.brareto.wallpaper.ui.dialog.popwindow.PopupCommonStyle
import com.noober.background.view.BLTextView

/**
 * 描述 选择点数量的弹出菜单
 */
class PopSelPointsDlg(
    context: Activity,
    selIndex: Int,
    listener: ISelCallBack?,
) {
    interface ISelCallBack {
        //选中的点数量
        fun onSelPoints(pointsNum: Int, index: Int)
    }

    companion object {
        /**
         * Index i of this array, pointsView and pointsName all refer to the same choice, so the
         * string array needs at least four entries in the same order.
         */
        val pointsNum = intArrayOf(3, 4, 5, 7)
    }

    var mainActivity: Activity = context
    lateinit var mainView: View
    var mListener: ISelCallBack? = listener
    var mSelectIndex = 0
    var pointsView: Array<BLTextView?> = arrayOfNulls(pointsNum.size)

    lateinit var pointsName: Array<String>

    init {
        mainView =
            LayoutInflater.from(context).inflate(R.layout.wallpaper_layout_pop_sel_points, null)
        pointsView[0] = mainView.findViewById(R.id.tv_points_3)
        pointsView[1] = mainView.findViewById(R.id.tv_points_4)
        pointsView[2] = mainView.findViewById(R.id.tv_points_5)
        pointsView[3] = mainView.findViewById(R.id.tv_points_7)

        pointsName = context.resources.getStringArray(R.array.wallpaper_effect_color_points)

        // An index outside 0..3, such as -1 or 4, falls back to the first choice, 3 points.
        mSelectIndex = if (selIndex in pointsNum.indices) selIndex else 0
        selectPointsUi(mSelectIndex)


        for (index in pointsView.indices) {
            pointsView[index]?.text = pointsName[index]
            pointsView[index]?.setOnClickListener {
                if (mSelectIndex != index) {
                    mSelectIndex = index
                    selectPointsUi(index)
                    mListener?.onSelPoints(pointsNum[index], index)
                }
            }
        }
    }


    private fun selectPointsUi(index: Int) {
        for (j in pointsView.indices) {
            // Every view is compared with the index, so after each call only the matching view
            // stays selected.
            pointsView[j]!!.isSelected = index == j
        }
    }


    fun show(anchorView: View) {
        PopupCommonStyle.showPopOnTopCenter(
            mainView,
            anchorView,
            0,
            0
        ) { release() }
    }

    fun release() {


    }
}
