package com.mitetro.common.android;

/**
 * Every field here is a compile-time constant, so javac copies the number into each class that
 * reads it. Changing a value without recompiling those classes leaves them holding the old number.
 * The same property lets these fields appear in annotation arguments and switch case labels, where
 * non-constant fields are rejected.
 */
public final class R2 {
    /**
     * The lower-case nested class name follows the platform's own R.styleable layout, so
     * references read R2.styleable.Group_attr in the same shape.
     */
    public static final class styleable {

        /**
         * Values start at 6176 and rise by exactly one per field, with no gaps or repeats, up to
         * 6480 on the last field. That makes 305 fields for 305 values. Inserting a field mid-list
         * means shifting every later value up by one. Otherwise two names would share a number,
         * and any lookup keyed on the number could not tell them apart.
         */
        public static final int ActionBar_background=6176;

        public static final int ActionBar_backgroundSplit=6177;

        public static final int ActionBar_backgroundStacked=6178;

        public static final int ActionBar_contentInsetEnd=6179;

        public static final int ActionBar_contentInsetEndWithActions=6180;

        public static final int ActionBar_contentInsetLeft=6181;

        public static final int ActionBar_contentInsetRight=6182;

        public static final int ActionBar_contentInsetStart=6183;

        public static final int ActionBar_contentInsetStartWithNavigation=6184;

        public static final int ActionBar_customNavigationLayout=6185;

        public static final int ActionBar_displayOptions=6186;

        public static final int ActionBar_divider=6187;

        public static final int ActionBar_elevation=6188;

        public static final int ActionBar_height=6189;

        public static final int ActionBar_hideOnContentScroll=6190;

        public static final int ActionBar_homeAsUpIndicator=6191;

        public static final int ActionBar_homeLayout=6192;

        public static final int ActionBar_icon=6193;

        public static final int ActionBar_indeterminateProgressStyle=6194;

        public static final int ActionBar_itemPadding=6195;

        public static final int ActionBar_logo=6196;

        public static final int ActionBar_navigationMode=6197;

        public static final int ActionBar_popupTheme=6198;

        public static final int ActionBar_progressBarPadding=6199;

        public static final int ActionBar_progressBarStyle=6200;

        public static final int ActionBar_subtitle=6201;

        public static final int ActionBar_subtitleTextStyle=6202;

        public static final int ActionBar_title=6203;

        public static final int ActionBar_titleTextStyle=6204;

        /**
         * Numbering does not restart for each group. ActionBar ends at 6204, and ActionBarLayout
         * carries on at 6205. A value is therefore not an offset inside its own group. Where such
         * an offset is wanted, it is the distance from the group's first value, e.g.
         * ActionBar_title gives 6203 - 6176 = 27.
         */
        public static final int ActionBarLayout_android_layout_gravity=6205;

        /**
         * A group with a single attribute takes exactly one value. The next group, ActionMode,
         * begins at 6207 right after it.
         */
        public static final int ActionMenuItemView_android_minWidth=6206;

        public static final int ActionMode_background=6207;

        public static final int ActionMode_backgroundSplit=6208;

        public static final int ActionMode_closeItemLayout=6209;

        public static final int ActionMode_height=6210;

        public static final int ActionMode_subtitleTextStyle=6211;

        public static final int ActionMode_titleTextStyle=6212;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=6213;

        public static final int ActivityChooserView_initialActivityCount=6214;

        public static final int AlertDialog_android_layout=6215;

        public static final int AlertDialog_buttonIconDimen=6216;

        public static final int AlertDialog_buttonPanelSideLayout=6217;

        public static final int AlertDialog_listItemLayout=6218;

        public static final int AlertDialog_listLayout=6219;

        public static final int AlertDialog_multiChoiceItemLayout=6220;

        public static final int AlertDialog_showTitle=6221;

        public static final int AlertDialog_singleChoiceItemLayout=6222;

