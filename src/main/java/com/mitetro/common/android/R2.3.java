package com.mitetro.common.android;

/**
 * Holds a nested styleable class of resource identifier constants for layout
 * and view attributes.
 */
public final class R2 {
  /**
   * Every field below is a Java constant variable: static final, primitive, with a literal
   * initializer. javac therefore copies the number into each class that reads it, so changing a
   * value here does not reach code that was already compiled until that code is recompiled as
   * well. Because these are constant expressions, they can be used as switch case labels and
   * annotation arguments. No two names in this class share a number, and a switch over several of
   * them depends on that, since duplicate case labels do not compile. Declaration order does not
   * follow numeric order, so nothing should depend on the position of a line.
   */
  public static final class styleable {
    /**
     * This name is declared first, but its value falls inside the Constraint_android run. It sits
     * between Constraint_android_minWidth at 6610 and Constraint_android_rotation at 6612. Moving
     * the line is harmless, but the number has to stay as it is.
     */
    public static final int Constraint_android_orientation = 6611;

    /**
     * The ConstraintSet values here run from 6887 to 6910 without gaps, one per name, and they
     * never overlap the Constraint run of 6596 to 6705. An attribute that appears under both
     * prefixes therefore has two different ids. For example, layout_constraintTop_toTopOf is 6889
     * here and 6683 under Constraint, and one cannot stand in for the other.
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

    public static final int ConstraintSet_motionProgress = 6905;

    public static final int ConstraintSet_motionStagger = 6906;

    public static final int ConstraintSet_pathMotionArc = 6907;

    public static final int ConstraintSet_pivotAnchor = 6908;

    public static final int ConstraintSet_transitionEasing = 6909;

    public static final int ConstraintSet_transitionPathRotate = 6910;

    /**
     * The Constraint run is 110 consecutive values, from 6596 to 6705 (6705 - 6596 + 1 = 110). The
     * android_ names take 6596 to 6622, and the rest continue up to visibilityMode at 6705. The
     * shown values then jump to 6887. A new name must take a number that is not already used
     * anywhere in this class.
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

    /**
     * motionProgress has a separate id under each prefix: 6699 here, 6905 under ConstraintSet,
     * 7085 under KeyAttribute and 7101 under KeyCycle.
     */
    public static final int Constraint_motionProgress = 6699;

    public static final int Constraint_motionStagger = 6700;

    public static final int Constraint_pathMotionArc = 6701;

    public static final int Constraint_pivotAnchor = 6702;

    public static final int Constraint_transitionEasing = 6703;

    public static final int Constraint_transitionPathRotate = 6704;

    public static final int Constraint_visibilityMode = 6705;

    /**
     * CoordinatorLayout_Layout takes 6913 to 6919, yet it is declared before
     * CoordinatorLayout_keylines at 6911 and statusBarBackground at 6912. The whole
     * CoordinatorLayout group is the block from 6911 to 6919.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 6913;

    public static final int CoordinatorLayout_Layout_layout_anchor = 6914;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6915;

    public static final int CoordinatorLayout_Layout_layout_behavior = 6916;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6917;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 6918;

    public static final int CoordinatorLayout_Layout_layout_keyline = 6919;

    public static final int CoordinatorLayout_keylines = 6911;

    public static final int CoordinatorLayout_statusBarBackground = 6912;

    /**
     * The CustomAttribute values run from 6920 to 6928, directly after the CoordinatorLayout
     * block.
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
     * The DialogView values run from 6929 to 6950 with no gaps, 22 names in all.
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
     * Divider_typeFace at 6951 and Fontable_typeFace at 7010 share a suffix but are different ids.
     */
    public static final int Divider_typeFace = 6951;

    public static final int DrawerArrowToggle_arrowHeadLength = 6952;

    public static final int DrawerArrowToggle_arrowShaftLength = 6953;

    public static final int DrawerArrowToggle_barLength = 6954;

    public static final int DrawerArrowToggle_color = 6955;

    public static final int DrawerArrowToggle_drawableSize = 6956;

    public static final int DrawerArrowToggle_gapBetweenBars = 6957;

    public static final int DrawerArrowToggle_spinBars = 6958;

    public static final int DrawerArrowToggle_thickness = 6959;

    public static final int EditTextWithCustomError_ErrorDefaultBackground = 6960;

    public static final int EditTextWithCustomError_ErrorDefaultBackgroundAbove = 6961;

    public static final int EditTextWithCustomError_ErrorDefaultIcon = 6962;

    public static final int EditTextWithCustomError_ErrorTextColor = 6963;

    public static final int EmptyRecyclerView_emptyPlaceHolderViewId = 6964;

    /**
     * These two Behavior_Layout values, 6971 and 6972, come after the plain
     * ExtendedFloatingActionButton values of 6965 to 6970, even though they are declared first.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6971;

    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6972;

    public static final int ExtendedFloatingActionButton_collapsedSize = 6965;

    /**
     * ExtendedFloatingActionButton_elevation at 6966 and FloatingActionButton_elevation at 6977
     * are separate ids despite the shared suffix.
     */
    public static final int ExtendedFloatingActionButton_elevation = 6966;

