package com.brareto.wallpaper_app.common;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int common_bg_tv_agree=0x7f080087;

    public static final int common_btn_bg=0x7f080088;

    public static final int common_btn_bg_30dp_enable_false=0x7f080089;

    public static final int common_btn_bg_30dp_enable_true=0x7f08008a;

    public static final int common_head_bg=0x7f08008b;

    public static final int common_icon_back_black=0x7f08008d;

    public static final int common_icon_back_white=0x7f08008e;

    public static final int common_icon_close=0x7f08008f;

    public static final int common_icon_empty_data=0x7f080090;

    public static final int common_shape_dialog_common=0x7f08009a;

    public static final int common_splash_bg=0x7f08009c;

    public static final int common_splash_bg2=0x7f08009d;

    public static final int common_splash_logo=0x7f08009e;

    public static final int common_text_logo=0x7f08009f;

    public static final int common_title_bar_back_icon=0x7f0800a0;

    public static final int common_title_bar_dividing_line_bg=0x7f0800a1;

    public static final int common_title_bar_more_icon=0x7f0800a2;

    public static final int common_video_control_bg=0x7f0800a3;

    public static final int common_video_player_pause_icon=0x7f0800a4;

    public static final int common_video_player_start_icon=0x7f0800a5;

    public static final int common_vip_logo=0x7f0800a6;

    public static final int common_white_all_10dp_conner=0x7f0800a7;

    public static final int common_window_bg=0x7f0800a8;

    public static final int common_window_splash_bg=0x7f0800a9;

    public static final int default_head_img=0x7f0800ac;

    private drawable() {}
  }

  public static final class color {
    public static final int black=0x7f06004a;

    public static final int colorAccent=0x7f060059;

    public static final int common_defaultBgColor=0x7f06005a;

    public static final int common_defaultTextColor=0x7f06005b;

    public static final int common_hintTextColor=0x7f06005f;

    public static final int common_navigationBarColor=0x7f060060;

    public static final int common_subTextColor=0x7f060061;

    public static final int common_titleBarColor=0x7f060062;

    public static final int common_weakTextColor=0x7f060063;

    public static final int white=0x7f060178;

    private color() {}
  }

  public static final class id {
    public static final int header_button_left=0x7f0a0252;

    public static final int header_button_right=0x7f0a0253;

    public static final int header_button_right_img=0x7f0a0254;

    public static final int header_text=0x7f0a0255;

    public static final int ivStatusViewLoadErrorImg=0x7f0a02aa;

    public static final int title_rl=0x7f0a0581;

    public static final int tvCancel=0x7f0a05a5;

    public static final int tvConfirm=0x7f0a05ac;

    public static final int tvMsg=0x7f0a05cd;

    public static final int tvStatusViewLoadErrorHint=0x7f0a05eb;

    public static final int tvStatusViewRetryRefresh=0x7f0a05ec;

    public static final int tvTitle=0x7f0a05f4;

    public static final int tv_agree=0x7f0a0600;

    public static final int tv_desc=0x7f0a0611;

    public static final int tv_disagree=0x7f0a061a;

    public static final int tv_end=0x7f0a061f;

    public static final int tv_ok=0x7f0a0645;

    public static final int tv_title=0x7f0a0662;

    private id() {}
  }

  public static final class layout {
    public static final int common_default_empty_view=0x7f0d0054;

    public static final int common_default_load_error_view=0x7f0d0055;

    public static final int common_dialog_alert_text=0x7f0d0056;

    public static final int common_dialog_double=0x7f0d0057;

    public static final int common_dialog_pro=0x7f0d0058;

    public static final int common_layout_titlebar=0x7f0d005c;

    public static final int common_video_player_controller_view=0x7f0d005d;

    public static final int common_video_player_controller_view_empty=0x7f0d005e;

    private layout() {}
  }

  public static final class mipmap {
    public static final int common_logo=0x7f0f0018;

    private mipmap() {}
  }

  public static final class string {
    public static final int AppName=0x7f120000;

    public static final int common_agree=0x7f1201b3;

    public static final int common_approved=0x7f1201b4;

    public static final int common_cancel=0x7f1201b5;

    public static final int common_confirm=0x7f1201b6;

    public static final int common_disagree=0x7f1201b7;

    public static final int common_iKnow=0x7f1201b8;

    public static final int common_net_data_error=0x7f1201b9;

    public static final int common_net_disconnect=0x7f1201ba;

    public static final int common_net_server_error=0x7f1201bb;

    public static final int common_net_time_out=0x7f1201bc;

    public static final int common_save=0x7f1201bd;

    private string() {}
  }

  public static final class style {
    public static final int MSActivityStyle=0x7f13011a;

    public static final int MSActivityStyle_Anim=0x7f13011b;

    public static final int MSActivityStyle_BlackWindow=0x7f13011c;

    public static final int MSActivityStyle_Fullscreen=0x7f13011d;

    public static final int MSActivityStyle_Fullscreen_Translucent=0x7f13011e;

    public static final int MSActivityStyle_Splash=0x7f13011f;

    public static final int MSActivityStyle_Translucent=0x7f130120;

    public static final int MSDialogStyle=0x7f130121;

    public static final int MSDialogStyle_NoShadow=0x7f130122;

    public static final int MSDialogStyle_NoShadow_Anim_BottomIn=0x7f130123;

    public static final int MSDialogStyle_NoShadow_Anim_RightIn=0x7f130124;

    public static final int MSDialogStyle_NoShadow_Anim_TopIn=0x7f130125;

    public static final int MSDialogStyle_bottomSheet=0x7f130126;

    public static final int MSDialogStyle_bottomSheet_NoShadow=0x7f130127;

    public static final int TabLayoutTextStyle=0x7f13016f;

    private style() {}
  }

  public static final class anim {
    public static final int common_anim_translate_alpha_bottom_in=0x7f160025;

    public static final int common_anim_translate_alpha_bottom_out=0x7f160026;

    public static final int common_anim_translate_bottom_in=0x7f160027;

    public static final int common_anim_translate_bottom_out=0x7f160028;

    public static final int common_anim_translate_right_in=0x7f160029;

    public static final int common_anim_translate_right_out=0x7f16002a;

    public static final int common_anim_translate_top_in=0x7f16002b;

    public static final int common_anim_translate_top_out=0x7f16002c;

    public static final int common_dialog_anim_scale_in=0x7f16002f;

    public static final int common_dialog_anim_scale_out=0x7f160030;

    public static final int list_anim=0x7f16004e;

    private anim() {}
  }

  public static final class xml {
    public static final int file_paths_public=0x7f150001;

    public static final int network_security_config=0x7f150002;

    private xml() {}
  }
}
