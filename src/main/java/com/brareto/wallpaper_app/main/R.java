package com.brareto.wallpaper_app.main;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int main_home_tab_txt_checked = 2131099838;
        public static final int main_home_tab_txt_uncheck = 2131099839;
        public static final int main_make_banner_indicator_select = 2131099840;
        public static final int main_make_banner_indicator_unselect = 2131099841;

        private color() {
        }
    }

    public static final class dimen {
        public static final int main_14sp = 2131165776;
        public static final int main_16sp = 2131165777;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int home_icon_scroll = 2131231038;
        public static final int main_bg_80000000_radius_4 = 2131231062;
        public static final int main_bg_85f4ff_radius_12 = 2131231063;
        public static final int main_bg_9243fd_radius_214 = 2131231064;
        public static final int main_bg_d2f918_radius_80 = 2131231065;
        public static final int main_bg_ebebeb_radius_12 = 2131231066;
        public static final int main_bg_faffffff_top_lr_radius_32 = 2131231067;
        public static final int main_bg_ffffff_radius_4 = 2131231068;
        public static final int main_bg_ffffff_radius_80 = 2131231069;
        public static final int main_bg_gradient_d6fd75_89ff96_radius_8 = 2131231070;
        public static final int main_bg_white_radius_16 = 2131231071;
        public static final int main_course_tab_shape = 2131231073;
        public static final int main_home_logo = 2131231075;
        public static final int main_home_tab_ai_1 = 2131231076;
        public static final int main_home_tab_ai_2 = 2131231077;
        public static final int main_home_tab_case_1 = 2131231078;
        public static final int main_home_tab_case_2 = 2131231079;
        public static final int main_home_tab_make_1 = 2131231080;
        public static final int main_home_tab_make_2 = 2131231081;
        public static final int main_home_tab_mine_1 = 2131231082;
        public static final int main_home_tab_mine_2 = 2131231083;
        public static final int main_home_tab_school_1 = 2131231084;
        public static final int main_home_tab_school_2 = 2131231085;
        public static final int main_icon_close_gray = 2131231086;
        public static final int main_icon_copy = 2131231087;
        public static final int main_icon_draft_copy = 2131231088;
        public static final int main_icon_draft_delete = 2131231089;
        public static final int main_icon_draft_out = 2131231090;
        public static final int main_icon_draft_rename = 2131231091;
        public static final int main_icon_report = 2131231092;
        public static final int main_icon_share_moment = 2131231093;
        public static final int main_icon_share_tiktok = 2131231094;
        public static final int main_icon_share_wechat = 2131231095;
        public static final int main_make_add = 2131231097;
        public static final int main_make_add_ai = 2131231098;
        public static final int main_make_all_selected = 2131231099;
        public static final int main_make_all_unselect = 2131231100;
        public static final int main_make_banner_bottom = 2131231101;
        public static final int main_make_bg_start = 2131231102;
        public static final int main_make_bg_start_ai = 2131231103;
        public static final int main_make_cancel = 2131231104;
        public static final int main_make_draft_check = 2131231105;
        public static final int main_make_draft_uncheck = 2131231106;
        public static final int main_make_edit = 2131231107;
        public static final int main_make_icon_draft_empty = 2131231108;
        public static final int main_make_logo = 2131231109;
        public static final int main_make_more = 2131231110;
        public static final int main_make_test_menu = 2131231111;
        public static final int main_make_vip = 2131231112;
        public static final int main_mine_agreement = 2131231113;
        public static final int main_mine_clear = 2131231114;
        public static final int main_mine_group = 2131231115;
        public static final int main_mine_icon_is_vip = 2131231116;
        public static final int main_mine_icon_not_vip = 2131231117;
        public static final int main_mine_online_server = 2131231118;
        public static final int main_mine_popularize = 2131231119;
        public static final int main_mine_privacy = 2131231120;
        public static final int main_mine_right = 2131231121;
        public static final int main_mine_setting = 2131231122;
        public static final int main_mine_version = 2131231123;
        public static final int main_mine_wallet_icon = 2131231124;
        public static final int main_pic_preload = 2131231125;
        public static final int main_player_bottom_bg = 2131231126;
        public static final int main_player_head_bg = 2131231127;
        public static final int main_search = 2131231128;
        public static final int main_selector_draft = 2131231129;
        public static final int main_tab_indicator = 2131231130;
        public static final int main_tab_indicator_none = 2131231131;
        public static final int main_video_preload = 2131231132;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bannerImage = 2131361902;
        public static final int bannerVideo = 2131361904;
        public static final int bannerView = 2131361905;
        public static final int bottomContainer = 2131361925;
        public static final int btnCancel = 2131361944;
        public static final int btnFeedback = 2131361960;
        public static final int btnTest = 2131361993;
        public static final int btnToCreate = 2131361995;
        public static final int btnToMarket = 2131361996;
        public static final int btn_cancel = 2131362000;
        public static final int btn_confirm = 2131362005;
        public static final int btn_copy = 2131362006;
        public static final int btn_copy_email = 2131362007;
        public static final int btn_delete = 2131362012;
        public static final int btn_edit = 2131362014;
        public static final int btn_moment = 2131362024;
        public static final int btn_post = 2131362027;
        public static final int btn_save = 2131362028;
        public static final int btn_search = 2131362029;
        public static final int btn_setting = 2131362030;
        public static final int btn_tiktok = 2131362033;
        public static final int btn_wechat = 2131362034;
        public static final int clEmptyRoot = 2131362082;
        public static final int clearCourseRes = 2131362095;
        public static final int clickView = 2131362097;
        public static final int closeBtn = 2131362102;
        public static final int content = 2131362120;
        public static final int contentTv = 2131362122;
        public static final int cover = 2131362128;
        public static final int coverCard = 2131362129;
        public static final int cvCoverRoot = 2131362143;
        public static final int cv_cover = 2131362149;
        public static final int downloadBtn = 2131362176;
        public static final int downloadResBtn = 2131362177;
        public static final int draft_manager = 2131362178;
        public static final int duration = 2131362188;
        public static final int etName = 2131362214;
        public static final int et_contact = 2131362216;
        public static final int et_reason = 2131362221;
        public static final int flHead = 2131362323;
        public static final int header_button_left = 2131362386;
        public static final int icon = 2131362401;
        public static final int imClose = 2131362413;
        public static final int imHeadIcon = 2131362415;
        public static final int imLoading = 2131362416;
        public static final int imLogo = 2131362417;
        public static final int imageView = 2131362423;
        public static final int infoLL = 2131362434;
        public static final int ivMineBg = 2131362465;
        public static final int ivSpace = 2131362473;
        public static final int ivWallet = 2131362478;
        public static final int ivWalletRight = 2131362479;
        public static final int iv_agreement = 2131362480;
        public static final int iv_agreement_right = 2131362481;
        public static final int iv_clear = 2131362487;
        public static final int iv_clear_right = 2131362488;
        public static final int iv_close = 2131362489;
        public static final int iv_cover = 2131362494;
        public static final int iv_group = 2131362505;
        public static final int iv_group_right = 2131362506;
        public static final int iv_head = 2131362508;
        public static final int iv_pic = 2131362531;
        public static final int iv_popularize = 2131362535;
        public static final int iv_popularize_right = 2131362536;
        public static final int iv_privacy = 2131362539;
        public static final int iv_privacy_right = 2131362541;
        public static final int iv_report = 2131362544;
        public static final int iv_report_right = 2131362545;
        public static final int iv_server = 2131362550;
        public static final int iv_slide_ad = 2131362551;
        public static final int iv_version = 2131362554;
        public static final int iv_version_right = 2131362555;
        public static final int line = 2131362583;
        public static final int llTabRoot = 2131362601;
        public static final int llTop = 2131362603;
        public static final int llWallet = 2131362604;
        public static final int ll_agreement = 2131362605;
        public static final int ll_bottom = 2131362609;
        public static final int ll_btn = 2131362610;
        public static final int ll_clear = 2131362611;
        public static final int ll_copy = 2131362612;
        public static final int ll_create = 2131362613;
        public static final int ll_create_ai = 2131362614;
        public static final int ll_delete = 2131362615;
        public static final int ll_export = 2131362618;
        public static final int ll_group = 2131362620;
        public static final int ll_popularize = 2131362628;
        public static final int ll_privacy = 2131362629;
        public static final int ll_rename = 2131362630;
        public static final int ll_report = 2131362631;
        public static final int ll_search = 2131362633;
        public static final int ll_server = 2131362634;
        public static final int ll_user = 2131362636;
        public static final int ll_version = 2131362637;
        public static final int ll_vip = 2131362638;
        public static final int loading = 2131362643;
        public static final int main_blconstraintlayout = 2131362653;
        public static final int main_textview = 2131362654;
        public static final int menuList = 2131362717;
        public static final int more = 2131362768;
        public static final int ms_layout = 2131362771;
        public static final int name = 2131362801;
        public static final int noData = 2131362812;
        public static final int player_view = 2131362872;
        public static final int refresh = 2131362921;
        public static final int refreshView = 2131362923;
        public static final int refreshViewExp = 2131362924;
        public static final int rl_children_user_info_rule = 2131362945;
        public static final int rl_del_account = 2131362946;
        public static final int rl_email = 2131362947;
        public static final int rl_feedback = 2131362949;
        public static final int rlTest222 = 2131362944;
        public static final int rl_upload_crash = 2131362960;
        public static final int rl_user_id = 2131362961;
        public static final int rv = 2131362968;
        public static final int rvDraftExp = 2131362974;
        public static final int rv_draft = 2131362997;
        public static final int sdkView = 2131363035;
        public static final int selector = 2131363058;
        public static final int statusLayout = 2131363122;
        public static final int tab = 2131363146;
        public static final int tabGroup = 2131363147;
        public static final int tagName = 2131363151;
        public static final int title = 2131363195;
        public static final int titleTv = 2131363199;
        public static final int titlebar = 2131363203;
        public static final int tvCancel = 2131363237;
        public static final int tvCaseTab = 2131363239;
        public static final int tvChatTab = 2131363240;
        public static final int tvContent = 2131363245;
        public static final int tvDesc = 2131363253;
        public static final int tvExpDraft = 2131363258;
        public static final int tvImportDraft = 2131363261;
        public static final int tvLeftBtn = 2131363269;
        public static final int tvLogout = 2131363270;
        public static final int tvMakeTab = 2131363271;
        public static final int tvMakeTitle = 2131363272;
        public static final int tvMineTab = 2131363276;
        public static final int tvMyDraft = 2131363278;
        public static final int tvPost = 2131363283;
        public static final int tvProgress = 2131363288;
        public static final int tvRightBtn = 2131363297;
        public static final int tvSchoolTab = 2131363298;
        public static final int tvSelectAll = 2131363300;
        public static final int tvTitle = 2131363316;
        public static final int tvUserName = 2131363322;
        public static final int tv_buy_vip = 2131363336;
        public static final int tv_clear_info = 2131363339;
        public static final int tv_content = 2131363342;
        public static final int tv_create = 2131363343;
        public static final int tv_email = 2131363356;
        public static final int tv_group_info = 2131363364;
        public static final int tv_head = 2131363367;
        public static final int tv_id = 2131363368;
        public static final int tv_name = 2131363394;
        public static final int tv_no_video = 2131363395;
        public static final int tv_reason = 2131363412;
        public static final int tv_right_btn = 2131363414;
        public static final int tv_title = 2131363426;
        public static final int tv_user_id = 2131363428;
        public static final int tv_version_info = 2131363429;
        public static final int tv_vip = 2131363431;
        public static final int tv_vip_desc = 2131363432;
        public static final int vEmptyIcon = 2131363456;
        public static final int vStatusBar = 2131363460;
        public static final int viewpager = 2131363494;
        public static final int vpContent = 2131363499;

        private id() {
        }
    }

    public static final class layout {
        public static final int main_activity_case_detail = 2131558543;
        public static final int main_activity_course_detail = 2131558544;
        public static final int main_activity_del_account = 2131558545;
        public static final int main_activity_feedback = 2131558546;
        public static final int main_activity_home = 2131558547;
        public static final int main_activity_preview = 2131558548;
        public static final int main_activity_setting = 2131558549;
        public static final int main_activity_tt = 2131558550;
        public static final int main_activity_user = 2131558551;
        public static final int main_course_tab_item = 2131558552;
        public static final int main_dialog_confirm = 2131558553;
        public static final int main_dialog_course_detail = 2131558554;
        public static final int main_dialog_download = 2131558555;
        public static final int main_dialog_draft_action = 2131558556;
        public static final int main_dialog_drafts_action = 2131558557;
        public static final int main_dialog_enter = 2131558558;
        public static final int main_dialog_input = 2131558559;
        public static final int main_dialog_privacy = 2131558560;
        public static final int main_dialog_score = 2131558561;
        public static final int main_dialog_update = 2131558562;
        public static final int main_fragment_case = 2131558563;
        public static final int main_fragment_case_list = 2131558564;
        public static final int main_fragment_case_sub_tag = 2131558565;
        public static final int main_fragment_course_video = 2131558566;
        public static final int main_fragment_make = 2131558567;
        public static final int main_fragment_make2 = 2131558568;
        public static final int main_fragment_mine = 2131558569;
        public static final int main_fragment_school = 2131558570;
        public static final int main_fragment_school_list = 2131558571;
        public static final int main_item_case = 2131558572;
        public static final int main_item_class = 2131558573;
        public static final int main_item_draft = 2131558574;
        public static final int main_item_exp_draft = 2131558575;
        public static final int main_item_menu = 2131558576;
        public static final int main_make_banner_item = 2131558577;
        public static final int main_make_banner_item2 = 2131558578;
        public static final int main_tab_item = 2131558579;

        private layout() {
        }
    }

    public static final class string {
        public static final int main_empty_data = 2131886612;
        public static final int main_empty_name = 2131886613;
        public static final int main_home_make_create = 2131886614;
        public static final int main_home_make_create_ai = 2131886615;
        public static final int main_home_make_draft = 2131886616;
        public static final int main_home_make_draft_manager = 2131886617;
        public static final int main_home_make_draft_manager_cancel = 2131886618;
        public static final int main_home_make_draft_selectAll = 2131886619;
        public static final int main_home_make_empty_draft_hint = 2131886620;
        public static final int main_home_make_empty_draft_toCreate = 2131886621;
        public static final int main_home_make_exp_draft = 2131886622;
        public static final int main_home_make_open_vip = 2131886623;
        public static final int main_home_tab_case = 2131886624;
        public static final int main_home_tab_chat = 2131886625;
        public static final int main_home_tab_make = 2131886626;
        public static final int main_home_tab_mine = 2131886627;
        public static final int main_home_tab_school = 2131886628;
        public static final int main_mine_btn_open_vip = 2131886629;
        public static final int main_mine_btn_renewal_vip = 2131886630;
        public static final int main_mine_my_vip = 2131886631;
        public static final int main_mine_not_vip = 2131886632;
        public static final int main_new_version = 2131886633;
        public static final int main_privacyDialog_agree = 2131886634;
        public static final int main_privacyDialog_disagree = 2131886635;
        public static final int main_privacyDialog_title = 2131886636;
        public static final int main_update_now = 2131886637;

        private string() {
        }
    }
}
