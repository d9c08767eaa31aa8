package com.ixlerex.apps.pwm.wealth;

// Resource identifier constants.
public final class R2 {
  /**
   * Style ids run without gaps from 3673 to 3759, one per field, 87 entries in all. A new style
   * has to take a number outside both this range and the string range, or every later field
   * shifts. The shown values are all distinct, and that keeps a lookup by id unambiguous.
   */
  public static final class style {
    /**
     * Each field here is a compile-time constant, so the compiler copies its value into every
     * class that reads it. Changing a number has no effect on classes compiled earlier until they
     * are rebuilt, and those classes keep asking for the old id.
     */
    public static final int Widget_MaterialComponents_BottomNavigationView=3673;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=3674;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=3675;

    public static final int Widget_MaterialComponents_Button=3676;

    public static final int Widget_MaterialComponents_Button_Icon=3677;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=3678;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=3679;

    public static final int Widget_MaterialComponents_Button_TextButton=3680;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=3681;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=3682;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=3683;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=3684;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=3685;

    public static final int Widget_MaterialComponents_CardView=3686;

    public static final int Widget_MaterialComponents_Chip_Action=3687;

    public static final int Widget_MaterialComponents_Chip_Choice=3688;

    public static final int Widget_MaterialComponents_Chip_Entry=3689;

    public static final int Widget_MaterialComponents_Chip_Filter=3690;

    public static final int Widget_MaterialComponents_ChipGroup=3691;

    public static final int Widget_MaterialComponents_FloatingActionButton=3692;

    public static final int Widget_MaterialComponents_NavigationView=3693;

    public static final int Widget_MaterialComponents_Snackbar=3694;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=3695;

    public static final int Widget_MaterialComponents_TabLayout=3696;

    public static final int Widget_MaterialComponents_TabLayout_Colored=3697;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=3698;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=3699;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=3700;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3701;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=3702;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=3703;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=3704;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=3705;

    public static final int Widget_MaterialComponents_Toolbar=3706;

    public static final int Widget_Support_CoordinatorLayout=3707;

    public static final int _TS_overlayActivity=3708;

    public static final int alp_42447968_ts_button_bar_button_style=3709;

    public static final int alp_42447968_ts_button_bar_style=3710;

    public static final int app_theme=3711;

    public static final int base=3712;

    public static final int contact_manager_button=3713;

    /**
     * Numbering does not follow declaration order at this point. dialog_theme, declared further
     * down, holds 3714, which sits between contact_manager_button at 3713 and this field at 3715.
     * Code that walks the ids assuming they rise with source order would pair the wrong names.
     */
    public static final int dialog_bottom_message=3715;

    public static final int dialog_button=3716;

    public static final int dialog_message=3717;

    /**
     * This value fills the slot between 3713 and 3715. Renumbering it would either leave a hole in
     * the contiguous range or collide with a neighbour.
     */
    public static final int dialog_theme=3714;

    public static final int dialog_title=3718;

    public static final int licensesIcon=3719;

    public static final int licensesRow=3720;

    public static final int licensesText=3721;

    public static final int main_theme=3722;

    public static final int market_button=3723;

    public static final int market_label_data=3724;

    public static final int market_row_data=3725;

    public static final int market_value_data=3726;

    public static final int navigation_item_big=3727;

    public static final int navigation_item_small=3728;

    public static final int position_label_data=3729;

    public static final int position_label_data_total=3730;

    public static final int position_row_data=3731;

    public static final int position_value_data=3732;

    public static final int position_value_data_total=3733;

    public static final int publication_label_data=3734;

    public static final int publication_row_data=3735;

    public static final int publication_session_label=3736;

    public static final int publication_value_data=3737;

    public static final int registration_button=3738;

    public static final int registration_button_back=3739;

    public static final int registration_button_cancel=3740;

    public static final int registration_button_help=3741;

    public static final int registration_description=3742;

