/*
 * Gives integer constants to Android resources, sorted by resource kind into the nested classes
 * styleable, style, drawable, id, dimen, attr and bool. No method runs and no state changes, so
 * code simply reads a field by its qualified name, such as R2.drawable.ic_bin. Every field is
 * public static final int with a literal value, so javac treats it as a compile-time constant. The
 * number is copied into each class that reads it, it can serve as a switch case label or an
 * annotation element, and a changed value reaches a reader only after that reader is recompiled.
 * The nested classes hold ranges that do not overlap: attr spans 63–532, bool 1244–1250, dimen
 * 1652–2398, drawable 2399–3055, id 3900–3983, style 4884–5910 and styleable 6176–7911. Decimal
 * and hex literals are mixed but yield the same kind of int, so 0x00001e56 is just 7766.
 */
package com.mitetro.common.android;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so javac adds a public
 * no-argument one, but an instance would carry nothing, because its members are static nested
 * classes. The nested class names are the lowercase Android resource-type words, so a reference
 * has two levels, as in R2.bool.isTablet.
 */
public final class R2 {
    /**
     * Entries are named owner_attribute, and the owner part can itself contain underscores, as in
     * AppBarLayout_Layout_layout_scrollFlags. Values run from 6176 to 7911, far above zero, so
     * none of them is a small position counted from zero. Indentation and literal style change
     * several times further down, but no closing brace comes before the payment_messages_ entries.
     * Every field down to 7911 therefore belongs to this class.
     */
    public static final class styleable {

        /**
         * The values rise by one per line. The 29 ActionBar_ entries run from 6176 for background
         * to 6204 for titleTextStyle, with attribute names in alphabetical order.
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
         * ActionBarLayout_ and ActionMenuItemView_ have one entry each, 6205 and 6206, which
         * continue the count straight after ActionBar_titleTextStyle at 6204.
         */
        public static final int ActionBarLayout_android_layout_gravity=6205;

        public static final int ActionMenuItemView_android_minWidth=6206;

        /**
         * The six ActionMode_ entries take 6207 to 6212. Their attribute names overlap ActionBar_
         * names such as background and height, yet they get their own values: ActionBar_height is
         * 6189 while ActionMode_height is 6210.
         */
        public static final int ActionMode_background=6207;

        public static final int ActionMode_backgroundSplit=6208;

        public static final int ActionMode_closeItemLayout=6209;

        public static final int ActionMode_height=6210;

        public static final int ActionMode_subtitleTextStyle=6211;

        public static final int ActionMode_titleTextStyle=6212;

        /**
         * The two ActivityChooserView_ entries take 6213 and 6214.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=6213;

        public static final int ActivityChooserView_initialActivityCount=6214;

        /**
         * The eight AlertDialog_ entries take 6215 to 6222. android_layout comes first because
         * "an" sorts before "bu", and the names ending in Layout follow in alphabetical order.
         */
        public static final int AlertDialog_android_layout=6215;

        public static final int AlertDialog_buttonIconDimen=6216;

        public static final int AlertDialog_buttonPanelSideLayout=6217;

        public static final int AlertDialog_listItemLayout=6218;

        public static final int AlertDialog_listLayout=6219;

        public static final int AlertDialog_multiChoiceItemLayout=6220;

        public static final int AlertDialog_showTitle=6221;

        public static final int AlertDialog_singleChoiceItemLayout=6222;

        /**
         * The six AnimatedStateListDrawableCompat_ entries take 6223 to 6228. All of them are
         * android_ attributes, listed alphabetically from constantSize to visible.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize=6223;

        public static final int AnimatedStateListDrawableCompat_android_dither=6224;

        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=6225;

        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=6226;

        public static final int AnimatedStateListDrawableCompat_android_variablePadding=6227;

        public static final int AnimatedStateListDrawableCompat_android_visible=6228;

        /**
         * The two AnimatedStateListDrawableItem_ entries take 6229 and 6230.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable=6229;

        public static final int AnimatedStateListDrawableItem_android_id=6230;

        /**
         * The four AnimatedStateListDrawableTransition_ entries take 6231 to 6234, following the
         * Item group because "Item" sorts before "Transition".
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable=6231;

        public static final int AnimatedStateListDrawableTransition_android_fromId=6232;

        public static final int AnimatedStateListDrawableTransition_android_reversible=6233;

        public static final int AnimatedStateListDrawableTransition_android_toId=6234;

        /**
         * The eight AppBarLayout_ entries take 6235 to 6242, running from android_background to
         * statusBarForeground.
         */
        public static final int AppBarLayout_android_background=6235;

        public static final int AppBarLayout_android_keyboardNavigationCluster=6236;

        public static final int AppBarLayout_android_touchscreenBlocksFocus=6237;

        public static final int AppBarLayout_elevation=6238;

        public static final int AppBarLayout_expanded=6239;

        public static final int AppBarLayout_liftOnScroll=6240;

        public static final int AppBarLayout_liftOnScrollTargetViewId=6241;

        public static final int AppBarLayout_statusBarForeground=6242;

        /**
         * AppBarLayoutStates_ takes 6243 to 6246. It sits between AppBarLayout_ (6235–6242) and
         * AppBarLayout_Layout_ (6247–6248) because, comparing character codes, "AppBarLayout"
         * comes before "AppBarLayoutStates", and that comes before "AppBarLayout_Layout", since
         * 'S' (83) precedes '_' (95).
         */
        public static final int AppBarLayoutStates_state_collapsed=6243;

        public static final int AppBarLayoutStates_state_collapsible=6244;

        public static final int AppBarLayoutStates_state_liftable=6245;

        public static final int AppBarLayoutStates_state_lifted=6246;

        /**
         * The two AppBarLayout_Layout_ entries take 6247 and 6248.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags=6247;

        public static final int AppBarLayout_Layout_layout_scrollInterpolator=6248;

        /**
         * The 18 AppBarView_ entries take 6249 to 6266. The left_button entries (6253–6258) and
         * right_button entries (6259–6264) list the same six suffixes in the same order. A suffix
         * therefore differs by 6 between the two sides: left_button_icon is 6254 and
         * right_button_icon is 6260.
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
         * The four AppCompatImageView_ entries take 6267 to 6270. android_src (6267) sorts ahead
         * of srcCompat (6268), so the platform attribute and its compat twin sit next to each
         * other.
         */
        public static final int AppCompatImageView_android_src=6267;

        public static final int AppCompatImageView_srcCompat=6268;

        public static final int AppCompatImageView_tint=6269;

        public static final int AppCompatImageView_tintMode=6270;

        /**
         * The four AppCompatSeekBar_ entries take 6271 to 6274.
         */
        public static final int AppCompatSeekBar_android_thumb=6271;

        public static final int AppCompatSeekBar_tickMark=6272;

        public static final int AppCompatSeekBar_tickMarkTint=6273;

        public static final int AppCompatSeekBar_tickMarkTintMode=6274;

        /**
         * The seven AppCompatTextHelper_ entries take 6275 to 6281, all android_ attributes. The
         * drawable sides are ordered alphabetically (Bottom, End, Left, Right, Start, Top), not by
         * position on screen.
         */
        public static final int AppCompatTextHelper_android_drawableBottom=6275;

        public static final int AppCompatTextHelper_android_drawableEnd=6276;

        public static final int AppCompatTextHelper_android_drawableLeft=6277;

        public static final int AppCompatTextHelper_android_drawableRight=6278;

        public static final int AppCompatTextHelper_android_drawableStart=6279;

        public static final int AppCompatTextHelper_android_drawableTop=6280;

        public static final int AppCompatTextHelper_android_textAppearance=6281;

        /**
         * The 22 AppCompatTextView_ entries take 6282 to 6303. The drawable…Compat names here
         * (6288–6295) are separate entries from the android_drawable… ones in AppCompatTextHelper_
         * (6275–6280).
         */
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
         * AppCompatTheme_ is the largest owner group so far, with 127 entries from 6304 to 6430.
         * The two android_ entries fall in alphabetical place: android_windowAnimationStyle is
         * 6341 and android_windowIsFloating is 6342, between alertDialogTheme at 6340 and
         * autoCompleteTextViewStyle at 6343.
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

        /**
         * The actionMode… run inside AppCompatTheme_ covers 6319 to 6333.
         */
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
         * These two android_ entries sort after alertDialogTheme because "an" comes after "al",
         * which places the android_ prefix in the middle of the group rather than at its start.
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

        /**
         * The color… run inside AppCompatTheme_ covers 6354 (colorAccent) to 6363
         * (colorSwitchThumbNormal).
         */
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

        /**
         * The listPreferredItem… run covers 6383 to 6389. The Height entries come before the
         * Padding entries, and the Large and Small height variants follow the plain one.
         */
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

        /**
         * The textAppearance… run covers 6406 to 6413.
         */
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

        /**
         * The window… run closes AppCompatTheme_ at 6430 with windowNoTitle. The next value, 6431,
         * opens AutoLinkTextView_.
         */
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

        /**
         * The three AutoLinkTextView_ entries take 6431 to 6433, all with the
         * sb_auto_link_text_view_ attribute prefix.
         */
        public static final int AutoLinkTextView_sb_auto_link_text_view_clicked_background_color=6431;

        public static final int AutoLinkTextView_sb_auto_link_text_view_clicked_text_color=6432;

        public static final int AutoLinkTextView_sb_auto_link_text_view_linkify_mask=6433;

        /**
         * The seven Badge_ entries take 6434 to 6440. Badge_backgroundColor (6434) and
         * attr.backgroundColor (132) share an attribute name but no arithmetic turns one into the
         * other.
         */
        public static final int Badge_backgroundColor=6434;

        public static final int Badge_badgeGravity=6435;

        public static final int Badge_badgeTextColor=6436;

        public static final int Badge_horizontalOffset=6437;

        public static final int Badge_maxCharacterCount=6438;

        public static final int Badge_number=6439;

        public static final int Badge_verticalOffset=6440;

        /**
         * The six BankCardView_ entries take 6441 to 6446.
         */
        public static final int BankCardView_cardLogoDrawable=6441;

        public static final int BankCardView_cardLogoPadding=6442;

        public static final int BankCardView_cardNumber=6443;

        public static final int BankCardView_cardNumberPadding=6444;

        public static final int BankCardView_cardTextColor=6445;

        public static final int BankCardView_cardTextSize=6446;

        /**
         * The nine BaseProgressIndicator_ entries take 6447 to 6455. Its android_indeterminate
         * entry sorts first because "an" comes before "hi".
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

        /**
         * The eleven BottomAppBar_ entries take 6456 to 6466. The three padding…SystemWindowInsets
         * entries (6464–6466) have namesakes elsewhere, but those namesakes carry different
         * numbers.
         */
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

        /**
         * BottomNavigationView_ has a single entry, 6467.
         */
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled=6467;

        /**
         * The 17 BottomSheetBehavior_Layout_ entries take 6468 to 6484. The group continues past
         * the blank lines below, where the spacing style changes.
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
         * This entry is 6480. It is the last field written without spaces around =, although it is
         * not the end of its group.
         */
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets=6480;

    


        /**
         * The spacing around = changes here but the count does not: paddingLeftSystemWindowInsets
         * above is 6480, and this paddingRight entry is 6481.
         */
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6481;

        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6482;

        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6483;

        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6484;

        /**
         * ButtonBarLayout_allowStacking takes 6485. It is a single-entry group, like
         * BottomNavigationView_ before it.
         */
        public static final int ButtonBarLayout_allowStacking = 6485;

        /**
         * The two Capability_ entries take 6486 and 6487.
         */
        public static final int Capability_queryPatterns = 6486;

        public static final int Capability_shortcutMatchRequired = 6487;

        /**
         * The 13 CardView_ entries take 6488 to 6500. The two android_ entries come first, ahead
         * of the card… and contentPadding… names.
         */
        public static final int CardView_android_minHeight = 6488;

        public static final int CardView_android_minWidth = 6489;

        public static final int CardView_cardBackgroundColor = 6490;

        public static final int CardView_cardCornerRadius = 6491;

        public static final int CardView_cardElevation = 6492;

        public static final int CardView_cardMaxElevation = 6493;

        public static final int CardView_cardPreventCornerOverlap = 6494;

        public static final int CardView_cardUseCompatPadding = 6495;

        public static final int CardView_contentPadding = 6496;

        public static final int CardView_contentPaddingBottom = 6497;

        public static final int CardView_contentPaddingLeft = 6498;

        public static final int CardView_contentPaddingRight = 6499;

        public static final int CardView_contentPaddingTop = 6500;

        /**
         * The five ChannelPreview_ entries take 6501 to 6505. All of them are sb_channel_preview_
         * appearance attributes.
         */
        public static final int ChannelPreview_sb_channel_preview_last_message_appearance = 6501;

        public static final int ChannelPreview_sb_channel_preview_member_count_appearance = 6502;

        public static final int ChannelPreview_sb_channel_preview_title_appearance = 6503;

        public static final int ChannelPreview_sb_channel_preview_unread_count_appearance = 6504;

        public static final int ChannelPreview_sb_channel_preview_updated_at_appearance = 6505;

        /**
         * The four CheckedTextView_ entries take 6506 to 6509.
         */
        public static final int CheckedTextView_android_checkMark = 6506;

        public static final int CheckedTextView_checkMarkCompat = 6507;

        public static final int CheckedTextView_checkMarkTint = 6508;

        public static final int CheckedTextView_checkMarkTintMode = 6509;

        /**
         * The 42 Chip_ entries take 6510 to 6551. The seven android_ attributes lead (6510–6516),
         * followed by the lowercase names in alphabetical order.
         */
        public static final int Chip_android_checkable = 6510;

        public static final int Chip_android_ellipsize = 6511;

        public static final int Chip_android_maxWidth = 6512;

        public static final int Chip_android_text = 6513;

        public static final int Chip_android_textAppearance = 6514;

        public static final int Chip_android_textColor = 6515;

        public static final int Chip_android_textSize = 6516;

        public static final int Chip_checkedIcon = 6517;

        public static final int Chip_checkedIconEnabled = 6518;

        public static final int Chip_checkedIconTint = 6519;

        public static final int Chip_checkedIconVisible = 6520;

        public static final int Chip_chipBackgroundColor = 6521;

        public static final int Chip_chipCornerRadius = 6522;

        public static final int Chip_chipEndPadding = 6523;

        public static final int Chip_chipIcon = 6524;

        public static final int Chip_chipIconEnabled = 6525;

        public static final int Chip_chipIconSize = 6526;

        public static final int Chip_chipIconTint = 6527;

        public static final int Chip_chipIconVisible = 6528;

        public static final int Chip_chipMinHeight = 6529;

        public static final int Chip_chipMinTouchTargetSize = 6530;

        public static final int Chip_chipStartPadding = 6531;

        public static final int Chip_chipStrokeColor = 6532;

        public static final int Chip_chipStrokeWidth = 6533;

        public static final int Chip_chipSurfaceColor = 6534;

        public static final int Chip_closeIcon = 6535;

        public static final int Chip_closeIconEnabled = 6536;

        public static final int Chip_closeIconEndPadding = 6537;

        public static final int Chip_closeIconSize = 6538;

        public static final int Chip_closeIconStartPadding = 6539;

        public static final int Chip_closeIconTint = 6540;

        public static final int Chip_closeIconVisible = 6541;

        public static final int Chip_ensureMinTouchTargetSize = 6542;

        public static final int Chip_hideMotionSpec = 6543;

        public static final int Chip_iconEndPadding = 6544;

        public static final int Chip_iconStartPadding = 6545;

        public static final int Chip_rippleColor = 6546;

        public static final int Chip_shapeAppearance = 6547;

        public static final int Chip_shapeAppearanceOverlay = 6548;

        public static final int Chip_showMotionSpec = 6549;

        public static final int Chip_textEndPadding = 6550;

        public static final int Chip_textStartPadding = 6551;

        /**
         * The seven ChipGroup_ entries take 6552 to 6558. ChipGroup follows Chip because "Chip" is
         * a prefix of "ChipGroup".
         */
        public static final int ChipGroup_checkedChip = 6552;

        public static final int ChipGroup_chipSpacing = 6553;

        public static final int ChipGroup_chipSpacingHorizontal = 6554;

        public static final int ChipGroup_chipSpacingVertical = 6555;

        public static final int ChipGroup_selectionRequired = 6556;

        public static final int ChipGroup_singleLine = 6557;

        public static final int ChipGroup_singleSelection = 6558;

        /**
         * The three CircularProgressIndicator_ entries take 6559 to 6561.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 6559;

        public static final int CircularProgressIndicator_indicatorInset = 6560;

        public static final int CircularProgressIndicator_indicatorSize = 6561;

        /**
         * The two ClockFaceView_ entries take 6562 and 6563.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 6562;

        public static final int ClockFaceView_clockNumberTextColor = 6563;

        /**
         * The three ClockHandView_ entries take 6564 to 6566. ClockHandView_materialCircleRadius
         * (6565) and RadialViewGroup_materialCircleRadius (0x00001d56, which is 7510) name the
         * same attribute under different owners and hold different values.
         */
        public static final int ClockHandView_clockHandColor = 6564;

        public static final int ClockHandView_materialCircleRadius = 6565;

        public static final int ClockHandView_selectorSize = 6566;

        /**
         * The 18 CollapsingToolbarLayout_ entries take 6567 to 6584.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6567;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6568;

        public static final int CollapsingToolbarLayout_contentScrim = 6569;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6570;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6571;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6572;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6573;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6574;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6575;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6576;

        public static final int CollapsingToolbarLayout_maxLines = 6577;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6578;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6579;

        public static final int CollapsingToolbarLayout_statusBarScrim = 6580;

        public static final int CollapsingToolbarLayout_title = 6581;

        public static final int CollapsingToolbarLayout_titleCollapseMode = 6582;

        public static final int CollapsingToolbarLayout_titleEnabled = 6583;

        public static final int CollapsingToolbarLayout_toolbarId = 6584;

        /**
         * The two CollapsingToolbarLayout_Layout_ entries take 6585 and 6586, placed after the
         * owner without the suffix.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6585;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6586;

        /**
         * The five ColorStateListItem_ entries take 6587 to 6591. alpha (6587) and android_alpha
         * (6588) are separate entries, as are android_lStar (6590) and lStar (6591). A reader must
         * choose the spelling it means.
         */
        public static final int ColorStateListItem_alpha = 6587;

        public static final int ColorStateListItem_android_alpha = 6588;

        public static final int ColorStateListItem_android_color = 6589;

        public static final int ColorStateListItem_android_lStar = 6590;

        public static final int ColorStateListItem_lStar = 6591;

        /**
         * The four CompoundButton_ entries take 6592 to 6595. The next field in the source jumps
         * to 6706, because 6596 to 6705 belong to the Constraint_ entries declared further down.
         */
        public static final int CompoundButton_android_button = 6592;

        public static final int CompoundButton_buttonCompat = 6593;

        public static final int CompoundButton_buttonTint = 6594;

        public static final int CompoundButton_buttonTintMode = 6595;

        /**
         * The 91 ConstraintLayout_Layout_ entries take 6706 to 6796. Their values start right
         * after the Constraint_ group's last value, 6705, even though that group appears later in
         * the file.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 6706;

        public static final int ConstraintLayout_Layout_android_maxHeight = 6707;

        public static final int ConstraintLayout_Layout_android_maxWidth = 6708;

        public static final int ConstraintLayout_Layout_android_minHeight = 6709;

        public static final int ConstraintLayout_Layout_android_minWidth = 6710;

        public static final int ConstraintLayout_Layout_android_orientation = 6711;

        public static final int ConstraintLayout_Layout_android_padding = 6712;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 6713;

        public static final int ConstraintLayout_Layout_android_paddingEnd = 6714;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 6715;

        public static final int ConstraintLayout_Layout_android_paddingRight = 6716;

        public static final int ConstraintLayout_Layout_android_paddingStart = 6717;

        public static final int ConstraintLayout_Layout_android_paddingTop = 6718;

        public static final int ConstraintLayout_Layout_android_visibility = 6719;

        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6720;

        public static final int ConstraintLayout_Layout_barrierDirection = 6721;

        public static final int ConstraintLayout_Layout_barrierMargin = 6722;

        public static final int ConstraintLayout_Layout_chainUseRtl = 6723;

        public static final int ConstraintLayout_Layout_constraintSet = 6724;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6725;

        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 6726;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6727;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6728;

        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6729;

        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6730;

        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6731;

        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6732;

        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6733;

        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6734;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6735;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6736;

        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6737;

        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6738;

        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6739;

        public static final int ConstraintLayout_Layout_flow_verticalAlign = 6740;

        public static final int ConstraintLayout_Layout_flow_verticalBias = 6741;

        public static final int ConstraintLayout_Layout_flow_verticalGap = 6742;

        public static final int ConstraintLayout_Layout_flow_verticalStyle = 6743;

        public static final int ConstraintLayout_Layout_flow_wrapMode = 6744;

        public static final int ConstraintLayout_Layout_layoutDescription = 6745;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6746;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6747;

        /**
         * The …_creator and …_toXOf entries sit side by side because their names share a side
         * prefix. For example, constraintBottom_creator is 6750, and constraintBottom_toBottomOf
         * and constraintBottom_toTopOf are 6751 and 6752.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6748;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6749;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6750;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6751;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6752;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6753;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6754;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6755;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6756;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6757;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6758;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6759;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6760;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6761;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6762;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6763;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6764;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6765;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6766;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6767;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6768;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6769;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6770;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6771;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6772;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6773;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6774;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6775;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6776;

        public static final int ConstraintLayout_Layout_layout_constraintTag = 6777;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6778;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6779;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6780;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6781;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6782;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6783;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6784;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6785;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6786;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6787;

        /**
         * The two editor_absolute entries take 6788 and 6789, and the goneMargin… run that follows
         * covers 6790 to 6795.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6788;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6789;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6790;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6791;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6792;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6793;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6794;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6795;

        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6796;

        /**
         * The two ConstraintLayout_placeholder_ entries take 6797 and 6798. "placeholder" sorts
         * after "Layout" because lowercase letters come after uppercase ones.
         */
        public static final int ConstraintLayout_placeholder_content = 6797;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6798;

        /**
         * ConstraintSet_ has 112 entries from 6799 to 6910. This block holds the first 88, ending
         * at layout_constraintTag (6886), and the rest resume after Constraint_android_orientation
         * below. No fixed offset maps a Constraint_ entry to its ConstraintSet_ namesake.
         * android_alpha differs by 203 (6596 and 6799), but android_rotation differs by 205 (6612
         * and 6817), because ConstraintSet_ also has android_pivotX and android_pivotY.
         */
        public static final int ConstraintSet_android_alpha = 6799;

        public static final int ConstraintSet_android_elevation = 6800;

        public static final int ConstraintSet_android_id = 6801;

        public static final int ConstraintSet_android_layout_height = 6802;

        public static final int ConstraintSet_android_layout_marginBottom = 6803;

        public static final int ConstraintSet_android_layout_marginEnd = 6804;

        public static final int ConstraintSet_android_layout_marginLeft = 6805;

        public static final int ConstraintSet_android_layout_marginRight = 6806;

        public static final int ConstraintSet_android_layout_marginStart = 6807;

        public static final int ConstraintSet_android_layout_marginTop = 6808;

        public static final int ConstraintSet_android_layout_width = 6809;

        public static final int ConstraintSet_android_maxHeight = 6810;

        public static final int ConstraintSet_android_maxWidth = 6811;

        public static final int ConstraintSet_android_minHeight = 6812;

        public static final int ConstraintSet_android_minWidth = 6813;

        public static final int ConstraintSet_android_orientation = 6814;

        /**
         * These two pivot entries (6815 and 6816) are what shift the later ConstraintSet_ values
         * ahead of their Constraint_ namesakes by two extra.
         */
        public static final int ConstraintSet_android_pivotX = 6815;

        public static final int ConstraintSet_android_pivotY = 6816;

        public static final int ConstraintSet_android_rotation = 6817;

        public static final int ConstraintSet_android_rotationX = 6818;

        public static final int ConstraintSet_android_rotationY = 6819;

        public static final int ConstraintSet_android_scaleX = 6820;

        public static final int ConstraintSet_android_scaleY = 6821;

        public static final int ConstraintSet_android_transformPivotX = 6822;

        public static final int ConstraintSet_android_transformPivotY = 6823;

        public static final int ConstraintSet_android_translationX = 6824;

