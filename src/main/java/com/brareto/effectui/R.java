package com.brareto.effectui;

public final class R {
    private R() {}

    public static final class attr {
        public static final int effect_ui_alphaChannelText = 2130969234;
        public static final int effect_ui_alphaChannelVisible = 2130969235;
        public static final int effect_ui_av_corner_radius = 2130969236;
        public static final int effect_ui_av_defValue = 2130969237;
        public static final int effect_ui_av_left_txt = 2130969238;
        public static final int effect_ui_av_maxValue = 2130969239;
        public static final int effect_ui_av_minValue = 2130969240;
        public static final int effect_ui_av_show_text = 2130969241;
        public static final int effect_ui_av_show_type = 2130969242;
        public static final int effect_ui_bgBorderColor = 2130969243;
        public static final int effect_ui_borderColor = 2130969244;
        public static final int effect_ui_enableAlpha = 2130969245;
        public static final int effect_ui_enableBrightness = 2130969246;
        public static final int effect_ui_onlyUpdateOnTouchEventUp = 2130969247;
        public static final int effect_ui_plv_defValue = 2130969248;
        public static final int effect_ui_plv_left_txt = 2130969249;
        public static final int effect_ui_plv_long_line_color = 2130969250;
        public static final int effect_ui_plv_maxValue = 2130969251;
        public static final int effect_ui_plv_minValue = 2130969252;
        public static final int effect_ui_plv_perUnitValue = 2130969253;
        public static final int effect_ui_plv_progress_txt_fromat = 2130969254;
        public static final int effect_ui_plv_screen_unit_num = 2130969255;
        public static final int effect_ui_plv_screen_value = 2130969256;
        public static final int effect_ui_plv_shortLineHeight = 2130969257;
        public static final int effect_ui_plv_short_line_color = 2130969258;
        public static final int effect_ui_rect_border_color = 2130969259;
        public static final int effect_ui_rect_corner_radius = 2130969260;
        public static final int effect_ui_rect_selected = 2130969261;
        public static final int effect_ui_rect_solid_color = 2130969262;
        public static final int effect_ui_sliderColor = 2130969263;
        public static final int effect_ui_sv_bg_normal_color = 2130969264;
        public static final int effect_ui_sv_corner_bottomLeftRadius = 2130969265;
        public static final int effect_ui_sv_corner_bottomRightRadius = 2130969266;
        public static final int effect_ui_sv_corner_radius = 2130969267;
        public static final int effect_ui_sv_corner_topLeftRadius = 2130969268;
        public static final int effect_ui_sv_corner_topRightRadius = 2130969269;
        public static final int effect_ui_sv_defValue = 2130969270;
        public static final int effect_ui_sv_left_txt = 2130969271;
        public static final int effect_ui_sv_left_txt_color = 2130969272;
        public static final int effect_ui_sv_maxValue = 2130969273;
        public static final int effect_ui_sv_minValue = 2130969274;
        public static final int effect_ui_sv_progress_color_selected = 2130969275;
        public static final int effect_ui_sv_progress_color_unselected = 2130969276;
        public static final int effect_ui_sv_progress_end_color = 2130969277;
        public static final int effect_ui_sv_progress_gradient = 2130969278;
        public static final int effect_ui_sv_progress_max_show_value = 2130969279;
        public static final int effect_ui_sv_progress_min_show_value = 2130969280;
        public static final int effect_ui_sv_progress_start_color = 2130969281;
        public static final int effect_ui_sv_progress_txt_color = 2130969282;
        public static final int effect_ui_sv_progress_txt_fromat = 2130969283;
        public static final int effect_ui_sv_screen_value = 2130969284;
        public static final int effect_ui_sv_show_key_frame_flag = 2130969285;
        public static final int effect_ui_sv_step_unit_value = 2130969286;
        public static final int effect_ui_sv_typeface_type = 2130969287;

        private attr() {}
    }

