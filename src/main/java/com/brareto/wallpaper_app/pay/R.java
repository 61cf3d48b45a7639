package com.brareto.wallpaper_app.pay;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int pay_color_61E3EE = 0x7f060124;
        public static final int pay_color_D9D9D9 = 0x7f060125;

        private color() {
        }
    }

    public static final class dimen {
        public static final int pay_0dp = 0x7f07036d;
        public static final int pay_10dp = 0x7f07036e;
        public static final int pay_1dp = 0x7f07036f;
        public static final int pay_2dp = 0x7f070370;
        public static final int pay_7dp = 0x7f070371;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int pay_bg_dialog_payment = 0x7f080206;
        public static final int pay_btn_dialog_payment_pay = 0x7f080207;
        public static final int pay_coin_bg = 0x7f080208;
        public static final int pay_icon_alipay = 0x7f080209;
        public static final int pay_icon_close = 0x7f08020a;
        public static final int pay_icon_radio_checked = 0x7f08020b;
        public static final int pay_icon_radio_unchecked = 0x7f08020c;
        public static final int pay_icon_wechatpay = 0x7f08020d;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnAgree = 0x7f0a0094;
        public static final int btnClose = 0x7f0a009d;
        public static final int btnPay = 0x7f0a00b9;
        public static final int clAliPay = 0x7f0a0120;
        public static final int clHead = 0x7f0a0124;
        public static final int clWeChatPay = 0x7f0a012c;
        public static final int error = 0x7f0a01a0;
        public static final int fl_content = 0x7f0a021a;
        public static final int ivClose = 0x7f0a0295;
        public static final int loading = 0x7f0a0353;
        public static final int ms_layout = 0x7f0a03d3;
        public static final int noData = 0x7f0a03fc;
        public static final int refresh = 0x7f0a0469;
        public static final int rv = 0x7f0a0498;
        public static final int rvCoinProduct = 0x7f0a049a;
        public static final int titleBar = 0x7f0a057c;
        public static final int tvCoin = 0x7f0a05aa;
        public static final int tvCoinDetail = 0x7f0a05ab;
        public static final int tvMsg = 0x7f0a05cd;
        public static final int tvPrivacyAgreement = 0x7f0a05d7;
        public static final int tvTermsOfUse = 0x7f0a05f2;
        public static final int tvTime = 0x7f0a05f3;
        public static final int tvTypeName = 0x7f0a05f6;
        public static final int tvUse = 0x7f0a05f8;
        public static final int tvUserCoin = 0x7f0a05f9;
        public static final int vBg = 0x7f0a067b;

        private id() {
        }
    }

    public static final class layout {
        public static final int pay_activity_bill = 0x7f0d011c;
        public static final int pay_activity_wallet = 0x7f0d011d;
        public static final int pay_dialog_coin_pay = 0x7f0d011e;
        public static final int pay_dialog_coin_recharge = 0x7f0d011f;
        public static final int pay_dialog_payment = 0x7f0d0120;
        public static final int pay_dialog_subscribe_rule = 0x7f0d0121;
        public static final int pay_item_bill = 0x7f0d0122;
        public static final int pay_item_coin_product = 0x7f0d0123;

        private layout() {
        }
    }

}
