package com.ixlerex.apps.pwm.wealth;

/**
 * Holds int constants grouped by resource kind in nested classes. Every field is a static final
 * int with a literal initializer, so it is a compile-time constant. The compiler copies the number
 * into each class that reads it, which is why these fields work as annotation arguments and switch
 * case labels. The same copying means that changing a value here does nothing for already-compiled
 * readers until they are rebuilt as well.
 */
public final class R2 {
    /**
     * Values here run from 3186 to 3372 with no gaps and rise in the same order as the
     * declarations, which are sorted by name. For example, AlertDialog_AppCompat is 3187 because
     * it directly follows AOSP_DialogWindowTitle at 3186. Inserting a name in the middle while
     * keeping the run contiguous shifts every later value up by one. Two constants must never
     * share a value if they can appear as case labels in the same switch, since Java rejects
     * duplicate labels.
     */
    public static final class style {
        public static final int AOSP_DialogWindowTitle = 3186;
        public static final int AlertDialog_AppCompat = 3187;
        public static final int AlertDialog_AppCompat_Light = 3188;
        /**
         * These fifteen names are kept exactly as written because readers refer to them by name,
         * and renaming one breaks every reference at compile time. They fill 3189 to 3203 as three
         * blocks of five (BaseTheme, BaseThemeHelper, Theme). Each block lists its variants in the
         * same order: Dark, Dialog_Dark, Dialog_Light, Light, Light_DarkActionBar.
         */
        public static final int Alp_42447968_ts_BaseTheme_Dark = 3189;
        public static final int Alp_42447968_ts_BaseTheme_Dialog_Dark = 3190;
        public static final int Alp_42447968_ts_BaseTheme_Dialog_Light = 3191;
        public static final int Alp_42447968_ts_BaseTheme_Light = 3192;
        public static final int Alp_42447968_ts_BaseTheme_Light_DarkActionBar = 3193;
        public static final int Alp_42447968_ts_BaseThemeHelper_Dark = 3194;
        public static final int Alp_42447968_ts_BaseThemeHelper_Dialog_Dark = 3195;
        public static final int Alp_42447968_ts_BaseThemeHelper_Dialog_Light = 3196;
        public static final int Alp_42447968_ts_BaseThemeHelper_Light = 3197;
        public static final int Alp_42447968_ts_BaseThemeHelper_Light_DarkActionBar = 3198;
        public static final int Alp_42447968_ts_Theme_Dark = 3199;
        public static final int Alp_42447968_ts_Theme_Dialog_Dark = 3200;
        public static final int Alp_42447968_ts_Theme_Dialog_Light = 3201;
        public static final int Alp_42447968_ts_Theme_Light = 3202;
        public static final int Alp_42447968_ts_Theme_Light_DarkActionBar = 3203;
        public static final int Animation_AppCompat_Dialog = 3204;
        public static final int Animation_AppCompat_DropDownUp = 3205;
        public static final int Animation_AppCompat_Tooltip = 3206;
        public static final int Animation_Design_BottomSheetDialog = 3207;
        public static final int Base_AlertDialog_AppCompat = 3208;
        public static final int Base_AlertDialog_AppCompat_Light = 3209;
        public static final int Base_Animation_AppCompat_Dialog = 3210;
        public static final int Base_Animation_AppCompat_DropDownUp = 3211;
        public static final int Base_Animation_AppCompat_Tooltip = 3212;
        public static final int Base_CardView = 3213;
        public static final int Base_DialogWindowTitle_AppCompat = 3214;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3215;
        public static final int Base_TextAppearance_AppCompat = 3216;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3217;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3218;
        public static final int Base_TextAppearance_AppCompat_Button = 3219;
        public static final int Base_TextAppearance_AppCompat_Caption = 3220;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3221;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3222;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3223;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3224;
        public static final int Base_TextAppearance_AppCompat_Headline = 3225;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3226;
        public static final int Base_TextAppearance_AppCompat_Large = 3227;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3228;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3229;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3230;
        public static final int Base_TextAppearance_AppCompat_Medium = 3231;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3232;
        public static final int Base_TextAppearance_AppCompat_Menu = 3233;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3234;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3235;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3236;
        public static final int Base_TextAppearance_AppCompat_Small = 3237;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3238;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3239;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3240;
        public static final int Base_TextAppearance_AppCompat_Title = 3241;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3242;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3243;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3244;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3245;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3246;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3247;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3248;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3249;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3250;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3251;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3252;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3253;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3254;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3255;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3256;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3257;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3258;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3259;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3260;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3261;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3262;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3263;
        public static final int Base_Theme_AppCompat = 3264;
        public static final int Base_Theme_AppCompat_CompactMenu = 3265;
        public static final int Base_Theme_AppCompat_Dialog = 3266;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3267;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3268;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3269;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3270;
        public static final int Base_Theme_AppCompat_Light = 3271;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3272;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3273;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3274;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3275;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3276;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3277;
        public static final int Base_Theme_MaterialComponents = 3278;
        public static final int Base_Theme_MaterialComponents_Bridge = 3279;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3280;
        public static final int Base_Theme_MaterialComponents_Dialog = 3281;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3282;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3283;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3284;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3285;
        public static final int Base_Theme_MaterialComponents_Light = 3286;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 3287;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3288;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3289;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 3290;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3291;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3292;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3293;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3294;
        public static final int Base_ThemeOverlay_AppCompat = 3295;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3296;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3297;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3298;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3299;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3300;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3301;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3302;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3303;
        /**
         * Version-qualified names such as Base_V14_ and Base_V21_ are separate constants, each
         * with its own value. Two names differing only in the version part are not
         * interchangeable, e.g. Base_V14_Theme_MaterialComponents is 3304 while
         * Base_Theme_MaterialComponents is 3278.
         */
        public static final int Base_V14_Theme_MaterialComponents = 3304;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3305;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3306;
        public static final int Base_V14_Theme_MaterialComponents_Light = 3307;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3308;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3309;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3310;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3311;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3312;
        public static final int Base_V21_Theme_AppCompat = 3313;
        public static final int Base_V21_Theme_AppCompat_Dialog = 3314;
        public static final int Base_V21_Theme_AppCompat_Light = 3315;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3316;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3317;
        public static final int Base_V22_Theme_AppCompat = 3318;
        public static final int Base_V22_Theme_AppCompat_Light = 3319;
        public static final int Base_V23_Theme_AppCompat = 3320;
        public static final int Base_V23_Theme_AppCompat_Light = 3321;
        public static final int Base_V26_Theme_AppCompat = 3322;
        public static final int Base_V26_Theme_AppCompat_Light = 3323;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3324;
        public static final int Base_V28_Theme_AppCompat = 3325;
        public static final int Base_V28_Theme_AppCompat_Light = 3326;
        public static final int Base_V7_Theme_AppCompat = 3327;
        public static final int Base_V7_Theme_AppCompat_Dialog = 3328;
        public static final int Base_V7_Theme_AppCompat_Light = 3329;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3330;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3331;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3332;
        public static final int Base_V7_Widget_AppCompat_EditText = 3333;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3334;
        public static final int Base_Widget_AppCompat_ActionBar = 3335;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 3336;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3337;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 3338;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 3339;
        public static final int Base_Widget_AppCompat_ActionButton = 3340;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3341;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3342;
        public static final int Base_Widget_AppCompat_ActionMode = 3343;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 3344;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3345;
        public static final int Base_Widget_AppCompat_Button = 3346;
        public static final int Base_Widget_AppCompat_Button_Borderless = 3347;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3348;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3349;
        public static final int Base_Widget_AppCompat_Button_Colored = 3350;
        public static final int Base_Widget_AppCompat_Button_Small = 3351;
        public static final int Base_Widget_AppCompat_ButtonBar = 3352;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3353;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 3354;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 3355;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 3356;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 3357;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 3358;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 3359;
        public static final int Base_Widget_AppCompat_EditText = 3360;
        public static final int Base_Widget_AppCompat_ImageButton = 3361;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 3362;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 3363;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 3364;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 3365;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3366;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 3367;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 3368;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 3369;
        public static final int Base_Widget_AppCompat_ListMenuView = 3370;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 3371;
        public static final int Base_Widget_AppCompat_ListView = 3372;
    }