    public static final class color {
        public static final int avu_ui_color_accent = 2131099717;

        private color() {}
    }

    public static final class id {
        public static final int fmtFloat = 2131362340;
        public static final int fmtInteger = 2131362341;
        public static final int fmtPercentage = 2131362342;
        public static final int numerical = 2131362825;
        public static final int percentage = 2131362862;

        private id() {}
    }

    public static final class mipmap {
        public static final int effect_ui_color_gradual_setting_position = 2131689497;
        public static final int effect_ui_key_flag_2 = 2131689498;
        public static final int effect_ui_path_delete = 2131689499;

        private mipmap() {}
    }

    public static final class styleable {
        public static final int[] EffectUiAlphaValueView = {
                R.attr.effect_ui_av_corner_radius,
                R.attr.effect_ui_av_defValue,
                R.attr.effect_ui_av_left_txt,
                R.attr.effect_ui_av_maxValue,
                R.attr.effect_ui_av_minValue,
                R.attr.effect_ui_av_show_text,
                R.attr.effect_ui_av_show_type
        };
        public static final int EffectUiAlphaValueView_effect_ui_av_corner_radius = 0;
        public static final int EffectUiAlphaValueView_effect_ui_av_defValue = 1;
        public static final int EffectUiAlphaValueView_effect_ui_av_left_txt = 2;
        public static final int EffectUiAlphaValueView_effect_ui_av_maxValue = 3;
        public static final int EffectUiAlphaValueView_effect_ui_av_minValue = 4;
        public static final int EffectUiAlphaValueView_effect_ui_av_show_text = 5;
        public static final int EffectUiAlphaValueView_effect_ui_av_show_type = 6;
        public static final int[] EffectUiHSVCircleColorPickerView = {
                R.attr.effect_ui_bgBorderColor,
                R.attr.effect_ui_enableAlpha,
                R.attr.effect_ui_enableBrightness,
                R.attr.effect_ui_onlyUpdateOnTouchEventUp
        };
        public static final int EffectUiHSVCircleColorPickerView_effect_ui_bgBorderColor = 0;
        public static final int EffectUiHSVCircleColorPickerView_effect_ui_enableAlpha = 1;
        public static final int EffectUiHSVCircleColorPickerView_effect_ui_enableBrightness = 2;
        public static final int EffectUiHSVCircleColorPickerView_effect_ui_onlyUpdateOnTouchEventUp = 3;
        public static final int[] effect_ui_SeekValueView = {
                R.attr.effect_ui_sv_bg_normal_color,
                R.attr.effect_ui_sv_corner_bottomLeftRadius,
                R.attr.effect_ui_sv_corner_bottomRightRadius,
                R.attr.effect_ui_sv_corner_radius,
                R.attr.effect_ui_sv_corner_topLeftRadius,
                R.attr.effect_ui_sv_corner_topRightRadius,
                R.attr.effect_ui_sv_defValue,
                R.attr.effect_ui_sv_left_txt,
                R.attr.effect_ui_sv_left_txt_color,
                R.attr.effect_ui_sv_maxValue,
                R.attr.effect_ui_sv_minValue,
                R.attr.effect_ui_sv_progress_color_selected,
                R.attr.effect_ui_sv_progress_color_unselected,
                R.attr.effect_ui_sv_progress_end_color,
                R.attr.effect_ui_sv_progress_gradient,
                R.attr.effect_ui_sv_progress_max_show_value,
                R.attr.effect_ui_sv_progress_min_show_value,
                R.attr.effect_ui_sv_progress_start_color,
                R.attr.effect_ui_sv_progress_txt_color,
                R.attr.effect_ui_sv_progress_txt_fromat,
                R.attr.effect_ui_sv_screen_value,
                R.attr.effect_ui_sv_show_key_frame_flag,
                R.attr.effect_ui_sv_step_unit_value,
                R.attr.effect_ui_sv_typeface_type
        };
        public static final int effect_ui_SeekValueView_effect_ui_sv_bg_normal_color = 0;
        public static final int effect_ui_SeekValueView_effect_ui_sv_corner_bottomLeftRadius = 1;
        public static final int effect_ui_SeekValueView_effect_ui_sv_corner_bottomRightRadius = 2;
        public static final int effect_ui_SeekValueView_effect_ui_sv_corner_radius = 3;
        public static final int effect_ui_SeekValueView_effect_ui_sv_corner_topLeftRadius = 4;
        public static final int effect_ui_SeekValueView_effect_ui_sv_corner_topRightRadius = 5;
        public static final int effect_ui_SeekValueView_effect_ui_sv_defValue = 6;
        public static final int effect_ui_SeekValueView_effect_ui_sv_left_txt = 7;
        public static final int effect_ui_SeekValueView_effect_ui_sv_left_txt_color = 8;
        public static final int effect_ui_SeekValueView_effect_ui_sv_maxValue = 9;
        public static final int effect_ui_SeekValueView_effect_ui_sv_minValue = 10;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_color_selected = 11;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_color_unselected = 12;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_end_color = 13;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_gradient = 14;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_max_show_value = 15;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_min_show_value = 16;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_start_color = 17;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_txt_color = 18;
        public static final int effect_ui_SeekValueView_effect_ui_sv_progress_txt_fromat = 19;
        public static final int effect_ui_SeekValueView_effect_ui_sv_screen_value = 20;
        public static final int effect_ui_SeekValueView_effect_ui_sv_show_key_frame_flag = 21;
        public static final int effect_ui_SeekValueView_effect_ui_sv_step_unit_value = 22;
        public static final int effect_ui_SeekValueView_effect_ui_sv_typeface_type = 23;
        public static final int[] effect_ui_WheelLineViewV3 = {
                R.attr.effect_ui_plv_defValue,
                R.attr.effect_ui_plv_left_txt,
                R.attr.effect_ui_plv_long_line_color,
                R.attr.effect_ui_plv_maxValue,
                R.attr.effect_ui_plv_minValue,
                R.attr.effect_ui_plv_perUnitValue,
                R.attr.effect_ui_plv_progress_txt_fromat,
                R.attr.effect_ui_plv_screen_unit_num,
                R.attr.effect_ui_plv_screen_value,
                R.attr.effect_ui_plv_shortLineHeight,
                R.attr.effect_ui_plv_short_line_color
        };
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_defValue = 0;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_left_txt = 1;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_long_line_color = 2;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_maxValue = 3;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_minValue = 4;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_perUnitValue = 5;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_progress_txt_fromat = 6;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_screen_unit_num = 7;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_screen_value = 8;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_shortLineHeight = 9;
        public static final int effect_ui_WheelLineViewV3_effect_ui_plv_short_line_color = 10;
        public static final int[] effect_ui_color_rect = {
                R.attr.effect_ui_rect_border_color,
                R.attr.effect_ui_rect_corner_radius,
                R.attr.effect_ui_rect_selected,
                R.attr.effect_ui_rect_solid_color
        };
        public static final int effect_ui_color_rect_effect_ui_rect_border_color = 0;
        public static final int effect_ui_color_rect_effect_ui_rect_corner_radius = 1;
        public static final int effect_ui_color_rect_effect_ui_rect_selected = 2;
        public static final int effect_ui_color_rect_effect_ui_rect_solid_color = 3;
        public static final int[] effect_ui_colorpickerview__ColorPickerViewV2 = {
                R.attr.effect_ui_alphaChannelText,
                R.attr.effect_ui_alphaChannelVisible,
                R.attr.effect_ui_borderColor,
                R.attr.effect_ui_sliderColor
        };
        public static final int effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_alphaChannelText = 0;
        public static final int effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_alphaChannelVisible = 1;
        public static final int effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_borderColor = 2;
        public static final int effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_sliderColor = 3;

        private styleable() {}
    }
}