    public static final int registration_help_content=3743;

    public static final int registration_help_title=3744;

    public static final int registration_input=3745;

    public static final int registration_logo=3746;

    public static final int registration_screen=3747;

    public static final int registration_title=3748;

    public static final int settings_list_header=3749;

    public static final int settings_list_header_text=3750;

    public static final int settings_list_item_check=3751;

    public static final int settings_list_item_row=3752;

    public static final int settings_list_item_text=3753;

    public static final int settings_publications_group=3754;

    public static final int settings_publications_item_description=3755;

    public static final int settings_publications_item_title=3756;

    public static final int toolbar_theme=3757;

    public static final int transparent_theme=3758;

    public static final int transparent_v_theme=3759;
  }

  /**
   * String ids run without gaps from 2552 to 2856, 305 entries in all, and end below the first
   * style id at 3673. No value therefore appears in both nested classes. The class name is lower
   * case, so it does not clash with java.lang.String, and inside R2 the bare name string refers to
   * this class.
   */
  public static final class string {
    /**
     * The value is only a key. The text itself is not held in this class and has to be looked up
     * by this id at run time.
     */
    public static final int _TS_biometric_prompt_description=2552;

    public static final int _TS_biometric_prompt_negative_button_title=2553;

    public static final int _TS_biometric_prompt_subtitle=2554;

    public static final int _TS_biometric_prompt_title=2555;

    public static final int _TS_cancel_button_title=2556;

    public static final int _TS_faceauth_capture_hint_look_left=2557;

    public static final int _TS_faceauth_capture_hint_look_right=2558;

    public static final int _TS_faceauth_capture_hint_look_straight=2559;

    public static final int _TS_faceauth_capture_hint_move_face=2560;

    public static final int _TS_faceauth_capture_hint_no_face=2561;

    public static final int _TS_faceauth_capture_hint_not_centered=2562;

    public static final int _TS_faceauth_capture_hint_too_close=2563;

    public static final int _TS_faceauth_capture_hint_too_far=2564;

    public static final int _TS_faceauth_capture_hint_waiting_for_blink=2565;

    public static final int _TS_faceauth_capture_hint_zoom_face=2566;

    public static final int _TS_faceauth_cognitec_frsdk_template_file_name=2567;

    public static final int _TS_fingerauth_button_cancel_text=2568;

    public static final int _TS_fingerprint_dialog_bad_fingerprint_hint=2569;

    public static final int _TS_fingerprint_dialog_locked_description=2570;

    public static final int _TS_fingerprint_dialog_locked_hint=2571;

    public static final int _TS_fingerprint_dialog_touch_description=2572;

    public static final int _TS_fingerprint_dialog_touch_hint=2573;

    public static final int _TS_otpauth_view_qr_hint_not_detected=2574;

    public static final int _TS_parameters_table_param_value_column=2575;

    public static final int abc_action_bar_home_description=2576;

    public static final int abc_action_bar_up_description=2577;

    public static final int abc_action_menu_overflow_description=2578;

    public static final int abc_action_mode_done=2579;

    public static final int abc_activity_chooser_view_see_all=2580;

    public static final int abc_activitychooserview_choose_application=2581;

    public static final int abc_capital_off=2582;

    public static final int abc_capital_on=2583;

    public static final int abc_menu_alt_shortcut_label=2584;

    public static final int abc_menu_ctrl_shortcut_label=2585;

    public static final int abc_menu_delete_shortcut_label=2586;

    public static final int abc_menu_enter_shortcut_label=2587;

    public static final int abc_menu_function_shortcut_label=2588;

    public static final int abc_menu_meta_shortcut_label=2589;

    public static final int abc_menu_shift_shortcut_label=2590;

    public static final int abc_menu_space_shortcut_label=2591;

    public static final int abc_menu_sym_shortcut_label=2592;

    public static final int abc_prepend_shortcut_label=2593;