        public static final int AnimatedStateListDrawableCompat_android_constantSize=6223;

        public static final int AnimatedStateListDrawableCompat_android_dither=6224;

        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=6225;

        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=6226;

        public static final int AnimatedStateListDrawableCompat_android_variablePadding=6227;

        public static final int AnimatedStateListDrawableCompat_android_visible=6228;

        public static final int AnimatedStateListDrawableItem_android_drawable=6229;

        public static final int AnimatedStateListDrawableItem_android_id=6230;

        public static final int AnimatedStateListDrawableTransition_android_drawable=6231;

        public static final int AnimatedStateListDrawableTransition_android_fromId=6232;

        public static final int AnimatedStateListDrawableTransition_android_reversible=6233;

        public static final int AnimatedStateListDrawableTransition_android_toId=6234;

        public static final int AppBarLayout_android_background=6235;

        public static final int AppBarLayout_android_keyboardNavigationCluster=6236;

        public static final int AppBarLayout_android_touchscreenBlocksFocus=6237;

        public static final int AppBarLayout_elevation=6238;

        public static final int AppBarLayout_expanded=6239;

        public static final int AppBarLayout_liftOnScroll=6240;

        public static final int AppBarLayout_liftOnScrollTargetViewId=6241;

        public static final int AppBarLayout_statusBarForeground=6242;

        /**
         * This block sits between AppBarLayout and AppBarLayout_Layout, so fields are grouped by
         * group name rather than sorted by the full field name character by character. New entries
         * belong inside their own group's block, and all values after them move up.
         */
        public static final int AppBarLayoutStates_state_collapsed=6243;

        public static final int AppBarLayoutStates_state_collapsible=6244;

        public static final int AppBarLayoutStates_state_liftable=6245;

        public static final int AppBarLayoutStates_state_lifted=6246;

        /**
         * The extra _Layout segment makes this a group of its own, separate from AppBarLayout,
         * even though both names begin the same way. Its numbers continue straight on from the
         * AppBarLayoutStates block.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags=6247;

        public static final int AppBarLayout_Layout_layout_scrollInterpolator=6248;

        /**
         * The segment after the group name is the attribute name exactly as declared, prefix
         * included. A field must be renamed together with the attribute it stands for, or code
         * reading the old name will stop compiling.
         */
        public static final int AppBarView_sb_appbar_button_tint=6249;

        public static final int AppBarView_sb_appbar_description=6250;

        public static final int AppBarView_sb_appbar_description_appearance=6251;

        public static final int AppBarView_sb_appbar_divider_color=6252;

        public static final int AppBarView_sb_appbar_left_button_background=6253;

        public static final int AppBarView_sb_appbar_left_button_icon=6254;

        public static final int AppBarView_sb_appbar_left_button_text=6255;

        public static final int AppBarView_sb_appbar_left_button_text_appearance=6256;

        public static final int AppBarView_sb_appbar_left_button_text_color=6257;

        public static final int AppBarView_sb_appbar_left_button_tint=6258;

        public static final int AppBarView_sb_appbar_right_button_background=6259;

        public static final int AppBarView_sb_appbar_right_button_icon=6260;

        public static final int AppBarView_sb_appbar_right_button_text=6261;

        public static final int AppBarView_sb_appbar_right_button_text_appearance=6262;

        public static final int AppBarView_sb_appbar_right_button_text_color=6263;

        public static final int AppBarView_sb_appbar_right_button_tint=6264;

        public static final int AppBarView_sb_appbar_title=6265;

        public static final int AppBarView_sb_appbar_title_appearance=6266;

        /**
         * The android_src entry is numbered before srcCompat, tint and tintMode, so platform
         * attributes are not split off into a block of their own. They take their place in the
         * group's ordering like any other attribute.
         */
        public static final int AppCompatImageView_android_src=6267;

        public static final int AppCompatImageView_srcCompat=6268;

        public static final int AppCompatImageView_tint=6269;

