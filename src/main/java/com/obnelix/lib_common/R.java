package com.obnelix.lib_common;

public final class R {
    public static final class attr {
        public static final int captchaHeight = 2130968747;
        public static final int captchaWidth = 2130968748;
        public static final int matchDeviation = 2130969415;

        private attr() {
        }
    }

    public static final class id {
        public static final int btSend = 2131361928; // 0x7f0a0088
        public static final int btn = 2131361929; // 0x7f0a0089
        public static final int cl_all = 2131361972; // 0x7f0a00b4
        public static final int cl_top = 2131361977; // 0x7f0a00b9
        public static final int constraint = 2131361995; // 0x7f0a00cb
        public static final int date_picker = 2131362015; // 0x7f0a00df
        public static final int dialog_lin_main = 2131362029; // 0x7f0a00ed
        public static final int dpv_day = 2131362037; // 0x7f0a00f5
        public static final int dpv_hour = 2131362038; // 0x7f0a00f6
        public static final int dpv_minute = 2131362039; // 0x7f0a00f7
        public static final int dpv_month = 2131362040; // 0x7f0a00f8
        public static final int dpv_year = 2131362041; // 0x7f0a00f9
        public static final int emptyRoot = 2131362065; // 0x7f0a0111
        public static final int emptyView = 2131362066; // 0x7f0a0112
        public static final int etInput = 2131362074; // 0x7f0a011a
        public static final int etSearch = 2131362075; // 0x7f0a011b
        public static final int et_bank_name2 = 2131362077; // 0x7f0a011d
        public static final int et_card_address = 2131362078; // 0x7f0a011e
        public static final int et_card_num = 2131362079; // 0x7f0a011f
        public static final int et_card_username = 2131362080; // 0x7f0a0120
        public static final int et_phone = 2131362084; // 0x7f0a0124
        public static final int et_price = 2131362086; // 0x7f0a0126
        public static final int flow = 2131362170; // 0x7f0a017a
        public static final int flowChoose = 2131362171; // 0x7f0a017b
        public static final int flowHistory = 2131362173; // 0x7f0a017d
        public static final int flowTag = 2131362176; // 0x7f0a0180
        public static final int headView = 2131362199; // 0x7f0a0197
        public static final int icon = 2131362209; // 0x7f0a01a1
        public static final int img = 2131362226; // 0x7f0a01b2
        public static final int imgDelete = 2131362231; // 0x7f0a01b7
        public static final int imgPlay = 2131362236; // 0x7f0a01bc
        public static final int imgSearchDelete = 2131362246; // 0x7f0a01c6
        public static final int img_1 = 2131362248; // 0x7f0a01c8
        public static final int img_2 = 2131362249; // 0x7f0a01c9
        public static final int img_3 = 2131362250; // 0x7f0a01ca
        public static final int img_ad = 2131362252; // 0x7f0a01cc
        public static final int img_add2 = 2131362255; // 0x7f0a01cf
        public static final int img_album = 2131362258; // 0x7f0a01d2
        public static final int img_back = 2131362262; // 0x7f0a01d6
        public static final int img_bg = 2131362266; // 0x7f0a01da
        public static final int img_close = 2131362275; // 0x7f0a01e3
        public static final int img_delete = 2131362281; // 0x7f0a01e9
        public static final int img_delete_img1 = 2131362283; // 0x7f0a01eb
        public static final int img_delete_pic = 2131362285; // 0x7f0a01ed
        public static final int img_head = 2131362293; // 0x7f0a01f5
        public static final int img_logo = 2131362303; // 0x7f0a01ff
        public static final int img_qrcode = 2131362319; // 0x7f0a020f
        public static final int img_refresh = 2131362322; // 0x7f0a0212
        public static final int img_temp = 2131362336; // 0x7f0a0220
        public static final int img_vip = 2131362348; // 0x7f0a022c
        public static final int include_top_iv_back = 2131362354; // 0x7f0a0232
        public static final int include_top_iv_right = 2131362355; // 0x7f0a0233
        public static final int include_top_lin_background = 2131362356; // 0x7f0a0234
        public static final int include_top_lin_newback = 2131362357; // 0x7f0a0235
        public static final int include_top_lin_right = 2131362358; // 0x7f0a0236
        public static final int include_top_tv_right = 2131362359; // 0x7f0a0237
        public static final int include_top_tv_title = 2131362360; // 0x7f0a0238
        public static final int itemBlack = 2131362369; // 0x7f0a0241
        public static final int itemCancel = 2131362370; // 0x7f0a0242
        public static final int itemChat = 2131362371; // 0x7f0a0243
        public static final int itemDelete = 2131362372; // 0x7f0a0244
        public static final int itemDislike = 2131362373; // 0x7f0a0245
        public static final int itemReport = 2131362383; // 0x7f0a024f
        public static final int iv = 2131362387; // 0x7f0a0253
        public static final int ivAdd = 2131362388; // 0x7f0a0254
        public static final int ivContent = 2131362391; // 0x7f0a0257
        public static final int ivContent2 = 2131362392; // 0x7f0a0258
        public static final int ivFlashlight = 2131362394; // 0x7f0a025a
        public static final int iv_icon = 2131362399; // 0x7f0a025f
        public static final int ll = 2131362434; // 0x7f0a0282
        public static final int llHistory = 2131362439; // 0x7f0a0287
        public static final int ll_add = 2131362451; // 0x7f0a0293
        public static final int ll_bottom = 2131362462; // 0x7f0a029e
        public static final int ll_nickname = 2131362500; // 0x7f0a02c4
        public static final int ll_progress = 2131362506; // 0x7f0a02ca
        public static final int ll_qr = 2131362507; // 0x7f0a02cb
        public static final int ll_user = 2131362527; // 0x7f0a02df
        public static final int ll_vip_tips = 2131362531; // 0x7f0a02e3
        public static final int player = 2131362691; // 0x7f0a0383
        public static final int previewView = 2131362699; // 0x7f0a038b
        public static final int progress = 2131362702; // 0x7f0a038e
        public static final int refresh = 2131362716; // 0x7f0a039c
        public static final int rl = 2131362735; // 0x7f0a03af
        public static final int rlContent = 2131362737; // 0x7f0a03b1
        public static final int rlToolbar = 2131362739; // 0x7f0a03b3
        public static final int rl_ad = 2131362741; // 0x7f0a03b5
        public static final int rl_player = 2131362750; // 0x7f0a03be
        public static final int rl_to_pay = 2131362758; // 0x7f0a03c6
        public static final int rll = 2131362763; // 0x7f0a03cb
        public static final int rv = 2131362769; // 0x7f0a03d1
        public static final int rvSearch = 2131362772; // 0x7f0a03d4
        public static final int rvTopTag = 2131362773; // 0x7f0a03d5
        public static final int scroll = 2131362786; // 0x7f0a03e2
        public static final int seek = 2131362802; // 0x7f0a03f2
        public static final int swipe = 2131362862; // 0x7f0a042e
        public static final int tv = 2131362936; // 0x7f0a0478
        public static final int tvCancel = 2131362943; // 0x7f0a047f
        public static final int tvChoose1 = 2131362944; // 0x7f0a0480
        public static final int tvChoose2 = 2131362945; // 0x7f0a0481
        public static final int tvContent = 2131362949; // 0x7f0a0485
        public static final int tvDone = 2131362955; // 0x7f0a048b
        public static final int tvMan = 2131362967; // 0x7f0a0497
        public static final int tvMore = 2131362968; // 0x7f0a0498
        public static final int tvMoreNum = 2131362969; // 0x7f0a0499
        public static final int tvNick = 2131362972; // 0x7f0a049c
        public static final int tvNum = 2131362973; // 0x7f0a049d
        public static final int tvTime = 2131362984; // 0x7f0a04a8
        public static final int tvTitle = 2131362985; // 0x7f0a04a9
        public static final int tvWoman = 2131362994; // 0x7f0a04b2
        public static final int tv_1 = 2131362995; // 0x7f0a04b3
        public static final int tv_add = 2131362998; // 0x7f0a04b6
        public static final int tv_add_txt = 2131363000; // 0x7f0a04b8
        public static final int tv_album = 2131363004; // 0x7f0a04bc
        public static final int tv_balance = 2131363008; // 0x7f0a04c0
        public static final int tv_balance_title = 2131363009; // 0x7f0a04c1
        public static final int tv_become_vip = 2131363011; // 0x7f0a04c3
        public static final int tv_bind = 2131363012; // 0x7f0a04c4
        public static final int tv_btn = 2131363015; // 0x7f0a04c7
        public static final int tv_cancel = 2131363017; // 0x7f0a04c9
        public static final int tv_close = 2131363022; // 0x7f0a04ce
        public static final int tv_coin = 2131363023; // 0x7f0a04cf
        public static final int tv_comment_num = 2131363026; // 0x7f0a04d2
        public static final int tv_confirm = 2131363027; // 0x7f0a04d3
        public static final int tv_content = 2131363028; // 0x7f0a04d4
        public static final int tv_copy = 2131363031; // 0x7f0a04d7
        public static final int tv_count = 2131363032; // 0x7f0a04d8
        public static final int tv_date = 2131363035; // 0x7f0a04db
        public static final int tv_dialog_title = 2131363038; // 0x7f0a04de
        public static final int tv_do = 2131363040; // 0x7f0a04e0
        public static final int tv_down = 2131363042; // 0x7f0a04e2
        public static final int tv_example = 2131363050; // 0x7f0a04ea
        public static final int tv_focus = 2131363057; // 0x7f0a04f1
        public static final int tv_invite = 2131363072; // 0x7f0a0500
        public static final int tv_msg = 2131363093; // 0x7f0a0515
        public static final int tv_name = 2131363095; // 0x7f0a0517
        public static final int tv_net = 2131363097; // 0x7f0a0519
        public static final int tv_nickname = 2131363100; // 0x7f0a051c
        public static final int tv_pay = 2131363112; // 0x7f0a0528
        public static final int tv_pay_content = 2131363113; // 0x7f0a0529
        public static final int tv_post = 2131363122; // 0x7f0a0532
        public static final int tv_post2 = 2131363123; // 0x7f0a0533
        public static final int tv_price = 2131363124; // 0x7f0a0534
        public static final int tv_progress = 2131363128; // 0x7f0a0538
        public static final int tv_reply = 2131363135; // 0x7f0a053f
        public static final int tv_save = 2131363147; // 0x7f0a054b
        public static final int tv_skip = 2131363154; // 0x7f0a0552
        public static final int tv_talk = 2131363169; // 0x7f0a0561
        public static final int tv_tip1 = 2131363176; // 0x7f0a0568
        public static final int tv_tip2 = 2131363177; // 0x7f0a0569
        public static final int tv_tips = 2131363181; // 0x7f0a056d
        public static final int tv_title = 2131363182; // 0x7f0a056e
        public static final int tv_to_pay = 2131363184; // 0x7f0a0570
        public static final int tv_today = 2131363185; // 0x7f0a0571
        public static final int tv_top = 2131363186; // 0x7f0a0572
        public static final int tv_user_id = 2131363197; // 0x7f0a057d
        public static final int v_bg = 2131363234; // 0x7f0a05a2
        public static final int v_bottom = 2131363236; // 0x7f0a05a4
        public static final int v_img_bg = 2131363241; // 0x7f0a05a9
        public static final int v_temp = 2131363251; // 0x7f0a05b3
        public static final int v_top = 2131363253; // 0x7f0a05b5
        public static final int viewSearch = 2131363273; // 0x7f0a05c9
        public static final int viewfinderView = 2131363286; // 0x7f0a05d6
        public static final int vipView = 2131363287; // 0x7f0a05d7

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_qrcode = 2131558510; // 0x7f0d006e
        public static final int activity_user_code = 2131558529; // 0x7f0d0081
        public static final int banner_layout = 2131558544; // 0x7f0d0090
        public static final int banner_layout_2 = 2131558545; // 0x7f0d0091
        public static final int banner_layout_3 = 2131558546; // 0x7f0d0092
        public static final int date_picker_dialog = 2131558552; // 0x7f0d0098
        public static final int dia_ai_layout = 2131558568; // 0x7f0d00a8
        public static final int dia_ai_pic_layout = 2131558569; // 0x7f0d00a9
        public static final int dia_buy_service_layout = 2131558570; // 0x7f0d00aa
        public static final int dia_pay_tips_layout = 2131558571; // 0x7f0d00ab
        public static final int dia_qr_id_layout = 2131558572; // 0x7f0d00ac
        public static final int dia_share_layout = 2131558573; // 0x7f0d00ad
        public static final int dialog_banner = 2131558574; // 0x7f0d00ae
        public static final int dialog_bind_bank = 2131558575; // 0x7f0d00af
        public static final int dialog_bind_usdt = 2131558576; // 0x7f0d00b0
        public static final int dialog_bind_wx = 2131558577; // 0x7f0d00b1
        public static final int dialog_cdn_line = 2131558578; // 0x7f0d00b2
        public static final int dialog_choose_label = 2131558580; // 0x7f0d00b4
        public static final int dialog_choose_pic = 2131558581; // 0x7f0d00b5
        public static final int dialog_choose_video = 2131558582; // 0x7f0d00b6
        public static final int dialog_custom_confirm = 2131558583; // 0x7f0d00b7
        public static final int dialog_date_picker = 2131558584; // 0x7f0d00b8
        public static final int dialog_input = 2131558585; // 0x7f0d00b9
        public static final int dialog_invite = 2131558586; // 0x7f0d00ba
        public static final int dialog_live_setting = 2131558587; // 0x7f0d00bb
        public static final int dialog_loading = 2131558588; // 0x7f0d00bc
        public static final int dialog_more_item = 2131558590; // 0x7f0d00be
        public static final int dialog_notice = 2131558592; // 0x7f0d00c0
        public static final int dialog_pay_ai_layout = 2131558597; // 0x7f0d00c5
        public static final int dialog_receive_right_now = 2131558599; // 0x7f0d00c7
        public static final int dialog_select_labels = 2131558600; // 0x7f0d00c8
        public static final int dialog_send_video = 2131558601; // 0x7f0d00c9
        public static final int dialog_simple_layout = 2131558602; // 0x7f0d00ca
        public static final int dialog_tips = 2131558605; // 0x7f0d00cd
        public static final int dialog_version = 2131558606; // 0x7f0d00ce
        public static final int dilog_comment_v2 = 2131558607; // 0x7f0d00cf
        public static final int empty_view = 2131558608; // 0x7f0d00d0
        public static final int en_floating_view = 2131558609; // 0x7f0d00d1
        public static final int item_album = 2131558695; // 0x7f0d0127
        public static final int item_album_v2 = 2131558696; // 0x7f0d0128
        public static final int item_choose_tag = 2131558711; // 0x7f0d0137
        public static final int item_choose_tag2 = 2131558712; // 0x7f0d0138
        public static final int item_choose_tag_black_bao = 2131558715; // 0x7f0d013b
        public static final int item_choose_tag_search = 2131558716; // 0x7f0d013c
        public static final int item_choose_tag_search2 = 2131558717; // 0x7f0d013d
        public static final int item_comment = 2131558724; // 0x7f0d0144
        public static final int item_comment_reply = 2131558725; // 0x7f0d0145
        public static final int item_select_labels = 2131558788; // 0x7f0d0184
        public static final int item_send_video = 2131558790; // 0x7f0d0186
        public static final int item_speed = 2131558794; // 0x7f0d018a
        public static final int item_tag2 = 2131558796; // 0x7f0d018c
        public static final int item_up_recommed = 2131558817; // 0x7f0d01a1
        public static final int layout_appointment_dialog = 2131558836; // 0x7f0d01b4
        public static final int layout_coin_pay = 2131558842; // 0x7f0d01ba
        public static final int layout_head_recommend = 2131558847; // 0x7f0d01bf
        public static final int layout_head_view = 2131558848; // 0x7f0d01c0
        public static final int layout_mul_dialog = 2131558849; // 0x7f0d01c1
        public static final int layout_normal_dialog = 2131558850; // 0x7f0d01c2
        public static final int layout_reward_dialog = 2131558853; // 0x7f0d01c5
        public static final int layout_seek_verify_dialog = 2131558854; // 0x7f0d01c6
        public static final int layout_share_dynamic_dialog = 2131558855; // 0x7f0d01c7
        public static final int layout_video_detail_ad = 2131558859; // 0x7f0d01cb
        public static final int layout_vip_view = 2131558860; // 0x7f0d01cc
        public static final int pop_screen_s = 2131558935; // 0x7f0d0217
        public static final int pop_square_tab = 2131558937; // 0x7f0d0219
        public static final int sex_dialog = 2131558943; // 0x7f0d021f
        public static final int speed_pop = 2131558944; // 0x7f0d0220
        public static final int tab_item = 2131558947; // 0x7f0d0223
        public static final int time_loading_dialog = 2131558965; // 0x7f0d0235
        public static final int up_banner_item = 2131558974; // 0x7f0d023e

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] SwipeCaptchaView = {2130968747, 2130968748, 2130969415};
        public static final int SwipeCaptchaView_captchaHeight = 0;
        public static final int SwipeCaptchaView_captchaWidth = 1;
        public static final int SwipeCaptchaView_matchDeviation = 2;

        private styleable() {
        }
    }
}
