package com.mitetro.common.android;

/**
 * Holds only int constants and no state. Being final, no subclass can hide these fields behind new
 * ones with the same names.
 */
public final class R2 {

    /**
     * A static nested class, so constants are read as R2.styleable.NAME without any instance of
     * R2.
     */
    public static final class styleable {

        /**
         * Each field is a static final int set from a literal, which makes it a compile-time
         * constant. It can serve as an annotation element or a switch case label, and its value is
         * copied into every class that reads it. A class compiled against an old value keeps that
         * old value until it is recompiled.
         */
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6481;

        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6482;

        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6483;

        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6484;

        public static final int ButtonBarLayout_allowStacking = 6485;

        public static final int Capability_queryPatterns = 6486;

        public static final int Capability_shortcutMatchRequired = 6487;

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

        public static final int ChannelPreview_sb_channel_preview_last_message_appearance = 6501;

        public static final int ChannelPreview_sb_channel_preview_member_count_appearance = 6502;

        public static final int ChannelPreview_sb_channel_preview_title_appearance = 6503;

        public static final int ChannelPreview_sb_channel_preview_unread_count_appearance = 6504;

        public static final int ChannelPreview_sb_channel_preview_updated_at_appearance = 6505;

        public static final int CheckedTextView_android_checkMark = 6506;

        public static final int CheckedTextView_checkMarkCompat = 6507;

        public static final int CheckedTextView_checkMarkTint = 6508;

        public static final int CheckedTextView_checkMarkTintMode = 6509;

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
         * The ChipGroup_ group is separate from the Chip_ group above it, even though both names
         * start with "Chip". Its numbering carries straight on from Chip_textStartPadding, which
         * is 6551, so ChipGroup_checkedChip is 6552.
         */
        public static final int ChipGroup_checkedChip = 6552;

        public static final int ChipGroup_chipSpacing = 6553;

        public static final int ChipGroup_chipSpacingHorizontal = 6554;

        public static final int ChipGroup_chipSpacingVertical = 6555;

        public static final int ChipGroup_selectionRequired = 6556;

        public static final int ChipGroup_singleLine = 6557;

        public static final int ChipGroup_singleSelection = 6558;

        public static final int CircularProgressIndicator_indicatorDirectionCircular = 6559;

        public static final int CircularProgressIndicator_indicatorInset = 6560;

        public static final int CircularProgressIndicator_indicatorSize = 6561;

        public static final int ClockFaceView_clockFaceBackgroundColor = 6562;

        public static final int ClockFaceView_clockNumberTextColor = 6563;

        public static final int ClockHandView_clockHandColor = 6564;

        public static final int ClockHandView_materialCircleRadius = 6565;

        public static final int ClockHandView_selectorSize = 6566;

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
         * The CollapsingToolbarLayout_Layout_ constants form their own group. layout_collapseMode
         * here is 6585, while CollapsingToolbarLayout_titleCollapseMode above is 6582, so the two
         * are not interchangeable.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6585;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6586;

        /**
         * ColorStateListItem_alpha (6587) and ColorStateListItem_android_alpha (6588) are distinct
         * constants, and one cannot stand in for the other.
         */
        public static final int ColorStateListItem_alpha = 6587;

        public static final int ColorStateListItem_android_alpha = 6588;

        public static final int ColorStateListItem_android_color = 6589;

        /**
         * The same split applies to ColorStateListItem_android_lStar (6590) and
         * ColorStateListItem_lStar (6591).
         */
        public static final int ColorStateListItem_android_lStar = 6590;

        public static final int ColorStateListItem_lStar = 6591;

        public static final int CompoundButton_android_button = 6592;

        public static final int CompoundButton_buttonCompat = 6593;

        public static final int CompoundButton_buttonTint = 6594;

        public static final int CompoundButton_buttonTintMode = 6595;

        /**
         * Numbering jumps here from 6595 to 6706, leaving 110 values unused in this class. No
         * constant can be found by adding an offset to another. For example,
         * CompoundButton_buttonTintMode + 1 gives 6596, not this field's 6706.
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

        /**
         * ConstraintLayout_Layout_chainUseRtl (6723) and ConstraintSet_chainUseRtl (6832) share a
         * suffix but not a value, so only the full name picks the right constant.
         */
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
         * The ConstraintLayout_placeholder_ group follows ConstraintLayout_Layout_ and keeps the
         * same count: layout_optimizationLevel is 6796, then content is 6797 and
         * placeholder_emptyVisibility is 6798.
         */
        public static final int ConstraintLayout_placeholder_content = 6797;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6798;

        /**
         * Most ConstraintSet_ names repeat a suffix from the ConstraintLayout_Layout_ group, but
         * with different values. For example, flow_horizontalGap is 6733 in the layout group and
         * 6843 here, a difference of 110. Swapping one prefix for the other compiles fine but
         * yields another number.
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

        /**
         * ConstraintSet_animate_relativeTo (6828) has no counterpart among the
         * ConstraintLayout_Layout_ names shown.
         */
        public static final int ConstraintSet_animate_relativeTo = 6828;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6829;

        public static final int ConstraintSet_barrierDirection = 6830;

        public static final int ConstraintSet_barrierMargin = 6831;

        public static final int ConstraintSet_chainUseRtl = 6832;

        public static final int ConstraintSet_constraint_referenced_ids = 6833;

        public static final int ConstraintSet_constraint_referenced_tags = 6834;

        /**
         * ConstraintSet_deriveConstraintsFrom (6835) and ConstraintSet_drawPath (6836) have no
         * ConstraintLayout_Layout_ counterpart either. Because they sit between shared names, the
         * offset between matching suffixes in the two groups is not the same everywhere.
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

        /**
         * Here the offset shifts. ConstraintSet_layout_constrainedHeight is 6855 and
         * ConstraintLayout_Layout_layout_constrainedHeight is 6746, a gap of 109, not the 110 seen
         * for flow_horizontalGap. No fixed offset maps one group onto the other.
         */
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

        /**
         * This is the highest value in the class, 6886.
         * ConstraintLayout_Layout_layout_constraintTag holds 6777 for the same suffix.
         */
        public static final int ConstraintSet_layout_constraintTag = 6886;
    }
}
