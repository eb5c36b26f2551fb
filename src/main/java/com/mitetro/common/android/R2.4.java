package com.mitetro.common.android;

// Holds constant fields of the nested styleable class that give attribute indexes for styleable entries.
public final class R2 {

  /**
   * Every field is a compile-time int constant, so each reference is copied into the calling class
   * when it compiles. Changing a value here does nothing for callers until they are compiled
   * again. Because they are constants, the fields can also serve as annotation arguments and
   * switch case labels, which plain static fields cannot.
   */
  public static final class styleable {
    /**
     * The MotionLayout group starts at 0x00001d0a, above the Motion_ entries listed further down
     * at 0x00001d01 to 0x00001d06. 0x00001d07 to 0x00001d09 belong to no field in this class.
     */
    public static final int MotionLayout_currentState = 0x00001d0a;
    public static final int MotionLayout_layoutDescription = 0x00001d0b;
    public static final int MotionLayout_motionDebug = 0x00001d0c;
    public static final int MotionLayout_motionProgress = 0x00001d0d;
    public static final int MotionLayout_showPaths = 0x00001d0e;
    public static final int MotionScene_defaultDuration = 0x00001d0f;
    public static final int MotionScene_layoutDuringTransition = 0x00001d10;
    public static final int MotionTelltales_telltales_tailColor = 0x00001d11;
    public static final int MotionTelltales_telltales_tailScale = 0x00001d12;
    public static final int MotionTelltales_telltales_velocityMode = 0x00001d13;
    /**
     * These Motion_ entries sort after the MotionLayout, MotionScene and MotionTelltales groups by
     * name. Their values, 0x00001d01 to 0x00001d06, are the lowest in the class.
     */
    public static final int Motion_animate_relativeTo = 0x00001d01;
    public static final int Motion_drawPath = 0x00001d02;
    public static final int Motion_motionPathRotate = 0x00001d03;
    public static final int Motion_motionStagger = 0x00001d04;
    public static final int Motion_pathMotionArc = 0x00001d05;
    public static final int Motion_transitionEasing = 0x00001d06;
    public static final int NamedDivider_fontBackground = 0x00001d14;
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
    public static final int NavigationRailView_headerLayout = 0x00001d20;
    public static final int NavigationRailView_menuGravity = 0x00001d21;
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
    public static final int OnClick_clickAction = 0x00001d39;
    public static final int OnClick_targetId = 0x00001d3a;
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
    public static final int PDFViewPager_assetFileName = 0x00001d47;
    public static final int PDFViewPager_pdfUrl = 0x00001d48;
    public static final int PDFViewPager_scale = 0x00001d49;
    /**
     * This entry comes before the PopupWindow_ fields by name, but its value 0x00001d4d is one
     * above them. PopupWindow_ takes 0x00001d4a to 0x00001d4c, so the longer group name is
     * numbered after the shorter one.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00001d4d;
    public static final int PopupWindow_android_popupAnimationStyle = 0x00001d4a;
    public static final int PopupWindow_android_popupBackground = 0x00001d4b;
    public static final int PopupWindow_overlapAnchor = 0x00001d4c;
    /**
     * The values run without a gap from here to the end of the Slider group at 0x00001dca.
     */
    public static final int ProfileView_backgroundColor = 0x00001d4e;
    public static final int ProfileView_radius = 0x00001d4f;
    public static final int ProfileView_shape = 0x00001d50;
    public static final int PropertySet_android_alpha = 0x00001d51;
    public static final int PropertySet_android_visibility = 0x00001d52;
    public static final int PropertySet_layout_constraintTag = 0x00001d53;
    public static final int PropertySet_motionProgress = 0x00001d54;
    public static final int PropertySet_visibilityMode = 0x00001d55;
    public static final int RadialViewGroup_materialCircleRadius = 0x00001d56;
    public static final int RangeSlider_minSeparation = 0x00001d57;
    public static final int RangeSlider_values = 0x00001d58;
    public static final int RecycleListView_paddingBottomNoButtons = 0x00001d59;
    public static final int RecycleListView_paddingTopNoTitle = 0x00001d5a;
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
    public static final int RoundedCornerImageView_bottomLeftradius = 0x00001d67;
    public static final int RoundedCornerImageView_bottomRightradius = 0x00001d68;
    public static final int RoundedCornerImageView_radius = 0x00001d69;
    public static final int RoundedCornerImageView_shape = 0x00001d6a;
    public static final int RoundedCornerImageView_topLeftradius = 0x00001d6b;
    public static final int RoundedCornerImageView_topRightradius = 0x00001d6c;
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x00001d6d;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00001d6e;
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
    public static final int SendBirdTheme_sb_appbar_style = 0x00001d80;
    public static final int SendBirdTheme_sb_channel_message_list_style = 0x00001d81;
    public static final int SendBirdTheme_sb_channel_preview_style = 0x00001d82;
    public static final int SendBirdTheme_sb_dialog_view_style = 0x00001d83;
    public static final int SendBirdTheme_sb_message_file_style = 0x00001d84;
    public static final int SendBirdTheme_sb_message_input_style = 0x00001d85;
    public static final int SendBirdTheme_sb_recycler_view_style = 0x00001d86;
    public static final int SendBirdTheme_sb_status_frame_style = 0x00001d87;
    public static final int SendBirdTheme_sb_toast_view_style = 0x00001d88;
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
    public static final int SignInButton_buttonSize = 0x00001db2;
    public static final int SignInButton_colorScheme = 0x00001db3;
    public static final int SignInButton_scopeUris = 0x00001db4;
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
     * SnackbarLayout_ values start at 0x00001dce, right after the Snackbar_ fields below, which
     * hold 0x00001dcb to 0x00001dcd. This is the same split between name order and value order as
     * the PopupWindow groups.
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
     * These three sit below the SnackbarLayout_ values above: 0x00001dcb, 0x00001dcc, 0x00001dcd.
     */
    public static final int Snackbar_snackbarButtonStyle = 0x00001dcb;
    public static final int Snackbar_snackbarStyle = 0x00001dcc;
    public static final int Snackbar_snackbarTextViewStyle = 0x00001dcd;
    /**
     * The Spinner group ends at 0x00001dda. The next values, 0x00001ddb and 0x00001ddc, go to the
     * State_ fields listed further down, not to the line that follows here.
     */
    public static final int Spinner_android_dropDownWidth = 0x00001dd6;
    public static final int Spinner_android_entries = 0x00001dd7;
    public static final int Spinner_android_popupBackground = 0x00001dd8;
    public static final int Spinner_android_prompt = 0x00001dd9;
    public static final int Spinner_popupTheme = 0x00001dda;
    /**
     * StateListDrawableItem_android_drawable takes 0x00001de3, one above the last
     * StateListDrawable_ value 0x00001de2 below. It is listed first only because of its name.
     */
    public static final int StateListDrawableItem_android_drawable = 0x00001de3;
    public static final int StateListDrawable_android_constantSize = 0x00001ddd;
    public static final int StateListDrawable_android_dither = 0x00001dde;
    public static final int StateListDrawable_android_enterFadeDuration = 0x00001ddf;
    public static final int StateListDrawable_android_exitFadeDuration = 0x00001de0;
    public static final int StateListDrawable_android_variablePadding = 0x00001de1;
    public static final int StateListDrawable_android_visible = 0x00001de2;
    /**
     * StateSet_defaultState, at 0x00001de4, follows StateListDrawableItem at 0x00001de3. Values
     * here rise again in the same order as the listing.
     */
    public static final int StateSet_defaultState = 0x00001de4;
    /**
     * The State_ pair holds 0x00001ddb and 0x00001ddc, below both StateListDrawable groups listed
     * above it. Group State comes before StateListDrawable by value.
     */
    public static final int State_android_id = 0x00001ddb;
    public static final int State_constraints = 0x00001ddc;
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
    public static final int SubsamplingScaleImageView_assetName = 0x00001df1;
    public static final int SubsamplingScaleImageView_panEnabled = 0x00001df2;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x00001df3;
    public static final int SubsamplingScaleImageView_src = 0x00001df4;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x00001df5;
    public static final int SubsamplingScaleImageView_zoomEnabled = 0x00001df6;
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x00001df7;
    public static final int SwitchCompat_android_textOff = 0x00001df8;
    public static final int SwitchCompat_android_textOn = 0x00001df9;
    public static final int SwitchCompat_android_thumb = 0x00001dfa;
    public static final int SwitchCompat_showText = 0x00001dfb;
    public static final int SwitchCompat_splitTrack = 0x00001dfc;
    public static final int SwitchCompat_switchMinWidth = 0x00001dfd;
    public static final int SwitchCompat_switchPadding = 0x00001dfe;
    public static final int SwitchCompat_switchTextAppearance = 0x00001dff;
    /**
     * The value crosses from 0x00001dff to 0x00001e00 here. The upper bytes change, but the
     * one-step spacing between entries does not.
     */
    public static final int SwitchCompat_thumbTextPadding = 0x00001e00;
    public static final int SwitchCompat_thumbTint = 0x00001e01;
    public static final int SwitchCompat_thumbTintMode = 0x00001e02;
    public static final int SwitchCompat_track = 0x00001e03;
    public static final int SwitchCompat_trackTint = 0x00001e04;
    public static final int SwitchCompat_trackTintMode = 0x00001e05;
    public static final int SwitchMaterial_useMaterialThemeColors = 0x00001e06;
    public static final int TabItem_android_icon = 0x00001e07;
    public static final int TabItem_android_layout = 0x00001e08;
    public static final int TabItem_android_text = 0x00001e09;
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
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x00001e34;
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
    /**
     * This is the highest value in the class, 0x00001e56. A field added to a group that comes
     * later by name would take the next value after this one.
     */
    public static final int TextInputLayout_errorTextAppearance = 0x00001e56;
  }
}
