/*
 * Lists the downloadable fonts for wallpaper text. Each constant holds a display name read from
 * string resources, a remote font file location and a preview image location. The first time any
 * code touches the enum class, every constant is built in declaration order. Its three constructor
 * values are stored, then the init block derives a local file name from the font location and
 * joins it to the font directory from FileManager, giving the path where that font is expected on
 * disk. Each constant also has a mutable select flag that holds selection state in memory only.
 * Enum constants are process-wide singletons, so every field here is shared by all callers.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.utils.FileManager
import java.io.File

/**
 * textView的字体抽离类
 */
enum class FontType constructor(var font_name: String, var font_library_url: String, var pre_img: String) { //字体类型名称
    /**
     * Each display name is fetched with getString only once, while the enum class is being
     * initialized, so it follows the locale in effect at that moment. A later language change
     * leaves these stored strings unchanged until the process restarts. Every constant calls
     * Utils.getApp() during class initialization, so that call must already work before any code
     * first references FontType. If initialization throws, the JVM reports an
     * ExceptionInInitializerError, and every later use of FontType fails with NoClassDefFoundError
     * instead of retrying.
     */
    F_LEGEND(Utils.getApp().getString(R.string.wallpaper_font_type_name_legend), "http://fonts.example/%E4%BC%A0%E5%A5%87%E7%89%B9%E6%88%98%E4%BD%93.ttf", "http://fonts.example/%E4%BC%A0%E5%A5%87%E7%89%B9%E6%88%98%E4%BD%93.png"),  //在线字体地址
    /**
     * The font locations are not uniform in extension or letter case. This one ends in an
     * upper-case extension, most end in lower-case ttf, and several further down end in otf. The
     * file name derived from them in the init block can therefore differ in both case and format
     * between constants.
     */
    F_SQUARE(Utils.getApp().getString(R.string.wallpaper_font_type_name_square), "http://fonts.example/%E6%96%B9%E6%AD%A3%E6%A5%B7%E4%BD%93%E7%AE%80%E4%BD%93.TTF", "http://fonts.example/%E6%96%B9%E6%AD%A3%E6%A5%B7%E4%BD%93%E7%AE%80%E4%BD%93.png"),
    /**
     * Both locations are stored already percent-encoded. The preview image sits at its own
     * location and is not computed from the font location, so the two must be kept in step by hand
     * whenever a font is changed.
     */
    F_FLY_SONG(Utils.getApp().getString(R.string.wallpaper_font_type_name_flysong), "http://fonts.example/%E9%A3%9E%E8%8A%B1%E5%AE%8B%E4%BD%93.ttf", "http://fonts.example/%E9%A3%9E%E8%8A%B1%E5%AE%8B%E4%BD%93.png"),
    F_JIANG_OBLIQUE_100(Utils.getApp().getString(R.string.wallpaper_font_type_name_jiang_oblique_100), "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%96%9C%E9%BB%91%E4%BD%93%20100W.ttf", "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%96%9C%E9%BB%91%E4%BD%93%20100W.png"),
    F_JIANG_OBLIQUE_300(Utils.getApp().getString(R.string.wallpaper_font_type_name_jiang_oblique_100), "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%96%9C%E9%BB%91%E4%BD%93%20300W.ttf", "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%96%9C%E9%BB%91%E4%BD%93%20300W.png"),