        public static final int AppCompatImageView_tintMode=6270;

        public static final int AppCompatSeekBar_android_thumb=6271;

        public static final int AppCompatSeekBar_tickMark=6272;

        public static final int AppCompatSeekBar_tickMarkTint=6273;

        public static final int AppCompatSeekBar_tickMarkTintMode=6274;

        public static final int AppCompatTextHelper_android_drawableBottom=6275;

        public static final int AppCompatTextHelper_android_drawableEnd=6276;

        public static final int AppCompatTextHelper_android_drawableLeft=6277;

        public static final int AppCompatTextHelper_android_drawableRight=6278;

        public static final int AppCompatTextHelper_android_drawableStart=6279;

        public static final int AppCompatTextHelper_android_drawableTop=6280;

        public static final int AppCompatTextHelper_android_textAppearance=6281;

        public static final int AppCompatTextView_android_textAppearance=6282;

        public static final int AppCompatTextView_autoSizeMaxTextSize=6283;

        public static final int AppCompatTextView_autoSizeMinTextSize=6284;

        public static final int AppCompatTextView_autoSizePresetSizes=6285;

        public static final int AppCompatTextView_autoSizeStepGranularity=6286;

        public static final int AppCompatTextView_autoSizeTextType=6287;

        public static final int AppCompatTextView_drawableBottomCompat=6288;

        public static final int AppCompatTextView_drawableEndCompat=6289;

        public static final int AppCompatTextView_drawableLeftCompat=6290;

        public static final int AppCompatTextView_drawableRightCompat=6291;

        public static final int AppCompatTextView_drawableStartCompat=6292;

        public static final int AppCompatTextView_drawableTint=6293;

        public static final int AppCompatTextView_drawableTintMode=6294;

        public static final int AppCompatTextView_drawableTopCompat=6295;

        public static final int AppCompatTextView_emojiCompatEnabled=6296;

        public static final int AppCompatTextView_firstBaselineToTopHeight=6297;

        public static final int AppCompatTextView_fontFamily=6298;

        public static final int AppCompatTextView_fontVariationSettings=6299;

        public static final int AppCompatTextView_lastBaselineToBottomHeight=6300;

        public static final int AppCompatTextView_lineHeight=6301;

        public static final int AppCompatTextView_textAllCaps=6302;

        public static final int AppCompatTextView_textLocale=6303;

        /**
         * AppCompatTheme is the largest group shown, running from 6304 to 6430: 127 values. Adding
         * or removing one of its attributes shifts every value in all later groups, from
         * AutoLinkTextView at 6431 onward.
         */
        public static final int AppCompatTheme_actionBarDivider=6304;

        public static final int AppCompatTheme_actionBarItemBackground=6305;

        public static final int AppCompatTheme_actionBarPopupTheme=6306;

        public static final int AppCompatTheme_actionBarSize=6307;

        public static final int AppCompatTheme_actionBarSplitStyle=6308;

        public static final int AppCompatTheme_actionBarStyle=6309;

        public static final int AppCompatTheme_actionBarTabBarStyle=6310;

        public static final int AppCompatTheme_actionBarTabStyle=6311;

        public static final int AppCompatTheme_actionBarTabTextStyle=6312;

        public static final int AppCompatTheme_actionBarTheme=6313;

        public static final int AppCompatTheme_actionBarWidgetTheme=6314;

        public static final int AppCompatTheme_actionButtonStyle=6315;

        public static final int AppCompatTheme_actionDropDownStyle=6316;

        public static final int AppCompatTheme_actionMenuTextAppearance=6317;

        public static final int AppCompatTheme_actionMenuTextColor=6318;

        public static final int AppCompatTheme_actionModeBackground=6319;

        public static final int AppCompatTheme_actionModeCloseButtonStyle=6320;

        public static final int AppCompatTheme_actionModeCloseContentDescription=6321;

        public static final int AppCompatTheme_actionModeCloseDrawable=6322;

