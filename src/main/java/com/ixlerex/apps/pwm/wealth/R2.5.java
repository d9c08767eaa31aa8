package com.ixlerex.apps.pwm.wealth;

/**
 * Integer identifiers for string and plural resources.
 */
public final class R2 {

  /**
   * Plural identifiers live in their own nested class, apart from the plain strings. An int on its
   * own does not say which kind it names, so a caller must pass it to the lookup that matches its
   * class. A plurals value read as a string, or the other way round, is not caught at compile
   * time.
   */
  public static final class plurals {
    /**
     * This value sits well below the string block, which starts at 2857. No value in this class is
     * shared between plurals and string. A new plural should keep that separation so the two kinds
     * of identifier stay distinguishable.
     */
    public static final int alp_42447968_ts_pmsg_connect_x_dots=2551;
  }

  /**
   * Every field here is a static final int initialised with a literal, so it is a compile-time
   * constant. The compiler copies the number into each class that reads it. After changing a
   * value, every user must be recompiled, or it will keep the old number. The identifiers run from
   * 2857 to 3185 without a gap, one per entry, 329 in all. They rise by one in alphabetical order
   * of the field names. A new entry therefore needs a number outside that range, or a renumbering
   * of the entries after it, which again forces recompiling all users.
   */
  public static final class string {
    /**
     * This is the first entry of the string block, so 2857 is its lower bound. Any number below it
     * that some code expects to be a string identifier is not one here.
     */
    public static final int ios_registration_login_faceId=2857;
    public static final int ios_share_video=2858;
    public static final int ios_timeline_label_noMoreData=2859;
    public static final int ios_timeline_label_pullToRefresh=2860;
    public static final int ios_timeline_label_release=2861;
    /**
     * These five sit in alphabetical order of their names. Their order says nothing about how
     * languages are listed or chosen elsewhere.
     */
    public static final int language_deutsch=2862;
    public static final int language_english=2863;
    public static final int language_espanol=2864;
    public static final int language_francais=2865;
    public static final int language_italiano=2866;
    public static final int lib_androidUtils=2867;
    public static final int lib_blurBehind=2868;
    public static final int lib_countly=2869;
    public static final int lib_dragSortListView=2870;
    public static final int lib_eventBus=2871;
    public static final int lib_gson=2872;
    public static final int lib_javaUtils=2873;
    public static final int lib_jodaTime=2874;
    public static final int lib_mpAndroidChart=2875;
    public static final int lib_okHttp=2876;
    public static final int lib_retrofit=2877;
    public static final int lib_stickyListHeaders=2878;
    public static final int lib_streams=2879;
    public static final int lib_swipeLayout=2880;
    public static final int lib_textJustify=2881;
    public static final int lib_touchImageView=2882;
    public static final int lib_universalImageLoader=2883;
    public static final int lib_viewPagerIndicator=2884;
    public static final int markets_button_addStock=2885;
    public static final int markets_button_done=2886;
    public static final int markets_button_edit=2887;
    public static final int markets_button_search=2888;
    /**
     * Numeric order follows the names, not the period length. fiveY is 2889 while oneM is 2890, so
     * sorting these identifiers does not sort the chart periods by duration.
     */
    public static final int markets_chart_fiveY=2889;
    public static final int markets_chart_oneM=2890;
    public static final int markets_chart_oneY=2891;
    public static final int markets_chart_threeM=2892;
    public static final int markets_chart_threeY=2893;
    /**
     * The _one and _two suffixes are consecutive here only because they sort next to each other by
     * name.
     */
    public static final int markets_copyrightParagraph_one=2894;
    public static final int markets_copyrightParagraph_two=2895;
    public static final int markets_detail_bidAsk=2896;
    public static final int markets_detail_dividend=2897;
    public static final int markets_detail_dividendDate=2898;
    public static final int markets_detail_fundSize=2899;
    public static final int markets_detail_historic=2900;
    public static final int markets_detail_intraday=2901;
    public static final int markets_detail_isinCode=2902;
    public static final int markets_detail_lowHigh=2903;
    public static final int markets_detail_mtdPerformance=2904;
    public static final int markets_detail_numberUnits=2905;
    public static final int markets_detail_openClose=2906;
    public static final int markets_detail_previousQuote=2907;
    public static final int markets_detail_volume=2908;
    public static final int markets_detail_weekLowHigh=2909;
    public static final int markets_detail_ytdLowHigh=2910;
    public static final int markets_detail_ytdPerformance=2911;
    public static final int markets_graph_date=2912;
    public static final int markets_graph_value=2913;
    public static final int markets_type_all=2914;
    public static final int markets_type_currencies=2915;
    public static final int markets_type_funds=2916;
    public static final int markets_type_indexes=2917;
    public static final int markets_type_stocks=2918;
    public static final int markets_watchlist_empty_one=2919;
    public static final int markets_watchlist_empty_two=2920;
    /**
     * This is a string identifier like the others, not a sentinel value. Nothing in this class
     * gives 2921 a special meaning.
     */
    public static final int missing_value=2921;
    public static final int mtrl_chip_close_icon_content_description=2922;
    public static final int navigationMenu_about=2923;
    public static final int navigationMenu_approvals=2924;
    public static final int navigationMenu_documents=2925;
    public static final int navigationMenu_glossary=2926;
    public static final int navigationMenu_help=2927;
    public static final int navigationMenu_investmentInsights=2928;
    public static final int navigationMenu_login=2929;
    public static final int navigationMenu_logout=2930;
    public static final int navigationMenu_markets=2931;
    public static final int navigationMenu_more=2932;
    public static final int navigationMenu_portfolio=2933;
    public static final int navigationMenu_secureMessaging=2934;
    public static final int navigationMenu_security=2935;
    public static final int navigationMenu_settings=2936;
    public static final int navigationMenu_timeline=2937;
    public static final int password_toggle_content_description=2938;
    /**
     * Despite the path_ prefix, these four are string identifiers in the same numbered run as the
     * rest of the block.
     */
    public static final int path_password_eye=2939;
    public static final int path_password_eye_mask_strike_through=2940;
    public static final int path_password_eye_mask_visible=2941;
    public static final int path_password_strike_through=2942;
    /**
     * This holds the identifier of a string resource named percentage, not a percentage value. The
     * same holds for project_id further down.
     */
    public static final int percentage=2943;
    public static final int phone_help=2944;
    public static final int ixlerex_wealth_popup_button_got_it=2945;
    public static final int ixlerex_wealth_popup_message=2946;
    public static final int portfolio_accountDetails_currency=2947;
    public static final int portfolio_accountDetails_iban=2948;
    public static final int portfolio_accountDetails_swift=2949;
    public static final int portfolio_category_accountDetails=2950;
    public static final int portfolio_category_overview=2951;
    public static final int portfolio_category_performance=2952;
    public static final int portfolio_category_positions=2953;
    public static final int portfolio_category_transactions=2954;
    public static final int portfolio_currencyDialog_message=2955;
    public static final int portfolio_currencyDialog_title=2956;
    public static final int portfolio_label_account=2957;
    public static final int portfolio_label_accountGroup=2958;
    public static final int portfolio_label_amount=2959;
    public static final int portfolio_label_asset=2960;
    public static final int portfolio_label_bookingDate=2961;
    public static final int portfolio_label_bookingReversed=2962;
    public static final int portfolio_label_credit=2963;
    public static final int portfolio_label_creditedAccount=2964;
    public static final int portfolio_label_debit=2965;
    public static final int portfolio_label_debitedAccount=2966;
    public static final int portfolio_label_faceAmount=2967;
    public static final int portfolio_label_isinCode=2968;
    public static final int portfolio_label_marketClosingPrice=2969;
    public static final int portfolio_label_pl_unrealizedOnCurrency=2970;
    public static final int portfolio_label_pl_unrealizedOnMarket=2971;
    public static final int portfolio_label_premium=2972;
    public static final int portfolio_label_price=2973;
    public static final int portfolio_label_quantity=2974;
    public static final int portfolio_label_quantityCash=2975;
    public static final int portfolio_label_quantityNew=2976;
    public static final int portfolio_label_quantityOld=2977;
    public static final int portfolio_label_stockAverageCost=2978;
    public static final int portfolio_label_valuation=2979;
    public static final int portfolio_message_noTransactionsAvailable=2980;
    public static final int portfolio_message_selectAccount=2981;
    public static final int portfolio_overview_chartNoData=2982;
    public static final int portfolio_overview_monthToDate=2983;
    public static final int portfolio_overview_performance=2984;
    public static final int portfolio_overview_showDetails=2985;
    public static final int portfolio_overview_yearToDate=2986;
    public static final int portfolio_performanceDetailLabel_capitalVariation=2987;
    public static final int portfolio_performanceDetailLabel_cumulativePerformance=2988;
    public static final int portfolio_performanceDetailLabel_performance=2989;
    public static final int portfolio_performanceDetailLabel_totalDepWith=2990;
    public static final int portfolio_performanceDetailLabel_totalIncome=2991;
    public static final int portfolio_performanceDetailLabel_totalValBegPer=2992;
    public static final int portfolio_performanceDetailLabel_totalValEndPer=2993;
    /**
     * These follow name order as well. fiveY is 2994, oneY is 2995, threeY is 2996 and ytd is
     * 2997, so the numbers do not grow with the length of the period.
     */
    public static final int portfolio_performance_chart_fiveY=2994;
    public static final int portfolio_performance_chart_oneY=2995;
    public static final int portfolio_performance_chart_threeY=2996;
    public static final int portfolio_performance_chart_ytd=2997;
    public static final int portfolio_performance_current_year=2998;
    public static final int portfolio_performance_detail_from_to=2999;
    public static final int portfolio_performance_fiveYRolling=3000;
    public static final int portfolio_performance_oneYRolling=3001;
    public static final int portfolio_performance_past_years=3002;
    public static final int portfolio_performance_threeYRolling=3003;
    public static final int portfolio_performance_valuation_variation=3004;
    public static final int portfolio_performance_yearToDate=3005;
    public static final int portfolio_position_accruedInterests=3006;
    public static final int portfolio_position_advancedOption=3007;
    public static final int portfolio_position_byAllPositions=3008;
    public static final int portfolio_position_byAssetClass=3009;
    public static final int portfolio_position_byCurrency=3010;
    public static final int portfolio_position_cost=3011;
    public static final int portfolio_position_currencyGain=3012;
    /**
     * The _one and _two parts are adjacent, at 3013 and 3014, and _one comes first only because
     * "one" sorts before "two".
     */
    public static final int portfolio_position_detailedBooking_labelEmpty_one=3013;
    public static final int portfolio_position_detailedBooking_labelEmpty_two=3014;
    public static final int portfolio_position_exchangeRate=3015;
    public static final int portfolio_position_marketGain=3016;
    public static final int portfolio_position_marketPrice=3017;
    public static final int portfolio_position_options_addToWatchlist=3018;
    public static final int portfolio_position_options_alreadyInWatchlist=3019;
    public static final int portfolio_position_options_detailedBooking=3020;
    public static final int portfolio_position_options_marketData=3021;
    public static final int portfolio_position_sortBy_Alphabetical=3022;
    public static final int portfolio_position_sortBy_Valuation=3023;
    public static final int portfolio_position_totalCost=3024;
    public static final int portfolio_position_totalGain=3025;
    public static final int portfolio_title_selectAccount=3026;
    public static final int portfolio_transactions_today=3027;
    public static final int portfolio_transactions_yesterday=3028;
    /**
     * This is the identifier of a string resource named project_id. It is not a project identifier
     * itself, and 3029 is only its position in the block.
     */
    public static final int project_id=3029;
    public static final int registration_cancel=3030;
    public static final int registration_changePassword_confirm=3031;
    public static final int registration_changePassword_hint_confirmation=3032;
    public static final int registration_changePassword_hint_new=3033;
    /**
     * The tips are numbered by name, not by reading order. tip_four is 3034, tip_one 3035,
     * tip_three 3036 and tip_two 3037. Code that shows tips in sequence must list them by name,
     * not by ascending identifier.
     */
    public static final int registration_changePassword_tip_four=3034;
    public static final int registration_changePassword_tip_one=3035;
    public static final int registration_changePassword_tip_three=3036;
    public static final int registration_changePassword_tip_two=3037;
    public static final int registration_changePassword_title=3038;
    public static final int registration_fingerprint_description_android=3039;
    public static final int registration_fingerprint_skip=3040;
    public static final int registration_fingerprint_title=3041;
    public static final int registration_generateQrCode_scan=3042;
    /**
     * The steps are numbered by name, not by step. step_five is 3043 and step_one is 3045, so
     * iterating the identifiers upward does not walk the steps in order.
     */
    public static final int registration_generateQrCode_step_five=3043;
    public static final int registration_generateQrCode_step_four=3044;
    public static final int registration_generateQrCode_step_one=3045;
    public static final int registration_generateQrCode_step_three=3046;
    public static final int registration_generateQrCode_step_two=3047;
    public static final int registration_generateQrCode_title=3048;
    public static final int registration_help_button=3049;
    public static final int registration_help_login_title=3050;
    public static final int registration_help_needMore_description=3051;
    public static final int registration_help_needMore_title=3052;
    public static final int registration_help_password_description=3053;
    public static final int registration_help_password_title=3054;
    public static final int registration_help_title=3055;
    /**
     * Here too the order is one, three, two, at 3056, 3057 and 3058. A consumer needs an explicit
     * ordering to present these steps.
     */
    public static final int registration_help_token_step_one=3056;
    public static final int registration_help_token_step_three=3057;
    public static final int registration_help_token_step_two=3058;
    public static final int registration_help_token_title=3059;
    public static final int registration_help_username_description=3060;
    public static final int registration_help_username_title=3061;
    public static final int registration_login_confirm=3062;
    public static final int registration_login_fingerprint=3063;
    public static final int registration_login_rememberMe=3064;
    public static final int registration_login_selectCountry=3065;
    public static final int registration_login_whereLogging=3066;
    public static final int registration_option_description=3067;
    public static final int registration_option_description_token=3068;
    public static final int registration_option_help_others=3069;
    public static final int registration_option_or=3070;
    public static final int registration_option_qrcode=3071;
    public static final int registration_option_title=3072;
    public static final int registration_option_token=3073;
    public static final int registration_others_description=3074;
    public static final int registration_others_emergency=3075;
    public static final int registration_others_registeredDevice=3076;
    public static final int registration_others_title=3077;
    public static final int registration_password_confirm=3078;
    public static final int registration_password_description=3079;
    public static final int registration_password_hint=3080;
    public static final int registration_password_title=3081;
    public static final int registration_password_title_noUser=3082;
    public static final int registration_qrcode_confirm=3083;
    public static final int registration_qrcode_description=3084;
    public static final int registration_qrcode_hint_token=3085;
    public static final int registration_qrcode_title=3086;
    public static final int registration_scan_qrcode_description=3087;
    public static final int registration_scan_qrcode_title=3088;
    public static final int registration_tac_accept=3089;
    public static final int registration_tac_check=3090;
    public static final int registration_tac_title=3091;
    public static final int registration_token_web_description=3092;
    public static final int registration_token_web_title=3093;
    public static final int registration_upgraded_button=3094;
    public static final int registration_upgraded_description=3095;
    public static final int registration_upgraded_header=3096;
    public static final int registration_upgraded_title=3097;
    public static final int registration_username_confirm=3098;
    public static final int registration_username_description=3099;
    public static final int registration_username_hint=3100;
    public static final int registration_username_title=3101;
    public static final int search_empty=3102;
    public static final int search_menu_title=3103;
    public static final int secureMessaging_archives=3104;
    public static final int secureMessaging_clearConversation=3105;
    public static final int secureMessaging_contactLocation=3106;
    public static final int secureMessaging_contactNotAvailable=3107;
    public static final int secureMessaging_image=3108;
    public static final int secureMessaging_menuCamera_photoLibrary=3109;
    public static final int secureMessaging_menuCamera_takePhoto=3110;
    public static final int secureMessaging_send=3111;
    public static final int secureMessaging_startConversation=3112;
    public static final int secureMessaging_startConversationSupport=3113;
    /**
     * The seven step entries run five, four, one, seven, six, three, two, from 3115 to 3121,
     * because they sort by name. The step number in each name, not the identifier, gives its place
     * in the sequence.
     */
    public static final int security_add_device_expiration_qr_code=3114;
    public static final int security_add_device_step_five=3115;
    public static final int security_add_device_step_four=3116;
    public static final int security_add_device_step_one=3117;
    public static final int security_add_device_step_seven=3118;
    public static final int security_add_device_step_six=3119;
    public static final int security_add_device_step_three=3120;
    public static final int security_add_device_step_two=3121;
    public static final int security_add_device_title=3122;
    public static final int security_devices_add=3123;
    public static final int security_devices_inUse=3124;
    public static final int security_devices_remove=3125;
    public static final int security_section_access=3126;
    public static final int security_section_devices=3127;
    /**
     * The identifiers keep rising by one across the change of name prefix. No block of numbers is
     * set aside per screen, so the prefix cannot be told from the value.
     */
    public static final int settings_enroll_new_device_title=3128;
    public static final int settings_location_mostPopular=3129;
    public static final int settings_login_faceId_description=3130;
    public static final int settings_login_faceId_title=3131;
    public static final int settings_login_fingerprint_description=3132;
    public static final int settings_login_fingerprint_title=3133;
    public static final int settings_menu_documents_title=3134;
    public static final int settings_menu_financialViews_title=3135;
    public static final int settings_menu_language_title=3136;
    public static final int settings_menu_location_title=3137;
    public static final int settings_menu_mainContact_title=3138;
    public static final int settings_menu_otherNotifications_investmentInsights=3139;
    public static final int settings_menu_otherNotifications_messages=3140;
    public static final int settings_menu_otherNotifications_title=3141;
    public static final int settings_menu_otherNotifications_validations=3142;
    public static final int settings_menu_password_title=3143;
    public static final int settings_menu_portfolioAccounts_title=3144;
    public static final int settings_menu_portfolioNotifications_deposits=3145;
    public static final int settings_menu_portfolioNotifications_income=3146;
    public static final int settings_menu_portfolioNotifications_investment=3147;
    public static final int settings_menu_portfolioNotifications_securities=3148;
    public static final int settings_menu_portfolioNotifications_title=3149;
    public static final int settings_section_investmentInsights=3150;
    public static final int settings_section_language=3151;
    public static final int settings_section_login=3152;
    public static final int settings_section_notifications=3153;
    public static final int settings_section_secureMessaging=3154;
    public static final int setup_acceptedCategories=3155;
    public static final int setup_button_back=3156;
    public static final int setup_button_next=3157;
    public static final int setup_contact=3158;
    public static final int setup_location=3159;
    public static final int setup_notification_document_message=3160;
    public static final int setup_notification_investmentInsight_message=3161;
    public static final int setup_notification_portfolio_message=3162;
    public static final int setup_notification_secureMessage_message=3163;
    public static final int setup_notification_title=3164;
    public static final int setup_pushNotification_content=3165;
    public static final int setup_pushNotification_title=3166;
    public static final int status_bar_notification_info_overflow=3167;
    public static final int timeline_filter_financialViews=3168;
    public static final int timeline_filter_messages=3169;
    public static final int timeline_filter_transactions=3170;
    /**
     * These names keep their own prefix, but they share the single ascending run with every other
     * string here. Adding one means renumbering everything after it.
     */
    public static final int ts_authenticator_pattern_accessibility_cell_added=3171;
    public static final int ts_authenticator_pattern_accessibility_cleared=3172;
    public static final int ts_authenticator_pattern_accessibility_description=3173;
    public static final int ts_authenticator_pattern_accessibility_detected=3174;
    public static final int ts_authenticator_pattern_accessibility_start=3175;
    public static final int ts_authenticator_security_questions_answer=3176;
    public static final int ts_authenticator_security_questions_answer_here=3177;
    public static final int ts_scan_qr_dialog_authenticate_with_qr=3178;
    public static final int ts_scan_qr_format=3179;
    public static final int ts_scan_qr_hint=3180;
    public static final int ts_scan_qr_title=3181;
    public static final int tutorial_gotIt=3182;
    public static final int tutorial_menu=3183;
    public static final int tutorial_portfolioDropdown=3184;
    /**
     * This is the last entry, so 3185 is the upper bound of the string block. A new string given
     * 3186 would keep the run unbroken without renumbering the existing entries.
     */
    public static final int tutorial_positionDropdown=3185;
  }

}