        public static final int ConstraintSet_android_translationY = 6825;

        public static final int ConstraintSet_android_translationZ = 6826;

        public static final int ConstraintSet_android_visibility = 6827;

        public static final int ConstraintSet_animate_relativeTo = 6828;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6829;

        public static final int ConstraintSet_barrierDirection = 6830;

        public static final int ConstraintSet_barrierMargin = 6831;

        public static final int ConstraintSet_chainUseRtl = 6832;

        public static final int ConstraintSet_constraint_referenced_ids = 6833;

        public static final int ConstraintSet_constraint_referenced_tags = 6834;

        /**
         * deriveConstraintsFrom (6835) has no Constraint_ namesake here. Between chainUseRtl and
         * drawPath, ConstraintSet_ therefore uses one more value than Constraint_ does.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 6835;

        public static final int ConstraintSet_drawPath = 6836;

        public static final int ConstraintSet_flow_firstHorizontalBias = 6837;

        public static final int ConstraintSet_flow_firstHorizontalStyle = 6838;

        public static final int ConstraintSet_flow_firstVerticalBias = 6839;

        public static final int ConstraintSet_flow_firstVerticalStyle = 6840;

        public static final int ConstraintSet_flow_horizontalAlign = 6841;

        public static final int ConstraintSet_flow_horizontalBias = 6842;

        public static final int ConstraintSet_flow_horizontalGap = 6843;

        public static final int ConstraintSet_flow_horizontalStyle = 6844;

        public static final int ConstraintSet_flow_lastHorizontalBias = 6845;

        public static final int ConstraintSet_flow_lastHorizontalStyle = 6846;

        public static final int ConstraintSet_flow_lastVerticalBias = 6847;

        public static final int ConstraintSet_flow_lastVerticalStyle = 6848;

        public static final int ConstraintSet_flow_maxElementsWrap = 6849;

        public static final int ConstraintSet_flow_verticalAlign = 6850;

        public static final int ConstraintSet_flow_verticalBias = 6851;

        public static final int ConstraintSet_flow_verticalGap = 6852;

        public static final int ConstraintSet_flow_verticalStyle = 6853;

        public static final int ConstraintSet_flow_wrapMode = 6854;

        public static final int ConstraintSet_layout_constrainedHeight = 6855;

        public static final int ConstraintSet_layout_constrainedWidth = 6856;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 6857;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6858;

        public static final int ConstraintSet_layout_constraintBottom_creator = 6859;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6860;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6861;

        public static final int ConstraintSet_layout_constraintCircle = 6862;

        public static final int ConstraintSet_layout_constraintCircleAngle = 6863;

        public static final int ConstraintSet_layout_constraintCircleRadius = 6864;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 6865;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6866;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6867;

        public static final int ConstraintSet_layout_constraintGuide_begin = 6868;

        public static final int ConstraintSet_layout_constraintGuide_end = 6869;

        public static final int ConstraintSet_layout_constraintGuide_percent = 6870;

        public static final int ConstraintSet_layout_constraintHeight_default = 6871;

        public static final int ConstraintSet_layout_constraintHeight_max = 6872;

        public static final int ConstraintSet_layout_constraintHeight_min = 6873;

        public static final int ConstraintSet_layout_constraintHeight_percent = 6874;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6875;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6876;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6877;

        public static final int ConstraintSet_layout_constraintLeft_creator = 6878;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6879;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6880;

        public static final int ConstraintSet_layout_constraintRight_creator = 6881;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6882;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6883;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6884;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6885;

        public static final int ConstraintSet_layout_constraintTag = 6886;
    

    /**
     * This Constraint_ entry is declared apart from its group and at shallower indentation, yet it
     * is still inside styleable. Its value, 6611, fits between Constraint_android_minWidth (6610)
     * and Constraint_android_rotation (6612) in the block below.
     */
    public static final int Constraint_android_orientation = 6611;

    /**
     * ConstraintSet_ resumes here at 6887, one past layout_constraintTag (6886), and runs to
     * transitionPathRotate at 6910.
     */
    public static final int ConstraintSet_layout_constraintTop_creator = 6887;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6888;

    public static final int ConstraintSet_layout_constraintTop_toTopOf = 6889;

    public static final int ConstraintSet_layout_constraintVertical_bias = 6890;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6891;

    public static final int ConstraintSet_layout_constraintVertical_weight = 6892;

    public static final int ConstraintSet_layout_constraintWidth_default = 6893;

    public static final int ConstraintSet_layout_constraintWidth_max = 6894;

    public static final int ConstraintSet_layout_constraintWidth_min = 6895;

    public static final int ConstraintSet_layout_constraintWidth_percent = 6896;

    public static final int ConstraintSet_layout_editor_absoluteX = 6897;

    public static final int ConstraintSet_layout_editor_absoluteY = 6898;

    public static final int ConstraintSet_layout_goneMarginBottom = 6899;

    public static final int ConstraintSet_layout_goneMarginEnd = 6900;

    public static final int ConstraintSet_layout_goneMarginLeft = 6901;

    public static final int ConstraintSet_layout_goneMarginRight = 6902;

    public static final int ConstraintSet_layout_goneMarginStart = 6903;

    public static final int ConstraintSet_layout_goneMarginTop = 6904;

    /**
     * The motion and transition entries close ConstraintSet_ at 6905 to 6910. The next styleable
     * value, 6911, belongs to CoordinatorLayout_keylines further down.
     */
    public static final int ConstraintSet_motionProgress = 6905;

    public static final int ConstraintSet_motionStagger = 6906;

    public static final int ConstraintSet_pathMotionArc = 6907;

    public static final int ConstraintSet_pivotAnchor = 6908;

    public static final int ConstraintSet_transitionEasing = 6909;

    public static final int ConstraintSet_transitionPathRotate = 6910;

    /**
     * The Constraint_ group holds 110 values from 6596 to 6705. This block declares 109 of them,
     * in value order apart from the orientation entry (6611) that sits above.
     */
    public static final int Constraint_android_alpha = 6596;

    public static final int Constraint_android_elevation = 6597;

    public static final int Constraint_android_id = 6598;

    public static final int Constraint_android_layout_height = 6599;

    public static final int Constraint_android_layout_marginBottom = 6600;

    public static final int Constraint_android_layout_marginEnd = 6601;

    public static final int Constraint_android_layout_marginLeft = 6602;

    public static final int Constraint_android_layout_marginRight = 6603;

    public static final int Constraint_android_layout_marginStart = 6604;

    public static final int Constraint_android_layout_marginTop = 6605;

    public static final int Constraint_android_layout_width = 6606;

    public static final int Constraint_android_maxHeight = 6607;

    public static final int Constraint_android_maxWidth = 6608;

    public static final int Constraint_android_minHeight = 6609;

    public static final int Constraint_android_minWidth = 6610;

    /**
     * The numbering passes over 6611 here, because that value belongs to
     * Constraint_android_orientation declared above.
     */
    public static final int Constraint_android_rotation = 6612;

    public static final int Constraint_android_rotationX = 6613;

    public static final int Constraint_android_rotationY = 6614;

    public static final int Constraint_android_scaleX = 6615;

    public static final int Constraint_android_scaleY = 6616;

    public static final int Constraint_android_transformPivotX = 6617;

    public static final int Constraint_android_transformPivotY = 6618;

    public static final int Constraint_android_translationX = 6619;

    public static final int Constraint_android_translationY = 6620;

    public static final int Constraint_android_translationZ = 6621;

    public static final int Constraint_android_visibility = 6622;

    public static final int Constraint_animate_relativeTo = 6623;

    public static final int Constraint_barrierAllowsGoneWidgets = 6624;

    public static final int Constraint_barrierDirection = 6625;

    public static final int Constraint_barrierMargin = 6626;

    public static final int Constraint_chainUseRtl = 6627;

    public static final int Constraint_constraint_referenced_ids = 6628;

    public static final int Constraint_constraint_referenced_tags = 6629;

    /**
     * Constraint_ goes straight from constraint_referenced_tags (6629) to drawPath (6630), while
     * ConstraintSet_ puts deriveConstraintsFrom between those two names.
     */
    public static final int Constraint_drawPath = 6630;

    public static final int Constraint_flow_firstHorizontalBias = 6631;

    public static final int Constraint_flow_firstHorizontalStyle = 6632;

    public static final int Constraint_flow_firstVerticalBias = 6633;

    public static final int Constraint_flow_firstVerticalStyle = 6634;

    public static final int Constraint_flow_horizontalAlign = 6635;

    public static final int Constraint_flow_horizontalBias = 6636;

    public static final int Constraint_flow_horizontalGap = 6637;

    public static final int Constraint_flow_horizontalStyle = 6638;

    public static final int Constraint_flow_lastHorizontalBias = 6639;

    public static final int Constraint_flow_lastHorizontalStyle = 6640;

    public static final int Constraint_flow_lastVerticalBias = 6641;

    public static final int Constraint_flow_lastVerticalStyle = 6642;

    public static final int Constraint_flow_maxElementsWrap = 6643;

    public static final int Constraint_flow_verticalAlign = 6644;

    public static final int Constraint_flow_verticalBias = 6645;

    public static final int Constraint_flow_verticalGap = 6646;

    public static final int Constraint_flow_verticalStyle = 6647;

    public static final int Constraint_flow_wrapMode = 6648;

    public static final int Constraint_layout_constrainedHeight = 6649;

    public static final int Constraint_layout_constrainedWidth = 6650;

    public static final int Constraint_layout_constraintBaseline_creator = 6651;

    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 6652;

    public static final int Constraint_layout_constraintBottom_creator = 6653;

    public static final int Constraint_layout_constraintBottom_toBottomOf = 6654;

    public static final int Constraint_layout_constraintBottom_toTopOf = 6655;

    public static final int Constraint_layout_constraintCircle = 6656;

    public static final int Constraint_layout_constraintCircleAngle = 6657;

    public static final int Constraint_layout_constraintCircleRadius = 6658;

    public static final int Constraint_layout_constraintDimensionRatio = 6659;

    public static final int Constraint_layout_constraintEnd_toEndOf = 6660;

    public static final int Constraint_layout_constraintEnd_toStartOf = 6661;

    public static final int Constraint_layout_constraintGuide_begin = 6662;

    public static final int Constraint_layout_constraintGuide_end = 6663;

    public static final int Constraint_layout_constraintGuide_percent = 6664;

    public static final int Constraint_layout_constraintHeight_default = 6665;

    public static final int Constraint_layout_constraintHeight_max = 6666;

    public static final int Constraint_layout_constraintHeight_min = 6667;

    public static final int Constraint_layout_constraintHeight_percent = 6668;

    public static final int Constraint_layout_constraintHorizontal_bias = 6669;

    public static final int Constraint_layout_constraintHorizontal_chainStyle = 6670;

    public static final int Constraint_layout_constraintHorizontal_weight = 6671;

    public static final int Constraint_layout_constraintLeft_creator = 6672;

    public static final int Constraint_layout_constraintLeft_toLeftOf = 6673;

    public static final int Constraint_layout_constraintLeft_toRightOf = 6674;

    public static final int Constraint_layout_constraintRight_creator = 6675;

    public static final int Constraint_layout_constraintRight_toLeftOf = 6676;

    public static final int Constraint_layout_constraintRight_toRightOf = 6677;

    public static final int Constraint_layout_constraintStart_toEndOf = 6678;

    public static final int Constraint_layout_constraintStart_toStartOf = 6679;

    public static final int Constraint_layout_constraintTag = 6680;

    public static final int Constraint_layout_constraintTop_creator = 6681;

    public static final int Constraint_layout_constraintTop_toBottomOf = 6682;

    public static final int Constraint_layout_constraintTop_toTopOf = 6683;

    public static final int Constraint_layout_constraintVertical_bias = 6684;

    public static final int Constraint_layout_constraintVertical_chainStyle = 6685;

    public static final int Constraint_layout_constraintVertical_weight = 6686;

    public static final int Constraint_layout_constraintWidth_default = 6687;

    public static final int Constraint_layout_constraintWidth_max = 6688;

    public static final int Constraint_layout_constraintWidth_min = 6689;

    public static final int Constraint_layout_constraintWidth_percent = 6690;

    public static final int Constraint_layout_editor_absoluteX = 6691;

    public static final int Constraint_layout_editor_absoluteY = 6692;

    public static final int Constraint_layout_goneMarginBottom = 6693;

    public static final int Constraint_layout_goneMarginEnd = 6694;

    public static final int Constraint_layout_goneMarginLeft = 6695;

    public static final int Constraint_layout_goneMarginRight = 6696;

    public static final int Constraint_layout_goneMarginStart = 6697;

    public static final int Constraint_layout_goneMarginTop = 6698;

    public static final int Constraint_motionProgress = 6699;

    public static final int Constraint_motionStagger = 6700;

    public static final int Constraint_pathMotionArc = 6701;

    public static final int Constraint_pivotAnchor = 6702;

    public static final int Constraint_transitionEasing = 6703;

    public static final int Constraint_transitionPathRotate = 6704;

    /**
     * visibilityMode (6705) ends the Constraint_ values. The next value, 6706, is
     * ConstraintLayout_Layout_android_elevation, declared much earlier in the class.
     */
    public static final int Constraint_visibilityMode = 6705;

    /**
     * The seven CoordinatorLayout_Layout_ entries take 6913 to 6919. They are declared before the
     * owner's own entries, keylines (6911) and statusBarBackground (6912), which hold the lower
     * values.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 6913;

    public static final int CoordinatorLayout_Layout_layout_anchor = 6914;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6915;

    public static final int CoordinatorLayout_Layout_layout_behavior = 6916;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6917;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 6918;

    public static final int CoordinatorLayout_Layout_layout_keyline = 6919;

    /**
     * These two entries take 6911 and 6912, just below the _Layout_ group's 6913, because
     * "CoordinatorLayout" is a prefix of "CoordinatorLayout_Layout".
     */
    public static final int CoordinatorLayout_keylines = 6911;

    public static final int CoordinatorLayout_statusBarBackground = 6912;

    /**
     * The nine CustomAttribute_ entries take 6920 to 6928. customNavigationLayout sorts inside the
     * matching custom… run of attr, but it is not part of this styleable group.
     */
    public static final int CustomAttribute_attributeName = 6920;

    public static final int CustomAttribute_customBoolean = 6921;

    public static final int CustomAttribute_customColorDrawableValue = 6922;

    public static final int CustomAttribute_customColorValue = 6923;

    public static final int CustomAttribute_customDimension = 6924;

    public static final int CustomAttribute_customFloatValue = 6925;

    public static final int CustomAttribute_customIntegerValue = 6926;

    public static final int CustomAttribute_customPixelDimension = 6927;

    public static final int CustomAttribute_customStringValue = 6928;

    /**
     * The 22 DialogView_ entries take 6929 to 6950. Like the button entries of AppBarView_, the
     * negative, neutral and positive button entries repeat the same three suffixes, so each button
     * kind spans three consecutive values: negative at 6941–6943, neutral at 6944–6946 and
     * positive at 6947–6949.
     */
    public static final int DialogView_sb_dialog_view_background = 6929;

    public static final int DialogView_sb_dialog_view_background_anchor = 6930;

    public static final int DialogView_sb_dialog_view_background_bottom = 6931;

    public static final int DialogView_sb_dialog_view_edit_text_appearance = 6932;

    public static final int DialogView_sb_dialog_view_edit_text_cursor_drawable = 6933;

    public static final int DialogView_sb_dialog_view_edit_text_hint_color = 6934;

    public static final int DialogView_sb_dialog_view_edit_text_tint = 6935;

    public static final int DialogView_sb_dialog_view_icon_tint = 6936;

    public static final int DialogView_sb_dialog_view_list_item_appearance = 6937;

    public static final int DialogView_sb_dialog_view_list_item_background = 6938;

    public static final int DialogView_sb_dialog_view_list_item_text_color = 6939;

    public static final int DialogView_sb_dialog_view_message_appearance = 6940;

    public static final int DialogView_sb_dialog_view_negative_button_background = 6941;

    public static final int DialogView_sb_dialog_view_negative_button_text_appearance = 6942;

    public static final int DialogView_sb_dialog_view_negative_button_text_color = 6943;

    public static final int DialogView_sb_dialog_view_neutral_button_background = 6944;

    public static final int DialogView_sb_dialog_view_neutral_button_text_appearance = 6945;

    public static final int DialogView_sb_dialog_view_neutral_button_text_color = 6946;

    public static final int DialogView_sb_dialog_view_positive_button_background = 6947;

    public static final int DialogView_sb_dialog_view_positive_button_text_appearance = 6948;

    public static final int DialogView_sb_dialog_view_positive_button_text_color = 6949;

    public static final int DialogView_sb_dialog_view_title_appearance = 6950;

    /**
     * Divider_typeFace (6951) and Fontable_typeFace (7010) share an attribute name but hold
     * separate values.
     */
    public static final int Divider_typeFace = 6951;

    /**
     * The eight DrawerArrowToggle_ entries take 6952 to 6959.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 6952;

    public static final int DrawerArrowToggle_arrowShaftLength = 6953;

    public static final int DrawerArrowToggle_barLength = 6954;

    public static final int DrawerArrowToggle_color = 6955;

    public static final int DrawerArrowToggle_drawableSize = 6956;

    public static final int DrawerArrowToggle_gapBetweenBars = 6957;

    public static final int DrawerArrowToggle_spinBars = 6958;

    public static final int DrawerArrowToggle_thickness = 6959;

    /**
     * The four EditTextWithCustomError_ entries take 6960 to 6963. Their attribute parts start
     * with an uppercase letter, and the same names appear in attr as ErrorDefaultBackground
     * through ErrorTextColor at 63 to 66.
     */
    public static final int EditTextWithCustomError_ErrorDefaultBackground = 6960;

    public static final int EditTextWithCustomError_ErrorDefaultBackgroundAbove = 6961;

    public static final int EditTextWithCustomError_ErrorDefaultIcon = 6962;

    public static final int EditTextWithCustomError_ErrorTextColor = 6963;

    /**
     * EmptyRecyclerView_ has a single entry, 6964.
     */
    public static final int EmptyRecyclerView_emptyPlaceHolderViewId = 6964;

    /**
     * The two ExtendedFloatingActionButton_Behavior_Layout_ entries take 6971 and 6972. They are
     * declared before the owner's own six entries, which hold the lower values 6965 to 6970, so
     * source order here runs against value order.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6971;

    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6972;

    /**
     * The six ExtendedFloatingActionButton_ entries take 6965 to 6970, just below the
     * _Behavior_Layout_ values declared above.
     */
    public static final int ExtendedFloatingActionButton_collapsedSize = 6965;

    public static final int ExtendedFloatingActionButton_elevation = 6966;

    public static final int ExtendedFloatingActionButton_extendMotionSpec = 6967;

    public static final int ExtendedFloatingActionButton_hideMotionSpec = 6968;

    public static final int ExtendedFloatingActionButton_showMotionSpec = 6969;

    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6970;

    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide takes 6990, one past the owner's own
     * group (6973–6989), although it is declared first.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6990;

    /**
     * The 17 FloatingActionButton_ entries take 6973 to 6989. android_enabled leads because "an"
     * sorts before "ba".
     */
    public static final int FloatingActionButton_android_enabled = 6973;

    public static final int FloatingActionButton_backgroundTint = 6974;

    public static final int FloatingActionButton_backgroundTintMode = 6975;

    public static final int FloatingActionButton_borderWidth = 6976;

    public static final int FloatingActionButton_elevation = 6977;

    public static final int FloatingActionButton_ensureMinTouchTargetSize = 6978;

    public static final int FloatingActionButton_fabCustomSize = 6979;

    public static final int FloatingActionButton_fabSize = 6980;

    public static final int FloatingActionButton_hideMotionSpec = 6981;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6982;

    public static final int FloatingActionButton_maxImageSize = 6983;

    public static final int FloatingActionButton_pressedTranslationZ = 6984;

    public static final int FloatingActionButton_rippleColor = 6985;

    public static final int FloatingActionButton_shapeAppearance = 6986;

    public static final int FloatingActionButton_shapeAppearanceOverlay = 6987;

    public static final int FloatingActionButton_showMotionSpec = 6988;

    public static final int FloatingActionButton_useCompatPadding = 6989;

    /**
     * The two FlowLayout_ entries take 6991 and 6992.
     */
    public static final int FlowLayout_itemSpacing = 6991;

    public static final int FlowLayout_lineSpacing = 6992;

    /**
     * The ten FontFamilyFont_ entries take 7000 to 7009. Each android_ attribute has a plain twin
     * five values later, for example android_font at 7000 and font at 7005. The FontFamily_ group
     * declared below holds the lower values 6993 to 6999.
     */
    public static final int FontFamilyFont_android_font = 7000;

    public static final int FontFamilyFont_android_fontStyle = 7001;

    public static final int FontFamilyFont_android_fontVariationSettings = 7002;

    public static final int FontFamilyFont_android_fontWeight = 7003;

    public static final int FontFamilyFont_android_ttcIndex = 7004;

    public static final int FontFamilyFont_font = 7005;

    public static final int FontFamilyFont_fontStyle = 7006;

    public static final int FontFamilyFont_fontVariationSettings = 7007;

    public static final int FontFamilyFont_fontWeight = 7008;

    public static final int FontFamilyFont_ttcIndex = 7009;

    /**
     * The seven FontFamily_ entries take 6993 to 6999, ahead of FontFamilyFont_ because
     * "FontFamily" is a prefix of "FontFamilyFont".
     */
    public static final int FontFamily_fontProviderAuthority = 6993;

    public static final int FontFamily_fontProviderCerts = 6994;

    public static final int FontFamily_fontProviderFetchStrategy = 6995;

    public static final int FontFamily_fontProviderFetchTimeout = 6996;

    public static final int FontFamily_fontProviderPackage = 6997;

    public static final int FontFamily_fontProviderQuery = 6998;

    public static final int FontFamily_fontProviderSystemFontFamily = 6999;

    /**
     * Fontable_typeFace takes 7010. "Fontable" sorts after "FontFamilyFont" because 'a' (97) comes
     * after 'F' (70).
     */
    public static final int Fontable_typeFace = 7010;

    /**
     * The three ForegroundLinearLayout_ entries take 7011 to 7013.
     */
    public static final int ForegroundLinearLayout_android_foreground = 7011;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 7012;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7013;

    /**
     * The two FragmentContainerView_ entries take 7017 and 7018. They are declared before the
     * Fragment_ entries, which hold 7014 to 7016.
     */
    public static final int FragmentContainerView_android_name = 7017;

    public static final int FragmentContainerView_android_tag = 7018;

    /**
     * The three Fragment_ entries take 7014 to 7016, below FragmentContainerView_ because
     * "Fragment" is its prefix.
     */
    public static final int Fragment_android_id = 7014;

    public static final int Fragment_android_name = 7015;

    public static final int Fragment_android_tag = 7016;

    /**
     * The two GradientColorItem_ entries take 7031 and 7032. They are declared before the
     * GradientColor_ group, which holds 7019 to 7030.
     */
    public static final int GradientColorItem_android_color = 7031;

    public static final int GradientColorItem_android_offset = 7032;

    /**
     * The twelve GradientColor_ entries take 7019 to 7030, all android_ attributes in alphabetical
     * order.
     */
    public static final int GradientColor_android_centerColor = 7019;

    public static final int GradientColor_android_centerX = 7020;

    public static final int GradientColor_android_centerY = 7021;

    public static final int GradientColor_android_endColor = 7022;

    public static final int GradientColor_android_endX = 7023;

    public static final int GradientColor_android_endY = 7024;

    public static final int GradientColor_android_gradientRadius = 7025;

    public static final int GradientColor_android_startColor = 7026;

    public static final int GradientColor_android_startX = 7027;

    public static final int GradientColor_android_startY = 7028;

    public static final int GradientColor_android_tileMode = 7029;

    public static final int GradientColor_android_type = 7030;

    /**
     * The 14 GridLayout_Layout_ entries take 7040 to 7053. They are declared before the
     * GridLayout_ entries, which hold 7033 to 7039.
     */
    public static final int GridLayout_Layout_android_layout_height = 7040;

    public static final int GridLayout_Layout_android_layout_margin = 7041;

    public static final int GridLayout_Layout_android_layout_marginBottom = 7042;

    public static final int GridLayout_Layout_android_layout_marginLeft = 7043;

    public static final int GridLayout_Layout_android_layout_marginRight = 7044;