        public static final int AppCompatTheme_actionModeCopyDrawable=6323;

        public static final int AppCompatTheme_actionModeCutDrawable=6324;

        public static final int AppCompatTheme_actionModeFindDrawable=6325;

        public static final int AppCompatTheme_actionModePasteDrawable=6326;

        public static final int AppCompatTheme_actionModePopupWindowStyle=6327;

        public static final int AppCompatTheme_actionModeSelectAllDrawable=6328;

        public static final int AppCompatTheme_actionModeShareDrawable=6329;

        public static final int AppCompatTheme_actionModeSplitBackground=6330;

        public static final int AppCompatTheme_actionModeStyle=6331;

        public static final int AppCompatTheme_actionModeTheme=6332;

        public static final int AppCompatTheme_actionModeWebSearchDrawable=6333;

        public static final int AppCompatTheme_actionOverflowButtonStyle=6334;

        public static final int AppCompatTheme_actionOverflowMenuStyle=6335;

        public static final int AppCompatTheme_activityChooserViewStyle=6336;

        public static final int AppCompatTheme_alertDialogButtonGroupStyle=6337;

        public static final int AppCompatTheme_alertDialogCenterButtons=6338;

        public static final int AppCompatTheme_alertDialogStyle=6339;

        public static final int AppCompatTheme_alertDialogTheme=6340;

