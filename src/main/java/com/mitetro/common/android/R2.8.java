package com.mitetro.common.android;

/**
 * Every field below is a public static final int set to a constant expression, so Java copies the
 * number into each class that reads it. Changing a value here reaches classes already built
 * against it only once they are recompiled too. Because they are constants, these fields can also
 * appear in annotation arguments and switch case labels, where non-final fields would not compile.
 */
public final class R2 {

	/**
	 * Holds 45 entries numbered 1652 through 1696 with no gaps (1696 - 1652 + 1 = 45). Values rise
	 * in step with the names in character-code order. Under that scheme, adding a name in the
	 * middle moves every later value up by one, and each class that reads those constants must
	 * then be recompiled.
	 */
	public static final class dimen {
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
		/**
		 * This is the last dimen value, 1696. Under the same numbering, a new name sorting after
		 * this one would take 1697, which still stays below the drawable range that starts at
		 * 2702.
		 */
		public static final int abc_dropdownitem_text_padding_left = 1696;
	}

	/**
	 * Holds 354 entries numbered 2702 through 3055 with no gaps (3055 - 2702 + 1 = 354), ordered
	 * the same way as dimen. This range does not overlap dimen's 1652 to 1696, so constants from
	 * both classes can share one switch without a duplicate case label.
	 */
	public static final class drawable {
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
		/**
		 * This name sorts before ic_chevron_down_24dp because names are compared by character code
		 * and '8' comes before '_'. The values follow that order, 2747 then 2748.
		 */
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
		/**
		 * This name is distinct from ic_location_on_black_24dp and keeps its own value, 2805. The
		 * trailing 1 places it directly after that name in sort order.
		 */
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
		 * Every "ic_" name precedes every "icon_" name because '_' sorts before 'o'. Numbering
		 * therefore runs on from ic_x_ico_14dp at 2867 to this entry at 2868.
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
		public static final int layer_dialog_anchor_background_dark = 2896;
		public static final int layer_dialog_anchor_background_light = 2897;
		public static final int light_grey_divider = 2898;
		public static final int list_choice_focused = 2899;
		public static final int list_choice_longpressed = 2900;
		public static final int list_choice_selector = 2901;
		public static final int list_choice_transition_pressed = 2902;
		public static final int logo_bar = 2903;
		public static final int logo_tagline = 2904;
		public static final int mastercard_logo = 2905;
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
		public static final int msg_payment_type_bg = 2926;
		public static final int msg_sender_bg = 2927;
		public static final int msg_text_received_bg = 2928;
		public static final int msg_text_sent_bg = 2929;
		public static final int msg_transaction_btn_received_bg = 2930;
		public static final int msg_transaction_btn_sent_bg = 2931;
		public static final int msg_transaction_received_bg = 2932;
		public static final int msg_transaction_sent_bg = 2933;
		public static final int msg_transaction_sent_bottom_half_bg = 2934;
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
		public static final int profile_pic_transformation = 2963;
		public static final int profile_view_background = 2964;
		public static final int profile_view_oval = 2965;
		public static final int profile_view_rectangle = 2966;
		public static final int progress_circular = 2967;
		public static final int progress_horizontal_holo_light = 2968;
		public static final int progress_indeterminate_horizontal_holo_light = 2969;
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
		/**
		 * The "tranparent" names sort before the "transparent" ones because 'p' comes before 's'.
		 * Each spelling is a separate name with its own value: 2983 to 2986 here, then 2987 to
		 * 2988.
		 */
		public static final int rounded_tranparent_green_bg = 2983;
		public static final int rounded_tranparent_grey_bg = 2984;
		public static final int rounded_tranparent_orange_bg = 2985;
		public static final int rounded_tranparent_teal_bg = 2986;
		public static final int rounded_transparent_blue_bg = 2987;
		public static final int rounded_transparent_red_bg = 2988;
		public static final int rounded_white_bg = 2989;
		public static final int rounded_white_bg_bigger_radius = 2990;
		public static final int rounded_white_sml_radius_bg = 2991;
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
		public static final int tooltip_dark = 3048;
		public static final int tooltip_frame_dark = 3049;
		public static final int tooltip_frame_light = 3050;
		public static final int tooltip_light = 3051;
		public static final int tooltip_pressed_dark = 3052;
		public static final int tooltip_pressed_light = 3053;
		public static final int tradie_holding_brick = 3054;
		/**
		 * This is the last drawable value, 3055. Under the same numbering, a new name sorting
		 * after visa_logo would take 3056.
		 */
		public static final int visa_logo = 3055;
	}

}
