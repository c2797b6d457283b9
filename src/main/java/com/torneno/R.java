package com.torneno;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int layoutId = 2130903690;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int color_abnormal = 2131034160;
        public static int color_normal = 2131034161;
        public static int color_primary = 2131034162;
        public static int ic_launcher_background = 2131034212;
        public static int natural = 2131034868;
        public static int statusBar = 2131034885;
        public static int white = 2131034896;
        public static int whiteDialog = 2131034897;
        public static int whiteDialogX = 2131034898;
        public static int xNatural = 2131034899;

        private color() {
        }
    }

    public static final class dimen {
        public static int cornerRadius = 2131099741;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int addf = 2131165304;
        public static int baseline_account_balance_24 = 2131165307;
        public static int baseline_add_box_24 = 2131165308;
        public static int baseline_archive_24 = 2131165309;
        public static int baseline_arrow_back_24 = 2131165310;
        public static int baseline_dehaze_24 = 2131165311;
        public static int baseline_delete_24 = 2131165312;
        public static int baseline_heart_broken_24 = 2131165313;
        public static int baseline_local_phone_24 = 2131165314;
        public static int baseline_logout_24 = 2131165315;
        public static int baseline_mode_edit_24 = 2131165316;
        public static int baseline_person_24 = 2131165317;
        public static int baseline_question_mark_24 = 2131165318;
        public static int blue_bg = 2131165319;
        public static int broker = 2131165320;
        public static int chart = 2131165329;
        public static int d_blue_bg = 2131165330;
        public static int d_blue_bg_e = 2131165331;
        public static int double_panna = 2131165343;
        public static int doublepana = 2131165344;
        public static int email_ic = 2131165345;
        public static int full_sangam = 2131165346;
        public static int google_pay = 2131165347;
        public static int gradient_authentication_backgroud = 2131165348;
        public static int gradient_item = 2131165349;
        public static int gradient_main_buttons = 2131165350;
        public static int grandient_bg_point_amount = 2131165351;
        public static int half_sangam = 2131165352;
        public static int ic_launcher_background = 2131165363;
        public static int ic_launcher_foreground = 2131165364;
        public static int jodi_digit = 2131165374;
        public static int jodidigit = 2131165375;
        public static int key_ic = 2131165376;
        public static int logo_app_icon = 2131165377;
        public static int logo_background = 2131165378;
        public static int lotus_logo_matka = 2131165379;
        public static int password_ic = 2131165452;
        public static int paytm = 2131165453;
        public static int phone_ic = 2131165454;
        public static int phone_pe = 2131165455;
        public static int play = 2131165456;
        public static int round_123_24 = 2131165458;
        public static int round_account_balance_wallet_24 = 2131165459;
        public static int round_bar_chart_24 = 2131165460;
        public static int round_close_24 = 2131165461;
        public static int round_currency_rupee_24 = 2131165462;
        public static int round_dehaze_24 = 2131165463;
        public static int round_email_24 = 2131165464;
        public static int round_history_24 = 2131165465;
        public static int round_key_24 = 2131165466;
        public static int round_local_phone_24 = 2131165467;
        public static int round_manage_history_24 = 2131165468;
        public static int round_more_vert_24 = 2131165469;
        public static int round_person_24 = 2131165470;
        public static int round_play_arrow_24 = 2131165471;
        public static int round_push_pin_24 = 2131165472;
        public static int round_share_24 = 2131165473;
        public static int round_star_rate_24 = 2131165474;
        public static int round_whatsapp_24 = 2131165475;
        public static int sangamfull = 2131165476;
        public static int sangamhalf = 2131165477;
        public static int single_digit = 2131165478;
        public static int single_panna = 2131165479;
        public static int singledigit = 2131165480;
        public static int singlepana = 2131165481;
        public static int tripal_panna = 2131165485;
        public static int triplepana = 2131165486;
        public static int user_ic = 2131165487;
        public static int withd = 2131165488;

        private drawable() {
        }
    }

    public static final class id {
        public static int GamesListView = 2131230731;
        public static int LoginLayout = 2131230732;
        public static int a1 = 2131230751;
        public static int a2 = 2131230752;
        public static int a3 = 2131230753;
        public static int a4 = 2131230754;
        public static int a5 = 2131230755;
        public static int a6 = 2131230756;
        public static int aaa = 2131230757;
        public static int addFund = 2131230816;
        public static int add_to_list_btn = 2131230817;
        public static int apply_button = 2131230827;
        public static int bid_bid_listing_autoComplete = 2131230842;
        public static int bid_bid_listing_autoComplete2 = 2131230843;
        public static int bid_bid_listing_autoComplete_parent = 2131230844;
        public static int bid_bid_listing_autoComplete_parent2 = 2131230845;
        public static int bid_history = 2131230846;
        public static int bid_history_closeTime = 2131230847;
        public static int bid_history_openTime = 2131230848;
        public static int bid_history_result = 2131230849;
        public static int bid_history_status = 2131230850;
        public static int bid_history_title = 2131230851;
        public static int bidding_sheet_layout_date = 2131230852;
        public static int bidding_sheet_layout_name = 2131230853;
        public static int card_bid_close_open = 2131230864;
        public static int closedIV = 2131230882;
        public static int closedTV = 2131230883;
        public static int dall = 2131230902;
        public static int dial = 2131230915;
        public static int drawer_bid_history = 2131230932;
        public static int drawer_game_rates = 2131230933;
        public static int drawer_see_profile = 2131230934;
        public static int drawer_wallet = 2131230935;
        public static int drawer_win_history = 2131230936;
        public static int email = 2131230946;
        public static int enterAmount_bid = 2131230952;
        public static int etD_conform = 2131230954;
        public static int etD_conformUPI_COPY = 2131230955;
        public static int etD_conformUpdate = 2131230956;
        public static int etD_conformWithdraw = 2131230957;
        public static int etD_edittext = 2131230958;
        public static int etD_edittext1 = 2131230959;
        public static int etD_edittext2 = 2131230960;
        public static int etD_edittext3 = 2131230961;
        public static int etD_edittext4 = 2131230962;
        public static int etD_edittext5 = 2131230963;
        public static int etD_layout = 2131230964;
        public static int etD_layout1 = 2131230965;
        public static int etD_layout2 = 2131230966;
        public static int etD_layout3 = 2131230967;
        public static int etD_layout4 = 2131230968;
        public static int etD_layout5 = 2131230969;
        public static int etD_root = 2131230970;
        public static int etD_title = 2131230971;
        public static int first_number = 2131230980;
        public static int fp_button_delete = 2131230990;
        public static int fp_button_email = 2131230991;
        public static int fp_button_name = 2131230992;
        public static int fp_email = 2131230993;
        public static int fp_name = 2131230994;
        public static int fp_phone = 2131230995;
        public static int gameItem_closeTime = 2131230999;
        public static int gameItem_openTime = 2131231000;
        public static int gameItem_play = 2131231001;
        public static int gameItem_result = 2131231002;
        public static int gameItem_status = 2131231003;
        public static int gameItem_title = 2131231004;
        public static int gotoLoginText = 2131231009;
        public static int gotoRegisterText = 2131231010;
        public static int i = 2131231024;
        public static int ic_back_offset = 2131231025;
        public static int ic_drawer_offset = 2131231026;
        public static int idChart = 2131231029;
        public static int image_slider = 2131231034;
        public static int item_chart = 2131231043;
        public static int layer1 = 2131231048;
        public static int logOut = 2131231059;
        public static int log_button = 2131231060;
        public static int log_password = 2131231061;
        public static int log_phone = 2131231062;
        public static int main = 2131231064;
        public static int name_game_item = 2131231124;
        public static int noHistory = 2131231135;
        public static int openStore = 2131231147;
        public static int option_a = 2131231162;
        public static int option_b = 2131231163;
        public static int option_c = 2131231164;
        public static int option_d = 2131231165;
        public static int qr = 2131231188;
        public static int rec = 2131231191;
        public static int reg_button = 2131231193;
        public static int reg_email = 2131231194;
        public static int reg_name = 2131231195;
        public static int reg_password = 2131231196;
        public static int reg_phone = 2131231197;
        public static int reg_pin = 2131231198;
        public static int registerLayout = 2131231199;
        public static int s_1 = 2131231208;
        public static int s_2 = 2131231209;
        public static int s_3 = 2131231210;
        public static int s_4 = 2131231211;
        public static int s_5 = 2131231212;
        public static int s_6 = 2131231213;
        public static int s_7 = 2131231214;
        public static int second_number = 2131231235;
        public static int share = 2131231239;
        public static int spinner_item_packer = 2131231258;
        public static int starLineActivity = 2131231269;
        public static int starline = 2131231270;
        public static int sub_games_viewer_layout_container = 2131231279;
        public static int sub_games_viewer_layout_item_ic = 2131231280;
        public static int sub_games_viewer_layout_item_rate = 2131231281;
        public static int sub_games_viewer_layout_item_root = 2131231282;
        public static int sub_games_viewer_layout_item_title = 2131231283;
        public static int swipeRefreshLayout = 2131231287;
        public static int symbol = 2131231288;
        public static int t1 = 2131231289;
        public static int t2 = 2131231290;
        public static int t3 = 2131231291;
        public static int tabLayout = 2131231292;
        public static int tabView = 2131231294;
        public static int title = 2131231326;
        public static int userName = 2131231349;
        public static int view = 2131231352;
        public static int viewPager = 2131231353;
        public static int viewPager2 = 2131231354;
        public static int walletAMT = 2131231364;
        public static int walletID = 2131231365;
        public static int wallet_aaa = 2131231366;
        public static int wallet_layout_GPay = 2131231367;
        public static int wallet_layout_add_fund = 2131231368;
        public static int wallet_layout_bank = 2131231369;
        public static int wallet_layout_paytm = 2131231370;
        public static int wallet_layout_phonePe = 2131231371;
        public static int wallet_layout_withdraw = 2131231372;
        public static int whatsApp_open1 = 2131231374;
        public static int whatsApp_open2 = 2131231375;
        public static int whatsApp_open3 = 2131231376;
        public static int win_history = 2131231377;
        public static int withdraw = 2131231380;
        public static int www = 2131231385;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_authentication = 2131427356;
        public static int activity_home = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_starline = 2131427360;
        public static int add_fund_layout = 2131427362;
        public static int bank_details = 2131427363;
        public static int bid_history_item = 2131427364;
        public static int bid_history_layout = 2131427365;
        public static int bidding_sheet_layout = 2131427366;
        public static int dialog_quiz = 2131427383;
        public static int fragment_e_game_rates = 2131427385;
        public static int full_profile_d_layout = 2131427386;
        public static int game_item = 2131427387;
        public static int game_rates_layout = 2131427388;
        public static int material_drawer_layout = 2131427404;
        public static int rec_bid_saved_item = 2131427452;
        public static int sub_games_viewer_layout = 2131427456;
        public static int sub_games_viewer_layout_item = 2131427457;
        public static int wallet_layout = 2131427459;
        public static int web_view_container = 2131427460;
        public static int withdraw = 2131427461;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int _100 = 2131689472;
        public static int app_name = 2131689501;
        public static int apply = 2131689503;
        public static int bulletgames = 2131689510;
        public static int close = 2131689522;
        public static int contentDescription = 2131689523;
        public static int email = 2131689524;
        public static int enter_amount = 2131689525;
        public static int enter_bid_value = 2131689526;
        public static int enter_your_name = 2131689527;
        public static int hello_blank_fragment = 2131689533;
        public static int i_don_t_have_an_account = 2131689535;
        public static int i_have_an_account = 2131689536;
        public static int khatristudio798_gmail_com = 2131689539;
        public static int loading = 2131689541;
        public static int login = 2131689542;
        public static int no_history = 2131689643;
        public static int open = 2131689644;
        public static int password = 2131689645;
        public static int phone = 2131689651;
        public static int pin_code = 2131689652;
        public static int register = 2131689653;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_APIClientOperation = 2131755083;
        public static int BottomCut = 2131755296;
        public static int RightMCVS = 2131755334;
        public static int ShapeAppearanceOverlayCardViewCornersBottom = 2131755414;
        public static int ShapeAppearanceOverlayCardViewCornersFull = 2131755415;
        public static int ShapeAppearanceOverlayCardViewCornersLeft = 2131755416;
        public static int ShapeAppearanceOverlayCardViewCornersRight = 2131755417;
        public static int ShapeAppearanceOverlayCardViewCornersTop = 2131755418;
        public static int Theme_APIClientOperation = 2131755587;
        public static int full_cut = 2131756191;
        public static int leftMCVS = 2131756192;
        public static int topCut = 2131756193;

        private style() {
        }
    }

    public static final class styleable {
        public static int ViewChangerPage_layoutId = 0;
        public static int[] ViewChangerPage = {2130903690};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
