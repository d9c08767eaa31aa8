package com.ixlerex.apps.pwm.wealth;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the value into every class that reads it, which means changing a number has
 * no effect on already-compiled users until they are rebuilt. Being constants also lets them
 * appear in switch case labels and annotation arguments, where a non-final or computed field would
 * be rejected.
 */
public final class R2 {

    /**
     * The lowercase nested class name and the underscore-joined field names follow the Android R
     * naming convention, where a dot in a resource name becomes an underscore in the field name.
     * The class holds only numbers. Nothing in it maps a value to a runtime resource, so the ints
     * work only as distinct keys.
     */
    public static final class style {
        /**
         * The 300 fields in this class use every value from 3373 to 3672 exactly once (3672 - 3373
         * + 1 = 300). There are no gaps and no repeats. A new entry placed between existing ones
         * cannot take a free number inside this range without colliding or renumbering its
         * neighbours. Code that compares these ints, such as switch labels, depends on them
         * staying distinct.
         */
        public static final int Base_Widget_AppCompat_ListView_DropDown = 3373;

        public static final int Base_Widget_AppCompat_ListView_Menu = 3374;

        public static final int Base_Widget_AppCompat_PopupMenu = 3375;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 3376;

        public static final int Base_Widget_AppCompat_PopupWindow = 3377;

        public static final int Base_Widget_AppCompat_ProgressBar = 3378;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 3379;

        public static final int Base_Widget_AppCompat_RatingBar = 3380;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 3381;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 3382;

        public static final int Base_Widget_AppCompat_SearchView = 3383;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 3384;

        public static final int Base_Widget_AppCompat_SeekBar = 3385;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 3386;

        public static final int Base_Widget_AppCompat_Spinner = 3387;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 3388;

        public static final int Base_Widget_AppCompat_TextView = 3389;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 3390;

        public static final int Base_Widget_AppCompat_Toolbar = 3391;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 3392;

        public static final int Base_Widget_Design_TabLayout = 3393;

        public static final int Base_Widget_MaterialComponents_Chip = 3394;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 3395;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 3396;

        public static final int CardView = 3397;

        public static final int CardView_Dark = 3398;

        public static final int CardView_Light = 3399;

        public static final int Platform_AppCompat = 3400;

        public static final int Platform_AppCompat_Light = 3401;

        public static final int Platform_MaterialComponents = 3402;

        public static final int Platform_MaterialComponents_Dialog = 3403;

        public static final int Platform_MaterialComponents_Light = 3404;

        public static final int Platform_MaterialComponents_Light_Dialog = 3405;

        public static final int Platform_ThemeOverlay_AppCompat = 3406;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 3407;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 3408;

        public static final int Platform_V21_AppCompat = 3409;

        public static final int Platform_V21_AppCompat_Light = 3410;

        public static final int Platform_V25_AppCompat = 3411;

        public static final int Platform_V25_AppCompat_Light = 3412;

        public static final int Platform_Widget_AppCompat_Spinner = 3413;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 3414;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 3415;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 3416;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 3417;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 3418;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 3419;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 3420;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 3421;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 3422;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 3423;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 3424;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 3425;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 3426;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 3427;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 3428;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 3429;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 3430;

        public static final int TextAppearance_AppCompat = 3431;

        public static final int TextAppearance_AppCompat_Body1 = 3432;

        public static final int TextAppearance_AppCompat_Body2 = 3433;

        public static final int TextAppearance_AppCompat_Button = 3434;

        public static final int TextAppearance_AppCompat_Caption = 3435;

        public static final int TextAppearance_AppCompat_Display1 = 3436;

        public static final int TextAppearance_AppCompat_Display2 = 3437;

        public static final int TextAppearance_AppCompat_Display3 = 3438;

        public static final int TextAppearance_AppCompat_Display4 = 3439;

        public static final int TextAppearance_AppCompat_Headline = 3440;

        public static final int TextAppearance_AppCompat_Inverse = 3441;

        public static final int TextAppearance_AppCompat_Large = 3442;

