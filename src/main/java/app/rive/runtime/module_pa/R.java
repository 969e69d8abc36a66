package app.rive.runtime.module_pa;

public final class R {

    public static final class drawable {
        public static final int ic_pa_heart = 2131231266;
        public static final int ic_pa_like = 2131231267;
        public static final int ic_pa_like_red = 2131231268;
        public static final int ic_pa_like_select = 2131231269;
        public static final int ic_pa_lock = 2131231270;
        public static final int ic_pa_pay_coin = 2131231271;
        public static final int ic_pa_pay_dialog_bg = 2131231272;
        public static final int ic_pa_play = 2131231273;
        public static final int ic_qinglou_icon_like_40 = 2131231292;
        public static final int ic_qinglou_icon_liked_40 = 2131231293;
        public static final int ic_reserve = 2131231303;
        public static final int ic_reserve_select = 2131231304;
        public static final int icon_pa_lock = 2131231420;
        public static final int rec_10_black_pa = 2131231606;
        public static final int rec_10_f71cff = 2131231608;
        public static final int rec_10_fe6fc5_80 = 2131231609;
        public static final int rec_16_pa_tag1 = 2131231647;
        public static final int rec_16_pa_tag2 = 2131231648;
        public static final int rec_16_pa_tag3 = 2131231649;
        public static final int rec_16_pa_tag4 = 2131231650;
        public static final int rec_25_8972fe = 2131231670;
        public static final int rec_25_f9efff = 2131231675;
        public static final int rec_25_free = 2131231676;
        public static final int rec_2_watch = 2131231694;
        public static final int rec_30_black_46 = 2131231697;
        public static final int rec_follow_2 = 2131231789;
        public static final int rec_location_2 = 2131231795;
        public static final int rec_pa_reset = 2131231799;
        public static final int rec_pa_search = 2131231800;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbarLayout = 2131361891;
        public static final int banner = 2131361903;
        public static final int banner_top = 2131361906;
        public static final int cl_info = 2131361976;
        public static final int coll = 2131361988;
        public static final int et = 2131362072;
        public static final int flow = 2131362170;
        public static final int flow_type = 2131362177;
        public static final int head = 2131362198;
        public static final int img = 2131362226;
        public static final int img_back = 2131362262;
        public static final int img_close = 2131362275;
        public static final int img_like = 2131362298;
        public static final int img_like_bottom = 2131362299;
        public static final int img_play = 2131362316;
        public static final int ll = 2131362434;
        public static final int ll_bottom = 2131362462;
        public static final int ll_like = 2131362486;
        public static final int ll_like_bottom = 2131362487;
        public static final int ll_talk = 2131362519;
        public static final int refresh = 2131362716;
        public static final int rv = 2131362769;
        public static final int rv_service = 2131362775;
        public static final int tab = 2131362864;
        public static final int toolbar = 2131362913;
        public static final int toolbars = 2131362923;
        public static final int tv = 2131362936;
        public static final int tv_age = 2131363001;
        public static final int tv_balance = 2131363008;
        public static final int tv_buy = 2131363016;
        public static final int tv_cancel = 2131363017;
        public static final int tv_city = 2131363019;
        public static final int tv_coin = 2131363023;
        public static final int tv_content = 2131363028;
        public static final int tv_done = 2131363041;
        public static final int tv_height = 2131363064;
        public static final int tv_id = 2131363067;
        public static final int tv_left = 2131363078;
        public static final int tv_like_num = 2131363083;
        public static final int tv_location = 2131363085;
        public static final int tv_lock = 2131363086;
        public static final int tv_lock_tips = 2131363087;
        public static final int tv_name = 2131363095;
        public static final int tv_nickname = 2131363100;
        public static final int tv_num = 2131363103;
        public static final int tv_pay = 2131363112;
        public static final int tv_person_num = 2131363114;
        public static final int tv_price = 2131363124;
        public static final int tv_pro = 2131363126;
        public static final int tv_reserve = 2131363136;
        public static final int tv_reserve_num = 2131363137;
        public static final int tv_reset = 2131363138;
        public static final int tv_right = 2131363140;
        public static final int tv_sign = 2131363152;
        public static final int tv_talk = 2131363169;
        public static final int tv_talk_num = 2131363170;
        public static final int tv_time = 2131363172;
        public static final int tv_title = 2131363182;
        public static final int tv_type = 2131363188;
        public static final int tv_watch_num = 2131363211;
        public static final int tv_zb = 2131363219;
        public static final int view = 2131363267;
        public static final int vp = 2131363294;

        private id() {
        }
    }

    public static final class layout {
        public static final int act_ql_chat_detail_layout = 2131558449;
        public static final int activity_main = 2131558490;
        public static final int activity_pa_appointment = 2131558499;
        public static final int activity_pa_detail = 2131558500;
        public static final int activity_qing_lou_detail = 2131558509;
        public static final int banner_top_layout = 2131558547;
        public static final int dialog_pa_et = 2131558593;
        public static final int dialog_pa_pay = 2131558594;
        public static final int dialog_pa_screen = 2131558595;
        public static final int fragment_pa = 2131558663;
        public static final int fragment_pa_item = 2131558664;
        public static final int item_pa = 2131558766;
        public static final int item_pa_screen = 2131558767;
        public static final int item_pa_screen_item = 2131558768;
        public static final int item_pa_tag = 2131558769;
        public static final int item_project_layout = 2131558776;
        public static final int layout_banner_head_pa = 2131558839;
        public static final int layout_qinglou_detail = 2131558851;

        private layout() {
        }
    }

    public static final class string {
        public static final int hello_blank_fragment = 2131886234;

        private string() {
        }
    }
}