    public static final int GridLayout_Layout_android_layout_marginTop = 7045;

    public static final int GridLayout_Layout_android_layout_width = 7046;

    public static final int GridLayout_Layout_layout_column = 7047;

    public static final int GridLayout_Layout_layout_columnSpan = 7048;

    public static final int GridLayout_Layout_layout_columnWeight = 7049;

    public static final int GridLayout_Layout_layout_gravity = 7050;

    public static final int GridLayout_Layout_layout_row = 7051;

    public static final int GridLayout_Layout_layout_rowSpan = 7052;

    public static final int GridLayout_Layout_layout_rowWeight = 7053;

    /**
     * The seven GridLayout_ entries take 7033 to 7039.
     */
    public static final int GridLayout_alignmentMode = 7033;

    public static final int GridLayout_columnCount = 7034;

    public static final int GridLayout_columnOrderPreserved = 7035;

    public static final int GridLayout_orientation = 7036;

    public static final int GridLayout_rowCount = 7037;

    public static final int GridLayout_rowOrderPreserved = 7038;

    public static final int GridLayout_useDefaultMargins = 7039;

    /**
     * The nine ImageFilterView_ entries take 7054 to 7062.
     */
    public static final int ImageFilterView_altSrc = 7054;

    public static final int ImageFilterView_brightness = 7055;

    public static final int ImageFilterView_contrast = 7056;

    public static final int ImageFilterView_crossfade = 7057;

    public static final int ImageFilterView_overlay = 7058;

    public static final int ImageFilterView_round = 7059;

    public static final int ImageFilterView_roundPercent = 7060;

    public static final int ImageFilterView_saturation = 7061;

    public static final int ImageFilterView_warmth = 7062;

    /**
     * The four InAppMessageBoundedLayout_ entries take 7063 to 7066. They go max before min, and
     * height before width, by alphabetical order.
     */
    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMaxHeight = 7063;

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMaxWidth = 7064;

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMinHeight = 7065;

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMinWidth = 7066;

    /**
     * The four Insets_ entries take 7067 to 7070. They name the same padding…SystemWindowInsets
     * attributes as parts of BottomAppBar_ (6464–6466) and BottomSheetBehavior_Layout_
     * (6479–6482), but with their own values.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 7067;

    public static final int Insets_paddingLeftSystemWindowInsets = 7068;

    public static final int Insets_paddingRightSystemWindowInsets = 7069;

    public static final int Insets_paddingTopSystemWindowInsets = 7070;

    /**
     * The 18 KeyAttribute_ entries take 7071 to 7088.
     */
    public static final int KeyAttribute_android_alpha = 7071;

    public static final int KeyAttribute_android_elevation = 7072;

    public static final int KeyAttribute_android_rotation = 7073;

    public static final int KeyAttribute_android_rotationX = 7074;

    public static final int KeyAttribute_android_rotationY = 7075;

    public static final int KeyAttribute_android_scaleX = 7076;

    public static final int KeyAttribute_android_scaleY = 7077;

    public static final int KeyAttribute_android_transformPivotX = 7078;

    public static final int KeyAttribute_android_transformPivotY = 7079;

    public static final int KeyAttribute_android_translationX = 7080;

    public static final int KeyAttribute_android_translationY = 7081;

    public static final int KeyAttribute_android_translationZ = 7082;

    public static final int KeyAttribute_curveFit = 7083;

    public static final int KeyAttribute_framePosition = 7084;

    public static final int KeyAttribute_motionProgress = 7085;

    public static final int KeyAttribute_motionTarget = 7086;

    public static final int KeyAttribute_transitionEasing = 7087;

    public static final int KeyAttribute_transitionPathRotate = 7088;

    /**
     * The KeyCycle_ entries in this run take 7089 to 7101, ending at motionProgress. That is the
     * last decimal value before the literals switch to hex.
     */
    public static final int KeyCycle_android_alpha = 7089;

    public static final int KeyCycle_android_elevation = 7090;

    public static final int KeyCycle_android_rotation = 7091;

    public static final int KeyCycle_android_rotationX = 7092;

    public static final int KeyCycle_android_rotationY = 7093;

    public static final int KeyCycle_android_scaleX = 7094;

    public static final int KeyCycle_android_scaleY = 7095;

    public static final int KeyCycle_android_translationX = 7096;

    public static final int KeyCycle_android_translationY = 7097;

    public static final int KeyCycle_android_translationZ = 7098;

    public static final int KeyCycle_curveFit = 7099;

    public static final int KeyCycle_framePosition = 7100;

    public static final int KeyCycle_motionProgress = 7101;
  

    /**
     * The literals switch to eight-digit hex here. 0x00001d0a is 7434, that is 0x1d00 (7424) plus
     * 10. The decimal run above stopped at 7101, so the hex values do not pick up directly from
     * it. MotionLayout_ covers 7434 to 7438.
     */
    public static final int MotionLayout_currentState = 0x00001d0a;
    public static final int MotionLayout_layoutDescription = 0x00001d0b;
    public static final int MotionLayout_motionDebug = 0x00001d0c;
    public static final int MotionLayout_motionProgress = 0x00001d0d;
    public static final int MotionLayout_showPaths = 0x00001d0e;
    /**
     * The two MotionScene_ entries take 0x00001d0f and 0x00001d10, which are 7439 and 7440.
     */
    public static final int MotionScene_defaultDuration = 0x00001d0f;
    public static final int MotionScene_layoutDuringTransition = 0x00001d10;
    /**
     * The three MotionTelltales_ entries take 0x00001d11 to 0x00001d13, which are 7441 to 7443.
     */
    public static final int MotionTelltales_telltales_tailColor = 0x00001d11;
    public static final int MotionTelltales_telltales_tailScale = 0x00001d12;
    public static final int MotionTelltales_telltales_velocityMode = 0x00001d13;
    /**
     * The six Motion_ entries take 0x00001d01 to 0x00001d06 (7425–7430). That is below
     * MotionLayout_ even though they are declared after it, because "Motion" is a prefix of
     * "MotionLayout".
     */
    public static final int Motion_animate_relativeTo = 0x00001d01;
    public static final int Motion_drawPath = 0x00001d02;
    public static final int Motion_motionPathRotate = 0x00001d03;
    public static final int Motion_motionStagger = 0x00001d04;
    public static final int Motion_pathMotionArc = 0x00001d05;
    public static final int Motion_transitionEasing = 0x00001d06;
    /**
     * NamedDivider_fontBackground takes 0x00001d14, which is 7444.
     */
    public static final int NamedDivider_fontBackground = 0x00001d14;
    /**
     * The eleven NavigationBarView_ entries take 0x00001d15 to 0x00001d1f, which are 7445 to 7455.
     */
    public static final int NavigationBarView_backgroundTint = 0x00001d15;
    public static final int NavigationBarView_elevation = 0x00001d16;
    public static final int NavigationBarView_itemBackground = 0x00001d17;
    public static final int NavigationBarView_itemIconSize = 0x00001d18;
    public static final int NavigationBarView_itemIconTint = 0x00001d19;
    public static final int NavigationBarView_itemRippleColor = 0x00001d1a;
    public static final int NavigationBarView_itemTextAppearanceActive = 0x00001d1b;
    public static final int NavigationBarView_itemTextAppearanceInactive = 0x00001d1c;
    public static final int NavigationBarView_itemTextColor = 0x00001d1d;
    public static final int NavigationBarView_labelVisibilityMode = 0x00001d1e;
    public static final int NavigationBarView_menu = 0x00001d1f;
    /**
     * The two NavigationRailView_ entries take 0x00001d20 and 0x00001d21, which are 7456 and 7457.
     */
    public static final int NavigationRailView_headerLayout = 0x00001d20;
    public static final int NavigationRailView_menuGravity = 0x00001d21;
    /**
     * The 23 NavigationView_ entries take 0x00001d22 to 0x00001d38, which are 7458 to 7480. The
     * three android_ attributes lead.
     */
    public static final int NavigationView_android_background = 0x00001d22;
    public static final int NavigationView_android_fitsSystemWindows = 0x00001d23;
    public static final int NavigationView_android_maxWidth = 0x00001d24;
    public static final int NavigationView_elevation = 0x00001d25;
    public static final int NavigationView_headerLayout = 0x00001d26;
    public static final int NavigationView_itemBackground = 0x00001d27;
    public static final int NavigationView_itemHorizontalPadding = 0x00001d28;
    public static final int NavigationView_itemIconPadding = 0x00001d29;
    public static final int NavigationView_itemIconSize = 0x00001d2a;
    public static final int NavigationView_itemIconTint = 0x00001d2b;
    public static final int NavigationView_itemMaxLines = 0x00001d2c;
    public static final int NavigationView_itemShapeAppearance = 0x00001d2d;
    public static final int NavigationView_itemShapeAppearanceOverlay = 0x00001d2e;
    public static final int NavigationView_itemShapeFillColor = 0x00001d2f;
    public static final int NavigationView_itemShapeInsetBottom = 0x00001d30;
    public static final int NavigationView_itemShapeInsetEnd = 0x00001d31;
    public static final int NavigationView_itemShapeInsetStart = 0x00001d32;
    public static final int NavigationView_itemShapeInsetTop = 0x00001d33;
    public static final int NavigationView_itemTextAppearance = 0x00001d34;
    public static final int NavigationView_itemTextColor = 0x00001d35;
    public static final int NavigationView_menu = 0x00001d36;
    public static final int NavigationView_shapeAppearance = 0x00001d37;
    public static final int NavigationView_shapeAppearanceOverlay = 0x00001d38;
    /**
     * The two OnClick_ entries take 0x00001d39 and 0x00001d3a, which are 7481 and 7482.
     */
    public static final int OnClick_clickAction = 0x00001d39;
    public static final int OnClick_targetId = 0x00001d3a;
    /**
     * The twelve OnSwipe_ entries take 0x00001d3b to 0x00001d46, which are 7483 to 7494.
     */
    public static final int OnSwipe_dragDirection = 0x00001d3b;
    public static final int OnSwipe_dragScale = 0x00001d3c;
    public static final int OnSwipe_dragThreshold = 0x00001d3d;
    public static final int OnSwipe_limitBoundsTo = 0x00001d3e;
    public static final int OnSwipe_maxAcceleration = 0x00001d3f;
    public static final int OnSwipe_maxVelocity = 0x00001d40;
    public static final int OnSwipe_moveWhenScrollAtTop = 0x00001d41;
    public static final int OnSwipe_nestedScrollFlags = 0x00001d42;
    public static final int OnSwipe_onTouchUp = 0x00001d43;
    public static final int OnSwipe_touchAnchorId = 0x00001d44;
    public static final int OnSwipe_touchAnchorSide = 0x00001d45;
    public static final int OnSwipe_touchRegionId = 0x00001d46;
    /**
     * The three PDFViewPager_ entries take 0x00001d47 to 0x00001d49, which are 7495 to 7497.
     */
    public static final int PDFViewPager_assetFileName = 0x00001d47;
    public static final int PDFViewPager_pdfUrl = 0x00001d48;
    public static final int PDFViewPager_scale = 0x00001d49;
    /**
     * PopupWindowBackgroundState_state_above_anchor takes 0x00001d4d (7501). It is declared before
     * the three PopupWindow_ entries at 0x00001d4a to 0x00001d4c (7498–7500), which hold lower
     * values.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00001d4d;
    public static final int PopupWindow_android_popupAnimationStyle = 0x00001d4a;
    public static final int PopupWindow_android_popupBackground = 0x00001d4b;
    public static final int PopupWindow_overlapAnchor = 0x00001d4c;
    /**
     * The three ProfileView_ entries take 0x00001d4e to 0x00001d50 (7502–7504). ProfileView_radius
     * and ProfileView_shape have namesakes in RoundedCornerImageView_ at 0x00001d69 and
     * 0x00001d6a, which are separate values.
     */
    public static final int ProfileView_backgroundColor = 0x00001d4e;
    public static final int ProfileView_radius = 0x00001d4f;
    public static final int ProfileView_shape = 0x00001d50;
    /**
     * The five PropertySet_ entries take 0x00001d51 to 0x00001d55, which are 7505 to 7509.
     */
    public static final int PropertySet_android_alpha = 0x00001d51;
    public static final int PropertySet_android_visibility = 0x00001d52;
    public static final int PropertySet_layout_constraintTag = 0x00001d53;
    public static final int PropertySet_motionProgress = 0x00001d54;
    public static final int PropertySet_visibilityMode = 0x00001d55;
    /**
     * RadialViewGroup_materialCircleRadius takes 0x00001d56, which is 7510.
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x00001d56;
    /**
     * The two RangeSlider_ entries take 0x00001d57 and 0x00001d58, which are 7511 and 7512.
     */
    public static final int RangeSlider_minSeparation = 0x00001d57;
    public static final int RangeSlider_values = 0x00001d58;
    /**
     * The two RecycleListView_ entries take 0x00001d59 and 0x00001d5a (7513–7514). They sort ahead
     * of RecyclerView_ because 'L' (76) comes before 'r' (114).
     */
    public static final int RecycleListView_paddingBottomNoButtons = 0x00001d59;
    public static final int RecycleListView_paddingTopNoTitle = 0x00001d5a;
    /**
     * The twelve RecyclerView_ entries take 0x00001d5b to 0x00001d66, which are 7515 to 7526.
     */
    public static final int RecyclerView_android_clipToPadding = 0x00001d5b;
    public static final int RecyclerView_android_descendantFocusability = 0x00001d5c;
    public static final int RecyclerView_android_orientation = 0x00001d5d;
    public static final int RecyclerView_fastScrollEnabled = 0x00001d5e;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00001d5f;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00001d60;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00001d61;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00001d62;
    public static final int RecyclerView_layoutManager = 0x00001d63;
    public static final int RecyclerView_reverseLayout = 0x00001d64;
    public static final int RecyclerView_spanCount = 0x00001d65;
    public static final int RecyclerView_stackFromEnd = 0x00001d66;
    /**
     * The six RoundedCornerImageView_ entries take 0x00001d67 to 0x00001d6c (7527–7532). Their
     * corner names keep their lowercase "radius" endings as written.
     */
    public static final int RoundedCornerImageView_bottomLeftradius = 0x00001d67;
    public static final int RoundedCornerImageView_bottomRightradius = 0x00001d68;
    public static final int RoundedCornerImageView_radius = 0x00001d69;
    public static final int RoundedCornerImageView_shape = 0x00001d6a;
    public static final int RoundedCornerImageView_topLeftradius = 0x00001d6b;
    public static final int RoundedCornerImageView_topRightradius = 0x00001d6c;
    /**
     * ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ have one entry each, 0x00001d6d
     * and 0x00001d6e (7533 and 7534).
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x00001d6d;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00001d6e;
    /**
     * The 17 SearchView_ entries take 0x00001d6f to 0x00001d7f, which are 7535 to 7551.
     */
    public static final int SearchView_android_focusable = 0x00001d6f;
    public static final int SearchView_android_imeOptions = 0x00001d70;
    public static final int SearchView_android_inputType = 0x00001d71;
    public static final int SearchView_android_maxWidth = 0x00001d72;
    public static final int SearchView_closeIcon = 0x00001d73;
    public static final int SearchView_commitIcon = 0x00001d74;
    public static final int SearchView_defaultQueryHint = 0x00001d75;
    public static final int SearchView_goIcon = 0x00001d76;
    public static final int SearchView_iconifiedByDefault = 0x00001d77;
    public static final int SearchView_layout = 0x00001d78;
    public static final int SearchView_queryBackground = 0x00001d79;
    public static final int SearchView_queryHint = 0x00001d7a;
    public static final int SearchView_searchHintIcon = 0x00001d7b;
    public static final int SearchView_searchIcon = 0x00001d7c;
    public static final int SearchView_submitBackground = 0x00001d7d;
    public static final int SearchView_suggestionRowLayout = 0x00001d7e;
    public static final int SearchView_voiceIcon = 0x00001d7f;
    /**
     * These nine theme entries take 0x00001d80 to 0x00001d88 (7552–7560). Each names an sb_…_style
     * attribute.
     */
    public static final int SendBirdTheme_sb_appbar_style = 0x00001d80;
    public static final int SendBirdTheme_sb_channel_message_list_style = 0x00001d81;
    public static final int SendBirdTheme_sb_channel_preview_style = 0x00001d82;
    public static final int SendBirdTheme_sb_dialog_view_style = 0x00001d83;
    public static final int SendBirdTheme_sb_message_file_style = 0x00001d84;
    public static final int SendBirdTheme_sb_message_input_style = 0x00001d85;
    public static final int SendBirdTheme_sb_recycler_view_style = 0x00001d86;
    public static final int SendBirdTheme_sb_status_frame_style = 0x00001d87;
    public static final int SendBirdTheme_sb_toast_view_style = 0x00001d88;
    /**
     * The ten ShapeAppearance_ entries take 0x00001d89 to 0x00001d92 (7561–7570). The five
     * cornerFamily names come first, then the five cornerSize names in the same corner order.
     */
    public static final int ShapeAppearance_cornerFamily = 0x00001d89;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x00001d8a;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 0x00001d8b;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 0x00001d8c;
    public static final int ShapeAppearance_cornerFamilyTopRight = 0x00001d8d;
    public static final int ShapeAppearance_cornerSize = 0x00001d8e;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 0x00001d8f;
    public static final int ShapeAppearance_cornerSizeBottomRight = 0x00001d90;
    public static final int ShapeAppearance_cornerSizeTopLeft = 0x00001d91;
    public static final int ShapeAppearance_cornerSizeTopRight = 0x00001d92;
    /**
     * The eleven ShapeableImageView_ entries take 0x00001d93 to 0x00001d9d, which are 7571 to
     * 7581.
     */
    public static final int ShapeableImageView_contentPadding = 0x00001d93;
    public static final int ShapeableImageView_contentPaddingBottom = 0x00001d94;
    public static final int ShapeableImageView_contentPaddingEnd = 0x00001d95;
    public static final int ShapeableImageView_contentPaddingLeft = 0x00001d96;
    public static final int ShapeableImageView_contentPaddingRight = 0x00001d97;
    public static final int ShapeableImageView_contentPaddingStart = 0x00001d98;
    public static final int ShapeableImageView_contentPaddingTop = 0x00001d99;
    public static final int ShapeableImageView_shapeAppearance = 0x00001d9a;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 0x00001d9b;
    public static final int ShapeableImageView_strokeColor = 0x00001d9c;
    public static final int ShapeableImageView_strokeWidth = 0x00001d9d;
    /**
     * The 20 ShimmerFrameLayout_ entries take 0x00001d9e to 0x00001db1, which are 7582 to 7601.
     */
    public static final int ShimmerFrameLayout_shimmer_auto_start = 0x00001d9e;
    public static final int ShimmerFrameLayout_shimmer_base_alpha = 0x00001d9f;
    public static final int ShimmerFrameLayout_shimmer_base_color = 0x00001da0;
    public static final int ShimmerFrameLayout_shimmer_clip_to_children = 0x00001da1;
    public static final int ShimmerFrameLayout_shimmer_colored = 0x00001da2;
    public static final int ShimmerFrameLayout_shimmer_direction = 0x00001da3;
    public static final int ShimmerFrameLayout_shimmer_dropoff = 0x00001da4;
    public static final int ShimmerFrameLayout_shimmer_duration = 0x00001da5;
    public static final int ShimmerFrameLayout_shimmer_fixed_height = 0x00001da6;
    public static final int ShimmerFrameLayout_shimmer_fixed_width = 0x00001da7;
    public static final int ShimmerFrameLayout_shimmer_height_ratio = 0x00001da8;
    public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 0x00001da9;
    public static final int ShimmerFrameLayout_shimmer_highlight_color = 0x00001daa;
    public static final int ShimmerFrameLayout_shimmer_intensity = 0x00001dab;
    public static final int ShimmerFrameLayout_shimmer_repeat_count = 0x00001dac;
    public static final int ShimmerFrameLayout_shimmer_repeat_delay = 0x00001dad;
    public static final int ShimmerFrameLayout_shimmer_repeat_mode = 0x00001dae;
    public static final int ShimmerFrameLayout_shimmer_shape = 0x00001daf;
    public static final int ShimmerFrameLayout_shimmer_tilt = 0x00001db0;
    public static final int ShimmerFrameLayout_shimmer_width_ratio = 0x00001db1;
    /**
     * The three SignInButton_ entries take 0x00001db2 to 0x00001db4, which are 7602 to 7604.
     */
    public static final int SignInButton_buttonSize = 0x00001db2;
    public static final int SignInButton_colorScheme = 0x00001db3;
    public static final int SignInButton_scopeUris = 0x00001db4;
    /**
     * The 22 Slider_ entries take 0x00001db5 to 0x00001dca (7605–7626). The five android_
     * attributes lead.
     */
    public static final int Slider_android_enabled = 0x00001db5;
    public static final int Slider_android_stepSize = 0x00001db6;
    public static final int Slider_android_value = 0x00001db7;
    public static final int Slider_android_valueFrom = 0x00001db8;
    public static final int Slider_android_valueTo = 0x00001db9;
    public static final int Slider_haloColor = 0x00001dba;
    public static final int Slider_haloRadius = 0x00001dbb;
    public static final int Slider_labelBehavior = 0x00001dbc;
    public static final int Slider_labelStyle = 0x00001dbd;
    public static final int Slider_thumbColor = 0x00001dbe;
    public static final int Slider_thumbElevation = 0x00001dbf;
    public static final int Slider_thumbRadius = 0x00001dc0;
    public static final int Slider_thumbStrokeColor = 0x00001dc1;
    public static final int Slider_thumbStrokeWidth = 0x00001dc2;
    public static final int Slider_tickColor = 0x00001dc3;
    public static final int Slider_tickColorActive = 0x00001dc4;
    public static final int Slider_tickColorInactive = 0x00001dc5;
    public static final int Slider_tickVisible = 0x00001dc6;
    public static final int Slider_trackColor = 0x00001dc7;
    public static final int Slider_trackColorActive = 0x00001dc8;
    public static final int Slider_trackColorInactive = 0x00001dc9;
    public static final int Slider_trackHeight = 0x00001dca;
    /**
     * The eight SnackbarLayout_ entries take 0x00001dce to 0x00001dd5 (7630–7637). They are
     * declared before the three Snackbar_ entries, which hold the lower values 0x00001dcb to
     * 0x00001dcd (7627–7629).
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 0x00001dce;
    public static final int SnackbarLayout_android_maxWidth = 0x00001dcf;
    public static final int SnackbarLayout_animationMode = 0x00001dd0;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x00001dd1;
    public static final int SnackbarLayout_backgroundTint = 0x00001dd2;
    public static final int SnackbarLayout_backgroundTintMode = 0x00001dd3;
    public static final int SnackbarLayout_elevation = 0x00001dd4;
    public static final int SnackbarLayout_maxActionInlineWidth = 0x00001dd5;
    /**
     * The three Snackbar_ entries hold 7627 to 7629, just below SnackbarLayout_, because
     * "Snackbar" is its prefix.
     */
    public static final int Snackbar_snackbarButtonStyle = 0x00001dcb;
    public static final int Snackbar_snackbarStyle = 0x00001dcc;
    public static final int Snackbar_snackbarTextViewStyle = 0x00001dcd;
    /**
     * The five Spinner_ entries take 0x00001dd6 to 0x00001dda, which are 7638 to 7642.
     */
    public static final int Spinner_android_dropDownWidth = 0x00001dd6;
    public static final int Spinner_android_entries = 0x00001dd7;
    public static final int Spinner_android_popupBackground = 0x00001dd8;
    public static final int Spinner_android_prompt = 0x00001dd9;
    public static final int Spinner_popupTheme = 0x00001dda;
    /**
     * The four State… groups are declared out of value order. In value order they run State_
     * (7643–7644), StateListDrawable_ (7645–7650), StateListDrawableItem_ (7651) and StateSet_
     * (7652).
     */
    public static final int StateListDrawableItem_android_drawable = 0x00001de3;
    public static final int StateListDrawable_android_constantSize = 0x00001ddd;
    public static final int StateListDrawable_android_dither = 0x00001dde;
    public static final int StateListDrawable_android_enterFadeDuration = 0x00001ddf;
    public static final int StateListDrawable_android_exitFadeDuration = 0x00001de0;
    public static final int StateListDrawable_android_variablePadding = 0x00001de1;
    public static final int StateListDrawable_android_visible = 0x00001de2;
    public static final int StateSet_defaultState = 0x00001de4;
    public static final int State_android_id = 0x00001ddb;
    public static final int State_constraints = 0x00001ddc;
    /**
     * The twelve StatusFrameView_ entries take 0x00001de5 to 0x00001df0, which are 7653 to 7664.
     */
    public static final int StatusFrameView_sb_status_frame_action_background = 0x00001de5;
    public static final int StatusFrameView_sb_status_frame_action_icon = 0x00001de6;
    public static final int StatusFrameView_sb_status_frame_action_text = 0x00001de7;
    public static final int StatusFrameView_sb_status_frame_action_text_appearance = 0x00001de8;
    public static final int StatusFrameView_sb_status_frame_background = 0x00001de9;
    public static final int StatusFrameView_sb_status_frame_empty_icon = 0x00001dea;
    public static final int StatusFrameView_sb_status_frame_empty_text = 0x00001deb;
    public static final int StatusFrameView_sb_status_frame_error_icon = 0x00001dec;
    public static final int StatusFrameView_sb_status_frame_error_text = 0x00001ded;
    public static final int StatusFrameView_sb_status_frame_icon_tint = 0x00001dee;
    public static final int StatusFrameView_sb_status_frame_show_action = 0x00001def;
    public static final int StatusFrameView_sb_status_frame_text_appearance = 0x00001df0;
    /**
     * The six SubsamplingScaleImageView_ entries take 0x00001df1 to 0x00001df6, which are 7665 to
     * 7670.
     */
    public static final int SubsamplingScaleImageView_assetName = 0x00001df1;
    public static final int SubsamplingScaleImageView_panEnabled = 0x00001df2;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x00001df3;
    public static final int SubsamplingScaleImageView_src = 0x00001df4;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x00001df5;
    public static final int SubsamplingScaleImageView_zoomEnabled = 0x00001df6;
    /**
     * SwipeRefreshLayout_ has a single entry, 0x00001df7, which is 7671.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x00001df7;
    /**
     * The 14 SwitchCompat_ entries take 0x00001df8 to 0x00001e05 (7672–7685). The count carries
     * over cleanly from 0x00001dff to 0x00001e00, which are 7679 and 7680.
     */
    public static final int SwitchCompat_android_textOff = 0x00001df8;
    public static final int SwitchCompat_android_textOn = 0x00001df9;
    public static final int SwitchCompat_android_thumb = 0x00001dfa;
    public static final int SwitchCompat_showText = 0x00001dfb;
    public static final int SwitchCompat_splitTrack = 0x00001dfc;
    public static final int SwitchCompat_switchMinWidth = 0x00001dfd;
    public static final int SwitchCompat_switchPadding = 0x00001dfe;
    public static final int SwitchCompat_switchTextAppearance = 0x00001dff;
    public static final int SwitchCompat_thumbTextPadding = 0x00001e00;
    public static final int SwitchCompat_thumbTint = 0x00001e01;
    public static final int SwitchCompat_thumbTintMode = 0x00001e02;
    public static final int SwitchCompat_track = 0x00001e03;
    public static final int SwitchCompat_trackTint = 0x00001e04;
    public static final int SwitchCompat_trackTintMode = 0x00001e05;
    /**
     * SwitchMaterial_useMaterialThemeColors takes 0x00001e06, which is 7686.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 0x00001e06;
    /**
     * The three TabItem_ entries take 0x00001e07 to 0x00001e09, which are 7687 to 7689.
     */
    public static final int TabItem_android_icon = 0x00001e07;
    public static final int TabItem_android_layout = 0x00001e08;
    public static final int TabItem_android_text = 0x00001e09;
    /**
     * The 26 TabLayout_ entries take 0x00001e0a to 0x00001e23, which are 7690 to 7715.
     */
    public static final int TabLayout_tabBackground = 0x00001e0a;
    public static final int TabLayout_tabContentStart = 0x00001e0b;
    public static final int TabLayout_tabGravity = 0x00001e0c;
    public static final int TabLayout_tabIconTint = 0x00001e0d;
    public static final int TabLayout_tabIconTintMode = 0x00001e0e;
    public static final int TabLayout_tabIndicator = 0x00001e0f;
    public static final int TabLayout_tabIndicatorAnimationDuration = 0x00001e10;
    public static final int TabLayout_tabIndicatorAnimationMode = 0x00001e11;
    public static final int TabLayout_tabIndicatorColor = 0x00001e12;
    public static final int TabLayout_tabIndicatorFullWidth = 0x00001e13;
    public static final int TabLayout_tabIndicatorGravity = 0x00001e14;
    public static final int TabLayout_tabIndicatorHeight = 0x00001e15;
    public static final int TabLayout_tabInlineLabel = 0x00001e16;
    public static final int TabLayout_tabMaxWidth = 0x00001e17;
    public static final int TabLayout_tabMinWidth = 0x00001e18;
    public static final int TabLayout_tabMode = 0x00001e19;
    public static final int TabLayout_tabPadding = 0x00001e1a;
    public static final int TabLayout_tabPaddingBottom = 0x00001e1b;
    public static final int TabLayout_tabPaddingEnd = 0x00001e1c;
    public static final int TabLayout_tabPaddingStart = 0x00001e1d;
    public static final int TabLayout_tabPaddingTop = 0x00001e1e;
    public static final int TabLayout_tabRippleColor = 0x00001e1f;
    public static final int TabLayout_tabSelectedTextColor = 0x00001e20;
    public static final int TabLayout_tabTextAppearance = 0x00001e21;
    public static final int TabLayout_tabTextColor = 0x00001e22;
    public static final int TabLayout_tabUnboundedRipple = 0x00001e23;
    /**
     * The 16 TextAppearance_ entries take 0x00001e24 to 0x00001e33 (7716–7731). The twelve
     * android_ attributes come before fontFamily, which gives android_fontFamily and fontFamily
     * separate values.
     */
    public static final int TextAppearance_android_fontFamily = 0x00001e24;
    public static final int TextAppearance_android_shadowColor = 0x00001e25;
    public static final int TextAppearance_android_shadowDx = 0x00001e26;
    public static final int TextAppearance_android_shadowDy = 0x00001e27;
    public static final int TextAppearance_android_shadowRadius = 0x00001e28;
    public static final int TextAppearance_android_textColor = 0x00001e29;
    public static final int TextAppearance_android_textColorHint = 0x00001e2a;
    public static final int TextAppearance_android_textColorLink = 0x00001e2b;
    public static final int TextAppearance_android_textFontWeight = 0x00001e2c;
    public static final int TextAppearance_android_textSize = 0x00001e2d;
    public static final int TextAppearance_android_textStyle = 0x00001e2e;
    public static final int TextAppearance_android_typeface = 0x00001e2f;
    public static final int TextAppearance_fontFamily = 0x00001e30;
    public static final int TextAppearance_fontVariationSettings = 0x00001e31;
    public static final int TextAppearance_textAllCaps = 0x00001e32;
    public static final int TextAppearance_textLocale = 0x00001e33;
    /**
     * TextInputEditText_ has a single entry, 0x00001e34, which is 7732.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x00001e34;
    /**
     * TextInputLayout_ has 65 entries from 0x00001e35 (7733) to 7797. The hex part of it stops at
     * errorTextAppearance, 0x00001e56, which is 7766.
     */
    public static final int TextInputLayout_android_enabled = 0x00001e35;
    public static final int TextInputLayout_android_hint = 0x00001e36;
    public static final int TextInputLayout_android_maxWidth = 0x00001e37;
    public static final int TextInputLayout_android_minWidth = 0x00001e38;
    public static final int TextInputLayout_android_textColorHint = 0x00001e39;
    public static final int TextInputLayout_boxBackgroundColor = 0x00001e3a;
    public static final int TextInputLayout_boxBackgroundMode = 0x00001e3b;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 0x00001e3c;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x00001e3d;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x00001e3e;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x00001e3f;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 0x00001e40;
    public static final int TextInputLayout_boxStrokeColor = 0x00001e41;
    public static final int TextInputLayout_boxStrokeErrorColor = 0x00001e42;
    public static final int TextInputLayout_boxStrokeWidth = 0x00001e43;
    public static final int TextInputLayout_boxStrokeWidthFocused = 0x00001e44;
    public static final int TextInputLayout_counterEnabled = 0x00001e45;
    public static final int TextInputLayout_counterMaxLength = 0x00001e46;
    public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001e47;
    public static final int TextInputLayout_counterOverflowTextColor = 0x00001e48;
    public static final int TextInputLayout_counterTextAppearance = 0x00001e49;
    public static final int TextInputLayout_counterTextColor = 0x00001e4a;
    public static final int TextInputLayout_endIconCheckable = 0x00001e4b;
    public static final int TextInputLayout_endIconContentDescription = 0x00001e4c;
    public static final int TextInputLayout_endIconDrawable = 0x00001e4d;
    public static final int TextInputLayout_endIconMode = 0x00001e4e;
    public static final int TextInputLayout_endIconTint = 0x00001e4f;
    public static final int TextInputLayout_endIconTintMode = 0x00001e50;
    public static final int TextInputLayout_errorContentDescription = 0x00001e51;
    public static final int TextInputLayout_errorEnabled = 0x00001e52;
    public static final int TextInputLayout_errorIconDrawable = 0x00001e53;
    public static final int TextInputLayout_errorIconTint = 0x00001e54;
    public static final int TextInputLayout_errorIconTintMode = 0x00001e55;
    public static final int TextInputLayout_errorTextAppearance = 0x00001e56;
  
	

