/*
 * Gathers string keys for theme and video data, together with two frame-rate constants. Being
 * interface fields, all of them are implicitly public, static and final.
 */
package com.android.anima.model;

/**
 * the theme operate data.
 */
public interface ThemeExtaKey {

    // theme common setting
    public final static String THEME_ORIGIN_MUSICE_PATH = "origin_musice_path";

    public final static String THEME_FONT_BORDER_COLOR = "font_border_color";

    public final static String THEME_CHANGE_VOICE_TYPE = "change_voice_type"; // 0原声1回声2金属音

    // lyrics data
    public final static String KEY_LYRICS_SOURCE_PATH = "key_lyrics_source_path";

    public final static String KEY_LYRICS_ANI_TYPE = "key_lyrics_ani_type";

    /**
     * Note that the key string uses txt rather than text.
     */
    public final static String KEY_TEXT_END_TIME = "key_txt_end_time";

    public final static String KEY_VIDEO_TITLE ="key_video_title";
    public final static String KEY_VIDEO_DESC = "key_video_desc";
    public final static String KEY_VIDEO_CONTENT = "key_video_content";

    /**
     * At 30 frames per second, a 2 second span is 60 frames, and each frame lasts about 33.3 ms.
     */
    public final static int FRAMES_PER_SECOND = 30;

    /**
     * Double the base rate: each frame lasts about 16.7 ms, so the same 2 seconds take 120 frames.
     */
    public final static int FRAME_PER_SECOND_HIGH = 60;
    public final static String KEY_VIDEO_TIME_COUNTER = "key_video_time";

    /**
     * the key for subtitleSettingActivity
     */
    public final static String KEY_SUBTITLE_SET = "key_subtitle_setting";
}
