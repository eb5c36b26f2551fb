package com.mitetro.common.android;

/**
 * Holds int constants grouped in two nested classes, read as R2.styleable.X and R2.style.X. Each
 * field is static final with a constant initializer, so it is a compile-time constant. Java copies
 * such values into any class that reads them when that class is compiled. Changing a number here
 * therefore has no effect on already compiled callers until they are rebuilt.
 */
public final class R2 {
	/**
	 * Every value in this group lies between 7767 and 7911 and rises by one per line. That gives
	 * 7911 - 7767 + 1 = 145 constants. No value here falls inside the 4884..5034 range used by the
	 * style group below.
	 */
	public static final class styleable {
		/**
		 * Lines are ordered by name, and each value is one more than the line above it. Placing a
		 * new name between two existing ones has no free number left. Any value chosen has to be
		 * checked by hand against both groups, because Java does not reject two constants with the
		 * same int.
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
		 * The ThemeEnforcement entries use 7798..7800 and continue straight on from the
		 * TextInputLayout block with no gap.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 7798;
		public static final int ThemeEnforcement_enforceMaterialTheme = 7799;
		public static final int ThemeEnforcement_enforceTextAppearance = 7800;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_line_color = 7801;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_line_height = 7802;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_margin_left = 7803;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_divide_margin_right = 7804;
		public static final int ThemeableRecyclerView_sb_pager_recycler_view_use_divide_line = 7805;
		public static final int Title_description_description = 7806;
		public static final int Title_description_title = 7807;
		public static final int ToastView_sb_toast_background = 7808;
		public static final int ToastView_sb_toast_text_appearance = 7809;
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
		/**
		 * Toolbar_titleMargin (7832) and Toolbar_titleMargins (7837) differ only by a final "s"
		 * but are separate constants. Swapping one for the other still compiles and silently picks
		 * up a different number.
		 */
		public static final int Toolbar_titleMargin = 7832;
		public static final int Toolbar_titleMarginBottom = 7833;
		public static final int Toolbar_titleMarginEnd = 7834;
		public static final int Toolbar_titleMarginStart = 7835;
		public static final int Toolbar_titleMarginTop = 7836;
		public static final int Toolbar_titleMargins = 7837;
		public static final int Toolbar_titleTextAppearance = 7838;
		public static final int Toolbar_titleTextColor = 7839;
		public static final int Tooltip_android_layout_margin = 7840;
		public static final int Tooltip_android_minHeight = 7841;
		public static final int Tooltip_android_minWidth = 7842;
		public static final int Tooltip_android_padding = 7843;
		public static final int Tooltip_android_text = 7844;
		public static final int Tooltip_android_textAppearance = 7845;
		public static final int Tooltip_backgroundTint = 7846;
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
		 * Transition_android_id (7858) and ViewStubCompat_android_id (7883) share the attribute
		 * suffix but belong to different groups and hold different values. The part before the
		 * first underscore is what keeps them apart.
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
		public static final int Variant_constraints = 7869;
		public static final int Variant_region_heightLessThan = 7870;
		public static final int Variant_region_heightMoreThan = 7871;
		public static final int Variant_region_widthLessThan = 7872;
		public static final int Variant_region_widthMoreThan = 7873;
		/**
		 * View_android_theme (7875) and View_theme (7878) differ only by the android_ part and
		 * hold different values. The same pairing applies to View_android_focusable versus the
		 * other View_ names. Do not merge them because the names look alike.
		 */
		public static final int View_android_focusable = 7874;
		public static final int View_android_theme = 7875;
		public static final int View_paddingEnd = 7876;
		public static final int View_paddingStart = 7877;
		public static final int View_theme = 7878;
		/**
		 * ViewBackgroundHelper follows every View_ entry rather than sorting by raw characters.
		 * This group is ordered by the prefix before the attribute name and then by the attribute
		 * name.
		 */
		public static final int ViewBackgroundHelper_android_background = 7879;
		public static final int ViewBackgroundHelper_backgroundTint = 7880;
		public static final int ViewBackgroundHelper_backgroundTintMode = 7881;
		/**
		 * ViewPager2_android_orientation (7882) is the only entry under its prefix in this range.
		 */
		public static final int ViewPager2_android_orientation = 7882;
		public static final int ViewStubCompat_android_id = 7883;
		public static final int ViewStubCompat_android_inflatedId = 7884;
		public static final int ViewStubCompat_android_layout = 7885;
		/**
		 * The lowercase prefixes from here on come after all the capitalised ones and keep the
		 * one-step numbering, running 7886..7911.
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
		 * The payment_messages entries fill 7900..7911. 7911 is the last value in this group, so a
		 * name added after it would start at 7912.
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
	 * Every value in this group lies between 4884 and 5034 and rises by one per line. That gives
	 * 5034 - 4884 + 1 = 151 constants. The range sits well below the styleable one, so the two
	 * groups never collide in the values shown.
	 */
	public static final class style {
		/**
		 * Names here are in plain character order, where an underscore sorts after letters. The
		 * rules in the comments below follow from that.
		 */
		public static final int AlertDialog_AppCompat = 4884;
		public static final int AlertDialog_AppCompat_Light = 4885;
		public static final int AndroidThemeColorAccentYellow = 4886;
		public static final int Animation = 4887;
		public static final int Animation_AppCompat_Dialog = 4888;
		public static final int Animation_AppCompat_DropDownUp = 4889;
		public static final int Animation_AppCompat_Tooltip = 4890;
		public static final int Animation_Design_BottomSheetDialog = 4891;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 4892;
		public static final int Animation_SendBird_Dialog = 4893;
		/**
		 * AppTheme (4894) comes before AppThemeDark (4895), which comes before
		 * AppTheme_AppBarOverlay (4896). "D" sorts before "_", so the dark variant sits between
		 * the base name and its underscore children.
		 */
		public static final int AppTheme = 4894;
		public static final int AppThemeDark = 4895;
		public static final int AppTheme_AppBarOverlay = 4896;
		public static final int AppTheme_PopupOverlay = 4897;
		/**
		 * BaseAppTheme (4898) sorts ahead of Base_AlertDialog_AppCompat (4902) for the same
		 * reason: "A" comes before "_".
		 */
		public static final int BaseAppTheme = 4898;
		public static final int BaseAppTheme_hiTheme = 4899;
		public static final int BaseAppTheme_hiTheme_Transparent = 4900;
		public static final int BaseAppTheme_hiTheme_TransparentStatus = 4901;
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
		 * Base_ThemeOverlay_* (from 4965) comes before Base_Theme_* (from 4977) because "O" sorts
		 * before "_". Searching for a Base_Theme name among the overlays will not find it.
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
		 * The Base_V11, Base_V12, Base_V14 and Base_V21 prefixes are ordered by their number as
		 * text. Each block continues the count without gaps, from 5010 to 5034.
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
		 * 5034 is the last value in this group, so a name added after it would start at 5035.
		 */
		public static final int Base_V21_Theme_MaterialComponents = 5034;
	}
}