		/**
		 * Decimal again from here. errorTextColor is 7767, one past errorTextAppearance at
		 * 0x00001e56 (7766), so the change of notation and indentation leaves the count unbroken.
		 */
		public static final int TextInputLayout_errorTextColor = 7767;
		public static final int TextInputLayout_expandedHintEnabled = 7768;
		public static final int TextInputLayout_helperText = 7769;
		public static final int TextInputLayout_helperTextEnabled = 7770;
		public static final int TextInputLayout_helperTextTextAppearance = 7771;
		public static final int TextInputLayout_helperTextTextColor = 7772;
		public static final int TextInputLayout_hintAnimationEnabled = 7773;
		public static final int TextInputLayout_hintEnabled = 7774;
		public static final int TextInputLayout_hintTextAppearance = 7775;
		public static final int TextInputLayout_hintTextColor = 7776;
		public static final int TextInputLayout_passwordToggleContentDescription = 7777;
		public static final int TextInputLayout_passwordToggleDrawable = 7778;
		public static final int TextInputLayout_passwordToggleEnabled = 7779;
		public static final int TextInputLayout_passwordToggleTint = 7780;
		public static final int TextInputLayout_passwordToggleTintMode = 7781;
		public static final int TextInputLayout_placeholderText = 7782;
		public static final int TextInputLayout_placeholderTextAppearance = 7783;
		public static final int TextInputLayout_placeholderTextColor = 7784;
		public static final int TextInputLayout_prefixText = 7785;
		public static final int TextInputLayout_prefixTextAppearance = 7786;
		public static final int TextInputLayout_prefixTextColor = 7787;
		public static final int TextInputLayout_shapeAppearance = 7788;
		public static final int TextInputLayout_shapeAppearanceOverlay = 7789;
		public static final int TextInputLayout_startIconCheckable = 7790;
		public static final int TextInputLayout_startIconContentDescription = 7791;
		public static final int TextInputLayout_startIconDrawable = 7792;
		public static final int TextInputLayout_startIconTint = 7793;
		public static final int TextInputLayout_startIconTintMode = 7794;
		public static final int TextInputLayout_suffixText = 7795;
		public static final int TextInputLayout_suffixTextAppearance = 7796;
		public static final int TextInputLayout_suffixTextColor = 7797;
		/**
		 * The three ThemeEnforcement_ entries take 7798 to 7800.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 7798;
		public static final int ThemeEnforcement_enforceMaterialTheme = 7799;
		public static final int ThemeEnforcement_enforceTextAppearance = 7800;
		/**
		 * The five ThemeableRecyclerView_ entries take 7801 to 7805, all with the
		 * sb_pager_recycler_view_ attribute prefix.
		 */
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_line_color = 7801;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_line_height = 7802;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_margin_left = 7803;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_margin_right = 7804;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_use_divide_line = 7805;
		/**
		 * The two Title_description_ entries take 7806 and 7807. The owner part of the name itself
		 * contains an underscore, so "description" appears twice in the first field name.
		 */
		public static final int Title_description_description = 7806;
		public static final int Title_description_title = 7807;
		/**
		 * The two ToastView_ entries take 7808 and 7809.
		 */
		public static final int ToastView_sb_toast_background = 7808;
		public static final int ToastView_sb_toast_text_appearance = 7809;
		/**
		 * The 30 Toolbar_ entries take 7810 to 7839. Toolbar_contentInset… names match ActionBar_
		 * ones, but they sit about 1630 values higher, for example 7815 against 6179 for
		 * contentInsetEnd.
		 */
		public static final int Toolbar_android_gravity = 7810;
		public static final int Toolbar_android_minHeight = 7811;
		public static final int Toolbar_buttonGravity = 7812;
		public static final int Toolbar_collapseContentDescription = 7813;
		public static final int Toolbar_collapseIcon = 7814;
		public static final int Toolbar_contentInsetEnd = 7815;
		public static final int Toolbar_contentInsetEndWithActions = 7816;
		public static final int Toolbar_contentInsetLeft = 7817;
		public static final int Toolbar_contentInsetRight = 7818;
		public static final int Toolbar_contentInsetStart = 7819;
		public static final int Toolbar_contentInsetStartWithNavigation = 7820;
		public static final int Toolbar_logo = 7821;
		public static final int Toolbar_logoDescription = 7822;
		public static final int Toolbar_maxButtonHeight = 7823;
		public static final int Toolbar_menu = 7824;
		public static final int Toolbar_navigationContentDescription = 7825;
		public static final int Toolbar_navigationIcon = 7826;
		public static final int Toolbar_popupTheme = 7827;
		public static final int Toolbar_subtitle = 7828;
		public static final int Toolbar_subtitleTextAppearance = 7829;
		public static final int Toolbar_subtitleTextColor = 7830;
		public static final int Toolbar_title = 7831;
		public static final int Toolbar_titleMargin = 7832;
		public static final int Toolbar_titleMarginBottom = 7833;
		public static final int Toolbar_titleMarginEnd = 7834;
		public static final int Toolbar_titleMarginStart = 7835;
		public static final int Toolbar_titleMarginTop = 7836;
		public static final int Toolbar_titleMargins = 7837;
		public static final int Toolbar_titleTextAppearance = 7838;
		public static final int Toolbar_titleTextColor = 7839;
		/**
		 * The seven Tooltip_ entries take 7840 to 7846.
		 */
		public static final int Tooltip_android_layout_margin = 7840;
		public static final int Tooltip_android_minHeight = 7841;
		public static final int Tooltip_android_minWidth = 7842;
		public static final int Tooltip_android_padding = 7843;
		public static final int Tooltip_android_text = 7844;
		public static final int Tooltip_android_textAppearance = 7845;
		public static final int Tooltip_backgroundTint = 7846;
		/**
		 * The eleven Transform_ entries take 7847 to 7857, all android_ attributes.
		 */
		public static final int Transform_android_elevation = 7847;
		public static final int Transform_android_rotation = 7848;
		public static final int Transform_android_rotationX = 7849;
		public static final int Transform_android_rotationY = 7850;
		public static final int Transform_android_scaleX = 7851;
		public static final int Transform_android_scaleY = 7852;
		public static final int Transform_android_transformPivotX = 7853;
		public static final int Transform_android_transformPivotY = 7854;
		public static final int Transform_android_translationX = 7855;
		public static final int Transform_android_translationY = 7856;
		public static final int Transform_android_translationZ = 7857;
		/**
		 * The eleven Transition_ entries take 7858 to 7868.
		 */
		public static final int Transition_android_id = 7858;
		public static final int Transition_autoTransition = 7859;
		public static final int Transition_constraintSetEnd = 7860;
		public static final int Transition_constraintSetStart = 7861;
		public static final int Transition_duration = 7862;
		public static final int Transition_layoutDuringTransition = 7863;
		public static final int Transition_motionInterpolator = 7864;
		public static final int Transition_pathMotionArc = 7865;
		public static final int Transition_staggered = 7866;
		public static final int Transition_transitionDisable = 7867;
		public static final int Transition_transitionFlags = 7868;
		/**
		 * The five Variant_ entries take 7869 to 7873.
		 */
		public static final int Variant_constraints = 7869;
		public static final int Variant_region_heightLessThan = 7870;
		public static final int Variant_region_heightMoreThan = 7871;
		public static final int Variant_region_widthLessThan = 7872;
		public static final int Variant_region_widthMoreThan = 7873;
		/**
		 * The five View_ entries take 7874 to 7878. android_theme (7875) and theme (7878) are
		 * separate entries.
		 */
		public static final int View_android_focusable = 7874;
		public static final int View_android_theme = 7875;
		public static final int View_paddingEnd = 7876;
		public static final int View_paddingStart = 7877;
		public static final int View_theme = 7878;
		/**
		 * The three ViewBackgroundHelper_ entries take 7879 to 7881.
		 */
		public static final int ViewBackgroundHelper_android_background = 7879;
		public static final int ViewBackgroundHelper_backgroundTint = 7880;
		public static final int ViewBackgroundHelper_backgroundTintMode = 7881;
		/**
		 * ViewPager2_android_orientation takes 7882, and the three ViewStubCompat_ entries that
		 * follow take 7883 to 7885.
		 */
		public static final int ViewPager2_android_orientation = 7882;
		public static final int ViewStubCompat_android_id = 7883;
		public static final int ViewStubCompat_android_inflatedId = 7884;
		public static final int ViewStubCompat_android_layout = 7885;
		/**
		 * Owner names starting with a lowercase letter come after every uppercase one, so these
		 * com_ entries follow ViewStubCompat_ and take 7886 to 7899. Their attribute parts
		 * reappear in attr at 179–180 for the first two and at 291–302 for the other twelve.
		 */
		public static final int com_braze_ui_feed_BrazeImageSwitcher_brazeFeedCustomReadIcon = 7886;
		public static final int com_braze_ui_feed_BrazeImageSwitcher_brazeFeedCustomUnReadIcon = 7887;
		public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 7888;
		public static final int com_facebook_like_view_com_facebook_foreground_color = 7889;
		public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 7890;
		public static final int com_facebook_like_view_com_facebook_object_id = 7891;
		public static final int com_facebook_like_view_com_facebook_object_type = 7892;
		public static final int com_facebook_like_view_com_facebook_style = 7893;
		public static final int com_facebook_login_view_com_facebook_confirm_logout = 7894;
		public static final int com_facebook_login_view_com_facebook_login_text = 7895;
		public static final int com_facebook_login_view_com_facebook_logout_text = 7896;
		public static final int com_facebook_login_view_com_facebook_tooltip_mode = 7897;
		public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 7898;
		public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 7899;
		/**
		 * The twelve payment_messages_ entries take 7900 to 7911. They are the last fields of
		 * styleable, and the brace below closes the class.
		 */
		public static final int payment_messages_payment_action_button_anim_res = 7900;
		public static final int payment_messages_payment_action_button_description_text = 7901;
		public static final int payment_messages_payment_payable_text = 7902;
		public static final int payment_messages_payment_show_action_button = 7903;
		public static final int payment_messages_payment_status_icon = 7904;
		public static final int payment_messages_payment_status_icon_tint_color = 7905;
		public static final int payment_messages_payment_status_text = 7906;
		public static final int payment_messages_payment_status_text_color = 7907;
		public static final int payment_messages_payment_title_icon = 7908;
		public static final int payment_messages_payment_title_icon_background = 7909;
		public static final int payment_messages_payment_title_icon_tint_color = 7910;
		public static final int payment_messages_payment_title_text = 7911;
	}


    /**
     * Style entries take 4884 to 5910. The decimal run stops at 5034, and the hex run starts at
     * 0x00001605, which is 5637. No brace separates the two runs, so both belong to this class
     * despite the change in indentation.
     */
    public static final class style {
		/**
		 * The two AlertDialog_AppCompat entries take 4884 and 4885. AndroidThemeColorAccentYellow
		 * follows at 4886 because "Al" sorts before "An".
		 */
		public static final int AlertDialog_AppCompat = 4884;
		public static final int AlertDialog_AppCompat_Light = 4885;
		public static final int AndroidThemeColorAccentYellow = 4886;
		/**
		 * The seven Animation entries take 4887 to 4893. The plain name comes first, and the names
		 * extending it follow in alphabetical order.
		 */
		public static final int Animation = 4887;
		public static final int Animation_AppCompat_Dialog = 4888;
		public static final int Animation_AppCompat_DropDownUp = 4889;
		public static final int Animation_AppCompat_Tooltip = 4890;
		public static final int Animation_Design_BottomSheetDialog = 4891;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 4892;
		public static final int Animation_SendBird_Dialog = 4893;
		/**
		 * The four AppTheme entries take 4894 to 4897. AppThemeDark (4895) comes before
		 * AppTheme_AppBarOverlay (4896) because 'D' (68) precedes '_' (95).
		 */
		public static final int AppTheme = 4894;
		public static final int AppThemeDark = 4895;
		public static final int AppTheme_AppBarOverlay = 4896;
		public static final int AppTheme_PopupOverlay = 4897;
		/**
		 * The four BaseAppTheme entries take 4898 to 4901. They come ahead of the Base_ names at
		 * 4902 because 'A' (65) comes before '_' (95).
		 */
		public static final int BaseAppTheme = 4898;
		public static final int BaseAppTheme_hiTheme = 4899;
		public static final int BaseAppTheme_hiTheme_Transparent = 4900;
		public static final int BaseAppTheme_hiTheme_TransparentStatus = 4901;
		/**
		 * The Base_ run covers 4902 to 5034, the end of the decimal part of this class.
		 */
		public static final int Base_AlertDialog_AppCompat = 4902;
		public static final int Base_AlertDialog_AppCompat_Light = 4903;
		public static final int Base_Animation_AppCompat_Dialog = 4904;
		public static final int Base_Animation_AppCompat_DropDownUp = 4905;
		public static final int Base_Animation_AppCompat_Tooltip = 4906;
		public static final int Base_CardView = 4907;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 4908;
		public static final int Base_DialogWindowTitle_AppCompat = 4909;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4910;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4911;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4912;
		/**
		 * The Base_TextAppearance_ entries take 4913 to 4964.
		 */
		public static final int Base_TextAppearance_AppCompat = 4913;
		public static final int Base_TextAppearance_AppCompat_Body1 = 4914;
		public static final int Base_TextAppearance_AppCompat_Body2 = 4915;
		public static final int Base_TextAppearance_AppCompat_Button = 4916;
		public static final int Base_TextAppearance_AppCompat_Caption = 4917;
		public static final int Base_TextAppearance_AppCompat_Display1 = 4918;
		public static final int Base_TextAppearance_AppCompat_Display2 = 4919;
		public static final int Base_TextAppearance_AppCompat_Display3 = 4920;
		public static final int Base_TextAppearance_AppCompat_Display4 = 4921;
		public static final int Base_TextAppearance_AppCompat_Headline = 4922;
		public static final int Base_TextAppearance_AppCompat_Inverse = 4923;
		public static final int Base_TextAppearance_AppCompat_Large = 4924;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4925;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4926;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4927;
		public static final int Base_TextAppearance_AppCompat_Medium = 4928;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4929;
		public static final int Base_TextAppearance_AppCompat_Menu = 4930;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 4931;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4932;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4933;
		public static final int Base_TextAppearance_AppCompat_Small = 4934;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4935;
		public static final int Base_TextAppearance_AppCompat_Subhead = 4936;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4937;
		public static final int Base_TextAppearance_AppCompat_Title = 4938;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4939;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 4940;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4941;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4942;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4943;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4944;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4945;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4946;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4947;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 4948;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4949;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4950;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4951;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4952;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4953;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4954;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4955;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4956;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4957;
		public static final int Base_TextAppearance_MaterialComponents_Badge = 4958;
		public static final int Base_TextAppearance_MaterialComponents_Button = 4959;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4960;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4961;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4962;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4963;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4964;
		/**
		 * The Base_ThemeOverlay_ entries take 4965 to 4976. They come ahead of Base_Theme_ (4977)
		 * because "ThemeO" sorts before "Theme_", since 'O' (79) precedes '_' (95).
		 */
		public static final int Base_ThemeOverlay_AppCompat = 4965;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4966;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 4967;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4968;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 4969;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4970;
		public static final int Base_ThemeOverlay_AppCompat_Light = 4971;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4972;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4973;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4974;
		public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4975;
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4976;
		/**
		 * The Base_Theme_ entries take 4977 to 5009.
		 */
		public static final int Base_Theme_AppCompat = 4977;
		public static final int Base_Theme_AppCompat_CompactMenu = 4978;
		public static final int Base_Theme_AppCompat_Dialog = 4979;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 4980;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 4981;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4982;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4983;
		public static final int Base_Theme_AppCompat_Light = 4984;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4985;
		public static final int Base_Theme_AppCompat_Light_Dialog = 4986;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4987;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4988;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4989;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4990;
		public static final int Base_Theme_MaterialComponents = 4991;
		public static final int Base_Theme_MaterialComponents_Bridge = 4992;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 4993;
		public static final int Base_Theme_MaterialComponents_Dialog = 4994;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4995;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4996;
		public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4997;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4998;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4999;
		public static final int Base_Theme_MaterialComponents_Light = 5000;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 5001;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5002;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5003;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 5004;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5005;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5006;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5007;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5008;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5009;
		/**
		 * The Base_V11_ through Base_V21_ entries take 5010 to 5034. They sort by the digits after
		 * V as text: V11, V12, V14 and then V21.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 5010;
		public static final int Base_V11_Theme_AppCompat_Dialog = 5011;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 5012;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 5013;
		public static final int Base_V12_Widget_AppCompat_EditText = 5014;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 5015;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5016;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5017;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5018;
		public static final int Base_V14_Theme_MaterialComponents = 5019;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 5020;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 5021;
		public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5022;
		public static final int Base_V14_Theme_MaterialComponents_Light = 5023;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5024;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5025;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5026;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5027;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5028;
		public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 5029;
		public static final int Base_V21_Theme_AppCompat = 5030;
		public static final int Base_V21_Theme_AppCompat_Dialog = 5031;
		public static final int Base_V21_Theme_AppCompat_Light = 5032;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5033;
		/**
		 * Base_V21_Theme_MaterialComponents is 5034, the last decimal value in style.
		 */
		public static final int Base_V21_Theme_MaterialComponents = 5034;
	

