package com.brareto.wallpaper_app.aidraw;

public final class R {
  private R() {}

  public static final class color {
    public static final int aidraw_color_black = 2131099678;

    public static final int aidraw_color_white = 2131099679;

    public static final int aidraw_make_compose_btn_active_color = 2131099680;

    public static final int aidraw_make_compose_btn_normal_color = 2131099681;

    public static final int aidraw_make_keyword_normal_color = 2131099682;

    public static final int aidraw_make_keyword_selected_color = 2131099683;

    public static final int aidraw_make_size_normal_color = 2131099684;

    public static final int aidraw_make_size_selected_color = 2131099685;

    public static final int aidraw_make_type_normal_text_color = 2131099686;

    public static final int aidraw_make_type_selected_text_color = 2131099687;

    public static final int aidraw_tab_color_normal = 2131099688;

    public static final int aidraw_tab_color_selected = 2131099689;

    private color() {}
  }

  public static final class dimen {
    public static final int aidraw_dimen_0dp = 2131165266;

    public static final int aidraw_dimen_10dp = 2131165267;

    public static final int aidraw_dimen_2dp = 2131165268;

    public static final int aidraw_dimen_3dp = 2131165269;

    public static final int aidraw_dimen_7dp = 2131165270;

    private dimen() {}
  }

  public static final class drawable {
    public static final int aidraw_icon_copy = 2131230830;

    public static final int aidraw_icon_failed = 2131230831;

    public static final int aidraw_icon_mine_wait = 2131230832;

    public static final int aidraw_icon_more = 2131230833;

    public static final int aidraw_tab_indicator = 2131230834;

    private drawable() {}
  }

  public static final class id {
    public static final int bn_img = 2131361923;

    public static final int clRoot = 2131362088;

    public static final int cl_top = 2131362093;

    public static final int cvCompose = 2131362141;

    public static final int cvImageRoot = 2131362146;

    public static final int cvImgContent = 2131362147;

    public static final int cvRoot = 2131362148;

    public static final int etInput = 2131362212;

    public static final int header_button_left = 2131362386;

    public static final int header_button_right = 2131362387;

    public static final int imDescCopy = 2131362414;

    public static final int ivImg = 2131362462;

    public static final int ivWaitIcon = 2131362477;

    public static final int iv_failed = 2131362502;

    public static final int iv_more = 2131362523;

    public static final int iv_wait = 2131362556;

    public static final int llLoadingRoot = 2131362598;

    public static final int ll_failed_content = 2131362619;

    public static final int name = 2131362801;

    public static final int nsv = 2131362823;

    public static final int refreshLayout = 2131362922;

    public static final int rl_failed = 2131362948;

    public static final int rl_wait = 2131362962;

    public static final int rvKeywords = 2131362980;

    public static final int rvMinePicContent = 2131362986;

    public static final int rvResolutionContent = 2131362990;

    public static final int rvTypeContent = 2131362991;

    public static final int spaceRandom = 2131363086;

    public static final int tab = 2131363146;

    public static final int titleBar = 2131363196;

    public static final int title_rl = 2131363201;

    public static final int tvClean = 2131363241;

    public static final int tvDelimiter = 2131363252;

    public static final int tvDescTitle = 2131363254;

    public static final int tvInputMaxSize = 2131363262;

    public static final int tvInputSize = 2131363263;

    public static final int tvName = 2131363279;

    public static final int tvResolutionTitle = 2131363294;

    public static final int tvSizeTitle = 2131363305;

    public static final int tvStatus = 2131363306;

    public static final int tvStyleTitle = 2131363311;

    public static final int tvSubTitle = 2131363312;

    public static final int tvTitle = 2131363316;

    public static final int tvTypeTitle = 2131363319;

    public static final int tvWaitText = 2131363327;

    public static final int tv_cancel = 2131363337;

    public static final int tv_compose = 2131363340;

    public static final int tv_delete = 2131363344;

    public static final int tv_desc = 2131363345;

    public static final int tv_failed = 2131363361;

    public static final int tv_id = 2131363368;

    public static final int tv_my = 2131363393;

    public static final int tv_save = 2131363417;

