package com.zalrilin.zombie.uc;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int auth_follow_bg = 2130837504;
        public static final int auth_follow_cb_chd = 2130837505;
        public static final int auth_follow_cb_unc = 2130837506;
        public static final int auth_title_back = 2130837507;
        public static final int bg_bottom = 2130837508;
        public static final int bg_top = 2130837509;
        public static final int blue_point = 2130837510;
        public static final int btn_back_nor = 2130837511;
        public static final int btn_back_pre = 2130837512;
        public static final int btn_cancel_back = 2130837513;
        public static final int edittext_back = 2130837514;
        public static final int gray_point = 2130837515;
        public static final int ic_launcher = 2130837516;
        public static final int icon = 2130837517;
        public static final int img_cancel = 2130837518;
        public static final int light_blue_point = 2130837519;
        public static final int logo_bluetooth = 2130837520;
        public static final int logo_douban = 2130837521;
        public static final int logo_dropbox = 2130837522;
        public static final int logo_email = 2130837523;
        public static final int logo_evernote = 2130837524;
        public static final int logo_facebook = 2130837525;
        public static final int logo_facebookmessenger = 2130837526;
        public static final int logo_flickr = 2130837527;
        public static final int logo_foursquare = 2130837528;
        public static final int logo_googleplus = 2130837529;
        public static final int logo_instagram = 2130837530;
        public static final int logo_instapaper = 2130837531;
        public static final int logo_kaixin = 2130837532;
        public static final int logo_kakaostory = 2130837533;
        public static final int logo_kakaotalk = 2130837534;
        public static final int logo_laiwang = 2130837535;
        public static final int logo_line = 2130837536;
        public static final int logo_linkedin = 2130837537;
        public static final int logo_mingdao = 2130837538;
        public static final int logo_neteasemicroblog = 2130837539;
        public static final int logo_pinterest = 2130837540;
        public static final int logo_pocket = 2130837541;
        public static final int logo_qq = 2130837542;
        public static final int logo_qzone = 2130837543;
        public static final int logo_renren = 2130837544;
        public static final int logo_shortmessage = 2130837545;
        public static final int logo_sinaweibo = 2130837546;
        public static final int logo_sohumicroblog = 2130837547;
        public static final int logo_sohusuishenkan = 2130837548;
        public static final int logo_tencentweibo = 2130837549;
        public static final int logo_tumblr = 2130837550;
        public static final int logo_twitter = 2130837551;
        public static final int logo_vkontakte = 2130837552;
        public static final int logo_wechat = 2130837553;
        public static final int logo_wechatfavorite = 2130837554;
        public static final int logo_wechatmoments = 2130837555;
        public static final int logo_whatsapp = 2130837556;
        public static final int logo_yixin = 2130837557;
        public static final int logo_yixinmoments = 2130837558;
        public static final int logo_youdao = 2130837559;
        public static final int pic = 2130837560;
        public static final int pin = 2130837561;
        public static final int share_tb_back = 2130837562;
        public static final int share_vp_back = 2130837563;
        public static final int skipbutton_icon = 2130837564;
        public static final int skyblue_actionbar_back_btn = 2130837565;
        public static final int skyblue_actionbar_ok_btn = 2130837566;
        public static final int skyblue_editpage_bg = 2130837567;
        public static final int skyblue_editpage_close = 2130837568;
        public static final int skyblue_editpage_divider = 2130837569;
        public static final int skyblue_editpage_image_bg = 2130837570;
        public static final int skyblue_editpage_image_remove = 2130837571;
        public static final int skyblue_logo_bluetooth = 2130837572;
        public static final int skyblue_logo_bluetooth_checked = 2130837573;
        public static final int skyblue_logo_douban = 2130837574;
        public static final int skyblue_logo_douban_checked = 2130837575;
        public static final int skyblue_logo_dropbox = 2130837576;
        public static final int skyblue_logo_dropbox_checked = 2130837577;
        public static final int skyblue_logo_email = 2130837578;
        public static final int skyblue_logo_email_checked = 2130837579;
        public static final int skyblue_logo_evernote = 2130837580;
        public static final int skyblue_logo_evernote_checked = 2130837581;
        public static final int skyblue_logo_facebook = 2130837582;
        public static final int skyblue_logo_facebook_checked = 2130837583;
        public static final int skyblue_logo_facebookmessenger = 2130837584;
        public static final int skyblue_logo_facebookmessenger_checked = 2130837585;
        public static final int skyblue_logo_flickr = 2130837586;
        public static final int skyblue_logo_flickr_checked = 2130837587;
        public static final int skyblue_logo_foursquare = 2130837588;
        public static final int skyblue_logo_foursquare_checked = 2130837589;
        public static final int skyblue_logo_googleplus = 2130837590;
        public static final int skyblue_logo_googleplus_checked = 2130837591;
        public static final int skyblue_logo_instagram = 2130837592;
        public static final int skyblue_logo_instagram_checked = 2130837593;
        public static final int skyblue_logo_instapaper = 2130837594;
        public static final int skyblue_logo_instapaper_checked = 2130837595;
        public static final int skyblue_logo_kaixin = 2130837596;
        public static final int skyblue_logo_kaixin_checked = 2130837597;
        public static final int skyblue_logo_kakaostory = 2130837598;
        public static final int skyblue_logo_kakaostory_checked = 2130837599;
        public static final int skyblue_logo_kakaotalk = 2130837600;
        public static final int skyblue_logo_kakaotalk_checked = 2130837601;
        public static final int skyblue_logo_laiwang = 2130837602;
        public static final int skyblue_logo_laiwang_checked = 2130837603;
        public static final int skyblue_logo_line = 2130837604;
        public static final int skyblue_logo_line_checked = 2130837605;
        public static final int skyblue_logo_linkedin = 2130837606;
        public static final int skyblue_logo_linkedin_checked = 2130837607;
        public static final int skyblue_logo_mingdao = 2130837608;
        public static final int skyblue_logo_mingdao_checked = 2130837609;
        public static final int skyblue_logo_neteasemicroblog = 2130837610;
        public static final int skyblue_logo_neteasemicroblog_checked = 2130837611;
        public static final int skyblue_logo_pinterest = 2130837612;
        public static final int skyblue_logo_pinterest_checked = 2130837613;
        public static final int skyblue_logo_pocket = 2130837614;
        public static final int skyblue_logo_pocket_checked = 2130837615;
        public static final int skyblue_logo_qq = 2130837616;
        public static final int skyblue_logo_qq_checked = 2130837617;
        public static final int skyblue_logo_qzone = 2130837618;
        public static final int skyblue_logo_qzone_checked = 2130837619;
        public static final int skyblue_logo_renren = 2130837620;
        public static final int skyblue_logo_renren_checked = 2130837621;
        public static final int skyblue_logo_shortmessage = 2130837622;
        public static final int skyblue_logo_shortmessage_checked = 2130837623;
        public static final int skyblue_logo_sinaweibo = 2130837624;
        public static final int skyblue_logo_sinaweibo_checked = 2130837625;
        public static final int skyblue_logo_sohumicroblog = 2130837626;
        public static final int skyblue_logo_sohumicroblog_checked = 2130837627;
        public static final int skyblue_logo_sohusuishenkan = 2130837628;
        public static final int skyblue_logo_sohusuishenkan_checked = 2130837629;
        public static final int skyblue_logo_tencentweibo = 2130837630;
        public static final int skyblue_logo_tencentweibo_checked = 2130837631;
        public static final int skyblue_logo_tumblr = 2130837632;
        public static final int skyblue_logo_tumblr_checked = 2130837633;
        public static final int skyblue_logo_twitter = 2130837634;
        public static final int skyblue_logo_twitter_checked = 2130837635;
        public static final int skyblue_logo_vkontakte = 2130837636;
        public static final int skyblue_logo_vkontakte_checked = 2130837637;
        public static final int skyblue_logo_wechat = 2130837638;
        public static final int skyblue_logo_wechat_checked = 2130837639;
        public static final int skyblue_logo_wechatfavorite = 2130837640;
        public static final int skyblue_logo_wechatfavorite_checked = 2130837641;
        public static final int skyblue_logo_wechatmoments = 2130837642;
        public static final int skyblue_logo_wechatmoments_checked = 2130837643;
        public static final int skyblue_logo_whatsapp = 2130837644;
        public static final int skyblue_logo_whatsapp_checked = 2130837645;
        public static final int skyblue_logo_yixin = 2130837646;
        public static final int skyblue_logo_yixin_checked = 2130837647;
        public static final int skyblue_logo_yixinmoments = 2130837648;
        public static final int skyblue_logo_yixinmoments_checked = 2130837649;
        public static final int skyblue_logo_youdao = 2130837650;
        public static final int skyblue_logo_youdao_checked = 2130837651;
        public static final int skyblue_platform_checked = 2130837652;
        public static final int skyblue_platform_checked_disabled = 2130837653;
        public static final int ssdk_auth_title_back = 2130837654;
        public static final int ssdk_back_arr = 2130837655;
        public static final int ssdk_logo = 2130837656;
        public static final int ssdk_oks_shake_to_share_back = 2130837657;
        public static final int ssdk_oks_yaoyiyao = 2130837658;
        public static final int ssdk_title_div = 2130837659;
        public static final int title_back = 2130837660;
        public static final int title_shadow = 2130837661;
        public static final int white_point = 2130837662;
    }

    public static final class id {
        public static final int account_back = 2131099655;
        public static final int account_ensure = 2131099656;
        public static final int ed_id = 2131099653;
        public static final int ed_key = 2131099654;
        public static final int enter_role_listview = 2131099663;
        public static final int progressBar = 2131099657;
        public static final int result_bt = 2131099660;
        public static final int result_title = 2131099659;
        public static final int role_item = 2131099658;
        public static final int skipButton = 2131099664;
        public static final int textView_bi = 2131099650;
        public static final int textView_bm = 2131099652;
        public static final int textView_bt = 2131099648;
        public static final int textView_bz = 2131099651;
        public static final int textView_si = 2131099662;
        public static final int textView_st = 2131099661;
        public static final int view1 = 2131099649;
    }

    public static final class layout {
        public static final int fanyou_bind = 2130903040;
        public static final int fanyou_item_role = 2130903041;
        public static final int fanyou_result = 2130903042;
        public static final int fanyou_select_roles = 2130903043;
        public static final int video = 2130903044;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }

    public static final class style {
        public static final int AppBaseTheme = 2130968581;
        public static final int AppTheme = 2130968582;
        public static final int fanyou_DialogParent = 2130968576;
        public static final int fanyou_txt_button = 2130968579;
        public static final int fanyou_txt_main = 2130968578;
        public static final int fanyou_txt_title = 2130968577;
        public static final int fanyou_view_divider = 2130968580;
    }
}
