/*
 * Gives each string resource a named int ID, so callers can refer to a string by a field such as
 * app_name rather than by its number. The class has no methods and no state, and no field reads
 * another. Every field is a public static final int set from a literal, which makes it a
 * compile-time constant. The Java compiler therefore copies the number into every class that reads
 * the field, and the field can serve as a switch case label. Declaration order does not match
 * numeric order, so a field's place in this list says nothing about its value.
 */
package com.meldelia.levelup.ui;

/**
 * String resource IDs.
 */
public final class LevelUpUiResourceIds {

    /**
     * The thirteen abs__ fields rise by one from 0x7f06001b to 0x7f060027 in declaration order.
     * They are declared before the common_ fields, which hold smaller values starting at
     * 0x7f060001. Code that scans these fields in declaration order must not assume the first
     * field holds the smallest ID.
     */
    public static final int abs__action_bar_home_description = 0x7f06001b;
    public static final int abs__action_bar_up_description = 0x7f06001c;
    public static final int abs__action_menu_overflow_description = 0x7f06001d;
    public static final int abs__action_mode_done = 0x7f06001e;
    public static final int abs__activity_chooser_view_see_all = 0x7f06001f;
    public static final int abs__activitychooserview_choose_application = 0x7f060020;
    public static final int abs__searchview_description_clear = 0x7f060021;
    public static final int abs__searchview_description_query = 0x7f060022;
    public static final int abs__searchview_description_search = 0x7f060023;
    public static final int abs__searchview_description_submit = 0x7f060024;
    public static final int abs__searchview_description_voice = 0x7f060025;
    public static final int abs__shareactionprovider_share_with = 0x7f060026;
    public static final int abs__shareactionprovider_share_with_application = 0x7f060027;
    /**
     * The twenty-five common_ fields start at 0x7f060001, the smallest value in this class, and
     * rise by one each through common_signin_button_text_long at 0x7f060019.
     * wallet_buy_button_place_holder then takes 0x7f06001a, one below the first abs__ value.
     * Together the common_, wallet_ and abs__ fields cover 0x7f060001 to 0x7f060027 with each
     * number used once.
     */
    public static final int common_google_play_services_enable_button = 0x7f060001;
    public static final int common_google_play_services_enable_text = 0x7f060002;
    public static final int common_google_play_services_enable_title = 0x7f060003;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f060004;
    public static final int common_google_play_services_install_button = 0x7f060005;
    /**
     * The _phone and _tablet variants are two separate IDs, 0x7f060006 and 0x7f060007. Nothing in
     * this class chooses between them, so the caller must name the field it wants.
     */
    public static final int common_google_play_services_install_text_phone = 0x7f060006;
    public static final int common_google_play_services_install_text_tablet = 0x7f060007;
    public static final int common_google_play_services_install_title = 0x7f060008;
    public static final int common_google_play_services_invalid_account_text = 0x7f060009;
    public static final int common_google_play_services_invalid_account_title = 0x7f06000a;
    public static final int common_google_play_services_needs_enabling_title = 0x7f06000b;
    public static final int common_google_play_services_network_error_text = 0x7f06000c;
    public static final int common_google_play_services_network_error_title = 0x7f06000d;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f06000e;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f06000f;
    public static final int common_google_play_services_notification_ticker = 0x7f060010;
    public static final int common_google_play_services_unknown_issue = 0x7f060011;
    public static final int common_google_play_services_unsupported_date_text = 0x7f060012;
    public static final int common_google_play_services_unsupported_text = 0x7f060013;
    public static final int common_google_play_services_unsupported_title = 0x7f060014;
    public static final int common_google_play_services_update_button = 0x7f060015;
    public static final int common_google_play_services_update_text = 0x7f060016;
    public static final int common_google_play_services_update_title = 0x7f060017;
    public static final int common_signin_button_text = 0x7f060018;
    public static final int common_signin_button_text_long = 0x7f060019;
    /**
     * wallet_buy_button_place_holder follows every common_ field in declaration order, and its
     * value follows theirs as well. Its value, 0x7f06001a, is exactly one above
     * common_signin_button_text_long at 0x7f060019.
     */
    public static final int wallet_buy_button_place_holder = 0x7f06001a;
    /**
     * app_name at 0x7f060028 sits one past the last abs__ value, and the three ga_ fields after it
     * take 0x7f060029 to 0x7f06002b. The numbers run on without a break even though the name
     * prefix changes here.
     */
    public static final int app_name = 0x7f060028;
    public static final int ga_dispatchPeriod = 0x7f060029;
    public static final int ga_logLevel = 0x7f06002a;
    public static final int ga_trackingId = 0x7f06002b;
    public static final int google_play_services_unavailable = 0x7f06002c;
    /**
     * The levelup_activity_ fields rise by one from 0x7f06002d to 0x7f060045 across twenty-five
     * declarations, ending at levelup_activity_places. Each suffix, such as _registration_flow and
     * _registration_flow_normal, has its own ID. One name is never an alias for another.
     */
    public static final int levelup_activity_add_card = 0x7f06002d;
    public static final int levelup_activity_add_sprint_billing = 0x7f06002e;
    public static final int levelup_activity_all_places = 0x7f06002f;
    public static final int levelup_activity_assimilation = 0x7f060030;
    public static final int levelup_activity_attributions = 0x7f060031;
    public static final int levelup_activity_claim = 0x7f060032;
    public static final int levelup_activity_claim_failure = 0x7f060033;
    public static final int levelup_activity_claim_success = 0x7f060034;
    public static final int levelup_activity_code_screen = 0x7f060035;
    public static final int levelup_activity_create_lock = 0x7f060036;
    public static final int levelup_activity_deep_link = 0x7f060037;
    public static final int levelup_activity_edit_cards = 0x7f060038;
    public static final int levelup_activity_forgot_password = 0x7f060039;
    public static final int levelup_activity_gift_card_order = 0x7f06003a;
    public static final int levelup_activity_interstitial = 0x7f06003b;
    public static final int levelup_activity_location_details = 0x7f06003c;
    public static final int levelup_activity_location_full_details = 0x7f06003d;
    public static final int levelup_activity_lock = 0x7f06003e;
    public static final int levelup_activity_logged_out_landing = 0x7f06003f;
    public static final int levelup_activity_logout = 0x7f060040;
    public static final int levelup_activity_menu = 0x7f060041;
    public static final int levelup_activity_not_payment_eligible = 0x7f060042;
    public static final int levelup_activity_online_ordering = 0x7f060043;
    public static final int levelup_activity_permissions_request = 0x7f060044;
    public static final int levelup_activity_places = 0x7f060045;
    /**
     * The value jumps from 0x7f060045 on the field above to 0x7f06004a here. The numbering is not
     * gap-free, so the difference between two IDs is not a count of the fields between them. These
     * two adjacent fields differ by 5, not 1.
     */
    public static final int levelup_activity_receipt = 0x7f06004a;
    public static final int levelup_activity_refer_a_friend = 0x7f06004b;
    public static final int levelup_activity_registration_flow = 0x7f06004c;
    public static final int levelup_activity_registration_flow_favorite_location = 0x7f06004d;
    public static final int levelup_activity_registration_flow_normal = 0x7f06004e;
    public static final int levelup_activity_rewards = 0x7f06004f;
    public static final int levelup_activity_scan = 0x7f060050;
    public static final int levelup_activity_select_payment_type = 0x7f060051;
    public static final int levelup_activity_settings = 0x7f060052;
    public static final int levelup_activity_support = 0x7f060053;
    public static final int levelup_activity_transaction_history = 0x7f060054;
    public static final int levelup_activity_user_permissions_request = 0x7f060055;
    public static final int levelup_activity_user_profile = 0x7f060056;
    public static final int levelup_activity_user_profile_favorite_location = 0x7f060057;
    public static final int levelup_activity_webview = 0x7f060058;
    /**
     * The analytics fields keep their action, category and label sub-prefixes together and take
     * 0x7f060059 through 0x7f060064. A field added here may use any number, but its literal must
     * not equal an existing one. Two fields with the same value could not be told apart by the
     * number alone.
     */
    public static final int levelup_analytics_action_interstitial_share_click = 0x7f060059;
    public static final int levelup_analytics_action_locations_search_performed = 0x7f06005a;
    public static final int levelup_analytics_action_password_lock_attempt = 0x7f06005b;
    public static final int levelup_analytics_category_error_dialog_shown = 0x7f06005c;
    public static final int levelup_analytics_category_error_logout_redirect = 0x7f06005d;
    public static final int levelup_analytics_category_error_upgrade_dialog_shown = 0x7f06005e;
    public static final int levelup_analytics_category_ui_action = 0x7f06005f;
    public static final int levelup_analytics_label_email = 0x7f060060;
    public static final int levelup_analytics_label_facebook = 0x7f060061;
    public static final int levelup_analytics_label_log_out = 0x7f060062;
    public static final int levelup_analytics_label_password_attempt_number = 0x7f060063;
    public static final int levelup_analytics_label_twitter = 0x7f060064;
    /**
     * levelup_api_authority, its _production field and its _sandbox field are three different IDs:
     * 0x7f060065, 0x7f060066 and 0x7f060067. This class does not link the plain name to either
     * variant, so reading levelup_api_authority never yields the number of the other two.
     */
    public static final int levelup_api_authority = 0x7f060065;
    public static final int levelup_api_authority_production = 0x7f060066;
    public static final int levelup_api_authority_sandbox = 0x7f060067;
    /**
     * Like every field here, levelup_api_key holds only an int ID, 0x7f060068, not the text it
     * refers to. The same holds for levelup_google_maps_api_key and the braintree fields.
     */
    public static final int levelup_api_key = 0x7f060068;
    public static final int levelup_api_scheme = 0x7f060069;
    public static final int levelup_app_link_login_required = 0x7f06006a;
    public static final int levelup_app_store_url_format = 0x7f06006b;
    public static final int levelup_app_url_host_authorization = 0x7f06006c;
    /**
     * The lowercase and uppercase campaign fields are two IDs, 0x7f06006d and 0x7f06006e. Code
     * that needs both strings must reference both fields.
     */
    public static final int levelup_app_url_host_campaign_lowercase = 0x7f06006d;
    public static final int levelup_app_url_host_campaign_uppercase = 0x7f06006e;
    public static final int levelup_app_url_host_gift_card_order = 0x7f06006f;
    public static final int levelup_app_url_host_pay = 0x7f060070;
    public static final int levelup_app_url_host_refer_a_friend = 0x7f060071;
    public static final int levelup_app_url_scheme = 0x7f060072;
    public static final int levelup_assimilation_button_text = 0x7f060073;
    public static final int levelup_assimilation_hint = 0x7f060074;
    public static final int levelup_assimilation_success_message_format = 0x7f060075;
    /**
     * The braintree fields follow the same three-way pattern as the api_authority fields, with the
     * plain, _production and _sandbox names at 0x7f060076, 0x7f060077 and 0x7f060078. Each field
     * stands on its own.
     */
    public static final int levelup_braintree_clientside_encryption_key = 0x7f060076;
    public static final int levelup_braintree_clientside_encryption_key_production = 0x7f060077;
    public static final int levelup_braintree_clientside_encryption_key_sandbox = 0x7f060078;
    /**
     * Each callout_ interstitial field has a levelup_title_ counterpart with a matching suffix,
     * but the two are far apart in value. For example, levelup_callout_claim_interstitial is
     * 0x7f060079 and levelup_title_claim_interstitial is 0x7f0601b9. Match them by name, not by
     * offset.
     */
    public static final int levelup_callout_claim_interstitial = 0x7f060079;
    public static final int levelup_callout_feedback_interstitial = 0x7f06007a;
    public static final int levelup_callout_generic_interstitial = 0x7f06007b;
    public static final int levelup_callout_no_action_interstitial = 0x7f06007c;
    public static final int levelup_callout_share_interstitial = 0x7f06007d;
    public static final int levelup_callout_url_interstitial = 0x7f06007e;
    public static final int levelup_cc_add_address = 0x7f06007f;
    public static final int levelup_cc_add_address_two = 0x7f060080;
    public static final int levelup_cc_add_card_info = 0x7f060081;
    /**
     * levelup_cc_add_card_info above is 0x7f060081, and this field is 0x7f060083. Adding 1 to
     * card_info gives 0x7f060082, which no field here holds, so ID arithmetic does not step from
     * one field to the next.
     */
    public static final int levelup_cc_add_card_number = 0x7f060083;
    public static final int levelup_cc_add_cvv = 0x7f060084;
    public static final int levelup_cc_add_expiration_date = 0x7f060085;
    public static final int levelup_cc_add_expiration_date_dialog_title = 0x7f060086;
    public static final int levelup_cc_add_expiration_date_format = 0x7f060087;
    public static final int levelup_cc_add_expiration_date_label_format = 0x7f060088;
    public static final int levelup_cc_add_expiration_date_label_with_year_format = 0x7f060089;
    public static final int levelup_cc_add_expiration_date_month_hint = 0x7f06008a;
    public static final int levelup_cc_add_expiration_date_year_hint = 0x7f06008b;
    public static final int levelup_cc_add_pci_text_format = 0x7f06008c;
    public static final int levelup_cc_add_scan_card_button = 0x7f06008d;
    public static final int levelup_cc_add_submit_button = 0x7f06008e;
    public static final int levelup_cc_add_zip = 0x7f06008f;
    public static final int levelup_cc_edit_add_card_button_text = 0x7f060090;
    public static final int levelup_cc_edit_add_debit_only_card_button_text = 0x7f060091;
    public static final int levelup_cc_edit_already_promoted_toast = 0x7f060092;
    public static final int levelup_cc_edit_expiration_date_format = 0x7f060093;
    public static final int levelup_cc_edit_hint_text = 0x7f060094;
    public static final int levelup_cc_edit_remove_confirm_dialog_message = 0x7f060095;
    /**
     * Here the value moves from 0x7f060095 to 0x7f060097. Two fields below,
     * levelup_claim_success_header2 moves from 0x7f060098 to 0x7f06009a. The gaps fall inside what
     * looks like one run of related names.
     */
    public static final int levelup_claim_interstitial_back_button_text = 0x7f060097;
    public static final int levelup_claim_interstitial_button_text = 0x7f060098;
    public static final int levelup_claim_success_header2 = 0x7f06009a;
    public static final int levelup_claim_success_how_to_hint_text_format = 0x7f06009b;
    public static final int levelup_claim_success_overlay_text_format = 0x7f06009c;
    public static final int levelup_claim_success_share_email = 0x7f06009d;
    public static final int levelup_claim_success_share_facebook = 0x7f06009e;
    public static final int levelup_claim_success_share_twitter = 0x7f06009f;
    public static final int levelup_code_content_description = 0x7f0600a1;
    public static final int levelup_connected_apps_permissions_description_format = 0x7f0600a2;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_message = 0x7f0600a3;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_title = 0x7f0600a4;
    public static final int levelup_connected_apps_permissions_request_accepted_toast = 0x7f0600a5;
    public static final int levelup_connected_apps_permissions_request_rejected_toast = 0x7f0600a6;
    /**
     * The suspicious_touch_toast field and its _format variant are adjacent but distinct IDs,
     * 0x7f0600a7 and 0x7f0600a8. Each must be referenced by its own name.
     */
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast = 0x7f0600a7;
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast_format = 0x7f0600a8;
    public static final int levelup_connected_apps_permissions_title_format = 0x7f0600a9;
    public static final int levelup_content_provider_authority = 0x7f0600aa;
    public static final int levelup_credit_prefix = 0x7f0600ab;
    public static final int levelup_date_of_birth_picker_dialog_title = 0x7f0600ac;
    public static final int levelup_deep_link_auth_install_message = 0x7f0600ad;
    public static final int levelup_deep_link_auth_install_negative_button = 0x7f0600ae;
    public static final int levelup_deep_link_auth_install_package = 0x7f0600af;
    public static final int levelup_deep_link_auth_install_positive_button = 0x7f0600b0;
    public static final int levelup_deep_link_auth_install_title = 0x7f0600b1;
    /**
     * This field is declared before levelup_distance_with_full_unit_format but holds the higher
     * value: 0x7f0600b3 against 0x7f0600b2. Here the numbers follow the spelling of the names,
     * "distance" before "empty", rather than the order in which the fields are declared.
     */
    public static final int levelup_empty_transaction_history_message = 0x7f0600b3;
    public static final int levelup_distance_with_full_unit_format = 0x7f0600b2;
    /**
     * The error_dialog_msg_ and error_dialog_title_ fields take 0x7f0600b4 through 0x7f0600bf in
     * one unbroken run. Each message and each title is its own ID, with no numeric pairing between
     * them.
     */
    public static final int levelup_error_dialog_msg_camera_framework_bug = 0x7f0600b4;
    public static final int levelup_error_dialog_msg_generic = 0x7f0600b5;
    public static final int levelup_error_dialog_msg_http_response = 0x7f0600b6;
    public static final int levelup_error_dialog_msg_io_network = 0x7f0600b7;
    public static final int levelup_error_dialog_msg_login_required = 0x7f0600b8;
    public static final int levelup_error_dialog_msg_maintenance = 0x7f0600b9;
    public static final int levelup_error_dialog_msg_update_format = 0x7f0600ba;
    public static final int levelup_error_dialog_msg_upgrade = 0x7f0600bb;
    public static final int levelup_error_dialog_title_default = 0x7f0600bc;
    public static final int levelup_error_dialog_title_maintenance = 0x7f0600bd;
    public static final int levelup_error_dialog_title_upgrade = 0x7f0600be;
    public static final int levelup_error_dialog_title_zomg = 0x7f0600bf;
    public static final int levelup_favorite_location_hint = 0x7f0600c0;
    public static final int levelup_favorite_location_picker_dialog_title = 0x7f0600c1;
    public static final int levelup_feedback_interstitial_button_text = 0x7f0600c2;
    public static final int levelup_feedback_interstitial_comments_caption = 0x7f0600c3;
    public static final int levelup_feedback_interstitial_comments_hint = 0x7f0600c4;
    public static final int levelup_feedback_success_toast = 0x7f0600c5;
    public static final int levelup_font = 0x7f0600c6;
    public static final int levelup_font_actionbar = 0x7f0600c7;
    /**
     * levelup_font_tabbar is 0x7f0600c9, two above levelup_font_actionbar at 0x7f0600c7.
     * Similarly, levelup_gender_label_female at 0x7f0600cd is two above the forgot_password hint
     * field at 0x7f0600cb.
     */
    public static final int levelup_font_tabbar = 0x7f0600c9;
    public static final int levelup_forgot_password_button_text = 0x7f0600ca;
    public static final int levelup_forgot_password_hint_text = 0x7f0600cb;
    public static final int levelup_gender_label_female = 0x7f0600cd;
    public static final int levelup_gender_label_male = 0x7f0600ce;
    public static final int levelup_gender_picker_dialog_title = 0x7f0600cf;
    public static final int levelup_generic_abort = 0x7f0600d0;
    public static final int levelup_generic_cancel = 0x7f0600d1;
    public static final int levelup_generic_choose_twitter_app = 0x7f0600d2;
    public static final int levelup_generic_ok = 0x7f0600d3;
    public static final int levelup_generic_retry = 0x7f0600d4;
    public static final int levelup_generic_skip = 0x7f0600d5;
    public static final int levelup_generic_wifi_settings = 0x7f0600d6;
    /**
     * The twenty-two levelup_gift_card_ fields rise by one from 0x7f0600d7 to 0x7f0600ec. The many
     * confirmation_ and order_ variants are each separate IDs, and none refers to another.
     */
    public static final int levelup_gift_card_not_payment_eligible_dialog_message = 0x7f0600d7;
    public static final int levelup_gift_card_not_payment_eligible_dialog_positive_button = 0x7f0600d8;
    public static final int levelup_gift_card_not_payment_eligible_dialog_title = 0x7f0600d9;
    public static final int levelup_gift_card_order_button = 0x7f0600da;
    public static final int levelup_gift_card_order_confirmation_at_html_format = 0x7f0600db;
    public static final int levelup_gift_card_order_confirmation_header = 0x7f0600dc;
    public static final int levelup_gift_card_order_confirmation_message_html_format = 0x7f0600dd;
    public static final int levelup_gift_card_order_confirmation_message_none = 0x7f0600de;
    public static final int levelup_gift_card_order_confirmation_submit_button = 0x7f0600df;
    public static final int levelup_gift_card_order_confirmation_terms = 0x7f0600e0;
    public static final int levelup_gift_card_order_confirmation_to_email_html_format = 0x7f0600e1;
    public static final int levelup_gift_card_order_confirmation_to_name_and_email_html_format = 0x7f0600e2;
    public static final int levelup_gift_card_order_dollar_value_hint = 0x7f0600e3;
    public static final int levelup_gift_card_order_email_hint = 0x7f0600e4;
    public static final int levelup_gift_card_order_header_format = 0x7f0600e5;
    public static final int levelup_gift_card_order_message_hint = 0x7f0600e6;
    public static final int levelup_gift_card_order_name_hint = 0x7f0600e7;
    public static final int levelup_gift_card_order_submit_button = 0x7f0600e8;
    public static final int levelup_gift_card_order_success_description_format = 0x7f0600e9;
    public static final int levelup_gift_card_order_success_description_header = 0x7f0600ea;
    public static final int levelup_gift_card_order_success_header_format = 0x7f0600eb;
    public static final int levelup_gift_card_order_success_support = 0x7f0600ec;
    public static final int levelup_global_application_is_not_available = 0x7f0600ed;
    public static final int levelup_global_error_field_cannot_be_blank = 0x7f0600ee;
    public static final int levelup_global_error_field_email_not_valid = 0x7f0600ef;
    public static final int levelup_global_hint_email = 0x7f0600f0;
    public static final int levelup_global_hint_password = 0x7f0600f1;
    public static final int levelup_google_maps_api_key = 0x7f0600f2;
    public static final int levelup_interstitial_dismiss_button_text = 0x7f0600f3;
    public static final int levelup_keypad_key_backspace_description = 0x7f0600f4;
    public static final int levelup_keypad_tip_selector_button_text = 0x7f0600f5;
    public static final int levelup_keypad_tip_selector_header_text = 0x7f0600f6;
    public static final int levelup_keypad_tip_selector_tip_format = 0x7f0600f7;
    public static final int levelup_location_details_get_directions_button = 0x7f0600f8;
    public static final int levelup_location_details_open_in_maps_button = 0x7f0600f9;
    public static final int levelup_location_full_details_available_credit_format = 0x7f0600fa;
    public static final int levelup_location_full_details_loyalty_header = 0x7f0600fb;
    public static final int levelup_location_full_details_map_header = 0x7f0600fc;
    public static final int levelup_location_full_details_web_links_header = 0x7f0600fd;
    public static final int levelup_location_not_found_message = 0x7f0600fe;
    public static final int levelup_location_not_found_positive_button_text = 0x7f0600ff;
    public static final int levelup_location_not_found_title = 0x7f060100;
    public static final int levelup_locations_details_address2_format = 0x7f060101;
    public static final int levelup_locations_list_navigation_all_locations = 0x7f060102;
    public static final int levelup_locations_list_none_nearby = 0x7f060103;
    public static final int levelup_locations_list_within_distance_format = 0x7f060104;
    public static final int levelup_locations_list_within_distance_near_you_format = 0x7f060105;
    public static final int levelup_locations_map_error_google_play_unavailable = 0x7f060106;
    public static final int levelup_locations_map_place_right_here = 0x7f060107;
    public static final int levelup_locations_map_showing_places_count_format = 0x7f060108;
    public static final int levelup_lock_confirm_the_lock_password = 0x7f060109;
    public static final int levelup_lock_create_a_lock_password = 0x7f06010a;
    public static final int levelup_lock_disabled_dialog_message = 0x7f06010b;
    public static final int levelup_lock_disabled_dialog_title = 0x7f06010c;
    public static final int levelup_lock_enabled_dialog_message = 0x7f06010d;
    public static final int levelup_lock_enabled_dialog_title = 0x7f06010e;
    public static final int levelup_lock_enter_password = 0x7f06010f;
    public static final int levelup_lock_incorrect_password = 0x7f060110;
    /**
     * For the ten lock key fields shown, key_n equals 0x7f060111 plus n. For example,
     * levelup_lock_key_5 is 0x7f060111 + 5 = 0x7f060116. Nothing in the class enforces this
     * pattern, so callers should still name each key field directly.
     */
    public static final int levelup_lock_key_0 = 0x7f060111;
    public static final int levelup_lock_key_1 = 0x7f060112;
    public static final int levelup_lock_key_2 = 0x7f060113;
    public static final int levelup_lock_key_3 = 0x7f060114;
    public static final int levelup_lock_key_4 = 0x7f060115;
    public static final int levelup_lock_key_5 = 0x7f060116;
    public static final int levelup_lock_key_6 = 0x7f060117;
    public static final int levelup_lock_key_7 = 0x7f060118;
    public static final int levelup_lock_key_8 = 0x7f060119;
    public static final int levelup_lock_key_9 = 0x7f06011a;
    public static final int levelup_lock_passwords_do_not_match = 0x7f06011b;
    /**
     * This field is 0x7f06011d, while the field before it is 0x7f06011b. A key-to-message step of
     * one does not carry through this part of the list.
     */
    public static final int levelup_lock_too_many_attempts = 0x7f06011d;
    public static final int levelup_logged_out_landing_get_started_button_text = 0x7f06011e;
    public static final int levelup_login_password_hint_format = 0x7f06011f;
    public static final int levelup_login_submit_button_text = 0x7f060120;
    public static final int levelup_login_to_app_header_format = 0x7f060121;
    public static final int levelup_login_to_app_with_levelup_header_format = 0x7f060122;
    public static final int levelup_login_welcome_back_header_format = 0x7f060123;
    public static final int levelup_login_with_levelup_header = 0x7f060124;
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock_format = 0x7f060125;
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = 0x7f060126;
    public static final int levelup_monetary_value_format = 0x7f060127;
    public static final int levelup_monetary_value_no_decimal_format = 0x7f060128;
    public static final int levelup_name = 0x7f060129;
    /**
     * The eighteen navigation_label_ fields run from 0x7f06012a to 0x7f06013b in name order. The
     * pin_lock _disable and _enable labels are two IDs, 0x7f060133 and 0x7f060134.
     */
    public static final int levelup_navigation_label_attributions = 0x7f06012a;
    public static final int levelup_navigation_label_credit = 0x7f06012b;
    public static final int levelup_navigation_label_feedback = 0x7f06012c;
    public static final int levelup_navigation_label_gift_card_order = 0x7f06012d;
    public static final int levelup_navigation_label_logout = 0x7f06012e;
    public static final int levelup_navigation_label_manage_cards = 0x7f06012f;
    public static final int levelup_navigation_label_menu = 0x7f060130;
    public static final int levelup_navigation_label_migrate_points = 0x7f060131;
    public static final int levelup_navigation_label_pay = 0x7f060132;
    public static final int levelup_navigation_label_pin_lock_disable = 0x7f060133;
    public static final int levelup_navigation_label_pin_lock_enable = 0x7f060134;
    public static final int levelup_navigation_label_places = 0x7f060135;
    public static final int levelup_navigation_label_profile = 0x7f060136;
    public static final int levelup_navigation_label_refer_a_friend = 0x7f060137;
    public static final int levelup_navigation_label_rewards = 0x7f060138;
    public static final int levelup_navigation_label_scan = 0x7f060139;
    public static final int levelup_navigation_label_terms_and_conditions = 0x7f06013a;
    public static final int levelup_navigation_label_transaction_history = 0x7f06013b;
    /**
     * The section titles follow spelling, not numeral order: one is 0x7f06013d, three is
     * 0x7f06013e and two is 0x7f06013f. Code that loops from section one to section three by
     * adding to the ID would reach two last.
     */
    public static final int levelup_navigation_section_one_title = 0x7f06013d;
    public static final int levelup_navigation_section_three_title = 0x7f06013e;
    public static final int levelup_navigation_section_two_title = 0x7f06013f;
    public static final int levelup_not_payment_eligible_button_text = 0x7f060140;
    public static final int levelup_not_payment_eligible_debit_only_button_text = 0x7f060141;
    public static final int levelup_not_payment_eligible_description_override_debit_card_only = 0x7f060142;
    public static final int levelup_not_payment_eligible_description_override_delinquent_bundle = 0x7f060143;
    public static final int levelup_not_payment_eligible_description_override_excessive_chargebacks = 0x7f060144;
    public static final int levelup_not_payment_eligible_description_override_no_card = 0x7f060145;
    public static final int levelup_not_payment_eligible_description_text_format = 0x7f060146;
    public static final int levelup_oauth_view_suspicious_touch = 0x7f060147;
    public static final int levelup_optional_user_info_continue_button = 0x7f060148;
    /**
     * Within the payment_type fields, each _caption field is one above its base name. For example,
     * debit_card is 0x7f06014b and debit_card_caption is 0x7f06014c. Sprint alone also has a
     * _caption_secondary, at 0x7f060152.
     */
    public static final int levelup_payment_type_credit_card = 0x7f060149;
    public static final int levelup_payment_type_credit_card_caption = 0x7f06014a;
    public static final int levelup_payment_type_debit_card = 0x7f06014b;
    public static final int levelup_payment_type_debit_card_caption = 0x7f06014c;
    public static final int levelup_payment_type_header = 0x7f06014d;
    public static final int levelup_payment_type_none = 0x7f06014e;
    public static final int levelup_payment_type_none_caption = 0x7f06014f;
    public static final int levelup_payment_type_sprint = 0x7f060150;
    public static final int levelup_payment_type_sprint_caption = 0x7f060151;
    public static final int levelup_payment_type_sprint_caption_secondary = 0x7f060152;
    public static final int levelup_payment_type_sprint_wifi_dialog_message = 0x7f060153;
    public static final int levelup_payment_type_sprint_wifi_dialog_title = 0x7f060154;
    public static final int levelup_powered_by_levelup_content_description = 0x7f060155;
    public static final int levelup_progress_dialog_default_text = 0x7f060156;
    public static final int levelup_progress_dialog_logging_out = 0x7f060157;
    /**
     * The seventeen levelup_receipt_ fields take 0x7f060158 through 0x7f060168 without a break.
     * Names that differ only by a _format suffix, such as credit_used and credit_used_format, are
     * still different IDs.
     */
    public static final int levelup_receipt_address_format = 0x7f060158;
    public static final int levelup_receipt_charged_later_to_card = 0x7f060159;
    public static final int levelup_receipt_charged_to_card = 0x7f06015a;
    public static final int levelup_receipt_charged_to_card_format = 0x7f06015b;
    public static final int levelup_receipt_contribution = 0x7f06015c;
    public static final int levelup_receipt_credit_applied = 0x7f06015d;
    public static final int levelup_receipt_credit_used = 0x7f06015e;
    public static final int levelup_receipt_credit_used_format = 0x7f06015f;
    public static final int levelup_receipt_date_format = 0x7f060160;
    public static final int levelup_receipt_interstitial_button_callout = 0x7f060161;
    public static final int levelup_receipt_levelup_credit_paid = 0x7f060162;
    public static final int levelup_receipt_levelup_credit_paid_format = 0x7f060163;
    public static final int levelup_receipt_loyalty_earned_format = 0x7f060164;
    public static final int levelup_receipt_refunded = 0x7f060165;
    public static final int levelup_receipt_tip_amount = 0x7f060166;
    public static final int levelup_receipt_total_spent = 0x7f060167;
    public static final int levelup_receipt_transaction_amount = 0x7f060168;
    public static final int levelup_refer_a_friend_email_button_text = 0x7f060169;
    public static final int levelup_refer_a_friend_facebook_button_text = 0x7f06016a;
    public static final int levelup_refer_a_friend_qr = 0x7f06016b;
    public static final int levelup_refer_a_friend_qr_format = 0x7f06016c;
    public static final int levelup_refer_a_friend_twitter_button_text = 0x7f06016d;
    public static final int levelup_registration_add_card_header = 0x7f06016e;
    public static final int levelup_registration_header = 0x7f06016f;
    public static final int levelup_registration_optional_user_info_header = 0x7f060170;
    public static final int levelup_registration_submit_button_text = 0x7f060171;
    public static final int levelup_reset_password_button_text = 0x7f060172;
    public static final int levelup_reset_password_success = 0x7f060173;
    public static final int levelup_rewards_available_credit = 0x7f060174;
    public static final int levelup_rewards_available_credit_format = 0x7f060175;
    public static final int levelup_rewards_fragment_loyalty = 0x7f060176;
    public static final int levelup_rewards_fragment_rewards = 0x7f060177;
    public static final int levelup_rewards_fragment_steps = 0x7f060178;
    public static final int levelup_rewards_fragment_visits = 0x7f060179;
    public static final int levelup_rewards_max_level_text = 0x7f06017a;
    /**
     * levelup_rewards_remaining_steps is 0x7f06017d, three above levelup_rewards_max_level_text at
     * 0x7f06017a.
     */
    public static final int levelup_rewards_remaining_steps = 0x7f06017d;
    public static final int levelup_seekbar_tip_selector_hint_text = 0x7f06017e;
    public static final int levelup_seekbar_tip_selector_tooltip_format = 0x7f06017f;
    /**
     * The thirteen levelup_setting_ fields rise by one from 0x7f060180 to 0x7f06018c. The
     * _disable_pin_lock and _enable_pin_lock settings are IDs separate from the navigation_label
     * fields of similar name.
     */
    public static final int levelup_setting_assimilation = 0x7f060180;
    public static final int levelup_setting_attribution_row_title = 0x7f060181;
    public static final int levelup_setting_color_row_title = 0x7f060182;
    public static final int levelup_setting_disable_pin_lock = 0x7f060183;
    public static final int levelup_setting_edit_cards_title = 0x7f060184;
    public static final int levelup_setting_enable_pin_lock = 0x7f060185;
    public static final int levelup_setting_log_out = 0x7f060186;
    public static final int levelup_setting_rate_title = 0x7f060187;
    public static final int levelup_setting_refer_a_friend = 0x7f060188;
    public static final int levelup_setting_support_ticket = 0x7f060189;
    public static final int levelup_setting_terms_title = 0x7f06018a;
    public static final int levelup_setting_transaction_history = 0x7f06018b;
    public static final int levelup_setting_user_profile = 0x7f06018c;
    public static final int levelup_sign_up_header = 0x7f06018d;
    public static final int levelup_sign_up_submit_button_text_format = 0x7f06018e;
    public static final int levelup_sprint_disclaimer_app_lock = 0x7f06018f;
    public static final int levelup_sprint_disclaimer_html_format = 0x7f060190;
    public static final int levelup_sprint_generic_error_message = 0x7f060191;
    public static final int levelup_sprint_generic_error_title = 0x7f060192;
    public static final int levelup_sprint_instructions_html_format = 0x7f060193;
    public static final int levelup_sprint_submit_button = 0x7f060194;
    public static final int levelup_submit_text = 0x7f060195;
    public static final int levelup_support_edittext_hint = 0x7f060196;
    public static final int levelup_support_submit_button = 0x7f060197;
    public static final int levelup_support_success_toast = 0x7f060198;
    public static final int levelup_terms_link_login = 0x7f060199;
    public static final int levelup_terms_link_sign_up = 0x7f06019a;
    /**
     * The ten ticket category key fields run from 0x7f06019b to 0x7f0601a4. The eleven value
     * fields run from 0x7f0601a5 to 0x7f0601af, because value_hint is among them. A key and its
     * value therefore sit 10 apart for billing_issues, feature_request and gift_cards, but 11
     * apart from migration_loyalty on (0x7f06019e to 0x7f0601a9). Pair keys and values by name,
     * not by offset.
     */
    public static final int levelup_ticket_category_key_billing_issues = 0x7f06019b;
    public static final int levelup_ticket_category_key_feature_request = 0x7f06019c;
    public static final int levelup_ticket_category_key_gift_cards = 0x7f06019d;
    public static final int levelup_ticket_category_key_migration_loyalty = 0x7f06019e;
    public static final int levelup_ticket_category_key_missing_credit = 0x7f06019f;
    public static final int levelup_ticket_category_key_my_account_info = 0x7f0601a0;
    public static final int levelup_ticket_category_key_ordering_ahead = 0x7f0601a1;
    public static final int levelup_ticket_category_key_paying_in_store = 0x7f0601a2;
    public static final int levelup_ticket_category_key_quality_of_service = 0x7f0601a3;
    public static final int levelup_ticket_category_key_reporting_bug = 0x7f0601a4;
    public static final int levelup_ticket_category_value_billing_issues = 0x7f0601a5;
    public static final int levelup_ticket_category_value_feature_request = 0x7f0601a6;
    public static final int levelup_ticket_category_value_gift_cards = 0x7f0601a7;
    /**
     * value_hint has no key counterpart. Its value, 0x7f0601a8, sits between value_gift_cards and
     * value_migration_loyalty, and that placement creates the change in key-to-value offset.
     */
    public static final int levelup_ticket_category_value_hint = 0x7f0601a8;
    public static final int levelup_ticket_category_value_migration_loyalty = 0x7f0601a9;
    public static final int levelup_ticket_category_value_missing_credit = 0x7f0601aa;
    public static final int levelup_ticket_category_value_my_account_info = 0x7f0601ab;
    public static final int levelup_ticket_category_value_ordering_ahead = 0x7f0601ac;
    public static final int levelup_ticket_category_value_paying_in_store = 0x7f0601ad;
    public static final int levelup_ticket_category_value_quality_of_service = 0x7f0601ae;
    public static final int levelup_ticket_category_value_reporting_bug = 0x7f0601af;
    public static final int levelup_tip_entry_format = 0x7f0601b0;
    public static final int levelup_tip_title_format = 0x7f0601b1;
    /**
     * The fifty levelup_title_ fields take 0x7f0601b2 through 0x7f0601e3, one apart each. Both
     * levelup_title_sign_up_format and levelup_title_login fall inside this run.
     */
    public static final int levelup_title_all_locations_list = 0x7f0601b2;
    public static final int levelup_title_all_locations_map = 0x7f0601b3;
    public static final int levelup_title_all_locations_search = 0x7f0601b4;
    public static final int levelup_title_assimilation = 0x7f0601b5;
    public static final int levelup_title_attributions = 0x7f0601b6;
    public static final int levelup_title_claim = 0x7f0601b7;
    public static final int levelup_title_claim_failure = 0x7f0601b8;
    public static final int levelup_title_claim_interstitial = 0x7f0601b9;
    public static final int levelup_title_claim_success = 0x7f0601ba;
    public static final int levelup_title_claim_success_dialog = 0x7f0601bb;
    public static final int levelup_title_code = 0x7f0601bc;
    public static final int levelup_title_create_lock = 0x7f0601bd;
    public static final int levelup_title_edit_cards = 0x7f0601be;
    public static final int levelup_title_feedback_interstitial = 0x7f0601bf;
    public static final int levelup_title_forgot_password = 0x7f0601c0;
    public static final int levelup_title_generic_interstitial = 0x7f0601c1;
    public static final int levelup_title_gift_card_order = 0x7f0601c2;
    public static final int levelup_title_gift_card_order_confirmation = 0x7f0601c3;
    public static final int levelup_title_gift_card_order_success = 0x7f0601c4;
    public static final int levelup_title_link_card = 0x7f0601c5;
    public static final int levelup_title_location_details = 0x7f0601c6;
    public static final int levelup_title_locations_list = 0x7f0601c7;
    public static final int levelup_title_lock = 0x7f0601c8;
    public static final int levelup_title_logged_out_landing = 0x7f0601c9;
    public static final int levelup_title_login = 0x7f0601ca;
    public static final int levelup_title_menu = 0x7f0601cb;
    public static final int levelup_title_no_action_interstitial = 0x7f0601cc;
    public static final int levelup_title_not_payment_eligible = 0x7f0601cd;
    public static final int levelup_title_online_ordering = 0x7f0601ce;
    public static final int levelup_title_optional_user_info = 0x7f0601cf;
    public static final int levelup_title_permissions_request = 0x7f0601d0;
    public static final int levelup_title_preseed_locations = 0x7f0601d1;
    public static final int levelup_title_receipt = 0x7f0601d2;
    public static final int levelup_title_refer_a_friend = 0x7f0601d3;
    public static final int levelup_title_registration = 0x7f0601d4;
    public static final int levelup_title_rewards = 0x7f0601d5;
    /**
     * The four rewards_tab_ titles, at 0x7f0601d6 to 0x7f0601d9, share their suffixes with the
     * levelup_rewards_fragment_ fields at 0x7f060176 to 0x7f060179. Each pair is 0x60 apart. That
     * distance only reflects where the names fall in the list, so pair the fields by name.
     */
    public static final int levelup_title_rewards_tab_loyalty = 0x7f0601d6;
    public static final int levelup_title_rewards_tab_rewards = 0x7f0601d7;
    public static final int levelup_title_rewards_tab_steps = 0x7f0601d8;
    public static final int levelup_title_rewards_tab_visits = 0x7f0601d9;
    public static final int levelup_title_scan = 0x7f0601da;
    public static final int levelup_title_select_payment_type = 0x7f0601db;
    public static final int levelup_title_settings = 0x7f0601dc;
    public static final int levelup_title_share_interstitial = 0x7f0601dd;
    public static final int levelup_title_sign_up_format = 0x7f0601de;
    public static final int levelup_title_sprint_add = 0x7f0601df;
    public static final int levelup_title_support = 0x7f0601e0;
    public static final int levelup_title_transaction_history = 0x7f0601e1;
    public static final int levelup_title_url_interstitial = 0x7f0601e2;
    public static final int levelup_title_user_profile = 0x7f0601e3;
    /**
     * The levelup_tools_ fields take 0x7f0601e4 through 0x7f0601ee. They are plain IDs like every
     * other field here.
     */
    public static final int levelup_tools_location_address1 = 0x7f0601e4;
    public static final int levelup_tools_location_address2 = 0x7f0601e5;
    public static final int levelup_tools_location_address3 = 0x7f0601e6;
    public static final int levelup_tools_location_distance = 0x7f0601e7;
    public static final int levelup_tools_location_hours = 0x7f0601e8;
    public static final int levelup_tools_location_name = 0x7f0601e9;
    public static final int levelup_tools_location_phone = 0x7f0601ea;
    public static final int levelup_tools_lorem_ipsum_1 = 0x7f0601eb;
    public static final int levelup_tools_lorem_ipsum_2 = 0x7f0601ec;
    public static final int levelup_tools_lorem_ipsum_3 = 0x7f0601ed;
    public static final int levelup_tools_monetary_value_1 = 0x7f0601ee;
    public static final int levelup_url_fake_payment_token = 0x7f0601ef;
    public static final int levelup_url_interstitial_button_text = 0x7f0601f0;
    public static final int levelup_url_legal = 0x7f0601f1;
    public static final int levelup_url_menu = 0x7f0601f2;
    /**
     * Each _internal_prefix field sits one above its base URL field: menu is 0x7f0601f2 with its
     * prefix at 0x7f0601f3, and online_ordering is 0x7f0601f4 with its prefix at 0x7f0601f5.
     */
    public static final int levelup_url_menu_internal_prefix = 0x7f0601f3;
    public static final int levelup_url_online_ordering = 0x7f0601f4;
    public static final int levelup_url_online_ordering_internal_prefix = 0x7f0601f5;
    public static final int levelup_user_hint_date_of_birth = 0x7f0601f6;
    public static final int levelup_user_hint_first_name = 0x7f0601f7;
    public static final int levelup_user_hint_gender = 0x7f0601f8;
    public static final int levelup_user_hint_last_name = 0x7f0601f9;
    /**
     * This field is 0x7f0601fb, two above levelup_user_hint_last_name at 0x7f0601f9.
     */
    public static final int levelup_user_info_new_password = 0x7f0601fb;
    public static final int levelup_user_info_update_profile = 0x7f0601fc;
    /**
     * The step fields alternate between description and title. Step n's description is 0x7f0601fd
     * + 2(n-1), and its title is one higher. For example, step 3 has description 0x7f060201 and
     * title 0x7f060202.
     */
    public static final int levelup_visit_based_loyalty_step_1_description = 0x7f0601fd;
    public static final int levelup_visit_based_loyalty_step_1_title = 0x7f0601fe;
    public static final int levelup_visit_based_loyalty_step_2_description = 0x7f0601ff;
    public static final int levelup_visit_based_loyalty_step_2_title = 0x7f060200;
    public static final int levelup_visit_based_loyalty_step_3_description = 0x7f060201;
    public static final int levelup_visit_based_loyalty_step_3_title = 0x7f060202;
    public static final int levelup_visit_based_loyalty_step_4_description = 0x7f060203;
    public static final int levelup_visit_based_loyalty_step_4_title = 0x7f060204;
    /**
     * The steps footer, at 0x7f060205, comes before the header, at 0x7f060206, again following
     * name spelling.
     */
    public static final int levelup_visit_based_loyalty_steps_footer = 0x7f060205;
    public static final int levelup_visit_based_loyalty_steps_header = 0x7f060206;
    /**
     * The six web_link_title_ fields take 0x7f060207 to 0x7f06020c. The last of them, _yelp, is
     * directly below library_name at 0x7f06020d.
     */
    public static final int levelup_web_link_title_facebook = 0x7f060207;
    public static final int levelup_web_link_title_foodler = 0x7f060208;
    public static final int levelup_web_link_title_opentable = 0x7f060209;
    public static final int levelup_web_link_title_twitter = 0x7f06020a;
    public static final int levelup_web_link_title_website = 0x7f06020b;
    public static final int levelup_web_link_title_yelp = 0x7f06020c;
    /**
     * The rewards_info fields are grouped by kind, not by level: descriptions take 0x7f060212 to
     * 0x7f060214, subtitles 0x7f060215 to 0x7f060217, and titles 0x7f060218 to 0x7f06021a. A
     * level's three fields are 3 apart. For level 2, they are 0x7f060213, 0x7f060216 and
     * 0x7f060219.
     */
    public static final int rewards_info_description_level_1 = 0x7f060212;
    public static final int rewards_info_description_level_2 = 0x7f060213;
    public static final int rewards_info_description_level_3 = 0x7f060214;
    public static final int rewards_info_subtitle_level_1 = 0x7f060215;
    public static final int rewards_info_subtitle_level_2 = 0x7f060216;
    public static final int rewards_info_subtitle_level_3 = 0x7f060217;
    public static final int rewards_info_title_level_1 = 0x7f060218;
    public static final int rewards_info_title_level_2 = 0x7f060219;
    public static final int rewards_info_title_level_3 = 0x7f06021a;
    public static final int rewards_percent_format = 0x7f06021b;
    /**
     * Each progress field and its _format variant are adjacent IDs: earn at 0x7f06021c and
     * 0x7f06021d, indicator_text at 0x7f06021e and 0x7f06021f, and spend at 0x7f060220 and
     * 0x7f060221.
     */
    public static final int rewards_progress_earn = 0x7f06021c;
    public static final int rewards_progress_earn_format = 0x7f06021d;
    public static final int rewards_progress_indicator_text = 0x7f06021e;
    public static final int rewards_progress_indicator_text_format = 0x7f06021f;
    public static final int rewards_progress_spend = 0x7f060220;
    public static final int rewards_progress_spend_format = 0x7f060221;
    /**
     * rewards_status_name_n equals 0x7f060222 + n for n from 0 to 3. rewards_status_name_3, at
     * 0x7f060225, is the largest value in the class.
     */
    public static final int rewards_status_name_0 = 0x7f060222;
    public static final int rewards_status_name_1 = 0x7f060223;
    public static final int rewards_status_name_2 = 0x7f060224;
    public static final int rewards_status_name_3 = 0x7f060225;
    /**
     * These four titles are declared after the status names but hold lower values:
     * rewards_current_status_title_n equals 0x7f06020e + n. For example, title_2 is 0x7f060210.
     */
    public static final int rewards_current_status_title_0 = 0x7f06020e;
    public static final int rewards_current_status_title_1 = 0x7f06020f;
    public static final int rewards_current_status_title_2 = 0x7f060210;
    public static final int rewards_current_status_title_3 = 0x7f060211;
    /**
     * library_name is declared last, yet its value, 0x7f06020d, falls between
     * levelup_web_link_title_yelp at 0x7f06020c and rewards_current_status_title_0 at 0x7f06020e.
     * This matches where "library" falls between "levelup" and "rewards" in spelling order.
     */
    public static final int library_name = 0x7f06020d;
}
