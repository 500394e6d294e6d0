package com.ralvavel.iscreentv;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int move_in_from_bottom=2130772011;
        public static final int move_in_from_top=2130772012;
        public static final int move_out_down=2130772013;
        public static final int move_out_up=2130772014;
        public static final int slide_in_left=2130772022;
        public static final int slide_in_left_menu_name=2130772023;
        public static final int slide_in_right=2130772024;
    }
    public static final class color {
        private color() {}
        public static final int app_background_color=2131099677;
        public static final int background_gradient_end=2131099680;
        public static final int background_gradient_start=2131099681;
        public static final int black=2131099684;
        public static final int black_app_background_color=2131099685;
        public static final int black_bottom_bar_background_color=2131099686;
        public static final int color_controller_background=2131099708;
        public static final int color_grey=2131099709;
        public static final int color_theme_primary=2131099710;
        public static final int color_white=2131099711;
        public static final int default_background=2131099724;
        public static final int fastlane_background=2131099778;
        public static final int green=2131099781;
        public static final int icon_selected_color=2131099784;
        public static final int list_item_background=2131099839;
        public static final int list_item_text=2131099840;
        public static final int menu_end_color=2131100412;
        public static final int menu_start_color=2131100413;
        public static final int navigation_menu_focus_color=2131100469;
        public static final int navigation_menu_focus_out_color=2131100470;
        public static final int orange=2131100475;
        public static final int placeholder=2131100476;
        public static final int purple_200=2131100486;
        public static final int purple_500=2131100487;
        public static final int purple_700=2131100488;
        public static final int search_opaque=2131100491;
        public static final int selected_background=2131100496;
        public static final int selection_overlay=2131100497;
        public static final int teal_200=2131100505;
        public static final int teal_700=2131100506;
        public static final int text_selector_white_grey=2131100507;
        public static final int transparent=2131100510;
        public static final int white=2131100514;
        public static final int white_90=2131100515;
        public static final int yellow=2131100516;
    }
    public static final class dimen {
        private dimen() {}
        public static final int adapter_item_height=2131165265;
        public static final int adapter_small_item_height=2131165266;
        public static final int corner_size=2131165281;
        public static final int crown_icon_padding=2131165282;
        public static final int dimens_100dp=2131165332;
        public static final int dimens_150=2131165333;
        public static final int dimens_17dp=2131165334;
        public static final int dimens_20sp=2131165335;
        public static final int dimens_22dp=2131165336;
        public static final int dimens_30dp=2131165337;
        public static final int dimens_5dp=2131165338;
        public static final int fab_margin=2131165376;
        public static final int feature_edge_spacing=2131165380;
        public static final int feature_item_spacing=2131165381;
        public static final int grid_item_spacing=2131165382;
        public static final int horizontal_item_spacing=2131165390;
        public static final int item_spacing=2131165391;
        public static final int list_item_height=2131165633;
        public static final int list_item_width=2131165634;
        public static final int list_margin_start=2131165635;
        public static final int login_screen_dic_text_size=2131165636;
        public static final int selection_overlay_stroke_width=2131166277;
        public static final int sub_position_0_offset=2131166279;
        public static final int vertical_item_spacing=2131166288;
    }
    public static final class drawable {
        private drawable() {}
        public static final int banner_gradient=2131230846;
        public static final int btn_selector=2131230855;
        public static final int crown_circle=2131230875;
        public static final int drawable_exo_backword=2131230881;
        public static final int drawer_tvod=2131230882;
        public static final int gradient_vertical=2131230967;
        public static final int ic_account=2131230968;
        public static final int ic_add_favourite=2131230969;
        public static final int ic_circle=2131230980;
        public static final int ic_company_logo=2131230984;
        public static final int ic_crown=2131230985;
        public static final int ic_exo_backword_selected=2131230987;
        public static final int ic_exo_backword_unselected=2131230988;
        public static final int ic_exo_icon_fastforward=2131230989;
        public static final int ic_exo_icon_pause=2131230990;
        public static final int ic_exo_icon_play=2131230991;
        public static final int ic_exo_icon_rewind=2131230992;
        public static final int ic_full_favourite_selected=2131230993;
        public static final int ic_full_favourite_unselected=2131230994;
        public static final int ic_home=2131230995;
        public static final int ic_iscreen_gray=2131230997;
        public static final int ic_launcher=2131230999;
        public static final int ic_launcher_background=2131231000;
        public static final int ic_launcher_foreground=2131231001;
        public static final int ic_logout=2131231002;
        public static final int ic_movie=2131231006;
        public static final int ic_movie_placeholder=2131231007;
        public static final int ic_movie_selected=2131231008;
        public static final int ic_movie_unselected=2131231009;
        public static final int ic_music_selected=2131231014;
        public static final int ic_music_unselected=2131231015;
        public static final int ic_nav_bg_closed=2131231016;
        public static final int ic_next_episode=2131231017;
        public static final int ic_play=2131231018;
        public static final int ic_remove_favourite=2131231019;
        public static final int ic_search_selected=2131231021;
        public static final int ic_search_unselected=2131231022;
        public static final int ic_series_selected=2131231023;
        public static final int ic_series_unselected=2131231024;
        public static final int ic_setting_mobile=2131231025;
        public static final int ic_settings=2131231026;
        public static final int ic_settings_selected=2131231027;
        public static final int ic_settings_unselected=2131231028;
        public static final int ic_shows_selected=2131231029;
        public static final int ic_shows_unselected=2131231030;
        public static final int ic_skip_intro_10=2131231031;
        public static final int ic_sub=2131231032;
        public static final int ic_tv=2131231033;
        public static final int ic_user=2131231034;
        public static final int ic_video_thumb=2131231035;
        public static final int ica_nav_bg_open=2131231036;
        public static final int progressbar_bg=2131231161;
        public static final int rounded_edittext=2131231163;
        public static final int select_border=2131231164;
        public static final int selected_btn=2131231165;
        public static final int selected_menu=2131231166;
        public static final int selector_circle=2131231167;
        public static final int selector_menu=2131231168;
        public static final int subscription_border=2131231169;
        public static final int thumb_selected_border=2131231171;
    }
    public static final class id {
        private id() {}
        public static final int add_favourite=2131427410;
        public static final int barrier_left=2131427439;
        public static final int barrier_right=2131427440;
        public static final int button_next_episode=2131427468;
        public static final int button_skip_intro=2131427469;
        public static final int button_tvod=2131427471;
        public static final int category_fragment=2131427477;
        public static final int closeBtn=2131427498;
        public static final int code_progressbar=2131427500;
        public static final int company_logo=2131427503;
        public static final int container=2131427510;
        public static final int content_title=2131427518;
        public static final int description=2131427545;
        public static final int dpadrecyclerview_state_key=2131427571;
        public static final int episode_container=2131427596;
        public static final int episode_layout=2131427597;
        public static final int episode_name=2131427598;
        public static final int exo_ffwd=2131427617;
        public static final int exo_pause=2131427628;
        public static final int exo_play=2131427629;
        public static final int exo_progress=2131427634;
        public static final int exo_rew=2131427637;
        public static final int favourite_fragment=2131427656;
        public static final int frame_layout_main=2131427675;
        public static final int guideline_bottom=2131427713;
        public static final int guideline_end=2131427714;
        public static final int guideline_middle=2131427715;
        public static final int guideline_start=2131427716;
        public static final int guideline_top=2131427717;
        public static final int home_IB=2131427724;
        public static final int horizontal_gradient=2131427726;
        public static final int id_text=2131427733;
        public static final int image_category=2131427739;
        public static final int image_premium=2131427740;
        public static final int imgBanner=2131427741;
        public static final int itemCardView=2131427756;
        public static final int layout_favourite=2131427763;
        public static final int layout_tvod=2131427764;
        public static final int layout_tvod_include=2131427765;
        public static final int loading_exoplayer=2131427807;
        public static final int main_FL=2131427814;
        public static final int main_layout=2131427817;
        public static final int movie_IB=2131427869;
        public static final int movies_TV=2131427870;
        public static final int music_IB=2131427895;
        public static final int music_TV=2131427896;
        public static final int nav_fragment=2131427898;
        public static final int nav_fragment_placeholder=2131427899;
        public static final int news_IB=2131427912;
        public static final int news_TV=2131427913;
        public static final int next=2131427914;
        public static final int open_nav_CL=2131427930;
        public static final int play=2131427964;
        public static final int play_trailer=2131427965;
        public static final int podcasts_IB=2131427971;
        public static final int podcasts_TV=2131427972;
        public static final int premium_layout=2131427979;
        public static final int previous=2131427981;
        public static final int progressBar=2131427982;
        public static final int recommand_fragment=2131427987;
        public static final int remove_favourite=2131427990;
        public static final int rockerzs_logo=2131427997;
        public static final int scrollview=2131428015;
        public static final int season_recycleview=2131428027;
        public static final int settings_IB=2131428036;
        public static final int settings_TV=2131428037;
        public static final int show_more=2131428044;
        public static final int shows_TV=2131428045;
        public static final int subtitle=2131428082;
        public static final int text_activate=2131428108;
        public static final int text_code=2131428109;
        public static final int text_code_doc=2131428110;
        public static final int text_continue_watch=2131428111;
        public static final int text_doc=2131428112;
        public static final int text_logout=2131428116;
        public static final int text_no_account=2131428117;
        public static final int text_refresh=2131428118;
        public static final int text_season=2131428119;
        public static final int text_subscription=2131428120;
        public static final int text_user=2131428121;
        public static final int thumb_framlayout=2131428129;
        public static final int title=2131428132;
        public static final int tvSubTitle=2131428156;
        public static final int tvTitle=2131428157;
        public static final int vertical_gradient=2131428163;
        public static final int videoTimeContainer=2131428165;
        public static final int video_layout=2131428167;
        public static final int video_thumb_image=2131428170;
        public static final int view_bg=2131428171;
        public static final int view_player=2131428173;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_login=2131623964;
        public static final int activity_sample=2131623965;
        public static final int activity_seemore=2131623966;
        public static final int activity_series_details=2131623967;
        public static final int activity_series_player=2131623968;
        public static final int activity_splash=2131623969;
        public static final int activity_video_details=2131623970;
        public static final int activity_video_player=2131623971;
        public static final int adapter_grid_placeholder=2131623972;
        public static final int adapter_item_grid=2131623973;
        public static final int adapter_list_placeholder=2131623974;
        public static final int custom_progress_dialog=2131623980;
        public static final int dialog_description=2131623996;
        public static final int episode_presenter=2131623997;
        public static final int fragment_favourite=2131624010;
        public static final int fragment_home=2131624011;
        public static final int fragment_nav_menu=2131624012;
        public static final int fragment_series=2131624013;
        public static final int fragment_settings=2131624014;
        public static final int itam_banner_test=2131624018;
        public static final int item_banner=2131624019;
        public static final int item_grid=2131624020;
        public static final int item_season=2131624021;
        public static final int item_test=2131624022;
        public static final int item_vertical_presenter=2131624023;
        public static final int layout_exoplayer_control_views=2131624024;
        public static final int layout_premium_crown_icon=2131624025;
        public static final int layout_tvod_icon=2131624026;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher=2131755008;
        public static final int ic_launcher_round=2131755009;
    }
    public static final class raw {
        private raw() {}
        public static final int splash=2131886086;
    }
    public static final class string {
        private string() {}
        public static final int Movies=2131951617;
        public static final int Music=2131951618;
        public static final int News=2131951619;
        public static final int PodCasts=2131951620;
        public static final int Settings=2131951621;
        public static final int Shows=2131951622;
        public static final int action_settings=2131951650;
        public static final int activate_doc=2131951651;
        public static final int activate_iscreen=2131951652;
        public static final int activation_code=2131951653;
        public static final int add_to_favourite=2131951654;
        public static final int app_id=2131951656;
        public static final int app_name=2131951657;
        public static final int auto_refresh=2131951659;
        public static final int buy_subscription=2131951666;
        public static final int com_crashlytics_android_build_id=2131951680;
        public static final int continue_watch=2131951699;
        public static final int default_web_client_id=2131951704;
        public static final int favourite=2131951773;
        public static final int firebase_database_url=2131951774;
        public static final int first_fragment_label=2131951775;
        public static final int gcm_defaultSenderId=2131951776;
        public static final int google_api_key=2131951777;
        public static final int google_app_id=2131951778;
        public static final int google_crash_reporting_api_key=2131951779;
        public static final int google_storage_bucket=2131951780;
        public static final int home=2131951782;
        public static final int list_item_aspect_ratio=2131951825;
        public static final int logout=2131951826;
        public static final int next=2131951934;
        public static final int no_account=2131951935;
        public static final int play=2131951954;
        public static final int play_trailer=2131951955;
        public static final int previous=2131951957;
        public static final int project_id=2131951958;
        public static final int remove_from_favourite=2131951961;
        public static final int search=2131951970;
        public static final int second_fragment_label=2131951975;
        public static final int series=2131951977;
        public static final int tvod_price=2131951987;
        public static final int tvod_purchase=2131951988;
    }
    public static final class style {
        private style() {}
        public static final int CustomHorizontalGridView=2132017443;
        public static final int Theme_DpadRecyclerView=2132017800;
        public static final int Theme_TvApp=2132017889;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules=2132213760;
        public static final int data_extraction_rules=2132213761;
    }
}