        public static final int TextAppearance_AppCompat_Large_Inverse = 3443;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 3444;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 3445;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3446;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3447;

        public static final int TextAppearance_AppCompat_Medium = 3448;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 3449;

        public static final int TextAppearance_AppCompat_Menu = 3450;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 3451;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 3452;

        public static final int TextAppearance_AppCompat_Small = 3453;

        public static final int TextAppearance_AppCompat_Small_Inverse = 3454;

        public static final int TextAppearance_AppCompat_Subhead = 3455;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 3456;

        public static final int TextAppearance_AppCompat_Title = 3457;

        public static final int TextAppearance_AppCompat_Title_Inverse = 3458;

        public static final int TextAppearance_AppCompat_Tooltip = 3459;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 3460;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3461;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3462;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 3463;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3464;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3465;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 3466;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 3467;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 3468;

        public static final int TextAppearance_AppCompat_Widget_Button = 3469;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3470;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 3471;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 3472;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 3473;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 3474;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 3475;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 3476;

        public static final int TextAppearance_AppCompat_Widget_Switch = 3477;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3478;

        public static final int TextAppearance_Compat_Notification = 3479;

        public static final int TextAppearance_Compat_Notification_Info = 3480;

        public static final int TextAppearance_Compat_Notification_Info_Media = 3481;

        public static final int TextAppearance_Compat_Notification_Line2 = 3482;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 3483;

        public static final int TextAppearance_Compat_Notification_Media = 3484;

        public static final int TextAppearance_Compat_Notification_Time = 3485;

        public static final int TextAppearance_Compat_Notification_Time_Media = 3486;

        public static final int TextAppearance_Compat_Notification_Title = 3487;

        public static final int TextAppearance_Compat_Notification_Title_Media = 3488;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 3489;

        public static final int TextAppearance_Design_Counter = 3490;

        public static final int TextAppearance_Design_Counter_Overflow = 3491;

        public static final int TextAppearance_Design_Error = 3492;

        public static final int TextAppearance_Design_HelperText = 3493;

        public static final int TextAppearance_Design_Hint = 3494;

        public static final int TextAppearance_Design_Snackbar_Message = 3495;

        public static final int TextAppearance_Design_Tab = 3496;

        public static final int TextAppearance_MaterialComponents_Body1 = 3497;

        public static final int TextAppearance_MaterialComponents_Body2 = 3498;

        public static final int TextAppearance_MaterialComponents_Button = 3499;

        public static final int TextAppearance_MaterialComponents_Caption = 3500;

        public static final int TextAppearance_MaterialComponents_Chip = 3501;

        public static final int TextAppearance_MaterialComponents_Headline1 = 3502;

        public static final int TextAppearance_MaterialComponents_Headline2 = 3503;

        public static final int TextAppearance_MaterialComponents_Headline3 = 3504;

        public static final int TextAppearance_MaterialComponents_Headline4 = 3505;

        public static final int TextAppearance_MaterialComponents_Headline5 = 3506;

        public static final int TextAppearance_MaterialComponents_Headline6 = 3507;

        public static final int TextAppearance_MaterialComponents_Overline = 3508;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 3509;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 3510;

        public static final int TextAppearance_MaterialComponents_Tab = 3511;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3512;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3513;

        /**
         * TextAppearance numbering stops here at 3514. The next value in numeric order, 3515,
         * belongs to Theme_AppCompat further down, not to the ThemeOverlay block that follows.
         */
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 3514;

        /**
         * Declaration order and number order split here. The ThemeOverlay block runs 3564 to 3584,
         * yet it is declared before the Theme_ block, which runs 3515 to 3563. Code must not
         * assume that adjacent declarations hold adjacent or increasing values.
         */
        public static final int ThemeOverlay_AppCompat = 3564;

        public static final int ThemeOverlay_AppCompat_ActionBar = 3565;

        public static final int ThemeOverlay_AppCompat_Dark = 3566;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 3567;

        public static final int ThemeOverlay_AppCompat_DayNight = 3568;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 3569;