    /**
     * Declaration order is the order of values() and of each constant's ordinal, so it is also the
     * order of any list built from values(). Inserting or removing a constant in the middle shifts
     * the ordinals of every later constant. That affects any stored selection that was saved as an
     * ordinal rather than as the constant's name.
     */
    F_JIANG_OBLIQUE_700(Utils.getApp().getString(R.string.wallpaper_font_type_name_jiang_oblique_700), "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%96%9C%E9%BB%91%E4%BD%93%20700W.ttf", "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%96%9C%E9%BB%91%E4%BD%93%20700W.png"),
    F_JIANG_MOON_500(Utils.getApp().getString(R.string.wallpaper_font_type_name_jiang_moon_500), "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%9C%88%E6%B9%96%E4%BD%93%20500W.ttf", "http://fonts.example/%E6%B1%9F%E5%9F%8E%E6%9C%88%E6%B9%96%E4%BD%93500W.png"),
    F_JIANG_BOSOM_400(Utils.getApp().getString(R.string.wallpaper_font_type_name_bosom_400), "http://fonts.example/%E6%B1%9F%E5%9F%8E%E7%9F%A5%E9%9F%B3%E4%BD%93%20400W.ttf", "http://fonts.example/%E6%B1%9F%E5%9F%8E%E7%9F%A5%E9%9F%B3%E4%BD%93400W.png"),
    F_POLAR_SHADOW(Utils.getApp().getString(R.string.wallpaper_font_type_name_polar_shadow), "http://fonts.example/%E6%9E%81%E5%BD%B1%E6%AF%81%E7%89%87%E8%8D%A7%E5%9C%86.ttf", "http://fonts.example/%E6%9E%81%E5%BD%B1%E6%AF%81%E7%89%87%E8%8D%A7%E5%9C%86.png"),
    /**
     * Locations ending in otf are handled exactly like ttf ones here. The init block only takes
     * the file name from the location and never looks at the format.
     */
    F_SY_BOLD(Utils.getApp().getString(R.string.wallpaper_font_type_name_sy_bold), "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20Bold.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20Bold.png"),
    F_SY_EXTRA_LIGHT(Utils.getApp().getString(R.string.wallpaper_font_type_name_sy_extra_light), "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20ExtraLight.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20ExtraLight.png"),
    F_SY_LIGHT(Utils.getApp().getString(R.string.wallpaper_font_type_name_sy_light), "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20Light.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20Light.png"),
    F_SY_REGULAR(Utils.getApp().getString(R.string.wallpaper_font_type_name_sy_regular), "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20Regular.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E9%BB%91%E4%BD%93%20CN%20Regular.png"),
    F_SS_BOLD(Utils.getApp().getString(R.string.wallpaper_font_type_name_ss_bold), "http://fonts.example/%E6%80%9D%E6%BA%90%E5%AE%8B%E4%BD%93Bold.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E5%AE%8B%E4%BD%93Bold.png"),
    F_SS_EXTRA_LIGHT(Utils.getApp().getString(R.string.wallpaper_font_type_name_ss_extra_light), "http://fonts.example/%E6%80%9D%E6%BA%90%E5%AE%8B%E4%BD%93ExtraLight.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E5%AE%8B%E4%BD%93ExtraLight.png"),
    F_SS_MEDIUM(Utils.getApp().getString(R.string.wallpaper_font_type_name_ss_medium), "http://fonts.example/%E6%80%9D%E6%BA%90%E5%AE%8B%E4%BD%93Medium.otf", "http://fonts.example/%E6%80%9D%E6%BA%90%E5%AE%8B%E4%BD%93Medium.png"),
    F_ASK_LIBRARY(Utils.getApp().getString(R.string.wallpaper_font_type_name_ask_library), "http://fonts.example/%E9%97%AE%E8%97%8F%E4%B9%A6%E6%88%BF.ttf", "http://fonts.example/%E9%97%AE%E8%97%8F%E4%B9%A6%E6%88%BF.png"),
    F_AUSPICIOUS_SONG(Utils.getApp().getString(R.string.wallpaper_font_type_name_song_auspocious), "http://fonts.example/%E5%AD%97%E4%BD%93%E5%9C%88%E6%AC%A3%E6%84%8F%E5%90%89%E7%A5%A5%E5%AE%8B.ttf", "http://fonts.example/%E5%AD%97%E4%BD%93%E5%9C%88%E6%AC%A3%E6%84%8F%E5%90%89%E7%A5%A5%E5%AE%8B.png"),
    F_LITERATURE_BLACK(Utils.getApp().getString(R.string.wallpaper_font_type_name_literature_black), "http://fonts.example/%E5%AD%97%E7%94%B1%E6%96%87%E8%89%BA%E9%BB%91.ttf", "http://fonts.example/%E5%AD%97%E7%94%B1%E6%96%87%E8%89%BA%E9%BB%91.png"),
    F_JP(Utils.getApp().getString(R.string.wallpaper_font_type_name_jp), "http://fonts.example/Chalk-S%20JP%E7%B2%89%E7%AC%94%E4%BD%93.otf", "http://fonts.example/Chalk-S%20JP%E7%B2%89%E7%AC%94%E4%BD%93.png"),
    F_CONFUSED(Utils.getApp().getString(R.string.wallpaper_font_type_name_confused), "http://fonts.example/%E6%96%B0%E6%84%9A%E5%85%AC%E8%BF%B7%E8%8C%AB%E4%BD%93.ttf", "http://fonts.example/%E6%96%B0%E6%84%9A%E5%85%AC%E8%BF%B7%E8%8C%AB%E4%BD%93.png"),
    F_HANDSOME(Utils.getApp().getString(R.string.wallpaper_font_type_name_handsome), "http://fonts.example/%E8%83%A1%E6%99%93%E6%B3%A2%E7%9C%9F%E5%B8%85%E4%BD%93.otf", "http://fonts.example/%E8%83%A1%E6%99%93%E6%B3%A2%E7%9C%9F%E5%B8%85%E4%BD%93.png"),
    F_BEAUTY(Utils.getApp().getString(R.string.wallpaper_font_type_name_beauty), "http://fonts.example/%E5%BA%B7%E7%86%99%E5%AD%97%E5%85%B8%E7%BE%8E%E5%8C%96%E4%BD%93.ttf", "http://fonts.example/%E5%BA%B7%E7%86%99%E5%AD%97%E5%85%B8%E7%BE%8E%E5%8C%96%E4%BD%93.png"),
    F_W04(Utils.getApp().getString(R.string.wallpaper_font_type_name_wo4), "http://fonts.example/%E4%BB%93%E8%80%B3%E9%9D%9E%E7%99%BDW04.ttf", "http://fonts.example/%E4%BB%93%E8%80%B3%E9%9D%9E%E7%99%BDW04.png"),
    F_PIG_MO(Utils.getApp().getString(R.string.wallpaper_font_type_name_pigmo), "http://fonts.example/Pigmo.otf", "http://fonts.example/Pigmo.png"),
    F_OLIVE(Utils.getApp().getString(R.string.wallpaper_font_type_name_olive), "http://fonts.example/%E6%A9%84%E6%A6%84%E7%AE%80%E4%BD%93.ttf", "http://fonts.example/%E6%A9%84%E6%A6%84%E7%AE%80%E4%BD%93.png"),
    F_POINT_RECT(Utils.getApp().getString(R.string.wallpaper_font_type_name_point_rect), "http://fonts.example/%E7%82%B9%E7%82%B9%E5%83%8F%E7%B4%A0%E4%BD%93-%E6%96%B9%E5%BD%A2.ttf", "http://fonts.example/%E7%82%B9%E7%82%B9%E5%83%8F%E7%B4%A0%E4%BD%93-%E6%96%B9%E5%BD%A2.png"),
    F_POINT_ROUND(Utils.getApp().getString(R.string.wallpaper_font_type_name_point_round), "http://fonts.example/%E7%82%B9%E7%82%B9%E5%83%8F%E7%B4%A0%E4%BD%93-%E5%9C%86%E5%BD%A2.ttf", "http://fonts.example/%E7%82%B9%E7%82%B9%E5%83%8F%E7%B4%A0%E4%BD%93-%E5%9C%86%E5%BD%A2.png"),
    F_SUPER_SLIM(Utils.getApp().getString(R.string.wallpaper_font_type_name_point_slim), "http://fonts.example/%E8%B6%85%E6%9E%81%E7%BB%86%E5%AD%97%E5%9E%8B.ttf", "http://fonts.example/%E8%B6%85%E6%9E%81%E7%BB%86%E5%AD%97%E5%9E%8B.png"),
    F_NINJA_BLACK(Utils.getApp().getString(R.string.wallpaper_font_type_name_point_black), "http://fonts.example/%E7%8D%85%E5%B0%BE%E9%A3%9B%E9%8F%A2%E9%BB%91%E9%AB%94.ttf", "http://fonts.example/%E7%8D%85%E5%B0%BE%E9%A3%9B%E9%8F%A2%E9%BB%91%E9%AB%94.png"),
    F_THUNDER(Utils.getApp().getString(R.string.wallpaper_font_type_name_thunder), "http://fonts.example/%E9%9B%B7%E7%9B%96%E4%BD%93.ttf", "http://fonts.example/%E9%9B%B7%E7%9B%96%E4%BD%93.png"),
    /**
     * The font and its preview here do not share the same base file name, with a dash in one and
     * an encoded space in the other. The preview location is used exactly as written and is never
     * derived from the font location.
     */
    F_GUAN_ZHI(Utils.getApp().getString(R.string.wallpaper_font_type_name_guanzhi), "http://fonts.example/GuanZhi-8px.ttf", "http://fonts.example/GuanZhi%208px.png"),
    F_SLIM_BEAUTY(Utils.getApp().getString(R.string.wallpaper_font_type_name_slim_beauty), "http://fonts.example/%E5%BA%B7%E7%86%99%E5%AD%97%E5%85%B8%E6%B8%85%E7%98%A6%E7%BE%8E%E5%8C%96%E4%BD%93.ttf", "http://fonts.example/%E5%BA%B7%E7%86%99%E5%AD%97%E5%85%B8%E6%B8%85%E7%98%A6%E7%BE%8E%E5%8C%96%E4%BD%93.png"),
    F_KANG(Utils.getApp().getString(R.string.wallpaper_font_type_name_kang), "http://fonts.example/%E5%BA%B7%E5%BA%B7%E4%BD%93.ttf", "http://fonts.example/%E5%BA%B7%E5%BA%B7%E4%BD%93.png"),
    F_BAGUETTE(Utils.getApp().getString(R.string.wallpaper_font_type_name_baguette), "http://fonts.example/%E6%B3%95%E6%A3%8D%E4%BD%93%E6%8B%BC%E9%9F%B3%E7%89%88.ttf", "http://fonts.example/%E6%B3%95%E6%A3%8D%E4%BD%93%E6%8B%BC%E9%9F%B3%E7%89%88.png"),
    F_CRUSH_ZERO(Utils.getApp().getString(R.string.wallpaper_font_type_name_crush_zero), "http://fonts.example/%E7%A0%B4%E7%A2%8E%E9%9B%B6%E5%8F%B7%E5%AD%97.otf", "http://fonts.example/%E7%A0%B4%E7%A2%8E%E9%9B%B6%E5%8F%B7%E5%AD%97.png"),
    F_YOUTH(Utils.getApp().getString(R.string.wallpaper_font_type_name_youth), "http://fonts.example/%E5%AD%97%E7%94%B1%E8%8A%B3%E5%8D%8E%E4%BD%93.ttf", "http://fonts.example/%E5%AD%97%E7%94%B1%E8%8A%B3%E5%8D%8E%E4%BD%93.png"),
    F_CLOUD(Utils.getApp().getString(R.string.wallpaper_font_type_name_cloud), "http://fonts.example/%E4%BA%91%E7%8A%B9%E4%BD%93.ttf", "http://fonts.example/%E4%BA%91%E7%8A%B9%E4%BD%93.png"),
    F_MA_REGULAR_SCRIPT(Utils.getApp().getString(R.string.wallpaper_font_type_name_ma_regular_script), "http://fonts.example/%E9%A9%AC%E5%96%84%E6%94%BF%E6%AF%9B%E7%AC%94%E6%A5%B7%E4%BD%93.ttf", "http://fonts.example/%E9%A9%AC%E5%96%84%E6%94%BF%E6%AF%9B%E7%AC%94%E6%A5%B7%E4%BD%93.png"),
    F_HANDWRITTEN_QIAN(Utils.getApp().getString(R.string.wallpaper_font_type_name_yuan), "http://fonts.example/%E5%8D%83%E5%9B%BE%E7%AC%94%E9%94%8B%E6%89%8B%E5%86%99%E4%BD%93.ttf", "http://fonts.example/%E5%8D%83%E5%9B%BE%E7%AC%94%E9%94%8B%E6%89%8B%E5%86%99%E4%BD%93.png"),
    F_YUAN(Utils.getApp().getString(R.string.wallpaper_font_type_name_hw_wang), "http://fonts.example/%E7%BC%98%E7%BC%98%E4%BD%93%E8%A1%8C%E4%B9%A6.ttf", "http://fonts.example/%E7%BC%98%E7%BC%98%E4%BD%93%E8%A1%8C%E4%B9%A6.png"),
    F_CURSIVE(Utils.getApp().getString(R.string.wallpaper_font_type_name_cursive), "http://fonts.example/%E8%8D%89%E4%B9%A6%20%E7%AE%80%E5%85%A5%E7%B9%81%E5%87%BA.ttf", "http://fonts.example/%E8%8D%89%E4%B9%A6%20%E7%AE%80%E5%85%A5%E7%B9%81%E5%87%BA.png"),
    F_THREE_INK(Utils.getApp().getString(R.string.wallpaper_font_type_name_three_ink), "http://fonts.example/%E4%B8%89%E6%9E%81%E6%B3%BC%E5%A2%A8%E4%BD%93.ttf", "http://fonts.example/%E4%B8%89%E6%9E%81%E6%B3%BC%E5%A2%A8%E4%BD%93.png"),
    F_NEW_IDEA(Utils.getApp().getString(R.string.wallpaper_font_type_name_new_idea), "http://fonts.example/%E6%96%B0%E5%8F%B6%E5%BF%B5%E4%BD%93.otf", "http://fonts.example/%E6%96%B0%E5%8F%B6%E5%BF%B5%E4%BD%93.png"),
    F_BEY_NO(Utils.getApp().getString(R.string.wallpaper_font_type_name_beyno), "http://fonts.example/Beyno.ttf", "http://fonts.example/Beyno.png"),
    F_MODER_NIA(Utils.getApp().getString(R.string.wallpaper_font_type_name_modernia), "http://fonts.example/Modernia.otf", "http://fonts.example/Modernia.png"),
    F_CLICK_UPER(Utils.getApp().getString(R.string.wallpaper_font_type_name_clickuper), "http://fonts.example/Clickuper.ttf", "http://fonts.example/Clickuper.png"),
    F_AKUILAH(Utils.getApp().getString(R.string.wallpaper_font_type_name_akuilah), "http://fonts.example/a%20Akuilah.otf", "http://fonts.example/a%20Akuilah.png"),
    F_CHERRY_AI(Utils.getApp().getString(R.string.wallpaper_font_type_name_cherryai), "http://fonts.example/Cherry%20Ai.ttf", "http://fonts.example/Cherry%20Ai.png"),
    F_ALWAYS_HERE(Utils.getApp().getString(R.string.wallpaper_font_type_name_alwayshere), "http://fonts.example/AlwaysHere.ttf", "http://fonts.example/AlwaysHere.png"),
    F_COURIER(Utils.getApp().getString(R.string.wallpaper_font_type_name_courier), "http://fonts.example/Courrrier.ttf", "http://fonts.example/Courrrier.png"),
    F_AI_YZQ8Y(Utils.getApp().getString(R.string.wallpaper_font_type_name_ai_yzq8y), "http://fonts.example/Ai-Yzq8y.ttf", "http://fonts.example/Ai-Yzq8y.png"),
    F_BANGERS(Utils.getApp().getString(R.string.wallpaper_font_type_name_bangers), "http://fonts.example/Bangers.ttf", "http://fonts.example/Bangers.png"),
    F_ANSLEY_DISPLAY(Utils.getApp().getString(R.string.wallpaper_font_type_name_ansley_display), "http://fonts.example/Ansley%20Display.ttf", "http://fonts.example/Ansley%20Display.png"),
    /**
     * A constant spread over several lines takes the same three arguments in the same order as the
     * single-line ones: name, font location, preview location.
     */
    F_EDGE_GALAXY(
        Utils.getApp().getString(R.string.wallpaper_font_type_name_galaxy),
        "http://fonts.example/Edge%20of%20the%20Galaxy.otf",
        "http://fonts.example/Edge%20of%20the%20Galaxy.png"
    ),
    F_BREAK(Utils.getApp().getString(R.string.wallpaper_font_type_name_break), "http://fonts.example/Break.ttf", "http://fonts.example/Break.png"),
    F_DIN_LIGHT(Utils.getApp().getString(R.string.wallpaper_font_type_name_din_light), "http://fonts.example/DINPro%20Light.otf", "http://fonts.example/DINPro%20Light.png"),
    F_DIN_MEDIUM(Utils.getApp().getString(R.string.wallpaper_font_type_name_din_medium), "http://fonts.example/DINPro%20Medium.otf", "http://fonts.example/DINPro%20Medium.png"),
    /**
     * Characters such as spaces and apostrophes appear in percent-encoded form inside the location
     * strings. Whatever form FileUtils.getFileName returns for them becomes part of the local file
     * name.
     */
    F_DAN_DISNEY(
        Utils.getApp().getString(R.string.wallpaper_font_type_name_desney),
        "http://fonts.example/Dan%27s%20Disney.ttf",
        "http://fonts.example/Dan%27s%20Disney.png"
    ),
    F_ANDERS(Utils.getApp().getString(R.string.wallpaper_font_type_name_anders), "http://fonts.example/Anders.ttf", "http://fonts.example/Anders.png"),
    F_BRAVE(Utils.getApp().getString(R.string.wallpaper_font_type_name_brave), "http://fonts.example/Brave.ttf", "http://fonts.example/Brave.png"),
    F_AKRONIM(Utils.getApp().getString(R.string.wallpaper_font_type_name_akronim), "http://fonts.example/Akronim.ttf", "http://fonts.example/Akronim.png"),
    F_ARIGATOU(
        Utils.getApp().getString(R.string.wallpaper_font_type_name_arigatou),
        "http://fonts.example/a%20Arigatou%20Gozaimasu.ttf",
        "http://fonts.example/a%20Arigatou%20Gozaimasu.png"
    ),
    F_ABSTRACT_GROOVY(
        Utils.getApp().getString(R.string.wallpaper_font_type_name_abstract_groovy),
        "http://fonts.example/a%20Abstract%20Groovy.ttf",
        "http://fonts.example/a%20Abstract%20Groovy.png"
    ),
    F_AMONG_U(
        Utils.getApp().getString(R.string.wallpaper_font_type_name_among_u),
        "http://fonts.example/a%20Among%20You.ttf",
        "http://fonts.example/a%20Among%20You.png"
    ),
    /**
     * Every constant takes its display name from a resource ID, and nothing here requires the IDs
     * to differ between constants. Constants that share a name resource therefore show the same
     * label while still pointing at different font files.
     */
    F_MANGO(Utils.getApp().getString(R.string.wallpaper_font_type_name_mango), "http://fonts.example/RaybentMango.ttf", "http://fonts.example/RaybentMango.png"),
    F_AAR(Utils.getApp().getString(R.string.wallpaper_font_type_name_mango), "http://fonts.example/AAR.ttf", "http://fonts.example/AAR%20.png"),
    F_ROYAL(Utils.getApp().getString(R.string.wallpaper_font_type_name_mango), "http://fonts.example/Royals.ttf", "http://fonts.example/Royals.png"),
    F_ARCHISTICO(Utils.getApp().getString(R.string.wallpaper_font_type_name_mango), "http://fonts.example/Archistico.ttf", "http://fonts.example/Archistico.png"),
    /**
     * Names that look alike elsewhere in the list still have their own font locations. Each
     * constant therefore gets its own derived local file as long as the file names taken from the
     * URLs differ.
     */
    F_DIN_PRO_LIGHT(Utils.getApp().getString(R.string.wallpaper_font_type_name_din_pro_light), "http://fonts.example/DINPro-Light.otf", "http://fonts.example/DINPro-Light.png"),
    /**
     * The semicolon closes the constant list. Kotlin requires it before the properties and init
     * block that follow, because the enum declares members after its constants.
     */
    F_DIN_PRO_BOLD(Utils.getApp().getString(R.string.wallpaper_font_type_name_din_pro_bold), "http://fonts.example/DINPro-Bold.otf", "http://fonts.example/DINPro-Bold.png");

    //本地地址
    var localFilePath: String
    /**
     * This property and localFilePath have no initializer of their own. The init block below
     * assigns both for every constant before construction finishes, so callers never see them
     * unset. Both are var, so outside code could still overwrite them later.
     */
    var localFileName: String

    //是否被选中
    var select = false

    /**
     * The init block runs once per constant, right after that constant's constructor properties
     * are assigned. That ordering is why font_library_url can already be read here.
     */
    init {
        // The file name is taken from the font location a single time. Reassigning
        // font_library_url afterwards does not update localFileName or localFilePath, so a caller
        // that changes the location must also set both of these itself. If two constants had
        // locations that produced the same file name, they would both resolve to one path on disk.
        val fileName = FileUtils.getFileName(font_library_url)
        // The derived name is stored unchanged, so it is also the last segment of localFilePath.
        localFileName = fileName
        // The path is the absolute path of FileManager.fontStyleDir, then the platform separator,
        // which is a slash on Android, then the file name. For example, a name such as Pigmo.otf
        // becomes that directory's absolute path followed by /Pigmo.otf. This path is only
        // computed here; no file is created or checked at this point.
        localFilePath = FileManager.fontStyleDir.absolutePath + File.separator + localFileName
    }
}