    public static final int abc_search_hint=2594;

    public static final int abc_searchview_description_clear=2595;

    public static final int abc_searchview_description_query=2596;

    public static final int abc_searchview_description_search=2597;

    public static final int abc_searchview_description_submit=2598;

    public static final int abc_searchview_description_voice=2599;

    public static final int abc_shareactionprovider_share_with=2600;

    public static final int abc_shareactionprovider_share_with_application=2601;

    public static final int abc_toolbar_collapse_description=2602;

    public static final int about_footer_applicationVersion=2603;

    public static final int about_footer_copyright_one=2604;

    public static final int about_section_markets=2605;

    public static final int about_section_termsAndConditions=2606;

    public static final int about_section_thirdPartyLicenses=2607;

    public static final int alp_42447968_ts_cmd_confirm=2608;

    public static final int alp_42447968_ts_cmd_continue=2609;

    public static final int alp_42447968_ts_cmd_forgot_pattern=2610;

    public static final int alp_42447968_ts_cmd_retry=2611;

    public static final int alp_42447968_ts_loading=2612;

    public static final int alp_42447968_ts_msg_connect_4dots=2613;

    public static final int alp_42447968_ts_msg_draw_an_unlock_pattern=2614;

    public static final int alp_42447968_ts_msg_draw_pattern_to_unlock=2615;

    public static final int alp_42447968_ts_msg_pattern_recorded=2616;

    public static final int alp_42447968_ts_msg_redraw_pattern_to_confirm=2617;

    public static final int alp_42447968_ts_msg_release_finger_when_done=2618;

    public static final int alp_42447968_ts_msg_try_again=2619;

    public static final int alp_42447968_ts_msg_your_new_unlock_pattern=2620;

    public static final int alp_42447968_ts_pkey_display_captcha_wired_dots=2621;

    public static final int alp_42447968_ts_pkey_display_max_retries=2622;

    public static final int alp_42447968_ts_pkey_display_min_wired_dots=2623;

    public static final int alp_42447968_ts_pkey_display_stealth_mode=2624;

    public static final int alp_42447968_ts_pkey_sys_auto_save_pattern=2625;

    public static final int alp_42447968_ts_pkey_sys_encrypter_class=2626;

    public static final int alp_42447968_ts_pkey_sys_pattern=2627;

    public static final int android_dialogError_camera=2628;

    public static final int android_dialogError_dial=2629;

    public static final int android_dialogError_email=2630;

    public static final int android_dialogError_gallery=2631;

    public static final int android_dialogError_genericTitle=2632;

    public static final int android_dialogError_noKeystoreMessage=2633;

    public static final int android_dialogError_noKeystoreTitle=2634;

    public static final int android_dialogError_openFile=2635;

    public static final int android_dialogError_shareFile=2636;

    public static final int android_dialogError_webpage=2637;

    public static final int android_label_exitConfirmation=2638;

    public static final int androidx_startup=2639;

    /**
     * app_name and application_name are separate entries with ids 2640 and 2642. Replacing one
     * with the other points at a different resource.
     */
    public static final int app_name=2640;

    public static final int appbar_scrolling_view_behavior=2641;

    public static final int application_name=2642;

    public static final int approval_activateNotifications=2643;

    public static final int approval_push_title=2644;

    public static final int approval_reject=2645;

    public static final int approval_title_validation=2646;

    public static final int approval_validate=2647;

    public static final int asOf_label=2648;

    public static final int bottom_sheet_behavior=2649;

    public static final int character_counter_content_description=2650;

    public static final int character_counter_pattern=2651;

    public static final int close_icon=2652;

    public static final int common_google_play_services_enable_button=2653;

    public static final int common_google_play_services_enable_text=2654;

    public static final int common_google_play_services_enable_title=2655;

    public static final int common_google_play_services_install_button=2656;

    public static final int common_google_play_services_install_text=2657;

