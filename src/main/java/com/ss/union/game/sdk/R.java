package com.ss.union.game.sdk;

/**
 * The SDK's generated resource ids that its code names directly.
 */
public final class R {
    private R() {
    }

    /**
     * These are raw resource ids, type byte 0x0E. For example, 2131623937 is 0x7F0E0001.
     */
    public static final class raw {
        public static final int lg_splash_effect_landscape = 2131623937;
        public static final int lg_splash_effect_portrait = 2131623938;

        private raw() {
        }
    }

    /**
     * Holds the integer ids of the layout resources, one constant per layout file name. Each value
     * must equal the id the packaged resource table gives that name. Editing a number here does not
     * move the resource; lookups then land on a different layout or fail with a missing-resource
     * error. These are static final int constants, so Java copies their values into every class that
     * reads them, and a change reaches only callers rebuilt with it.
     */
    public static final class layout {
        /**
         * Ids follow the Android resource format 0xPPTTEEEE: a package byte, a type byte, then a 16-bit
         * entry index. 2131427328 is 0x7F0B0000, which is package 0x7F, type 0x0B and entry 0. Every
         * field in this class shares the 0x7F0B prefix; only the low 16 bits differ. Any new value has
         * to keep that prefix to name a layout.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_cascading_menu_item_layout = 2131427339;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_header_item_layout = 2131427346;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        public static final int abc_tooltip = 2131427355;
        public static final int activity_base_web_authorize = 2131427356;
        public static final int activity_endisable_service = 2131427357;
        public static final int activity_simulate = 2131427358;
        public static final int alert_dialog_retry_cancel = 2131427359;
        public static final int bytedance_push_activity_notify = 2131427360;
        public static final int custom_video_player_line = 2131427361;
        public static final int hms_download_progress = 2131427362;
        /**
         * The sequence is not continuous here. hms_download_progress above is entry 0x22 (34) and this
         * one is 0x61 (97, from 2131427425 - 2131427328). Names and values are paired one by one, so
         * keep each value as it is rather than renumbering into a dense range.
         */
        public static final int layout_verify_dialog = 2131427425;
        public static final int lg_activity_v_bind_layout = 2131427426;
        public static final int lg_age_tips_window = 2131427427;
        public static final int lg_automatic_detection_basic_info_item = 2131427428;
        public static final int lg_automatic_detection_detection_item = 2131427429;
        public static final int lg_automatic_detection_float_view = 2131427430;
        public static final int lg_back_layout = 2131427431;
        public static final int lg_base_dialog_loading = 2131427432;
        public static final int lg_browser_bottom_navigation_bar = 2131427433;
        public static final int lg_common_header_view = 2131427434;
        public static final int lg_common_no_network = 2131427435;
        public static final int lg_common_toast = 2131427436;
        public static final int lg_custom_buttom_time = 2131427437;
        public static final int lg_custom_video_player_loading = 2131427438;
        public static final int lg_dark_common_loading_layout = 2131427439;
        public static final int lg_dark_common_no_network = 2131427440;
        public static final int lg_dark_common_retry_layout = 2131427441;
        public static final int lg_detection_parameter_item = 2131427442;
        public static final int lg_feedback_card_add_photo = 2131427443;
        public static final int lg_feedback_fragment_picture_wall = 2131427444;
        public static final int lg_feedback_fragment_record = 2131427445;
        public static final int lg_feedback_fragment_submit_success = 2131427446;
        public static final int lg_feedback_header = 2131427447;
        public static final int lg_feedback_picture_wall_item = 2131427448;
        public static final int lg_feedback_record_item = 2131427449;
        public static final int lg_float_ad_use_tips = 2131427450;
        public static final int lg_float_ad_volume = 2131427451;
        public static final int lg_float_ball_hide_tips = 2131427452;
        public static final int lg_float_ball_layout = 2131427453;
        public static final int lg_float_view_inner_layout = 2131427454;
        public static final int lg_fragment_activity = 2131427455;
        public static final int lg_fragment_app_upgrade = 2131427456;
        public static final int lg_fragment_automatic_detection_detail = 2131427457;
        public static final int lg_fragment_automatic_detection_sdk_params_detail = 2131427458;
        public static final int lg_fragment_automatic_detection_sdk_params_list = 2131427459;
        public static final int lg_fragment_customer_system = 2131427460;
        public static final int lg_fragment_feedback_leave_message = 2131427461;
        public static final int lg_fragment_login_by_sms_captcha = 2131427462;
        public static final int lg_fragment_pay_fail_real_name = 2131427463;
        public static final int lg_fragment_permission = 2131427464;
        public static final int lg_fragment_privacy_policy = 2131427465;
        public static final int lg_fragment_privacy_policy_waring = 2131427466;
        public static final int lg_fragment_sdk_common_dialog = 2131427467;
        public static final int lg_fragment_sdk_version = 2131427468;
        public static final int lg_fragment_sms_captcha = 2131427469;
        public static final int lg_fragment_update_nick_name = 2131427470;
        public static final int lg_fragment_user_feedback = 2131427471;
        public static final int lg_fragment_user_feedback_detail = 2131427472;
        public static final int lg_head_logo_layout = 2131427473;
        public static final int lg_hiq_video_preview = 2131427474;
        public static final int lg_init_activity = 2131427475;
        public static final int lg_input_captcha_dialog = 2131427476;
        public static final int lg_item_user_feedback_question = 2131427477;
        public static final int lg_main_dialog = 2131427478;
        public static final int lg_mobile_activity = 2131427479;
        public static final int lg_mv_preview = 2131427480;
        public static final int lg_picture_picker_fragment = 2131427481;
        public static final int lg_progress_dialog_layout = 2131427482;
        public static final int lg_real_name_authentication = 2131427483;
        public static final int lg_splash_effect = 2131427484;
        public static final int lg_splash_toast = 2131427485;
        public static final int lg_ss_fragment_announce_pop = 2131427486;
        public static final int lg_title_bar = 2131427487;
        public static final int lg_tt_ss_area_item = 2131427488;
        public static final int lg_tt_ss_base_container = 2131427489;
        public static final int lg_tt_ss_base_layout = 2131427490;
        public static final int lg_tt_ss_bind_account_layout = 2131427491;
        public static final int lg_tt_ss_browser_fragment_layout = 2131427492;
        public static final int lg_tt_ss_fragment_anti_addi_layout = 2131427493;
        public static final int lg_tt_ss_init_browser = 2131427494;
        public static final int lg_tt_ss_login_area_select = 2131427495;
        public static final int lg_tt_ss_login_onekey = 2131427496;
        public static final int lg_tt_ss_login_otherway = 2131427497;
        public static final int lg_tt_ss_login_select_layout = 2131427498;
        public static final int lg_tt_ss_pop_announce = 2131427499;
        public static final int lg_tt_ss_switch_account_layout = 2131427500;
        public static final int lg_tt_ss_switch_sms_login_layout = 2131427501;
        public static final int lg_tt_ss_switch_visitor_warning = 2131427502;
        public static final int lg_tt_ss_title_bar = 2131427503;
        public static final int lg_tt_ss_video_play_layout = 2131427504;
        public static final int lg_user_feedback_detail_content_item = 2131427505;
        public static final int lg_user_feedback_detail_message_item = 2131427506;
        public static final int lg_user_feedback_submit_result_toast = 2131427507;
        public static final int lg_video_player = 2131427508;
        public static final int lg_video_preview = 2131427509;
        /**
         * There is another jump, from entry 181 (2131427509 - 2131427328) to entry 202 (0xCA). The same
         * rule applies: the value, not the position in this list, is what a lookup uses.
         */
        public static final int notification_action = 2131427530;
        public static final int notification_action_tombstone = 2131427531;
        public static final int notification_template_custom_big = 2131427538;
        public static final int notification_template_icon_group = 2131427539;
        public static final int notification_template_part_chronometer = 2131427543;
        public static final int notification_template_part_time = 2131427544;
        public static final int push_expandable_big_image_notification = 2131427545;
        public static final int push_expandable_big_text_notification = 2131427546;
        public static final int push_pure_pic_notification = 2131427547;
        public static final int sec_dlg = 2131427548;
        public static final int select_dialog_item_material = 2131427549;
        public static final int select_dialog_multichoice_material = 2131427550;
        public static final int select_dialog_singlechoice_material = 2131427551;
        public static final int support_simple_spinner_dropdown_item = 2131427552;
        public static final int tiktok_layout_open_loading_view = 2131427553;
        public static final int tiktok_layout_open_loading_view_for_aweme = 2131427554;
        public static final int tiktok_layout_open_network_error_dialog = 2131427555;
        public static final int tiktok_layout_open_web_authorize = 2131427556;
        public static final int tiktok_layout_open_web_header_view = 2131427557;
        public static final int tiktok_layout_open_web_header_view_for_aweme = 2131427558;
        public static final int tt_activity_full_video = 2131427559;
        public static final int tt_activity_full_video_new_bar_3_style = 2131427560;
        public static final int tt_activity_full_video_newstyle = 2131427561;
        public static final int tt_activity_lite_web_layout = 2131427562;
        public static final int tt_activity_middle_page = 2131427563;
        public static final int tt_activity_reward_and_full_video_bar = 2131427564;
        public static final int tt_activity_reward_and_full_video_new_bar = 2131427565;
        public static final int tt_activity_reward_video_newstyle = 2131427566;
        public static final int tt_activity_rewardvideo = 2131427567;
        public static final int tt_activity_rewardvideo_new_bar_3_style = 2131427568;
        public static final int tt_activity_ttlandingpage = 2131427569;
        public static final int tt_activity_ttlandingpage_playable = 2131427570;
        public static final int tt_activity_video_scroll_landingpage = 2131427571;
        public static final int tt_activity_videolandingpage = 2131427572;
        public static final int tt_app_detail_dialog = 2131427573;
        public static final int tt_app_detail_full_dialog = 2131427574;
        public static final int tt_app_detail_full_dialog_list_head = 2131427575;
        public static final int tt_app_detail_listview_item = 2131427576;
        public static final int tt_app_privacy_dialog = 2131427577;
        public static final int tt_appdownloader_notification_layout = 2131427578;
        public static final int tt_backup_ad = 2131427579;
        public static final int tt_backup_ad1 = 2131427580;
        public static final int tt_backup_ad2 = 2131427581;
        public static final int tt_backup_banner_layout1 = 2131427582;
        public static final int tt_backup_banner_layout2 = 2131427583;
        public static final int tt_backup_banner_layout3 = 2131427584;
        public static final int tt_backup_draw = 2131427585;
        public static final int tt_backup_feed_horizontal = 2131427586;
        public static final int tt_backup_feed_img_group = 2131427587;
        public static final int tt_backup_feed_img_small = 2131427588;
        public static final int tt_backup_feed_vertical = 2131427589;
        public static final int tt_backup_feed_video = 2131427590;
        public static final int tt_backup_full_reward = 2131427591;
        public static final int tt_backup_insert_layout1 = 2131427592;
        public static final int tt_backup_insert_layout2 = 2131427593;
        public static final int tt_backup_insert_layout3 = 2131427594;
        public static final int tt_browser_download_layout = 2131427595;
        public static final int tt_browser_titlebar = 2131427596;
        public static final int tt_browser_titlebar_for_dark = 2131427597;
        public static final int tt_common_download_dialog = 2131427598;
        public static final int tt_custom_dailog_layout = 2131427599;
        public static final int tt_dialog_listview_item = 2131427600;
        public static final int tt_dislike_comment_layout = 2131427601;
        public static final int tt_dislike_dialog_layout = 2131427602;
        public static final int tt_insert_ad_layout = 2131427603;
        public static final int tt_install_dialog_layout = 2131427604;
        public static final int tt_native_video_ad_view = 2131427605;
        public static final int tt_native_video_img_cover_layout = 2131427606;
        public static final int tt_network_error_dialog = 2131427607;
        public static final int tt_playable_loading_layout = 2131427608;
        public static final int tt_playable_view_layout = 2131427609;
        public static final int tt_splash_view = 2131427610;
        public static final int tt_ss_video_play_layout_texture = 2131427611;
        public static final int tt_top_full_1 = 2131427612;
        public static final int tt_top_reward_1 = 2131427613;
        public static final int tt_top_reward_dislike_2 = 2131427614;
        public static final int tt_video_ad_cover_layout = 2131427615;
        public static final int tt_video_detail_layout = 2131427616;
        public static final int tt_video_draw_btn_layout = 2131427617;
        public static final int tt_video_play_layout_for_live = 2131427618;
        public static final int tt_video_traffic_tip = 2131427619;
        public static final int tt_video_traffic_tips_layout = 2131427620;
        public static final int ttdownloader_activity_app_detail_info = 2131427621;
        public static final int ttdownloader_activity_app_privacy_policy = 2131427622;
        public static final int ttdownloader_dialog_appinfo = 2131427623;
        public static final int ttdownloader_dialog_select_operation = 2131427624;
        public static final int ttdownloader_item_permission = 2131427625;
        public static final int upsdk_app_dl_progress_dialog = 2131427626;
        public static final int upsdk_ota_update_view = 2131427627;
        public static final int upush_bar_image_notification = 2131427628;
        /**
         * This is the highest id in the class. 2131427629 is 0x7F0B012D, entry 301, well inside the
         * 16-bit entry field that reaches 0xFFFF.
         */
        public static final int upush_notification = 2131427629;

        /**
         * The constructor is private so the class is never instantiated; it only carries the constants
         * above.
         */
        private layout() {
        }
    }
}