    /**
     * Hex resumes here at 0x00001605 (5637), with shallower indentation, still inside style. The
     * TextAppearance_ entries run to 0x0000163d, which is 5693.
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
    /**
     * The TextAppearance_Compat_Notification entries take 0x0000160f to 0x00001618, which are 5647
     * to 5656.
     */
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
    /**
     * The TextAppearance_Design_ entries take 0x00001619 to 0x00001623, which are 5657 to 5667.
     */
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
    /**
     * The TextAppearance_MaterialComponents_ entries take 0x00001624 to 0x00001634, which are 5668
     * to 5684.
     */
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
     * TextInputLayoutStyle takes 0x0000163e (5694) and ThemeOverlayColorAccentRed takes 0x0000163f
     * (5695). The latter comes before ThemeOverlay_AppCompat because 'C' (67) precedes '_' (95).
     */
    public static final int TextInputLayoutStyle = 0x0000163e;
    public static final int ThemeOverlayColorAccentRed = 0x0000163f;
    /**
     * The ThemeOverlay_ entries take 0x00001640 to 0x0000166f, which are 5696 to 5743.
     */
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
     * The Theme_ entries take 0x00001670 to 0x000016bc (5744–5820). They follow ThemeOverlay_
     * because "ThemeO" sorts before "Theme_".
     */
    public static final int Theme_AppCompat = 0x00001670;
    public static final int Theme_AppCompat_CompactMenu = 0x00001671;
    public static final int Theme_AppCompat_DayNight = 0x00001672;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x00001673;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x00001674;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x00001675;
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
     * VerticalMatchWidthLayout and VerticalWrapLayout take 0x000016bd and 0x000016be, which are
     * 5821 and 5822.
     */
    public static final int VerticalMatchWidthLayout = 0x000016bd;
    public static final int VerticalWrapLayout = 0x000016be;
    /**
     * The Widget_AppCompat_ entries take 0x000016bf to 0x00001709, which are 5823 to 5897.
     */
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
    /**
     * The two Widget_Compat_ entries take 0x0000170a and 0x0000170b (5898–5899), between
     * Widget_AppCompat_ and Widget_Design_ in alphabetical order.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x0000170a;
    public static final int Widget_Compat_NotificationActionText = 0x0000170b;
    /**
     * The Widget_Design_ entries take 0x0000170c to 0x00001716 (5900–5910). 5910 is the highest
     * style value, and the brace below ends the class.
     */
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
    public static final int Widget_Design_TextInputLayout = 0x00001716;
  }

    /**
     * Drawable entries take 2399 to 3055. 2399 is one past the top dimen value, 0x0000095e (2398).
     * The switch to tab indentation partway down does not end the class.
     */
    public static final class drawable {
    /**
     * The abc_ entries take 2399 to 2489. The digit groups inside names such as
     * abc_btn_check_to_on_mtrl_000 are part of the name and have no arithmetic link to the value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2399;
    public static final int abc_action_bar_item_background_material = 2400;
    public static final int abc_btn_borderless_material = 2401;
    public static final int abc_btn_check_material = 2402;
    public static final int abc_btn_check_material_anim = 2403;
    public static final int abc_btn_check_to_on_mtrl_000 = 2404;
    public static final int abc_btn_check_to_on_mtrl_015 = 2405;
    public static final int abc_btn_colored_material = 2406;
    public static final int abc_btn_default_mtrl_shape = 2407;
    public static final int abc_btn_radio_material = 2408;
    public static final int abc_btn_radio_material_anim = 2409;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2410;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2411;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2412;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2413;
    public static final int abc_cab_background_internal_bg = 2414;
    public static final int abc_cab_background_top_material = 2415;
    public static final int abc_cab_background_top_mtrl_alpha = 2416;
    public static final int abc_control_background_material = 2417;
    public static final int abc_dialog_material_background = 2418;
    public static final int abc_edit_text_material = 2419;
    public static final int abc_ic_ab_back_material = 2420;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2421;
    public static final int abc_ic_clear_material = 2422;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2423;
    public static final int abc_ic_go_search_api_material = 2424;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2425;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2426;
    public static final int abc_ic_menu_overflow_material = 2427;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2428;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2429;
    public static final int abc_ic_menu_share_mtrl_alpha = 2430;
    public static final int abc_ic_search_api_material = 2431;
    public static final int abc_ic_star_black_16dp = 2432;
    public static final int abc_ic_star_black_36dp = 2433;
    public static final int abc_ic_star_black_48dp = 2434;
    public static final int abc_ic_star_half_black_16dp = 2435;
    public static final int abc_ic_star_half_black_36dp = 2436;
    public static final int abc_ic_star_half_black_48dp = 2437;
    public static final int abc_ic_voice_search_api_material = 2438;
    public static final int abc_item_background_holo_dark = 2439;
    public static final int abc_item_background_holo_light = 2440;
    public static final int abc_list_divider_material = 2441;
    public static final int abc_list_divider_mtrl_alpha = 2442;
    public static final int abc_list_focused_holo = 2443;
    public static final int abc_list_longpressed_holo = 2444;
    public static final int abc_list_pressed_holo_dark = 2445;
    public static final int abc_list_pressed_holo_light = 2446;
    public static final int abc_list_selector_background_transition_holo_dark = 2447;
    public static final int abc_list_selector_background_transition_holo_light = 2448;
    public static final int abc_list_selector_disabled_holo_dark = 2449;
    public static final int abc_list_selector_disabled_holo_light = 2450;
    public static final int abc_list_selector_holo_dark = 2451;
    public static final int abc_list_selector_holo_light = 2452;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2453;
    public static final int abc_popup_background_mtrl_mult = 2454;
    public static final int abc_ratingbar_indicator_material = 2455;
    public static final int abc_ratingbar_material = 2456;
    public static final int abc_ratingbar_small_material = 2457;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2458;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2459;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2460;
    public static final int abc_scrubber_primary_mtrl_alpha = 2461;
    public static final int abc_scrubber_track_mtrl_alpha = 2462;
    public static final int abc_seekbar_thumb_material = 2463;
    public static final int abc_seekbar_tick_mark_material = 2464;
    public static final int abc_seekbar_track_material = 2465;
    public static final int abc_spinner_mtrl_am_alpha = 2466;
    public static final int abc_spinner_textfield_background_material = 2467;
    public static final int abc_star_black_48dp = 2468;
    public static final int abc_star_half_black_48dp = 2469;
    public static final int abc_switch_thumb_material = 2470;
    public static final int abc_switch_track_mtrl_alpha = 2471;
    public static final int abc_tab_indicator_material = 2472;
    public static final int abc_tab_indicator_mtrl_alpha = 2473;
    public static final int abc_text_cursor_material = 2474;
    public static final int abc_text_select_handle_left_mtrl = 2475;
    public static final int abc_text_select_handle_left_mtrl_dark = 2476;
    public static final int abc_text_select_handle_left_mtrl_light = 2477;
    public static final int abc_text_select_handle_middle_mtrl = 2478;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2479;
    public static final int abc_text_select_handle_middle_mtrl_light = 2480;
    public static final int abc_text_select_handle_right_mtrl = 2481;
    public static final int abc_text_select_handle_right_mtrl_dark = 2482;
    public static final int abc_text_select_handle_right_mtrl_light = 2483;
    public static final int abc_textfield_activated_mtrl_alpha = 2484;
    public static final int abc_textfield_default_mtrl_alpha = 2485;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2486;
    public static final int abc_textfield_search_default_mtrl_alpha = 2487;
    public static final int abc_textfield_search_material = 2488;
    public static final int abc_vector_test = 2489;
    public static final int amex_logo = 2490;
    /**
     * The apptheme_ entries take 2491 to 2501. The eight indeterminate entries numbered 1 to 8 in
     * their names take 2494 to 2501.
     */
    public static final int apptheme_progress_bg_holo_light = 2491;
    public static final int apptheme_progress_primary_holo_light = 2492;
    public static final int apptheme_progress_secondary_holo_light = 2493;
    public static final int apptheme_progressbar_indeterminate_holo1 = 2494;
    public static final int apptheme_progressbar_indeterminate_holo2 = 2495;
    public static final int apptheme_progressbar_indeterminate_holo3 = 2496;
    public static final int apptheme_progressbar_indeterminate_holo4 = 2497;
    public static final int apptheme_progressbar_indeterminate_holo5 = 2498;
    public static final int apptheme_progressbar_indeterminate_holo6 = 2499;
    public static final int apptheme_progressbar_indeterminate_holo7 = 2500;
    public static final int apptheme_progressbar_indeterminate_holo8 = 2501;
    /**
     * The two avd_ entries take 2502 and 2503.
     */
    public static final int avd_hide_password = 2502;
    public static final int avd_show_password = 2503;
    public static final int background_hipages_dialog = 2504;
    /**
     * The banner_ entries take 2505 to 2511.
     */
    public static final int banner_action_text_orange = 2505;
    public static final int banner_action_text_teal = 2506;
    public static final int banner_light_charcoal_bg = 2507;
    public static final int banner_orange_bg = 2508;
    public static final int banner_text_light_blue = 2509;
    public static final int banner_text_orange = 2510;
    public static final int banner_text_teal = 2511;
    /**
     * The bg_ entries take 2512 to 2520.
     */
    public static final int bg_bottom_line_shadow = 2512;
    public static final int bg_edit_text_error_popup = 2513;
    public static final int bg_message_timeline_light_blue = 2514;
    public static final int bg_navigation_menu = 2515;
    public static final int bg_passwordless_fb_section = 2516;
    public static final int bg_quick_replies_msgs = 2517;
    public static final int bg_splash_background = 2518;
    public static final int bg_splash_the_block_background = 2519;
    public static final int bg_white_rounded_corners = 2520;
    public static final int blue_dot = 2521;
    public static final int border_image = 2522;
    public static final int border_image_light_grey = 2523;
    public static final int borderless_orange_selector = 2524;
    public static final int bottom_nav_badge_new = 2525;
    /**
     * The btn_ entries take 2526 to 2607.
     */
    public static final int btn_blue_outline_default = 2526;
    public static final int btn_blue_outline_selector = 2527;
    public static final int btn_borderless_material = 2528;
    public static final int btn_borderless_material_blue = 2529;
    public static final int btn_borderless_material_over_others = 2530;
    public static final int btn_borderless_material_white = 2531;
    public static final int btn_borderless_orange_background_material = 2532;
    public static final int btn_checkbox_checked_mtrl = 2533;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2534;
    public static final int btn_checkbox_unchecked_mtrl = 2535;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2536;
    public static final int btn_circle_light_grey = 2537;
    public static final int btn_circle_light_grey_disabled = 2538;
    public static final int btn_circle_orange = 2539;
    public static final int btn_circle_orange_disabled = 2540;
    public static final int btn_color_template = 2541;
    public static final int btn_flat_orange_selector = 2542;
    public static final int btn_green_default = 2543;
    public static final int btn_green_pressed = 2544;
    public static final int btn_green_selector = 2545;
    public static final int btn_grey_default = 2546;
    public static final int btn_grey_outline_default = 2547;
    public static final int btn_grey_outline_selector = 2548;
    public static final int btn_grey_outline_wide_selector = 2549;
    public static final int btn_grey_rounded_outline_default = 2550;
    public static final int btn_grey_rounded_outline_selector = 2551;
    public static final int btn_grey_selector = 2552;
    public static final int btn_image_round = 2553;
    public static final int btn_material_default = 2554;
    public static final int btn_material_disabled = 2555;
    public static final int btn_material_light_grey_disabled = 2556;
    public static final int btn_material_pressed = 2557;
    public static final int btn_material_selector = 2558;
    public static final int btn_material_square_default = 2559;
    public static final int btn_material_square_disabled = 2560;
    public static final int btn_material_square_pressed = 2561;
    public static final int btn_material_square_selector = 2562;
    public static final int btn_msg_send_disabled = 2563;
    public static final int btn_msg_send_selector = 2564;
    public static final int btn_orange_border_white_default = 2565;
    public static final int btn_orange_border_white_selector = 2566;
    public static final int btn_orange_circle_selector = 2567;
    public static final int btn_orange_default = 2568;
    public static final int btn_orange_disabled = 2569;
    public static final int btn_orange_grey_selector = 2570;
    public static final int btn_orange_rounded_default = 2571;
    public static final int btn_orange_rounded_selector = 2572;
    public static final int btn_orange_selector = 2573;
    public static final int btn_orange_with_grey_outline_wide_selector = 2574;
    public static final int btn_pay_orange_default = 2575;
    public static final int btn_payments_selector = 2576;
    public static final int btn_radio_off_mtrl = 2577;
    public static final int btn_radio_off_to_on_mtrl_animation = 2578;
    public static final int btn_radio_on_mtrl = 2579;
    public static final int btn_radio_on_to_off_mtrl_animation = 2580;
    public static final int btn_square_grey_default = 2581;
    public static final int btn_square_grey_selector = 2582;
    public static final int btn_square_white_default = 2583;
    public static final int btn_square_white_disabled = 2584;
    public static final int btn_square_white_pressed = 2585;
    public static final int btn_square_white_selector = 2586;
    public static final int btn_star_selector = 2587;
    public static final int btn_teal_default = 2588;
    public static final int btn_teal_pressed = 2589;
    public static final int btn_teal_selector = 2590;
    public static final int btn_transparent_circle_selector = 2591;
    public static final int btn_transparent_default = 2592;
    public static final int btn_transparent_disabled = 2593;
    public static final int btn_transparent_outline_default = 2594;
    public static final int btn_transparent_outline_selector = 2595;
    public static final int btn_transparent_pressed = 2596;
    public static final int btn_transparent_selector = 2597;
    public static final int btn_transparent_selector_no_radius = 2598;
    public static final int btn_white_big_default = 2599;
    public static final int btn_white_big_selector = 2600;
    public static final int btn_white_default = 2601;
    public static final int btn_white_orange_border_default = 2602;
    public static final int btn_white_orange_border_rounded = 2603;
    public static final int btn_white_orange_border_rounded_material = 2604;
    public static final int btn_white_orange_border_selector = 2605;
    public static final int btn_white_selected_selector = 2606;
    public static final int btn_white_selector = 2607;
    /**
     * The bubble_ entries take 2608 to 2616.
     */
    public static final int bubble_message_centre_error_received = 2608;
    public static final int bubble_message_centre_error_sent = 2609;
    public static final int bubble_message_centre_payment_failed_sent = 2610;
    public static final int bubble_message_centre_received = 2611;
    public static final int bubble_message_centre_received_loading = 2612;
    public static final int bubble_message_centre_sending = 2613;
    public static final int bubble_message_centre_sent = 2614;
    public static final int bubble_message_centre_sent_loading = 2615;
    public static final int bubble_partnership_payment_sent = 2616;
    /**
     * The four button_bg_scrolltobottom entries take 2617 to 2620. They come after btn_ and
     * bubble_ because "bu" sorts after "bt" and "button" after "bubble".
     */
    public static final int button_bg_scrolltobottom_enabled_dark = 2617;
    public static final int button_bg_scrolltobottom_enabled_light = 2618;
    public static final int button_bg_scrolltobottom_pressed_dark = 2619;
    public static final int button_bg_scrolltobottom_pressed_light = 2620;
    public static final int checkbox_teal_square_selector = 2621;
    /**
     * The circle_ entries take 2622 to 2627.
     */
    public static final int circle_bubble_accept_green = 2622;
    public static final int circle_bubble_charcoal = 2623;
    public static final int circle_bubble_green = 2624;
    public static final int circle_bubble_orange = 2625;
    public static final int circle_bubble_white = 2626;
    public static final int circle_orange_bg = 2627;
    public static final int close_16dp = 2628;
    public static final int closed_btn_white_charcoal_border = 2629;
    /**
     * The com_ entries take 2630 to 2671.
     */
    public static final int com_braze_card_background = 2630;
    public static final int com_braze_content_card_background = 2631;
    public static final int com_braze_content_card_icon_pinned = 2632;
    public static final int com_braze_content_card_icon_read = 2633;
    public static final int com_braze_content_card_icon_unread = 2634;
    public static final int com_braze_content_card_scrim = 2635;
    public static final int com_braze_content_card_scrim_focused = 2636;
    public static final int com_braze_content_cards_rounded_corner_background = 2637;
    public static final int com_braze_content_cards_unread_bar_background = 2638;
    public static final int com_braze_inappmessage_button_background = 2639;
    public static final int com_braze_inappmessage_button_close = 2640;
    public static final int com_braze_inappmessage_button_close_focused = 2641;
    public static final int com_braze_inappmessage_chevron = 2642;
    public static final int com_braze_inappmessage_close_button_selector = 2643;
    public static final int com_braze_inappmessage_icon_background = 2644;
    public static final int com_braze_inappmessage_modal_background = 2645;
    public static final int com_braze_inappmessage_slideup_background = 2646;
    public static final int com_braze_push_ic_left_arrow = 2647;
    public static final int com_braze_push_ic_right_arrow = 2648;
    public static final int com_facebook_auth_dialog_background = 2649;
    public static final int com_facebook_auth_dialog_cancel_background = 2650;
    public static final int com_facebook_auth_dialog_header_background = 2651;
    public static final int com_facebook_button_background = 2652;
    public static final int com_facebook_button_icon = 2653;
    public static final int com_facebook_button_like_background = 2654;
    public static final int com_facebook_button_like_icon_selected = 2655;
    public static final int com_facebook_button_send_background = 2656;
    public static final int com_facebook_button_send_icon_blue = 2657;
    public static final int com_facebook_button_send_icon_white = 2658;
    public static final int com_facebook_close = 2659;
    public static final int com_facebook_favicon_blue = 2660;
    public static final int com_facebook_profile_picture_blank_portrait = 2661;
    public static final int com_facebook_profile_picture_blank_square = 2662;
    public static final int com_facebook_send_button_icon = 2663;
    public static final int com_facebook_tooltip_black_background = 2664;
    public static final int com_facebook_tooltip_black_bottomnub = 2665;
    public static final int com_facebook_tooltip_black_topnub = 2666;
    public static final int com_facebook_tooltip_black_xout = 2667;
    public static final int com_facebook_tooltip_blue_background = 2668;
    public static final int com_facebook_tooltip_blue_bottomnub = 2669;
    public static final int com_facebook_tooltip_blue_topnub = 2670;
    public static final int com_facebook_tooltip_blue_xout = 2671;
    /**
     * The common_ entries take 2672 to 2690.
     */
    public static final int common_full_open_on_phone = 2672;
    public static final int common_google_signin_btn_icon_dark = 2673;
    public static final int common_google_signin_btn_icon_dark_focused = 2674;
    public static final int common_google_signin_btn_icon_dark_normal = 2675;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2676;
    public static final int common_google_signin_btn_icon_disabled = 2677;
    public static final int common_google_signin_btn_icon_light = 2678;
    public static final int common_google_signin_btn_icon_light_focused = 2679;
    public static final int common_google_signin_btn_icon_light_normal = 2680;
    public static final int common_google_signin_btn_icon_light_normal_background = 2681;
    public static final int common_google_signin_btn_text_dark = 2682;
    public static final int common_google_signin_btn_text_dark_focused = 2683;
    public static final int common_google_signin_btn_text_dark_normal = 2684;
    public static final int common_google_signin_btn_text_dark_normal_background = 2685;
    public static final int common_google_signin_btn_text_disabled = 2686;
    public static final int common_google_signin_btn_text_light = 2687;
    public static final int common_google_signin_btn_text_light_focused = 2688;
    public static final int common_google_signin_btn_text_light_normal = 2689;
    public static final int common_google_signin_btn_text_light_normal_background = 2690;
    public static final int contextualmenu_dark = 2691;
    public static final int contextualmenu_light = 2692;
    public static final int conversation_unread_count = 2693;
    public static final int credit_card_chip = 2694;
    public static final int default_notification_icon = 2695;
    /**
     * The design_ entries take 2696 to 2700.
     */
    public static final int design_fab_background = 2696;
    public static final int design_ic_visibility = 2697;
    public static final int design_ic_visibility_off = 2698;
    public static final int design_password_eye = 2699;
    public static final int design_snackbar_background = 2700;
    /**
     * divider is 2701. The divider_… names that follow at 2702 to 2706 sort after it because it is
     * their prefix.
     */
    public static final int divider = 2701;
  
	

