/*
 * Holds a fixed catalog of editing-menu entries grouped under four tags, and returns the entries
 * to show for one tag or for all tags. Each entry's VIP and visibility checks are lambdas, so they
 * run again on every getMenusByTagId call and follow the values in the shared engine view model at
 * that moment. The engine view model is read once, when this object is built, so ViewModelManager
 * must already hold it by then.
 */
package com.brareto.wallpaper

import androidx.annotation.DrawableRes
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel

class WallpaperMenuViewModel : BaseViewModel() {

    /**
     * The `!!` throws a NullPointerException during construction if
     * ViewModelManager.engineViewModel is still null.
     */
    val engineViewModel: WallpaperEngineViewModel = ViewModelManager.engineViewModel!!
    enum class MenuId {
        Test, Effect, D3Pic, MattingPic, ColorEdit, KeyFrame, PointSwing, RectSwing, Distortion, Deformity, MixMode, ColorPick, Mask,
        Bound, PicRemove, PicFix, Filter, Alpha, Copy, MirrorH, MirrorV, Delete,
    }

    data class Tag(
        val tagId: Int,
        val tagName: String
    )

    /**
     * needVip and showOrGone are functions rather than stored booleans, so state changes in the
     * engine view model are seen without rebuilding the list; when showOrGone returns false, the
     * entry is left out.
     */
    data class Menu(
        val id: MenuId,
        val tagId: Int,
        val label: String,
        @DrawableRes val icon: Int,
        val needVip: () -> Boolean,
        val showOrGone: () -> Boolean,
    )

    /**
     * The tagId values 1 to 4 here are the values that Menu.tagId refers to.
     */
    val tags = arrayListOf(
        Tag(1, "特效/调色"),
        Tag(2, "抠图/蒙版"),
        Tag(3, "运动/变形"),
        Tag(4, "基础功能"),
    )

    /**
     * Entries come back in this order. Test and Bound always return false for showOrGone, so they
     * are never returned. For PicRemove and PicFix, 0 hides the entry, 2 shows it with the VIP
     * flag, and any other value shows it without the flag.
     */
    private val menus = arrayListOf(
        Menu(MenuId.Test, 2, "测试", R.drawable.wallpaper_menu_anim, { false }, { false }),

        Menu(MenuId.Effect, 1, "特效", R.drawable.wallpaper_menu_anim, { false }, { true }),
        Menu(MenuId.D3Pic, 1, "3D照片", R.drawable.wallpaper_menu_depth, { false }, { engineViewModel.photo3d.value != 0 }),
        Menu(MenuId.MattingPic, 2, "智能抠图", R.drawable.wallpaper_icon_effect_matting_pic, { false }, { true }),

        Menu(MenuId.ColorEdit, 1, "调节", R.drawable.wallpaper_menu_color_edit, { false }, { true }),
        Menu(MenuId.KeyFrame, 3, "运动", R.drawable.wallpaper_icon_key_frame, { false }, { true }),
        Menu(MenuId.PointSwing, 3, "节点摇摆", R.drawable.wallpaper_menu_distortion, { true }, { true }),
        Menu(MenuId.RectSwing, 3, "矩形摇摆", R.drawable.wallpaper_menu_swing, { true }, { true }),
        Menu(MenuId.Distortion, 3, "变形运镜", R.drawable.wallpaper_menu_distortion_keyframe, { true }, { true }),
        Menu(MenuId.Deformity, 3, "畸变矫正", R.drawable.wallpaper_menu_deformity, { true }, { true }),

        Menu(MenuId.MixMode, 2, "混合模式", R.drawable.wallpaper_icon_effect_mix_mode, { false }, { true }),
        Menu(MenuId.ColorPick, 2, "色度抠图", R.drawable.wallpaper_icon_effect_color_pick, { false }, { true }),
        Menu(MenuId.Mask, 2, "蒙版", R.drawable.wallpaper_matting_mask_1, { false }, { true }),
        Menu(MenuId.Bound, 2, "编辑边框", R.drawable.wallpaper_icon_text_edit, { false }, { false }),
        Menu(MenuId.PicRemove, 2, "图片消除", R.drawable.wallpaper_menu_picremove, { engineViewModel.showPicRemove.value == 2 }, { engineViewModel.showPicRemove.value != 0 }),
        Menu(MenuId.PicFix, 4, "画质修复", R.drawable.wallpaper_icon_pic_fix_open, { engineViewModel.showPicFix.value == 2 }, { engineViewModel.showPicFix.value != 0 }),

        Menu(MenuId.Filter, 1, "滤镜", R.drawable.wallpaper_menu_filter, { false }, { true }),
        Menu(MenuId.Alpha, 4, "透明度", R.drawable.wallpaper_icon_material_alpha, { false }, { true }),
        Menu(MenuId.Copy, 4, "复制", R.drawable.wallpaper_icon_copy, { false }, { true }),
        Menu(MenuId.MirrorH, 4, "水平翻转", R.drawable.wallpaper_icon_mirror_h, { false }, { true }),
        Menu(MenuId.MirrorV, 4, "垂直翻转", R.drawable.wallpaper_icon_mirror_v, { false }, { true }),
        Menu(MenuId.Delete, 4, "删除", R.drawable.wallpaper_menu_delete, { false }, { true }),
    )

    /**
     * A null tagId returns every visible entry across all tags, and a tagId with no visible match
     * returns an empty list. For example, tag 4 with showPicFix at 0 gives Alpha, Copy, MirrorH,
     * MirrorV and Delete.
     */
    fun getMenusByTagId(tagId: Int?): ArrayList<Menu> {
        return if (tagId != null) {
            ArrayList(menus.filter { tagId == it.tagId && it.showOrGone() })
        } else {
            ArrayList(menus.filter { it.showOrGone() })
        }
    }
}
