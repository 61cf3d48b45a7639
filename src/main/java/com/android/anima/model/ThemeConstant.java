/*
 * Lists integer theme indexes as interface constants, which Java makes implicitly public, static
 * and final. Values 0 through 28 run without gaps, one index per theme, and 29 through 99 are
 * unused. 100 is kept as the index for text-animation trials.
 */
package com.android.anima.model;

/**
 * The constant data
 */
public interface ThemeConstant {

    /**
     * Each index is unique, so a new theme needs a value not already taken here.
     */
    public final static int INDEX_SMOOTH_LINE = 0;

    public final static int INDEX_NEW_YEAR = 1;

    public final static int INDEX_DESCRIBE = 2;

    public final static int INDEX_ONE_LINE_WHITE_GRID = 3;

    public final static int INDEX_TIME_LINE = 4;

    public final static int INDEX_FRIEND_10S = 5;

    public final static int INDEX_PHOTO_MEMORY = 6;

    public final static int INDEX_ONE_PIECE_DIAMOND = 7;

    public final static int INDEX_SHOW_HOUSE = 8;

    public final static int INDEX_WE_FRESH_2D = 9;

    public final static int INDEX_WE_PHOTO_FRAME = 10;

    public final static int INDEX_COLORFUL_FILTER = 11;

    public final static int INDEX_SEVEN_COLOR = 12;

    public final static int INDEX_ROTATE = 13;

    public final static int INDEX_INVERT_IMG = 14;

    public final static int INDEX_HAPPY_FRUIT = 15;

    public final static int INDEX_WALK_SHOW = 16;

    public final static int INDEX_LEFT_PUSH = 17;

    public final static int INDEX_SHAKE_SOUL = 18;

    public final static int INDEX_WE_BUSINESS = 19;

    public final static int INDEX_SPACE = 20;

    public final static int INDEX_WEEK_END = 21;

    public final static int INDEX_MULTI_BLUR = 22;

    public final static int INDEX_TURN_PAGE = 23;

    public final static int INDEX_BE_HAPPAY = 24;

    public final static int INDEX_GRAPHIC_FLASH = 25;

    public final static int INDEX_QUICK_PASS = 26;

    public final static int INDEX_PARIS_FASHION = 27;

    /**
     * The highest theme index; the next free value is 29.
     */
    public final static int INDEX_DAY_UP = 28;

    // 29-99未使用

    // 100的索引默认为文字动画试用的一个索引
    public final static int INDEX_TXT_SCENE = 100;
}