		/**
		 * The tab indentation here does not close drawable. divider_dotted is 2702, one past
		 * divider at 2701.
		 */
		public static final int divider_dotted = 2702;
		public static final int divider_dotted_dark_gray = 2703;
		public static final int divider_dotted_medium_gray = 2704;
		public static final int divider_vertical = 2705;
		public static final int divider_white = 2706;
		public static final int drawable_cardview_corner_bottom_only = 2707;
		public static final int drawable_cardview_corner_top_only = 2708;
		public static final int ed_color_cursor = 2709;
		public static final int edittext_bg_default = 2710;
		public static final int edittext_bg_selected = 2711;
		public static final int edittext_bg_selector = 2712;
		public static final int edittext_rounded_sides_bg_default = 2713;
		public static final int embedded_feedback_modal_border = 2714;
		public static final int extremely_helpful_custom_emoji = 2715;
		public static final int extremely_helpful_default_emoji = 2716;
		public static final int extremely_unhelpful_custom_emoji = 2717;
		public static final int extremely_unhelpful_default_emoji = 2718;
		public static final int flaticon_pdf_dummy = 2719;
		public static final int full_rounded_white_bg = 2720;
		public static final int googleg_disabled_color_18 = 2721;
		public static final int googleg_standard_color_18 = 2722;
		public static final int hired_btn_white_orange_border = 2723;
		/**
		 * The ic_ entries take 2724 to 2867.
		 */
		public static final int ic_account_state_paused_night = 2724;
		public static final int ic_arrow_forward_black_24dp = 2725;
		public static final int ic_arrow_right_16dp = 2726;
		public static final int ic_attachment_clip = 2727;
		public static final int ic_bin = 2728;
		public static final int ic_business_feedback = 2729;
		public static final int ic_business_hire = 2730;
		public static final int ic_business_message = 2731;
		public static final int ic_business_payment = 2732;
		public static final int ic_calendar = 2733;
		public static final int ic_call_answer = 2734;
		public static final int ic_call_answer_low = 2735;
		public static final int ic_call_answer_video = 2736;
		public static final int ic_call_answer_video_low = 2737;
		public static final int ic_call_button = 2738;
		public static final int ic_call_decline = 2739;
		public static final int ic_call_decline_low = 2740;
		public static final int ic_camera = 2741;
		public static final int ic_cancel_grey = 2742;
		public static final int ic_check_green_16dp = 2743;
		public static final int ic_check_white_24dp = 2744;
		public static final int ic_checkbox_deselected_22dp = 2745;
		public static final int ic_checkbox_selected_22dp = 2746;
		public static final int ic_chevron8x13 = 2747;
		public static final int ic_chevron_down_24dp = 2748;
		public static final int ic_chevron_down_gray_24dp = 2749;
		public static final int ic_chevron_left_13dp = 2750;
		public static final int ic_chevron_left_grey = 2751;
		public static final int ic_chevron_left_white = 2752;
		public static final int ic_chevron_orange_11x19 = 2753;
		public static final int ic_chevron_orange_8x13 = 2754;
		public static final int ic_chevron_orange_selector = 2755;
		public static final int ic_chevron_up_24dp = 2756;
		public static final int ic_circle_black_tint = 2757;
		public static final int ic_circle_light_grey = 2758;
		public static final int ic_circle_transparent = 2759;
		public static final int ic_clock_black_24dp = 2760;
		public static final int ic_close_black_15dp = 2761;
		public static final int ic_close_black_24dp = 2762;
		public static final int ic_close_grey_16dp = 2763;
		public static final int ic_close_grey_24dp = 2764;
		public static final int ic_close_white_12dp = 2765;
		public static final int ic_close_white_24dp = 2766;
		public static final int ic_credit_card = 2767;
		public static final int ic_crop_original_black_24dp = 2768;
		public static final int ic_document = 2769;
		public static final int ic_dollar_sign = 2770;
		public static final int ic_dot_grey_12dp = 2771;
		public static final int ic_dot_grey_8dp = 2772;
		public static final int ic_dot_off_white_12dp = 2773;
		public static final int ic_dot_off_white_8dp = 2774;
		public static final int ic_dot_orange_12dp = 2775;
		public static final int ic_dot_orange_8dp = 2776;
		public static final int ic_dot_white_12dp = 2777;
		public static final int ic_dot_white_8dp = 2778;
		public static final int ic_email_orange = 2779;
		public static final int ic_error_red_24dp = 2780;
		public static final int ic_file_attachment_24dp = 2781;
		public static final int ic_file_attachment_error_24dp = 2782;
		public static final int ic_file_viewer_download_error = 2783;
		public static final int ic_full_name = 2784;
		public static final int ic_generic_file = 2785;
		public static final int ic_getquotes_icon_16dp = 2786;
		public static final int ic_green_tick = 2787;
		public static final int ic_hip_notif = 2788;
		public static final int ic_hipages_colour_logo = 2789;
		public static final int ic_hipages_logo = 2790;
		public static final int ic_hipages_logo_colour = 2791;
		public static final int ic_hipages_logo_toolbar = 2792;
		public static final int ic_hipages_support = 2793;
		public static final int ic_icon_checked = 2794;
		public static final int ic_icon_close_white = 2795;
		public static final int ic_icon_delete_white_background_black_cross = 2796;
		public static final int ic_icon_fb = 2797;
		public static final int ic_icon_uncheck = 2798;
		public static final int ic_image = 2799;
		public static final int ic_image_file = 2800;
		public static final int ic_jobs_icon_16dp = 2801;
		public static final int ic_keyboard_black_24dp = 2802;
		public static final int ic_load_failed_cloud = 2803;
		public static final int ic_location_on_black_24dp = 2804;
		public static final int ic_location_on_black_24dp1 = 2805;
		public static final int ic_logo_hip_white = 2806;
		public static final int ic_mail_forward_icon = 2807;
		public static final int ic_message_16dp = 2808;
		public static final int ic_message_attach = 2809;
		public static final int ic_message_chat_bubble = 2810;
		public static final int ic_message_pay = 2811;
		public static final int ic_message_payment_banner = 2812;
		public static final int ic_message_receipt = 2813;
		public static final int ic_message_resend = 2814;
		public static final int ic_message_send = 2815;
		public static final int ic_message_status_read = 2816;
		public static final int ic_message_status_sent = 2817;
		public static final int ic_message_status_sent_dark_gray = 2818;
		public static final int ic_message_system_message_bg = 2819;
		public static final int ic_messages_online_status = 2820;
		public static final int ic_more_horiz_24dp = 2821;
		public static final int ic_mtrl_checked_circle = 2822;
		public static final int ic_mtrl_chip_checked_black = 2823;
		public static final int ic_mtrl_chip_checked_circle = 2824;
		public static final int ic_mtrl_chip_close_circle = 2825;
		public static final int ic_password_grey = 2826;
		public static final int ic_password_orange = 2827;
		public static final int ic_payment_cancelled_14dp = 2828;
		public static final int ic_payment_complete_14dp = 2829;
		public static final int ic_payment_credit_card = 2830;
		public static final int ic_payment_dollar = 2831;
		public static final int ic_payment_failed_14dp = 2832;
		public static final int ic_payment_icon_16dp = 2833;
		public static final int ic_payment_in_progress_12dp = 2834;
		public static final int ic_payment_message_snippet_icon = 2835;
		public static final int ic_payment_receipt_open_page = 2836;
		public static final int ic_payment_rejected_12dp = 2837;
		public static final int ic_payment_status_failed = 2838;
		public static final int ic_payment_status_open = 2839;
		public static final int ic_payment_status_paid = 2840;
		public static final int ic_payment_status_verifying = 2841;
		public static final int ic_payment_tick = 2842;
		public static final int ic_payment_time_clock_circle_12dp = 2843;
		public static final int ic_payments = 2844;
		public static final int ic_pdf_file = 2845;
		public static final int ic_pdfviewpager = 2846;
		public static final int ic_phone_circle_bg = 2847;
		public static final int ic_plus_icon = 2848;
		public static final int ic_qr_avail = 2849;
		public static final int ic_qr_howlong = 2850;
		public static final int ic_qr_phone = 2851;
		public static final int ic_qr_phone_white = 2852;
		public static final int ic_qr_quotes = 2853;
		public static final int ic_request_payment = 2854;
		public static final int ic_request_receipt = 2855;
		public static final int ic_search_24dp = 2856;
		public static final int ic_send_grey_24dp = 2857;
		public static final int ic_send_orange_24dp = 2858;
		public static final int ic_send_selector = 2859;
		public static final int ic_star_24dp = 2860;
		public static final int ic_star_selected_24dp = 2861;
		public static final int ic_tick_grey_14dp = 2862;
		public static final int ic_tick_white_14dp = 2863;
		public static final int ic_tick_white_24dp = 2864;
		public static final int ic_title_details_24dp = 2865;
		public static final int ic_wait_grey_16dp = 2866;
		public static final int ic_x_ico_14dp = 2867;
		/**
		 * The icon_ entries take 2868 to 2890. They come after every ic_ name because "ic_" sorts
		 * before "ico", since '_' (95) precedes 'o' (111).
		 */
		public static final int icon_add = 2868;
		public static final int icon_arrow_left = 2869;
		public static final int icon_broadcast = 2870;
		public static final int icon_chat = 2871;
		public static final int icon_chevron_down = 2872;
		public static final int icon_close = 2873;
		public static final int icon_copy = 2874;
		public static final int icon_create = 2875;
		public static final int icon_delete = 2876;
		public static final int icon_done = 2877;
		public static final int icon_download = 2878;
		public static final int icon_error = 2879;
		public static final int icon_freeze = 2880;
		public static final int icon_notifications_off_filled = 2881;
		public static final int icon_refresh = 2882;
		public static final int icon_reply = 2883;
		public static final int icon_reply_filled = 2884;
		public static final int icon_search = 2885;
		public static final int icon_send = 2886;
		public static final int icon_spinner = 2887;
		public static final int icon_supergroup = 2888;
		public static final int icon_unread = 2889;
		public static final int icon_user = 2890;
		public static final int image_selected_border = 2891;
		public static final int inprogress_btn_white_teal_border = 2892;
		public static final int label_green_bg = 2893;
		public static final int label_grey_bg = 2894;
		public static final int label_orange_bg = 2895;
		/**
		 * The two layer_dialog_anchor entries take 2896 and 2897.
		 */
		public static final int layer_dialog_anchor_background_dark = 2896;
		public static final int layer_dialog_anchor_background_light = 2897;
		public static final int light_grey_divider = 2898;
		/**
		 * The four list_choice_ entries take 2899 to 2902.
		 */
		public static final int list_choice_focused = 2899;
		public static final int list_choice_longpressed = 2900;
		public static final int list_choice_selector = 2901;
		public static final int list_choice_transition_pressed = 2902;
		public static final int logo_bar = 2903;
		public static final int logo_tagline = 2904;
		public static final int mastercard_logo = 2905;
		/**
		 * The material_ entries take 2906 to 2915.
		 */
		public static final int material_cursor_drawable = 2906;
		public static final int material_ic_calendar_black_24dp = 2907;
		public static final int material_ic_clear_black_24dp = 2908;
		public static final int material_ic_edit_black_24dp = 2909;
		public static final int material_ic_keyboard_arrow_left_black_24dp = 2910;
		public static final int material_ic_keyboard_arrow_next_black_24dp = 2911;
		public static final int material_ic_keyboard_arrow_previous_black_24dp = 2912;
		public static final int material_ic_keyboard_arrow_right_black_24dp = 2913;
		public static final int material_ic_menu_arrow_down_black_24dp = 2914;
		public static final int material_ic_menu_arrow_up_black_24dp = 2915;
		public static final int md_envelope = 2916;
		public static final int messenger_bubble_large_blue = 2917;
		public static final int messenger_bubble_large_white = 2918;
		public static final int messenger_bubble_small_blue = 2919;
		public static final int messenger_bubble_small_white = 2920;
		public static final int messenger_button_blue_bg_round = 2921;
		public static final int messenger_button_blue_bg_selector = 2922;
		public static final int messenger_button_send_round_shadow = 2923;
		public static final int messenger_button_white_bg_round = 2924;
		public static final int messenger_button_white_bg_selector = 2925;
		/**
		 * The msg_ entries take 2926 to 2934.
		 */
		public static final int msg_payment_type_bg = 2926;
		public static final int msg_sender_bg = 2927;
		public static final int msg_text_received_bg = 2928;
		public static final int msg_text_sent_bg = 2929;
		public static final int msg_transaction_btn_received_bg = 2930;
		public static final int msg_transaction_btn_sent_bg = 2931;
		public static final int msg_transaction_received_bg = 2932;
		public static final int msg_transaction_sent_bg = 2933;
		public static final int msg_transaction_sent_bottom_half_bg = 2934;
		/**
		 * The mtrl_ entries take 2935 to 2944.
		 */
		public static final int mtrl_dialog_background = 2935;
		public static final int mtrl_dropdown_arrow = 2936;
		public static final int mtrl_ic_arrow_drop_down = 2937;
		public static final int mtrl_ic_arrow_drop_up = 2938;
		public static final int mtrl_ic_cancel = 2939;
		public static final int mtrl_ic_error = 2940;
		public static final int mtrl_navigation_bar_item_background = 2941;
		public static final int mtrl_popupmenu_background = 2942;
		public static final int mtrl_popupmenu_background_dark = 2943;
		public static final int mtrl_tabs_default_indicator = 2944;
		public static final int navigation_empty_icon = 2945;
		public static final int neither_helpful_nor_unhelpful_custom_emoji = 2946;
		public static final int neither_helpful_nor_unhelpful_default_emoji = 2947;
		public static final int new_indication = 2948;
		public static final int new_indication_bg = 2949;
		public static final int new_indication_dot = 2950;
		/**
		 * The notification_ entries take 2951 to 2961.
		 */
		public static final int notification_action_background = 2951;
		public static final int notification_bg = 2952;
		public static final int notification_bg_low = 2953;
		public static final int notification_bg_low_normal = 2954;
		public static final int notification_bg_low_pressed = 2955;
		public static final int notification_bg_normal = 2956;
		public static final int notification_bg_normal_pressed = 2957;
		public static final int notification_icon_background = 2958;
		public static final int notification_template_icon_bg = 2959;
		public static final int notification_template_icon_low_bg = 2960;
		public static final int notification_tile_bg = 2961;
		public static final int notify_panel_notification_icon_bg = 2962;
		/**
		 * The profile_ entries take 2963 to 2966.
		 */
		public static final int profile_pic_transformation = 2963;
		public static final int profile_view_background = 2964;
		public static final int profile_view_oval = 2965;
		public static final int profile_view_rectangle = 2966;
		public static final int progress_circular = 2967;
		public static final int progress_horizontal_holo_light = 2968;
		public static final int progress_indeterminate_horizontal_holo_light = 2969;
		/**
		 * The rounded_ entries take 2970 to 2991.
		 */
		public static final int rounded_boarded_white_bg = 2970;
		public static final int rounded_bottom_bg = 2971;
		public static final int rounded_bubble_blue_boarder = 2972;
		public static final int rounded_dark_grey_bg = 2973;
		public static final int rounded_green_bg = 2974;
		public static final int rounded_grey_bg = 2975;
		public static final int rounded_light_grey_bg = 2976;
		public static final int rounded_orange_bg = 2977;
		public static final int rounded_orange_bg_20dp_radius = 2978;
		public static final int rounded_orange_bg_bigger_radius = 2979;
		public static final int rounded_rectangle = 2980;
		public static final int rounded_teal_bg_20dp_radius = 2981;
		public static final int rounded_top_bg = 2982;
		public static final int rounded_tranparent_green_bg = 2983;
		public static final int rounded_tranparent_grey_bg = 2984;
		public static final int rounded_tranparent_orange_bg = 2985;
		public static final int rounded_tranparent_teal_bg = 2986;
		public static final int rounded_transparent_blue_bg = 2987;
		public static final int rounded_transparent_red_bg = 2988;
		public static final int rounded_white_bg = 2989;
		public static final int rounded_white_bg_bigger_radius = 2990;
		public static final int rounded_white_sml_radius_bg = 2991;
		/**
		 * The sb_ entries take 2992 to 3013.
		 */
		public static final int sb_button_contained_background_dark = 2992;
		public static final int sb_button_contained_background_light = 2993;
		public static final int sb_button_contained_background_overlay = 2994;
		public static final int sb_button_uncontained_background_dark = 2995;
		public static final int sb_button_uncontained_background_light = 2996;
		public static final int sb_message_input_cursor_dark = 2997;
		public static final int sb_message_input_cursor_light = 2998;
		public static final int sb_message_input_text_background_dark = 2999;
		public static final int sb_message_input_text_background_light = 3000;
		public static final int sb_progress = 3001;
		public static final int sb_rounded_rectangle_dark = 3002;
		public static final int sb_rounded_rectangle_light = 3003;
		public static final int sb_shape_dialog_rounded = 3004;
		public static final int sb_shape_image_message_background = 3005;
		public static final int sb_shape_image_message_background_dark = 3006;
		public static final int sb_shape_image_message_background_dim = 3007;
		public static final int sb_shape_unread_message_count = 3008;
		public static final int sb_shape_unread_message_count_dark = 3009;
		public static final int sb_toast_background_dark = 3010;
		public static final int sb_toast_background_light = 3011;
		public static final int sb_top_rounded_rectangle_dark = 3012;
		public static final int sb_top_rounded_rectangle_light = 3013;
		public static final int schedule_checkbox_selector = 3014;
		/**
		 * The selector_ entries take 3015 to 3025.
		 */
		public static final int selector_button_retry_dark = 3015;
		public static final int selector_button_retry_light = 3016;
		public static final int selector_message_input_hint_text_color = 3017;
		public static final int selector_message_input_hint_text_color_dark = 3018;
		public static final int selector_rectangle_dark500 = 3019;
		public static final int selector_rectangle_dark600 = 3020;
		public static final int selector_rectangle_light = 3021;
		public static final int selector_scroll_bottom_dark = 3022;
		public static final int selector_scroll_bottom_light = 3023;
		public static final int selector_tooltip_background_dark = 3024;
		public static final int selector_tooltip_background_light = 3025;
		public static final int somewhat_helpful_custom_emoji = 3026;
		public static final int somewhat_helpful_default_emoji = 3027;
		public static final int somewhat_unhelpful_custom_emoji = 3028;
		public static final int somewhat_unhelpful_default_emoji = 3029;
		public static final int spinner_bg = 3030;
		public static final int spinner_dropdown_background_down = 3031;
		public static final int spinner_payment_request_dropdown_bg = 3032;
		public static final int splash_gradient_orange = 3033;
		public static final int splash_logo = 3034;
		public static final int star_border = 3035;
		public static final int star_fill = 3036;
		public static final int status_actionbar_hack = 3037;
		public static final int tab_hipages_btn_default = 3038;
		public static final int tab_hipages_btn_selected = 3039;
		public static final int tab_hipages_btn_selector = 3040;
		public static final int test_custom_background = 3041;
		public static final int test_level_drawable = 3042;
		public static final int textbox_white_charcoal_border = 3043;
		public static final int thumbs_down_background = 3044;
		public static final int thumbs_down_border = 3045;
		public static final int thumbs_up_background = 3046;
		public static final int thumbs_up_border = 3047;
		/**
		 * The tooltip_ entries take 3048 to 3053.
		 */
		public static final int tooltip_dark = 3048;
		public static final int tooltip_frame_dark = 3049;
		public static final int tooltip_frame_light = 3050;
		public static final int tooltip_light = 3051;
		public static final int tooltip_pressed_dark = 3052;
		public static final int tooltip_pressed_light = 3053;
		public static final int tradie_holding_brick = 3054;
		/**
		 * The last drawable field takes 3055, and the brace below ends the class.
		 */
		public static final int visa_logo = 3055;
	}


    /**
     * Id entries take 3900 to 3983. The run starts at textWatcher because "textW" sorts before
     * "text_", since 'W' (87) precedes '_' (95).
     */
    public static final class id {
    public static final int textWatcher = 3900;
    /**
     * The text_input_ entries take 3901 to 3903 and the textinput_ entries take 3904 to 3909. They
     * differ only by the underscore, which sorts ahead of 'i'.
     */
    public static final int text_input_end_icon = 3901;
    public static final int text_input_error_icon = 3902;
    public static final int text_input_start_icon = 3903;
    public static final int textinput_counter = 3904;
    public static final int textinput_error = 3905;
    public static final int textinput_helper_text = 3906;
    public static final int textinput_placeholder = 3907;
    public static final int textinput_prefix_text = 3908;
    public static final int textinput_suffix_text = 3909;
    public static final int thank_you_message = 3910;
    public static final int thumbs_down = 3911;
    public static final int thumbs_up = 3912;
    public static final int time = 3913;
    public static final int title = 3914;
    public static final int titleDividerNoCustom = 3915;
    public static final int titlePanel = 3916;
    public static final int title_template = 3917;
    public static final int toastPanel = 3918;
    /**
     * The toolbar_ entries take 3919 to 3923.
     */
    public static final int toolbar_button = 3919;
    public static final int toolbar_main = 3920;
    public static final int toolbar_subtitle = 3921;
    public static final int toolbar_title = 3922;
    public static final int toolbar_vgBottomContent = 3923;
    public static final int top = 3924;
    public static final int topPanel = 3925;
    public static final int top_to_bottom = 3926;
    public static final int touch_outside = 3927;
    /**
     * The transition_ entries take 3928 to 3932.
     */
    public static final int transition_current_scene = 3928;
    public static final int transition_layout_save = 3929;
    public static final int transition_position = 3930;
    public static final int transition_scene_layoutid_cache = 3931;
    public static final int transition_transform = 3932;
    public static final int triangle = 3933;
    /**
     * The tv… entries take 3934 to 3955.
     */
    public static final int tvAction = 3934;
    public static final int tvAppBarDesc = 3935;
    public static final int tvAppBarTitle = 3936;
    public static final int tvDialogMessage = 3937;
    public static final int tvDialogTitle = 3938;
    public static final int tvLastMessage = 3939;
    public static final int tvMemberCount = 3940;
    public static final int tvMenuBroadcastChant = 3941;
    public static final int tvMenuGroupChat = 3942;
    public static final int tvMenuSuperGroupChat = 3943;
    public static final int tvMessage = 3944;
    public static final int tvQuoteReplyMessage = 3945;
    public static final int tvQuoteReplyTitle = 3946;
    public static final int tvSentAt = 3947;
    public static final int tvTimeline = 3948;
    public static final int tvTitle = 3949;
    public static final int tvToastText = 3950;
    public static final int tvTooltipText = 3951;
    public static final int tvTypingIndicator = 3952;
    public static final int tvUnreadCount = 3953;
    public static final int tvUpdatedAt = 3954;
    public static final int tvUserName = 3955;
    public static final int unchecked = 3956;
    public static final int uniform = 3957;
    public static final int unknown = 3958;
    public static final int unlabeled = 3959;
    public static final int up = 3960;
    public static final int useLogo = 3961;
    public static final int vertical = 3962;
    /**
     * The vg… entries take 3963 to 3967.
     */
    public static final int vgBroadcast = 3963;
    public static final int vgCoverView = 3964;
    public static final int vgGroup = 3965;
    public static final int vgSuperGroup = 3966;
    public static final int vgTooltipBox = 3967;
    public static final int view_offset_helper = 3968;
    /**
     * The three view_tree_ entries take 3969 to 3971.
     */
    public static final int view_tree_lifecycle_owner = 3969;
    public static final int view_tree_saved_state_registry_owner = 3970;
    public static final int view_tree_view_model_store_owner = 3971;
    public static final int viewer_vewPager = 3972;
    public static final int visible = 3973;
    public static final int visible_removing_fragment_view_tag = 3974;
    public static final int webviewActivity_webview = 3975;
    public static final int webview_webview = 3976;
    public static final int wide = 3977;
    public static final int withText = 3978;
    public static final int withinBounds = 3979;
    public static final int wrap = 3980;
    public static final int wrap_content = 3981;
    public static final int yes_button = 3982;
    /**
     * zero_corner_chip is 3983, the last id value, and the brace below ends the class.
     */
    public static final int zero_corner_chip = 3983;
  }


    /**
     * Dimen entries take 1652 to 1696 in decimal, then resume in hex at 0x00000809 (2057) and
     * reach 0x0000095e (2398). The next class's first value, 2399, follows directly.
     */
    public static final class dimen {
		/**
		 * The abc_ entries take 1652 to 1696.
		 */
		public static final int abc_action_bar_content_inset_material = 1652;
		public static final int abc_action_bar_content_inset_with_nav = 1653;
		public static final int abc_action_bar_default_height_material = 1654;
		public static final int abc_action_bar_default_padding_end_material = 1655;
		public static final int abc_action_bar_default_padding_start_material = 1656;
		public static final int abc_action_bar_elevation_material = 1657;
		public static final int abc_action_bar_icon_vertical_padding_material = 1658;
		public static final int abc_action_bar_overflow_padding_end_material = 1659;
		public static final int abc_action_bar_overflow_padding_start_material = 1660;
		public static final int abc_action_bar_progress_bar_size = 1661;
		public static final int abc_action_bar_stacked_max_height = 1662;
		public static final int abc_action_bar_stacked_tab_max_width = 1663;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 1664;
		public static final int abc_action_bar_subtitle_top_margin_material = 1665;
		public static final int abc_action_button_min_height_material = 1666;
		public static final int abc_action_button_min_width_material = 1667;
		public static final int abc_action_button_min_width_overflow_material = 1668;
		public static final int abc_alert_dialog_button_bar_height = 1669;
		public static final int abc_alert_dialog_button_dimen = 1670;
		public static final int abc_button_inset_horizontal_material = 1671;
		public static final int abc_button_inset_vertical_material = 1672;
		public static final int abc_button_padding_horizontal_material = 1673;
		public static final int abc_button_padding_vertical_material = 1674;
		public static final int abc_cascading_menus_min_smallest_width = 1675;
		public static final int abc_config_prefDialogWidth = 1676;
		public static final int abc_control_corner_material = 1677;
		public static final int abc_control_inset_material = 1678;
		public static final int abc_control_padding_material = 1679;
		public static final int abc_dialog_corner_radius_material = 1680;
		public static final int abc_dialog_fixed_height_major = 1681;
		public static final int abc_dialog_fixed_height_minor = 1682;
		public static final int abc_dialog_fixed_width_major = 1683;
		public static final int abc_dialog_fixed_width_minor = 1684;
		public static final int abc_dialog_list_padding_bottom_no_buttons = 1685;
		public static final int abc_dialog_list_padding_top_no_title = 1686;
		public static final int abc_dialog_list_padding_vertical_material = 1687;
		public static final int abc_dialog_min_width_major = 1688;
		public static final int abc_dialog_min_width_minor = 1689;
		public static final int abc_dialog_padding_material = 1690;
		public static final int abc_dialog_padding_top_material = 1691;
		public static final int abc_dialog_title_divider_material = 1692;
		public static final int abc_disabled_alpha_material_dark = 1693;
		public static final int abc_disabled_alpha_material_light = 1694;
		public static final int abc_dropdownitem_icon_width = 1695;
		public static final int abc_dropdownitem_text_padding_left = 1696;
	

