package com.meldelia.levelup.ui;

// CHECKSTYLE:OFF

public final class LayoutResourceIds {
    // aapt resource value: 0x7f030000
    public static final int abs__action_bar_home = 0x7f030000;
    // aapt resource value: 0x7f030001
    public static final int abs__action_bar_tab = 0x7f030001;
    // aapt resource value: 0x7f030002
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    // aapt resource value: 0x7f030003
    public static final int abs__action_bar_title_item = 0x7f030003;
    // aapt resource value: 0x7f030004
    public static final int abs__action_menu_item_layout = 0x7f030004;
    // aapt resource value: 0x7f030005
    public static final int abs__action_menu_layout = 0x7f030005;
    // aapt resource value: 0x7f030006
    public static final int abs__action_mode_bar = 0x7f030006;
    // aapt resource value: 0x7f030007
    public static final int abs__action_mode_close_item = 0x7f030007;
    // aapt resource value: 0x7f030008
    public static final int abs__activity_chooser_view = 0x7f030008;
    // aapt resource value: 0x7f030009
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    // aapt resource value: 0x7f03000a
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    // aapt resource value: 0x7f03000b
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    // aapt resource value: 0x7f03000c
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    // aapt resource value: 0x7f03000d
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    // aapt resource value: 0x7f03000e
    public static final int abs__screen_action_bar = 0x7f03000e;
    // aapt resource value: 0x7f03000f
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    // aapt resource value: 0x7f030010
    public static final int abs__screen_simple = 0x7f030010;
    // aapt resource value: 0x7f030011
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    // aapt resource value: 0x7f030012
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    // aapt resource value: 0x7f030013
    public static final int abs__search_view = 0x7f030013;
    // aapt resource value: 0x7f030014
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    // aapt resource value: 0x7f030016
    public static final int levelup_activity_add_credit_card = 0x7f030016;
    // aapt resource value: 0x7f030017
    public static final int levelup_activity_add_sprint_billing = 0x7f030017;
    // aapt resource value: 0x7f030018
    public static final int levelup_activity_assimilation = 0x7f030018;
    // aapt resource value: 0x7f030019
    public static final int levelup_activity_attributions = 0x7f030019;
    // aapt resource value: 0x7f03001a
    public static final int levelup_activity_claim_failure = 0x7f03001a;
    // aapt resource value: 0x7f03001b
    public static final int levelup_activity_claim_success = 0x7f03001b;
    // aapt resource value: 0x7f03001c
    public static final int levelup_activity_code = 0x7f03001c;
    // aapt resource value: 0x7f03001d
    public static final int levelup_activity_create_lock = 0x7f03001d;
    // aapt resource value: 0x7f03001e
    public static final int levelup_activity_deep_link = 0x7f03001e;
    // aapt resource value: 0x7f03001f
    public static final int levelup_activity_edit_credit_cards = 0x7f03001f;
    // aapt resource value: 0x7f030020
    public static final int levelup_activity_forgot_password = 0x7f030020;
    // aapt resource value: 0x7f030021
    public static final int levelup_activity_full_location_details = 0x7f030021;
    // aapt resource value: 0x7f030022
    public static final int levelup_activity_gift_card_order = 0x7f030022;
    // aapt resource value: 0x7f030023
    public static final int levelup_activity_interstitial = 0x7f030023;
    // aapt resource value: 0x7f030024
    public static final int levelup_activity_location_details = 0x7f030024;
    // aapt resource value: 0x7f030025
    public static final int levelup_activity_locations_list = 0x7f030025;
    // aapt resource value: 0x7f030026
    public static final int levelup_activity_lock = 0x7f030026;
    // aapt resource value: 0x7f030027
    public static final int levelup_activity_logged_out_landing = 0x7f030027;
    // aapt resource value: 0x7f030028
    public static final int levelup_activity_logout = 0x7f030028;
    // aapt resource value: 0x7f030029
    public static final int levelup_activity_menu = 0x7f030029;
    // aapt resource value: 0x7f03002a
    public static final int levelup_activity_not_payment_eligible = 0x7f03002a;
    // aapt resource value: 0x7f03002b
    public static final int levelup_activity_permissions_request = 0x7f03002b;
    // aapt resource value: 0x7f03002c
    public static final int levelup_activity_preseed_locations = 0x7f03002c;
    // aapt resource value: 0x7f03002d
    public static final int levelup_activity_receipt = 0x7f03002d;
    // aapt resource value: 0x7f03002e
    public static final int levelup_activity_refer_a_friend = 0x7f03002e;
    // aapt resource value: 0x7f03002f
    public static final int levelup_activity_registration_flow = 0x7f03002f;
    // aapt resource value: 0x7f030030
    public static final int levelup_activity_registration_flow_favorite_location = 0x7f030030;
    // aapt resource value: 0x7f030031
    public static final int levelup_activity_rewards = 0x7f030031;
    // aapt resource value: 0x7f030032
    public static final int levelup_activity_scan = 0x7f030032;
    // aapt resource value: 0x7f030033
    public static final int levelup_activity_select_payment_type = 0x7f030033;
    // aapt resource value: 0x7f030034
    public static final int levelup_activity_settings = 0x7f030034;
    // aapt resource value: 0x7f030035
    public static final int levelup_activity_support_ticket = 0x7f030035;
    // aapt resource value: 0x7f030036
    public static final int levelup_activity_transaction_history = 0x7f030036;
    // aapt resource value: 0x7f030037
    public static final int levelup_activity_user_profile = 0x7f030037;
    // aapt resource value: 0x7f030038
    public static final int levelup_activity_user_profile_favorite_location = 0x7f030038;
    // aapt resource value: 0x7f030039
    public static final int levelup_activity_webview = 0x7f030039;
    // aapt resource value: 0x7f03003a
    public static final int levelup_fragment_add_credit_card = 0x7f03003a;
    // aapt resource value: 0x7f03003b
    public static final int levelup_fragment_add_sprint_billing = 0x7f03003b;
    // aapt resource value: 0x7f03003c
    public static final int levelup_fragment_assimilation = 0x7f03003c;
    // aapt resource value: 0x7f03003d
    public static final int levelup_fragment_claim_interstitial = 0x7f03003d;
    // aapt resource value: 0x7f03003e
    public static final int levelup_fragment_claim_success = 0x7f03003e;
    // aapt resource value: 0x7f03003f
    public static final int levelup_fragment_code = 0x7f03003f;
    // aapt resource value: 0x7f030040
    public static final int levelup_fragment_connected_apps_permissions = 0x7f030040;
    // aapt resource value: 0x7f030041
    public static final int levelup_fragment_date_of_birth_picker = 0x7f030041;
    // aapt resource value: 0x7f030042
    public static final int levelup_fragment_deep_link = 0x7f030042;
    // aapt resource value: 0x7f030043
    public static final int levelup_fragment_edit_credit_cards = 0x7f030043;
    // aapt resource value: 0x7f030044
    public static final int levelup_fragment_expiration_date_picker = 0x7f030044;
    // aapt resource value: 0x7f030045
    public static final int levelup_fragment_expiration_date_spinner = 0x7f030045;
    // aapt resource value: 0x7f030046
    public static final int levelup_fragment_feedback_interstitial = 0x7f030046;
    // aapt resource value: 0x7f030047
    public static final int levelup_fragment_forgot_password = 0x7f030047;
    // aapt resource value: 0x7f030048
    public static final int levelup_fragment_gift_card_order = 0x7f030048;
    // aapt resource value: 0x7f030049
    public static final int levelup_fragment_gift_card_order_confirmation = 0x7f030049;
    // aapt resource value: 0x7f03004a
    public static final int levelup_fragment_gift_card_order_success = 0x7f03004a;
    // aapt resource value: 0x7f03004b
    public static final int levelup_fragment_interstitial = 0x7f03004b;
    // aapt resource value: 0x7f03004c
    public static final int levelup_fragment_keypad_tip_selector = 0x7f03004c;
    // aapt resource value: 0x7f03004d
    public static final int levelup_fragment_location_details = 0x7f03004d;
    // aapt resource value: 0x7f03004e
    public static final int levelup_fragment_location_full_details = 0x7f03004e;
    // aapt resource value: 0x7f03004f
    public static final int levelup_fragment_locations_list = 0x7f03004f;
    // aapt resource value: 0x7f030050
    public static final int levelup_fragment_locations_map = 0x7f030050;
    // aapt resource value: 0x7f030051
    public static final int levelup_fragment_lock = 0x7f030051;
    // aapt resource value: 0x7f030052
    public static final int levelup_fragment_login = 0x7f030052;
    // aapt resource value: 0x7f030053
    public static final int levelup_fragment_login_or_register_chooser = 0x7f030053;
    // aapt resource value: 0x7f030054
    public static final int levelup_fragment_loyalty_progress = 0x7f030054;
    // aapt resource value: 0x7f030055
    public static final int levelup_fragment_navigation_create_lock = 0x7f030055;
    // aapt resource value: 0x7f030056
    public static final int levelup_fragment_navigation_credit = 0x7f030056;
    // aapt resource value: 0x7f030057
    public static final int levelup_fragment_navigation_gift_card_order = 0x7f030057;
    // aapt resource value: 0x7f030058
    public static final int levelup_fragment_not_payment_eligible = 0x7f030058;
    // aapt resource value: 0x7f030059
    public static final int levelup_fragment_optional_user_info = 0x7f030059;
    // aapt resource value: 0x7f03005a
    public static final int levelup_fragment_optional_user_info_favorite_location = 0x7f03005a;
    // aapt resource value: 0x7f03005b
    public static final int levelup_fragment_receipt = 0x7f03005b;
    // aapt resource value: 0x7f03005c
    public static final int levelup_fragment_refer_a_friend = 0x7f03005c;
    // aapt resource value: 0x7f03005d
    public static final int levelup_fragment_refer_a_friend_code = 0x7f03005d;
    // aapt resource value: 0x7f03005e
    public static final int levelup_fragment_registration = 0x7f03005e;
    // aapt resource value: 0x7f03005f
    public static final int levelup_fragment_rewards_progress = 0x7f03005f;
    // aapt resource value: 0x7f030060
    public static final int levelup_fragment_scan = 0x7f030060;
    // aapt resource value: 0x7f030061
    public static final int levelup_fragment_seekbar_tip_selector = 0x7f030061;
    // aapt resource value: 0x7f030062
    public static final int levelup_fragment_select_payment_type = 0x7f030062;
    // aapt resource value: 0x7f030063
    public static final int levelup_fragment_setting_create_lock = 0x7f030063;
    // aapt resource value: 0x7f030064
    public static final int levelup_fragment_setting_gift_card_order = 0x7f030064;
    // aapt resource value: 0x7f030065
    public static final int levelup_fragment_share_interstitial = 0x7f030065;
    // aapt resource value: 0x7f030066
    public static final int levelup_fragment_sign_up = 0x7f030066;
    // aapt resource value: 0x7f030067
    public static final int levelup_fragment_support_ticket = 0x7f030067;
    // aapt resource value: 0x7f030068
    public static final int levelup_fragment_tip_selector = 0x7f030068;
    // aapt resource value: 0x7f030069
    public static final int levelup_fragment_transaction_history = 0x7f030069;
    // aapt resource value: 0x7f03006a
    public static final int levelup_fragment_url_interstitial = 0x7f03006a;
    // aapt resource value: 0x7f03006b
    public static final int levelup_fragment_user_profile = 0x7f03006b;
    // aapt resource value: 0x7f03006c
    public static final int levelup_fragment_user_profile_favorite_location = 0x7f03006c;
    // aapt resource value: 0x7f03006d
    public static final int levelup_fragment_visit_based_loyalty_progress = 0x7f03006d;
    // aapt resource value: 0x7f03006e
    public static final int levelup_fragment_visit_based_loyalty_steps = 0x7f03006e;
    // aapt resource value: 0x7f03006f
    public static final int levelup_fragment_webview_loading = 0x7f03006f;
    // aapt resource value: 0x7f030070
    public static final int levelup_keypad = 0x7f030070;
    // aapt resource value: 0x7f030071
    public static final int levelup_list_item_credit_card = 0x7f030071;
    // aapt resource value: 0x7f030072
    public static final int levelup_list_item_header = 0x7f030072;
    // aapt resource value: 0x7f030073
    public static final int levelup_list_item_location_all_locations = 0x7f030073;
    // aapt resource value: 0x7f030074
    public static final int levelup_list_item_locations_categories_item = 0x7f030074;
    // aapt resource value: 0x7f030075
    public static final int levelup_list_item_order = 0x7f030075;
    // aapt resource value: 0x7f030076
    public static final int levelup_list_item_permissions_request_permission = 0x7f030076;
    // aapt resource value: 0x7f030077
    public static final int levelup_list_item_single_row = 0x7f030077;
    // aapt resource value: 0x7f030078
    public static final int levelup_location_full_details_web_link_row = 0x7f030078;
    // aapt resource value: 0x7f030079
    public static final int levelup_lock_content = 0x7f030079;
    // aapt resource value: 0x7f03007a
    public static final int levelup_lock_display = 0x7f03007a;
    // aapt resource value: 0x7f03007b
    public static final int levelup_lock_keypad = 0x7f03007b;
    // aapt resource value: 0x7f03007c
    public static final int levelup_loyalty_img_progress_view = 0x7f03007c;
    // aapt resource value: 0x7f03007d
    public static final int levelup_loyalty_progress_bar_view = 0x7f03007d;
    // aapt resource value: 0x7f03007e
    public static final int levelup_loyalty_progress_content_view = 0x7f03007e;
    // aapt resource value: 0x7f03007f
    public static final int levelup_loyalty_progress_view = 0x7f03007f;
    // aapt resource value: 0x7f030080
    public static final int levelup_loyalty_progress_wipe_view = 0x7f030080;
    // aapt resource value: 0x7f030081
    public static final int levelup_merge_loyalty_section = 0x7f030081;
    // aapt resource value: 0x7f030082
    public static final int levelup_navigation_drawer = 0x7f030082;
    // aapt resource value: 0x7f030083
    public static final int levelup_navigation_drawer_contents = 0x7f030083;
    // aapt resource value: 0x7f030084
    public static final int levelup_oauth_dialog = 0x7f030084;
    // aapt resource value: 0x7f030085
    public static final int levelup_optional_user_info_custom_attributes = 0x7f030085;
    // aapt resource value: 0x7f030086
    public static final int levelup_places_list_featured = 0x7f030086;
    // aapt resource value: 0x7f030087
    public static final int levelup_places_list_loading_footer = 0x7f030087;
    // aapt resource value: 0x7f030088
    public static final int levelup_powered_logo = 0x7f030088;
    // aapt resource value: 0x7f030089
    public static final int levelup_rewards_progress_view = 0x7f030089;
    // aapt resource value: 0x7f03008a
    public static final int levelup_seekbar_label_text_view = 0x7f03008a;
    // aapt resource value: 0x7f03008b
    public static final int levelup_select_payment_type_skip_row = 0x7f03008b;
    // aapt resource value: 0x7f03008c
    public static final int levelup_ticket_category_item = 0x7f03008c;
    // aapt resource value: 0x7f03008d
    public static final int levelup_user_profile_custom_attributes = 0x7f03008d;
    // aapt resource value: 0x7f03008e
    public static final int levelup_view_empty = 0x7f03008e;
    // aapt resource value: 0x7f03008f
    public static final int levelup_view_loading_large = 0x7f03008f;
    // aapt resource value: 0x7f030090
    public static final int levelup_viewpager_featured_places = 0x7f030090;
    // aapt resource value: 0x7f030091
    public static final int levelup_visit_based_loyalty_progress_content_view = 0x7f030091;
    // aapt resource value: 0x7f030092
    public static final int levelup_visit_based_loyalty_progress_img_view = 0x7f030092;
    // aapt resource value: 0x7f030093
    public static final int levelup_web_image_view_with_overlay = 0x7f030093;
    // aapt resource value: 0x7f030094
    public static final int levelup_web_image_view_with_summary_overlay = 0x7f030094;
    // aapt resource value: 0x7f030095
    public static final int levelup_whitelabel_list_item_location = 0x7f030095;
    // aapt resource value: 0x7f030096
    public static final int levelup_whitelabel_logo = 0x7f030096;
    // aapt resource value: 0x7f030097
    public static final int levelup_whitelabel_splash = 0x7f030097;
    // aapt resource value: 0x7f030098
    public static final int sherlock_spinner_dropdown_item = 0x7f030098;
    // aapt resource value: 0x7f030099
    public static final int sherlock_spinner_item = 0x7f030099;

}