        /**
         * An android_ segment marks an attribute from the platform's android namespace. The rest
         * of the name matches the platform attribute, here windowAnimationStyle. Such entries are
         * ordered among the group's other attributes by that full segment, which is why they sit
         * among the a-names.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle=6341;

        public static final int AppCompatTheme_android_windowIsFloating=6342;

        public static final int AppCompatTheme_autoCompleteTextViewStyle=6343;

        public static final int AppCompatTheme_borderlessButtonStyle=6344;

        public static final int AppCompatTheme_buttonBarButtonStyle=6345;

        public static final int AppCompatTheme_buttonBarNegativeButtonStyle=6346;

        public static final int AppCompatTheme_buttonBarNeutralButtonStyle=6347;

        public static final int AppCompatTheme_buttonBarPositiveButtonStyle=6348;

        public static final int AppCompatTheme_buttonBarStyle=6349;

        public static final int AppCompatTheme_buttonStyle=6350;

        public static final int AppCompatTheme_buttonStyleSmall=6351;

        public static final int AppCompatTheme_checkboxStyle=6352;

        public static final int AppCompatTheme_checkedTextViewStyle=6353;

        public static final int AppCompatTheme_colorAccent=6354;

        public static final int AppCompatTheme_colorBackgroundFloating=6355;

        public static final int AppCompatTheme_colorButtonNormal=6356;

        public static final int AppCompatTheme_colorControlActivated=6357;

        public static final int AppCompatTheme_colorControlHighlight=6358;

        public static final int AppCompatTheme_colorControlNormal=6359;

        public static final int AppCompatTheme_colorError=6360;

        public static final int AppCompatTheme_colorPrimary=6361;

        public static final int AppCompatTheme_colorPrimaryDark=6362;

        public static final int AppCompatTheme_colorSwitchThumbNormal=6363;

        public static final int AppCompatTheme_controlBackground=6364;

        public static final int AppCompatTheme_dialogCornerRadius=6365;

        public static final int AppCompatTheme_dialogPreferredPadding=6366;

        public static final int AppCompatTheme_dialogTheme=6367;

        public static final int AppCompatTheme_dividerHorizontal=6368;

        public static final int AppCompatTheme_dividerVertical=6369;

        public static final int AppCompatTheme_dropDownListViewStyle=6370;

        public static final int AppCompatTheme_dropdownListPreferredItemHeight=6371;

        public static final int AppCompatTheme_editTextBackground=6372;

        public static final int AppCompatTheme_editTextColor=6373;

        public static final int AppCompatTheme_editTextStyle=6374;

        public static final int AppCompatTheme_homeAsUpIndicator=6375;

        public static final int AppCompatTheme_imageButtonStyle=6376;

        public static final int AppCompatTheme_listChoiceBackgroundIndicator=6377;

        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated=6378;

        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated=6379;

        public static final int AppCompatTheme_listDividerAlertDialog=6380;

        public static final int AppCompatTheme_listMenuViewStyle=6381;

        public static final int AppCompatTheme_listPopupWindowStyle=6382;

        public static final int AppCompatTheme_listPreferredItemHeight=6383;

        public static final int AppCompatTheme_listPreferredItemHeightLarge=6384;

        public static final int AppCompatTheme_listPreferredItemHeightSmall=6385;

        public static final int AppCompatTheme_listPreferredItemPaddingEnd=6386;

        public static final int AppCompatTheme_listPreferredItemPaddingLeft=6387;

        public static final int AppCompatTheme_listPreferredItemPaddingRight=6388;

        public static final int AppCompatTheme_listPreferredItemPaddingStart=6389;

        public static final int AppCompatTheme_panelBackground=6390;

        public static final int AppCompatTheme_panelMenuListTheme=6391;

        public static final int AppCompatTheme_panelMenuListWidth=6392;

        public static final int AppCompatTheme_popupMenuStyle=6393;

        public static final int AppCompatTheme_popupWindowStyle=6394;

        public static final int AppCompatTheme_radioButtonStyle=6395;

        public static final int AppCompatTheme_ratingBarStyle=6396;

        public static final int AppCompatTheme_ratingBarStyleIndicator=6397;

        public static final int AppCompatTheme_ratingBarStyleSmall=6398;

        public static final int AppCompatTheme_searchViewStyle=6399;

        public static final int AppCompatTheme_seekBarStyle=6400;

        public static final int AppCompatTheme_selectableItemBackground=6401;

        public static final int AppCompatTheme_selectableItemBackgroundBorderless=6402;

        public static final int AppCompatTheme_spinnerDropDownItemStyle=6403;

        public static final int AppCompatTheme_spinnerStyle=6404;

        public static final int AppCompatTheme_switchStyle=6405;

        public static final int AppCompatTheme_textAppearanceLargePopupMenu=6406;

        public static final int AppCompatTheme_textAppearanceListItem=6407;

        public static final int AppCompatTheme_textAppearanceListItemSecondary=6408;

        public static final int AppCompatTheme_textAppearanceListItemSmall=6409;

        public static final int AppCompatTheme_textAppearancePopupMenuHeader=6410;

        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle=6411;

        public static final int AppCompatTheme_textAppearanceSearchResultTitle=6412;

        public static final int AppCompatTheme_textAppearanceSmallPopupMenu=6413;

        public static final int AppCompatTheme_textColorAlertDialogListItem=6414;

        public static final int AppCompatTheme_textColorSearchUrl=6415;

        public static final int AppCompatTheme_toolbarNavigationButtonStyle=6416;

        public static final int AppCompatTheme_toolbarStyle=6417;

        public static final int AppCompatTheme_tooltipForegroundColor=6418;

        public static final int AppCompatTheme_tooltipFrameBackground=6419;

        public static final int AppCompatTheme_viewInflaterClass=6420;

        public static final int AppCompatTheme_windowActionBar=6421;

        public static final int AppCompatTheme_windowActionBarOverlay=6422;

        public static final int AppCompatTheme_windowActionModeOverlay=6423;

        public static final int AppCompatTheme_windowFixedHeightMajor=6424;

        public static final int AppCompatTheme_windowFixedHeightMinor=6425;

        public static final int AppCompatTheme_windowFixedWidthMajor=6426;

        public static final int AppCompatTheme_windowFixedWidthMinor=6427;

        public static final int AppCompatTheme_windowMinWidthMajor=6428;

        public static final int AppCompatTheme_windowMinWidthMinor=6429;

        public static final int AppCompatTheme_windowNoTitle=6430;

        public static final int AutoLinkTextView_sb_auto_link_text_view_clicked_background_color=6431;

        public static final int AutoLinkTextView_sb_auto_link_text_view_clicked_text_color=6432;

        public static final int AutoLinkTextView_sb_auto_link_text_view_linkify_mask=6433;

        /**
         * Badge spans 6434 to 6440, seven attributes. Its numbers follow AutoLinkTextView's last
         * value, 6433, with no gap.
         */
        public static final int Badge_backgroundColor=6434;