        public static final int ThemeOverlay_AppCompat_Dialog = 3570;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 3571;

        public static final int ThemeOverlay_AppCompat_Light = 3572;

        public static final int ThemeOverlay_MaterialComponents = 3573;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 3574;

        public static final int ThemeOverlay_MaterialComponents_Dark = 3575;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 3576;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 3577;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 3578;

        public static final int ThemeOverlay_MaterialComponents_Light = 3579;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 3580;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 3581;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 3582;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 3583;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 3584;

        /**
         * This block fills 3515 through 3563 without a gap: 49 fields, 3563 - 3515 + 1 = 49. It
         * closes the space left between the TextAppearance and ThemeOverlay numbers.
         */
        public static final int Theme_AppCompat = 3515;

        public static final int Theme_AppCompat_CompactMenu = 3516;

        public static final int Theme_AppCompat_DayNight = 3517;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 3518;

        public static final int Theme_AppCompat_DayNight_Dialog = 3519;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 3520;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 3521;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 3522;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 3523;

        public static final int Theme_AppCompat_Dialog = 3524;

        public static final int Theme_AppCompat_Dialog_Alert = 3525;

        public static final int Theme_AppCompat_Dialog_MinWidth = 3526;

        public static final int Theme_AppCompat_DialogWhenLarge = 3527;

        public static final int Theme_AppCompat_Empty = 3528;

        public static final int Theme_AppCompat_Light = 3529;

        public static final int Theme_AppCompat_Light_DarkActionBar = 3530;

        public static final int Theme_AppCompat_Light_Dialog = 3531;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 3532;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 3533;

        public static final int Theme_AppCompat_Light_DialogWhenLarge = 3534;

        public static final int Theme_AppCompat_Light_NoActionBar = 3535;

        public static final int Theme_AppCompat_NoActionBar = 3536;

        public static final int Theme_Design = 3537;

        public static final int Theme_Design_BottomSheetDialog = 3538;

        public static final int Theme_Design_Light = 3539;

        public static final int Theme_Design_Light_BottomSheetDialog = 3540;

        public static final int Theme_Design_Light_NoActionBar = 3541;

        public static final int Theme_Design_NoActionBar = 3542;

        public static final int Theme_MaterialComponents = 3543;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 3544;

        public static final int Theme_MaterialComponents_Bridge = 3545;

        public static final int Theme_MaterialComponents_CompactMenu = 3546;

        public static final int Theme_MaterialComponents_Dialog = 3547;

        public static final int Theme_MaterialComponents_Dialog_Alert = 3548;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 3549;

        public static final int Theme_MaterialComponents_DialogWhenLarge = 3550;

        public static final int Theme_MaterialComponents_Light = 3551;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 3552;

        public static final int Theme_MaterialComponents_Light_Bridge = 3553;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 3554;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3555;

        public static final int Theme_MaterialComponents_Light_Dialog = 3556;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 3557;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 3558;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 3559;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 3560;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 3561;

        public static final int Theme_MaterialComponents_NoActionBar = 3562;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 3563;

        /**
         * Numbering picks up from the end of the ThemeOverlay block (3584) rather than from
         * Theme_MaterialComponents_NoActionBar_Bridge (3563) just above. This again shows that
         * values follow their own order, not source order.
         */
        public static final int TooltipDialog = 3585;

        public static final int Widget_AppCompat_ActionBar = 3586;

        public static final int Widget_AppCompat_ActionBar_Solid = 3587;

        public static final int Widget_AppCompat_ActionBar_TabBar = 3588;

        public static final int Widget_AppCompat_ActionBar_TabText = 3589;

        public static final int Widget_AppCompat_ActionBar_TabView = 3590;

        public static final int Widget_AppCompat_ActionButton = 3591;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 3592;

        public static final int Widget_AppCompat_ActionButton_Overflow = 3593;

        public static final int Widget_AppCompat_ActionMode = 3594;

        public static final int Widget_AppCompat_ActivityChooserView = 3595;

        public static final int Widget_AppCompat_AutoCompleteTextView = 3596;