    public static final int tv_size = 2131363420;

    public static final int tv_style = 2131363421;

    public static final int tv_title = 2131363426;

    public static final int tv_wait_des = 2131363433;

    public static final int tv_wait_msg = 2131363434;

    public static final int vBg = 2131363451;

    public static final int vBottomHeight = 2131363452;

    public static final int vDescBg = 2131363455;

    public static final int vInputBg = 2131363457;

    public static final int view_1 = 2131363484;

    public static final int view_2 = 2131363485;

    public static final int view_3 = 2131363486;

    public static final int viewpager = 2131363494;

    private id() {}
  }

  public static final class layout {
    public static final int aidraw_activity_make_model = 2131558447;

    public static final int aidraw_activity_make_model_new = 2131558448;

    public static final int aidraw_activity_mine_tasks = 2131558449;

    public static final int aidraw_activity_preview = 2131558450;

    public static final int aidraw_activity_wait = 2131558451;

    public static final int aidraw_dialog_history_more = 2131558452;

    public static final int aidraw_fragment_make_model = 2131558453;

    public static final int aidraw_item_make_keywords = 2131558454;

    public static final int aidraw_item_make_resolution = 2131558455;

    public static final int aidraw_item_make_type = 2131558456;

    public static final int aidraw_item_mine_pic = 2131558457;

    public static final int aidraw_tab_item = 2131558458;

    private layout() {}
  }

  public static final class string {
    public static final int aidraw_allow_save_permission = 2131886108;

    public static final int aidraw_cancel = 2131886109;

    public static final int aidraw_change_describe_retry = 2131886110;

    public static final int aidraw_clear = 2131886111;

    public static final int aidraw_clear_describe = 2131886112;

    public static final int aidraw_complete = 2131886113;

    public static final int aidraw_compose = 2131886114;

    public static final int aidraw_copy = 2131886115;

    public static final int aidraw_create_failed = 2131886116;

    public static final int aidraw_delete_work = 2131886117;

    public static final int aidraw_delimiter = 2131886118;

    public static final int aidraw_describe = 2131886119;

    public static final int aidraw_id_copy = 2131886120;

    public static final int aidraw_input_describe = 2131886121;

    public static final int aidraw_input_describe_hint = 2131886122;

    public static final int aidraw_make_failed = 2131886123;

    public static final int aidraw_make_type_title = 2131886124;

    public static final int aidraw_minute = 2131886125;

    public static final int aidraw_model = 2131886126;

    public static final int aidraw_model_error = 2131886127;

    public static final int aidraw_myTasks = 2131886128;

    public static final int aidraw_my_work = 2131886129;

    public static final int aidraw_pic_error = 2131886130;

    public static final int aidraw_pic_no_found = 2131886131;

    public static final int aidraw_please_select_pic = 2131886132;

    public static final int aidraw_please_wait = 2131886133;

    public static final int aidraw_preview_title = 2131886134;

    public static final int aidraw_random = 2131886135;

    public static final int aidraw_refer_img = 2131886136;

    public static final int aidraw_save_permission = 2131886137;

    public static final int aidraw_save_success = 2131886138;

    public static final int aidraw_save_to_album = 2131886139;

    public static final int aidraw_save_work = 2131886140;

    public static final int aidraw_second = 2131886141;

    public static final int aidraw_select_artType = 2131886142;

    public static final int aidraw_select_model = 2131886143;

    public static final int aidraw_select_size = 2131886144;

    public static final int aidraw_similarity = 2131886145;

    public static final int aidraw_size_error = 2131886146;

    public static final int aidraw_style = 2131886147;

    public static final int aidraw_submitting = 2131886148;

    public static final int aidraw_task_id = 2131886149;

    public static final int aidraw_task_submitted = 2131886150;

    public static final int aidraw_title = 2131886151;

    public static final int aidraw_type_error = 2131886152;

    public static final int aidraw_upload_failed = 2131886153;

    public static final int aidraw_waiting = 2131886154;

    public static final int aidraw_want = 2131886155;

    public static final int aidraw_work_do = 2131886156;

    public static final int aidraw_work_id = 2131886157;

    private string() {}
  }
}