    public static final int common_google_play_services_install_title=2658;

    public static final int common_google_play_services_notification_channel_name=2659;

    public static final int common_google_play_services_notification_ticker=2660;

    public static final int common_google_play_services_unknown_issue=2661;

    public static final int common_google_play_services_unsupported_text=2662;

    public static final int common_google_play_services_update_button=2663;

    public static final int common_google_play_services_update_text=2664;

    public static final int common_google_play_services_update_title=2665;

    public static final int common_google_play_services_updating_text=2666;

    public static final int common_google_play_services_wear_update_text=2667;

    public static final int common_open_on_phone=2668;

    public static final int common_signin_button_text=2669;

    public static final int common_signin_button_text_long=2670;

    public static final int copy_toast_msg=2671;

    public static final int customFilter_label_display=2672;

    public static final int customFilter_label_done=2673;

    public static final int customFilter_label_filter=2674;

    public static final int customFilter_label_sort=2675;

    public static final int deep_link_host=2676;

    public static final int dialog_addDevice_error_message=2677;

    public static final int dialog_addDevice_error_title=2678;

    public static final int dialog_approval_qr_code_expiration_time_message=2679;

    public static final int dialog_approval_rejection_cancel=2680;

    public static final int dialog_approval_rejection_message=2681;

    public static final int dialog_approval_rejection_reject=2682;

    public static final int dialog_approval_rejection_title=2683;

    public static final int dialog_approval_timeout_message=2684;

    public static final int dialog_approval_timeout_title=2685;

    public static final int dialog_button_cancel=2686;

    public static final int dialog_button_close=2687;

    public static final int dialog_button_copy=2688;

    public static final int dialog_button_delete=2689;

    public static final int dialog_button_dismiss=2690;

    public static final int dialog_button_later=2691;

    public static final int dialog_button_ok=2692;

    public static final int dialog_button_retry=2693;

    public static final int dialog_button_save=2694;

    public static final int dialog_button_update=2695;

    public static final int dialog_checkVersion_expired=2696;

    public static final int dialog_checkVersion_expiring=2697;

    public static final int dialog_checkVersion_title=2698;

    public static final int dialog_clearConversation_message=2699;

    public static final int dialog_clearConversation_title=2700;

    /**
     * Related dialog ids are adjacent but cannot be derived from one another by a fixed offset.
     * Here call, message and title are 2701, 2702 and 2703, while dialog_error_forbidden has only
     * message 2709 and title 2710. Adding 1 to a message id gives its title in the second case but
     * not for every group.
     */
    public static final int dialog_error_account_locked_call=2701;

    public static final int dialog_error_account_locked_message=2702;

    public static final int dialog_error_account_locked_title=2703;

    public static final int dialog_error_cameraPermission_buttonSettings=2704;

    public static final int dialog_error_cameraPermission_description=2705;

    public static final int dialog_error_cameraPermission_title=2706;

    public static final int dialog_error_deviceCompromised_message=2707;

    public static final int dialog_error_deviceCompromised_title=2708;

    public static final int dialog_error_forbidden_message=2709;

    public static final int dialog_error_forbidden_title=2710;

    public static final int dialog_error_lockScreenPermission_buttonSettings=2711;

    public static final int dialog_error_lockScreenPermission_description=2712;

    public static final int dialog_error_lockScreenPermission_title=2713;

    public static final int dialog_error_network_noConnectionMessage=2714;

    public static final int dialog_error_network_noConnectionTitle=2715;

    public static final int dialog_error_network_otherMessage=2716;

    public static final int dialog_error_network_otherTitle=2717;

    public static final int dialog_error_newTermsAndConditions_message=2718;

    public static final int dialog_error_newTermsAndConditions_title=2719;

    public static final int dialog_error_noAccounts_message=2720;

    public static final int dialog_error_noAccounts_title=2721;

    public static final int dialog_error_noManager_message=2722;

