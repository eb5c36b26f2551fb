package com.mitetro.common.android;

public final class R2 {
  /**
   * Every field below is a static final int set from a literal, so each is a compile-time
   * constant. Java copies the value into every class that reads it, and the field may be used in
   * annotation values and switch case labels. A changed value therefore does not reach
   * already-built callers until they are rebuilt.
   */
  public static final class dimen {
    /**
     * Values start at 0x809 and rise by exactly one per entry, ending at 0x95e. That gives 0x95e -
     * 0x809 + 1 = 0x156 = 342 distinct values, one per field, with no gaps and no duplicates.
     * Entries are listed in character order of their names, and the values follow that same order.
     * Adding a name at its sorted position while keeping the sequence would mean renumbering every
     * entry after it.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x00000809;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x0000080a;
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
    public static final int mtrl_fab_elevation=0x0000081c;
    public static final int mtrl_fab_min_touch_target=0x0000081d;
    public static final int mtrl_fab_translation_z_hovered_focused=0x0000081e;
    public static final int mtrl_fab_translation_z_pressed=0x0000081f;
    public static final int mtrl_high_ripple_default_alpha=0x00000820;
    public static final int mtrl_high_ripple_focused_alpha=0x00000821;
    public static final int mtrl_high_ripple_hovered_alpha=0x00000822;
    public static final int mtrl_high_ripple_pressed_alpha=0x00000823;
    public static final int mtrl_large_touch_target=0x00000824;
    public static final int mtrl_low_ripple_default_alpha=0x00000825;
    public static final int mtrl_low_ripple_focused_alpha=0x00000826;
    public static final int mtrl_low_ripple_hovered_alpha=0x00000827;
    public static final int mtrl_low_ripple_pressed_alpha=0x00000828;
    public static final int mtrl_min_touch_target_size=0x00000829;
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
    public static final int mtrl_shape_corner_size_large_component=0x00000849;
    public static final int mtrl_shape_corner_size_medium_component=0x0000084a;
    public static final int mtrl_shape_corner_size_small_component=0x0000084b;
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
    public static final int mtrl_snackbar_action_text_color_alpha=0x00000856;
    public static final int mtrl_snackbar_background_corner_radius=0x00000857;
    public static final int mtrl_snackbar_background_overlay_color_alpha=0x00000858;
    public static final int mtrl_snackbar_margin=0x00000859;
    public static final int mtrl_snackbar_message_margin_horizontal=0x0000085a;
    public static final int mtrl_snackbar_padding_horizontal=0x0000085b;
    public static final int mtrl_switch_thumb_elevation=0x0000085c;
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
    public static final int mtrl_tooltip_arrowSize=0x00000867;
    public static final int mtrl_tooltip_cornerSize=0x00000868;
    public static final int mtrl_tooltip_minHeight=0x00000869;
    public static final int mtrl_tooltip_minWidth=0x0000086a;
    public static final int mtrl_tooltip_padding=0x0000086b;
    public static final int mtrl_transition_shared_axis_slide_distance=0x0000086c;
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
    public static final int padding_double=0x0000087c;
    public static final int padding_half=0x0000087d;
    public static final int padding_quad=0x0000087e;
    public static final int padding_quarter=0x0000087f;
    public static final int padding_quin=0x00000880;
    public static final int padding_single=0x00000881;
    public static final int padding_single_half=0x00000882;
    public static final int padding_six=0x00000883;
    public static final int padding_triple=0x00000884;
    public static final int profile_pic_height_base=0x00000885;
    public static final int profile_pic_height_business=0x00000886;
    public static final int profile_pic_height_message=0x00000887;
    public static final int profile_pic_radius_base=0x00000888;
    public static final int profile_pic_width_base=0x00000889;
    public static final int profile_pic_width_business=0x0000088a;
    public static final int profile_pic_width_message=0x0000088b;
    public static final int radius_default=0x0000088c;
    public static final int radius_image_default=0x0000088d;
    public static final int radius_small=0x0000088e;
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
     * Names sort by character, not by the number in their suffix. So sb_size_1 is 0x89e,
     * sb_size_10 is 0x89f, sb_size_100 is 0x8a0, and only then comes sb_size_11 at 0x8a1. The
     * suffix says nothing about where a value falls, so compare these values only for equality,
     * never for order or arithmetic.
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
    /**
     * sb_size_2 (0x8aa) comes after sb_size_19 (0x8a9) and before sb_size_20 (0x8ab), for the same
     * character-order reason.
     */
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
     * sb_size_negative_8 sorts after sb_size_99 because 'n' comes after '9'. Its value, 0x902, is
     * one past sb_size_99 at 0x901.
     */
    public static final int sb_size_negative_8=0x00000902;
    /**
     * The sb_text_size_ group follows the same character order: 1, 10 to 19, 2, 20 to 29, 3, and
     * so on. sb_text_size_50 (0x930) therefore sits between sb_text_size_5 (0x92f) and
     * sb_text_size_6 (0x931).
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
    public static final int splash_gradient_radius=0x00000935;
    public static final int subtitle_corner_radius=0x00000936;
    public static final int subtitle_outline_width=0x00000937;
    public static final int subtitle_shadow_offset=0x00000938;
    public static final int subtitle_shadow_radius=0x00000939;
    public static final int tab_text_size=0x0000093a;
    public static final int term_and_conditions_line_spacing_multiplier=0x0000093b;
    /**
     * The test_ entries sort ahead of text_size_ because 's' comes before 'x'. That is why they
     * take the values 0x93c through 0x947 and text_size_10 starts at 0x948.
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
     * This group has no field for many suffixes, for example 17, 19, 21 or 22. Consecutive fields
     * still get consecutive values: text_size_16 is 0x94e and text_size_18 is 0x94f. A name such
     * as text_size_17 does not exist here and cannot be referenced.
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
    /**
     * Three-letter prefixes such as "too" sort after "tex". The two text_size_toolbar_ entries
     * follow the numbered text_size_ ones because 't' comes after the digits, and tooltip_ then
     * follows at 0x957.
     */
    public static final int text_size_toolbar_subtitle_three_lines=0x00000955;
    public static final int text_size_toolbar_title_three_lines=0x00000956;
    public static final int tooltip_corner_radius=0x00000957;
    public static final int tooltip_horizontal_padding=0x00000958;
    public static final int tooltip_margin=0x00000959;
    public static final int tooltip_precise_anchor_extra_offset=0x0000095a;
    public static final int tooltip_precise_anchor_threshold=0x0000095b;
    public static final int tooltip_vertical_padding=0x0000095c;
    public static final int tooltip_y_offset_non_touch=0x0000095d;
    public static final int tooltip_y_offset_touch=0x0000095e;
  }
}