    public static final int ExtendedFloatingActionButton_extendMotionSpec = 6967;

    public static final int ExtendedFloatingActionButton_hideMotionSpec = 6968;

    public static final int ExtendedFloatingActionButton_showMotionSpec = 6969;

    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6970;

    /**
     * The plain FloatingActionButton names take 6973 to 6989, and this Behavior value follows them
     * at 6990. FlowLayout then continues at 6991.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6990;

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

    public static final int FlowLayout_itemSpacing = 6991;

    public static final int FlowLayout_lineSpacing = 6992;

    /**
     * FontFamilyFont runs from 7000 to 7009 and comes right after FontFamily at 6993 to 6999,
     * although it is declared above it.
     */
    public static final int FontFamilyFont_android_font = 7000;

    public static final int FontFamilyFont_android_fontStyle = 7001;

    public static final int FontFamilyFont_android_fontVariationSettings = 7002;

    public static final int FontFamilyFont_android_fontWeight = 7003;

    public static final int FontFamilyFont_android_ttcIndex = 7004;

    /**
     * The android_-prefixed font names (7000 to 7004) and the unprefixed ones (7005 to 7009) are
     * distinct ids. Reading one never yields the other.
     */
    public static final int FontFamilyFont_font = 7005;

    public static final int FontFamilyFont_fontStyle = 7006;

    public static final int FontFamilyFont_fontVariationSettings = 7007;

    public static final int FontFamilyFont_fontWeight = 7008;

    public static final int FontFamilyFont_ttcIndex = 7009;

    public static final int FontFamily_fontProviderAuthority = 6993;

    public static final int FontFamily_fontProviderCerts = 6994;

    public static final int FontFamily_fontProviderFetchStrategy = 6995;

    public static final int FontFamily_fontProviderFetchTimeout = 6996;

    public static final int FontFamily_fontProviderPackage = 6997;

    public static final int FontFamily_fontProviderQuery = 6998;

    public static final int FontFamily_fontProviderSystemFontFamily = 6999;

    public static final int Fontable_typeFace = 7010;

    public static final int ForegroundLinearLayout_android_foreground = 7011;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 7012;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7013;

    /**
     * FragmentContainerView takes 7017 and 7018, after the Fragment values of 7014 to 7016 that
     * are declared below it.
     */
    public static final int FragmentContainerView_android_name = 7017;

    public static final int FragmentContainerView_android_tag = 7018;

    public static final int Fragment_android_id = 7014;

    public static final int Fragment_android_name = 7015;

    public static final int Fragment_android_tag = 7016;

    /**
     * GradientColorItem takes 7031 and 7032, directly after the GradientColor run of 7019 to 7030
     * that is declared below it.
     */
    public static final int GradientColorItem_android_color = 7031;

    public static final int GradientColorItem_android_offset = 7032;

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
     * GridLayout_Layout runs from 7040 to 7053, and the plain GridLayout names of 7033 to 7039
     * come before it numerically, though they are declared after it.
     */
    public static final int GridLayout_Layout_android_layout_height = 7040;

    /**
     * Both layout_margin at 7041 and the per-side margins at 7042 to 7045 have their own ids here.
     * There is no per-side Start or End entry in this group.
     */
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

    public static final int GridLayout_alignmentMode = 7033;

    public static final int GridLayout_columnCount = 7034;

    public static final int GridLayout_columnOrderPreserved = 7035;

    public static final int GridLayout_orientation = 7036;

    public static final int GridLayout_rowCount = 7037;

    public static final int GridLayout_rowOrderPreserved = 7038;

    public static final int GridLayout_useDefaultMargins = 7039;

    /**
     * The ImageFilterView values run from 7054 to 7062, InAppMessageBoundedLayout from 7063 to
     * 7066, and Insets from 7067 to 7070. Together they form one unbroken sequence.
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

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMaxHeight = 7063;

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMaxWidth = 7064;

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMinHeight = 7065;

    public static final int InAppMessageBoundedLayout_inAppMessageBoundedLayoutMinWidth = 7066;

    public static final int Insets_paddingBottomSystemWindowInsets = 7067;

    public static final int Insets_paddingLeftSystemWindowInsets = 7068;

    public static final int Insets_paddingRightSystemWindowInsets = 7069;

    public static final int Insets_paddingTopSystemWindowInsets = 7070;

    /**
     * The KeyAttribute values run from 7071 to 7088, 18 names in all. KeyCycle follows immediately
     * at 7089.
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

    /**
     * KeyAttribute_android_translationX is 7080, while KeyCycle_android_translationX is 7096, a
     * difference of 16. The two are not interchangeable.
     */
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
     * The KeyCycle values start at 7089 and reach 7101 at motionProgress. KeyCycle has no
     * transformPivot entries, so its android_ names are packed closer together than the
     * KeyAttribute ones.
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
  }
}
