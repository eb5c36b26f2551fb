package com.mitetro.common.android;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. Such a constant can be used as an annotation value or a switch case
 * label, and javac copies its number into every class that reads it. After a value changes here,
 * already compiled users keep the old number until they are rebuilt too.
 */
public final class R2 {
  /**
   * The entries run in strict sequence from 63 to 532, one number per name with no gaps or
   * repeats, 470 in all. Names are ordered by character code, so case matters when finding where a
   * new name belongs.
   */
  public static final class attr {
    /**
     * The capitalised Error... names sort ahead of every lowercase name by character code, which
     * is why they hold the lowest numbers, 63 to 66.
     */
    public static final int ErrorDefaultBackground = 63;

    public static final int ErrorDefaultBackgroundAbove = 64;

    public static final int ErrorDefaultIcon = 65;

    /**
     * ErrorTextColor (66) and errorTextColor (428) differ only in case. Java treats them as two
     * separate constants, so picking the wrong one still compiles and simply yields the other
     * number.
     */
    public static final int ErrorTextColor = 66;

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

    /**
     * animate_relativeTo sits between animSending and animationMode because 'S' sorts before 'a'
     * and 'e' sorts before 'i' by character code.
     */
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

    public static final int autoSizeMaxTextSize = 125;

    public static final int autoSizeMinTextSize = 126;

    public static final int autoSizePresetSizes = 127;

    public static final int autoSizeStepGranularity = 128;

    public static final int autoSizeTextType = 129;

    public static final int autoTransition = 130;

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

    public static final int brazeFeedCustomReadIcon = 179;

    public static final int brazeFeedCustomUnReadIcon = 180;

    public static final int brightness = 181;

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

    public static final int checkedButton = 215;

    public static final int checkedChip = 216;

    public static final int checkedIcon = 217;

    public static final int checkedIconEnabled = 218;

    public static final int checkedIconMargin = 219;

    public static final int checkedIconSize = 220;

    public static final int checkedIconTint = 221;

    public static final int checkedIconVisible = 222;

    public static final int checkedTextViewStyle = 223;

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

    public static final int clockFaceBackgroundColor = 248;

    public static final int clockHandColor = 249;

    public static final int clockIcon = 250;

    public static final int clockNumberTextColor = 251;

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
     * This underscore group follows columnOrderPreserved because "col" sorts before "com". Its
     * twelve names take the contiguous block from 291 to 302.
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

    public static final int constraintSet = 304;

    public static final int constraintSetEnd = 305;

    public static final int constraintSetStart = 306;

    public static final int constraint_referenced_ids = 307;

    public static final int constraint_referenced_tags = 308;

    public static final int constraints = 309;

    public static final int content = 310;

    public static final int contentDescription = 311;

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

    public static final int counterEnabled = 340;

    public static final int counterMaxLength = 341;

    public static final int counterOverflowTextAppearance = 342;

    public static final int counterOverflowTextColor = 343;

    public static final int counterTextAppearance = 344;

    public static final int counterTextColor = 345;

    public static final int crossfade = 346;

    public static final int currentState = 347;

    public static final int curveFit = 348;

    public static final int customBoolean = 349;

    public static final int customColorDrawableValue = 350;

    public static final int customColorValue = 351;

    public static final int customDimension = 352;

    public static final int customFloatValue = 353;

    public static final int customIntegerValue = 354;

    public static final int customNavigationLayout = 355;

    public static final int customPixelDimension = 356;

    public static final int customStringValue = 357;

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

    public static final int drawableBottomCompat = 383;

    public static final int drawableEndCompat = 384;

    public static final int drawableLeftCompat = 385;

    public static final int drawableRightCompat = 386;

    public static final int drawableSize = 387;

    public static final int drawableStartCompat = 388;

    public static final int drawableTint = 389;

    public static final int drawableTintMode = 390;

    public static final int drawableTopCompat = 391;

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

    public static final int endIconCheckable = 413;

    public static final int endIconContentDescription = 414;

    public static final int endIconDrawable = 415;

    public static final int endIconMode = 416;

    public static final int endIconTint = 417;

    public static final int endIconTintMode = 418;

    public static final int enforceMaterialTheme = 419;

    public static final int enforceTextAppearance = 420;

    public static final int ensureMinTouchTargetSize = 421;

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

    public static final int expandedTitleGravity = 432;

    public static final int expandedTitleMargin = 433;

    public static final int expandedTitleMarginBottom = 434;

    public static final int expandedTitleMarginEnd = 435;

    public static final int expandedTitleMarginStart = 436;

    public static final int expandedTitleMarginTop = 437;

    public static final int expandedTitleTextAppearance = 438;

    public static final int extendMotionSpec = 439;

    public static final int extendedFloatingActionButtonStyle = 440;

    public static final int fabAlignmentMode = 441;

    public static final int fabAnimationMode = 442;

    public static final int fabCradleMargin = 443;

    public static final int fabCradleRoundedCornerRadius = 444;

    public static final int fabCradleVerticalOffset = 445;

    public static final int fabCustomSize = 446;

    public static final int fabSize = 447;

    public static final int fastScrollEnabled = 448;

    public static final int fastScrollHorizontalThumbDrawable = 449;

    public static final int fastScrollHorizontalTrackDrawable = 450;

    public static final int fastScrollVerticalThumbDrawable = 451;

    public static final int fastScrollVerticalTrackDrawable = 452;

    public static final int firstBaselineToTopHeight = 453;

    public static final int floatingActionButtonStyle = 454;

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

    public static final int helperText = 498;

    public static final int helperTextEnabled = 499;

    public static final int helperTextTextAppearance = 500;

    public static final int helperTextTextColor = 501;

    public static final int hideAnimationBehavior = 502;

    public static final int hideMotionSpec = 503;

    public static final int hideOnContentScroll = 504;

    public static final int hideOnScroll = 505;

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

    public static final int imageAspectRatio = 531;

    public static final int imageAspectRatioAdjust = 532;
  }

  /**
   * The values 1244 to 1250 lie above the whole attr range of 63 to 532, so no attr value equals a
   * bool value. Constants from both classes can therefore be case labels in one switch without a
   * duplicate-label error.
   */
  public static final class bool {
    /**
     * The ordering rule is the same as in attr: the abc_ names come first, then isTablet, then
     * mtrl_btn_textappearance_all_caps, giving seven consecutive values.
     */
    public static final int abc_action_bar_embed_tabs = 1244;

    public static final int abc_allow_stacked_button_bar = 1245;

    public static final int abc_config_actionMenuItemAllCaps = 1246;

    public static final int abc_config_closeDialogWhenTouchOutside = 1247;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1248;

    public static final int isTablet = 1249;

    public static final int mtrl_btn_textappearance_all_caps = 1250;
  }
}
