package com.brareto.wallpaper_app.export;

public final class R {
    private R() {}
    public static final class layout {
        public static final int export_dialog_download_view=0x7f0d0085;
        public static final int export_dialog_share=0x7f0d0086;
        public static final int export_main_activity=0x7f0d0087;
        private layout() {}
    }
    public static final class id {
        public static final int adCard=0x7f0a0053;
        public static final int btnBack=0x7f0a0095;
        public static final int btnBig=0x7f0a0097;
        public static final int btnFeedback=0x7f0a00a8;
        public static final int btnHome=0x7f0a00ac;
        public static final int btnShareDY=0x7f0a00c5;
        public static final int btnShareWX=0x7f0a00c6;
        public static final int cancelTv=0x7f0a00fc;
        public static final int cl_watch_mark=0x7f0a012e;
        public static final int im_close_water_mark=0x7f0a0273;
        public static final int im_logo_water_mark=0x7f0a0275;
        public static final int llAction=0x7f0a031e;
        public static final int llTitle=0x7f0a032a;
        public static final int messageTv=0x7f0a03c3;
        public static final int playerCard=0x7f0a0435;
        public static final int player_view=0x7f0a0438;
        public static final int progress_bar=0x7f0a0444;
        public static final int scrollView=0x7f0a04d9;
        public static final int task_progress=0x7f0a055d;
        public static final int titlebar=0x7f0a0583;
        public static final int tvShare=0x7f0a05e7;
        public static final int tv_save_video=0x7f0a065a;
        private id() {}
    }
    public static final class drawable {
        public static final int export_progress = 0x7f08013c;
        public static final int export_water_mark = 0x7f08013d;
        public static final int main_close_water_mark=0x7f080160;
        public static final int main_fullscreen_water_mark=0x7f080162;
        public static final int main_icon_share_moment=0x7f080175;
        public static final int main_icon_share_tiktok=0x7f080176;
        public static final int main_icon_share_wechat=0x7f080177;
        public static final int main_icon_to_home=0x7f080178;
        private drawable() {}
    }

    public static final class string {

        public static final int export_str_share = 0x7f120209;
        public static final int export_save_video = 0x7f120207;
        public static final int export_tiktok = 0x7f12020a;
        public static final int export_wechat = 0x7f12020b;
        public static final int export_share_moment = 0x7f120208;
        private string() {}
    }

    public static final class xml {
        public static final int export_file_paths = 0x7f150000;

        private xml() {}
    }
}
