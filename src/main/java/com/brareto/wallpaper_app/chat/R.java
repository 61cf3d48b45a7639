package com.brareto.wallpaper_app.chat;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int chat_tab_indicator = 2131230851;
        public static final int chat_tab_indicator_none = 2131230852;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnDeleteDisable = 2131361953;
        public static final int btnDeleteEnable = 2131361954;
        public static final int btnManager = 2131361968;
        public static final int btnRight = 2131361984;
        public static final int et_input = 2131362219;
        public static final int editMenu = 2131362195;
        public static final int ivCancel = 2131362451;
        public static final int titleBar = 2131363196;
        public static final int title_rl = 2131363201;
        public static final int tvContent = 2131363245;
        public static final int tvDate = 2131363247;
        public static final int tvLeft = 2131363268;
        public static final int tvRight = 2131363296;
        public static final int viewpager = 2131363494;
        public static final int bottomMenu = 2131361927;
        public static final int btnBack = 2131361941;
        public static final int must = 2131362800;
        public static final int svContent = 2131363133;
        public static final int post = 2131362877;
        public static final int rvFastMessage = 2131362978;
        public static final int rvHistory = 2131362979;
        public static final int viewListLayout = 2131363481;
        public static final int btnCopy = 2131361950;
        public static final int btnEditLabel = 2131361957;
        public static final int btnRecreate = 2131361980;
        public static final int viewEnterIcon = 2131363478;
        public static final int lab = 2131362560;
        public static final int clTop = 2131362090;
        public static final int etContent = 2131362209;
        public static final int glLabs = 2131362366;
        public static final int llContent = 2131362594;
        public static final int loading = 2131362643;
        public static final int rv_chat = 2131362992;
        public static final int clRight = 2131362087;
        public static final int ivLoading = 2131362463;
        public static final int name = 2131362801;
        public static final int clBottom = 2131362081;
        public static final int ivFastMessage = 2131362458;
        public static final int llRecommend = 2131362600;
        public static final int rlRecommend = 2131362942;
        public static final int rv = 2131362968;
        public static final int tvRecommend = 2131363290;
        public static final int tvRecommendText = 2131363291;
        public static final int tvSend = 2131363302;
        public static final int ivDisable = 2131362456;
        public static final int flWaiting = 2131362329;
        public static final int tvResult = 2131363295;
        public static final int btnSelectAll = 2131361988;
        public static final int ivBg = 2131362450;
        public static final int ivClose = 2131362453;
        public static final int clLoading = 2131362086;
        public static final int tvTitle = 2131363316;
        public static final int tvHint = 2131363260;
        public static final int clLeft = 2131362085;
        public static final int rvMessage = 2131362985;
        public static final int viewImageRobot = 2131363480;
        public static final int viewHeadIcon = 2131363479;
        public static final int viewText = 2131363483;

        private id() {
        }
    }

    public static final class layout {
        public static final int chat_activity_content = 2131558468;
        public static final int chat_activity_create_content = 2131558469;
        public static final int chat_activity_create_history = 2131558470;
        public static final int chat_activity_create_result = 2131558471;
        public static final int chat_dialog_fast_message = 2131558472;
        public static final int chat_fragment_create_home = 2131558473;
        public static final int chat_fragment_create_home_sub = 2131558474;
        public static final int chat_fragment_home = 2131558475;
        public static final int chat_home_tab_item = 2131558476;
        public static final int chat_item_content = 2131558477;
        public static final int chat_item_create_history = 2131558478;
        public static final int chat_item_create_lab = 2131558479;
        public static final int chat_item_fase_message = 2131558480;
        public static final int chat_item_home_create = 2131558481;
        public static final int chat_item_message = 2131558482;
        public static final int chat_item_robot = 2131558483;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int chat_bg_recommend = 2131689472;
        public static final int chat_btn1 = 2131689473;
        public static final int chat_btn_long = 2131689474;
        public static final int chat_icon_cancel = 2131689475;
        public static final int chat_icon_close = 2131689476;
        public static final int chat_icon_failed = 2131689477;
        public static final int chat_icon_fast_message = 2131689478;
        public static final int chat_loading = 2131689479;
        public static final int chat_robot = 2131689480;

        private mipmap() {
        }
    }
}
