package com.mitetro.common.android;

/**
 * Holds only int constants, grouped by kind in nested classes. Callers write R2.drawable.name or
 * R2.id.name, so the lowercase nested class names are part of every reference and stay as they
 * are. Each field is static final with a literal initializer, which makes it a compile-time
 * constant. The Java compiler copies the number into every class that uses it instead of reading
 * this field at run time. A changed value therefore does not reach classes already compiled
 * against the old one until they are rebuilt. A mix of rebuilt and stale classes would disagree
 * about which number belongs to which name.
 */
public final class R2 {
  /**
   * Values run without gaps from 2399 to 2701, one per field, so there are 303 entries (2701 -
   * 2399 + 1). Fields are in ascending value order and ascending name order together, so a name's
   * position follows from its value: position = value - 2399. For example, abc_vector_test at 2489
   * is position 90, counting from zero. Adding a name in its sorted place while keeping the run
   * gapless would shift every later value up by one. Per the note above, every class using those
   * later names would then have to be recompiled.
   */
  public static final class drawable {
    /**
     * Lowest value in the class; nothing here uses a number below 2399.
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
    /**
     * Names sort by character code, not by prefix group, so unprefixed names follow straight on
     * from the abc_ block.
     */
    public static final int amex_logo = 2490;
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
    public static final int avd_hide_password = 2502;
    public static final int avd_show_password = 2503;
    public static final int background_hipages_dialog = 2504;
    public static final int banner_action_text_orange = 2505;
    public static final int banner_action_text_teal = 2506;
    public static final int banner_light_charcoal_bg = 2507;
    public static final int banner_orange_bg = 2508;
    public static final int banner_text_light_blue = 2509;
    public static final int banner_text_orange = 2510;
    public static final int banner_text_teal = 2511;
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
    public static final int bubble_message_centre_error_received = 2608;
    public static final int bubble_message_centre_error_sent = 2609;
    public static final int bubble_message_centre_payment_failed_sent = 2610;
    public static final int bubble_message_centre_received = 2611;
    public static final int bubble_message_centre_received_loading = 2612;
    public static final int bubble_message_centre_sending = 2613;
    public static final int bubble_message_centre_sent = 2614;
    public static final int bubble_message_centre_sent_loading = 2615;
    public static final int bubble_partnership_payment_sent = 2616;
    public static final int button_bg_scrolltobottom_enabled_dark = 2617;
    public static final int button_bg_scrolltobottom_enabled_light = 2618;
    public static final int button_bg_scrolltobottom_pressed_dark = 2619;
    public static final int button_bg_scrolltobottom_pressed_light = 2620;
    public static final int checkbox_teal_square_selector = 2621;
    public static final int circle_bubble_accept_green = 2622;
    public static final int circle_bubble_charcoal = 2623;
    public static final int circle_bubble_green = 2624;
    public static final int circle_bubble_orange = 2625;
    public static final int circle_bubble_white = 2626;
    public static final int circle_orange_bg = 2627;
    public static final int close_16dp = 2628;
    /**
     * '_' has a lower character code than 'd', which is why close_16dp comes just before this
     * name.
     */
    public static final int closed_btn_white_charcoal_border = 2629;
    /**
     * All com_ names come before common_ names because '_' sorts below 'm'.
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
     * First name past the com_ block; the 'm' after "com" places it after every "com_" name.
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
    public static final int design_fab_background = 2696;
    public static final int design_ic_visibility = 2697;
    public static final int design_ic_visibility_off = 2698;
    public static final int design_password_eye = 2699;
    public static final int design_snackbar_background = 2700;
    /**
     * Highest drawable value. The id group starts at 3900, so no number is shared between the two
     * groups in this class, and a value alone shows which group it came from.
     */
    public static final int divider = 2701;
  }

  /**
   * Same layout as drawable, in its own range: values run without gaps from 3900 to 3983, so there
   * are 84 entries, and position = value - 3900. For example, tvTitle at 3949 is position 49.
   * Because these are constant expressions they can be used as switch case labels and annotation
   * arguments. A switch with two labels of equal value does not compile, so keeping every number
   * distinct keeps such switches valid.
   */
  public static final class id {
    /**
     * Ordering is by character code, and uppercase letters sort before '_'. That is why
     * textWatcher precedes text_input_end_icon here.
     */
    public static final int textWatcher = 3900;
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
    /**
     * Same rule: 'D' and 'P' sort before '_', so titleDividerNoCustom and titlePanel sit between
     * title and title_template.
     */
    public static final int title = 3914;
    public static final int titleDividerNoCustom = 3915;
    public static final int titlePanel = 3916;
    public static final int title_template = 3917;
    public static final int toastPanel = 3918;
    public static final int toolbar_button = 3919;
    public static final int toolbar_main = 3920;
    public static final int toolbar_subtitle = 3921;
    public static final int toolbar_title = 3922;
    public static final int toolbar_vgBottomContent = 3923;
    public static final int top = 3924;
    public static final int topPanel = 3925;
    public static final int top_to_bottom = 3926;
    public static final int touch_outside = 3927;
    public static final int transition_current_scene = 3928;
    public static final int transition_layout_save = 3929;
    public static final int transition_position = 3930;
    public static final int transition_scene_layoutid_cache = 3931;
    public static final int transition_transform = 3932;
    public static final int triangle = 3933;
    /**
     * The tv names sort after toolbar_ and triangle because 'v' comes after 'o' and 'r'.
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
     * vg names come before view_ names since 'g' sorts below 'i'.
     */
    public static final int vgBroadcast = 3963;
    public static final int vgCoverView = 3964;
    public static final int vgGroup = 3965;
    public static final int vgSuperGroup = 3966;
    public static final int vgTooltipBox = 3967;
    public static final int view_offset_helper = 3968;
    public static final int view_tree_lifecycle_owner = 3969;
    public static final int view_tree_saved_state_registry_owner = 3970;
    public static final int view_tree_view_model_store_owner = 3971;
    public static final int viewer_vewPager = 3972;
    public static final int visible = 3973;
    public static final int visible_removing_fragment_view_tag = 3974;
    /**
     * 'A' sorts before '_', so this name precedes webview_webview.
     */
    public static final int webviewActivity_webview = 3975;
    public static final int webview_webview = 3976;
    public static final int wide = 3977;
    public static final int withText = 3978;
    public static final int withinBounds = 3979;
    public static final int wrap = 3980;
    public static final int wrap_content = 3981;
    public static final int yes_button = 3982;
    /**
     * Highest id value; the next number after this run is 3984.
     */
    public static final int zero_corner_chip = 3983;
  }
}