    /**
     * Values here run from 4445 to 4567 with no gaps and do not overlap the range used by style.
     * Unlike style, declaration order follows the name but numeric order does not always follow it
     * within a group. Re-sorting these lines is harmless, but renumbering them to match the text
     * order changes what every reader compiled against them sees.
     */
    public static final class styleable {
        /**
         * 4445 is the lowest value in this class. The SwitchCompat entries shown rise by one per
         * line up to 4451, and TabItem continues directly at 4452.
         */
        public static final int SwitchCompat_switchTextAppearance = 4445;
        public static final int SwitchCompat_thumbTextPadding = 4446;
        public static final int SwitchCompat_thumbTint = 4447;
        public static final int SwitchCompat_thumbTintMode = 4448;
        public static final int SwitchCompat_track = 4449;
        public static final int SwitchCompat_trackTint = 4450;
        public static final int SwitchCompat_trackTintMode = 4451;
        public static final int TabItem_android_icon = 4452;
        public static final int TabItem_android_layout = 4453;
        public static final int TabItem_android_text = 4454;
        public static final int TabLayout_tabBackground = 4455;
        public static final int TabLayout_tabContentStart = 4456;
        public static final int TabLayout_tabGravity = 4457;
        public static final int TabLayout_tabIconTint = 4458;
        public static final int TabLayout_tabIconTintMode = 4459;
        public static final int TabLayout_tabIndicator = 4460;
        public static final int TabLayout_tabIndicatorAnimationDuration = 4461;
        public static final int TabLayout_tabIndicatorColor = 4462;
        public static final int TabLayout_tabIndicatorFullWidth = 4463;
        public static final int TabLayout_tabIndicatorGravity = 4464;
        public static final int TabLayout_tabIndicatorHeight = 4465;
        public static final int TabLayout_tabInlineLabel = 4466;
        public static final int TabLayout_tabMaxWidth = 4467;
        public static final int TabLayout_tabMinWidth = 4468;
        public static final int TabLayout_tabMode = 4469;
        public static final int TabLayout_tabPadding = 4470;
        public static final int TabLayout_tabPaddingBottom = 4471;
        public static final int TabLayout_tabPaddingEnd = 4472;
        public static final int TabLayout_tabPaddingStart = 4473;
        public static final int TabLayout_tabPaddingTop = 4474;
        public static final int TabLayout_tabRippleColor = 4475;
        public static final int TabLayout_tabSelectedTextColor = 4476;
        public static final int TabLayout_tabTextAppearance = 4477;
        public static final int TabLayout_tabTextColor = 4478;
        public static final int TabLayout_tabUnboundedRipple = 4479;
        /**
         * In this group the text order and the numeric order differ, so each value is tied to its
         * name and not to its line. Numerically the android-prefixed entries come first, from
         * textSize at 4480, typeface 4481, textStyle 4482 and textColor 4483 up to fontFamily 4490
         * and textFontWeight 4491. The unprefixed fontFamily, fontVariationSettings, textAllCaps
         * and textLocale then take 4492 to 4495. A reader that assumes adjacent lines hold
         * adjacent numbers will pick the wrong entry here.
         */
        public static final int TextAppearance_android_fontFamily = 4490;
        public static final int TextAppearance_android_shadowColor = 4486;
        public static final int TextAppearance_android_shadowDx = 4487;
        public static final int TextAppearance_android_shadowDy = 4488;
        public static final int TextAppearance_android_shadowRadius = 4489;
        public static final int TextAppearance_android_textColor = 4483;
        public static final int TextAppearance_android_textColorHint = 4484;
        public static final int TextAppearance_android_textColorLink = 4485;
        public static final int TextAppearance_android_textFontWeight = 4491;
        /**
         * Smallest value in the TextAppearance group even though it is declared near the end; it
         * follows TabLayout_tabUnboundedRipple at 4479.
         */
        public static final int TextAppearance_android_textSize = 4480;
        public static final int TextAppearance_android_textStyle = 4482;
        public static final int TextAppearance_android_typeface = 4481;
        public static final int TextAppearance_fontFamily = 4492;
        public static final int TextAppearance_fontVariationSettings = 4493;
        public static final int TextAppearance_textAllCaps = 4494;
        public static final int TextAppearance_textLocale = 4495;
        /**
         * hint is 4497 while textColorHint, declared after it, is 4496, so the two
         * android-prefixed entries are swapped relative to their text order. The remaining
         * TextInputLayout entries continue in text order from 4498.
         */
        public static final int TextInputLayout_android_hint = 4497;
        public static final int TextInputLayout_android_textColorHint = 4496;
        public static final int TextInputLayout_boxBackgroundColor = 4498;
        public static final int TextInputLayout_boxBackgroundMode = 4499;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4500;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4501;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4502;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4503;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4504;
        public static final int TextInputLayout_boxStrokeColor = 4505;
        public static final int TextInputLayout_boxStrokeWidth = 4506;
        public static final int TextInputLayout_counterEnabled = 4507;
        public static final int TextInputLayout_counterMaxLength = 4508;
        public static final int TextInputLayout_counterOverflowTextAppearance = 4509;
        public static final int TextInputLayout_counterTextAppearance = 4510;
        public static final int TextInputLayout_errorEnabled = 4511;
        public static final int TextInputLayout_errorTextAppearance = 4512;
        public static final int TextInputLayout_helperText = 4513;
        public static final int TextInputLayout_helperTextEnabled = 4514;
        public static final int TextInputLayout_helperTextTextAppearance = 4515;
        public static final int TextInputLayout_hintAnimationEnabled = 4516;
        public static final int TextInputLayout_hintEnabled = 4517;
        public static final int TextInputLayout_hintTextAppearance = 4518;
        public static final int TextInputLayout_passwordToggleContentDescription = 4519;
        public static final int TextInputLayout_passwordToggleDrawable = 4520;
        public static final int TextInputLayout_passwordToggleEnabled = 4521;
        public static final int TextInputLayout_passwordToggleTint = 4522;
        public static final int TextInputLayout_passwordToggleTintMode = 4523;
        /**
         * The three ThemeEnforcement entries sit at 4524 to 4526, between the last TextInputLayout
         * value 4523 and the first Toolbar value 4527.
         */
        public static final int ThemeEnforcement_android_textAppearance = 4524;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4525;
        public static final int ThemeEnforcement_enforceTextAppearance = 4526;
        /**
         * Toolbar values run in text order from 4527 to 4556, with the android-prefixed gravity
         * and minHeight first.
         */
        public static final int Toolbar_android_gravity = 4527;
        public static final int Toolbar_android_minHeight = 4528;
        public static final int Toolbar_buttonGravity = 4529;
        public static final int Toolbar_collapseContentDescription = 4530;
        public static final int Toolbar_collapseIcon = 4531;
        public static final int Toolbar_contentInsetEnd = 4532;
        public static final int Toolbar_contentInsetEndWithActions = 4533;
        public static final int Toolbar_contentInsetLeft = 4534;
        public static final int Toolbar_contentInsetRight = 4535;
        public static final int Toolbar_contentInsetStart = 4536;
        public static final int Toolbar_contentInsetStartWithNavigation = 4537;
        public static final int Toolbar_logo = 4538;
        public static final int Toolbar_logoDescription = 4539;
        public static final int Toolbar_maxButtonHeight = 4540;
        public static final int Toolbar_menu = 4541;
        public static final int Toolbar_navigationContentDescription = 4542;
        public static final int Toolbar_navigationIcon = 4543;
        public static final int Toolbar_popupTheme = 4544;
        public static final int Toolbar_subtitle = 4545;
        public static final int Toolbar_subtitleTextAppearance = 4546;
        public static final int Toolbar_subtitleTextColor = 4547;
        public static final int Toolbar_title = 4548;
        public static final int Toolbar_titleMargin = 4549;
        public static final int Toolbar_titleMarginBottom = 4550;
        public static final int Toolbar_titleMarginEnd = 4551;
        public static final int Toolbar_titleMarginStart = 4552;
        public static final int Toolbar_titleMarginTop = 4553;
        public static final int Toolbar_titleMargins = 4554;
        public static final int Toolbar_titleTextAppearance = 4555;
        public static final int Toolbar_titleTextColor = 4556;
        /**
         * ViewBackgroundHelper is declared before View but numbered after it, taking 4562 to 4564
         * right after View_theme at 4561.
         */
        public static final int ViewBackgroundHelper_android_background = 4562;
        public static final int ViewBackgroundHelper_backgroundTint = 4563;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4564;
        /**
         * inflatedId is 4567 and layout is 4566, so these two are swapped relative to their text
         * order. id at 4565 is the lowest of the three.
         */
        public static final int ViewStubCompat_android_id = 4565;
        public static final int ViewStubCompat_android_inflatedId = 4567;
        public static final int ViewStubCompat_android_layout = 4566;
        /**
         * The View group is declared last but numbered 4557 to 4561, directly after
         * Toolbar_titleTextColor at 4556. Within it, theme at 4557 comes before focusable at 4558,
         * again unlike the text order. The unprefixed theme at 4561 is a different constant from
         * the android-prefixed theme at 4557.
         */
        public static final int View_android_focusable = 4558;
        public static final int View_android_theme = 4557;
        public static final int View_paddingEnd = 4559;
        public static final int View_paddingStart = 4560;
        public static final int View_theme = 4561;
    }

}