    public static final int dialog_error_noManager_title=2723;

    public static final int dialog_error_password_invalid_consecutiveChars=2724;

    public static final int dialog_error_password_invalid_differentUsername=2725;

    public static final int dialog_error_password_invalid_invalidChars=2726;

    public static final int dialog_error_password_invalid_tooGeneric=2727;

    public static final int dialog_error_password_invalid_tooLong=2728;

    public static final int dialog_error_password_invalid_tooShort=2729;

    public static final int dialog_error_password_notMatch_message=2730;

    public static final int dialog_error_password_notMatch_title=2731;

    public static final int dialog_error_password_notValid_title=2732;

    public static final int dialog_error_savingSettings_message=2733;

    public static final int dialog_error_savingSettings_title=2734;

    public static final int dialog_error_serverUnavailableMessage=2735;

    public static final int dialog_error_serverUnavailableTitle=2736;

    public static final int dialog_error_sessionExpired_message=2737;

    public static final int dialog_error_sessionExpired_title=2738;

    public static final int dialog_error_tokenInvalid_message=2739;

    public static final int dialog_error_tokenInvalid_title=2740;

    public static final int dialog_error_unauthorized_message=2741;

    public static final int dialog_error_unauthorized_title=2742;

    public static final int dialog_error_unknown_message=2743;

    public static final int dialog_error_unknown_title=2744;

    public static final int dialog_info_accounts_message=2745;

    public static final int dialog_info_title=2746;

    public static final int dialog_info_transactions_message=2747;

    public static final int dialog_invalid_instrument_message=2748;

    public static final int dialog_login_registered=2749;

    public static final int dialog_registration_invalid_credentials_message=2750;

    public static final int dialog_registration_invalid_password_message=2751;

    public static final int dialog_registration_invalid_qrcode_message=2752;

    public static final int dialog_registration_invalid_token_message=2753;

    public static final int dialog_removeDevice_message=2754;

    public static final int dialog_removeDevice_title=2755;

    public static final int dialog_setup_registered=2756;

    public static final int dialog_share_video=2757;

    public static final int dialog_success_addToWatchlist=2758;

    public static final int dialog_success_approval=2759;

    public static final int dialog_success_login=2760;

    public static final int dialog_success_logout=2761;

    public static final int dialog_success_passwordChanged=2762;

    public static final int dialog_teaser_content=2763;

    public static final int dialog_teaser_more=2764;

    public static final int dialog_teaser_title=2765;

    public static final int dialog_wait_authenticating=2766;

    public static final int dialog_wait_consolidating=2767;

    public static final int dialog_wait_downloading=2768;

    public static final int dialog_wait_loading=2769;

    public static final int dialog_wait_saving=2770;

    public static final int documents_type_advices=2771;

    public static final int documents_type_bankReports=2772;

    public static final int documents_type_letters=2773;

    public static final int documents_type_taxReporting=2774;

    public static final int dummy_text=2775;

    public static final int fab_transformation_scrim_behavior=2776;

    public static final int fab_transformation_sheet_behavior=2777;

    public static final int fallback_menu_item_copy_link=2778;

    public static final int fallback_menu_item_open_in_browser=2779;

    public static final int fallback_menu_item_share_link=2780;

    public static final int fcm_fallback_notification_channel_label=2781;

    public static final int financialViews_category_all=2782;

    public static final int financialViews_category_assetClass=2783;

    public static final int financialViews_category_currency=2784;

    public static final int financialViews_category_equity=2785;

    public static final int financialViews_category_financialViews=2786;

    public static final int financialViews_category_fixedIncome=2787;

    public static final int financialViews_category_fund=2788;

    public static final int financialViews_category_general=2789;

    public static final int financialViews_category_investmentTheme=2790;

    public static final int financialViews_category_preciousMetal=2791;

    public static final int financialViews_category_strategyAndMacro=2792;