        public static final int Badge_badgeGravity=6435;

        public static final int Badge_badgeTextColor=6436;

        public static final int Badge_horizontalOffset=6437;

        public static final int Badge_maxCharacterCount=6438;

        public static final int Badge_number=6439;

        public static final int Badge_verticalOffset=6440;

        public static final int BankCardView_cardLogoDrawable=6441;

        public static final int BankCardView_cardLogoPadding=6442;

        public static final int BankCardView_cardNumber=6443;

        public static final int BankCardView_cardNumberPadding=6444;

        public static final int BankCardView_cardTextColor=6445;

        public static final int BankCardView_cardTextSize=6446;

        /**
         * Because numbering runs across group boundaries, the first value of any group equals the
         * previous group's last value plus one. Here 6446 from BankCardView becomes 6447.
         */
        public static final int BaseProgressIndicator_android_indeterminate=6447;

        public static final int BaseProgressIndicator_hideAnimationBehavior=6448;

        public static final int BaseProgressIndicator_indicatorColor=6449;

        public static final int BaseProgressIndicator_minHideDelay=6450;

        public static final int BaseProgressIndicator_showAnimationBehavior=6451;

        public static final int BaseProgressIndicator_showDelay=6452;

        public static final int BaseProgressIndicator_trackColor=6453;

        public static final int BaseProgressIndicator_trackCornerRadius=6454;

        public static final int BaseProgressIndicator_trackThickness=6455;

        public static final int BottomAppBar_backgroundTint=6456;

        public static final int BottomAppBar_elevation=6457;

        public static final int BottomAppBar_fabAlignmentMode=6458;

        public static final int BottomAppBar_fabAnimationMode=6459;

        public static final int BottomAppBar_fabCradleMargin=6460;

        public static final int BottomAppBar_fabCradleRoundedCornerRadius=6461;

        public static final int BottomAppBar_fabCradleVerticalOffset=6462;

        public static final int BottomAppBar_hideOnScroll=6463;

        public static final int BottomAppBar_paddingBottomSystemWindowInsets=6464;

        public static final int BottomAppBar_paddingLeftSystemWindowInsets=6465;

        public static final int BottomAppBar_paddingRightSystemWindowInsets=6466;

        public static final int BottomNavigationView_itemHorizontalTranslationEnabled=6467;

        /**
         * One attribute name gets a different value under each group, so a value identifies the
         * group-and-attribute pair, not the attribute alone. For example, elevation is 6188 under
         * ActionBar, 6238 under AppBarLayout, 6457 under BottomAppBar and 6468 here.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation=6468;

        public static final int BottomSheetBehavior_Layout_backgroundTint=6469;

        public static final int BottomSheetBehavior_Layout_behavior_draggable=6470;

        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset=6471;

        public static final int BottomSheetBehavior_Layout_behavior_fitToContents=6472;

        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio=6473;

        public static final int BottomSheetBehavior_Layout_behavior_hideable=6474;

        public static final int BottomSheetBehavior_Layout_behavior_peekHeight=6475;

        public static final int BottomSheetBehavior_Layout_behavior_saveFlags=6476;

        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=6477;

        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored=6478;

        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets=6479;

        /**
         * This is the highest value in the class, 6480. A field appended after it would take 6481
         * to keep the run unbroken.
         */
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets=6480;

    }
}
