package com.ixlerex.apps.pwm.wealth;

/**
 * Every field here is static final with a literal int, so each is a compile-time constant. Java
 * copies the number into every class that reads it, so a changed value reaches those classes only
 * once they are recompiled. Being final also lets these names serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {
  /**
   * This nested class holds no state and acts only as a namespace, read as R2.styleable.NAME.
   * Renaming it or its fields breaks every reference written against those names.
   */
  public static final class styleable {
    /**
     * From 3760 to 4091 the values climb without repeats, and each name must keep a number of its
     * own. Two names with one value could not be told apart wherever the number is compared, and
     * in a switch two equal case labels do not compile.
     */
    public static final int ActionBar_background = 3760;
    public static final int ActionBar_backgroundSplit = 3761;
    public static final int ActionBar_backgroundStacked = 3762;
    public static final int ActionBar_contentInsetEnd = 3763;
    public static final int ActionBar_contentInsetEndWithActions = 3764;
    public static final int ActionBar_contentInsetLeft = 3765;
    public static final int ActionBar_contentInsetRight = 3766;
    public static final int ActionBar_contentInsetStart = 3767;
    public static final int ActionBar_contentInsetStartWithNavigation = 3768;
    public static final int ActionBar_customNavigationLayout = 3769;
    public static final int ActionBar_displayOptions = 3770;
    public static final int ActionBar_divider = 3771;
    public static final int ActionBar_elevation = 3772;
    public static final int ActionBar_height = 3773;
    public static final int ActionBar_hideOnContentScroll = 3774;
    public static final int ActionBar_homeAsUpIndicator = 3775;
    public static final int ActionBar_homeLayout = 3776;
    public static final int ActionBar_icon = 3777;
    public static final int ActionBar_indeterminateProgressStyle = 3778;
    public static final int ActionBar_itemPadding = 3779;
    public static final int ActionBar_logo = 3780;
    public static final int ActionBar_navigationMode = 3781;
    public static final int ActionBar_popupTheme = 3782;
    public static final int ActionBar_progressBarPadding = 3783;
    public static final int ActionBar_progressBarStyle = 3784;
    public static final int ActionBar_subtitle = 3785;
    public static final int ActionBar_subtitleTextStyle = 3786;
    public static final int ActionBar_title = 3787;
    public static final int ActionBar_titleTextStyle = 3788;
    /**
     * A group is the prefix before the first attribute name, not the leading word. ActionBarLayout
     * starts its own count at 3789, right after ActionBar ends at 3788.
     */
    public static final int ActionBarLayout_android_layout_gravity = 3789;
    public static final int ActionMenuItemView_android_minWidth = 3790;
    public static final int ActionMode_background = 3791;
    public static final int ActionMode_backgroundSplit = 3792;
    public static final int ActionMode_closeItemLayout = 3793;
    public static final int ActionMode_height = 3794;
    public static final int ActionMode_subtitleTextStyle = 3795;
    public static final int ActionMode_titleTextStyle = 3796;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3797;
    public static final int ActivityChooserView_initialActivityCount = 3798;
    /**
     * This is the first group with an android_ name, and that name takes the group's lowest
     * number, 3799. The other names follow in alphabetical order from 3800.
     */
    public static final int AlertDialog_android_layout = 3799;
    public static final int AlertDialog_buttonIconDimen = 3800;
    public static final int AlertDialog_buttonPanelSideLayout = 3801;
    public static final int AlertDialog_listItemLayout = 3802;
    public static final int AlertDialog_listLayout = 3803;
    public static final int AlertDialog_multiChoiceItemLayout = 3804;
    public static final int AlertDialog_showTitle = 3805;
    public static final int AlertDialog_singleChoiceItemLayout = 3806;
    /**
     * The prefix on these names is used exactly as written. The group continues the count at 3807,
     * directly after AlertDialog's 3806.
     */
    public static final int Alp_42447968_ts_LockPatternView_aspect = 3807;
    public static final int Alp_42447968_ts_LockPatternView_errorColor = 3808;
    public static final int Alp_42447968_ts_LockPatternView_errorFillColor = 3809;
    public static final int Alp_42447968_ts_LockPatternView_pathColor = 3810;
    public static final int Alp_42447968_ts_LockPatternView_regularColor = 3811;
    public static final int Alp_42447968_ts_LockPatternView_regularFillColor = 3812;
    public static final int Alp_42447968_ts_LockPatternView_successColor = 3813;
    public static final int Alp_42447968_ts_LockPatternView_successFillColor = 3814;
    /**
     * Here line order and numeric order differ: constantSize is 3818, but dither, declared below
     * it, is 3815. Each value is fixed by its own initializer, so sorting or moving these lines
     * changes nothing. Renumbering them to match line order would change what newly compiled
     * callers receive.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 3818;
    public static final int AnimatedStateListDrawableCompat_android_dither = 3815;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3819;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3820;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3817;
    public static final int AnimatedStateListDrawableCompat_android_visible = 3816;
    public static final int AnimatedStateListDrawableItem_android_drawable = 3822;
    public static final int AnimatedStateListDrawableItem_android_id = 3821;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 3823;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 3825;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 3826;
    public static final int AnimatedStateListDrawableTransition_android_toId = 3824;
    /**
     * Again line order is not numeric order: touchscreenBlocksFocus (3828) is declared after
     * keyboardNavigationCluster (3829). Across the groups shown, the android_ names always take
     * the lowest numbers in their group, ahead of every name without that prefix.
     */
    public static final int AppBarLayout_android_background = 3827;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 3829;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 3828;
    public static final int AppBarLayout_elevation = 3830;
    public static final int AppBarLayout_expanded = 3831;
    public static final int AppBarLayout_liftOnScroll = 3832;
    /**
     * AppBarLayout, AppBarLayoutStates and AppBarLayout_Layout are three separate groups despite
     * the shared start. They are numbered one after another in the order declared: up to 3832,
     * then 3833 to 3836, then 3837.
     */
    public static final int AppBarLayoutStates_state_collapsed = 3833;
    public static final int AppBarLayoutStates_state_collapsible = 3834;
    public static final int AppBarLayoutStates_state_liftable = 3835;
    public static final int AppBarLayoutStates_state_lifted = 3836;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 3837;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3838;
    public static final int AppCompatImageView_android_src = 3839;
    public static final int AppCompatImageView_srcCompat = 3840;
    public static final int AppCompatImageView_tint = 3841;
    public static final int AppCompatImageView_tintMode = 3842;
    public static final int AppCompatSeekBar_android_thumb = 3843;
    public static final int AppCompatSeekBar_tickMark = 3844;
    public static final int AppCompatSeekBar_tickMarkTint = 3845;
    public static final int AppCompatSeekBar_tickMarkTintMode = 3846;
    /**
     * All seven names here carry the android_ prefix, and their numbers 3847 to 3853 do not follow
     * line order. textAppearance holds 3847 and drawableTop holds 3848, although both are declared
     * near the end.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 3849;
    public static final int AppCompatTextHelper_android_drawableEnd = 3853;
    public static final int AppCompatTextHelper_android_drawableLeft = 3850;
    public static final int AppCompatTextHelper_android_drawableRight = 3851;
    public static final int AppCompatTextHelper_android_drawableStart = 3852;
    public static final int AppCompatTextHelper_android_drawableTop = 3848;
    public static final int AppCompatTextHelper_android_textAppearance = 3847;
    public static final int AppCompatTextView_android_textAppearance = 3854;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 3855;
    public static final int AppCompatTextView_autoSizeMinTextSize = 3856;
    public static final int AppCompatTextView_autoSizePresetSizes = 3857;
    public static final int AppCompatTextView_autoSizeStepGranularity = 3858;
    public static final int AppCompatTextView_autoSizeTextType = 3859;
    public static final int AppCompatTextView_drawableBottomCompat = 3860;
    public static final int AppCompatTextView_drawableEndCompat = 3861;
    public static final int AppCompatTextView_drawableLeftCompat = 3862;
    public static final int AppCompatTextView_drawableRightCompat = 3863;
    public static final int AppCompatTextView_drawableStartCompat = 3864;
    public static final int AppCompatTextView_drawableTint = 3865;
    public static final int AppCompatTextView_drawableTintMode = 3866;
    public static final int AppCompatTextView_drawableTopCompat = 3867;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 3868;
    public static final int AppCompatTextView_fontFamily = 3869;
    public static final int AppCompatTextView_fontVariationSettings = 3870;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 3871;
    public static final int AppCompatTextView_lineHeight = 3872;
    public static final int AppCompatTextView_textAllCaps = 3873;
    public static final int AppCompatTextView_textLocale = 3874;
    /**
     * The group begins at 3875, not 3877. The two android_ names declared further down hold 3875
     * and 3876, matching the rule that android_ names come first.
     */
    public static final int AppCompatTheme_actionBarDivider = 3877;
    public static final int AppCompatTheme_actionBarItemBackground = 3878;
    public static final int AppCompatTheme_actionBarPopupTheme = 3879;
    public static final int AppCompatTheme_actionBarSize = 3880;
    public static final int AppCompatTheme_actionBarSplitStyle = 3881;
    public static final int AppCompatTheme_actionBarStyle = 3882;
    public static final int AppCompatTheme_actionBarTabBarStyle = 3883;
    public static final int AppCompatTheme_actionBarTabStyle = 3884;
    public static final int AppCompatTheme_actionBarTabTextStyle = 3885;
    public static final int AppCompatTheme_actionBarTheme = 3886;
    public static final int AppCompatTheme_actionBarWidgetTheme = 3887;
    public static final int AppCompatTheme_actionButtonStyle = 3888;
    public static final int AppCompatTheme_actionDropDownStyle = 3889;
    public static final int AppCompatTheme_actionMenuTextAppearance = 3890;
    public static final int AppCompatTheme_actionMenuTextColor = 3891;
    public static final int AppCompatTheme_actionModeBackground = 3892;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 3893;
    public static final int AppCompatTheme_actionModeCloseDrawable = 3894;
    public static final int AppCompatTheme_actionModeCopyDrawable = 3895;
    public static final int AppCompatTheme_actionModeCutDrawable = 3896;
    public static final int AppCompatTheme_actionModeFindDrawable = 3897;
    public static final int AppCompatTheme_actionModePasteDrawable = 3898;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 3899;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 3900;
    public static final int AppCompatTheme_actionModeShareDrawable = 3901;
    public static final int AppCompatTheme_actionModeSplitBackground = 3902;
    public static final int AppCompatTheme_actionModeStyle = 3903;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 3904;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 3905;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 3906;
    public static final int AppCompatTheme_activityChooserViewStyle = 3907;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3908;
    public static final int AppCompatTheme_alertDialogCenterButtons = 3909;
    public static final int AppCompatTheme_alertDialogStyle = 3910;
    public static final int AppCompatTheme_alertDialogTheme = 3911;
    /**
     * These two sit in alphabetical position among the names, but their numbers (3876, 3875) are
     * the lowest in the group and reversed against their line order.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 3876;
    public static final int AppCompatTheme_android_windowIsFloating = 3875;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 3912;
    public static final int AppCompatTheme_borderlessButtonStyle = 3913;
    public static final int AppCompatTheme_buttonBarButtonStyle = 3914;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3915;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3916;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3917;
    public static final int AppCompatTheme_buttonBarStyle = 3918;
    public static final int AppCompatTheme_buttonStyle = 3919;
    public static final int AppCompatTheme_buttonStyleSmall = 3920;
    public static final int AppCompatTheme_checkboxStyle = 3921;
    public static final int AppCompatTheme_checkedTextViewStyle = 3922;
    public static final int AppCompatTheme_colorAccent = 3923;
    public static final int AppCompatTheme_colorBackgroundFloating = 3924;
    public static final int AppCompatTheme_colorButtonNormal = 3925;
    public static final int AppCompatTheme_colorControlActivated = 3926;
    public static final int AppCompatTheme_colorControlHighlight = 3927;
    public static final int AppCompatTheme_colorControlNormal = 3928;
    public static final int AppCompatTheme_colorError = 3929;
    public static final int AppCompatTheme_colorPrimary = 3930;
    public static final int AppCompatTheme_colorPrimaryDark = 3931;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 3932;
    public static final int AppCompatTheme_controlBackground = 3933;
    public static final int AppCompatTheme_dialogCornerRadius = 3934;
    public static final int AppCompatTheme_dialogPreferredPadding = 3935;
    public static final int AppCompatTheme_dialogTheme = 3936;
    public static final int AppCompatTheme_dividerHorizontal = 3937;
    public static final int AppCompatTheme_dividerVertical = 3938;
    public static final int AppCompatTheme_dropDownListViewStyle = 3939;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3940;
    public static final int AppCompatTheme_editTextBackground = 3941;
    public static final int AppCompatTheme_editTextColor = 3942;
    public static final int AppCompatTheme_editTextStyle = 3943;
    public static final int AppCompatTheme_homeAsUpIndicator = 3944;
    public static final int AppCompatTheme_imageButtonStyle = 3945;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3946;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3947;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3948;
    public static final int AppCompatTheme_listDividerAlertDialog = 3949;
    public static final int AppCompatTheme_listMenuViewStyle = 3950;
    public static final int AppCompatTheme_listPopupWindowStyle = 3951;
    public static final int AppCompatTheme_listPreferredItemHeight = 3952;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 3953;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 3954;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3955;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3956;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 3957;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 3958;
    public static final int AppCompatTheme_panelBackground = 3959;
    public static final int AppCompatTheme_panelMenuListTheme = 3960;
    public static final int AppCompatTheme_panelMenuListWidth = 3961;
    public static final int AppCompatTheme_popupMenuStyle = 3962;
    public static final int AppCompatTheme_popupWindowStyle = 3963;
    public static final int AppCompatTheme_radioButtonStyle = 3964;
    public static final int AppCompatTheme_ratingBarStyle = 3965;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 3966;
    public static final int AppCompatTheme_ratingBarStyleSmall = 3967;
    public static final int AppCompatTheme_searchViewStyle = 3968;
    public static final int AppCompatTheme_seekBarStyle = 3969;
    public static final int AppCompatTheme_selectableItemBackground = 3970;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3971;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 3972;
    public static final int AppCompatTheme_spinnerStyle = 3973;
    public static final int AppCompatTheme_switchStyle = 3974;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3975;
    public static final int AppCompatTheme_textAppearanceListItem = 3976;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 3977;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 3978;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3979;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3980;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3981;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3982;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 3983;
    public static final int AppCompatTheme_textColorSearchUrl = 3984;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3985;
    public static final int AppCompatTheme_toolbarStyle = 3986;
    public static final int AppCompatTheme_tooltipForegroundColor = 3987;
    public static final int AppCompatTheme_tooltipFrameBackground = 3988;
    public static final int AppCompatTheme_viewInflaterClass = 3989;
    public static final int AppCompatTheme_windowActionBar = 3990;
    public static final int AppCompatTheme_windowActionBarOverlay = 3991;
    public static final int AppCompatTheme_windowActionModeOverlay = 3992;
    public static final int AppCompatTheme_windowFixedHeightMajor = 3993;
    public static final int AppCompatTheme_windowFixedHeightMinor = 3994;
    public static final int AppCompatTheme_windowFixedWidthMajor = 3995;
    public static final int AppCompatTheme_windowFixedWidthMinor = 3996;
    public static final int AppCompatTheme_windowMinWidthMajor = 3997;
    public static final int AppCompatTheme_windowMinWidthMinor = 3998;
    public static final int AppCompatTheme_windowNoTitle = 3999;
    public static final int BottomAppBar_backgroundTint = 4000;
    public static final int BottomAppBar_fabAlignmentMode = 4001;
    public static final int BottomAppBar_fabCradleMargin = 4002;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4003;
    public static final int BottomAppBar_fabCradleVerticalOffset = 4004;
    public static final int BottomAppBar_hideOnScroll = 4005;
    public static final int BottomNavigationView_elevation = 4006;
    public static final int BottomNavigationView_itemBackground = 4007;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4008;
    public static final int BottomNavigationView_itemIconSize = 4009;
    public static final int BottomNavigationView_itemIconTint = 4010;
    public static final int BottomNavigationView_itemTextAppearanceActive = 4011;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 4012;
    public static final int BottomNavigationView_itemTextColor = 4013;
    public static final int BottomNavigationView_labelVisibilityMode = 4014;
    public static final int BottomNavigationView_menu = 4015;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4016;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 4017;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4018;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4019;
    public static final int ButtonBarLayout_allowStacking = 4020;
    /**
     * minHeight is 4022 and minWidth is 4021, so here too the android_ names lead the group's
     * count in an order of their own.
     */
    public static final int CardView_android_minHeight = 4022;
    public static final int CardView_android_minWidth = 4021;
    public static final int CardView_cardBackgroundColor = 4023;
    public static final int CardView_cardCornerRadius = 4024;
    public static final int CardView_cardElevation = 4025;
    public static final int CardView_cardMaxElevation = 4026;
    public static final int CardView_cardPreventCornerOverlap = 4027;
    public static final int CardView_cardUseCompatPadding = 4028;
    public static final int CardView_contentPadding = 4029;
    public static final int CardView_contentPaddingBottom = 4030;
    public static final int CardView_contentPaddingLeft = 4031;
    public static final int CardView_contentPaddingRight = 4032;
    public static final int CardView_contentPaddingTop = 4033;
    /**
     * The Chip group starts at 4034 with android_textAppearance, which is declared fourth.
     * Reordering these five android_ lines does not change any value.
     */
    public static final int Chip_android_ellipsize = 4035;
    public static final int Chip_android_maxWidth = 4036;
    public static final int Chip_android_text = 4037;
    public static final int Chip_android_textAppearance = 4034;
    /**
     * android_checkable is declared after the names with a lower number but still holds 4038. That
     * keeps it ahead of checkedIcon at 4039, the first name without the prefix.
     */
    public static final int Chip_android_checkable = 4038;
    public static final int Chip_checkedIcon = 4039;
    public static final int Chip_checkedIconEnabled = 4040;
    public static final int Chip_checkedIconVisible = 4041;
    public static final int Chip_chipBackgroundColor = 4042;
    public static final int Chip_chipCornerRadius = 4043;
    public static final int Chip_chipEndPadding = 4044;
    public static final int Chip_chipIcon = 4045;
    public static final int Chip_chipIconEnabled = 4046;
    public static final int Chip_chipIconSize = 4047;
    public static final int Chip_chipIconTint = 4048;
    public static final int Chip_chipIconVisible = 4049;
    public static final int Chip_chipMinHeight = 4050;
    public static final int Chip_chipStartPadding = 4051;
    public static final int Chip_chipStrokeColor = 4052;
    public static final int Chip_chipStrokeWidth = 4053;
    public static final int Chip_closeIcon = 4054;
    public static final int Chip_closeIconEnabled = 4055;
    public static final int Chip_closeIconEndPadding = 4056;
    public static final int Chip_closeIconSize = 4057;
    public static final int Chip_closeIconStartPadding = 4058;
    public static final int Chip_closeIconTint = 4059;
    public static final int Chip_closeIconVisible = 4060;
    public static final int Chip_hideMotionSpec = 4061;
    public static final int Chip_iconEndPadding = 4062;
    public static final int Chip_iconStartPadding = 4063;
    public static final int Chip_rippleColor = 4064;
    public static final int Chip_showMotionSpec = 4065;
    public static final int Chip_textEndPadding = 4066;
    public static final int Chip_textStartPadding = 4067;
    public static final int ChipGroup_checkedChip = 4068;
    public static final int ChipGroup_chipSpacing = 4069;
    public static final int ChipGroup_chipSpacingHorizontal = 4070;
    public static final int ChipGroup_chipSpacingVertical = 4071;
    public static final int ChipGroup_singleLine = 4072;
    public static final int ChipGroup_singleSelection = 4073;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4074;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4075;
    public static final int CollapsingToolbarLayout_contentScrim = 4076;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 4077;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 4078;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4079;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4080;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4081;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4082;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4083;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4084;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4085;
    public static final int CollapsingToolbarLayout_statusBarScrim = 4086;
    public static final int CollapsingToolbarLayout_title = 4087;
    public static final int CollapsingToolbarLayout_titleEnabled = 4088;
    public static final int CollapsingToolbarLayout_toolbarId = 4089;
    /**
     * Names with a _Layout_ segment form a separate group that continues the count after the
     * parent group. Here that means 4090 follows toolbarId's 4089.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4090;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4091;
    /**
     * The count skips from 4091 to 4094, and no name in this class takes 4092 or 4093. Values are
     * therefore not contiguous across groups, and adding an offset to one constant to reach
     * another is unreliable at this boundary.
     */
    public static final int ColorStateListItem_alpha = 4094;
  }
}