    public static final int financialViews_category_structuredSolution=2793;

    public static final int financialViews_category_thematic=2794;

    public static final int financialViews_label_defineSettings=2795;

    public static final int financialViews_label_details=2796;

    public static final int financialViews_label_download=2797;

    public static final int financialViews_label_holdings_message=2798;

    public static final int financialViews_label_investmentCase=2799;

    public static final int financialViews_label_latestNews=2800;

    public static final int financialViews_label_noHoldings_message=2801;

    public static final int financialViews_label_previousClose=2802;

    public static final int financialViews_label_profitLoss=2803;

    public static final int financialViews_label_takeAway=2804;

    public static final int financialViews_label_targetIn=2805;

    public static final int financialViews_label_targetPrice=2806;

    public static final int financialViews_label_upside=2807;

    public static final int financialViews_label_yourHoldings=2808;

    public static final int financialViews_label_yourHoldings_noHoldingsMessage=2809;

    public static final int financialViews_message_allCategoriesDisabled=2810;

    public static final int financialViews_message_categoryNotEnabled=2811;

    public static final int financialViews_message_noCategoriesSelected=2812;

    public static final int financialViews_type_corporateWatch=2813;

    public static final int financialViews_type_flashNote=2814;

    /**
     * Like every field here, these hold ids, not the values their names suggest. Reading the field
     * gives an int between 2552 and 2856, never a URL or a key string.
     */
    public static final int firebase_database_url=2815;

    public static final int gcm_defaultSenderId=2816;

    public static final int google_api_key=2817;

    public static final int google_app_id=2818;

    public static final int google_crash_reporting_api_key=2819;

    public static final int google_storage_bucket=2820;

    public static final int hidden_password=2821;

    public static final int hide_bottom_view_on_scroll_behavior=2822;

    public static final int intro_button_continue=2823;

    public static final int intro_button_skip=2824;

    /**
     * Ids follow the names' alphabetical order, not the screen order. five is 2825, four 2826, one
     * 2827, six 2828, three 2829 and two 2830, so stepping through these ids in numeric order does
     * not visit the screens one to six.
     */
    public static final int intro_screen_five=2825;

    public static final int intro_screen_four=2826;

    public static final int intro_screen_one=2827;

    public static final int intro_screen_six=2828;

    public static final int intro_screen_three=2829;

    public static final int intro_screen_two=2830;

    public static final int ios_alternateIcon_custom=2831;

    public static final int ios_alternateIcon_custom_description=2832;

    public static final int ios_alternateIcon_description=2833;

    public static final int ios_alternateIcon_error_description=2834;

    public static final int ios_alternateIcon_error_title=2835;

    public static final int ios_alternateIcon_normal=2836;

    public static final int ios_alternateIcon_normal_description=2837;

    public static final int ios_alternateIcon_title=2838;

    public static final int ios_button_finishSetup=2839;

    public static final int ios_dialog_error_keychain_message=2840;

    public static final int ios_dialog_error_keychain_title=2841;

    public static final int ios_faceid_dialogError_message=2842;

    public static final int ios_faceid_dialogError_title=2843;

    public static final int ios_faceid_dialog_hint=2844;

    public static final int ios_fingerprint_dialogError_buttonRegularDialog=2845;

    public static final int ios_fingerprint_dialogError_buttonRetry=2846;

    public static final int ios_fingerprint_dialogError_message=2847;

    public static final int ios_fingerprint_dialogError_title=2848;

    public static final int ios_fingerprint_dialog_hint=2849;

    public static final int ios_ipad_disclaimer=2850;

    public static final int ios_notification_error_message=2851;

    public static final int ios_notification_error_title=2852;

    public static final int ios_registration_faceid_description=2853;

    public static final int ios_registration_fingerprint_button_no=2854;

    public static final int ios_registration_fingerprint_button_yes=2855;

    public static final int ios_registration_fingerprint_description=2856;
  }
}