    /**
     * Hex resumes here at 0x00000809 (2048 plus 9, so 2057), still inside dimen. The two
     * exposed-dropdown entries take 2057 and 2058.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x00000809;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x0000080a;
    /**
     * The mtrl_extended_fab_ entries take 0x0000080b to 0x0000081b, which are 2059 to 2075.
     */
    public static final int mtrl_extended_fab_bottom_padding=0x0000080b;
    public static final int mtrl_extended_fab_corner_radius=0x0000080c;
    public static final int mtrl_extended_fab_disabled_elevation=0x0000080d;
    public static final int mtrl_extended_fab_disabled_translation_z=0x0000080e;
    public static final int mtrl_extended_fab_elevation=0x0000080f;
    public static final int mtrl_extended_fab_end_padding=0x00000810;
    public static final int mtrl_extended_fab_end_padding_icon=0x00000811;
    public static final int mtrl_extended_fab_icon_size=0x00000812;
    public static final int mtrl_extended_fab_icon_text_spacing=0x00000813;
    public static final int mtrl_extended_fab_min_height=0x00000814;
    public static final int mtrl_extended_fab_min_width=0x00000815;
    public static final int mtrl_extended_fab_start_padding=0x00000816;
    public static final int mtrl_extended_fab_start_padding_icon=0x00000817;
    public static final int mtrl_extended_fab_top_padding=0x00000818;
    public static final int mtrl_extended_fab_translation_z_base=0x00000819;
    public static final int mtrl_extended_fab_translation_z_hovered_focused=0x0000081a;
    public static final int mtrl_extended_fab_translation_z_pressed=0x0000081b;
    /**
     * The mtrl_fab_ entries take 0x0000081c to 0x0000081f, which are 2076 to 2079.
     */
    public static final int mtrl_fab_elevation=0x0000081c;
    public static final int mtrl_fab_min_touch_target=0x0000081d;
    public static final int mtrl_fab_translation_z_hovered_focused=0x0000081e;
    public static final int mtrl_fab_translation_z_pressed=0x0000081f;
    /**
     * The high ripple entries take 0x00000820 to 0x00000823. mtrl_large_touch_target (0x00000824)
     * falls between the high and low ripple entries because "la" sorts before "lo".
     */
    public static final int mtrl_high_ripple_default_alpha=0x00000820;
    public static final int mtrl_high_ripple_focused_alpha=0x00000821;
    public static final int mtrl_high_ripple_hovered_alpha=0x00000822;
    public static final int mtrl_high_ripple_pressed_alpha=0x00000823;
    public static final int mtrl_large_touch_target=0x00000824;
    public static final int mtrl_low_ripple_default_alpha=0x00000825;
    public static final int mtrl_low_ripple_focused_alpha=0x00000826;
    public static final int mtrl_low_ripple_hovered_alpha=0x00000827;
    public static final int mtrl_low_ripple_pressed_alpha=0x00000828;
    /**
     * mtrl_min_touch_target_size takes 0x00000829, which is 2089.
     */
    public static final int mtrl_min_touch_target_size=0x00000829;
    /**
     * The navigation bar, item and rail entries take 0x0000082a to 0x0000083a, which are 2090 to
     * 2106.
     */
    public static final int mtrl_navigation_bar_item_default_icon_size=0x0000082a;
    public static final int mtrl_navigation_bar_item_default_margin=0x0000082b;
    public static final int mtrl_navigation_elevation=0x0000082c;
    public static final int mtrl_navigation_item_horizontal_padding=0x0000082d;
    public static final int mtrl_navigation_item_icon_padding=0x0000082e;
    public static final int mtrl_navigation_item_icon_size=0x0000082f;
    public static final int mtrl_navigation_item_shape_horizontal_margin=0x00000830;
    public static final int mtrl_navigation_item_shape_vertical_margin=0x00000831;
    public static final int mtrl_navigation_rail_active_text_size=0x00000832;
    public static final int mtrl_navigation_rail_compact_width=0x00000833;
    public static final int mtrl_navigation_rail_default_width=0x00000834;
    public static final int mtrl_navigation_rail_elevation=0x00000835;
    public static final int mtrl_navigation_rail_icon_margin=0x00000836;
    public static final int mtrl_navigation_rail_icon_size=0x00000837;
    public static final int mtrl_navigation_rail_margin=0x00000838;
    public static final int mtrl_navigation_rail_text_bottom_margin=0x00000839;
    public static final int mtrl_navigation_rail_text_size=0x0000083a;
    /**
     * The mtrl_progress_ entries take 0x0000083b to 0x00000848, which are 2107 to 2120.
     */
    public static final int mtrl_progress_circular_inset=0x0000083b;
    public static final int mtrl_progress_circular_inset_extra_small=0x0000083c;
    public static final int mtrl_progress_circular_inset_medium=0x0000083d;
    public static final int mtrl_progress_circular_inset_small=0x0000083e;
    public static final int mtrl_progress_circular_radius=0x0000083f;
    public static final int mtrl_progress_circular_size=0x00000840;
    public static final int mtrl_progress_circular_size_extra_small=0x00000841;
    public static final int mtrl_progress_circular_size_medium=0x00000842;
    public static final int mtrl_progress_circular_size_small=0x00000843;
    public static final int mtrl_progress_circular_track_thickness_extra_small=0x00000844;
    public static final int mtrl_progress_circular_track_thickness_medium=0x00000845;
    public static final int mtrl_progress_circular_track_thickness_small=0x00000846;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius=0x00000847;
    public static final int mtrl_progress_track_thickness=0x00000848;
    /**
     * The three mtrl_shape_ entries take 0x00000849 to 0x0000084b. They go large, medium, small by
     * alphabetical order, not by size.
     */
    public static final int mtrl_shape_corner_size_large_component=0x00000849;
    public static final int mtrl_shape_corner_size_medium_component=0x0000084a;
    public static final int mtrl_shape_corner_size_small_component=0x0000084b;
    /**
     * The mtrl_slider_ entries take 0x0000084c to 0x00000855, which are 2124 to 2133.
     */
    public static final int mtrl_slider_halo_radius=0x0000084c;
    public static final int mtrl_slider_label_padding=0x0000084d;
    public static final int mtrl_slider_label_radius=0x0000084e;
    public static final int mtrl_slider_label_square_side=0x0000084f;
    public static final int mtrl_slider_thumb_elevation=0x00000850;
    public static final int mtrl_slider_thumb_radius=0x00000851;
    public static final int mtrl_slider_track_height=0x00000852;
    public static final int mtrl_slider_track_side_padding=0x00000853;
    public static final int mtrl_slider_track_top=0x00000854;
    public static final int mtrl_slider_widget_height=0x00000855;
    /**
     * The mtrl_snackbar_ entries take 0x00000856 to 0x0000085b, which are 2134 to 2139.
     */
    public static final int mtrl_snackbar_action_text_color_alpha=0x00000856;
    public static final int mtrl_snackbar_background_corner_radius=0x00000857;
    public static final int mtrl_snackbar_background_overlay_color_alpha=0x00000858;
    public static final int mtrl_snackbar_margin=0x00000859;
    public static final int mtrl_snackbar_message_margin_horizontal=0x0000085a;
    public static final int mtrl_snackbar_padding_horizontal=0x0000085b;
    public static final int mtrl_switch_thumb_elevation=0x0000085c;
    /**
     * The mtrl_textinput_ entries take 0x0000085d to 0x00000865, which are 2141 to 2149.
     */
    public static final int mtrl_textinput_box_corner_radius_medium=0x0000085d;
    public static final int mtrl_textinput_box_corner_radius_small=0x0000085e;
    public static final int mtrl_textinput_box_label_cutout_padding=0x0000085f;
    public static final int mtrl_textinput_box_stroke_width_default=0x00000860;
    public static final int mtrl_textinput_box_stroke_width_focused=0x00000861;
    public static final int mtrl_textinput_counter_margin_start=0x00000862;
    public static final int mtrl_textinput_end_icon_margin_start=0x00000863;
    public static final int mtrl_textinput_outline_box_expanded_padding=0x00000864;
    public static final int mtrl_textinput_start_icon_margin_end=0x00000865;
    public static final int mtrl_toolbar_default_height=0x00000866;
    /**
     * The mtrl_tooltip_ entries take 0x00000867 to 0x0000086b, which are 2151 to 2155.
     */
    public static final int mtrl_tooltip_arrowSize=0x00000867;
    public static final int mtrl_tooltip_cornerSize=0x00000868;
    public static final int mtrl_tooltip_minHeight=0x00000869;
    public static final int mtrl_tooltip_minWidth=0x0000086a;
    public static final int mtrl_tooltip_padding=0x0000086b;
    public static final int mtrl_transition_shared_axis_slide_distance=0x0000086c;
    /**
     * The notification_ entries take 0x0000086d to 0x0000087b, which are 2157 to 2171.
     */
    public static final int notification_action_icon_size=0x0000086d;
    public static final int notification_action_text_size=0x0000086e;
    public static final int notification_big_circle_margin=0x0000086f;
    public static final int notification_content_margin_start=0x00000870;
    public static final int notification_large_icon_height=0x00000871;
    public static final int notification_large_icon_width=0x00000872;
    public static final int notification_main_column_padding_top=0x00000873;
    public static final int notification_media_narrow_margin=0x00000874;
    public static final int notification_right_icon_size=0x00000875;
    public static final int notification_right_side_padding_top=0x00000876;
    public static final int notification_small_icon_background_padding=0x00000877;
    public static final int notification_small_icon_size_as_large=0x00000878;
    public static final int notification_subtext_size=0x00000879;
    public static final int notification_top_pad=0x0000087a;
    public static final int notification_top_pad_large_text=0x0000087b;
    /**
     * The padding_ entries take 0x0000087c to 0x00000884 (2172–2180). Their word suffixes sort
     * alphabetically (double, half, quad, quarter, quin, single, single_half, six, triple), so
     * value order does not follow the size the words suggest.
     */
    public static final int padding_double=0x0000087c;
    public static final int padding_half=0x0000087d;
    public static final int padding_quad=0x0000087e;
    public static final int padding_quarter=0x0000087f;
    public static final int padding_quin=0x00000880;
    public static final int padding_single=0x00000881;
    public static final int padding_single_half=0x00000882;
    public static final int padding_six=0x00000883;
    public static final int padding_triple=0x00000884;
    /**
     * The profile_pic_ entries take 0x00000885 to 0x0000088b, which are 2181 to 2187.
     */
    public static final int profile_pic_height_base=0x00000885;
    public static final int profile_pic_height_business=0x00000886;
    public static final int profile_pic_height_message=0x00000887;
    public static final int profile_pic_radius_base=0x00000888;
    public static final int profile_pic_width_base=0x00000889;
    public static final int profile_pic_width_business=0x0000088a;
    public static final int profile_pic_width_message=0x0000088b;
    /**
     * The three radius entries take 0x0000088c to 0x0000088e, which are 2188 to 2190.
     */
    public static final int radius_default=0x0000088c;
    public static final int radius_image_default=0x0000088d;
    public static final int radius_small=0x0000088e;
    /**
     * The sb_ entries before the numbered series take 0x0000088f to 0x0000089c, which are 2191 to
     * 2204.
     */
    public static final int sb_channel_setting_height_132=0x0000088f;
    public static final int sb_default_thumbnail_height=0x00000890;
    public static final int sb_default_thumbnail_width=0x00000891;
    public static final int sb_dialog_width_212=0x00000892;
    public static final int sb_dialog_width_280=0x00000893;
    public static final int sb_emoji_reaction_dialog_max_height=0x00000894;
    public static final int sb_file_name_max_width=0x00000895;
    public static final int sb_message_max_height=0x00000896;
    public static final int sb_message_max_width=0x00000897;
    public static final int sb_open_channel_max_message_width=0x00000898;
    public static final int sb_open_channel_ogtag_thumbnail_height=0x00000899;
    public static final int sb_open_channel_ogtag_thumbnail_width=0x0000089a;
    public static final int sb_reply_thumbnail_height=0x0000089b;
    public static final int sb_reply_thumbnail_width=0x0000089c;
    /**
     * The 102 sb_size_ entries take 0x0000089d to 0x00000902 (2205–2306). Their numbers sort as
     * text, not as quantities: sb_size_10 is 0x0000089f (2207) and sb_size_100 is 0x000008a0
     * (2208), both ahead of sb_size_2 at 0x000008aa (2218). The number in a name says nothing
     * about the field value.
     */
    public static final int sb_size_0=0x0000089d;
    public static final int sb_size_1=0x0000089e;
    public static final int sb_size_10=0x0000089f;
    public static final int sb_size_100=0x000008a0;
    public static final int sb_size_11=0x000008a1;
    public static final int sb_size_12=0x000008a2;
    public static final int sb_size_13=0x000008a3;
    public static final int sb_size_14=0x000008a4;
    public static final int sb_size_15=0x000008a5;
    public static final int sb_size_16=0x000008a6;
    public static final int sb_size_17=0x000008a7;
    public static final int sb_size_18=0x000008a8;
    public static final int sb_size_19=0x000008a9;
    public static final int sb_size_2=0x000008aa;
    public static final int sb_size_20=0x000008ab;
    public static final int sb_size_21=0x000008ac;
    public static final int sb_size_22=0x000008ad;
    public static final int sb_size_23=0x000008ae;
    public static final int sb_size_24=0x000008af;
    public static final int sb_size_25=0x000008b0;
    public static final int sb_size_26=0x000008b1;
    public static final int sb_size_27=0x000008b2;
    public static final int sb_size_28=0x000008b3;
    public static final int sb_size_29=0x000008b4;
    public static final int sb_size_3=0x000008b5;
    public static final int sb_size_30=0x000008b6;
    public static final int sb_size_31=0x000008b7;
    public static final int sb_size_32=0x000008b8;
    public static final int sb_size_33=0x000008b9;
    public static final int sb_size_34=0x000008ba;
    public static final int sb_size_35=0x000008bb;
    public static final int sb_size_36=0x000008bc;
    public static final int sb_size_37=0x000008bd;
    public static final int sb_size_38=0x000008be;
    public static final int sb_size_39=0x000008bf;
    public static final int sb_size_4=0x000008c0;
    public static final int sb_size_40=0x000008c1;
    public static final int sb_size_41=0x000008c2;
    public static final int sb_size_42=0x000008c3;
    public static final int sb_size_43=0x000008c4;
    public static final int sb_size_44=0x000008c5;
    public static final int sb_size_45=0x000008c6;
    public static final int sb_size_46=0x000008c7;
    public static final int sb_size_47=0x000008c8;
    public static final int sb_size_48=0x000008c9;
    public static final int sb_size_49=0x000008ca;
    public static final int sb_size_5=0x000008cb;
    public static final int sb_size_50=0x000008cc;
    public static final int sb_size_51=0x000008cd;
    public static final int sb_size_52=0x000008ce;
    public static final int sb_size_53=0x000008cf;
    public static final int sb_size_54=0x000008d0;
    public static final int sb_size_55=0x000008d1;
    public static final int sb_size_56=0x000008d2;
    public static final int sb_size_57=0x000008d3;
    public static final int sb_size_58=0x000008d4;
    public static final int sb_size_59=0x000008d5;
    public static final int sb_size_6=0x000008d6;
    public static final int sb_size_60=0x000008d7;
    public static final int sb_size_61=0x000008d8;
    public static final int sb_size_62=0x000008d9;
    public static final int sb_size_63=0x000008da;
    public static final int sb_size_64=0x000008db;
    public static final int sb_size_65=0x000008dc;
    public static final int sb_size_66=0x000008dd;
    public static final int sb_size_67=0x000008de;
    public static final int sb_size_68=0x000008df;
    public static final int sb_size_69=0x000008e0;
    public static final int sb_size_7=0x000008e1;
    public static final int sb_size_70=0x000008e2;
    public static final int sb_size_71=0x000008e3;
    public static final int sb_size_72=0x000008e4;
    public static final int sb_size_73=0x000008e5;
    public static final int sb_size_74=0x000008e6;
    public static final int sb_size_75=0x000008e7;
    public static final int sb_size_76=0x000008e8;
    public static final int sb_size_77=0x000008e9;
    public static final int sb_size_78=0x000008ea;
    public static final int sb_size_79=0x000008eb;
    public static final int sb_size_8=0x000008ec;
    public static final int sb_size_80=0x000008ed;
    public static final int sb_size_81=0x000008ee;
    public static final int sb_size_82=0x000008ef;
    public static final int sb_size_83=0x000008f0;
    public static final int sb_size_84=0x000008f1;
    public static final int sb_size_85=0x000008f2;
    public static final int sb_size_86=0x000008f3;
    public static final int sb_size_87=0x000008f4;
    public static final int sb_size_88=0x000008f5;
    public static final int sb_size_89=0x000008f6;
    public static final int sb_size_9=0x000008f7;
    public static final int sb_size_90=0x000008f8;
    public static final int sb_size_91=0x000008f9;
    public static final int sb_size_92=0x000008fa;
    public static final int sb_size_93=0x000008fb;
    public static final int sb_size_94=0x000008fc;
    public static final int sb_size_95=0x000008fd;
    public static final int sb_size_96=0x000008fe;
    public static final int sb_size_97=0x000008ff;
    public static final int sb_size_98=0x00000900;
    public static final int sb_size_99=0x00000901;
    /**
     * sb_size_negative_8 takes 0x00000902 (2306), after sb_size_99 at 0x00000901 (2305), because
     * the letter 'n' sorts after every digit.
     */
    public static final int sb_size_negative_8=0x00000902;
    /**
     * The 50 sb_text_size_ entries take 0x00000903 to 0x00000934 (2307–2356) and use the same text
     * ordering. sb_text_size_10 is 0x00000904 and sb_text_size_2 is 0x0000090e (2318).
     */
    public static final int sb_text_size_1=0x00000903;
    public static final int sb_text_size_10=0x00000904;
    public static final int sb_text_size_11=0x00000905;
    public static final int sb_text_size_12=0x00000906;
    public static final int sb_text_size_13=0x00000907;
    public static final int sb_text_size_14=0x00000908;
    public static final int sb_text_size_15=0x00000909;
    public static final int sb_text_size_16=0x0000090a;
    public static final int sb_text_size_17=0x0000090b;
    public static final int sb_text_size_18=0x0000090c;
    public static final int sb_text_size_19=0x0000090d;
    public static final int sb_text_size_2=0x0000090e;
    public static final int sb_text_size_20=0x0000090f;
    public static final int sb_text_size_21=0x00000910;
    public static final int sb_text_size_22=0x00000911;
    public static final int sb_text_size_23=0x00000912;
    public static final int sb_text_size_24=0x00000913;
    public static final int sb_text_size_25=0x00000914;
    public static final int sb_text_size_26=0x00000915;
    public static final int sb_text_size_27=0x00000916;
    public static final int sb_text_size_28=0x00000917;
    public static final int sb_text_size_29=0x00000918;
    public static final int sb_text_size_3=0x00000919;
    public static final int sb_text_size_30=0x0000091a;
    public static final int sb_text_size_31=0x0000091b;
    public static final int sb_text_size_32=0x0000091c;
    public static final int sb_text_size_33=0x0000091d;
    public static final int sb_text_size_34=0x0000091e;
    public static final int sb_text_size_35=0x0000091f;
    public static final int sb_text_size_36=0x00000920;
    public static final int sb_text_size_37=0x00000921;
    public static final int sb_text_size_38=0x00000922;
    public static final int sb_text_size_39=0x00000923;
    public static final int sb_text_size_4=0x00000924;
    public static final int sb_text_size_40=0x00000925;
    public static final int sb_text_size_41=0x00000926;
    public static final int sb_text_size_42=0x00000927;
    public static final int sb_text_size_43=0x00000928;
    public static final int sb_text_size_44=0x00000929;
    public static final int sb_text_size_45=0x0000092a;
    public static final int sb_text_size_46=0x0000092b;
    public static final int sb_text_size_47=0x0000092c;
    public static final int sb_text_size_48=0x0000092d;
    public static final int sb_text_size_49=0x0000092e;
    public static final int sb_text_size_5=0x0000092f;
    public static final int sb_text_size_50=0x00000930;
    public static final int sb_text_size_6=0x00000931;
    public static final int sb_text_size_7=0x00000932;
    public static final int sb_text_size_8=0x00000933;
    public static final int sb_text_size_9=0x00000934;
    /**
     * The seven entries from splash_gradient_radius to term_and_conditions_line_spacing_multiplier
     * take 0x00000935 to 0x0000093b, which are 2357 to 2363.
     */
    public static final int splash_gradient_radius=0x00000935;
    public static final int subtitle_corner_radius=0x00000936;
    public static final int subtitle_outline_width=0x00000937;
    public static final int subtitle_shadow_offset=0x00000938;
    public static final int subtitle_shadow_radius=0x00000939;
    public static final int tab_text_size=0x0000093a;
    public static final int term_and_conditions_line_spacing_multiplier=0x0000093b;
    /**
     * The test_ entries take 0x0000093c to 0x00000947, which are 2364 to 2375.
     */
    public static final int test_mtrl_calendar_day_cornerSize=0x0000093c;
    public static final int test_navigation_bar_active_item_max_width=0x0000093d;
    public static final int test_navigation_bar_active_item_min_width=0x0000093e;
    public static final int test_navigation_bar_active_text_size=0x0000093f;
    public static final int test_navigation_bar_elevation=0x00000940;
    public static final int test_navigation_bar_height=0x00000941;
    public static final int test_navigation_bar_icon_size=0x00000942;
    public static final int test_navigation_bar_item_max_width=0x00000943;
    public static final int test_navigation_bar_item_min_width=0x00000944;
    public static final int test_navigation_bar_label_padding=0x00000945;
    public static final int test_navigation_bar_shadow_height=0x00000946;
    public static final int test_navigation_bar_text_size=0x00000947;
    /**
     * The text_size_ entries take 0x00000948 to 0x00000956 (2376–2390). The two …three_lines names
     * land last because 't' sorts after the digits.
     */
    public static final int text_size_10=0x00000948;
    public static final int text_size_11=0x00000949;
    public static final int text_size_12=0x0000094a;
    public static final int text_size_13=0x0000094b;
    public static final int text_size_14=0x0000094c;
    public static final int text_size_15=0x0000094d;
    public static final int text_size_16=0x0000094e;
    public static final int text_size_18=0x0000094f;
    public static final int text_size_20=0x00000950;
    public static final int text_size_24=0x00000951;
    public static final int text_size_32=0x00000952;
    public static final int text_size_38=0x00000953;
    public static final int text_size_44=0x00000954;
    public static final int text_size_toolbar_subtitle_three_lines=0x00000955;
    public static final int text_size_toolbar_title_three_lines=0x00000956;
    /**
     * The tooltip_ entries take 0x00000957 to 0x0000095e (2391–2398). 2398 is the highest dimen
     * value, and the brace below ends the class.
     */
    public static final int tooltip_corner_radius=0x00000957;
    public static final int tooltip_horizontal_padding=0x00000958;
    public static final int tooltip_margin=0x00000959;
    public static final int tooltip_precise_anchor_extra_offset=0x0000095a;
    public static final int tooltip_precise_anchor_threshold=0x0000095b;
    public static final int tooltip_vertical_padding=0x0000095c;
    public static final int tooltip_y_offset_non_touch=0x0000095d;
    public static final int tooltip_y_offset_touch=0x0000095e;
  }