        public static final int Widget_AppCompat_Button = 3597;

        /**
         * ButtonBar takes 3603 and 3604, above every Widget_AppCompat_Button_ variant declared
         * after it (3598 to 3602). The numbers run Button 3597, then the Button_ variants, then
         * the ButtonBar pair, then CompoundButton_CheckBox at 3605.
         */
        public static final int Widget_AppCompat_ButtonBar = 3603;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 3604;

        /**
         * These Button_ variants continue from Widget_AppCompat_Button at 3597 and fill 3598 to
         * 3602, the space left below the ButtonBar pair declared just above.
         */
        public static final int Widget_AppCompat_Button_Borderless = 3598;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 3599;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 3600;

        public static final int Widget_AppCompat_Button_Colored = 3601;

        public static final int Widget_AppCompat_Button_Small = 3602;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 3605;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 3606;

        public static final int Widget_AppCompat_CompoundButton_Switch = 3607;

        public static final int Widget_AppCompat_DrawerArrowToggle = 3608;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 3609;

        public static final int Widget_AppCompat_EditText = 3610;

        public static final int Widget_AppCompat_ImageButton = 3611;

        public static final int Widget_AppCompat_Light_ActionBar = 3612;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 3613;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 3614;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 3615;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 3616;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 3617;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3618;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 3619;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 3620;

        public static final int Widget_AppCompat_Light_ActionButton = 3621;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 3622;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 3623;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 3624;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 3625;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 3626;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 3627;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 3628;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 3629;

        public static final int Widget_AppCompat_Light_PopupMenu = 3630;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 3631;

        public static final int Widget_AppCompat_Light_SearchView = 3632;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 3633;

        public static final int Widget_AppCompat_ListMenuView = 3634;

        public static final int Widget_AppCompat_ListPopupWindow = 3635;

        public static final int Widget_AppCompat_ListView = 3636;

        public static final int Widget_AppCompat_ListView_DropDown = 3637;

        public static final int Widget_AppCompat_ListView_Menu = 3638;

        public static final int Widget_AppCompat_PopupMenu = 3639;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 3640;

        public static final int Widget_AppCompat_PopupWindow = 3641;

        public static final int Widget_AppCompat_ProgressBar = 3642;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 3643;

        public static final int Widget_AppCompat_RatingBar = 3644;

        public static final int Widget_AppCompat_RatingBar_Indicator = 3645;

        public static final int Widget_AppCompat_RatingBar_Small = 3646;

        public static final int Widget_AppCompat_SearchView = 3647;

        public static final int Widget_AppCompat_SearchView_ActionBar = 3648;

        public static final int Widget_AppCompat_SeekBar = 3649;

        public static final int Widget_AppCompat_SeekBar_Discrete = 3650;

        public static final int Widget_AppCompat_Spinner = 3651;

        public static final int Widget_AppCompat_Spinner_DropDown = 3652;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 3653;

        public static final int Widget_AppCompat_Spinner_Underlined = 3654;

        public static final int Widget_AppCompat_TextView = 3655;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 3656;

        public static final int Widget_AppCompat_Toolbar = 3657;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 3658;

        public static final int Widget_Compat_NotificationActionContainer = 3659;

        public static final int Widget_Compat_NotificationActionText = 3660;

        public static final int Widget_Design_AppBarLayout = 3661;

        public static final int Widget_Design_BottomNavigationView = 3662;

        public static final int Widget_Design_BottomSheet_Modal = 3663;

        public static final int Widget_Design_CollapsingToolbar = 3664;

        public static final int Widget_Design_FloatingActionButton = 3665;

        public static final int Widget_Design_NavigationView = 3666;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 3667;

        public static final int Widget_Design_Snackbar = 3668;

        public static final int Widget_Design_TabLayout = 3669;

        public static final int Widget_Design_TextInputLayout = 3670;

        /**
         * The last two fields close the range at 3671 and 3672. A value added after them would
         * start at 3673, which is the only free number that does not disturb the existing
         * assignments.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 3671;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 3672;
    }
}
