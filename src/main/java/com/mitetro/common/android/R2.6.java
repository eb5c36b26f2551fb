package com.mitetro.common.android;

/**
 * Every field is static final and set from a literal, so each is a compile-time constant. The
 * compiler copies the value into any class that reads it, which also lets these fields be used in
 * switch case labels and annotation values. If a value here changes, every class that uses it must
 * be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Holds only style constants. No two fields share a value, so a value maps back to exactly one
   * name in this class.
   */
  public static final class style {
    /**
     * The values form one unbroken run that rises by one per field, in field order. It starts here
     * at 0x00001605 (5637) and ends at 0x00001716 (5910), which is 274 distinct values. Adding,
     * removing or reordering a field shifts the value of every field after it.
     */
    public static final int TextAppearance_AppCompat_Widget_Button = 0x00001605;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x00001606;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x00001607;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x00001608;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x00001609;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x0000160a;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x0000160b;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x0000160c;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x0000160d;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x0000160e;
    public static final int TextAppearance_Compat_Notification = 0x0000160f;
    public static final int TextAppearance_Compat_Notification_Info = 0x00001610;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x00001611;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x00001612;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x00001613;
    public static final int TextAppearance_Compat_Notification_Media = 0x00001614;
    public static final int TextAppearance_Compat_Notification_Time = 0x00001615;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x00001616;
    public static final int TextAppearance_Compat_Notification_Title = 0x00001617;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x00001618;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x00001619;
    public static final int TextAppearance_Design_Counter = 0x0000161a;
    public static final int TextAppearance_Design_Counter_Overflow = 0x0000161b;
    public static final int TextAppearance_Design_Error = 0x0000161c;
    public static final int TextAppearance_Design_HelperText = 0x0000161d;
    public static final int TextAppearance_Design_Hint = 0x0000161e;
    public static final int TextAppearance_Design_Placeholder = 0x0000161f;
    public static final int TextAppearance_Design_Prefix = 0x00001620;
    public static final int TextAppearance_Design_Snackbar_Message = 0x00001621;
    public static final int TextAppearance_Design_Suffix = 0x00001622;
    public static final int TextAppearance_Design_Tab = 0x00001623;
    public static final int TextAppearance_MaterialComponents_Badge = 0x00001624;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x00001625;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x00001626;
    public static final int TextAppearance_MaterialComponents_Button = 0x00001627;
    public static final int TextAppearance_MaterialComponents_Caption = 0x00001628;
    public static final int TextAppearance_MaterialComponents_Chip = 0x00001629;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x0000162a;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x0000162b;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x0000162c;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x0000162d;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x0000162e;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x0000162f;
    public static final int TextAppearance_MaterialComponents_Overline = 0x00001630;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x00001631;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x00001632;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x00001633;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x00001634;
    public static final int TextAppearance_StatusBar_EventContent = 0x00001635;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x00001636;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x00001637;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x00001638;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x00001639;
    public static final int TextAppearance_Tab = 0x0000163a;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x0000163b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x0000163c;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x0000163d;
    /**
     * Sorted after every TextAppearance_ field because 'I' is above 'A'. It sits before the
     * ThemeOverlay fields because 'e' is below 'h' in "Text" versus "Them".
     */
    public static final int TextInputLayoutStyle = 0x0000163e;
    /**
     * This sorts before ThemeOverlay_AppCompat because 'C' (0x43) is below '_' (0x5F) in ASCII. A
     * mixed-case name is not sorted as if it were a new group.
     */
    public static final int ThemeOverlayColorAccentRed = 0x0000163f;
    public static final int ThemeOverlay_AppCompat = 0x00001640;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x00001641;
    public static final int ThemeOverlay_AppCompat_Dark = 0x00001642;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x00001643;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x00001644;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x00001645;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x00001646;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x00001647;
    public static final int ThemeOverlay_AppCompat_Light = 0x00001648;
    public static final int ThemeOverlay_Design_TextInputEditText = 0x00001649;
    public static final int ThemeOverlay_MaterialComponents = 0x0000164a;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x0000164b;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x0000164c;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x0000164d;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x0000164e;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x0000164f;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x00001650;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x00001651;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x00001652;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x00001653;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x00001654;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x00001655;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x00001656;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x00001657;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x00001658;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x00001659;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0000165a;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x0000165b;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x0000165c;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x0000165d;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x0000165e;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x0000165f;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x00001660;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x00001661;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x00001662;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x00001663;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x00001664;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x00001665;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x00001666;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x00001667;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x00001668;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x00001669;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x0000166a;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x0000166b;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x0000166c;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x0000166d;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x0000166e;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x0000166f;
    /**
     * Theme_ fields come after every ThemeOverlay field because 'O' (0x4F) is below '_' (0x5F).
     * The values carry on from 0x0000166f to 0x00001670 with no gap between the two groups.
     */
    public static final int Theme_AppCompat = 0x00001670;
    public static final int Theme_AppCompat_CompactMenu = 0x00001671;
    public static final int Theme_AppCompat_DayNight = 0x00001672;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x00001673;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x00001674;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x00001675;
    /**
     * Fields are in plain ASCII order of their names. 'W' (0x57) sorts before '_' (0x5F), so
     * DialogWhenLarge comes before Dialog_Alert. Keep that order when adding a field, or the
     * one-step run of values no longer follows the names.
     */
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x00001676;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x00001677;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x00001678;
    public static final int Theme_AppCompat_Dialog = 0x00001679;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x0000167a;
    public static final int Theme_AppCompat_Dialog_Alert = 0x0000167b;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x0000167c;
    public static final int Theme_AppCompat_Empty = 0x0000167d;
    public static final int Theme_AppCompat_Light = 0x0000167e;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x0000167f;
    public static final int Theme_AppCompat_Light_Dialog = 0x00001680;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x00001681;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x00001682;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x00001683;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x00001684;
    public static final int Theme_AppCompat_NoActionBar = 0x00001685;
    public static final int Theme_Design = 0x00001686;
    public static final int Theme_Design_BottomSheetDialog = 0x00001687;
    public static final int Theme_Design_Light = 0x00001688;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x00001689;
    public static final int Theme_Design_Light_NoActionBar = 0x0000168a;
    public static final int Theme_Design_NoActionBar = 0x0000168b;
    public static final int Theme_MaterialComponents = 0x0000168c;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x0000168d;
    public static final int Theme_MaterialComponents_Bridge = 0x0000168e;
    public static final int Theme_MaterialComponents_CompactMenu = 0x0000168f;
    public static final int Theme_MaterialComponents_DayNight = 0x00001690;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x00001691;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x00001692;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x00001693;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x00001694;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x00001695;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x00001696;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x00001697;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x00001698;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x00001699;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x0000169a;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x0000169b;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x0000169c;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x0000169d;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x0000169e;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x0000169f;
    public static final int Theme_MaterialComponents_Dialog = 0x000016a0;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x000016a1;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x000016a2;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x000016a3;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x000016a4;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x000016a5;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x000016a6;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x000016a7;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x000016a8;
    public static final int Theme_MaterialComponents_Light = 0x000016a9;
    public static final int Theme_MaterialComponents_Light_BarSize = 0x000016aa;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x000016ab;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x000016ac;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x000016ad;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x000016ae;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x000016af;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x000016b0;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x000016b1;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x000016b2;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x000016b3;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x000016b4;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x000016b5;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x000016b6;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x000016b7;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 0x000016b8;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x000016b9;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x000016ba;
    public static final int Theme_MaterialComponents_NoActionBar = 0x000016bb;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x000016bc;
    /**
     * These two names start with neither Theme nor Widget but still take their place in the one
     * sorted run. They get 0x000016bd and 0x000016be, between the last Theme_ field and the first
     * Widget_ field.
     */
    public static final int VerticalMatchWidthLayout = 0x000016bd;
    public static final int VerticalWrapLayout = 0x000016be;
    public static final int Widget_AppCompat_ActionBar = 0x000016bf;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x000016c0;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x000016c1;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x000016c2;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x000016c3;
    public static final int Widget_AppCompat_ActionButton = 0x000016c4;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x000016c5;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x000016c6;
    public static final int Widget_AppCompat_ActionMode = 0x000016c7;
    public static final int Widget_AppCompat_ActivityChooserView = 0x000016c8;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x000016c9;
    public static final int Widget_AppCompat_Button = 0x000016ca;
    public static final int Widget_AppCompat_ButtonBar = 0x000016cb;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x000016cc;
    public static final int Widget_AppCompat_Button_Borderless = 0x000016cd;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x000016ce;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x000016cf;
    public static final int Widget_AppCompat_Button_Colored = 0x000016d0;
    public static final int Widget_AppCompat_Button_Small = 0x000016d1;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x000016d2;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x000016d3;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x000016d4;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x000016d5;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x000016d6;
    public static final int Widget_AppCompat_EditText = 0x000016d7;
    public static final int Widget_AppCompat_ImageButton = 0x000016d8;
    public static final int Widget_AppCompat_Light_ActionBar = 0x000016d9;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x000016da;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x000016db;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x000016dc;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x000016dd;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x000016de;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x000016df;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x000016e0;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x000016e1;
    public static final int Widget_AppCompat_Light_ActionButton = 0x000016e2;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x000016e3;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x000016e4;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x000016e5;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x000016e6;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x000016e7;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x000016e8;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x000016e9;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x000016ea;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x000016eb;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x000016ec;
    public static final int Widget_AppCompat_Light_SearchView = 0x000016ed;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x000016ee;
    public static final int Widget_AppCompat_ListMenuView = 0x000016ef;
    public static final int Widget_AppCompat_ListPopupWindow = 0x000016f0;
    public static final int Widget_AppCompat_ListView = 0x000016f1;
    public static final int Widget_AppCompat_ListView_DropDown = 0x000016f2;
    public static final int Widget_AppCompat_ListView_Menu = 0x000016f3;
    public static final int Widget_AppCompat_NotificationActionContainer = 0x000016f4;
    public static final int Widget_AppCompat_NotificationActionText = 0x000016f5;
    public static final int Widget_AppCompat_PopupMenu = 0x000016f6;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x000016f7;
    public static final int Widget_AppCompat_PopupWindow = 0x000016f8;
    public static final int Widget_AppCompat_ProgressBar = 0x000016f9;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x000016fa;
    public static final int Widget_AppCompat_RatingBar = 0x000016fb;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x000016fc;
    public static final int Widget_AppCompat_RatingBar_Small = 0x000016fd;
    public static final int Widget_AppCompat_SearchView = 0x000016fe;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x000016ff;
    /**
     * The count rolls from 0x000016ff to 0x00001700 here. This is a normal step of one (5887 to
     * 5888), not the start of a new block.
     */
    public static final int Widget_AppCompat_SeekBar = 0x00001700;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x00001701;
    public static final int Widget_AppCompat_Spinner = 0x00001702;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x00001703;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x00001704;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x00001705;
    public static final int Widget_AppCompat_TextView = 0x00001706;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x00001707;
    public static final int Widget_AppCompat_Toolbar = 0x00001708;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x00001709;
    public static final int Widget_Compat_NotificationActionContainer = 0x0000170a;
    public static final int Widget_Compat_NotificationActionText = 0x0000170b;
    public static final int Widget_Design_AppBarLayout = 0x0000170c;
    public static final int Widget_Design_BottomNavigationView = 0x0000170d;
    public static final int Widget_Design_BottomSheet_Modal = 0x0000170e;
    public static final int Widget_Design_CollapsingToolbar = 0x0000170f;
    public static final int Widget_Design_FloatingActionButton = 0x00001710;
    public static final int Widget_Design_NavigationView = 0x00001711;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x00001712;
    public static final int Widget_Design_Snackbar = 0x00001713;
    public static final int Widget_Design_TabLayout = 0x00001714;
    public static final int Widget_Design_TextInputEditText = 0x00001715;
    /**
     * Last field of the run at 0x00001716 (5910). The next value in this scheme would be
     * 0x00001717 only for a name that sorts after this one.
     */
    public static final int Widget_Design_TextInputLayout = 0x00001716;
  }
}