    /**
     * Attr entries take 63 to 532, the lowest range in the file. Names are ordered by character
     * code, so the four names starting with uppercase E come before those starting with lowercase
     * a.
     */
    public static final class attr {
    /**
     * The Error… entries take 63 to 66. They share their names with the styleable entries
     * EditTextWithCustomError_ErrorDefaultBackground and following, at 6960 to 6963, but no fixed
     * rule links the two numbers.
     */
    public static final int ErrorDefaultBackground = 63;

    public static final int ErrorDefaultBackgroundAbove = 64;

    public static final int ErrorDefaultIcon = 65;

    public static final int ErrorTextColor = 66;

    /**
     * The actionBar… entries take 67 to 77.
     */
    public static final int actionBarDivider = 67;

    public static final int actionBarItemBackground = 68;

    public static final int actionBarPopupTheme = 69;

    public static final int actionBarSize = 70;

    public static final int actionBarSplitStyle = 71;

    public static final int actionBarStyle = 72;

    public static final int actionBarTabBarStyle = 73;

    public static final int actionBarTabStyle = 74;

    public static final int actionBarTabTextStyle = 75;

    public static final int actionBarTheme = 76;

    public static final int actionBarWidgetTheme = 77;

    public static final int actionButtonStyle = 78;

    public static final int actionDropDownStyle = 79;

    public static final int actionLayout = 80;

    public static final int actionMenuTextAppearance = 81;

    public static final int actionMenuTextColor = 82;

    /**
     * The actionMode… entries take 83 to 97.
     */
    public static final int actionModeBackground = 83;

    public static final int actionModeCloseButtonStyle = 84;

    public static final int actionModeCloseContentDescription = 85;

    public static final int actionModeCloseDrawable = 86;

    public static final int actionModeCopyDrawable = 87;

    public static final int actionModeCutDrawable = 88;

    public static final int actionModeFindDrawable = 89;

    public static final int actionModePasteDrawable = 90;

    public static final int actionModePopupWindowStyle = 91;

    public static final int actionModeSelectAllDrawable = 92;

    public static final int actionModeShareDrawable = 93;

    public static final int actionModeSplitBackground = 94;

    public static final int actionModeStyle = 95;

    public static final int actionModeTheme = 96;

    public static final int actionModeWebSearchDrawable = 97;

    public static final int actionOverflowButtonStyle = 98;

    public static final int actionOverflowMenuStyle = 99;

    public static final int actionProviderClass = 100;

    public static final int actionTextColorAlpha = 101;

    public static final int actionViewClass = 102;

    public static final int activityChooserViewStyle = 103;

    public static final int alertDialogButtonGroupStyle = 104;

    public static final int alertDialogCenterButtons = 105;

    public static final int alertDialogStyle = 106;

    public static final int alertDialogTheme = 107;

    public static final int alignmentMode = 108;

    public static final int allowStacking = 109;

    public static final int alpha = 110;

    public static final int alphabeticModifiers = 111;

    public static final int altSrc = 112;

    public static final int animSending = 113;

    public static final int animate_relativeTo = 114;

    public static final int animationMode = 115;

    public static final int appBarLayoutStyle = 116;

    public static final int applyMotionScene = 117;

    public static final int arcMode = 118;

    public static final int arrowHeadLength = 119;

    public static final int arrowShaftLength = 120;

    public static final int assetFileName = 121;

    public static final int assetName = 122;

    public static final int attributeName = 123;

    public static final int autoCompleteTextViewStyle = 124;

    /**
     * The autoSize… entries take 125 to 129.
     */
    public static final int autoSizeMaxTextSize = 125;

    public static final int autoSizeMinTextSize = 126;

    public static final int autoSizePresetSizes = 127;

    public static final int autoSizeStepGranularity = 128;

    public static final int autoSizeTextType = 129;

    public static final int autoTransition = 130;

    /**
     * background is 131, and the background… names it prefixes take 132 to 141.
     * Badge_backgroundColor in styleable (6434) and backgroundColor here (132) show that a
     * styleable value cannot be derived from the attr value.
     */
    public static final int background = 131;

    public static final int backgroundColor = 132;

    public static final int backgroundInsetBottom = 133;

    public static final int backgroundInsetEnd = 134;

    public static final int backgroundInsetStart = 135;

    public static final int backgroundInsetTop = 136;

    public static final int backgroundOverlayColorAlpha = 137;

    public static final int backgroundSplit = 138;

    public static final int backgroundStacked = 139;

    public static final int backgroundTint = 140;

    public static final int backgroundTintMode = 141;

    public static final int badgeGravity = 142;

    public static final int badgeStyle = 143;

    public static final int badgeTextColor = 144;

    public static final int barLength = 145;

    public static final int barrierAllowsGoneWidgets = 146;

    public static final int barrierDirection = 147;

    public static final int barrierMargin = 148;

    /**
     * The behavior_ entries take 149 to 159.
     */
    public static final int behavior_autoHide = 149;

    public static final int behavior_autoShrink = 150;

    public static final int behavior_draggable = 151;

    public static final int behavior_expandedOffset = 152;

    public static final int behavior_fitToContents = 153;

    public static final int behavior_halfExpandedRatio = 154;

    public static final int behavior_hideable = 155;

    public static final int behavior_overlapTop = 156;

    public static final int behavior_peekHeight = 157;

    public static final int behavior_saveFlags = 158;

    public static final int behavior_skipCollapsed = 159;

    public static final int borderWidth = 160;

    public static final int borderlessButtonStyle = 161;

    public static final int bottomAppBarStyle = 162;

    public static final int bottomLeftradius = 163;

    public static final int bottomNavigationStyle = 164;

    public static final int bottomRightradius = 165;

    public static final int bottomSheetDialogTheme = 166;

    public static final int bottomSheetStyle = 167;

    /**
     * The box… entries take 168 to 178.
     */
    public static final int boxBackgroundColor = 168;

    public static final int boxBackgroundMode = 169;

    public static final int boxCollapsedPaddingTop = 170;

    public static final int boxCornerRadiusBottomEnd = 171;

    public static final int boxCornerRadiusBottomStart = 172;

    public static final int boxCornerRadiusTopEnd = 173;

    public static final int boxCornerRadiusTopStart = 174;

    public static final int boxStrokeColor = 175;

    public static final int boxStrokeErrorColor = 176;

    public static final int boxStrokeWidth = 177;

    public static final int boxStrokeWidthFocused = 178;

    /**
     * The two entries at 179 and 180 share their attribute names with the styleable entries at
     * 7886 and 7887.
     */
    public static final int brazeFeedCustomReadIcon = 179;

    public static final int brazeFeedCustomUnReadIcon = 180;

    public static final int brightness = 181;

    /**
     * The buttonBar… entries take 182 to 186.
     */
    public static final int buttonBarButtonStyle = 182;

    public static final int buttonBarNegativeButtonStyle = 183;

    public static final int buttonBarNeutralButtonStyle = 184;

    public static final int buttonBarPositiveButtonStyle = 185;

    public static final int buttonBarStyle = 186;

    public static final int buttonCompat = 187;

    public static final int buttonGravity = 188;

    public static final int buttonIconDimen = 189;

    public static final int buttonPanelSideLayout = 190;

    public static final int buttonSize = 191;

    public static final int buttonStyle = 192;

    public static final int buttonStyleSmall = 193;

    public static final int buttonTint = 194;

    public static final int buttonTintMode = 195;

    /**
     * The card… entries take 196 to 209.
     */
    public static final int cardBackgroundColor = 196;

    public static final int cardCornerRadius = 197;

    public static final int cardElevation = 198;

    public static final int cardForegroundColor = 199;

    public static final int cardLogoDrawable = 200;

    public static final int cardLogoPadding = 201;

    public static final int cardMaxElevation = 202;

    public static final int cardNumber = 203;

    public static final int cardNumberPadding = 204;

    public static final int cardPreventCornerOverlap = 205;

    public static final int cardTextColor = 206;

    public static final int cardTextSize = 207;

    public static final int cardUseCompatPadding = 208;

    public static final int cardViewStyle = 209;

    public static final int chainUseRtl = 210;

    public static final int checkMarkCompat = 211;

    public static final int checkMarkTint = 212;

    public static final int checkMarkTintMode = 213;

    public static final int checkboxStyle = 214;

    /**
     * The checked… entries take 215 to 223.
     */
    public static final int checkedButton = 215;

    public static final int checkedChip = 216;

    public static final int checkedIcon = 217;

    public static final int checkedIconEnabled = 218;

    public static final int checkedIconMargin = 219;

    public static final int checkedIconSize = 220;

    public static final int checkedIconTint = 221;

    public static final int checkedIconVisible = 222;

    public static final int checkedTextViewStyle = 223;

    /**
     * The chip… entries take 224 to 243.
     */
    public static final int chipBackgroundColor = 224;

    public static final int chipCornerRadius = 225;

    public static final int chipEndPadding = 226;

    public static final int chipGroupStyle = 227;

    public static final int chipIcon = 228;

    public static final int chipIconEnabled = 229;

    public static final int chipIconSize = 230;

    public static final int chipIconTint = 231;

    public static final int chipIconVisible = 232;

    public static final int chipMinHeight = 233;

    public static final int chipMinTouchTargetSize = 234;

    public static final int chipSpacing = 235;

    public static final int chipSpacingHorizontal = 236;

    public static final int chipSpacingVertical = 237;

    public static final int chipStandaloneStyle = 238;

    public static final int chipStartPadding = 239;

    public static final int chipStrokeColor = 240;

    public static final int chipStrokeWidth = 241;

    public static final int chipStyle = 242;

    public static final int chipSurfaceColor = 243;

    public static final int circleCrop = 244;

    public static final int circleRadius = 245;

    public static final int circularProgressIndicatorStyle = 246;

    public static final int clickAction = 247;

    /**
     * The clock… entries take 248 to 251.
     */
    public static final int clockFaceBackgroundColor = 248;

    public static final int clockHandColor = 249;

    public static final int clockIcon = 250;

    public static final int clockNumberTextColor = 251;

    /**
     * The closeIcon… entries take 252 to 258.
     */
    public static final int closeIcon = 252;

    public static final int closeIconEnabled = 253;

    public static final int closeIconEndPadding = 254;

    public static final int closeIconSize = 255;

    public static final int closeIconStartPadding = 256;

    public static final int closeIconTint = 257;

    public static final int closeIconVisible = 258;

    public static final int closeItemLayout = 259;

    public static final int collapseContentDescription = 260;

    public static final int collapseIcon = 261;

    public static final int collapsedSize = 262;

    public static final int collapsedTitleGravity = 263;

    public static final int collapsedTitleTextAppearance = 264;

    public static final int collapsingToolbarLayoutStyle = 265;

    /**
     * color is 266, and the color… names it prefixes take 267 to 288.
     */
    public static final int color = 266;

    public static final int colorAccent = 267;

    public static final int colorBackgroundFloating = 268;

    public static final int colorButtonNormal = 269;

    public static final int colorControlActivated = 270;

    public static final int colorControlHighlight = 271;

    public static final int colorControlNormal = 272;

    public static final int colorError = 273;

    public static final int colorOnBackground = 274;

    public static final int colorOnError = 275;

    public static final int colorOnPrimary = 276;

    public static final int colorOnPrimarySurface = 277;

    public static final int colorOnSecondary = 278;

    public static final int colorOnSurface = 279;

    public static final int colorPrimary = 280;

    public static final int colorPrimaryDark = 281;

    public static final int colorPrimarySurface = 282;

    public static final int colorPrimaryVariant = 283;

    public static final int colorScheme = 284;

    public static final int colorSecondary = 285;

    public static final int colorSecondaryVariant = 286;

    public static final int colorSurface = 287;

    public static final int colorSwitchThumbNormal = 288;

    public static final int columnCount = 289;

    public static final int columnOrderPreserved = 290;

    /**
     * The twelve com_ entries take 291 to 302. They match the attribute parts of the styleable
     * entries at 7888 to 7899.
     */
    public static final int com_facebook_auxiliary_view_position = 291;

    public static final int com_facebook_confirm_logout = 292;

    public static final int com_facebook_foreground_color = 293;

    public static final int com_facebook_horizontal_alignment = 294;

    public static final int com_facebook_is_cropped = 295;

    public static final int com_facebook_login_text = 296;

    public static final int com_facebook_logout_text = 297;

    public static final int com_facebook_object_id = 298;

    public static final int com_facebook_object_type = 299;

    public static final int com_facebook_preset_size = 300;

    public static final int com_facebook_style = 301;

    public static final int com_facebook_tooltip_mode = 302;

    public static final int commitIcon = 303;

    /**
     * The constraint… entries take 304 to 309.
     */
    public static final int constraintSet = 304;

    public static final int constraintSetEnd = 305;

    public static final int constraintSetStart = 306;

    public static final int constraint_referenced_ids = 307;

    public static final int constraint_referenced_tags = 308;

    public static final int constraints = 309;

    public static final int content = 310;

    public static final int contentDescription = 311;

    /**
     * The contentInset… entries take 312 to 317, and the contentPadding… entries follow at 318 to
     * 324.
     */
    public static final int contentInsetEnd = 312;

    public static final int contentInsetEndWithActions = 313;

    public static final int contentInsetLeft = 314;

    public static final int contentInsetRight = 315;

    public static final int contentInsetStart = 316;

    public static final int contentInsetStartWithNavigation = 317;

    public static final int contentPadding = 318;

    public static final int contentPaddingBottom = 319;

    public static final int contentPaddingEnd = 320;

    public static final int contentPaddingLeft = 321;

    public static final int contentPaddingRight = 322;

    public static final int contentPaddingStart = 323;

    public static final int contentPaddingTop = 324;

    public static final int contentScrim = 325;

    public static final int contrast = 326;

    public static final int controlBackground = 327;

    public static final int coordinatorLayoutStyle = 328;

    /**
     * The corner… entries take 329 to 339.
     */
    public static final int cornerFamily = 329;

    public static final int cornerFamilyBottomLeft = 330;

    public static final int cornerFamilyBottomRight = 331;

    public static final int cornerFamilyTopLeft = 332;

    public static final int cornerFamilyTopRight = 333;

    public static final int cornerRadius = 334;

    public static final int cornerSize = 335;

    public static final int cornerSizeBottomLeft = 336;

    public static final int cornerSizeBottomRight = 337;

    public static final int cornerSizeTopLeft = 338;

    public static final int cornerSizeTopRight = 339;

    /**
     * The counter… entries take 340 to 345.
     */
    public static final int counterEnabled = 340;

    public static final int counterMaxLength = 341;

    public static final int counterOverflowTextAppearance = 342;

    public static final int counterOverflowTextColor = 343;

    public static final int counterTextAppearance = 344;

    public static final int counterTextColor = 345;

    public static final int crossfade = 346;

    public static final int currentState = 347;

    public static final int curveFit = 348;

    /**
     * The custom… entries take 349 to 357, with customNavigationLayout at 355 sorted in among
     * them.
     */
    public static final int customBoolean = 349;

    public static final int customColorDrawableValue = 350;

    public static final int customColorValue = 351;

    public static final int customDimension = 352;

    public static final int customFloatValue = 353;

    public static final int customIntegerValue = 354;

    public static final int customNavigationLayout = 355;

    public static final int customPixelDimension = 356;

    public static final int customStringValue = 357;

    /**
     * The day… entries take 358 to 361.
     */
    public static final int dayInvalidStyle = 358;

    public static final int daySelectedStyle = 359;

    public static final int dayStyle = 360;

    public static final int dayTodayStyle = 361;

    public static final int defaultButtonBackground = 362;

    public static final int defaultButtonStyle = 363;

    public static final int defaultDuration = 364;

    public static final int defaultQueryHint = 365;

    public static final int defaultState = 366;

    public static final int deltaPolarAngle = 367;

    public static final int deltaPolarRadius = 368;

    public static final int deriveConstraintsFrom = 369;

    public static final int description = 370;

    public static final int dialogCornerRadius = 371;

    public static final int dialogPreferredPadding = 372;

    public static final int dialogTheme = 373;

    public static final int displayOptions = 374;

    public static final int divider = 375;

    public static final int dividerHorizontal = 376;

    public static final int dividerPadding = 377;

    public static final int dividerVertical = 378;

    public static final int dragDirection = 379;

    public static final int dragScale = 380;

    public static final int dragThreshold = 381;

    public static final int drawPath = 382;

    /**
     * The drawable… entries take 383 to 391, with drawableSize at 387 sorted in among the Compat
     * names.
     */
    public static final int drawableBottomCompat = 383;

    public static final int drawableEndCompat = 384;

    public static final int drawableLeftCompat = 385;

    public static final int drawableRightCompat = 386;

    public static final int drawableSize = 387;

    public static final int drawableStartCompat = 388;

    public static final int drawableTint = 389;

    public static final int drawableTintMode = 390;

    public static final int drawableTopCompat = 391;

    /**
     * The drawer… entries take 392 to 400.
     */
    public static final int drawerArrowStyle = 392;

    public static final int drawerBackground = 393;

    public static final int drawerDivider = 394;

    public static final int drawerIconTint = 395;

    public static final int drawerItemBackground = 396;

    public static final int drawerMenu = 397;

    public static final int drawerTextColor = 398;

    public static final int drawerTitle = 399;

    public static final int drawerTitleTextSize = 400;

    public static final int dropDownListViewStyle = 401;

    public static final int dropdownListPreferredItemHeight = 402;

    public static final int duration = 403;

    public static final int editTextBackground = 404;

    public static final int editTextColor = 405;

    public static final int editTextStyle = 406;

    public static final int elevation = 407;

    public static final int elevationOverlayColor = 408;

    public static final int elevationOverlayEnabled = 409;

    public static final int emojiCompatEnabled = 410;

    public static final int emptyPlaceHolderViewId = 411;

    public static final int enableEdgeToEdge = 412;

    /**
     * The endIcon… entries take 413 to 418.
     */
    public static final int endIconCheckable = 413;

    public static final int endIconContentDescription = 414;

    public static final int endIconDrawable = 415;

    public static final int endIconMode = 416;

    public static final int endIconTint = 417;

    public static final int endIconTintMode = 418;

    public static final int enforceMaterialTheme = 419;

    public static final int enforceTextAppearance = 420;

    public static final int ensureMinTouchTargetSize = 421;

    /**
     * The error… entries take 422 to 428, separate from the uppercase Error… entries at 63 to 66.
     */
    public static final int errorContentDescription = 422;

    public static final int errorEnabled = 423;

    public static final int errorIconDrawable = 424;

    public static final int errorIconTint = 425;

    public static final int errorIconTintMode = 426;

    public static final int errorTextAppearance = 427;

    public static final int errorTextColor = 428;

    public static final int expandActivityOverflowButtonDrawable = 429;

    public static final int expanded = 430;

    public static final int expandedHintEnabled = 431;

    /**
     * The expandedTitle… entries take 432 to 438.
     */
    public static final int expandedTitleGravity = 432;

    public static final int expandedTitleMargin = 433;

    public static final int expandedTitleMarginBottom = 434;

    public static final int expandedTitleMarginEnd = 435;

    public static final int expandedTitleMarginStart = 436;

    public static final int expandedTitleMarginTop = 437;

    public static final int expandedTitleTextAppearance = 438;

    public static final int extendMotionSpec = 439;

    public static final int extendedFloatingActionButtonStyle = 440;

    /**
     * The fab… entries take 441 to 447.
     */
    public static final int fabAlignmentMode = 441;

    public static final int fabAnimationMode = 442;

    public static final int fabCradleMargin = 443;

    public static final int fabCradleRoundedCornerRadius = 444;

    public static final int fabCradleVerticalOffset = 445;

    public static final int fabCustomSize = 446;

    public static final int fabSize = 447;

    /**
     * The fastScroll… entries take 448 to 452.
     */
    public static final int fastScrollEnabled = 448;

    public static final int fastScrollHorizontalThumbDrawable = 449;

    public static final int fastScrollHorizontalTrackDrawable = 450;

    public static final int fastScrollVerticalThumbDrawable = 451;

    public static final int fastScrollVerticalTrackDrawable = 452;

    public static final int firstBaselineToTopHeight = 453;

    public static final int floatingActionButtonStyle = 454;

    /**
     * The flow_ entries take 455 to 473.
     */
    public static final int flow_firstHorizontalBias = 455;

    public static final int flow_firstHorizontalStyle = 456;

    public static final int flow_firstVerticalBias = 457;

    public static final int flow_firstVerticalStyle = 458;

    public static final int flow_horizontalAlign = 459;

    public static final int flow_horizontalBias = 460;

    public static final int flow_horizontalGap = 461;

    public static final int flow_horizontalStyle = 462;

    public static final int flow_lastHorizontalBias = 463;

    public static final int flow_lastHorizontalStyle = 464;

    public static final int flow_lastVerticalBias = 465;

    public static final int flow_lastVerticalStyle = 466;

    public static final int flow_maxElementsWrap = 467;

    public static final int flow_padding = 468;

    public static final int flow_verticalAlign = 469;

    public static final int flow_verticalBias = 470;

    public static final int flow_verticalGap = 471;

    public static final int flow_verticalStyle = 472;

    public static final int flow_wrapMode = 473;

    /**
     * The font… entries take 474 to 488.
     */
    public static final int font = 474;

    public static final int fontBackground = 475;

    public static final int fontFamily = 476;

    public static final int fontProviderAuthority = 477;

    public static final int fontProviderCerts = 478;

    public static final int fontProviderFetchStrategy = 479;

    public static final int fontProviderFetchTimeout = 480;

    public static final int fontProviderPackage = 481;

    public static final int fontProviderQuery = 482;

    public static final int fontProviderSystemFontFamily = 483;

    public static final int fontStyle = 484;

    public static final int fontVariationSettings = 485;

    public static final int fontWeight = 486;

    public static final int fontableButtonStyle = 487;

    public static final int fontableTextViewStyle = 488;

    public static final int foregroundInsidePadding = 489;

    public static final int framePosition = 490;

    public static final int gapBetweenBars = 491;

    public static final int gestureInsetBottomIgnored = 492;

    public static final int goIcon = 493;

    public static final int haloColor = 494;

    public static final int haloRadius = 495;

    public static final int headerLayout = 496;

    public static final int height = 497;

    /**
     * The helperText… entries take 498 to 501.
     */
    public static final int helperText = 498;

    public static final int helperTextEnabled = 499;

    public static final int helperTextTextAppearance = 500;

    public static final int helperTextTextColor = 501;

    public static final int hideAnimationBehavior = 502;

    public static final int hideMotionSpec = 503;

    public static final int hideOnContentScroll = 504;

    public static final int hideOnScroll = 505;

    /**
     * The hint… entries take 506 to 509.
     */
    public static final int hintAnimationEnabled = 506;

    public static final int hintEnabled = 507;

    public static final int hintTextAppearance = 508;

    public static final int hintTextColor = 509;

    public static final int hipToolbarSearchStyle = 510;

    public static final int hipToolbarStyle = 511;

    public static final int homeAsUpIndicator = 512;

    public static final int homeLayout = 513;

    public static final int horizontalOffset = 514;

    public static final int hoveredFocusedTranslationZ = 515;

    /**
     * icon is 516, and the icon… names it prefixes take 517 to 529.
     */
    public static final int icon = 516;

    public static final int iconDelivered = 517;

    public static final int iconEndPadding = 518;

    public static final int iconError = 519;

    public static final int iconGravity = 520;

    public static final int iconLeft = 521;

    public static final int iconPadding = 522;

    public static final int iconRead = 523;

    public static final int iconRight = 524;

    public static final int iconSent = 525;

    public static final int iconSize = 526;

    public static final int iconStartPadding = 527;

    public static final int iconTint = 528;

    public static final int iconTintMode = 529;

    public static final int iconifiedByDefault = 530;

    /**
     * The two imageAspectRatio entries take 531 and 532. 532 is the highest attr value, and the
     * brace below ends the class.
     */
    public static final int imageAspectRatio = 531;

    public static final int imageAspectRatioAdjust = 532;
  }


    /**
     * Bool entries take 1244 to 1250. The five abc_ names come first, then isTablet at 1249 and
     * the mtrl_ entry at 1250. These are the last constants before the brace that ends R2.
     */
    public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1244;

    public static final int abc_allow_stacked_button_bar = 1245;

    public static final int abc_config_actionMenuItemAllCaps = 1246;

    public static final int abc_config_closeDialogWhenTouchOutside = 1247;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1248;

    public static final int isTablet = 1249;

    public static final int mtrl_btn_textappearance_all_caps = 1250;
  }
}
