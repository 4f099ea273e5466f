/*
 * Defines a flat table of named int constants and nothing else: there are no methods and no
 * instance state, and no field's initializer reads another field. Most fields take an int literal
 * in their declaration, which makes each a compile-time constant copied into any class that reads
 * it. Six blank finals get their values from the static block at the end and are read at run time.
 * Fields are listed in name order rather than value order. The values are all distinct and lie
 * between 2131099649 and 2131100197, a span of 549 numbers of which nine are unused.
 */
package com.meldelia.levelup.push;

/**
 * Declared final, so no subclass can add or hide members under this type. Every member is static,
 * so reading any value needs no instance. The static block that fills the six blank finals is the
 * only code that runs.
 */
public final class StringResourceIds {

    /**
     * Starts the abs__ run: this field and the twelve after it take the consecutive values
     * 2131099675 to 2131099687. Each has an int literal initializer, so it is a constant variable
     * and javac copies the number into any class that reads it. Changing it here has no effect in
     * such a class until that class is recompiled as well.
     */
    public static final int abs__action_bar_home_description = 2131099675;
    public static final int abs__action_bar_up_description = 2131099676;
    public static final int abs__action_menu_overflow_description = 2131099677;
    public static final int abs__action_mode_done = 2131099678;
    public static final int abs__activity_chooser_view_see_all = 2131099679;
    public static final int abs__activitychooserview_choose_application = 2131099680;
    public static final int abs__searchview_description_clear = 2131099681;
    public static final int abs__searchview_description_query = 2131099682;
    public static final int abs__searchview_description_search = 2131099683;
    public static final int abs__searchview_description_submit = 2131099684;
    public static final int abs__searchview_description_voice = 2131099685;
    public static final int abs__shareactionprovider_share_with = 2131099686;
    public static final int abs__shareactionprovider_share_with_application = 2131099687;
    /**
     * Blank final whose value, 2131099688, comes only from the static block; it fills the single
     * number between the last abs__ value (2131099687) and the first ga_ value (2131099689). It is
     * not a constant variable, so other classes read it at run time, which triggers initialization
     * of this class. For the same reason it cannot appear as a switch case label.
     */
    public static final int app_name;
    /**
     * The 25 common_ fields hold the lowest values in the class, 2131099649 through 2131099673
     * with no gaps, yet they come after the abs__ run whose values start at 2131099675. Field
     * order therefore follows the names, not the values. Reordering declarations changes nothing
     * at run time, because no initializer reads another field.
     */
    public static final int common_google_play_services_enable_button = 2131099649;
    public static final int common_google_play_services_enable_text = 2131099650;
    public static final int common_google_play_services_enable_title = 2131099651;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131099652;
    public static final int common_google_play_services_install_button = 2131099653;
    public static final int common_google_play_services_install_text_phone = 2131099654;
    public static final int common_google_play_services_install_text_tablet = 2131099655;
    public static final int common_google_play_services_install_title = 2131099656;
    public static final int common_google_play_services_invalid_account_text = 2131099657;
    public static final int common_google_play_services_invalid_account_title = 2131099658;
    public static final int common_google_play_services_needs_enabling_title = 2131099659;
    public static final int common_google_play_services_network_error_text = 2131099660;
    public static final int common_google_play_services_network_error_title = 2131099661;
    public static final int common_google_play_services_notification_needs_installation_title = 2131099662;
    public static final int common_google_play_services_notification_needs_update_title = 2131099663;
    public static final int common_google_play_services_notification_ticker = 2131099664;
    public static final int common_google_play_services_unknown_issue = 2131099665;
    public static final int common_google_play_services_unsupported_date_text = 2131099666;
    public static final int common_google_play_services_unsupported_text = 2131099667;
    public static final int common_google_play_services_unsupported_title = 2131099668;
    public static final int common_google_play_services_update_button = 2131099669;
    public static final int common_google_play_services_update_text = 2131099670;
    public static final int common_google_play_services_update_title = 2131099671;
    public static final int common_signin_button_text = 2131099672;
    public static final int common_signin_button_text_long = 2131099673;
    /**
     * The three ga_ fields take 2131099689 to 2131099691, right after the slot app_name fills. The
     * field after them takes 2131099692, which joins onto the first _activity_ value 2131099693.
     */
    public static final int ga_dispatchPeriod = 2131099689;
    public static final int ga_logLevel = 2131099690;
    public static final int ga_trackingId = 2131099691;
    public static final int google_play_services_unavailable = 2131099692;
    /**
     * The _activity_ fields use 2131099693 to 2131099736, 44 numbers for 44 fields. Four of them
     * are blank finals. The literals on either side (2131099717 just before, 2131099722 just
     * after) leave exactly the four numbers 2131099718 to 2131099721 that the static block hands
     * out, so the run has no holes once the class is initialized.
     */
    public static final int levelup_activity_add_card = 2131099693;
    public static final int levelup_activity_add_sprint_billing = 2131099694;
    public static final int levelup_activity_all_places = 2131099695;
    public static final int levelup_activity_assimilation = 2131099696;
    public static final int levelup_activity_attributions = 2131099697;
    public static final int levelup_activity_claim = 2131099698;
    public static final int levelup_activity_claim_failure = 2131099699;
    public static final int levelup_activity_claim_success = 2131099700;
    public static final int levelup_activity_code_screen = 2131099701;
    public static final int levelup_activity_create_lock = 2131099702;
    public static final int levelup_activity_deep_link = 2131099703;
    public static final int levelup_activity_edit_cards = 2131099704;
    public static final int levelup_activity_forgot_password = 2131099705;
    public static final int levelup_activity_gift_card_order = 2131099706;
    public static final int levelup_activity_interstitial = 2131099707;
    public static final int levelup_activity_location_details = 2131099708;
    public static final int levelup_activity_location_full_details = 2131099709;
    public static final int levelup_activity_lock = 2131099710;
    public static final int levelup_activity_logged_out_landing = 2131099711;
    public static final int levelup_activity_logout = 2131099712;
    public static final int levelup_activity_menu = 2131099713;
    public static final int levelup_activity_not_payment_eligible = 2131099714;
    public static final int levelup_activity_online_ordering = 2131099715;
    public static final int levelup_activity_permissions_request = 2131099716;
    public static final int levelup_activity_places = 2131099717;
    /**
     * Blank final, set to 2131099718 in the static block. Unlike its literal-initialized neighbors
     * it is not a constant expression, so it cannot be used as a case label or as an annotation
     * element value.
     */
    public static final int levelup_activity_push_default;
    /**
     * Set to 2131099719 in the static block. As a blank final it must be assigned exactly once
     * there, so dropping that assignment or adding a second one fails to compile.
     */
    public static final int levelup_activity_push_permissions_request;
    public static final int levelup_activity_push_receipt;
    /**
     * Last of the four push blank finals, set to 2131099721, one below the literal 2131099722 on
     * the next field.
     */
    public static final int levelup_activity_push_refer_a_friend;
    public static final int levelup_activity_receipt = 2131099722;
    public static final int levelup_activity_refer_a_friend = 2131099723;
    public static final int levelup_activity_registration_flow = 2131099724;
    public static final int levelup_activity_registration_flow_favorite_location = 2131099725;
    public static final int levelup_activity_registration_flow_normal = 2131099726;
    public static final int levelup_activity_rewards = 2131099727;
    public static final int levelup_activity_scan = 2131099728;
    public static final int levelup_activity_select_payment_type = 2131099729;
    public static final int levelup_activity_settings = 2131099730;
    public static final int levelup_activity_support = 2131099731;
    public static final int levelup_activity_transaction_history = 2131099732;
    public static final int levelup_activity_user_permissions_request = 2131099733;
    public static final int levelup_activity_user_profile = 2131099734;
    public static final int levelup_activity_user_profile_favorite_location = 2131099735;
    public static final int levelup_activity_webview = 2131099736;
    /**
     * The twelve _analytics_ fields take 2131099737 to 2131099748 in name order: the action_ names
     * first, then category_, then label_.
     */
    public static final int levelup_analytics_action_interstitial_share_click = 2131099737;
    public static final int levelup_analytics_action_locations_search_performed = 2131099738;
    public static final int levelup_analytics_action_password_lock_attempt = 2131099739;
    public static final int levelup_analytics_category_error_dialog_shown = 2131099740;
    public static final int levelup_analytics_category_error_logout_redirect = 2131099741;
    public static final int levelup_analytics_category_error_upgrade_dialog_shown = 2131099742;
    public static final int levelup_analytics_category_ui_action = 2131099743;
    public static final int levelup_analytics_label_email = 2131099744;
    public static final int levelup_analytics_label_facebook = 2131099745;
    public static final int levelup_analytics_label_log_out = 2131099746;
    public static final int levelup_analytics_label_password_attempt_number = 2131099747;
    public static final int levelup_analytics_label_twitter = 2131099748;
    /**
     * The five _api_ fields run from 2131099749 to 2131099753. Like every field in the class, each
     * holds only an int, not any text or address.
     */
    public static final int levelup_api_authority = 2131099749;
    public static final int levelup_api_authority_production = 2131099750;
    public static final int levelup_api_authority_sandbox = 2131099751;
    public static final int levelup_api_key = 2131099752;
    public static final int levelup_api_scheme = 2131099753;
    /**
     * These nine fields run from 2131099754 to 2131099762 without gaps: the app link one, the app
     * store format and the seven app_url_ entries. The lowercase and uppercase campaign entries
     * are separate fields with consecutive values, 2131099757 and 2131099758.
     */
    public static final int levelup_app_link_login_required = 2131099754;
    public static final int levelup_app_store_url_format = 2131099755;
    public static final int levelup_app_url_host_authorization = 2131099756;
    public static final int levelup_app_url_host_campaign_lowercase = 2131099757;
    public static final int levelup_app_url_host_campaign_uppercase = 2131099758;
    public static final int levelup_app_url_host_gift_card_order = 2131099759;
    public static final int levelup_app_url_host_pay = 2131099760;
    public static final int levelup_app_url_host_refer_a_friend = 2131099761;
    public static final int levelup_app_url_scheme = 2131099762;
    /**
     * The three assimilation fields take 2131099763 to 2131099765.
     */
    public static final int levelup_assimilation_button_text = 2131099763;
    public static final int levelup_assimilation_hint = 2131099764;
    public static final int levelup_assimilation_success_message_format = 2131099765;
    /**
     * These three encryption-key fields hold only the ints 2131099766 to 2131099768; the class
     * stores no key material.
     */
    public static final int levelup_braintree_clientside_encryption_key = 2131099766;
    public static final int levelup_braintree_clientside_encryption_key_production = 2131099767;
    public static final int levelup_braintree_clientside_encryption_key_sandbox = 2131099768;
    /**
     * The six callout fields take 2131099769 to 2131099774, one per name suffix in alphabetical
     * order: claim, feedback, generic, no_action, share, url.
     */
    public static final int levelup_callout_claim_interstitial = 2131099769;
    public static final int levelup_callout_feedback_interstitial = 2131099770;
    public static final int levelup_callout_generic_interstitial = 2131099771;
    public static final int levelup_callout_no_action_interstitial = 2131099772;
    public static final int levelup_callout_share_interstitial = 2131099773;
    public static final int levelup_callout_url_interstitial = 2131099774;
    /**
     * The cc_add_ run has 16 fields spread over 17 numbers, 2131099775 to 2131099791, because one
     * number is skipped at the card-number field.
     */
    public static final int levelup_cc_add_address = 2131099775;
    public static final int levelup_cc_add_address_two = 2131099776;
    public static final int levelup_cc_add_card_info = 2131099777;
    /**
     * Jumps from 2131099777 on the previous field to 2131099779, leaving 2131099778 unused. Values
     * need not be contiguous, but they are all distinct. A new field that keeps that property must
     * take a number no other field uses, so check both neighbors before picking one.
     */
    public static final int levelup_cc_add_card_number = 2131099779;
    public static final int levelup_cc_add_cvv = 2131099780;
    public static final int levelup_cc_add_expiration_date = 2131099781;
    public static final int levelup_cc_add_expiration_date_dialog_title = 2131099782;
    public static final int levelup_cc_add_expiration_date_format = 2131099783;
    public static final int levelup_cc_add_expiration_date_label_format = 2131099784;
    public static final int levelup_cc_add_expiration_date_label_with_year_format = 2131099785;
    public static final int levelup_cc_add_expiration_date_month_hint = 2131099786;
    public static final int levelup_cc_add_expiration_date_year_hint = 2131099787;
    public static final int levelup_cc_add_pci_text_format = 2131099788;
    public static final int levelup_cc_add_scan_card_button = 2131099789;
    public static final int levelup_cc_add_submit_button = 2131099790;
    public static final int levelup_cc_add_zip = 2131099791;
    /**
     * The six cc_edit_ fields take 2131099792 to 2131099797.
     */
    public static final int levelup_cc_edit_add_card_button_text = 2131099792;
    public static final int levelup_cc_edit_add_debit_only_card_button_text = 2131099793;
    public static final int levelup_cc_edit_already_promoted_toast = 2131099794;
    public static final int levelup_cc_edit_expiration_date_format = 2131099795;
    public static final int levelup_cc_edit_hint_text = 2131099796;
    public static final int levelup_cc_edit_remove_confirm_dialog_message = 2131099797;
    public static final int levelup_check_app_open_permission = 2131099798;
    /**
     * The claim run steps 2131099799, 2131099800 and then 2131099802, skipping 2131099801, before
     * continuing to 2131099807 at the last share field.
     */
    public static final int levelup_claim_interstitial_back_button_text = 2131099799;
    public static final int levelup_claim_interstitial_button_text = 2131099800;
    public static final int levelup_claim_success_header2 = 2131099802;
    public static final int levelup_claim_success_how_to_hint_text_format = 2131099803;
    public static final int levelup_claim_success_overlay_text_format = 2131099804;
    public static final int levelup_claim_success_share_email = 2131099805;
    public static final int levelup_claim_success_share_facebook = 2131099806;
    public static final int levelup_claim_success_share_twitter = 2131099807;
    /**
     * Takes 2131099809, one past the unused 2131099808 that follows the last claim value
     * 2131099807.
     */
    public static final int levelup_code_content_description = 2131099809;
    /**
     * The eight connected_apps_ fields take 2131099810 to 2131099817. The two suspicious_touch
     * toast fields differ only by the _format suffix and sit on adjacent numbers, 2131099815 and
     * 2131099816.
     */
    public static final int levelup_connected_apps_permissions_description_format = 2131099810;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_message = 2131099811;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_title = 2131099812;
    public static final int levelup_connected_apps_permissions_request_accepted_toast = 2131099813;
    public static final int levelup_connected_apps_permissions_request_rejected_toast = 2131099814;
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast = 2131099815;
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast_format = 2131099816;
    public static final int levelup_connected_apps_permissions_title_format = 2131099817;
    public static final int levelup_content_provider_authority = 2131099818;
    public static final int levelup_credit_prefix = 2131099819;
    public static final int levelup_date_of_birth_picker_dialog_title = 2131099820;
    /**
     * The five deep_link_auth_install_ fields take 2131099821 to 2131099825, sorted as message,
     * negative_button, package, positive_button, title.
     */
    public static final int levelup_deep_link_auth_install_message = 2131099821;
    public static final int levelup_deep_link_auth_install_negative_button = 2131099822;
    public static final int levelup_deep_link_auth_install_package = 2131099823;
    public static final int levelup_deep_link_auth_install_positive_button = 2131099824;
    public static final int levelup_deep_link_auth_install_title = 2131099825;
    public static final int levelup_distance_with_full_unit_format = 2131099826;
    public static final int levelup_empty_transaction_history_message = 2131099827;
    /**
     * The twelve error_dialog_ fields take 2131099828 to 2131099839: eight msg_ entries first,
     * then four title_ entries, following name order.
     */
    public static final int levelup_error_dialog_msg_camera_framework_bug = 2131099828;
    public static final int levelup_error_dialog_msg_generic = 2131099829;
    public static final int levelup_error_dialog_msg_http_response = 2131099830;
    public static final int levelup_error_dialog_msg_io_network = 2131099831;
    public static final int levelup_error_dialog_msg_login_required = 2131099832;
    public static final int levelup_error_dialog_msg_maintenance = 2131099833;
    public static final int levelup_error_dialog_msg_update_format = 2131099834;
    public static final int levelup_error_dialog_msg_upgrade = 2131099835;
    public static final int levelup_error_dialog_title_default = 2131099836;
    public static final int levelup_error_dialog_title_maintenance = 2131099837;
    public static final int levelup_error_dialog_title_upgrade = 2131099838;
    public static final int levelup_error_dialog_title_zomg = 2131099839;
    public static final int levelup_favorite_location_hint = 2131099840;
    public static final int levelup_favorite_location_picker_dialog_title = 2131099841;
    public static final int levelup_feedback_interstitial_button_text = 2131099842;
    public static final int levelup_feedback_interstitial_comments_caption = 2131099843;
    public static final int levelup_feedback_interstitial_comments_hint = 2131099844;
    public static final int levelup_feedback_success_toast = 2131099845;
    /**
     * The three font fields take 2131099846, 2131099847 and then 2131099849, so no field in this
     * class uses 2131099848.
     */
    public static final int levelup_font = 2131099846;
    public static final int levelup_font_actionbar = 2131099847;
    public static final int levelup_font_tabbar = 2131099849;
    public static final int levelup_forgot_password_button_text = 2131099850;
    public static final int levelup_forgot_password_hint_text = 2131099851;
    /**
     * Blank final set to 2131099852 in the static block, the one number between the
     * forgot_password_ values ending at 2131099851 and the gender_ values starting at 2131099853.
     * Its value is read at run time, so changing it needs only this class recompiled. A change to
     * any literal field needs every reader recompiled.
     */
    public static final int levelup_gcm_sender_id;
    public static final int levelup_gender_label_female = 2131099853;
    public static final int levelup_gender_label_male = 2131099854;
    public static final int levelup_gender_picker_dialog_title = 2131099855;
    /**
     * The seven generic_ fields take 2131099856 to 2131099862.
     */
    public static final int levelup_generic_abort = 2131099856;
    public static final int levelup_generic_cancel = 2131099857;
    public static final int levelup_generic_choose_twitter_app = 2131099858;
    public static final int levelup_generic_ok = 2131099859;
    public static final int levelup_generic_retry = 2131099860;
    public static final int levelup_generic_skip = 2131099861;
    public static final int levelup_generic_wifi_settings = 2131099862;
    /**
     * The 22 gift_card_ fields take 2131099863 to 2131099884 with no gaps. The three
     * not_payment_eligible dialog entries sort first, at 2131099863 to 2131099865.
     */
    public static final int levelup_gift_card_not_payment_eligible_dialog_message = 2131099863;
    public static final int levelup_gift_card_not_payment_eligible_dialog_positive_button = 2131099864;
    public static final int levelup_gift_card_not_payment_eligible_dialog_title = 2131099865;
    public static final int levelup_gift_card_order_button = 2131099866;
    public static final int levelup_gift_card_order_confirmation_at_html_format = 2131099867;
    public static final int levelup_gift_card_order_confirmation_header = 2131099868;
    public static final int levelup_gift_card_order_confirmation_message_html_format = 2131099869;
    public static final int levelup_gift_card_order_confirmation_message_none = 2131099870;
    public static final int levelup_gift_card_order_confirmation_submit_button = 2131099871;
    public static final int levelup_gift_card_order_confirmation_terms = 2131099872;
    public static final int levelup_gift_card_order_confirmation_to_email_html_format = 2131099873;
    public static final int levelup_gift_card_order_confirmation_to_name_and_email_html_format = 2131099874;
    public static final int levelup_gift_card_order_dollar_value_hint = 2131099875;
    public static final int levelup_gift_card_order_email_hint = 2131099876;
    public static final int levelup_gift_card_order_header_format = 2131099877;
    public static final int levelup_gift_card_order_message_hint = 2131099878;
    public static final int levelup_gift_card_order_name_hint = 2131099879;
    public static final int levelup_gift_card_order_submit_button = 2131099880;
    public static final int levelup_gift_card_order_success_description_format = 2131099881;
    public static final int levelup_gift_card_order_success_description_header = 2131099882;
    public static final int levelup_gift_card_order_success_header_format = 2131099883;
    public static final int levelup_gift_card_order_success_support = 2131099884;
    /**
     * The five global_ fields take 2131099885 to 2131099889. The maps API key field follows at
     * 2131099890 and the interstitial dismiss field at 2131099891.
     */
    public static final int levelup_global_application_is_not_available = 2131099885;
    public static final int levelup_global_error_field_cannot_be_blank = 2131099886;
    public static final int levelup_global_error_field_email_not_valid = 2131099887;
    public static final int levelup_global_hint_email = 2131099888;
    public static final int levelup_global_hint_password = 2131099889;
    public static final int levelup_google_maps_api_key = 2131099890;
    public static final int levelup_interstitial_dismiss_button_text = 2131099891;
    /**
     * The four keypad_ fields take 2131099892 to 2131099895.
     */
    public static final int levelup_keypad_key_backspace_description = 2131099892;
    public static final int levelup_keypad_tip_selector_button_text = 2131099893;
    public static final int levelup_keypad_tip_selector_header_text = 2131099894;
    public static final int levelup_keypad_tip_selector_tip_format = 2131099895;
    /**
     * The 17 location-related fields from here take 2131099896 to 2131099912 with no gaps. They
     * cover the location_details_, location_full_details_, location_not_found_,
     * locations_details_, locations_list_ and locations_map_ names, in that order.
     */
    public static final int levelup_location_details_get_directions_button = 2131099896;
    public static final int levelup_location_details_open_in_maps_button = 2131099897;
    public static final int levelup_location_full_details_available_credit_format = 2131099898;
    public static final int levelup_location_full_details_loyalty_header = 2131099899;
    public static final int levelup_location_full_details_map_header = 2131099900;
    public static final int levelup_location_full_details_web_links_header = 2131099901;
    public static final int levelup_location_not_found_message = 2131099902;
    public static final int levelup_location_not_found_positive_button_text = 2131099903;
    public static final int levelup_location_not_found_title = 2131099904;
    public static final int levelup_locations_details_address2_format = 2131099905;
    public static final int levelup_locations_list_navigation_all_locations = 2131099906;
    public static final int levelup_locations_list_none_nearby = 2131099907;
    public static final int levelup_locations_list_within_distance_format = 2131099908;
    public static final int levelup_locations_list_within_distance_near_you_format = 2131099909;
    public static final int levelup_locations_map_error_google_play_unavailable = 2131099910;
    public static final int levelup_locations_map_place_right_here = 2131099911;
    public static final int levelup_locations_map_showing_places_count_format = 2131099912;
    /**
     * The lock_ run has 20 fields over 21 numbers, 2131099913 to 2131099933, with 2131099932
     * unused just before the too_many_attempts field.
     */
    public static final int levelup_lock_confirm_the_lock_password = 2131099913;
    public static final int levelup_lock_create_a_lock_password = 2131099914;
    public static final int levelup_lock_disabled_dialog_message = 2131099915;
    public static final int levelup_lock_disabled_dialog_title = 2131099916;
    public static final int levelup_lock_enabled_dialog_message = 2131099917;
    public static final int levelup_lock_enabled_dialog_title = 2131099918;
    public static final int levelup_lock_enter_password = 2131099919;
    public static final int levelup_lock_incorrect_password = 2131099920;
    /**
     * The ten lock_key_ fields follow digit order, so lock_key_n equals 2131099921 + n;
     * lock_key_7, for example, is 2131099928. That spacing exists only in these literals, and no
     * language rule links the fields. Editing one value silently breaks the pattern for any code
     * that relies on it.
     */
    public static final int levelup_lock_key_0 = 2131099921;
    public static final int levelup_lock_key_1 = 2131099922;
    public static final int levelup_lock_key_2 = 2131099923;
    public static final int levelup_lock_key_3 = 2131099924;
    public static final int levelup_lock_key_4 = 2131099925;
    public static final int levelup_lock_key_5 = 2131099926;
    public static final int levelup_lock_key_6 = 2131099927;
    public static final int levelup_lock_key_7 = 2131099928;
    public static final int levelup_lock_key_8 = 2131099929;
    public static final int levelup_lock_key_9 = 2131099930;
    public static final int levelup_lock_passwords_do_not_match = 2131099931;
    public static final int levelup_lock_too_many_attempts = 2131099933;
    /**
     * The seven logged_out_ and login_ fields take 2131099934 to 2131099940.
     */
    public static final int levelup_logged_out_landing_get_started_button_text = 2131099934;
    public static final int levelup_login_password_hint_format = 2131099935;
    public static final int levelup_login_submit_button_text = 2131099936;
    public static final int levelup_login_to_app_header_format = 2131099937;
    public static final int levelup_login_to_app_with_levelup_header_format = 2131099938;
    public static final int levelup_login_welcome_back_header_format = 2131099939;
    public static final int levelup_login_with_levelup_header = 2131099940;
    /**
     * The two loyalty progress fields take 2131099941 and 2131099942, and the two monetary value
     * formats take 2131099943 and 2131099944. The name field after them takes 2131099945.
     */
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock_format = 2131099941;
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = 2131099942;
    public static final int levelup_monetary_value_format = 2131099943;
    public static final int levelup_monetary_value_no_decimal_format = 2131099944;
    public static final int levelup_name = 2131099945;
    /**
     * The 18 navigation_label_ fields take 2131099946 to 2131099963. The pin_lock_disable and
     * pin_lock_enable labels are separate fields on adjacent values, 2131099955 and 2131099956.
     */
    public static final int levelup_navigation_label_attributions = 2131099946;
    public static final int levelup_navigation_label_credit = 2131099947;
    public static final int levelup_navigation_label_feedback = 2131099948;
    public static final int levelup_navigation_label_gift_card_order = 2131099949;
    public static final int levelup_navigation_label_logout = 2131099950;
    public static final int levelup_navigation_label_manage_cards = 2131099951;
    public static final int levelup_navigation_label_menu = 2131099952;
    public static final int levelup_navigation_label_migrate_points = 2131099953;
    public static final int levelup_navigation_label_pay = 2131099954;
    public static final int levelup_navigation_label_pin_lock_disable = 2131099955;
    public static final int levelup_navigation_label_pin_lock_enable = 2131099956;
    public static final int levelup_navigation_label_places = 2131099957;
    public static final int levelup_navigation_label_profile = 2131099958;
    public static final int levelup_navigation_label_refer_a_friend = 2131099959;
    public static final int levelup_navigation_label_rewards = 2131099960;
    public static final int levelup_navigation_label_scan = 2131099961;
    public static final int levelup_navigation_label_terms_and_conditions = 2131099962;
    public static final int levelup_navigation_label_transaction_history = 2131099963;
    /**
     * The section titles skip 2131099964 and take 2131099965 to 2131099967 in name order, so one,
     * three and two map to 2131099965, 2131099966 and 2131099967. The number word in a name does
     * not predict its value.
     */
    public static final int levelup_navigation_section_one_title = 2131099965;
    public static final int levelup_navigation_section_three_title = 2131099966;
    public static final int levelup_navigation_section_two_title = 2131099967;
    /**
     * The seven not_payment_eligible_ fields take 2131099968 to 2131099974. The four
     * description_override_ entries sit at 2131099970 to 2131099973.
     */
    public static final int levelup_not_payment_eligible_button_text = 2131099968;
    public static final int levelup_not_payment_eligible_debit_only_button_text = 2131099969;
    public static final int levelup_not_payment_eligible_description_override_debit_card_only = 2131099970;
    public static final int levelup_not_payment_eligible_description_override_delinquent_bundle = 2131099971;
    public static final int levelup_not_payment_eligible_description_override_excessive_chargebacks = 2131099972;
    public static final int levelup_not_payment_eligible_description_override_no_card = 2131099973;
    public static final int levelup_not_payment_eligible_description_text_format = 2131099974;
    public static final int levelup_oauth_view_suspicious_touch = 2131099975;
    public static final int levelup_optional_user_info_continue_button = 2131099976;
    /**
     * The twelve payment_type_ fields take 2131099977 to 2131099988, each option followed by its
     * caption fields in name order.
     */
    public static final int levelup_payment_type_credit_card = 2131099977;
    public static final int levelup_payment_type_credit_card_caption = 2131099978;
    public static final int levelup_payment_type_debit_card = 2131099979;
    public static final int levelup_payment_type_debit_card_caption = 2131099980;
    public static final int levelup_payment_type_header = 2131099981;
    public static final int levelup_payment_type_none = 2131099982;
    public static final int levelup_payment_type_none_caption = 2131099983;
    public static final int levelup_payment_type_sprint = 2131099984;
    public static final int levelup_payment_type_sprint_caption = 2131099985;
    public static final int levelup_payment_type_sprint_caption_secondary = 2131099986;
    public static final int levelup_payment_type_sprint_wifi_dialog_message = 2131099987;
    public static final int levelup_payment_type_sprint_wifi_dialog_title = 2131099988;
    public static final int levelup_powered_by_levelup_content_description = 2131099989;
    /**
     * The two progress_dialog_ fields take 2131099990 and 2131099991.
     */
    public static final int levelup_progress_dialog_default_text = 2131099990;
    public static final int levelup_progress_dialog_logging_out = 2131099991;
    /**
     * The 17 receipt_ fields take 2131099992 to 2131100008. The run passes 2131100000 at the date
     * format field and keeps counting up by one.
     */
    public static final int levelup_receipt_address_format = 2131099992;
    public static final int levelup_receipt_charged_later_to_card = 2131099993;
    public static final int levelup_receipt_charged_to_card = 2131099994;
    public static final int levelup_receipt_charged_to_card_format = 2131099995;
    public static final int levelup_receipt_contribution = 2131099996;
    public static final int levelup_receipt_credit_applied = 2131099997;
    public static final int levelup_receipt_credit_used = 2131099998;
    public static final int levelup_receipt_credit_used_format = 2131099999;
    public static final int levelup_receipt_date_format = 2131100000;
    public static final int levelup_receipt_interstitial_button_callout = 2131100001;
    public static final int levelup_receipt_levelup_credit_paid = 2131100002;
    public static final int levelup_receipt_levelup_credit_paid_format = 2131100003;
    public static final int levelup_receipt_loyalty_earned_format = 2131100004;
    public static final int levelup_receipt_refunded = 2131100005;
    public static final int levelup_receipt_tip_amount = 2131100006;
    public static final int levelup_receipt_total_spent = 2131100007;
    public static final int levelup_receipt_transaction_amount = 2131100008;
    /**
     * The five refer_a_friend_ fields take 2131100009 to 2131100013.
     */
    public static final int levelup_refer_a_friend_email_button_text = 2131100009;
    public static final int levelup_refer_a_friend_facebook_button_text = 2131100010;
    public static final int levelup_refer_a_friend_qr = 2131100011;
    public static final int levelup_refer_a_friend_qr_format = 2131100012;
    public static final int levelup_refer_a_friend_twitter_button_text = 2131100013;
    /**
     * The four registration_ fields take 2131100014 to 2131100017. The two reset_password_ fields
     * after them take 2131100018 and 2131100019.
     */
    public static final int levelup_registration_add_card_header = 2131100014;
    public static final int levelup_registration_header = 2131100015;
    public static final int levelup_registration_optional_user_info_header = 2131100016;
    public static final int levelup_registration_submit_button_text = 2131100017;
    public static final int levelup_reset_password_button_text = 2131100018;
    public static final int levelup_reset_password_success = 2131100019;
    /**
     * The rewards_ run here has eight fields over ten numbers, 2131100020 to 2131100029.
     */
    public static final int levelup_rewards_available_credit = 2131100020;
    public static final int levelup_rewards_available_credit_format = 2131100021;
    public static final int levelup_rewards_fragment_loyalty = 2131100022;
    public static final int levelup_rewards_fragment_rewards = 2131100023;
    public static final int levelup_rewards_fragment_steps = 2131100024;
    public static final int levelup_rewards_fragment_visits = 2131100025;
    public static final int levelup_rewards_max_level_text = 2131100026;
    /**
     * Jumps from 2131100026 to 2131100029, leaving both 2131100027 and 2131100028 unused. This is
     * the only place where two numbers in a row are skipped.
     */
    public static final int levelup_rewards_remaining_steps = 2131100029;
    /**
     * The two seekbar_tip_selector_ fields take 2131100030 and 2131100031.
     */
    public static final int levelup_seekbar_tip_selector_hint_text = 2131100030;
    public static final int levelup_seekbar_tip_selector_tooltip_format = 2131100031;
    /**
     * The 13 setting_ fields take 2131100032 to 2131100044. The disable and enable pin lock
     * settings are not adjacent (2131100035 and 2131100037), because edit_cards_title sorts
     * between them.
     */
    public static final int levelup_setting_assimilation = 2131100032;
    public static final int levelup_setting_attribution_row_title = 2131100033;
    public static final int levelup_setting_color_row_title = 2131100034;
    public static final int levelup_setting_disable_pin_lock = 2131100035;
    public static final int levelup_setting_edit_cards_title = 2131100036;
    public static final int levelup_setting_enable_pin_lock = 2131100037;
    public static final int levelup_setting_log_out = 2131100038;
    public static final int levelup_setting_rate_title = 2131100039;
    public static final int levelup_setting_refer_a_friend = 2131100040;
    public static final int levelup_setting_support_ticket = 2131100041;
    public static final int levelup_setting_terms_title = 2131100042;
    public static final int levelup_setting_transaction_history = 2131100043;
    public static final int levelup_setting_user_profile = 2131100044;
    /**
     * The sign_up_ fields take 2131100045 and 2131100046.
     */
    public static final int levelup_sign_up_header = 2131100045;
    public static final int levelup_sign_up_submit_button_text_format = 2131100046;
    /**
     * These six fields take 2131100047 to 2131100052. The submit text field follows at 2131100053
     * and the three support_ fields at 2131100054 to 2131100056.
     */
    public static final int levelup_sprint_disclaimer_app_lock = 2131100047;
    public static final int levelup_sprint_disclaimer_html_format = 2131100048;
    public static final int levelup_sprint_generic_error_message = 2131100049;
    public static final int levelup_sprint_generic_error_title = 2131100050;
    public static final int levelup_sprint_instructions_html_format = 2131100051;
    public static final int levelup_sprint_submit_button = 2131100052;
    public static final int levelup_submit_text = 2131100053;
    public static final int levelup_support_edittext_hint = 2131100054;
    public static final int levelup_support_submit_button = 2131100055;
    public static final int levelup_support_success_toast = 2131100056;
    /**
     * The two terms_link_ fields take 2131100057 and 2131100058.
     */
    public static final int levelup_terms_link_login = 2131100057;
    public static final int levelup_terms_link_sign_up = 2131100058;
    /**
     * The ten ticket_category_key_ fields take 2131100059 to 2131100068, and the eleven value_
     * fields after them take 2131100069 to 2131100079. The extra value_hint field sorts into the
     * middle, so a key and the value with the same suffix are not a fixed distance apart.
     * billing_issues is 2131100059 and 2131100069, ten apart, while migration_loyalty is
     * 2131100062 and 2131100073, eleven apart.
     */
    public static final int levelup_ticket_category_key_billing_issues = 2131100059;
    public static final int levelup_ticket_category_key_feature_request = 2131100060;
    public static final int levelup_ticket_category_key_gift_cards = 2131100061;
    public static final int levelup_ticket_category_key_migration_loyalty = 2131100062;
    public static final int levelup_ticket_category_key_missing_credit = 2131100063;
    public static final int levelup_ticket_category_key_my_account_info = 2131100064;
    public static final int levelup_ticket_category_key_ordering_ahead = 2131100065;
    public static final int levelup_ticket_category_key_paying_in_store = 2131100066;
    public static final int levelup_ticket_category_key_quality_of_service = 2131100067;
    public static final int levelup_ticket_category_key_reporting_bug = 2131100068;
    public static final int levelup_ticket_category_value_billing_issues = 2131100069;
    public static final int levelup_ticket_category_value_feature_request = 2131100070;
    public static final int levelup_ticket_category_value_gift_cards = 2131100071;
    /**
     * Has no key_ counterpart. Its position after gift_cards moves every later value_ field up by
     * one relative to its key_ field.
     */
    public static final int levelup_ticket_category_value_hint = 2131100072;
    public static final int levelup_ticket_category_value_migration_loyalty = 2131100073;
    public static final int levelup_ticket_category_value_missing_credit = 2131100074;
    public static final int levelup_ticket_category_value_my_account_info = 2131100075;
    public static final int levelup_ticket_category_value_ordering_ahead = 2131100076;
    public static final int levelup_ticket_category_value_paying_in_store = 2131100077;
    public static final int levelup_ticket_category_value_quality_of_service = 2131100078;
    public static final int levelup_ticket_category_value_reporting_bug = 2131100079;
    /**
     * The two tip_ fields take 2131100080 and 2131100081.
     */
    public static final int levelup_tip_entry_format = 2131100080;
    public static final int levelup_tip_title_format = 2131100081;
    /**
     * The 50 title_ fields take 2131100082 to 2131100131 with no gaps. Together with the tip_
     * fields before and the tools_, url_ and user_hint_ fields after, values run unbroken from
     * 2131100080 to 2131100153.
     */
    public static final int levelup_title_all_locations_list = 2131100082;
    public static final int levelup_title_all_locations_map = 2131100083;
    public static final int levelup_title_all_locations_search = 2131100084;
    public static final int levelup_title_assimilation = 2131100085;
    public static final int levelup_title_attributions = 2131100086;
    public static final int levelup_title_claim = 2131100087;
    public static final int levelup_title_claim_failure = 2131100088;
    public static final int levelup_title_claim_interstitial = 2131100089;
    public static final int levelup_title_claim_success = 2131100090;
    public static final int levelup_title_claim_success_dialog = 2131100091;
    public static final int levelup_title_code = 2131100092;
    public static final int levelup_title_create_lock = 2131100093;
    public static final int levelup_title_edit_cards = 2131100094;
    public static final int levelup_title_feedback_interstitial = 2131100095;
    public static final int levelup_title_forgot_password = 2131100096;
    public static final int levelup_title_generic_interstitial = 2131100097;
    public static final int levelup_title_gift_card_order = 2131100098;
    public static final int levelup_title_gift_card_order_confirmation = 2131100099;
    public static final int levelup_title_gift_card_order_success = 2131100100;
    public static final int levelup_title_link_card = 2131100101;
    public static final int levelup_title_location_details = 2131100102;
    public static final int levelup_title_locations_list = 2131100103;
    public static final int levelup_title_lock = 2131100104;
    public static final int levelup_title_logged_out_landing = 2131100105;
    public static final int levelup_title_login = 2131100106;
    public static final int levelup_title_menu = 2131100107;
    public static final int levelup_title_no_action_interstitial = 2131100108;
    public static final int levelup_title_not_payment_eligible = 2131100109;
    public static final int levelup_title_online_ordering = 2131100110;
    public static final int levelup_title_optional_user_info = 2131100111;
    public static final int levelup_title_permissions_request = 2131100112;
    public static final int levelup_title_preseed_locations = 2131100113;
    public static final int levelup_title_receipt = 2131100114;
    public static final int levelup_title_refer_a_friend = 2131100115;
    public static final int levelup_title_registration = 2131100116;
    public static final int levelup_title_rewards = 2131100117;
    public static final int levelup_title_rewards_tab_loyalty = 2131100118;
    public static final int levelup_title_rewards_tab_rewards = 2131100119;
    public static final int levelup_title_rewards_tab_steps = 2131100120;
    public static final int levelup_title_rewards_tab_visits = 2131100121;
    public static final int levelup_title_scan = 2131100122;
    public static final int levelup_title_select_payment_type = 2131100123;
    public static final int levelup_title_settings = 2131100124;
    public static final int levelup_title_share_interstitial = 2131100125;
    public static final int levelup_title_sign_up_format = 2131100126;
    public static final int levelup_title_sprint_add = 2131100127;
    public static final int levelup_title_support = 2131100128;
    public static final int levelup_title_transaction_history = 2131100129;
    public static final int levelup_title_url_interstitial = 2131100130;
    public static final int levelup_title_user_profile = 2131100131;
    /**
     * The eleven tools_ fields take 2131100132 to 2131100142.
     */
    public static final int levelup_tools_location_address1 = 2131100132;
    public static final int levelup_tools_location_address2 = 2131100133;
    public static final int levelup_tools_location_address3 = 2131100134;
    public static final int levelup_tools_location_distance = 2131100135;
    public static final int levelup_tools_location_hours = 2131100136;
    public static final int levelup_tools_location_name = 2131100137;
    public static final int levelup_tools_location_phone = 2131100138;
    public static final int levelup_tools_lorem_ipsum_1 = 2131100139;
    public static final int levelup_tools_lorem_ipsum_2 = 2131100140;
    public static final int levelup_tools_lorem_ipsum_3 = 2131100141;
    public static final int levelup_tools_monetary_value_1 = 2131100142;
    /**
     * The seven url_ fields take 2131100143 to 2131100149. The menu and online_ordering entries
     * are each followed by an internal_prefix field on the next value.
     */
    public static final int levelup_url_fake_payment_token = 2131100143;
    public static final int levelup_url_interstitial_button_text = 2131100144;
    public static final int levelup_url_legal = 2131100145;
    public static final int levelup_url_menu = 2131100146;
    public static final int levelup_url_menu_internal_prefix = 2131100147;
    public static final int levelup_url_online_ordering = 2131100148;
    public static final int levelup_url_online_ordering_internal_prefix = 2131100149;
    /**
     * The four user_hint_ fields take 2131100150 to 2131100153.
     */
    public static final int levelup_user_hint_date_of_birth = 2131100150;
    public static final int levelup_user_hint_first_name = 2131100151;
    public static final int levelup_user_hint_gender = 2131100152;
    public static final int levelup_user_hint_last_name = 2131100153;
    /**
     * Jumps from 2131100153 to 2131100155, leaving 2131100154 unused. The two user_info_ fields
     * take 2131100155 and 2131100156.
     */
    public static final int levelup_user_info_new_password = 2131100155;
    public static final int levelup_user_info_update_profile = 2131100156;
    /**
     * The ten visit_based_loyalty_ fields take 2131100157 to 2131100166. Description and title
     * alternate per step, so step n's description is 2131100155 + 2n and its title is 2131100156 +
     * 2n; for step 3 that gives 2131100161 and 2131100162. The footer and header fields follow at
     * 2131100165 and 2131100166.
     */
    public static final int levelup_visit_based_loyalty_step_1_description = 2131100157;
    public static final int levelup_visit_based_loyalty_step_1_title = 2131100158;
    public static final int levelup_visit_based_loyalty_step_2_description = 2131100159;
    public static final int levelup_visit_based_loyalty_step_2_title = 2131100160;
    public static final int levelup_visit_based_loyalty_step_3_description = 2131100161;
    public static final int levelup_visit_based_loyalty_step_3_title = 2131100162;
    public static final int levelup_visit_based_loyalty_step_4_description = 2131100163;
    public static final int levelup_visit_based_loyalty_step_4_title = 2131100164;
    public static final int levelup_visit_based_loyalty_steps_footer = 2131100165;
    public static final int levelup_visit_based_loyalty_steps_header = 2131100166;
    /**
     * The six web_link_title_ fields take 2131100167 to 2131100172, followed by library_name at
     * 2131100173.
     */
    public static final int levelup_web_link_title_facebook = 2131100167;
    public static final int levelup_web_link_title_foodler = 2131100168;
    public static final int levelup_web_link_title_opentable = 2131100169;
    public static final int levelup_web_link_title_twitter = 2131100170;
    public static final int levelup_web_link_title_website = 2131100171;
    public static final int levelup_web_link_title_yelp = 2131100172;
    public static final int library_name = 2131100173;
    /**
     * The 24 rewards_ fields that close the alphabetical list take 2131100174 to 2131100197 with
     * no gaps. The numbered current_status_title_ and status_name_ fields run 0 to 3, while the
     * rewards_info_ fields run 1 to 3, so the families do not share an index range.
     */
    public static final int rewards_current_status_title_0 = 2131100174;
    public static final int rewards_current_status_title_1 = 2131100175;
    public static final int rewards_current_status_title_2 = 2131100176;
    public static final int rewards_current_status_title_3 = 2131100177;
    /**
     * The nine rewards_info_ fields sort by kind first. Level n's description, subtitle and title
     * are therefore 2131100177 + n, 2131100180 + n and 2131100183 + n; level 2, for example, gives
     * 2131100179, 2131100182 and 2131100185.
     */
    public static final int rewards_info_description_level_1 = 2131100178;
    public static final int rewards_info_description_level_2 = 2131100179;
    public static final int rewards_info_description_level_3 = 2131100180;
    public static final int rewards_info_subtitle_level_1 = 2131100181;
    public static final int rewards_info_subtitle_level_2 = 2131100182;
    public static final int rewards_info_subtitle_level_3 = 2131100183;
    public static final int rewards_info_title_level_1 = 2131100184;
    public static final int rewards_info_title_level_2 = 2131100185;
    public static final int rewards_info_title_level_3 = 2131100186;
    public static final int rewards_percent_format = 2131100187;
    public static final int rewards_progress_earn = 2131100188;
    public static final int rewards_progress_earn_format = 2131100189;
    public static final int rewards_progress_indicator_text = 2131100190;
    public static final int rewards_progress_indicator_text_format = 2131100191;
    public static final int rewards_progress_spend = 2131100192;
    public static final int rewards_progress_spend_format = 2131100193;
    /**
     * The status_name_ fields map index n to 2131100194 + n, so status_name_3 is 2131100197. The
     * current_status_title_ fields use the same pattern starting from 2131100174.
     */
    public static final int rewards_status_name_0 = 2131100194;
    public static final int rewards_status_name_1 = 2131100195;
    public static final int rewards_status_name_2 = 2131100196;
    /**
     * Holds the highest value in the class, 2131100197, which is 16383450 below Integer.MAX_VALUE
     * (2147483647). Adding more than that to any of these ints overflows to a negative number.
     */
    public static final int rewards_status_name_3 = 2131100197;
    /**
     * Last by name but holds 2131099674, so the value drops from 2131100197 on the previous field.
     * It fills the single number between the end of the common_ run (2131099673) and the start of
     * the abs__ run (2131099675).
     */
    public static final int wallet_buy_button_place_holder = 2131099674;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Runs once, when the class is initialized. None of these six assignments reads another
        // field, so their order does not matter. The literal-initialized fields are constant
        // variables, set before any static initializer code runs, and reading one of them from
        // another class does not by itself initialize this class.
        app_name = 2131099688;
        levelup_activity_push_default = 2131099718;
        levelup_activity_push_permissions_request = 2131099719;
        levelup_activity_push_receipt = 2131099720;
        levelup_activity_push_refer_a_friend = 2131099721;
        // Completes the set: after this line each blank final holds a number that no
        // literal-initialized field uses, keeping every value in the class distinct.
        levelup_gcm_sender_id = 2131099852;
    }
}
